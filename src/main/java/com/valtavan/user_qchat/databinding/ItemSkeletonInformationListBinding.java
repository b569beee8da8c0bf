/*
 * Binds the item_skeleton_information_list layout: inflate builds it from the resource and bind
 * finds three required children under a ConstraintLayout root. The children are typed only as
 * View, so any widget type under those ids is accepted without a class cast.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemSkeletonInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgHouse;

  @NonNull
  public final View tvHouseType;

  @NonNull
  public final View tvTitle;

  private ItemSkeletonInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View imgHouse, @NonNull View tvHouseType, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.imgHouse = imgHouse;
    this.tvHouseType = tvHouseType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here and attaching happens below; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_skeleton_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonInformationListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "imgHouse";
      // Lookups run in field order, so when several ids are absent the error names the first one:
      // img_house before tv_house_type before tv_title.
      View imgHouse = rootView.findViewById(R.id.img_house);
      if (imgHouse == null) {
        break missingId;
      }

      missingId = "tvHouseType";
      View tvHouseType = rootView.findViewById(R.id.tv_house_type);
      if (tvHouseType == null) {
        break missingId;
      }

      missingId = "tvTitle";
      View tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemSkeletonInformationListBinding((ConstraintLayout) rootView, imgHouse,
          tvHouseType, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
