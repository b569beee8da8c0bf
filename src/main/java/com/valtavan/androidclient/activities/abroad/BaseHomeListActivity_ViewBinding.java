/*
 * Keeps only the target so that unbind can check it; neither constructor binds a view, and the
 * one-argument form passes the window's decor view as the source.
 */
package com.valtavan.androidclient.activities.abroad;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * Binding of BaseHomeListActivity: the base finds its own views, so this only holds the target
 * for the bindings of its screens, which add their click bindings on top.
 */
public class BaseHomeListActivity_ViewBinding implements Unbinder {
  private BaseHomeListActivity target;

  @UiThread
  public BaseHomeListActivity_ViewBinding(BaseHomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHomeListActivity_ViewBinding(BaseHomeListActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws; the first only drops the reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
