/*
 * Finds the activity's required qfangframelayout and routes debounced clicks on the back and
 * refresh views to goBack and refresh, keeping both views for unbind. Binding is one-shot: unbind
 * nulls the target first and throws if it is called again.
 */
package com.valtavan.androidclient.activities.autofindhouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds FindHouseByYourselfMapActivity's views and its click handlers goBack and refresh by
 * resource id, as ButterKnife.bind looks them up; every view lookup is required. unbind clears the
 * fields and click listeners.
 */
public class FindHouseByYourselfMapActivity_ViewBinding implements Unbinder {
  private FindHouseByYourselfMapActivity target;
  private View viewBack;
  private View viewRefresh;

  @UiThread
  public FindHouseByYourselfMapActivity_ViewBinding(FindHouseByYourselfMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindHouseByYourselfMapActivity_ViewBinding(final FindHouseByYourselfMapActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no qfangframelayout id or that view is not a ValtavanFrameLayout;
    // the quoted text names the field in the error.
    target.qfangframelayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'qfangframelayout'", ValtavanFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'goBack'");
    viewBack = view;
    // Repeated taps within the debounce window reach goBack only once, with the clicked view as
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so the activity's field can still be
    // cleared after the guard.
    FindHouseByYourselfMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qfangframelayout = null;

    // Removing the listeners drops the last references these views hold to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
