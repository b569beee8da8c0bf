/*
 * Binds the activity_third_login_bind_mobile layout. Its LinearLayout root holds an ImageView, two
 * Buttons, a ClearEditText and an EditText for input, three LinearLayout rows, a RelativeLayout
 * and four TextViews. Either inflate overload inflates the layout and calls bind. bind resolves
 * the thirteen views by id in a fixed order and returns a binding only when all are present;
 * otherwise it throws naming the first absent one. The fields are final, so a binding keeps
 * pointing at the views it was built with.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ActivityThirdLoginBindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, not Button, so the btn_back element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLogin;

  /**
   * A ClearEditText from the base library; bind needs the et_phone element to be that type or a
   * subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llCountryNumber;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final TextView tvBindphoneTip;

  @NonNull
  public final TextView tvCountryTelNumber;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityThirdLoginBindMobileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnClose, @NonNull Button btnLogin,
      @NonNull ClearEditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull LinearLayout llCountryNumber, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llVerifyCode, @NonNull RelativeLayout rlayoutTitle,
      @NonNull TextView tvBindphoneTip, @NonNull TextView tvCountryTelNumber,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llCountryNumber = llCountryNumber;
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.rlayoutTitle = rlayoutTitle;
    this.tvBindphoneTip = tvBindphoneTip;
    this.tvCountryTelNumber = tvCountryTelNumber;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and no attaching, so the root's
   * layout_* attributes are not applied against a container.
   */
  @NonNull
  public static ActivityThirdLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only for building the root's layout params; attaching
   * happens below, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityThirdLoginBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_login_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root attached above stays in parent.
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its children, and a null result breaks out of the labeled
   * block with the field's name, so only the first absent view is reported. For example, a layout
   * lacking llPhone fails with "Missing required view with ID: llPhone", and llVerifyCode is never
   * checked.
   */
  @NonNull
  public static ActivityThirdLoginBindMobileBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        missingId = "btnBack";
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        missingId = "btnClose";
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        missingId = "btnLogin";
        break missingId;
      }

      id = R.id.et_phone;
      ClearEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        missingId = "etVerifyCode";
        break missingId;
      }

      id = R.id.ll_country_number;
      LinearLayout llCountryNumber = rootView.findViewById(id);
      if (llCountryNumber == null) {
        missingId = "llCountryNumber";
        break missingId;
      }

      // The ids use the names as written in the layout: camel case for llPhone, llVerifyCode and
      // tvTopTitle, snake case for the rest.
      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        missingId = "llPhone";
        break missingId;
      }

      id = R.id.llVerifyCode;
      LinearLayout llVerifyCode = rootView.findViewById(id);
      if (llVerifyCode == null) {
        missingId = "llVerifyCode";
        break missingId;
      }

      id = R.id.rlayout_title;
      RelativeLayout rlayoutTitle = rootView.findViewById(id);
      if (rlayoutTitle == null) {
        missingId = "rlayoutTitle";
        break missingId;
      }

      id = R.id.tv_bindphone_tip;
      TextView tvBindphoneTip = rootView.findViewById(id);
      if (tvBindphoneTip == null) {
        missingId = "tvBindphoneTip";
        break missingId;
      }

      id = R.id.tv_country_tel_number;
      TextView tvCountryTelNumber = rootView.findViewById(id);
      if (tvCountryTelNumber == null) {
        missingId = "tvCountryTelNumber";
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        missingId = "tvGetVerifyCode";
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        missingId = "tvTopTitle";
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a LinearLayout.
      return new ActivityThirdLoginBindMobileBinding((LinearLayout) rootView, btnBack, btnClose,
          btnLogin, etPhone, etVerifyCode, llCountryNumber, llPhone, llVerifyCode, rlayoutTitle,
          tvBindphoneTip, tvCountryTelNumber, tvGetVerifyCode, tvTopTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
