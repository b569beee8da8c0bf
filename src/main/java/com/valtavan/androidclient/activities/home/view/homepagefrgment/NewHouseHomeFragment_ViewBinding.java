/*
 * Binds the fragment's annotated fields to views found by id in the given root view, failing if a
 * required view is missing or has the wrong type. The search area, city label and back view each
 * get a click listener that forwards to onButterknifeClick. Those three views are also kept here
 * so that unbind can remove their listeners. unbind nulls every bound field and listener, and may
 * be called only once.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.widgets.scrollview.CusNestedScrollView;

public class NewHouseHomeFragment_ViewBinding implements Unbinder {
  private NewHouseHomeFragment target;

  /**
   * The view references are held apart from the fragment fields so their listeners can still be
   * detached after the fields are nulled.
   */
  private View searchHideView;

  private View cityTopView;

  private View backView;

  @UiThread
  public NewHouseHomeFragment_ViewBinding(final NewHouseHomeFragment target, View source) {
    this.target = target;

    View view;
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.qfInnerQfangframelayout = Utils.findRequiredViewAsType(source, R.id.qf_inner_qfangframelayout, "field 'qfInnerQfangframelayout'", ValtavanFrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollView'", CusNestedScrollView.class);
    // The description string names the field and method that depend on this id, for the error
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.rlayout__search_hide, "field 'rlayoutsearchhide' and method 'onButterknifeClick'");
    target.rlayoutsearchhide = Utils.castView(view, R.id.rlayout__search_hide, "field 'rlayoutsearchhide'", RelativeLayout.class);
    searchHideView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterknifeClick(p0);
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'", SwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_city_top_hide, "field 'tvCityTop' and method 'onButterknifeClick'");
    target.tvCityTop = Utils.castView(view, R.id.tv_city_top_hide, "field 'tvCityTop'", TextView.class);
    cityTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterknifeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onButterknifeClick'");
    target.ivBack = view;
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterknifeClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHouseHomeFragment target = this.target;
    // A second unbind throws because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.qfInnerQfangframelayout = null;
    target.scrollView = null;
    target.rlayoutsearchhide = null;
    target.mSwipeLayout = null;
    target.tvCityTop = null;
    target.ivBack = null;

    // Removing the listeners drops their captured reference to the fragment held by these views.
    searchHideView.setOnClickListener(null);
    searchHideView = null;
    cityTopView.setOnClickListener(null);
    cityTopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
