/*
 * Wraps the item_newhosue_home_collect_button layout, a ConstraintLayout root with one TextView,
 * in a holder whose fields are fixed when it is built. The inflate overloads create the view tree
 * and delegate to bind, which finds the single child or throws.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhosueHomeCollectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvButton;

  private ItemNewhosueHomeCollectButtonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvButton) {
    this.rootLayout = rootLayout;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhosueHomeCollectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhosueHomeCollectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the root is added at most once, by the explicit
    // addView. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_newhosue_home_collect_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhosueHomeCollectButtonBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Only one view is checked, so the exception can only ever name tvButton.
      missingId = "tvButton";
      TextView tvButton = rootView.findViewById(R.id.tv_button);
      if (tvButton == null) {
        break missingId;
      }

      return new ItemNewhosueHomeCollectButtonBinding((ConstraintLayout) rootView, tvButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
