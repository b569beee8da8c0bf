/*
 * Connects EntrustBottomDialog's fields to views found under a source view. Clicks on five of
 * those views go to btnSubmit through debouncing listeners, and connectYouStr is loaded from
 * resources. unbind reverses this.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.map.R;

public class EntrustBottomDialog_ViewBinding implements Unbinder {
  private EntrustBottomDialog target;

  private View showChangepriceMenuView;

  private View changePriceView;

  private View cancelEnturstView;

  private View lookEntustView;

  private View cancelView;

  @UiThread
  public EntrustBottomDialog_ViewBinding(EntrustBottomDialog target) {
    // Uses the window's decor view as the source. Content must already be set, because every
    // required lookup throws if its view is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrustBottomDialog_ViewBinding(final EntrustBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string goes into that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_show_changeprice_menu, "field 'tvShowChangepriceMenu' and method 'btnSubmit'");
    target.tvShowChangepriceMenu = Utils.castView(view, R.id.tv_show_changeprice_menu, "field 'tvShowChangepriceMenu'", TextView.class);
    showChangepriceMenuView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a rapid double tap runs btnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    // The divider is only looked up. It gets no click listener.
    target.divideLineShowChangepriceMenu = Utils.findRequiredView(source, R.id.divide_line_show_changeprice_menu, "field 'divideLineShowChangepriceMenu'");
    view = Utils.findRequiredView(source, R.id.tv_change_price, "field 'tvChangePrice' and method 'btnSubmit'");
    target.tvChangePrice = Utils.castView(view, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    changePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_enturst, "field 'tvCancelEnturst' and method 'btnSubmit'");
    target.tvCancelEnturst = Utils.castView(view, R.id.tv_cancel_enturst, "field 'tvCancelEnturst'", TextView.class);
    cancelEnturstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_entust, "field 'tvLookEntust' and method 'btnSubmit'");
    target.tvLookEntust = Utils.castView(view, R.id.tv_look_entust, "field 'tvLookEntust'", TextView.class);
    lookEntustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'btnSubmit'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Resolved from the source view's context to fill the @BindString field.
    target.connectYouStr = res.getString(R.string.entrust_detail_connect_you);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrustBottomDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners means neither side keeps a reference to the other after
    // unbinding.
    target.tvShowChangepriceMenu = null;
    target.divideLineShowChangepriceMenu = null;
    target.tvChangePrice = null;
    target.tvCancelEnturst = null;
    target.tvLookEntust = null;
    target.tvCancel = null;

    showChangepriceMenuView.setOnClickListener(null);
    showChangepriceMenuView = null;
    changePriceView.setOnClickListener(null);
    changePriceView = null;
    cancelEnturstView.setOnClickListener(null);
    cancelEnturstView = null;
    lookEntustView.setOnClickListener(null);
    lookEntustView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
