/*
 * Finds the title, broker list and label views of a RecommendAgentView by id and assigns them to
 * its fields, then clears them on unbind. The one-argument constructor searches the view's own
 * hierarchy. A missing view, or one of the wrong type, makes the lookup throw.
 */
package com.valtavan.androidclient.activities.secondHandHouse.detailwidget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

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
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.llNewhouseLabel = null;
  }
}
