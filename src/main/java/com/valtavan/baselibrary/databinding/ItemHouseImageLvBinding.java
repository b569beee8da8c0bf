/*
 * Binds the item_house_image_lv layout, whose RelativeLayout root must contain an ImageView with
 * ID ivImage and a LottieAnimationView with ID iv_vr. The IDs and types match
 * ItemHouseImageGvBinding; only the inflated resource differs. Callers inflate through either
 * inflate overload, both of which end in bind, or call bind directly on an existing view of this
 * layout.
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

public final class ItemHouseImageLvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView ivVr;

  private ItemHouseImageLvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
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
  public static ItemHouseImageLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then calls parent.addView itself, so the method returns
   * the layout root rather than the parent. A null parent with attachToParent true throws
   * NullPointerException.
   */
  @NonNull
  public static ItemHouseImageLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_image_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseImageLvBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // If ivImage resolves but iv_vr does not, control breaks out with missingId equal to "ivVr",
    // and the exception below reports that name.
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

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ItemHouseImageLvBinding((RelativeLayout) rootView, ivImage, ivVr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
