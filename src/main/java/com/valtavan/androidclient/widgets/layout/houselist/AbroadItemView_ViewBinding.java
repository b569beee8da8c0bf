/*
 * Looks up the four row views that this subclass declares and assigns them to its fields, after
 * the base binding has filled the shared fields. It nulls them again on unbind.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class AbroadItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
  private AbroadItemView target;

  @UiThread
  public AbroadItemView_ViewBinding(AbroadItemView target) {
    // The row itself is the view tree to search, because the base class inflates the layout
    // directly into it.
    this(target, target);
  }

  @UiThread
  public AbroadItemView_ViewBinding(AbroadItemView target, View source) {
    super(target, source);

    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'tvProperty'", TextView.class);
    target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    AbroadItemView target = this.target;
    // A second unbind fails fast. This class nulls its own fields before the base class clears the
    // shared ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvAddress = null;
    target.tvProperty = null;
    target.tvAreaAndStyle = null;

    super.unbind();
  }
}
