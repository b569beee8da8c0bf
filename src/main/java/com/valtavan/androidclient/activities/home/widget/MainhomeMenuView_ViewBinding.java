/*
 * Binds the pager field of the target view from an inflated view tree and clears it again on
 * unbind. The binding holds its target between the two calls, and a second unbind is rejected.
 */
package com.valtavan.androidclient.activities.home.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class MainhomeMenuView_ViewBinding implements Unbinder {
  private MainhomeMenuView target;

  @UiThread
  public MainhomeMenuView_ViewBinding(MainhomeMenuView target, View source) {
    this.target = target;

    // This is an optional lookup: if the layout has no view with this id, the field is set to null
    // instead of failing.
    target.ultraViewPager = Utils.findOptionalViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainhomeMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}
