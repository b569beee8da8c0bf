/*
 * Connects the tab view's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the target's fields, and routes clicks on the
 * "all houses" text to submitClick. unbind reverses this by nulling the fields and removing the
 * click listener, and it may run only once.
 */
package com.valtavan.androidclient.activities.broker.widget;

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

public class AgentHouseListTabLayoutView_ViewBinding implements Unbinder {
  private AgentHouseListTabLayoutView target;

  private View allHouseView;

  @UiThread
  public AgentHouseListTabLayoutView_ViewBinding(AgentHouseListTabLayoutView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public AgentHouseListTabLayoutView_ViewBinding(final AgentHouseListTabLayoutView target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_agent_detail, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.verwpager_agent_detail, "field 'viewPager'", AutoHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_allhouse, "field 'tvAllhouse' and method 'submitClick'");
    target.tvAllhouse = Utils.castView(view, R.id.tv_allhouse, "field 'tvAllhouse'", TextView.class);
    allHouseView = view;
    // The debouncing listener drops clicks that come in rapid succession before they reach
    // submitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitClick(clicked);
      }
    });
    target.tvNohouse = Utils.findRequiredViewAsType(source, R.id.tv_no_house, "field 'tvNohouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHouseListTabLayoutView target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvAllhouse = null;
    target.tvNohouse = null;

    allHouseView.setOnClickListener(null);
    allHouseView = null;
  }
}
