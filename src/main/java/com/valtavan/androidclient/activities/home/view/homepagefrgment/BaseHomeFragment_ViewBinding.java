/*
 * Binds BaseHomeFragment's view fields from the inflated layout and clears them again. The
 * constructor finds each id in the source view and assigns it to the target, failing if a view is
 * missing or of the wrong type, and unbind nulls the same fields. ButterKnife.bind in createView
 * returns this object, which the fragment keeps as its unbinder.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.widgets.scrollview.CusNestedScrollView;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  private BaseHomeFragment target;

  @UiThread
  public BaseHomeFragment_ViewBinding(BaseHomeFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.qfInnerQfangframelayout = Utils.findRequiredViewAsType(source, R.id.qf_inner_qfangframelayout, "field 'qfInnerQfangframelayout'", ValtavanFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollView'", CusNestedScrollView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshView.class);
    target.commonSearchViewWithBack = Utils.findRequiredViewAsType(source, R.id.common_search_back, "field 'commonSearchViewWithBack'", CommonSearchViewWithBack.class);
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBackArrow'", ImageView.class);
    // The field is typed as plain View, so no type check is needed.
    target.rlSearchbg = Utils.findRequiredView(source, R.id.rl_search_bg, "field 'rlSearchbg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHomeFragment target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, onHomePageLoaded and onHomePageError see a null qfInnerQfangframelayout
    // and return.
    target.llContainer = null;
    target.qfInnerQfangframelayout = null;
    target.scrollView = null;
    target.mSwipeLayout = null;
    target.commonSearchViewWithBack = null;
    target.ivBackArrow = null;
    target.rlSearchbg = null;
  }
}
