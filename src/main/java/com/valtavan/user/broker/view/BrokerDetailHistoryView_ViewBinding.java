/*
 * Wires BrokerDetailHistoryView's agentListview to the agent_listview view found under a source
 * view, and clears it again on unbind. The one-argument constructor uses the target as its own
 * source. findRequiredViewAsType fails fast if the view is missing or of the wrong type.
 */
package com.valtavan.user.broker.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.broker.R;

public class BrokerDetailHistoryView_ViewBinding implements Unbinder {
  private BrokerDetailHistoryView target;

  @UiThread
  public BrokerDetailHistoryView_ViewBinding(BrokerDetailHistoryView target) {
    this(target, target);
  }

  @UiThread
  public BrokerDetailHistoryView_ViewBinding(BrokerDetailHistoryView target, View source) {
    this.target = target;

    target.agentListview = Utils.findRequiredViewAsType(source, R.id.agent_listview, "field 'agentListview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerDetailHistoryView target = this.target;
    // The binding keeps its target only until unbind, so calling unbind a second time throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListview = null;
  }
}
