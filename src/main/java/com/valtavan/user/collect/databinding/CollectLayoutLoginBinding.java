/*
 * Keeps the log-in button of the collect page's sign-in prompt. The page's binding binds it from
 * the included view with id layout_login, and it can also be inflated by itself. bind throws a
 * NullPointerException naming "btnLogin" when the button cannot be found under the root.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for the log-in prompt of the collect tabs (collect_layout_login).
 */
public final class CollectLayoutLoginBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  private CollectLayoutLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root for bind, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.collect_layout_login, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutLoginBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_login;
      missingName = "btnLogin";
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // Built only after btn_login has been found.
      return new CollectLayoutLoginBinding((LinearLayout) rootView, btnLogin);
    }
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
