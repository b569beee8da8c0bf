/*
 * Finds the activity's three bound views in a root view and assigns them to its fields. By default
 * the root is the window's decor view. unbind sets the fields back to null. Because it clears
 * target first, a second call throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class NewHouseAllInfoActivity_ViewBinding implements Unbinder {
  private NewHouseAllInfoActivity target;

  @UiThread
  public NewHouseAllInfoActivity_ViewBinding(NewHouseAllInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHouseAllInfoActivity_ViewBinding(NewHouseAllInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.recyclerviewAllDetail = Utils.findRequiredViewAsType(source, R.id.recyclerview_all_detail, "field 'recyclerviewAllDetail'", RecyclerView.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseAllInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.recyclerviewAllDetail = null;
    target.tabLayoutTop = null;
  }
}
