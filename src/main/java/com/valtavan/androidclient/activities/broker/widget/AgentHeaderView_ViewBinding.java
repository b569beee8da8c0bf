/*
 * ButterKnife binding for AgentHeaderView. The constructor finds each of the six required child
 * views by id and stores it, cast, in the matching target field. unbind sets all six fields and
 * the stored target reference to null.
 */
package com.valtavan.androidclient.activities.broker.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;

public class AgentHeaderView_ViewBinding implements Unbinder {
  private AgentHeaderView target;

  @UiThread
  public AgentHeaderView_ViewBinding(AgentHeaderView target) {
    // The one-argument form searches the target view itself for its children.
    this(target, target);
  }

  @UiThread
  public AgentHeaderView_ViewBinding(AgentHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when an id is missing or has the
    // wrong view type. Every id below must therefore exist in the layout this view inflates.
    target.ivAgent = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'ivAgent'", AgentHeadCircleImageView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    target.recycleviewAgent = Utils.findRequiredViewAsType(source, R.id.recycleview_agent, "field 'recycleviewAgent'", RecyclerView.class);
    target.rvAgentDetailHeaderHouse = Utils.findRequiredViewAsType(source, R.id.rv_agent_detail_header_house, "field 'rvAgentDetailHeaderHouse'", RecyclerView.class);
    target.llLabelView = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'llLabelView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHeaderView target = this.target;
    // A second unbind fails fast, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAgent = null;
    target.tvAgentName = null;
    target.tvAgentLevel = null;
    target.recycleviewAgent = null;
    target.rvAgentDetailHeaderHouse = null;
    target.llLabelView = null;
  }
}
