/*
 * Wires the detail screen's views into the activity's fields and sends taps on five of them to the
 * single handler submitClick. The constructor must run after the content view is set, because
 * every lookup throws when an id is missing or has the wrong type. The five clickable views are
 * also kept in this class's own fields, so unbind can remove their listeners after the activity's
 * fields are cleared. unbind may be called only once.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * Binds BaseDetailActivity's views and its click handler submitClick by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class BaseDetailActivity_ViewBinding implements Unbinder {
  private BaseDetailActivity target;
  /**
   * These references are separate from target's fields, so the listeners can still be removed
   * after those fields are set to null.
   */
  private View viewLlAppoint;
  private View viewIvBack;
  private View viewIvShare;
  private View viewIvQchatEnter;
  private View viewIvAttention;

  @UiThread
  public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
    // The decor view spans the whole window, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, saved for
    // unbind, and then given a listener.
    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'container'", LinearLayout.class);
    target.rlayout_detail_root = Utils.findRequiredView(source, R.id.rlayout_detail_root, "field 'rlayout_detail_root'");
    target.rl_title = Utils.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llBottomView'", LinearLayout.class);
    target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
    target.layoutQchatEnter = Utils.findRequiredViewAsType(source, R.id.layout_qchat_enter, "field 'layoutQchatEnter'", RelativeLayout.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qf_qframe, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.qfScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'qfScrollView'", QFScrollView.class);
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.llDivideLine = Utils.findRequiredView(source, R.id.ll_divide_line, "field 'llDivideLine'");
    target.tvGardenName = Utils.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    // The description names both the field and the method; it goes into the exception message if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_appoint, "field 'llAppoint' and method 'submitClick'");
    target.llAppoint = Utils.castView(view, R.id.ll_appoint, "field 'llAppoint'", LinearLayout.class);
    viewLlAppoint = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap reaches
    // submitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so one handler serves all five views and can tell
        // them apart by their ids.
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'submitClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'submitClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qchat_enter, "field 'ivQchatEnter' and method 'submitClick'");
    target.ivQchatEnter = Utils.castView(view, R.id.iv_qchat_enter, "field 'ivQchatEnter'", ImageView.class);
    viewIvQchatEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'submitClick'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    viewIvAttention = view;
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
    // Copied into a local variable so the fields below can still be cleared through it after
    // this.target is set to null.
    BaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so the activity no longer
    // keeps the view tree through them after unbind.
    target.container = null;
    target.rlayout_detail_root = null;
    target.rl_title = null;
    target.llBottomView = null;
    target.ivBack = null;
    target.ivAttention = null;
    target.ivShare = null;
    target.ivNewMessage = null;
    target.layoutQchatEnter = null;
    target.ivQchatEnter = null;
    target.valtavanFrameLayout = null;
    target.qfScrollView = null;
    target.swipeRefreshView = null;
    target.llAppoint = null;
    target.llDivideLine = null;
    target.tvGardenName = null;
    target.tvTopPrice = null;

    // The anonymous listeners capture target from the constructor; removing them releases the
    // views' link back to the activity.
    viewLlAppoint.setOnClickListener(null);
    viewLlAppoint = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvQchatEnter.setOnClickListener(null);
    viewIvQchatEnter = null;
    viewIvAttention.setOnClickListener(null);
    viewIvAttention = null;
  }
}
