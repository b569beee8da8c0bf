/*
 * Binds the activity_personalinfo layout, rooted in a LinearLayout, to seventeen final child
 * views. inflate creates the tree and passes the root to bind. bind checks the children one at a
 * time in a fixed order, stops at the first missing one and throws with its field name, or else
 * builds the instance. An EditText and a TextView for the nick name are both required, as are the
 * toolbar, arrows, rows and labels. getRoot returns the LinearLayout itself.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityPersonalinfoBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A toolbar widget type from the base library, looked up under common_toolbar.
   */
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout container;

  /**
   * Required alongside tvNickName; bind fails if either is missing, so the layout must hold both.
   */
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImageView ivFindPwdArrow;

  @NonNull
  public final ImageView ivMyheader;

  @NonNull
  public final ImageView ivPhoneArrow;

  @NonNull
  public final ImageView ivWechatArrow;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final RelativeLayout rlayoutFindPwd;

  @NonNull
  public final RelativeLayout rlayoutLogout;

  @NonNull
  public final RelativeLayout rlayoutNickname;

  @NonNull
  public final RelativeLayout rlayoutPhone;

  @NonNull
  public final RelativeLayout rlayoutWechat;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind calls it only after every one of the seventeen lookups has returned non-null.
   */
  private ActivityPersonalinfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull LinearLayout container,
      @NonNull EditText etNickName, @NonNull ImageView ivFindPwdArrow,
      @NonNull ImageView ivMyheader, @NonNull ImageView ivPhoneArrow,
      @NonNull ImageView ivWechatArrow, @NonNull RelativeLayout layoutHeader,
      @NonNull RelativeLayout rlayoutFindPwd, @NonNull RelativeLayout rlayoutLogout,
      @NonNull RelativeLayout rlayoutNickname, @NonNull RelativeLayout rlayoutPhone,
      @NonNull RelativeLayout rlayoutWechat, @NonNull TextView tvBindWechat,
      @NonNull TextView tvFindPwd, @NonNull TextView tvNickName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.container = container;
    this.etNickName = etNickName;
    this.ivFindPwdArrow = ivFindPwdArrow;
    this.ivMyheader = ivMyheader;
    this.ivPhoneArrow = ivPhoneArrow;
    this.ivWechatArrow = ivWechatArrow;
    this.layoutHeader = layoutHeader;
    this.rlayoutFindPwd = rlayoutFindPwd;
    this.rlayoutLogout = rlayoutLogout;
    this.rlayoutNickname = rlayoutNickname;
    this.rlayoutPhone = rlayoutPhone;
    this.rlayoutWechat = rlayoutWechat;
    this.tvBindWechat = tvBindWechat;
    this.tvFindPwd = tvFindPwd;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityPersonalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attach as false to the inflater so the returned view is the new root, then adds it to
   * parent only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityPersonalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personalinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records the field name in missingId, looks the view up under its id, and breaks on
   * null, so the first failure ends the search. Example: if all views except tv_phone, the last
   * one checked, are present, sixteen lookups succeed and the message ends in tvPhone. If the root
   * is of another type but all children exist, the cast on return fails instead.
   */
  @NonNull
  public static ActivityPersonalinfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "container";
      // Both the field name and the id are container; findViewById also checks rootView itself, so
      // a root with this id would be returned here.
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "etNickName";
      EditText etNickName = rootView.findViewById(R.id.et_nick_name);
      if (etNickName == null) {
        break missingId;
      }

      missingId = "ivFindPwdArrow";
      ImageView ivFindPwdArrow = rootView.findViewById(R.id.iv_find_pwd_arrow);
      if (ivFindPwdArrow == null) {
        break missingId;
      }

      missingId = "ivMyheader";
      ImageView ivMyheader = rootView.findViewById(R.id.iv_myheader);
      if (ivMyheader == null) {
        break missingId;
      }

      missingId = "ivPhoneArrow";
      ImageView ivPhoneArrow = rootView.findViewById(R.id.iv_phone_arrow);
      if (ivPhoneArrow == null) {
        break missingId;
      }

      missingId = "ivWechatArrow";
      ImageView ivWechatArrow = rootView.findViewById(R.id.iv_wechat_arrow);
      if (ivWechatArrow == null) {
        break missingId;
      }

      missingId = "layoutHeader";
      RelativeLayout layoutHeader = rootView.findViewById(R.id.layout_header);
      if (layoutHeader == null) {
        break missingId;
      }

      missingId = "rlayoutFindPwd";
      RelativeLayout rlayoutFindPwd = rootView.findViewById(R.id.rlayout_find_pwd);
      if (rlayoutFindPwd == null) {
        break missingId;
      }

      missingId = "rlayoutLogout";
      RelativeLayout rlayoutLogout = rootView.findViewById(R.id.rlayout_logout);
      if (rlayoutLogout == null) {
        break missingId;
      }

      missingId = "rlayoutNickname";
      RelativeLayout rlayoutNickname = rootView.findViewById(R.id.rlayout_nickname);
      if (rlayoutNickname == null) {
        break missingId;
      }

      missingId = "rlayoutPhone";
      RelativeLayout rlayoutPhone = rootView.findViewById(R.id.rlayout_phone);
      if (rlayoutPhone == null) {
        break missingId;
      }

      missingId = "rlayoutWechat";
      RelativeLayout rlayoutWechat = rootView.findViewById(R.id.rlayout_wechat);
      if (rlayoutWechat == null) {
        break missingId;
      }

      missingId = "tvBindWechat";
      TextView tvBindWechat = rootView.findViewById(R.id.tv_bind_wechat);
      if (tvBindWechat == null) {
        break missingId;
      }

      missingId = "tvFindPwd";
      TextView tvFindPwd = rootView.findViewById(R.id.tv_find_pwd);
      if (tvFindPwd == null) {
        break missingId;
      }

      missingId = "tvNickName";
      TextView tvNickName = rootView.findViewById(R.id.tv_nick_name);
      if (tvNickName == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; every reference passed here
      // has been checked non-null above.
      return new ActivityPersonalinfoBinding((LinearLayout) rootView, commonToolbar, container,
          etNickName, ivFindPwdArrow, ivMyheader, ivPhoneArrow, ivWechatArrow, layoutHeader,
          rlayoutFindPwd, rlayoutLogout, rlayoutNickname, rlayoutPhone, rlayoutWechat, tvBindWechat,
          tvFindPwd, tvNickName, tvPhone);
    }
    // Only a break reaches this line, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
