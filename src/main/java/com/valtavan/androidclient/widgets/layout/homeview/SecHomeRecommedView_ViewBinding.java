/*
 * Lets SecHomeRecommedView be bound from a target and a root view through the Unbinder contract.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * ButterKnife 10 binds SecHomeRecommedView through this class; it hands the work on to SecHomeRecommedView$$ViewBinder.
 */
public class SecHomeRecommedView_ViewBinding implements Unbinder {
  /**
   * Returned by the binder's bind; unbind just forwards to it, so a repeated unbind behaves as
   * that Unbinder does.
   */
  private final Unbinder unbinder;

  public SecHomeRecommedView_ViewBinding(SecHomeRecommedView target, View source) {
    unbinder = new SecHomeRecommedView$$ViewBinder<SecHomeRecommedView>().bind(Finder.VIEW, target, source);
  }

  @Override public void unbind() {
    unbinder.unbind();
  }
}
