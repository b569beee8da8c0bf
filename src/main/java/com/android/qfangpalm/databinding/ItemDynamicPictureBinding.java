/*
 * Binds the item_dynamic_picture layout to its single ImageView, with a ConstraintLayout as the
 * root that getRoot returns. Both inflate overloads inflate the layout and pass its root to bind.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemDynamicPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  private ItemDynamicPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is then added with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_dynamic_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "ivPicture";
      // A view with this id that is not an ImageView makes the cast throw ClassCastException
      // before the null check is reached.
      ImageView ivPicture = (ImageView) rootView.findViewById(R.id.iv_picture);
      if (ivPicture == null) {
        break missingId;
      }

      return new ItemDynamicPictureBinding((ConstraintLayout) rootView, ivPicture);
    }
    // Reached only when iv_picture is absent, so the message always names ivPicture.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
