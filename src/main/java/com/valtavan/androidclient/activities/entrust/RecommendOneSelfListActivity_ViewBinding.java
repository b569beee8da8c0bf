/*
 * Binds the four view fields of RecommendOneSelfListActivity from a view tree and clears them
 * again. The one-argument constructor searches the activity window's decor view. The toolbar id
 * comes from com.valtavan.user.map.R and the other three ids from com.android.qfangpalm.R,
 * matching the activity's @BindView annotations. Each lookup is required, so an absent view or
 * wrong type fails during binding. unbind nulls the target reference first, so calling it twice
 * throws IllegalStateException.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class RecommendOneSelfListActivity_ViewBinding implements Unbinder {
  private RecommendOneSelfListActivity target;

  @UiThread
  public RecommendOneSelfListActivity_ViewBinding(RecommendOneSelfListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendOneSelfListActivity_ViewBinding(RecommendOneSelfListActivity target,
      View source) {
    this.target = target;

    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.lvRecommendOneself = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.lv_recommend_oneself, "field 'lvRecommendOneself'", ListView.class);
    target.btnEditRecommend = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_edit_recommend, "field 'btnEditRecommend'", Button.class);
    target.layoutRecommend = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.layout_recommend, "field 'layoutRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOneSelfListActivity target = this.target;
    // Only the first call gets past this check, because this.target is set to null immediately
    // after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolbar = null;
    target.lvRecommendOneself = null;
    target.btnEditRecommend = null;
    target.layoutRecommend = null;
  }
}
