/*
 * Wires NewHouseHomeToolsView's map and calculator RelativeLayouts into its fields and sends taps
 * on both to the same btnOnclick. Because both taps reach one handler with only the tapped view as
 * its argument, btnOnclick has to tell the two views apart itself. The constructor does every
 * lookup at once against a root view. unbind is the single reverse step: it nulls the target's
 * fields and detaches both listeners, and it may run only once.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

/**
 * Binds NewHouseHomeToolsView's views and its click handler btnOnclick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class NewHouseHomeToolsView_ViewBinding implements Unbinder {
  private NewHouseHomeToolsView target;
  /**
   * Kept beside the target's field so that unbind can still detach the listener after that field
   * is nulled.
   */
  private View viewRlNewhouseHomeToolsMap;
  private View viewRlNewhouseHomeToolsCaculate;

  @UiThread
  public NewHouseHomeToolsView_ViewBinding(NewHouseHomeToolsView target) {
    // The view binds itself, so its own hierarchy is the root searched for both ids.
    this(target, target);
  }

  @UiThread
  public NewHouseHomeToolsView_ViewBinding(final NewHouseHomeToolsView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the quoted text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_newhouse_home_tools_map, "field 'rlNewhouseHomeToolsMap' and method 'btnOnclick'");
    target.rlNewhouseHomeToolsMap = Utils.castView(view, R.id.rl_newhouse_home_tools_map, "field 'rlNewhouseHomeToolsMap'", RelativeLayout.class);
    viewRlNewhouseHomeToolsMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newhouse_home_tools_caculate, "field 'rlNewhouseHomeToolsCaculate' and method 'btnOnclick'");
    target.rlNewhouseHomeToolsCaculate = Utils.castView(view, R.id.rl_newhouse_home_tools_caculate, "field 'rlNewhouseHomeToolsCaculate'", RelativeLayout.class);
    viewRlNewhouseHomeToolsCaculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeToolsView target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNewhouseHomeToolsCaculate = null;
    target.rlNewhouseHomeToolsMap = null;

    viewRlNewhouseHomeToolsMap.setOnClickListener(null);
    viewRlNewhouseHomeToolsMap = null;
    viewRlNewhouseHomeToolsCaculate.setOnClickListener(null);
    viewRlNewhouseHomeToolsCaculate = null;
  }
}
