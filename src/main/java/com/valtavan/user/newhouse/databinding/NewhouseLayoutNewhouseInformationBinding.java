/*
 * Holds typed references to an ImageView, a LinearLayout and a ViewFlipper found inside a
 * LinearLayout root. The no-parent inflate delegates with a null parent and no attaching. The
 * three-argument inflate inflates, optionally adds the root to parent itself, then hands off to
 * bind. bind finds the children in a fixed order and builds the instance only when all three
 * exist.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class NewhouseLayoutNewhouseInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ViewFlipper viewFlipper;

  private NewhouseLayoutNewhouseInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llTitle,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTitle = llTitle;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseLayoutNewhouseInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseLayoutNewhouseInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_layout_newhouse_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseLayoutNewhouseInformationBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      // Lookups run ivArrow, llTitle, viewFlipper. If several are absent, only the first in this
      // order is reported: for example, missing llTitle and viewFlipper yields "llTitle".
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingId = "viewFlipper";
      ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
      if (viewFlipper == null) {
        break missingId;
      }

      // Casting throws ClassCastException when rootView is not a LinearLayout, and only after all
      // three lookups have passed.
      return new NewhouseLayoutNewhouseInformationBinding((LinearLayout) rootView, ivArrow, llTitle,
          viewFlipper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
