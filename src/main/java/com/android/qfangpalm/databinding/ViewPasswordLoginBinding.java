/*
 * Turns the view_password_login layout into a binding with one typed field per required child.
 * Both inflate overloads build the tree and hand its root to bind, which looks up thirteen
 * children by ID in a fixed order. If every lookup succeeds, bind returns a binding whose getRoot
 * is the layout root. The first ID that is absent aborts with a NullPointerException carrying that
 * view's field name. The binding holds only these view references and keeps no other state.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ViewPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPasswordAgree;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llPasswordPrivacyProtocol;

  @NonNull
  public final LinearLayout passwordCountryNumber;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvFindpassword;

  @NonNull
  public final TextView tvPasswordCountryTelNumber;

  @NonNull
  public final TextView tvPasswordPrivacyProtocol;

  @NonNull
  public final TextView tvPasswordProtocol;

  @NonNull
  public final ImageView tvQqLogin;

  @NonNull
  public final ImageView tvWeixinLogin;

  private ViewPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbPasswordAgree, @NonNull EditText etPassword,
      @NonNull ClearEditText etPhone, @NonNull LinearLayout llPasswordPrivacyProtocol,
      @NonNull LinearLayout passwordCountryNumber, @NonNull TextView tvAgree,
      @NonNull TextView tvFindpassword, @NonNull TextView tvPasswordCountryTelNumber,
      @NonNull TextView tvPasswordPrivacyProtocol, @NonNull TextView tvPasswordProtocol,
      @NonNull ImageView tvQqLogin, @NonNull ImageView tvWeixinLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbPasswordAgree = cbPasswordAgree;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llPasswordPrivacyProtocol = llPasswordPrivacyProtocol;
    this.passwordCountryNumber = passwordCountryNumber;
    this.tvAgree = tvAgree;
    this.tvFindpassword = tvFindpassword;
    this.tvPasswordCountryTelNumber = tvPasswordCountryTelNumber;
    this.tvPasswordPrivacyProtocol = tvPasswordPrivacyProtocol;
    this.tvPasswordProtocol = tvPasswordProtocol;
    this.tvQqLogin = tvQqLogin;
    this.tvWeixinLogin = tvWeixinLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is created detached and gets no parent-derived layout
    // parameters, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view even when a parent is given; the manual
    // addView below does the attaching instead, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.view_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordLoginBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so a missing one can be reported.
    String missingId;
    // A break leaves this block and falls to the throw below, with missingId still naming the view
    // that was just looked up; reaching the return means all thirteen were found.
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "cbPasswordAgree";
      CheckBox cbPasswordAgree = rootView.findViewById(R.id.cb_password_agree);
      if (cbPasswordAgree == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etPhone";
      // findViewById infers its result type from this variable, so a view with this ID that is not
      // a ClearEditText throws ClassCastException at this assignment rather than reporting a
      // missing ID.
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "llPasswordPrivacyProtocol";
      LinearLayout llPasswordPrivacyProtocol = rootView.findViewById(R.id.ll_password_privacy_protocol);
      if (llPasswordPrivacyProtocol == null) {
        break missingId;
      }

      missingId = "passwordCountryNumber";
      LinearLayout passwordCountryNumber = rootView.findViewById(R.id.password_country_number);
      if (passwordCountryNumber == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvFindpassword";
      TextView tvFindpassword = rootView.findViewById(R.id.tv_findpassword);
      if (tvFindpassword == null) {
        break missingId;
      }

      missingId = "tvPasswordCountryTelNumber";
      TextView tvPasswordCountryTelNumber = rootView.findViewById(R.id.tv_password_country_tel_number);
      if (tvPasswordCountryTelNumber == null) {
        break missingId;
      }

      missingId = "tvPasswordPrivacyProtocol";
      TextView tvPasswordPrivacyProtocol = rootView.findViewById(R.id.tv_password_privacy_protocol);
      if (tvPasswordPrivacyProtocol == null) {
        break missingId;
      }

      missingId = "tvPasswordProtocol";
      TextView tvPasswordProtocol = rootView.findViewById(R.id.tv_password_protocol);
      if (tvPasswordProtocol == null) {
        break missingId;
      }

      missingId = "tvQqLogin";
      ImageView tvQqLogin = rootView.findViewById(R.id.tv_qq_login);
      if (tvQqLogin == null) {
        break missingId;
      }

      missingId = "tvWeixinLogin";
      ImageView tvWeixinLogin = rootView.findViewById(R.id.tv_weixin_login);
      if (tvWeixinLogin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException even after all lookups succeed.
      return new ViewPasswordLoginBinding((LinearLayout) rootView, btnLogin, cbPasswordAgree,
          etPassword, etPhone, llPasswordPrivacyProtocol, passwordCountryNumber, tvAgree,
          tvFindpassword, tvPasswordCountryTelNumber, tvPasswordPrivacyProtocol, tvPasswordProtocol,
          tvQqLogin, tvWeixinLogin);
    }
    // Example: if tv_agree is absent, the six lookups before it succeed, missingId holds
    // "tvAgree", and the message reads "Missing required view with ID: tvAgree"; any later views
    // that are also absent are never checked or reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
