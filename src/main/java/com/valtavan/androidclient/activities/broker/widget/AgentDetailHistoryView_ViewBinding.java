/*
 * ButterKnife binding for AgentDetailHistoryView. The constructor looks up the required
 * agent_listview child and stores it in the target's field; unbind clears that field and the
 * target reference.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class AgentDetailHistoryView_ViewBinding implements Unbinder {
  private AgentDetailHistoryView target;

  @UiThread
  public AgentDetailHistoryView_ViewBinding(AgentDetailHistoryView target) {
    // The one-argument form searches the target view itself for the child.
    this(target, target);
  }

  @UiThread
  public AgentDetailHistoryView_ViewBinding(AgentDetailHistoryView target, View source) {
    this.target = target;

    target.agentListview = Utils.findRequiredViewAsType(source, R.id.agent_listview, "field 'agentListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailHistoryView target = this.target;
    // A second unbind fails fast, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListview = null;
  }
}
