/*
 * Connects the activity's tabLayoutTop field to its view and clears it again, on top of the base
 * list-activity bindings. The one-argument constructor uses the window's decor view as the search
 * root. The view is found by id and must exist with type TabLayout. unbind clears the field before
 * the base bindings.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity_ViewBinding;

public class MyNewHousePreferenceActivity_ViewBinding extends BaseCommanListActivity_ViewBinding {
  private MyNewHousePreferenceActivity activity;

  @UiThread
  public MyNewHousePreferenceActivity_ViewBinding(MyNewHousePreferenceActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyNewHousePreferenceActivity_ViewBinding(MyNewHousePreferenceActivity activity,
      View source) {
    super(activity, source);
    this.activity = activity;

    activity.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyNewHousePreferenceActivity activity = this.activity;
    // A second call to unbind fails here, because the first call set the activity reference to
    // null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tabLayoutTop = null;

    super.unbind();
  }
}
