/*
 * Binds PushStateListActivity's views through ButterKnife. The constructors look up each bound id
 * and assign the view to the activity's package-visible field, and unbind clears those fields
 * again. The single-argument constructor searches from the window's decor view, so setContentView
 * must already have run.
 */
package com.valtavan.androidclient.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class PushStateListActivity_ViewBinding implements Unbinder {
  private PushStateListActivity target;

  @UiThread
  public PushStateListActivity_ViewBinding(PushStateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushStateListActivity_ViewBinding(PushStateListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong type, fails here during
    // binding instead of later when the view is used.
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.rvHouseState = Utils.findRequiredViewAsType(source, R.id.rv_house_state, "field 'rvHouseState'", RecyclerView.class);
    target.qfFramelayout = Utils.findRequiredViewAsType(source, R.id.qf_framelayout, "field 'qfFramelayout'", ValtavanFrameLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    // rootView needs no cast, so it is bound as a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PushStateListActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbinding.
    target.commonToolbar = null;
    target.rvHouseState = null;
    target.qfFramelayout = null;
    target.swipeLayout = null;
    target.ivClose = null;
    target.tvOpen = null;
    target.rootView = null;
  }
}
