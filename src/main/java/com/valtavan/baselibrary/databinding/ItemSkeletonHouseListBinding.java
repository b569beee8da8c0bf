/*
 * Gives typed access to the four placeholder views of the item_skeleton_house_list layout. inflate
 * builds the tree and hands its root to bind. bind finds each child by ID in a fixed order and
 * wraps them with the ConstraintLayout root, or throws for the first one it cannot find. All four
 * children are held as plain View, so callers can use only View methods on them without casting.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemSkeletonHouseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgHouse;

  @NonNull
  public final View tvHouseType;

  @NonNull
  public final View tvLebel;

  @NonNull
  public final View tvTitle;

  private ItemSkeletonHouseListBinding(@NonNull ConstraintLayout rootView, @NonNull View imgHouse,
      @NonNull View tvHouseType, @NonNull View tvLebel, @NonNull View tvTitle) {
    this.rootView = rootView;
    this.imgHouse = imgHouse;
    this.tvHouseType = tvHouseType;
    this.tvLebel = tvLebel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkeletonHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkeletonHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skeleton_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkeletonHouseListBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in declaration order, and each sets missingId first, so when several IDs are
    // absent the message names the earliest. For example, if both tv_lebel and tv_title are
    // missing, it reports tvLebel.
    missingId: {
      missingId = "imgHouse";
      View imgHouse = rootView.findViewById(R.id.img_house);
      if (imgHouse == null) {
        break missingId;
      }

      missingId = "tvHouseType";
      View tvHouseType = rootView.findViewById(R.id.tv_house_type);
      if (tvHouseType == null) {
        break missingId;
      }

      missingId = "tvLebel";
      View tvLebel = rootView.findViewById(R.id.tv_lebel);
      if (tvLebel == null) {
        break missingId;
      }

      missingId = "tvTitle";
      View tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSkeletonHouseListBinding((ConstraintLayout) rootView, imgHouse, tvHouseType,
          tvLebel, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
