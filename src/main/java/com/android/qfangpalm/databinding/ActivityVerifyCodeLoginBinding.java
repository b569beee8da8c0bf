/*
 * Holds direct references to the views of the activity_verify_code_login layout, so callers find
 * them once rather than on every use. Both inflate overloads build the layout and pass the new
 * tree to bind. Callers that already have a tree can call bind directly. bind finds six child
 * views by id, stops at the first one that is absent, and builds the binding from the rest.
 * getRoot returns the outer LinearLayout that the lookups searched under.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetVerifycode;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBottomLinew;

  private ActivityVerifyCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetVerifycode, @NonNull EditText etVerifyCode, @NonNull ImageView ivBack,
      @NonNull TextView tvErrorTip, @NonNull TextView tvTip, @NonNull View viewBottomLinew) {
    this.rootView = rootView;
    this.btnGetVerifycode = btnGetVerifycode;
    this.etVerifyCode = etVerifyCode;
    this.ivBack = ivBack;
    this.tvErrorTip = tvErrorTip;
    this.tvTip = tvTip;
    this.viewBottomLinew = viewBottomLinew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for root, and attaching is
    // left to the next step. That way this call returns root itself, not parent, and root is the
    // tree bind must search.
    View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step writes its name into missingId before it searches. A break out of this labeled
    // block therefore leaves the name of the first view not found, and control skips the return
    // and lands on the throw.
    missingId: {
      missingId = "btnGetVerifycode";
      Button btnGetVerifycode = rootView.findViewById(R.id.btn_get_verifycode);
      if (btnGetVerifycode == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvErrorTip";
      TextView tvErrorTip = rootView.findViewById(R.id.tv_error_tip);
      if (tvErrorTip == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingId = "viewBottomLinew";
      View viewBottomLinew = rootView.findViewById(R.id.view_bottom_linew);
      if (viewBottomLinew == null) {
        break missingId;
      }

      return new ActivityVerifyCodeLoginBinding((LinearLayout) rootView, btnGetVerifycode,
          etVerifyCode, ivBack, tvErrorTip, tvTip, viewBottomLinew);
    }
    // Reached only through a break. For example, if et_verify_code is absent, btnGetVerifycode has
    // already been found, the message ends with etVerifyCode, and the remaining four views are
    // never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
