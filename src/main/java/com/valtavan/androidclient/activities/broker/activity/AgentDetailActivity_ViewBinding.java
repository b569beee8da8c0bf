package com.valtavan.androidclient.activities.broker.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds AgentDetailActivity's views and its click handler onClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class AgentDetailActivity_ViewBinding implements Unbinder {
  private AgentDetailActivity target;
  private View viewTvPhone;
  private View viewTvQchat;

  @UiThread
  public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDetailActivity_ViewBinding(final AgentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.activity_agent_detail = Utils.findRequiredView(source, R.id.activity_agent_detail, "field 'activity_agent_detail'");
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.llayout_phone_qchat = Utils.findRequiredView(source, R.id.llayout_phone_qchat, "field 'llayout_phone_qchat'");
    target.lllayoutContainer = Utils.findRequiredViewAsType(source, R.id.llayout_container, "field 'lllayoutContainer'", LinearLayout.class);
    target.qf_frame = Utils.findRequiredViewAsType(source, R.id.qf_qframe, "field 'qf_frame'", ValtavanFrameLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qchat, "field 'tv_qchat' and method 'onClick'");
    target.tv_qchat = Utils.castView(view, R.id.tv_qchat, "field 'tv_qchat'", TextView.class);
    viewTvQchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_agent_detail = null;
    target.common_toolbar = null;
    target.llayout_phone_qchat = null;
    target.lllayoutContainer = null;
    target.qf_frame = null;
    target.scrollview = null;
    target.tv_qchat = null;

    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvQchat.setOnClickListener(null);
    viewTvQchat = null;
  }
}
