/*
 * Connects the activity's annotated view fields to the inflated layout. The constructor finds each
 * view by id under a source view, checks its type and assigns it to the target's field. unbind
 * clears the fields and the stored target, so a second call throws.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class RecommendOneSelfResultActivity_ViewBinding implements Unbinder {
  private RecommendOneSelfResultActivity target;

  @UiThread
  public RecommendOneSelfResultActivity_ViewBinding(RecommendOneSelfResultActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOneSelfResultActivity_ViewBinding(RecommendOneSelfResultActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.ivResult = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_result, "field 'tvResult'", TextView.class);
    target.layoutResult = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.layout_result, "field 'layoutResult'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvReadTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_read_time, "field 'tvReadTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneSelfResultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.commonToolBar = null;
    target.ivResult = null;
    target.tvResult = null;
    target.layoutResult = null;
    target.tvReason = null;
    target.tvRecommend = null;
    target.tvSubmitTime = null;
    target.tvReadTime = null;
  }
}
