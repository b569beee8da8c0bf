/*
 * Implements ButterKnife's Unbinder for DetailBottomBrokerView. It looks up each child view by id
 * and writes it straight into the view's package-visible fields. The one-argument constructor uses
 * the view itself as the search root. unbind nulls every field and the stored target so the views
 * can be released.
 */
package com.valtavan.baselibrary.widget.broker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public class DetailBottomBrokerView_ViewBinding implements Unbinder {
  private DetailBottomBrokerView target;

  @UiThread
  public DetailBottomBrokerView_ViewBinding(DetailBottomBrokerView target) {
    this(target, target);
  }

  @UiThread
  public DetailBottomBrokerView_ViewBinding(DetailBottomBrokerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name goes into that error message.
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
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;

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
