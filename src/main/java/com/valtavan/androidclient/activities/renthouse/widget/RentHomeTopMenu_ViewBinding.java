/*
 * Looks up the rent home menu's count and label views in a root view, stores them in the menu's
 * fields, and wires four entry areas to commonClicks through debouncing listeners that collapse
 * rapid repeated taps. Every lookup is required, so a missing id or a view of the wrong type
 * throws IllegalStateException naming the field or method. The clicked views are also held here so
 * that unbind can detach their listeners. unbind may run only once.
 */
package com.valtavan.androidclient.activities.renthouse.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * Binds RentHomeTopMenu's views and its click handler commonClicks by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class RentHomeTopMenu_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is detected.
   */
  private RentHomeTopMenu target;
  /**
   * The rent and apartment areas have no field on the menu, so these fields are the only place
   * they are held.
   */
  private View viewClRent;
  private View viewClRentEntrust;
  private View viewClDealHistory;
  private View viewClApartment;

  @UiThread
  public RentHomeTopMenu_ViewBinding(RentHomeTopMenu target) {
    // The menu is itself the root that is searched, so its children must already be inflated.
    this(target, target);
  }

  @UiThread
  public RentHomeTopMenu_ViewBinding(final RentHomeTopMenu target, View source) {
    this.target = target;

    View view;
    target.tvRentCount = Utils.findRequiredViewAsType(source, R.id.tv_rent_count, "field 'tvRentCount'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvRentEntrust = Utils.findRequiredViewAsType(source, R.id.tv_rent_entrust, "field 'tvRentEntrust'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", TextView.class);
    target.tvApartmentCount = Utils.findRequiredViewAsType(source, R.id.tv_apartment_count, "field 'tvApartmentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_rent, "method 'commonClicks'");
    viewClRent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the tapped view, so commonClicks receives one of the four areas.
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_rent_entrust, "field 'clRentEntrust' and method 'commonClicks'");
    // castView checks that the found view is a ConstraintLayout, and throws otherwise, before it
    // is stored in the menu's field.
    target.clRentEntrust = Utils.castView(view, R.id.cl_rent_entrust, "field 'clRentEntrust'", ConstraintLayout.class);
    viewClRentEntrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_deal_history, "field 'clDealhistory' and method 'commonClicks'");
    target.clDealhistory = Utils.castView(view, R.id.cl_deal_history, "field 'clDealhistory'", ConstraintLayout.class);
    viewClDealHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_apartment, "method 'commonClicks'");
    viewClApartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHomeTopMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.tvRentCount = null;
    target.tvRent = null;
    target.tvApartment = null;
    target.tvRentEntrust = null;
    target.tvTransaction = null;
    target.clRentEntrust = null;
    target.clDealhistory = null;
    target.tvApartmentCount = null;

    // The anonymous listeners capture the menu, so removing them stops the views from holding it.
    viewClRent.setOnClickListener(null);
    viewClRent = null;
    viewClRentEntrust.setOnClickListener(null);
    viewClRentEntrust = null;
    viewClDealHistory.setOnClickListener(null);
    viewClDealHistory = null;
    viewClApartment.setOnClickListener(null);
    viewClApartment = null;
  }
}
