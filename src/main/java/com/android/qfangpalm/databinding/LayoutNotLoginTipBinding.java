/*
 * Wraps a layout with a button, an image and two text views under a LinearLayout root. inflate
 * produces the tree, and bind checks the four children in order. The returned object exposes them
 * as public final fields, and construction only happens when every lookup succeeded.
 */
package com.android.qfangpalm.databinding;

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

import com.android.qfangpalm.R;

public final class LayoutNotLoginTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView notLoginIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private LayoutNotLoginTipBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull ImageView notLoginIcon, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.notLoginIcon = notLoginIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotLoginTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotLoginTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the optional attach is a plain addView afterwards. That
    // keeps the inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.layout_not_login_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotLoginTipBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress. A break jumps to the throw, so the exception reports
    // the first absent view. Example: with btn_login found but iv_not_login missing, the message
    // ends with "ivNotLogin".
    missingId: {
      missingId = "btnLogin";
      // Cast to Button: a view with btn_login that is not a Button throws ClassCastException
      // rather than the missing-view exception.
      Button loginButton = (Button) rootView.findViewById(R.id.btn_login);
      if (loginButton == null) {
        break missingId;
      }

      missingId = "ivNotLogin";
      ImageView notLoginIcon = (ImageView) rootView.findViewById(R.id.iv_not_login);
      if (notLoginIcon == null) {
        break missingId;
      }

      missingId = "tvNotLoginDescription";
      TextView descriptionText = (TextView) rootView.findViewById(R.id.tv_not_login_description);
      if (descriptionText == null) {
        break missingId;
      }

      missingId = "tvNotLoginTitle";
      TextView titleText = (TextView) rootView.findViewById(R.id.tv_not_login_title);
      if (titleText == null) {
        break missingId;
      }

      // All four views were found. The root cast requires a LinearLayout root element.
      return new LayoutNotLoginTipBinding((LinearLayout) rootView, loginButton, notLoginIcon,
          descriptionText, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
