/*
 * Fills and clears the @BindView fields of AbroadHomeActivity. The constructor looks up each id
 * under the source view and assigns it to the matching field, using the window's decor view when
 * only the activity is given. unbind nulls the target and every field, and it can succeed only
 * once per binding.
 */
package com.valtavan.androidclient.activities.abroad;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public class AbroadHomeActivity_ViewBinding implements Unbinder {
  private AbroadHomeActivity target;

  @UiThread
  public AbroadHomeActivity_ViewBinding(AbroadHomeActivity target) {
    // Using the decor view as the root makes every view in the activity's window reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbroadHomeActivity_ViewBinding(AbroadHomeActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails at once with an error naming the field,
    // instead of leaving it null.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.qfInnerQfangframelayout = Utils.findRequiredViewAsType(source, R.id.qf_inner_qfangframelayout, "field 'qfInnerQfangframelayout'", ValtavanFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollView'", CustomerNestedScrollView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshView.class);
    target.commonSearchViewWithBack = Utils.findRequiredViewAsType(source, R.id.common_search_back, "field 'commonSearchViewWithBack'", CommonSearchViewWithBack.class);
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBackArrow'", ImageView.class);
    // The field is a plain View, so no type check is applied here.
    target.rlSearchbg = Utils.findRequiredView(source, R.id.rl_search_bg, "field 'rlSearchbg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHomeActivity target = this.target;
    // Clearing target before the fields makes any second unbind hit this check and fail rather
    // than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.qfInnerQfangframelayout = null;
    target.scrollView = null;
    target.mSwipeLayout = null;
    target.commonSearchViewWithBack = null;
    target.ivBackArrow = null;
    target.rlSearchbg = null;
  }
}
