/*
 * Inflates or wraps the account-cancel-tip layout and keeps typed references to its logout button
 * and toolbar, with a LinearLayout as the root. Both inflate overloads end in bind. bind looks up
 * each child by resource id and then either builds the holder or throws an exception that names
 * the first view it could not find.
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

public final class ActivityAccountCancelTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final CommonToolBar commonToolbar;

  private ActivityAccountCancelTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogout, @NonNull CommonToolBar commonToolbar) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.commonToolbar = commonToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout size attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because then it would return the parent rather than
    // the new root; the parent only supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_account_cancel_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelTipBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its name set for the error message.
    @SuppressWarnings("nullness")
    String missingId;
    int id;
    missingId:
    {
      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        missingId = "btnLogout";
        break missingId;
      }

      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails with
      // ClassCastException, but only after both children have been found.
      return new ActivityAccountCancelTipBinding((LinearLayout) rootView, btnLogout,
          commonToolbar);
    }
    // This line is reached only by a break, and every break sets missingId first. For example, if
    // btn_logout is absent, the message ends in "btnLogout" and the toolbar is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
