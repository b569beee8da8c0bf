/*
 * Binds the item_newhouse_detail_layout_list layout, a ConstraintLayout root holding an ImageView
 * and a LottieAnimationView, to two fixed fields. Inflation passes the new tree to bind, which
 * checks both children in order. The holder is built only when both are present.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user.newhouse.R;

public final class ItemNewhouseDetailLayoutListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivLayoutPic;

  @NonNull
  public final LottieAnimationView ivVr;

  private ItemNewhouseDetailLayoutListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivLayoutPic, @NonNull LottieAnimationView ivVr) {
    this.rootLayout = rootLayout;
    this.ivLayoutPic = ivLayoutPic;
    this.ivVr = ivVr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhouseDetailLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseDetailLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the view. When
    // attachToParent is true, the addView below attaches it once and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_newhouse_detail_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseDetailLayoutListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // ivLayoutPic is checked before ivVr. A layout missing both therefore reports "Missing
      // required view with ID: ivLayoutPic", and iv_vr is never looked up.
      missingId = "ivLayoutPic";
      ImageView ivLayoutPic = rootView.findViewById(R.id.iv_layout_pic);
      if (ivLayoutPic == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      return new ItemNewhouseDetailLayoutListBinding((ConstraintLayout) rootView, ivLayoutPic,
          ivVr);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
