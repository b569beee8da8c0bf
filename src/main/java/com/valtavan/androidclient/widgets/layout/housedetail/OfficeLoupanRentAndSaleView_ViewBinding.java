/*
 * Connects OfficeLoupanRentAndSaleView's six bound view fields to views found by id under a source
 * view, and clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails and names the field when the id is missing or the view has another type.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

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
    // Uses the target itself as the root, so the ids are looked up in the view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public OfficeLoupanRentAndSaleView_ViewBinding(OfficeLoupanRentAndSaleView target,
      View source) {
    this.target = target;

    target.lLayoutArea = Utils.findRequiredViewAsType(source, R.id.llayout_area, "field 'lLayoutArea'", LinearLayout.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.recyclerviewFilter = Utils.findRequiredViewAsType(source, R.id.recyclerview_filter, "field 'recyclerviewFilter'", RecyclerView.class);
    target.recycleviewHouse = Utils.findRequiredViewAsType(source, R.id.recycleview_house, "field 'recycleviewHouse'", RecyclerView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeLoupanRentAndSaleView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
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
