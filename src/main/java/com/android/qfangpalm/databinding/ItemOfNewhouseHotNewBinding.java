/*
 * Binds the item_of_newhouse_hot_new layout, which has a ConstraintLayout root, to typed fields
 * for its six child views. inflate inflates the layout and passes the root to bind, and bind looks
 * up each child in order, throws at the first missing one, and otherwise builds the instance.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;

public final class ItemOfNewhouseHotNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewhouseHotNew;

  /**
   * ivVr is a LottieAnimationView, not an ImageView, so Lottie calls such as playAnimation are
   * available on it directly.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ItemOfNewhouseHotNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewhouseHotNew, @NonNull LottieAnimationView ivVr,
      @NonNull TextView tvFeature, @NonNull TextView tvLocation, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivNewhouseHotNew = ivNewhouseHotNew;
    this.ivVr = ivVr;
    this.tvFeature = tvFeature;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewhouseHotNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached, and its layout_ attributes from XML are dropped
    // because the inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewhouseHotNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root that bind needs; parent, if
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_of_newhouse_hot_new, parent, false);
    // attachToParent true calls addView on parent, so a parent must then be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewhouseHotNewBinding bind(@NonNull View rootView) {
    // name holds the binding name of the view looked up last, for the error message
    String name;
    // A null lookup breaks out with name set to that view, for example ivVr if iv_vr is absent,
    // and skips every later lookup.
    missingId: {
      name = "ivNewhouseHotNew";
      ImageView ivNewhouseHotNew = rootView.findViewById(R.id.iv_newhouse_hot_new);
      if (ivNewhouseHotNew == null) {
        break missingId;
      }

      name = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      name = "tvFeature";
      TextView tvFeature = rootView.findViewById(R.id.tv_feature);
      if (tvFeature == null) {
        break missingId;
      }

      name = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      name = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOfNewhouseHotNewBinding((ConstraintLayout) rootView, ivNewhouseHotNew, ivVr,
          tvFeature, tvLocation, tvPrice, tvTitle);
    }
    // Reached only by a break from the block above; the message names the field, not the
    // snake-case resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
