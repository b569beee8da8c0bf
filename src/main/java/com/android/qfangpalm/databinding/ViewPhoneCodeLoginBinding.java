/*
 * Binds the view_phone_code_login layout to thirteen typed child fields plus its LinearLayout
 * root. inflate creates the tree and calls bind, which walks the children by resource ID in a
 * fixed order. bind stops at the first lookup that returns null and throws a NullPointerException
 * naming that field. Otherwise it builds the binding through the private constructor. Callers
 * reach the tree through getRoot and the public fields, and the binding holds no other state.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ViewPhoneCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnVerifyLogin;

  @NonNull
  public final CheckBox cbPhoneCodeAgree;

  @NonNull
  public final ClearEditText etVerifyPhone;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWeixinLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPhoneCodePrivacyProtocol;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout phoneCodeCountryNumber;

  @NonNull
  public final TextView tvPhoneCodeAnd;

  @NonNull
  public final TextView tvPhoneCodeCountryTelNumber;

  @NonNull
  public final TextView tvPhoneCodePrivacyProtocol;

  @NonNull
  public final TextView tvPhoneCodeProtocol;

  /**
   * Reachable only from bind, after every argument has been checked for null, so every field below
   * is filled once and never changes.
   */
  private ViewPhoneCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnVerifyLogin,
      @NonNull CheckBox cbPhoneCodeAgree, @NonNull ClearEditText etVerifyPhone,
      @NonNull ImageView ivQqLogin, @NonNull ImageView ivWeixinLogin, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llPhoneCodePrivacyProtocol, @NonNull LinearLayout llProtocol,
      @NonNull LinearLayout phoneCodeCountryNumber, @NonNull TextView tvPhoneCodeAnd,
      @NonNull TextView tvPhoneCodeCountryTelNumber, @NonNull TextView tvPhoneCodePrivacyProtocol,
      @NonNull TextView tvPhoneCodeProtocol) {
    this.rootView = rootView;
    this.btnVerifyLogin = btnVerifyLogin;
    this.cbPhoneCodeAgree = cbPhoneCodeAgree;
    this.etVerifyPhone = etVerifyPhone;
    this.ivQqLogin = ivQqLogin;
    this.ivWeixinLogin = ivWeixinLogin;
    this.llPhone = llPhone;
    this.llPhoneCodePrivacyProtocol = llPhoneCodePrivacyProtocol;
    this.llProtocol = llProtocol;
    this.phoneCodeCountryNumber = phoneCodeCountryNumber;
    this.tvPhoneCodeAnd = tvPhoneCodeAnd;
    this.tvPhoneCodeCountryTelNumber = tvPhoneCodeCountryTelNumber;
    this.tvPhoneCodePrivacyProtocol = tvPhoneCodePrivacyProtocol;
    this.tvPhoneCodeProtocol = tvPhoneCodeProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached with no parent layout parameters; the caller is responsible for
    // inserting getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the layout's root
    // for bind; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_phone_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhoneCodeLoginBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    // The label lets any failed lookup jump straight to the throw, carrying the name assigned just
    // before it; the return inside runs only when no lookup failed.
    missingId: {
      missingId = "btnVerifyLogin";
      Button btnVerifyLogin = rootView.findViewById(R.id.btn_verify_login);
      if (btnVerifyLogin == null) {
        break missingId;
      }

      missingId = "cbPhoneCodeAgree";
      CheckBox cbPhoneCodeAgree = rootView.findViewById(R.id.cb_phone_code_agree);
      if (cbPhoneCodeAgree == null) {
        break missingId;
      }

      missingId = "etVerifyPhone";
      ClearEditText etVerifyPhone = rootView.findViewById(R.id.et_verify_phone);
      if (etVerifyPhone == null) {
        break missingId;
      }

      missingId = "ivQqLogin";
      ImageView ivQqLogin = rootView.findViewById(R.id.iv_qq_login);
      if (ivQqLogin == null) {
        break missingId;
      }

      missingId = "ivWeixinLogin";
      ImageView ivWeixinLogin = rootView.findViewById(R.id.iv_weixin_login);
      if (ivWeixinLogin == null) {
        break missingId;
      }

      // The error message reports the field name, not the resource ID. For most views here they
      // differ (btnVerifyLogin against btn_verify_login), but for llPhone and llProtocol the ID
      // and the field name are the same text.
      missingId = "llPhone";
      LinearLayout llPhone = rootView.findViewById(R.id.llPhone);
      if (llPhone == null) {
        break missingId;
      }

      missingId = "llPhoneCodePrivacyProtocol";
      LinearLayout llPhoneCodePrivacyProtocol = rootView.findViewById(R.id.ll_phone_code_privacy_protocol);
      if (llPhoneCodePrivacyProtocol == null) {
        break missingId;
      }

      missingId = "llProtocol";
      LinearLayout llProtocol = rootView.findViewById(R.id.llProtocol);
      if (llProtocol == null) {
        break missingId;
      }

      missingId = "phoneCodeCountryNumber";
      LinearLayout phoneCodeCountryNumber = rootView.findViewById(R.id.phone_code_country_number);
      if (phoneCodeCountryNumber == null) {
        break missingId;
      }

      missingId = "tvPhoneCodeAnd";
      TextView tvPhoneCodeAnd = rootView.findViewById(R.id.tv_phone_code_and);
      if (tvPhoneCodeAnd == null) {
        break missingId;
      }

      missingId = "tvPhoneCodeCountryTelNumber";
      TextView tvPhoneCodeCountryTelNumber = rootView.findViewById(R.id.tv_phone_code_country_tel_number);
      if (tvPhoneCodeCountryTelNumber == null) {
        break missingId;
      }

      missingId = "tvPhoneCodePrivacyProtocol";
      TextView tvPhoneCodePrivacyProtocol = rootView.findViewById(R.id.tv_phone_code_privacy_protocol);
      if (tvPhoneCodePrivacyProtocol == null) {
        break missingId;
      }

      missingId = "tvPhoneCodeProtocol";
      TextView tvPhoneCodeProtocol = rootView.findViewById(R.id.tv_phone_code_protocol);
      if (tvPhoneCodeProtocol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ViewPhoneCodeLoginBinding((LinearLayout) rootView, btnVerifyLogin, cbPhoneCodeAgree,
          etVerifyPhone, ivQqLogin, ivWeixinLogin, llPhone, llPhoneCodePrivacyProtocol, llProtocol,
          phoneCodeCountryNumber, tvPhoneCodeAnd, tvPhoneCodeCountryTelNumber,
          tvPhoneCodePrivacyProtocol, tvPhoneCodeProtocol);
    }
    // Example: if iv_weixin_login is absent, the four lookups before it pass, missingId is
    // "ivWeixinLogin", and the thrown message ends with that name; later views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
