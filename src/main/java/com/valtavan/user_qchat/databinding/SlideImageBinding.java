/*
 * Holds typed references into the slide_image layout, a RelativeLayout root containing a
 * ProgressBar and an ImageView. Both inflate overloads build the view tree and hand it to bind,
 * which looks each child up by ID and throws a NullPointerException naming the first one not
 * found.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class SlideImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar footLoading;

  @NonNull
  public final ImageView imagePhoto;

  private SlideImageBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar footLoading,
      @NonNull ImageView imagePhoto) {
    this.rootView = rootView;
    this.footLoading = footLoading;
    this.imagePhoto = imagePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent still supplies layout params; the view is
    // added explicitly below only when asked.
    View root = inflater.inflate(R.layout.slide_image, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideImageBinding bind(@NonNull View rootView) {
    String missingId;
    // Each name is recorded before its lookup, so a null result breaks out with that name set;
    // only a complete set of views reaches the constructor.
    missingId: {
      missingId = "footLoading";
      ProgressBar footLoading = rootView.findViewById(R.id.footLoading);
      if (footLoading == null) {
        break missingId;
      }

      missingId = "imagePhoto";
      ImageView imagePhoto = rootView.findViewById(R.id.image_photo);
      if (imagePhoto == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout; any other type throws ClassCastException.
      return new SlideImageBinding((RelativeLayout) rootView, footLoading, imagePhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
