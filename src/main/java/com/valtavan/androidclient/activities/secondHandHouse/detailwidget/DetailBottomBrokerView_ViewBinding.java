/*
 * Connects DetailBottomBrokerView's annotated fields to their views. The constructor looks each id
 * up in source, checks its type and assigns it to target; unbind clears them all again. After
 * unbind, the fields are null until another binding is made.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public class DetailBottomBrokerView_ViewBinding implements Unbinder {
  private DetailBottomBrokerView target;

  @UiThread
  public DetailBottomBrokerView_ViewBinding(DetailBottomBrokerView target) {
    // The broker view is itself the view hierarchy to search, so it serves as both target and
    // source.
    this(target, target);
  }

  @UiThread
  public DetailBottomBrokerView_ViewBinding(DetailBottomBrokerView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails with an error that quotes
    // the given field description.
    target.ivGardenAgentInfo = Utils.findRequiredViewAsType(source, R.id.iv_garden_agent_info, "field 'ivGardenAgentInfo'", ImageView.class);
    target.tvQchat = Utils.findRequiredViewAsType(source, R.id.tv_qchat, "field 'tvQchat'", TextView.class);
    target.tvAgentInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_info, "field 'tvAgentInfo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.ivAgentHeader = Utils.findRequiredViewAsType(source, R.id.iv_agent_header, "field 'ivAgentHeader'", CircleImageView.class);
    target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
    target.rlayoutGardenExpertBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_garden_expert_bottom, "field 'rlayoutGardenExpertBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBottomBrokerView target = this.target;
    // A second unbind throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the view references held by target; any later use of them, for
    // example in bindBroker, will hit null.
    target.ivGardenAgentInfo = null;
    target.tvQchat = null;
    target.tvAgentInfo = null;
    target.tvPhone = null;
    target.tvAgentName = null;
    target.ivAgentHeader = null;
    target.tvAgentLevel = null;
    target.rlayoutGardenExpertBottom = null;
  }
}
