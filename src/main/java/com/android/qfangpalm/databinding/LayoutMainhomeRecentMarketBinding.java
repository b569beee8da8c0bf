/*
 * Wraps the recent-market card of the main home screen: a ConstraintLayout root with an icon
 * image, an arrow image, a nested ConstraintLayout container and four text views. inflate produces
 * the view tree, and bind looks up the seven children in a fixed order, failing on the first one
 * absent. The result holds each child in a public final field, so callers reach them without
 * repeating findViewById.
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

import com.android.qfangpalm.R;

public final class LayoutMainhomeRecentMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.imageView23. The error name used for it is "imageView23", not the field name.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView rightArrowImage;

  /**
   * A ConstraintLayout found inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout marketCondition;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView avgPriceText;

  @NonNull
  public final TextView dealCountText;

  @NonNull
  public final TextView dealCountDescText;

  private LayoutMainhomeRecentMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView rightArrowImage,
      @NonNull ConstraintLayout marketCondition, @NonNull TextView cityText,
      @NonNull TextView avgPriceText, @NonNull TextView dealCountText,
      @NonNull TextView dealCountDescText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.rightArrowImage = rightArrowImage;
    this.marketCondition = marketCondition;
    this.cityText = cityText;
    this.avgPriceText = avgPriceText;
    this.dealCountText = dealCountText;
    this.dealCountDescText = dealCountDescText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainhomeRecentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent. XML layout params on the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainhomeRecentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned binding always wraps the
    // layout's own root. When it is true, the view is appended to parent as its last child, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_mainhome_recent_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainhomeRecentMarketBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its camel-case name in missingId. A null result breaks straight to
    // the throw, so only the first missing view is reported even if several are absent. Example:
    // with both tv_city and tv_main_home_avg_price missing, the message ends with "tvCity".
    missingId: {
      missingId = "imageView23";
      // Each cast throws ClassCastException, not the missing-view exception, if a view with this
      // ID exists but is of another class.
      ImageView iconImage = (ImageView) rootView.findViewById(R.id.imageView23);
      if (iconImage == null) {
        break missingId;
      }

      missingId = "ivRightArrow";
      ImageView rightArrowImage = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
      if (rightArrowImage == null) {
        break missingId;
      }

      missingId = "marketCondition";
      ConstraintLayout marketCondition =
          (ConstraintLayout) rootView.findViewById(R.id.market_condition);
      if (marketCondition == null) {
        break missingId;
      }

      missingId = "tvCity";
      TextView cityText = (TextView) rootView.findViewById(R.id.tv_city);
      if (cityText == null) {
        break missingId;
      }

      missingId = "tvMainHomeAvgPrice";
      TextView avgPriceText = (TextView) rootView.findViewById(R.id.tv_main_home_avg_price);
      if (avgPriceText == null) {
        break missingId;
      }

      missingId = "tvMainHomeDealCount";
      TextView dealCountText = (TextView) rootView.findViewById(R.id.tv_main_home_deal_count);
      if (dealCountText == null) {
        break missingId;
      }

      missingId = "tvMainHomeDealCountDesc";
      TextView dealCountDescText =
          (TextView) rootView.findViewById(R.id.tv_main_home_deal_count_desc);
      if (dealCountDescText == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new LayoutMainhomeRecentMarketBinding((ConstraintLayout) rootView, iconImage,
          rightArrowImage, marketCondition, cityText, avgPriceText, dealCountText,
          dealCountDescText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
