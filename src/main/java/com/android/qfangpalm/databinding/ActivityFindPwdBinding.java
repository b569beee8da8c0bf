/*
 * Wraps an inflated activity_find_pwd view tree in one object whose final fields point at its
 * LinearLayout root and twenty-one named child views, so callers reach each view without doing
 * their own lookups. Control runs from either inflate overload, through the three-argument one,
 * into bind, which resolves every view by id in a fixed order and only then calls the private
 * constructor. If any lookup comes back null, bind throws instead of returning a partly filled
 * object, so a returned instance has every field set. The fields are assigned once and never
 * change.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * Implements ViewBinding so code written against that interface can get the screen's root through
 * getRoot without knowing this concrete class.
 */
public final class ActivityFindPwdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPassword;

  /**
   * Typed as the library's CommonToolBar, so bind casts the view found under common_toolbar to
   * that class, and a different widget class there fails the cast.
   */
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVerifycode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final ScrollView slLogin;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvStepFirst;

  @NonNull
  public final TextView tvStepSecond;

  @NonNull
  public final TextView tvStepThird;

  @NonNull
  public final TextView tvSuccessTip;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so bind is the only path that creates an instance; it stores arguments that bind has
   * already checked for null.
   */
  private ActivityFindPwdBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnLogin, @NonNull CheckBox cbPassword, @NonNull CommonToolBar commonToolbar,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPhone, @NonNull ImageView ivVerifycode,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd,
      @NonNull LinearLayout llVerifyCode, @NonNull RelativeLayout rlayoutTitle,
      @NonNull ScrollView slLogin, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvStepFirst,
      @NonNull TextView tvStepSecond, @NonNull TextView tvStepThird,
      @NonNull TextView tvSuccessTip, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.cbPassword = cbPassword;
    this.commonToolbar = commonToolbar;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivPassword = ivPassword;
    this.ivPhone = ivPhone;
    this.ivVerifycode = ivVerifycode;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.llVerifyCode = llVerifyCode;
    this.rlayoutTitle = rlayoutTitle;
    this.slLogin = slLogin;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvStepFirst = tvStepFirst;
    this.tvStepSecond = tvStepSecond;
    this.tvStepThird = tvStepThird;
    this.tvSuccessTip = tvSuccessTip;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a container's layout
    // parameters and is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    // Attaching here keeps the returned root equal to the layout root that bind must search; with
    // attachToParent true the parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the exception can tell which one is missing.
    String missingId;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below.
    // Example: if btn_login is absent, missingId is btnLogin when the break runs, and the message
    // ends with btnLogin.
    missingId: {
      missingId = "btnBack";
      // findViewById searches rootView and its descendants; a view under this id but of another
      // class makes the cast throw a ClassCastException before the null check is reached.
      ImageView btnBack = (ImageView) rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      missingId = "btnLogin";
      Button btnLogin = (Button) rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "cbPassword";
      CheckBox cbPassword = (CheckBox) rootView.findViewById(R.id.cb_password);
      if (cbPassword == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = (CommonToolBar) rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = (EditText) rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = (EditText) rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = (EditText) rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "ivPassword";
      ImageView ivPassword = (ImageView) rootView.findViewById(R.id.iv_password);
      if (ivPassword == null) {
        break missingId;
      }

      missingId = "ivPhone";
      ImageView ivPhone = (ImageView) rootView.findViewById(R.id.iv_phone);
      if (ivPhone == null) {
        break missingId;
      }

      missingId = "ivVerifycode";
      ImageView ivVerifycode = (ImageView) rootView.findViewById(R.id.iv_verifycode);
      if (ivVerifycode == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(R.id.llPhone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "llPwd";
      LinearLayout llPwd = (LinearLayout) rootView.findViewById(R.id.llPwd);
      if (llPwd == null) {
        break missingId;
      }

      missingId = "llVerifyCode";
      LinearLayout llVerifyCode = (LinearLayout) rootView.findViewById(R.id.llVerifyCode);
      if (llVerifyCode == null) {
        break missingId;
      }

      missingId = "rlayoutTitle";
      RelativeLayout rlayoutTitle = (RelativeLayout) rootView.findViewById(R.id.rlayout_title);
      if (rlayoutTitle == null) {
        break missingId;
      }

      missingId = "slLogin";
      ScrollView slLogin = (ScrollView) rootView.findViewById(R.id.slLogin);
      if (slLogin == null) {
        break missingId;
      }

      missingId = "tvGetVerifyCode";
      TextView tvGetVerifyCode = (TextView) rootView.findViewById(R.id.tv_get_verify_code);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      missingId = "tvStepFirst";
      TextView tvStepFirst = (TextView) rootView.findViewById(R.id.tvStepFirst);
      if (tvStepFirst == null) {
        break missingId;
      }

      missingId = "tvStepSecond";
      TextView tvStepSecond = (TextView) rootView.findViewById(R.id.tvStepSecond);
      if (tvStepSecond == null) {
        break missingId;
      }

      missingId = "tvStepThird";
      TextView tvStepThird = (TextView) rootView.findViewById(R.id.tvStepThird);
      if (tvStepThird == null) {
        break missingId;
      }

      missingId = "tvSuccessTip";
      TextView tvSuccessTip = (TextView) rootView.findViewById(R.id.tvSuccessTip);
      if (tvSuccessTip == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = (TextView) rootView.findViewById(R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException even though every child was found.
      return new ActivityFindPwdBinding((LinearLayout) rootView, btnBack, btnLogin, cbPassword,
          commonToolbar, etPassword, etPhone, etVerifyCode, ivPassword, ivPhone, ivVerifycode,
          llPhone, llPwd, llVerifyCode, rlayoutTitle, slLogin, tvGetVerifyCode, tvStepFirst,
          tvStepSecond, tvStepThird, tvSuccessTip, tvTopTitle);
    }
    // Reached only through a break, so missingId names the first view that was not found; views
    // after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
