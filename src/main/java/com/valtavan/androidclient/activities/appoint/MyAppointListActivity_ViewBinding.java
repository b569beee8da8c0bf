/*
 * ButterKnife binder for MyAppointListActivity. The constructor looks up the toolbar, tab layout
 * and pager under a root view and stores them in the activity's fields. unbind clears those fields
 * and the stored target, so the binding can be released only once.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class MyAppointListActivity_ViewBinding implements Unbinder {
  private MyAppointListActivity target;

  @UiThread
  public MyAppointListActivity_ViewBinding(MyAppointListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAppointListActivity_ViewBinding(MyAppointListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointListActivity target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
