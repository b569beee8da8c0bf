/*
 * Binds the qf_item_gallery_images layout: a FrameLayout root with an inner FrameLayout and two
 * image views. inflate builds the tree, and bind resolves the three children by ID, returning a
 * binding only when each is present.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfItemGalleryImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivImage;

  private QfItemGalleryImagesBinding(@NonNull FrameLayout root, @NonNull FrameLayout itemLayout,
      @NonNull ImageView ivCheck, @NonNull ImageView ivImage) {
    this.root = root;
    this.itemLayout = itemLayout;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QfItemGalleryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; a null parent with attachToParent true
    // throws at addView below.
    View root = inflater.inflate(R.layout.qf_item_gallery_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemGalleryImagesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The recorded name is itemlayout, matching the resource ID rather than the field
      // itemLayout, so a failure message reads itemlayout.
      missingId = "itemlayout";
      FrameLayout itemLayout = rootView.findViewById(R.id.itemlayout);
      if (itemLayout == null) {
        break missingId;
      }

      missingId = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.ivCheck);
      if (ivCheck == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; if itemlayout is the root's own ID, findViewById
      // returns the root, and itemLayout and getRoot() are then the same object.
      return new QfItemGalleryImagesBinding((FrameLayout) rootView, itemLayout, ivCheck, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
