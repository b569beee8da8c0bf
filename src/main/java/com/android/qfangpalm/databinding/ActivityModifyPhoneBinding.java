/*
 * Inflates or takes the change-phone screen's view tree, looks up its confirm button, toolbar,
 * phone and verify-code inputs, their row containers and two texts by resource ID, and stores them
 * in final fields. Both inflate overloads hand the new tree to bind, and bind is the only path to
 * the private constructor. A layout missing any of the nine views makes bind throw instead of
 * returning a partly filled instance. getRoot returns the outer LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonToolBar commonToolbar;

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
  public final TextView tvCountryTelNumber;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Takes views already checked non-null by bind; the constructor itself performs no checks.
   */
  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CommonToolBar commonToolbar, @NonNull ClearEditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull LinearLayout llCountryNumber,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llVerifyCode,
      @NonNull TextView tvCountryTelNumber, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commonToolbar = commonToolbar;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llCountryNumber = llCountryNumber;
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.tvCountryTelNumber = tvCountryTelNumber;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; if it were true it
    // would return the parent, and the cast in bind could fail.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    // Attaching after inflating means the bound root and the added view are the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // The nine lookups follow this order, and the first null stops the rest, so one run reports
      // at most one missing view.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.et_phone;
      // The field type must match the view's class in the layout; findViewById's generic return is
      // cast on assignment, so a different class fails with ClassCastException.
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnConfirm, commonToolbar,
          etPhone, etVerifyCode, llCountryNumber, llPhone, llVerifyCode, tvCountryTelNumber,
          tvGetVerifyCode);
    }
    // missingId holds the field name, not the resource name; for example, a layout without
    // R.id.et_verify_code gives "Missing required view with ID: etVerifyCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
