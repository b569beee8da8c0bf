/*
 * Connects the six view fields of OfficeLoupanRentAndSaleView to views in a layout and clears them
 * again on unbind. The one-argument constructor searches the view itself, which is the form
 * ButterKnife.bind(this) in initView uses. Ids come from the com.android.qfangpalm R class, except
 * btnMore, which comes from com.valtavan.user.map.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class OfficeLoupanRentAndSaleView_ViewBinding implements Unbinder {
  private OfficeLoupanRentAndSaleView target;

  @UiThread
  public OfficeLoupanRentAndSaleView_ViewBinding(OfficeLoupanRentAndSaleView target) {
    this(target, target);
  }

  @UiThread
  public OfficeLoupanRentAndSaleView_ViewBinding(OfficeLoupanRentAndSaleView target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is missing from the layout
    // or the view has another type.
    target.lLayoutArea = Utils.findRequiredViewAsType(source, R.id.llayout_area, "field 'lLayoutArea'", LinearLayout.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.recyclerviewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter, "field 'recyclerviewFilter'", RecyclerView.class);
    target.recycleviewHouse = Utils.findRequiredViewAsType(source, R.id.recycleview_house, "field 'recycleviewHouse'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a second unbind call throws.
    OfficeLoupanRentAndSaleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lLayoutArea = null;
    target.tvRent = null;
    target.tvSale = null;
    target.recyclerviewFilter = null;
    target.recycleviewHouse = null;
    target.btnMore = null;
  }
}
