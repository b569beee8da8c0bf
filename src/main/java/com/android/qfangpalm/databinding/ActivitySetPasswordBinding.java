/*
 * Binds the activity_set_password layout, a LinearLayout with a CommonToolBar, a ClearEditText and
 * a Button, to typed fields. inflate builds the tree and passes it to bind, which looks up the
 * three children by ID and either returns a binding holding them or throws naming the first one
 * missing.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.edittext.ClearEditText;

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button btnSetPassword;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ClearEditText etPassword;

  private ActivitySetPasswordBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button btnSetPassword, @NonNull CommonToolBar commonToolbar,
      @NonNull ClearEditText etPassword) {
    this.rootLayout = rootLayout;
    this.btnSetPassword = btnSetPassword;
    this.commonToolbar = commonToolbar;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent lets bind cast it; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Name of the view that is being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The button is checked first, so a layout missing all three views reports "btnSetPassword".
      missingId = "btnSetPassword";
      Button btnSetPassword = rootView.findViewById(R.id.btn_set_password);
      if (btnSetPassword == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "etPassword";
      ClearEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      // Reached only when all three views are found; a non-LinearLayout root throws
      // ClassCastException here.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, btnSetPassword, commonToolbar,
          etPassword);
    }
    // missingId here is one of the three names set above, for example "etPassword" when
    // et_password is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
