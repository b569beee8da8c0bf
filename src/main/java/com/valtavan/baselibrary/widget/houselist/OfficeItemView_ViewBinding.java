/*
 * Connects each OfficeItemView field to its view in the source hierarchy after the base binding
 * has wired the inherited views. unbind clears those fields again.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView_ViewBinding;

public class OfficeItemView_ViewBinding extends BaseHouseListItemView_ViewBinding {
  private OfficeItemView target;

  @UiThread
  public OfficeItemView_ViewBinding(OfficeItemView target) {
    // The item view is its own search root.
    this(target, target);
  }

  @UiThread
  public OfficeItemView_ViewBinding(OfficeItemView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in that error message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvUnitPrice'", TextView.class);
    target.tvRentFree = Utils.findRequiredViewAsType(source, R.id.tv_rent_free, "field 'tvRentFree'", TextView.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.tvAreaAndStyle = Utils.findRequiredViewAsType(source, R.id.tv_area_and_style, "field 'tvAreaAndStyle'", TextView.class);
    target.tvOfficeMetro = Utils.findRequiredViewAsType(source, R.id.tv_office_metro, "field 'tvOfficeMetro'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeItemView target = this.target;
    // A second unbind fails here. target is nulled before the fields so this check holds, and
    // super.unbind runs last to clear the inherited views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvUnitPrice = null;
    target.tvRentFree = null;
    target.llLabels = null;
    target.tvAreaAndStyle = null;
    target.tvOfficeMetro = null;

    super.unbind();
  }
}
