/*
 * The constructor writes three TextView fields of the activity and puts debounced click listeners
 * on the back and submit buttons. It keeps those two buttons so that unbind can take the listeners
 * off again. The one-argument constructor searches the whole window, starting from its decor view.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * Binds FindHouseByYourSelfActivity's views and its click handlers goback and submitResult by
 * resource id, as ButterKnife.bind looks them up; every view lookup is required. unbind clears the
 * fields and click listeners.
 */
public class FindHouseByYourSelfActivity_ViewBinding implements Unbinder {
  private FindHouseByYourSelfActivity target;
  private View viewBtnBack;
  private View viewBtnSubmit;

  @UiThread
  public FindHouseByYourSelfActivity_ViewBinding(FindHouseByYourSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseByYourSelfActivity_ViewBinding(final FindHouseByYourSelfActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type; the quoted text
    // names the member in that error message.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'tvLocation'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_housetype, "field 'tvHouseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'goback'");
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls goback
    // once; the clicked view is passed on as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'submitResult'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitResult(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's fields can still
    // be cleared below.
    FindHouseByYourSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvPrice = null;
    target.tvHouseType = null;

    // The listeners capture the activity, so they are taken off the kept views, and the views are
    // dropped, so neither keeps the activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
