/*
 * Connects PropertyNearByView to its layout views. The constructor finds the tab row, the bottom
 * text and the pager under the source view and assigns them to the view's fields. It also routes
 * clicks on the bottom text to btnSubmit through a debouncing listener. unbind undoes this once,
 * clearing the fields and removing the listener.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;

public class PropertyNearByView_ViewBinding implements Unbinder {
  private PropertyNearByView target;

  private View viewTvAllhouse;

  @UiThread
  public PropertyNearByView_ViewBinding(PropertyNearByView target) {
    // The view is its own root here, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public PropertyNearByView_ViewBinding(final PropertyNearByView target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_allhouse, "field 'tvAllhouse' and method 'btnSubmit'");
    target.tvAllhouse = Utils.castView(view, com.valtavan.user.map.R.id.tv_allhouse, "field 'tvAllhouse'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    viewTvAllhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSubmit(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.auto_viewpager, "field 'viewPager'", AutoHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyNearByView target = this.target;
    // A second unbind fails, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvAllhouse = null;
    target.viewPager = null;

    viewTvAllhouse.setOnClickListener(null);
    viewTvAllhouse = null;
  }
}
