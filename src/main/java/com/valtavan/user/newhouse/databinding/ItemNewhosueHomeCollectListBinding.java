/*
 * Gives typed access to nine children of the item_newhosue_home_collect_list layout under a
 * ConstraintLayout root: an ImageView, a LottieAnimationView, a LinearLayout and six TextViews.
 * Inflation always goes through bind. bind resolves the children in a fixed order and either
 * returns a holder with every field non-null or throws an exception naming the first view it could
 * not find.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user.newhouse.R;

public final class ItemNewhosueHomeCollectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * Because this field is typed as a LottieAnimationView, the element with ID iv_vr must be that
   * class or a subclass. Otherwise the assignment in bind fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final TextView tvFavorableLabel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSnappedUp;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTitle;

  private ItemNewhosueHomeCollectListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivImage, @NonNull LottieAnimationView ivVr,
      @NonNull LinearLayout llBackground, @NonNull TextView tvFavorableLabel,
      @NonNull TextView tvPrice, @NonNull TextView tvRegion, @NonNull TextView tvSnappedUp,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
    this.ivVr = ivVr;
    this.llBackground = llBackground;
    this.tvFavorableLabel = tvFavorableLabel;
    this.tvPrice = tvPrice;
    this.tvRegion = tvRegion;
    this.tvSnappedUp = tvSnappedUp;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhosueHomeCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhosueHomeCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only supplies layout
    // params. A true flag then adds the root once through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_newhosue_home_collect_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhosueHomeCollectListBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order and stop at the first null, so only one missing view is ever
    // reported. For example, if both tv_price and tv_time_end are absent, the message names
    // tvPrice and the later IDs are never checked.
    missingId: {
      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      missingId = "llBackground";
      LinearLayout llBackground = rootView.findViewById(R.id.ll_background);
      if (llBackground == null) {
        break missingId;
      }

      missingId = "tvFavorableLabel";
      TextView tvFavorableLabel = rootView.findViewById(R.id.tv_favorable_label);
      if (tvFavorableLabel == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRegion";
      TextView tvRegion = rootView.findViewById(R.id.tv_region);
      if (tvRegion == null) {
        break missingId;
      }

      missingId = "tvSnappedUp";
      TextView tvSnappedUp = rootView.findViewById(R.id.tv_snapped_up);
      if (tvSnappedUp == null) {
        break missingId;
      }

      missingId = "tvTimeEnd";
      TextView tvTimeEnd = rootView.findViewById(R.id.tv_time_end);
      if (tvTimeEnd == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. This call is reached only
      // after all nine lookups have returned non-null views.
      return new ItemNewhosueHomeCollectListBinding((ConstraintLayout) rootView, ivImage, ivVr,
          llBackground, tvFavorableLabel, tvPrice, tvRegion, tvSnappedUp, tvTimeEnd, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
