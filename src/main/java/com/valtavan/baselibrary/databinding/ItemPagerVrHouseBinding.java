/*
 * Binds R.layout.item_pager_vr_house, a RelativeLayout root holding a GyroscopeImageView and a
 * Lottie LottieAnimationView. bind looks up the cover image first and the animation second, and
 * the first failure ends binding with a NullPointerException that names that view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.imageview.GyroscopeImageView;

public final class ItemPagerVrHouseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GyroscopeImageView coverImage;

  @NonNull
  public final LottieAnimationView vrAnimation;

  private ItemPagerVrHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull GyroscopeImageView coverImage, @NonNull LottieAnimationView vrAnimation) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.vrAnimation = vrAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerVrHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a root that will be added to a container later, since no parent is given and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerVrHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here and addView below keeps the returned view as the RelativeLayout root;
    // inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.item_pager_vr_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerVrHouseBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivHouseCoverBg";
      // The assignment casts the found view to GyroscopeImageView, so a view of another class with
      // this id throws ClassCastException instead of failing the null check.
      GyroscopeImageView coverImage = rootView.findViewById(R.id.iv_house_cover_bg);
      if (coverImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView vrAnimation = rootView.findViewById(R.id.iv_vr);
      if (vrAnimation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemPagerVrHouseBinding((RelativeLayout) rootView, coverImage, vrAnimation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
