/*
 * Lets SecHomeTopView be bound from a target and a root view through the Unbinder contract.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * ButterKnife 10 binds SecHomeTopView through this class; it hands the work on to SecHomeTopView$$ViewBinder.
 */
public class SecHomeTopView_ViewBinding implements Unbinder {
  /**
   * Returned by the binder's bind; unbind just forwards to it, so a repeated unbind behaves as
   * that Unbinder does.
   */
  private final Unbinder unbinder;

  public SecHomeTopView_ViewBinding(SecHomeTopView target, View source) {
    unbinder = new SecHomeTopView$$ViewBinder<SecHomeTopView>().bind(Finder.VIEW, target, source);
  }

  @Override public void unbind() {
    unbinder.unbind();
  }
}
