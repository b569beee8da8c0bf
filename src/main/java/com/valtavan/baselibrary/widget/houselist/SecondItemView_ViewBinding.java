/*
 * Connects each SecondItemView field, including the VR animation view and the two price-change
 * text views, to its view in the source hierarchy. The base binding wires the inherited views
 * first, and unbind clears the fields in reverse order of responsibility.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView_ViewBinding;

public class SecondItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
  private SecondItemView target;

  @UiThread
  public SecondItemView_ViewBinding(SecondItemView target) {
    // The item view itself is the root searched for every id.
    this(target, target);
  }

  @UiThread
  public SecondItemView_ViewBinding(SecondItemView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted field
    // name appears in the error. The layout from getLayoutResId must therefore hold all eight ids.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.ivVr = Utils.findRequiredViewAsType(source, R.id.iv_vr, "field 'ivVr'", LottieAnimationView.class);
    target.tvTransportationTime = Utils.findRequiredViewAsType(source, R.id.tv_transportation_time, "field 'tvTransportationTime'", TextView.class);
    target.tv_down_price = Utils.findRequiredViewAsType(source, R.id.tv_down_price, "field 'tv_down_price'", TextView.class);
    target.tv_collect_price_status = Utils.findRequiredViewAsType(source, R.id.tv_collect_price_status, "field 'tv_collect_price_status'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondItemView target = this.target;
    // Calling unbind twice throws here. target is nulled before the fields are cleared, so a later
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvUnitPrice = null;
    target.tvAreaAndStyle = null;
    target.llLabels = null;
    target.ivVr = null;
    target.tvTransportationTime = null;
    target.tv_down_price = null;
    target.tv_collect_price_status = null;

    // The base class clears the inherited views after this subclass has released its own.
    super.unbind();
  }
}
