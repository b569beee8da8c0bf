/*
 * Binds the four view fields of RecommendOneSelfActivity from a view tree and clears them again.
 * The one-argument constructor searches the activity window's decor view. Each lookup is required,
 * so an absent id or a view of the wrong type fails while the binding is being built. unbind drops
 * the target reference before nulling the fields, so a second call throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class RecommendOneSelfActivity_ViewBinding implements Unbinder {
  private RecommendOneSelfActivity target;

  @UiThread
  public RecommendOneSelfActivity_ViewBinding(RecommendOneSelfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOneSelfActivity_ViewBinding(RecommendOneSelfActivity target, View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    // This id is taken from the com.android.qfangpalm R class, matching the @BindView on the
    // activity's field, while the other three come from com.valtavan.user.map.R.
    target.etRecommendContent = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_recommend_content, "field 'etRecommendContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneSelfActivity target = this.target;
    // Guards against double unbinding; this.target is cleared next, so only the first call reaches
    // the field resets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.etRecommendContent = null;
    target.btnSubmit = null;
    target.tv_count = null;
  }
}
