/*
 * Binds layout_information_not_login: a RelativeLayout root with a Button, an ImageView and a
 * TextView, all required. inflate builds the tree and ends in bind, which looks the three up by id
 * in that order and throws NullPointerException naming the first one that is absent.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class LayoutInformationNotLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNotLogin;

  @NonNull
  public final ImageView ivNotLogin;

  @NonNull
  public final TextView tvTip;

  private LayoutInformationNotLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNotLogin, @NonNull ImageView ivNotLogin, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNotLogin = btnNotLogin;
    this.ivNotLogin = ivNotLogin;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no parent-built
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only shapes layout parameters. Attaching goes
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_information_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationNotLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "btnNotLogin";
      // Assigning to Button means that a view of another type under btn_not_login throws
      // ClassCastException instead of the missing-view error.
      Button btnNotLogin = rootView.findViewById(R.id.btn_not_login);
      if (btnNotLogin == null) {
        break missingId;
      }

      missingId = "ivNotLogin";
      ImageView ivNotLogin = rootView.findViewById(R.id.iv_not_login);
      if (ivNotLogin == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views.
      return new LayoutInformationNotLoginBinding((RelativeLayout) rootView, btnNotLogin,
          ivNotLogin, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
