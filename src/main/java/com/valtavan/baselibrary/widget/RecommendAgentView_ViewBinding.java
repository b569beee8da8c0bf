/*
 * Looks up the three views that RecommendAgentView uses by id in the source view and stores them
 * in the target's fields. unbind later clears those fields. The one-argument constructor uses the
 * view itself as the source. Each lookup fails with an exception naming the field if the id is
 * missing or the view has the wrong type.
 */
package com.valtavan.baselibrary.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

/**
 * 经纪人view的绑定信息
 */
public class RecommendAgentView_ViewBinding implements Unbinder {
  private RecommendAgentView target;

  @UiThread
  public RecommendAgentView_ViewBinding(RecommendAgentView target) {
    this(target, target);
  }

  @UiThread
  public RecommendAgentView_ViewBinding(RecommendAgentView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.llNewhouseLabel = Utils.findRequiredView(source, R.id.ll_newhouse_label, "field 'llNewhouseLabel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAgentView target = this.target;
    // A second unbind call throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.llNewhouseLabel = null;
  }
}
