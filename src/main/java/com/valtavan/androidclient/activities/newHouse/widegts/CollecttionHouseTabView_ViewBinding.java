/*
 * Binds CollecttionHouseTabView's tab layout and recycler view fields to views found by id inside
 * a source view, and clears them on unbind; ButterKnife.bind in initView sets this up.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;

public class CollecttionHouseTabView_ViewBinding implements Unbinder {
  private CollecttionHouseTabView target;

  @UiThread
  public CollecttionHouseTabView_ViewBinding(CollecttionHouseTabView target) {
    // Uses the target view itself as the source, so both ids are looked up inside the header's own
    // layout.
    this(target, target);
  }

  @UiThread
  public CollecttionHouseTabView_ViewBinding(CollecttionHouseTabView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_newhouse_home, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollecttionHouseTabView target = this.target;
    // Nulling the target makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
  }
}
