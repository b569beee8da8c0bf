/*
 * Connects ThreeListView to its layout by finding the three ListViews lv_left, lv_mid and lv_right
 * under the source view and assigning them to its fields. unbind sets those fields back to null
 * and throws IllegalStateException if it is called a second time.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class ThreeListView_ViewBinding implements Unbinder {
  private ThreeListView target;

  @UiThread
  public ThreeListView_ViewBinding(ThreeListView target) {
    // The view acts both as target and as the root searched for its three lists.
    this(target, target);
  }

  @UiThread
  public ThreeListView_ViewBinding(ThreeListView target, View source) {
    this.target = target;

    target.lv_left = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lv_left'", ListView.class);
    target.lv_mid = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lv_mid'", ListView.class);
    target.lv_right = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lv_right'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_left = null;
    target.lv_mid = null;
    target.lv_right = null;
  }
}
