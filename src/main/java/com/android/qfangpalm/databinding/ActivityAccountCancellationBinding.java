/*
 * Wraps the account-cancellation layout. Its ConstraintLayout root holds a toolbar, phone and
 * verification-code inputs, a tip image, two texts, a RelativeLayout, an inner ConstraintLayout
 * and two plain views. Callers either inflate the layout, optionally into a parent, or pass an
 * existing tree to bind. bind resolves all ten children by id, in the order the constructor takes
 * them. The first child that is not found stops the lookups and raises a NullPointerException
 * naming that child's field, so a partly filled holder is never returned.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityAccountCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout layoutAccountCancellation;

  /**
   * bind assigns the found view straight to this type, so the element with id linearLayout2 must
   * be a ConstraintLayout or a subclass; anything else fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView tvCancelTip;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * view11 and view12 are typed as plain View, so any widget carrying those ids satisfies bind.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  private ActivityAccountCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivTip,
      @NonNull RelativeLayout layoutAccountCancellation,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView tvCancelTip,
      @NonNull TextView tvGetVerifyCode, @NonNull View view11, @NonNull View view12) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivTip = ivTip;
    this.layoutAccountCancellation = layoutAccountCancellation;
    this.linearLayout2 = linearLayout2;
    this.tvCancelTip = tvCancelTip;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.view11 = view11;
    this.view12 = view12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means no layout params are derived for the root until some caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root itself. The root is then
    // added by hand only on request, and a null parent together with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor-argument order and stop at the first miss. For example, if et_phone
   * and iv_tip are both absent, the message names only "etPhone", because the block is left before
   * iv_tip is tried.
   */
  @NonNull
  public static ActivityAccountCancellationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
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

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        missingId = "ivTip";
        break missingId;
      }

      id = R.id.layout_account_cancellation;
      RelativeLayout layoutAccountCancellation = rootView.findViewById(id);
      if (layoutAccountCancellation == null) {
        missingId = "layoutAccountCancellation";
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        missingId = "linearLayout2";
        break missingId;
      }

      id = R.id.tv_cancel_tip;
      TextView tvCancelTip = rootView.findViewById(id);
      if (tvCancelTip == null) {
        missingId = "tvCancelTip";
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        missingId = "tvGetVerifyCode";
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        missingId = "view11";
        break missingId;
      }

      id = R.id.view12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        missingId = "view12";
        break missingId;
      }

      // Every child has been found by this point. The cast still needs the root view passed in to
      // be a ConstraintLayout.
      return new ActivityAccountCancellationBinding((ConstraintLayout) rootView, commonToolbar,
          etPhone, etVerifyCode, ivTip, layoutAccountCancellation, linearLayout2, tvCancelTip,
          tvGetVerifyCode, view11, view12);
    }
    // The message is the fixed prefix followed by the recorded field name, for example "Missing
    // required view with ID: view12" when only that last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
