/*
 * Looks up the result page's views in a given root, stores them in the activity's fields, and
 * wires six views to the activity's submitClick through debouncing listeners that collapse rapid
 * repeated taps. Construction must run after the activity's content exists, because every lookup
 * is required: a missing id or a wrong type throws IllegalStateException naming the quoted field
 * or method. The wired views are also kept in this object's own fields, and unbind uses those
 * fields to detach the listeners. unbind may run only once.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds EvaluateResultActivity's views and its click handler submitClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class EvaluateResultActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  private EvaluateResultActivity target;
  /**
   * These six fields hold each clicked view so that unbind can remove its listener. The share and
   * back icons are held nowhere else, as the activity gets no field for them.
   */
  private View viewIvShare;
  private View viewBtnSaleHouse;
  private View viewBtnRentHouse;
  private View viewBtnEvaluateAgain;
  private View viewTvEvaluateAgain;
  private View viewIvBack;

  @UiThread
  public EvaluateResultActivity_ViewBinding(EvaluateResultActivity target) {
    // Searches the whole window from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateResultActivity_ViewBinding(final EvaluateResultActivity target, View source) {
    this.target = target;

    View view;
    // These ids, and those of the share and back icons, come from com.valtavan.user.map.R, while
    // the four action buttons' ids come from the app's own R. Every one must exist in the inflated
    // layout.
    target.container = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.ll_detail_container, "field 'container'", LinearLayout.class);
    target.tvGardenName = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.qf_qframe, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.iv_share, "method 'submitClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the tapped view itself, so submitClick receives one of the six
        // views and must tell them apart from it.
        target.submitClick(p0);
      }
    });
    // Each action button is stored both in the activity's field and in this object's field. unbind
    // nulls the former and detaches the listener through the latter.
    view = Utils.findRequiredView(source, R.id.btn_sale_house, "field 'tvSaleHouse' and method 'submitClick'");
    target.tvSaleHouse = view;
    viewBtnSaleHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rent_house, "field 'tvRentHouse' and method 'submitClick'");
    target.tvRentHouse = view;
    viewBtnRentHouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_evaluate_again, "field 'btnEvaluateAgain' and method 'submitClick'");
    target.btnEvaluateAgain = view;
    viewBtnEvaluateAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluate_again, "field 'tvEvaluateAgain' and method 'submitClick'");
    target.tvEvaluateAgain = view;
    viewTvEvaluateAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.iv_back, "method 'submitClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the check above.
    this.target = null;

    target.container = null;
    target.tvSaleHouse = null;
    target.tvRentHouse = null;
    target.btnEvaluateAgain = null;
    target.tvEvaluateAgain = null;
    target.tvGardenName = null;
    target.swipeRefreshView = null;
    target.valtavanFrameLayout = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewBtnSaleHouse.setOnClickListener(null);
    viewBtnSaleHouse = null;
    viewBtnRentHouse.setOnClickListener(null);
    viewBtnRentHouse = null;
    viewBtnEvaluateAgain.setOnClickListener(null);
    viewBtnEvaluateAgain = null;
    viewTvEvaluateAgain.setOnClickListener(null);
    viewTvEvaluateAgain = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
