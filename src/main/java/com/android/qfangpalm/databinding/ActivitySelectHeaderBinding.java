/*
 * Binds the activity_select_header layout, a LinearLayout holding a CommonToolBar and a
 * TouchImageView, to typed fields. inflate builds the tree and delegates to bind, which looks up
 * both children by ID and either returns a binding holding them or throws naming the first one
 * absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.imageview.TouchImageView;

public final class ActivitySelectHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final TouchImageView ivPersonalHeader;

  private ActivitySelectHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull CommonToolBar commonToolbar, @NonNull TouchImageView ivPersonalHeader) {
    this.rootLayout = rootLayout;
    this.commonToolbar = commonToolbar;
    this.ivPersonalHeader = ivPersonalHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout's own root so bind
    // can cast it; attachment happens only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHeaderBinding bind(@NonNull View rootView) {
    // Name of the view that is being looked up, reported if it is missing.
    String missingId;
    // Checks run toolbar first, so a layout missing both views reports "commonToolbar".
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "ivPersonalHeader";
      TouchImageView ivPersonalHeader = rootView.findViewById(R.id.iv_personal_header);
      if (ivPersonalHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here
      // rather than a NullPointerException.
      return new ActivitySelectHeaderBinding((LinearLayout) rootView, commonToolbar,
          ivPersonalHeader);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
