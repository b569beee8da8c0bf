/*
 * Binds the item_gv_detail_model_facility layout, whose ConstraintLayout root contains an
 * ImageView with ID iv_facility and a TextView with ID tv_facility_name. Either inflate method
 * inflates that layout without attaching it and passes the root to bind. bind resolves both IDs
 * and constructs the binding, or throws NullPointerException naming the first absent view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemGvDetailModelFacilityBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFacility;

  @NonNull
  public final TextView tvFacilityName;

  private ItemGvDetailModelFacilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFacility, @NonNull TextView tvFacilityName) {
    this.rootView = rootView;
    this.ivFacility = ivFacility;
    this.tvFacilityName = tvFacilityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGvDetailModelFacilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, and parent only supplies LayoutParams for
   * the root. The root is then added to parent by hand when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static ItemGvDetailModelFacilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gv_detail_model_facility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGvDetailModelFacilityBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // Lookups run in declaration order. A missing iv_facility stops the block before
    // tv_facility_name is searched, and the message then names "ivFacility".
    missingId: {
      missingId = "ivFacility";
      ImageView ivFacility = (ImageView) rootView.findViewById(R.id.iv_facility);
      if (ivFacility == null) {
        break missingId;
      }

      missingId = "tvFacilityName";
      TextView tvFacilityName = (TextView) rootView.findViewById(R.id.tv_facility_name);
      if (tvFacilityName == null) {
        break missingId;
      }

      return new ItemGvDetailModelFacilityBinding((ConstraintLayout) rootView, ivFacility,
          tvFacilityName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
