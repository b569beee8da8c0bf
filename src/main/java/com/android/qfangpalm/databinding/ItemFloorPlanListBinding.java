/*
 * Binds the item_floor_plan_list layout, a ConstraintLayout root holding one ImageView and three
 * TextViews. The inflate methods create the view tree and hand it to bind, which looks up the four
 * children in a fixed order and builds the binding only when all are present. A missing child ends
 * binding with a NullPointerException naming it, so a caller never gets a binding with a null
 * field.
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

public final class ItemFloorPlanListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFloorplanPic;

  @NonNull
  public final TextView tvHouseStyle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleCount;

  private ItemFloorPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFloorplanPic, @NonNull TextView tvHouseStyle,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleCount) {
    this.rootView = rootView;
    this.ivFloorplanPic = ivFloorplanPic;
    this.tvHouseStyle = tvHouseStyle;
    this.tvPrice = tvPrice;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root layout parameters from it without adding it;
    // addView below does the adding when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_floor_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorPlanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first child view that is missing.
    int id;
    String missingName;
    // Lookups run in the order ivFloorplanPic, tvHouseStyle, tvPrice, tvSaleCount; if tv_price and
    // tv_sale_count are both absent, the first two succeed and the message names tvPrice only.
    missingId: {
      id = R.id.iv_floorplan_pic;
      missingName = "ivFloorplanPic";
      ImageView ivFloorplanPic = (ImageView) rootView.findViewById(id);
      if (ivFloorplanPic == null) {
        break missingId;
      }

      id = R.id.tv_house_style;
      missingName = "tvHouseStyle";
      TextView tvHouseStyle = (TextView) rootView.findViewById(id);
      if (tvHouseStyle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingName = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      missingName = "tvSaleCount";
      TextView tvSaleCount = (TextView) rootView.findViewById(id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ItemFloorPlanListBinding((ConstraintLayout) rootView, ivFloorplanPic, tvHouseStyle,
          tvPrice, tvSaleCount);
    }
    // Only a break reaches this line, so missingName is always the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
