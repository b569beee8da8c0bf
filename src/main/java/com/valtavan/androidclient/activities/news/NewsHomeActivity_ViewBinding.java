/*
 * Connects the NewsHomeActivity view fields to views in a given root view, and clears them again.
 * The constructor finds each view by id and stores it on the target activity. unbind sets those
 * fields back to null and detaches the binding from the target.
 */
package com.valtavan.androidclient.activities.news;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class NewsHomeActivity_ViewBinding implements Unbinder {
  private NewsHomeActivity target;

  @UiThread
  public NewsHomeActivity_ViewBinding(NewsHomeActivity target, View source) {
    this.target = target;

    // These lookups are optional, so a view missing from the layout leaves its field null instead
    // of throwing an error.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findOptionalViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshView.class);
    target.commonSearchBack = Utils.findOptionalViewAsType(source, R.id.common_search_back, "field 'commonSearchBack'", CommonSearchViewWithBack.class);
    target.valtavanFrameLayout = Utils.findOptionalViewAsType(source, R.id.qf_inner_qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a partly finished unbind cannot be
    // repeated.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.commonSearchBack = null;
    target.valtavanFrameLayout = null;
  }
}
