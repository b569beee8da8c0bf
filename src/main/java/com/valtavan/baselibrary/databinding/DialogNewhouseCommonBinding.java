/*
 * Binds dialog_newhouse_common, a LinearLayout-rooted dialog with title, content, time and image
 * views, a phone and verify-code entry, and a confirm button. inflate builds the tree from the
 * layout resource and hands the root to bind. bind resolves twelve children by id in the order
 * they are checked and either constructs the binding or throws NullPointerException naming the
 * first missing one. All fields are final and set once in the private constructor, so a binding
 * always refers to the views of one inflated tree.
 */
package com.valtavan.baselibrary.databinding;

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

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class DialogNewhouseCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Must be a ClearEditText in the layout, because bind assigns the found view to this type.
   * Another class there throws ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout passwordCountryNumber;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPasswordCountryTelNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogNewhouseCommonBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout passwordCountryNumber,
      @NonNull RelativeLayout rlVerifyCode, @NonNull TextView tvContent,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvPasswordCountryTelNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.passwordCountryNumber = passwordCountryNumber;
    this.rlVerifyCode = rlVerifyCode;
    this.tvContent = tvContent;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPasswordCountryTelNumber = tvPasswordCountryTelNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewhouseCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewhouseCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent then only
    // supplies layout parameters, and attaching is a separate addView that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_newhouse_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewhouseCommonBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Checks stop at the first null, so later views are not looked up. If btn_confirm and
      // tv_title are both absent, only btnConfirm is reported.
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "passwordCountryNumber";
      LinearLayout passwordCountryNumber = rootView.findViewById(R.id.password_country_number);
      if (passwordCountryNumber == null) {
        break missingId;
      }

      missingId = "rlVerifyCode";
      // This lookup uses the camel-case resource id rlVerifyCode, so the layout's view must carry
      // exactly that id.
      RelativeLayout rlVerifyCode = rootView.findViewById(R.id.rlVerifyCode);
      if (rlVerifyCode == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvGetVerifyCode";
      TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      missingId = "tvPasswordCountryTelNumber";
      TextView tvPasswordCountryTelNumber =
          rootView.findViewById(R.id.tv_password_country_tel_number);
      if (tvPasswordCountryTelNumber == null) {
        break missingId;
      }

      missingId = "tvTime";
      // The resource id is tv_time here, whereas the dynamic dialog binding looks up tvTime, so
      // the two layouts name their time views differently.
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field. Swapping two
      // TextViews here would still compile but would bind the wrong views.
      return new DialogNewhouseCommonBinding((LinearLayout) rootView, btnConfirm, etPhone,
          etVerifyCode, ivClose, ivTop, passwordCountryNumber, rlVerifyCode, tvContent,
          tvGetVerifyCode, tvPasswordCountryTelNumber, tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
