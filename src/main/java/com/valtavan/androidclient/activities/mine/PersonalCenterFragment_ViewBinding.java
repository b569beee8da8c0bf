/*
 * Binds PersonalCenterFragment's view fields and routes clicks from its layout to four handler
 * methods on the fragment. For each clickable view, the constructor finds it, stores it in a
 * fragment field if one exists, and keeps a copy in a private field here. It then installs a
 * debouncing listener that forwards the clicked view to the handler. unbind nulls the fragment
 * fields and uses the private copies to remove every listener, so the expected order is construct
 * once, then unbind once.
 */
package com.valtavan.androidclient.activities.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
  private PersonalCenterFragment target;

  /**
   * Private copies of each clickable view let unbind detach the listener even from views with no
   * fragment field, such as the feedback link or the settings icon.
   */
  private View viewPersonal;

  private View viewHostSetting;

  private View viewPhone;

  private View viewHeader;

  private View viewInvitationCode;

  private View viewSetting;

  private View viewFeedback;

  private View viewEntrustingMore;

  private View viewAssetMore;

  private View viewAbout;

  @UiThread
  public PersonalCenterFragment_ViewBinding(final PersonalCenterFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view in turn; its value is copied into a private
    // field before the next lookup overwrites it.
    View view;
    target.ivUpdateTip = Utils.findRequiredView(source, R.id.iv_update_tip, "field 'ivUpdateTip'");
    // The view is stored without a cast, so the fragment field must accept a plain View.
    view = Utils.findRequiredView(source, R.id.tv_host_setting, "field 'tvHostSetting' and method 'commonClicks'");
    target.tvHostSetting = view;
    viewHostSetting = view;
    // DebouncingOnClickListener ignores repeat clicks until the current one has been handled, so a
    // quick double tap reaches commonClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    target.rlayout_title = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.rlayout_title, "field 'rlayout_title'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found first as a plain View so the listener can be attached, then cast for the
    // typed field. Tapping the phone number goes to personInfoClick, the same handler used by the
    // avatar and ll_personal.
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.tv_phone, "field 'tvPhone' and method 'personInfoClick'");
    target.tvPhone = Utils.castView(view, com.valtavan.user.map.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfoClick(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvTipTwo = Utils.findRequiredViewAsType(source, R.id.tv_tip_two, "field 'tvTipTwo'", TextView.class);
    target.tvTitleMore = Utils.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tvInvitationCode' and method 'invitationCodeClicks'");
    target.tvInvitationCode = Utils.castView(view, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    viewInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationCodeClicks(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
    view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.iv_header, "field 'ivHeader' and method 'personInfoClick'");
    target.ivHeader = Utils.castView(view, com.valtavan.user.map.R.id.iv_header, "field 'ivHeader'", ImageView.class);
    viewHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfoClick(p0);
      }
    });
    target.llEntrusting = Utils.findRequiredViewAsType(source, R.id.ll_entrusting, "field 'llEntrusting'", LinearLayout.class);
    target.rvEntrusting = Utils.findRequiredViewAsType(source, R.id.rv_entrusting, "field 'rvEntrusting'", RecyclerView.class);
    target.llAsset = Utils.findRequiredViewAsType(source, R.id.ll_asset, "field 'llAsset'", LinearLayout.class);
    target.rvAsset = Utils.findRequiredViewAsType(source, R.id.rv_asset, "field 'rvAsset'", RecyclerView.class);
    target.scrollPersonal = Utils.findRequiredViewAsType(source, R.id.scroll_personal, "field 'scrollPersonal'", NestedScrollView.class);
    target.rv_top_menu = Utils.findRequiredViewAsType(source, R.id.rv_top_menu, "field 'rv_top_menu'", RecyclerView.class);
    target.rv_more_menu = Utils.findRequiredViewAsType(source, R.id.rv_more_menu, "field 'rv_more_menu'", RecyclerView.class);
    // The six views from here on are bound only for clicks and get no fragment field. The feedback
    // link and the two "more" links share needLoginClicks, so that handler can tell them apart
    // only by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'needLoginClicks'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needLoginClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrusting_more, "method 'needLoginClicks'");
    viewEntrustingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needLoginClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asset_more, "method 'needLoginClicks'");
    viewAssetMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.needLoginClicks(p0);
      }
    });
    // The about link and the settings icon share commonClicks with tvHostSetting, which again
    // receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'commonClicks'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'commonClicks'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'personInfoClick'");
    viewPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personInfoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterFragment target = this.target;
    // unbind must be called once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields only removes the fragment's references to its views.
    target.ivUpdateTip = null;
    target.tvHostSetting = null;
    target.rlayout_title = null;
    target.tv_title = null;
    target.tvPhone = null;
    target.tvTip = null;
    target.tvTipTwo = null;
    target.tvTitleMore = null;
    target.tvInvitationCode = null;
    target.swipeRefreshLayout = null;
    target.ivHeader = null;
    target.llEntrusting = null;
    target.rvEntrusting = null;
    target.llAsset = null;
    target.rvAsset = null;
    target.scrollPersonal = null;
    target.rv_top_menu = null;
    target.rv_more_menu = null;

    // Listeners are removed as well, because each one holds the final target and would otherwise
    // keep the fragment reachable from any view that outlives the binding. Every private field is
    // non-null here as long as the constructor completed.
    viewHostSetting.setOnClickListener(null);
    viewHostSetting = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewInvitationCode.setOnClickListener(null);
    viewInvitationCode = null;
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewEntrustingMore.setOnClickListener(null);
    viewEntrustingMore = null;
    viewAssetMore.setOnClickListener(null);
    viewAssetMore = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
  }
}
