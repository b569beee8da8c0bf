/*
 * Binds dialog_newhouse_book, a form with a phone field, a verify-code EditText and related
 * buttons and containers under a LinearLayout root. The two inflate overloads create the tree from
 * the layout and pass it to bind. bind resolves eight children by id in a fixed order and builds
 * the binding, or throws NullPointerException naming the first absent view. Callers read the
 * public final fields after binding; nothing here sets text, listeners or input rules.
 */
package com.valtavan.baselibrary.databinding;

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

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class DialogNewhouseBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's ClearEditText, so the view with id et_phone must be that class or a
   * subclass. A plain EditText there would fail the assignment in bind with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout passwordCountryNumber;

  @NonNull
  public final RelativeLayout rlayoutVerifycode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvPasswordCountryTelNumber;

  private DialogNewhouseBookBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etPhone, @NonNull EditText etVerifyCode, @NonNull ImageView ivClose,
      @NonNull LinearLayout passwordCountryNumber, @NonNull RelativeLayout rlayoutVerifycode,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvPasswordCountryTelNumber) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClose = ivClose;
    this.passwordCountryNumber = passwordCountryNumber;
    this.rlayoutVerifycode = rlayoutVerifycode;
    this.tvConfirm = tvConfirm;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvPasswordCountryTelNumber = tvPasswordCountryTelNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewhouseBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout size attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewhouseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_newhouse_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewhouseBookBinding bind(@NonNull View rootView) {
    // Holds the label of the lookup in progress. Each step overwrites it before calling
    // findViewById, so a break reports exactly the view that was missing; for example, a layout
    // lacking tv_confirm breaks with tvConfirm.
    String missingId;
    missingId: {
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

      missingId = "passwordCountryNumber";
      LinearLayout passwordCountryNumber = rootView.findViewById(R.id.password_country_number);
      if (passwordCountryNumber == null) {
        break missingId;
      }

      missingId = "rlayoutVerifycode";
      RelativeLayout rlayoutVerifycode = rootView.findViewById(R.id.rlayout_verifycode);
      if (rlayoutVerifycode == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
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

      // Reached only when all eight lookups succeed, and the root cast to LinearLayout happens
      // only here, after the checks.
      return new DialogNewhouseBookBinding((LinearLayout) rootView, etPhone, etVerifyCode, ivClose,
          passwordCountryNumber, rlayoutVerifycode, tvConfirm, tvGetVerifyCode,
          tvPasswordCountryTelNumber);
    }
    // concat appends the label, giving messages such as Missing required view with ID: etPhone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
