/*
 * Fills the activity's toolbar, tab strip and pager fields by looking each id up in a view tree,
 * and clears them again on unbind.
 */
package com.valtavan.user.newhouse.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.newhouse.R;

public class MyNewHousePreferenceActivity_ViewBinding implements Unbinder {
  private MyNewHousePreferenceActivity target;

  @UiThread
  public MyNewHousePreferenceActivity_ViewBinding(MyNewHousePreferenceActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewHousePreferenceActivity_ViewBinding(MyNewHousePreferenceActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonToolBar.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewHousePreferenceActivity target = this.target;
    // Unbinding works only once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.tabLayoutTop = null;
    target.viewPager = null;
  }
}
