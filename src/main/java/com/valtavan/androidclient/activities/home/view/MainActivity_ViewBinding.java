/*
 * Binds MainActivity's header, tab and pager views and wires nineteen clickable views, from the
 * top search bar and city picker to the form_ entries, to the single buttonClicks handler. Each
 * clickable view gets its own debouncing listener. It is kept in a view_ field even when the
 * activity has no field for it, because unbind needs that reference to remove the listener. unbind
 * may run only once: it clears the activity's fields, detaches every listener and drops the kept
 * views.
 */
package com.valtavan.androidclient.activities.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * Binds MainActivity's views and its buttonClicks handler (the same bindings as
 * MainActivity$$ViewBinder, in the form ButterKnife.bind looks up); every lookup is required.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already released.
   */
  private MainActivity target;
  /**
   * Each view_ field holds one click-listened view; the fields exist only so unbind can detach the
   * listeners.
   */
  private View view_rlHomeSearch;
  private View view_tvSelectCity;
  private View view_ivHeader;
  private View view_formFeedback;
  private View view_btnHostSeting;
  private View view_ivHomeMine;
  private View view_ivHomeQchat;
  private View view_ivHomeCollect;
  private View view_formMyOrder;
  private View view_formMyEntrust;
  private View view_formMyDeal;
  private View view_formMyBill;
  private View view_formMyAttention;
  private View view_formMyLookhouse;

  private View view_formHistory;
  private View view_formRecord;
  private View view_formIntegration;
  private View view_formSetting;
  private View view_formAbout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, and the message names the field.
    target.llMainContent = Utils.findRequiredViewAsType(source, R.id.ll_main_content, "field 'llMainContent'", CoordinatorLayout.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.rlHomeToptitleView = Utils.findRequiredViewAsType(source, R.id.rl_home_toptitle, "field 'rlHomeToptitleView'", RelativeLayout.class);
    target.tablayoutHome = Utils.findRequiredViewAsType(source, R.id.tablayout_home, "field 'tablayoutHome'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // iv_red_dot and tv_name are only stored; they get no click listener.
    target.iv_red_dot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'iv_red_dot'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Views that are both a field and a click target are fetched once as a View, then cast. The
    // message names both uses, so a missing id points at the field and the handler.
    view = Utils.findRequiredView(source, R.id.rl_home_search, "field 'llHomeSearch' and method 'buttonClicks'");
    target.llHomeSearch = Utils.castView(view, R.id.rl_home_search, "field 'llHomeSearch'", RelativeLayout.class);
    view_rlHomeSearch = view;
    // Every listener forwards the clicked view itself, so buttonClicks has to tell the source
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'buttonClicks'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view_tvSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'buttonClicks'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    view_ivHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_feedback, "field 'form_feedback' and method 'buttonClicks'");
    // form_feedback and btnHostSeting are stored as plain View fields, so no cast step is needed.
    target.form_feedback = view;
    view_formFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_host_seting, "field 'btnHostSeting' and method 'buttonClicks'");
    target.btnHostSeting = view;
    view_btnHostSeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    // From here on the views are click targets only. The activity holds no field for them, so the
    // view_ field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_home_mine, "method 'buttonClicks'");
    view_ivHomeMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_qchat, "method 'buttonClicks'");
    view_ivHomeQchat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_collect, "method 'buttonClicks'");
    view_ivHomeCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    // The form_ entries follow the same pattern, each with its own listener instance, and all of
    // them land in buttonClicks.
    view = Utils.findRequiredView(source, R.id.form_my_order, "method 'buttonClicks'");
    view_formMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_entrust, "method 'buttonClicks'");
    view_formMyEntrust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_deal, "method 'buttonClicks'");
    view_formMyDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_bill, "method 'buttonClicks'");
    view_formMyBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_attention, "method 'buttonClicks'");
    view_formMyAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_my_lookhouse, "method 'buttonClicks'");
    view_formMyLookhouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_history, "method 'buttonClicks'");
    view_formHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_record, "method 'buttonClicks'");
    view_formRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_integration, "method 'buttonClicks'");
    view_formIntegration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_setting, "method 'buttonClicks'");
    view_formSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_about, "method 'buttonClicks'");
    view_formAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target was nulled by the first unbind, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the twelve views bound to activity fields are cleared here; click-only views were never
    // stored on the activity.
    target.llMainContent = null;
    target.valtavanFrameLayout = null;
    target.llHomeSearch = null;
    target.tvSelectCity = null;
    target.rlHomeToptitleView = null;
    target.tablayoutHome = null;
    target.viewPager = null;
    target.iv_red_dot = null;
    target.iv_header = null;
    target.tv_name = null;
    target.form_feedback = null;
    target.btnHostSeting = null;

    // Detaching the listeners stops later clicks from reaching the released activity through each
    // listener's captured target.
    view_rlHomeSearch.setOnClickListener(null);
    view_rlHomeSearch = null;
    view_tvSelectCity.setOnClickListener(null);
    view_tvSelectCity = null;
    view_ivHeader.setOnClickListener(null);
    view_ivHeader = null;
    view_formFeedback.setOnClickListener(null);
    view_formFeedback = null;
    view_btnHostSeting.setOnClickListener(null);
    view_btnHostSeting = null;
    view_ivHomeMine.setOnClickListener(null);
    view_ivHomeMine = null;
    view_ivHomeQchat.setOnClickListener(null);
    view_ivHomeQchat = null;
    view_ivHomeCollect.setOnClickListener(null);
    view_ivHomeCollect = null;
    view_formMyOrder.setOnClickListener(null);
    view_formMyOrder = null;
    view_formMyEntrust.setOnClickListener(null);
    view_formMyEntrust = null;
    view_formMyDeal.setOnClickListener(null);
    view_formMyDeal = null;
    view_formMyBill.setOnClickListener(null);
    view_formMyBill = null;
    view_formMyAttention.setOnClickListener(null);
    view_formMyAttention = null;
    view_formMyLookhouse.setOnClickListener(null);
    view_formMyLookhouse = null;
    view_formHistory.setOnClickListener(null);
    view_formHistory = null;
    view_formRecord.setOnClickListener(null);
    view_formRecord = null;
    view_formIntegration.setOnClickListener(null);
    view_formIntegration = null;
    view_formSetting.setOnClickListener(null);
    view_formSetting = null;
    view_formAbout.setOnClickListener(null);
    view_formAbout = null;
  }
}
