/*
 * Wires FeedbacksActivity's view fields and click handlers from a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks each view up by id and fails on any missing or wrongly typed view. It hooks
 * btn_phone and btn_add to submitClick through debouncing listeners. unbind reverses all of this
 * and may run only once per binding.
 */
package com.valtavan.androidclient.activities.mine.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.linearindicator.FeedbackLinePageIndicator;
import com.valtavan.user.map.R;

public class FeedbacksActivity_ViewBinding implements Unbinder {
  private FeedbacksActivity target;

  /**
   * Kept so unbind can detach the click listener; btn_phone is both a bound field and a click
   * target.
   */
  private View viewBtnPhone;

  private View viewBtnAdd;

  @UiThread
  public FeedbacksActivity_ViewBinding(FeedbacksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbacksActivity_ViewBinding(final FeedbacksActivity target, View source) {
    this.target = target;

    View view;
    // common_title, recycleview and swiperefreshlayout are looked up through this file's R class,
    // the rest through com.android.qfangpalm.R. Each id must resolve under the class it is read
    // from.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", CommonToolBar.class);
    target.recycleviewChat = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.recycleview_chat, "field 'recycleviewChat'", RecyclerView.class);
    target.tvCommonProblem = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_common_problem, "field 'tvCommonProblem'", TextView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.lineIndicator = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.line_indicator, "field 'lineIndicator'", FeedbackLinePageIndicator.class);
    target.llCommonProblem = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_common_problem, "field 'llCommonProblem'", LinearLayout.class);
    // The lookup message names both the field and the method, so a missing view reports both of
    // its uses.
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.btn_phone, "field 'btnPhone' and method 'submitClick'");
    target.btnPhone = Utils.castView(view, com.android.qfangpalm.R.id.btn_phone, "field 'btnPhone'", TextView.class);
    viewBtnPhone = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // open two screens or start two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitClick(clickedView);
      }
    });
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_root, "field 'llRoot'", ConstraintLayout.class);
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.valtavanEmpty = Utils.findRequiredView(source, com.android.qfangpalm.R.id.valtavan_empty, "field 'valtavanEmpty'");
    // btn_add has no field on the activity; only its view is kept, in viewBtnAdd, so unbind can
    // clear its listener.
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.btn_add, "method 'submitClick'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submitClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbacksActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitle = null;
    target.recycleviewChat = null;
    target.tvCommonProblem = null;
    target.recycleview = null;
    target.lineIndicator = null;
    target.llCommonProblem = null;
    target.btnPhone = null;
    target.swipeRefreshView = null;
    target.tvFeedbackTime = null;
    target.llRoot = null;
    target.valtavanEmpty = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click callbacks.
    viewBtnPhone.setOnClickListener(null);
    viewBtnPhone = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
