/*
 * Holds the views of the dialog_tip_of_price_down layout under a LinearLayout root. The twelve
 * children include a phone input, a verification-code input, the text that requests a code, a
 * confirmation button and a close image. inflate creates the tree from the layout resource and
 * then calls bind. bind finds the twelve children one by one and builds the instance only when all
 * of them exist. A missing child aborts with an exception that names it, so a layout edit that
 * drops or renames an ID fails at bind time, not later when the view is first used.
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

public final class DialogTipOfPriceDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The phone field is a ClearEditText, while etVerifyCode is a plain EditText. The layout must
   * match these two types, or bind fails its casts.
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
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlVerifyCode;

  @NonNull
  public final TextView tvCodeSendSuccess;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPasswordCountryTelNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private DialogTipOfPriceDownBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ClearEditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivClose,
      @NonNull ImageView ivTop, @NonNull LinearLayout passwordCountryNumber,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlVerifyCode,
      @NonNull TextView tvCodeSendSuccess, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvPasswordCountryTelNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.passwordCountryNumber = passwordCountryNumber;
    this.rlPhone = rlPhone;
    this.rlVerifyCode = rlVerifyCode;
    this.tvCodeSendSuccess = tvCodeSendSuccess;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPasswordCountryTelNumber = tvPasswordCountryTelNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipOfPriceDownBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root detached with no parent layout params. The caller attaches it,
    // for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipOfPriceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root rather than parent, which bind
    // requires. parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_tip_of_price_down, parent, false);
    // With attachToParent true, parent must be non-null, since it receives addView directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipOfPriceDownBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step writes its field name into missingId before the lookup, so the exception always
    // reports the first absent view.
    missingId: {
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone;
      missingId = "etPhone";
      ClearEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.password_country_number;
      missingId = "passwordCountryNumber";
      LinearLayout passwordCountryNumber = rootView.findViewById(id);
      if (passwordCountryNumber == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      missingId = "rlPhone";
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      // The resource ID here is spelled rlVerifyCode, not in the snake case its neighbours use.
      // The layout's android:id must keep that exact spelling.
      id = R.id.rlVerifyCode;
      missingId = "rlVerifyCode";
      RelativeLayout rlVerifyCode = rootView.findViewById(id);
      if (rlVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_code_send_success;
      missingId = "tvCodeSendSuccess";
      TextView tvCodeSendSuccess = rootView.findViewById(id);
      if (tvCodeSendSuccess == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      missingId = "tvGetVerifyCode";
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_password_country_tel_number;
      missingId = "tvPasswordCountryTelNumber";
      // This child and passwordCountryNumber are looked up independently. Nothing checks that this
      // text view sits inside that container.
      TextView tvPasswordCountryTelNumber = rootView.findViewById(id);
      if (tvPasswordCountryTelNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout. A root of another type throws ClassCastException here
      // rather than the missing-view exception.
      return new DialogTipOfPriceDownBinding((LinearLayout) rootView, btnConfirm, etPhone,
          etVerifyCode, ivClose, ivTop, passwordCountryNumber, rlPhone, rlVerifyCode,
          tvCodeSendSuccess, tvGetVerifyCode, tvPasswordCountryTelNumber, tvTitle);
    }
    // Example: if tv_code_send_success is absent, the eight earlier lookups succeed, the message
    // ends in "tvCodeSendSuccess", and the last three IDs are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
