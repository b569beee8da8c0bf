/*
 * Connects the phone-binding screen's layout to typed view references. inflate builds the tree
 * from R.layout.activity_bind_phone and passes its root to bind, which looks up eight child views
 * by ID in a fixed order and stores them, with the root, in final fields. The lookups stop at the
 * first ID that is not found and throw a NullPointerException naming it, so an instance exists
 * only when every view is present. The fields never change after construction, so callers keep
 * this object instead of calling findViewById again.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final EditText verifyCodeInput;

  @NonNull
  public final ClearEditText phoneInput;

  @NonNull
  public final LinearLayout countryNumberLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView countryTelNumberText;

  @NonNull
  public final TextView getVerifyCodeText;

  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
                                   @NonNull CommonToolBar toolbar, @NonNull EditText verifyCodeInput,
                                   @NonNull ClearEditText phoneInput,
                                   @NonNull LinearLayout countryNumberLayout,
                                   @NonNull LinearLayout phoneLayout,
                                   @NonNull TextView countryTelNumberText,
                                   @NonNull TextView getVerifyCodeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.toolbar = toolbar;
    this.verifyCodeInput = verifyCodeInput;
    this.phoneInput = phoneInput;
    this.countryNumberLayout = countryNumberLayout;
    this.phoneLayout = phoneLayout;
    this.countryTelNumberText = countryTelNumberText;
    this.getVerifyCodeText = getVerifyCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view handed to bind, typed as LinearLayout because bind casts it; after
    // inflate without attaching it has no parent, and the caller must add it to a hierarchy to
    // show it.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes get no parent to build layout params
    // from, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView separately lets the parent supply
    // layout params while bind still gets the layout's own root, not the parent; parent must be
    // non-null whenever attachToParent is true because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_confirm;
      missingName = "btnConfirm";
      // The generic findViewById result is cast to the local's declared type, so a view with this
      // ID of another class throws ClassCastException here rather than the missing-view exception.
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.commontoolbar_myphone;
      missingName = "commontoolbarMyphone";
      CommonToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      missingName = "etVerifyCode";
      EditText verifyCodeInput = rootView.findViewById(id);
      // If R.id.et_verify_code is absent, the first two lookups pass, the chain breaks here with
      // missingName "etVerifyCode", and the five later IDs are never searched.
      if (verifyCodeInput == null) {
        break missingId;
      }

      id = R.id.et_verify_phone;
      missingName = "etVerifyPhone";
      ClearEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.ll_country_number;
      missingName = "llCountryNumber";
      LinearLayout countryNumberLayout = rootView.findViewById(id);
      if (countryNumberLayout == null) {
        break missingId;
      }

      id = R.id.llPhone;
      missingName = "llPhone";
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_country_tel_number;
      missingName = "tvCountryTelNumber";
      TextView countryTelNumberText = rootView.findViewById(id);
      if (countryTelNumberText == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      missingName = "tvGetVerifyCode";
      TextView getVerifyCodeText = rootView.findViewById(id);
      if (getVerifyCodeText == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException, but only after all eight lookups succeed.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, confirmButton, toolbar,
          verifyCodeInput, phoneInput, countryNumberLayout, phoneLayout, countryTelNumberText,
          getVerifyCodeText);
    }
    // Reached only through a break, so missingName holds the camelCase form of the failing
    // resource ID, such as "btnConfirm", which differs from the field name confirmButton.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
