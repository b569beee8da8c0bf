/*
 * Binds the activity_verify_old_phone layout, a LinearLayout holding seven views looked up by id,
 * among them two EditText fields, a CommonToolBar and two LinearLayout rows. Either inflate
 * overload builds the tree and routes it through bind, or a caller passes an existing tree to
 * bind. The binding is built only when all seven views are present. Otherwise bind throws and
 * names the first missing one, and the public fields are never left partly filled.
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

public final class ActivityVerifyOldPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llVerifyCode;

  @NonNull
  public final TextView tvGetVerifyCode;

  private ActivityVerifyOldPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CommonToolBar commonToolbar, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llVerifyCode, @NonNull TextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.commonToolbar = commonToolbar;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.llPhone = llPhone;
    this.llVerifyCode = llVerifyCode;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so root keeps
    // none of its own layout_ attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns root itself, which bind must receive. Attaching
    // happens only in the next step.
    View root = inflater.inflate(R.layout.activity_verify_old_phone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOldPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order, and each records its name first. Breaking out of this block
    // carries that name past the return to the throw below.
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(R.id.llPhone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "llVerifyCode";
      LinearLayout llVerifyCode = rootView.findViewById(R.id.llVerifyCode);
      if (llVerifyCode == null) {
        break missingId;
      }

      missingId = "tvGetVerifyCode";
      TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout for this cast. Otherwise bind fails here with a
      // ClassCastException, even after all seven lookups have succeeded.
      return new ActivityVerifyOldPhoneBinding((LinearLayout) rootView, btnConfirm, commonToolbar,
          etPhone, etVerifyCode, llPhone, llVerifyCode, tvGetVerifyCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
