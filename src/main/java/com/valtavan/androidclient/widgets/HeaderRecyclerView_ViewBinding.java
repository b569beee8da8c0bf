/*
 * Binds HeaderRecyclerView's @BindView fields for ButterKnife.bind: each field is looked up by id
 * in the source view and cast to its declared type, and unbind sets them back to null. The
 * one-argument constructor uses the view itself as the lookup root, which matches the
 * ButterKnife.bind(this) call in HeaderRecyclerView.
 */
package com.valtavan.androidclient.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class HeaderRecyclerView_ViewBinding implements Unbinder {
  private HeaderRecyclerView target;

  @UiThread
  public HeaderRecyclerView_ViewBinding(HeaderRecyclerView target) {
    this(target, target);
  }

  @UiThread
  public HeaderRecyclerView_ViewBinding(HeaderRecyclerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // inflated layout must contain every one of these views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_listview, "field 'recyclerView'", RecyclerView.class);
    target.tv_return_top = Utils.findRequiredViewAsType(source, R.id.tv_return_top, "field 'tv_return_top'", TextView.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout_office, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    // Only View is required here, matching the field's declared type.
    target.layoutOfficeRentFree = Utils.findRequiredView(source, R.id.layout_office_rent_free, "field 'layoutOfficeRentFree'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderRecyclerView target = this.target;
    // A second unbind fails fast; target is cleared before the fields, so any later call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_return_top = null;
    target.mDropDownMenu = null;
    target.valtavanFrameLayout = null;
    target.layoutOfficeRentFree = null;
  }
}
