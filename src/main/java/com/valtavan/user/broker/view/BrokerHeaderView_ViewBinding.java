/*
 * Wires the six @BindView fields of BrokerHeaderView (avatar, name, level, two statistics lists
 * and the label list) to views found under a source view, and clears them all on unbind. The
 * one-argument constructor uses the header view as its own source.
 */
package com.valtavan.user.broker.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.imageview.AgentHeadCircleImageView;
import com.valtavan.user.broker.R;

public class BrokerHeaderView_ViewBinding implements Unbinder {
  private BrokerHeaderView target;

  @UiThread
  public BrokerHeaderView_ViewBinding(BrokerHeaderView target) {
    this(target, target);
  }

  @UiThread
  public BrokerHeaderView_ViewBinding(BrokerHeaderView target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout missing any of these ids fails here
    // instead of leaving a null field for bindData to hit.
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
    BrokerHeaderView target = this.target;
    // unbind can succeed only once. It drops the target first and then nulls every field it set.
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
