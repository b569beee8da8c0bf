/*
 * ButterKnife view binding for RentHomeTopMenuOnlyRent. The constructor looks up each required
 * view by id in the source view, stores it in the target's field and attaches a click listener
 * that forwards to commonClicks. unbind reverses this by clearing the target's fields and removing
 * every listener. The one-argument constructor uses the target view itself as the source.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class RentHomeTopMenuOnlyRent_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this null is how a second unbind is detected.
   */
  private RentHomeTopMenuOnlyRent target;

  /**
   * The clickable views are kept so that unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View clDealHistoryView;
  private View entrustAndOfficeView;
  private View clBigRentEntrustView;
  private View clRentView;
  private View conSmallEntrustView;
  private View conSmallTransactionView;

  @UiThread
  public RentHomeTopMenuOnlyRent_ViewBinding(RentHomeTopMenuOnlyRent target) {
    this(target, target);
  }

  @UiThread
  public RentHomeTopMenuOnlyRent_ViewBinding(final RentHomeTopMenuOnlyRent target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cl_deal_history, "field 'clDealhistory' and method 'commonClicks'");
    // castView throws if the found view is not a ConstraintLayout.
    target.clDealhistory = Utils.castView(view, R.id.cl_deal_history, "field 'clDealhistory'", ConstraintLayout.class);
    clDealHistoryView = view;
    // A DebouncingOnClickListener filters rapid repeat taps before commonClicks sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cl_rent_entrust, "field 'entrustAndOffice' and method 'commonClicks'");
    target.entrustAndOffice = Utils.castView(view, R.id.cl_rent_entrust, "field 'entrustAndOffice'", ConstraintLayout.class);
    entrustAndOfficeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.cl_big_rent_entrust, "field 'clBigRentEntrust' and method 'commonClicks'");
    target.clBigRentEntrust = Utils.castView(view, R.id.cl_big_rent_entrust, "field 'clBigRentEntrust'", ConstraintLayout.class);
    clBigRentEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });

    // These text views and the row are bound without listeners because they only show content.
    target.tvRentCount = Utils.findRequiredViewAsType(source, R.id.tv_rent_count, "field 'tvRentCount'", TextView.class);
    target.tvRent = Utils.findRequiredViewAsType(source, R.id.tv_rent, "field 'tvRent'", TextView.class);
    target.tvRentEntrust = Utils.findRequiredViewAsType(source, R.id.tv_rent_entrust, "field 'tvRentEntrust'", TextView.class);
    target.tvTransaction = Utils.findRequiredViewAsType(source, R.id.tv_transaction, "field 'tvTransaction'", TextView.class);
    target.tvSamllEntrust = Utils.findRequiredViewAsType(source, R.id.tv_samll_entrust, "field 'tvSamllEntrust'", TextView.class);
    target.tvSamllTranction = Utils.findRequiredViewAsType(source, R.id.tv_samll_tranction, "field 'tvSamllTranction'", TextView.class);
    target.smallEntrustTransaction = Utils.findRequiredViewAsType(source, R.id.small_entrust_transaction, "field 'smallEntrustTransaction'", LinearLayout.class);
    // cl_rent has a click handler but no field, so only the view reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.cl_rent, "method 'commonClicks'");
    clRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_samll_entrust, "method 'commonClicks'");
    conSmallEntrustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.con_samll_tranction, "method 'commonClicks'");
    conSmallTransactionView = view;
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
    RentHomeTopMenuOnlyRent target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clDealhistory = null;
    target.entrustAndOffice = null;
    target.clBigRentEntrust = null;
    target.tvRentCount = null;
    target.tvRent = null;
    target.tvRentEntrust = null;
    target.tvTransaction = null;
    target.tvSamllEntrust = null;
    target.tvSamllTranction = null;
    target.smallEntrustTransaction = null;

    // Removing the listeners stops the views from holding anonymous classes that reference the
    // cleared target.
    clDealHistoryView.setOnClickListener(null);
    clDealHistoryView = null;
    entrustAndOfficeView.setOnClickListener(null);
    entrustAndOfficeView = null;
    clBigRentEntrustView.setOnClickListener(null);
    clBigRentEntrustView = null;
    clRentView.setOnClickListener(null);
    clRentView = null;
    conSmallEntrustView.setOnClickListener(null);
    conSmallEntrustView = null;
    conSmallTransactionView.setOnClickListener(null);
    conSmallTransactionView = null;
  }
}
