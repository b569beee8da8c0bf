/*
 * Binds the RelativeLayout root of the gridview_picture_code layout and its two image views.
 * inflate inflates the layout and passes its root to bind, which returns a binding only when both
 * views are found and otherwise throws a NullPointerException naming the missing one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class GridviewPictureCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ImageView ivSelected;

  private GridviewPictureCodeBinding(@NonNull RelativeLayout root, @NonNull ImageView ivImageCode,
      @NonNull ImageView ivSelected) {
    this.root = root;
    this.ivImageCode = ivImageCode;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GridviewPictureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewPictureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned for bind; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.gridview_picture_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewPictureCodeBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view looked up last, reported if it is absent
    String missingId;
    missingId: {
      missingId = "ivImageCode";
      // The error names the field, not the id: without iv_imageCode the message ends in
      // ivImageCode and ivSelected is not looked up.
      ImageView ivImageCode = rootView.findViewById(R.id.iv_imageCode);
      if (ivImageCode == null) {
        break missingId;
      }

      missingId = "ivSelected";
      ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
      if (ivSelected == null) {
        break missingId;
      }

      return new GridviewPictureCodeBinding((RelativeLayout) rootView, ivImageCode, ivSelected);
    }
    // Reached only through a break, so missingId names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
