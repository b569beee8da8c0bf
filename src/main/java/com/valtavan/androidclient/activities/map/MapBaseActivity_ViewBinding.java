/*
 * Binds the activity's tab layout from its view tree and clears it again. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * may run only once: a second call finds the target gone and throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public class MapBaseActivity_ViewBinding implements Unbinder {
  private MapBaseActivity target;

  @UiThread
  public MapBaseActivity_ViewBinding(MapBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapBaseActivity_ViewBinding(MapBaseActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
