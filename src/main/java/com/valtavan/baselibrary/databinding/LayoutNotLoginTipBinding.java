/*
 * Binds the layout_not_login_tip layout to typed public fields: a LinearLayout root holding
 * btnLogin, ivNotLogin, tvNotLoginDescription and tvNotLoginTitle. inflate creates the root from
 * the layout resource, optionally adds it to a parent, then delegates to bind. bind may also be
 * called directly on a root obtained elsewhere. It resolves the four children in field order and
 * throws a NullPointerException naming the first one not found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutNotLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers read it directly, for example to set a click listener, but cannot
   * replace the reference after bind has set it.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivNotLogin;

  @NonNull
  public final TextView tvNotLoginDescription;

  @NonNull
  public final TextView tvNotLoginTitle;

  private LayoutNotLoginTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView ivNotLogin, @NonNull TextView tvNotLoginDescription,
      @NonNull TextView tvNotLoginTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivNotLogin = ivNotLogin;
    this.tvNotLoginDescription = tvNotLoginDescription;
    this.tvNotLoginTitle = tvNotLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_not_login_tip, parent, false);
    // The root is added here, after inflation, rather than by the inflater, so the value passed to
    // bind is always the inflated root. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoginTipBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.btn_login;
      missingId = "btnLogin";
      // The lookup finds the id anywhere under rootView, including rootView itself, so how deeply
      // the button is nested in the layout does not matter.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_not_login;
      missingId = "ivNotLogin";
      ImageView ivNotLogin = rootView.findViewById(id);
      if (ivNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_not_login_description;
      missingId = "tvNotLoginDescription";
      TextView tvNotLoginDescription = rootView.findViewById(id);
      if (tvNotLoginDescription == null) {
        break missingId;
      }

      id = R.id.tv_not_login_title;
      missingId = "tvNotLoginTitle";
      TextView tvNotLoginTitle = rootView.findViewById(id);
      if (tvNotLoginTitle == null) {
        break missingId;
      }

      return new LayoutNotLoginTipBinding((LinearLayout) rootView, btnLogin, ivNotLogin,
          tvNotLoginDescription, tvNotLoginTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
