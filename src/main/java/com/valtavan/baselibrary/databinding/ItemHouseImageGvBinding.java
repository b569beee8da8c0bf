/*
 * Binds the item_house_image_gv layout: a RelativeLayout root with an ImageView found by ID
 * ivImage and a LottieAnimationView found by ID iv_vr. It looks up the same IDs, with the same
 * types, as ItemHouseImageLvBinding, but inflates a different layout resource. inflate hands the
 * inflated root to bind, which checks both views in order before building the instance.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;

public final class ItemHouseImageGvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Lottie's animation view. bind casts the iv_vr view to it, so a layout declaring another type
   * there fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  private ItemHouseImageGvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView ivVr) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVr = ivVr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImageGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the caller must supply a non-null parent, because the root is
   * added with parent.addView after being inflated unattached.
   */
  @NonNull
  public static ItemHouseImageGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_image_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImageGvBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // missingId records the field name about to be looked up, so a failed check reports "ivImage"
    // or "ivVr" rather than the resource ID.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = (LottieAnimationView) rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a RelativeLayout at the
      // top of the layout.
      return new ItemHouseImageGvBinding((RelativeLayout) rootView, ivImage, ivVr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
