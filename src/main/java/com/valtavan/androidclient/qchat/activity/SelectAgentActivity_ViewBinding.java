/*
 * Assigns and clears SelectAgentActivity's two view fields using ButterKnife's Unbinder pattern.
 * The constructors look up common_toolbar and rv_agents under the given root, which is the
 * window's decor view by default, and fail if either view is missing or of the wrong type. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.valtavan.androidclient.qchat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public class SelectAgentActivity_ViewBinding implements Unbinder {
  private SelectAgentActivity target;

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAgentActivity_ViewBinding(SelectAgentActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.rvAgents = Utils.findRequiredViewAsType(source, R.id.rv_agents, "field 'rvAgents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAgentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.rvAgents = null;
  }
}
