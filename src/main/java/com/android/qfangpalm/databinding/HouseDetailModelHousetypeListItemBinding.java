/*
 * Holds typed references to the house_detail_model_housetype_list_item layout: a ConstraintLayout
 * root containing a nested ConstraintLayout, an ImageView and three TextViews. Instances come only
 * from bind, reached directly or through inflate, and bind checks all five children before
 * constructing. After that the public final fields hold the same view objects for the binding's
 * lifetime, and getRoot returns the outer ConstraintLayout.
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

public final class HouseDetailModelHousetypeListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaDirection;

  @NonNull
  public final TextView houseType;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout shadowLayout;

  private HouseDetailModelHousetypeListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaDirection, @NonNull TextView houseType, @NonNull ImageView indexImage,
      @NonNull TextView price, @NonNull ConstraintLayout shadowLayout) {
    this.rootView = rootView;
    this.areaDirection = areaDirection;
    this.houseType = houseType;
    this.indexImage = indexImage;
    this.price = price;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailModelHousetypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailModelHousetypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the item root itself instead of the parent.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.house_detail_model_housetype_list_item, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailModelHousetypeListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // The lookups run in the order gardenShadowlayout, ivIndex, tvAreaDirection, tvHouseType,
    // tvPrice, and the first null one ends the block. missingId still holds that lookup's name
    // when the exception is built. For example, a layout lacking iv_index and tv_price reports
    // only ivIndex.
    missing: {
      missingId = "gardenShadowlayout";
      // The inner ConstraintLayout is stored as shadowLayout and is a different object from the
      // root returned by getRoot.
      ConstraintLayout shadowLayout = (ConstraintLayout) rootView.findViewById(R.id.garden_shadowlayout);
      if (shadowLayout == null) {
        break missing;
      }

      missingId = "ivIndex";
      ImageView indexImage = (ImageView) rootView.findViewById(R.id.iv_index);
      if (indexImage == null) {
        break missing;
      }

      missingId = "tvAreaDirection";
      TextView areaDirection = (TextView) rootView.findViewById(R.id.tv_area_direction);
      if (areaDirection == null) {
        break missing;
      }

      missingId = "tvHouseType";
      TextView houseType = (TextView) rootView.findViewById(R.id.tv_house_type);
      if (houseType == null) {
        break missing;
      }

      missingId = "tvPrice";
      TextView price = (TextView) rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missing;
      }

      // The root cast to ConstraintLayout happens only after every child lookup succeeds.
      return new HouseDetailModelHousetypeListItemBinding((ConstraintLayout) rootView, areaDirection,
          houseType, indexImage, price, shadowLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
