/*
 * Binds the activity's toolbar, tab bar and list fields to their views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's whole window, so it has to
 * run after the content view is set, as ButterKnife.bind in onCreate does.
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

public class NewhouseLayoutListActivity_ViewBinding implements Unbinder {
  private NewhouseLayoutListActivity target;

  @UiThread
  public NewhouseLayoutListActivity_ViewBinding(NewhouseLayoutListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewhouseLayoutListActivity_ViewBinding(NewhouseLayoutListActivity target, View source) {
    this.target = target;

    target.commonToolBarLayoutList = Utils.findRequiredViewAsType(source, R.id.commonToolBar_layout_list, "field 'commonToolBarLayoutList'", CommonToolBar.class);
    target.tabLayout_livingRoom = Utils.findRequiredViewAsType(source, R.id.tabLayout_livingRoom, "field 'tabLayout_livingRoom'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewhouseLayoutListActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolBarLayoutList = null;
    target.tabLayout_livingRoom = null;
    target.recyclerView = null;
  }
}
