/*
 * Binds PersonalInfoActivity's view fields from a root view and wires five rows to its
 * intentClicks handler, then undoes all of it in unbind. The constructor looks up each view by id
 * and writes it into the activity's field. For each clickable row it also keeps the view here, so
 * unbind can detach the listener later. Ids come from two R classes. The binding is single use:
 * once unbind has run, calling it again throws.
 */
package com.valtavan.androidclient.activities.mine.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user.map.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this row; the same holds for the four
   * view fields below.
   */
  private View rlayoutPhoneView;

  private View rlayoutFindPwdView;

  private View layoutHeaderView;

  private View rlayoutWechatView;

  private View rlayoutLogoutView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity field, stored here
    // for unbind, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class; the quoted text names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.rlayoutNickname = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_nickname, "field 'rlayoutNickname'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.rlayout_phone, "field 'rlayoutPhone' and method 'intentClicks'");
    target.rlayoutPhone = Utils.castView(view, com.android.qfangpalm.R.id.rlayout_phone, "field 'rlayoutPhone'", RelativeLayout.class);
    rlayoutPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls intentClicks once. All five rows use this listener type and route to the same method,
    // which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.rlayout_find_pwd, "field 'rlayoutFindPwd' and method 'intentClicks'");
    target.rlayoutFindPwd = Utils.castView(view, com.android.qfangpalm.R.id.rlayout_find_pwd, "field 'rlayoutFindPwd'", RelativeLayout.class);
    rlayoutFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_header, "field 'layout_header' and method 'intentClicks'");
    // The field is a plain View, so no cast is needed here, unlike the RelativeLayout rows.
    target.layout_header = view;
    layoutHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentClicks(p0);
      }
    });
    target.ivMyheader = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_myheader, "field 'ivMyheader'", ImageView.class);
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.etNickName = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_nick_name, "field 'etNickName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.rlayout_wechat, "field 'rlayoutWechat' and method 'intentClicks'");
    target.rlayoutWechat = Utils.castView(view, com.android.qfangpalm.R.id.rlayout_wechat, "field 'rlayoutWechat'", RelativeLayout.class);
    rlayoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, com.android.qfangpalm.R.id.rlayout_logout, "field 'rlayoutLogout' and method 'intentClicks'");
    target.rlayoutLogout = Utils.castView(view, com.android.qfangpalm.R.id.rlayout_logout, "field 'rlayoutLogout'", RelativeLayout.class);
    rlayoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentClicks(p0);
      }
    });
    target.tvBindWeChat = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_bind_wechat, "field 'tvBindWeChat'", TextView.class);
    target.iv_wechat_arrow = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_wechat_arrow, "field 'iv_wechat_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives them.
    target.container = null;
    target.rlayoutNickname = null;
    target.rlayoutPhone = null;
    target.rlayoutFindPwd = null;
    target.layout_header = null;
    target.ivMyheader = null;
    target.commonToolBar = null;
    target.etNickName = null;
    target.tvPhone = null;
    target.rlayoutWechat = null;
    target.rlayoutLogout = null;
    target.tvBindWeChat = null;
    target.iv_wechat_arrow = null;

    // Removing the listeners drops the anonymous classes, which hold the target, from views that
    // may still be referenced elsewhere.
    rlayoutPhoneView.setOnClickListener(null);
    rlayoutPhoneView = null;
    rlayoutFindPwdView.setOnClickListener(null);
    rlayoutFindPwdView = null;
    layoutHeaderView.setOnClickListener(null);
    layoutHeaderView = null;
    rlayoutWechatView.setOnClickListener(null);
    rlayoutWechatView = null;
    rlayoutLogoutView.setOnClickListener(null);
    rlayoutLogoutView = null;
  }
}
