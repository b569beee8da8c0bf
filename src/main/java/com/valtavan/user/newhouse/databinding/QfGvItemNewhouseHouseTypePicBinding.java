/*
 * Gives typed access to nine children of a RelativeLayout-rooted layout: a RelativeLayout, an
 * ImageView, a LottieAnimationView and six TextViews. Callers get an instance from either inflate
 * overload, which inflates, optionally attaches and then calls bind. They can also pass an
 * existing root view to bind directly. Construction is all-or-nothing: bind either finds every
 * child or throws before any instance exists.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user.newhouse.R;

public final class QfGvItemNewhouseHouseTypePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemlayout;

  @NonNull
  public final ImageView ivImage;

  /**
   * Declared as LottieAnimationView, so bind needs the iv_vr view to be that class or a subclass.
   * The assignment from the generic findViewById compiles, and a view of another class fails with
   * ClassCastException at that line.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final TextView tvBuildingArea;

  @NonNull
  public final TextView tvHouseUse;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVrCall;

  private QfGvItemNewhouseHouseTypePicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemlayout, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView ivVr, @NonNull TextView tvBuildingArea,
      @NonNull TextView tvHouseUse, @NonNull TextView tvPrice, @NonNull TextView tvSaleStatus,
      @NonNull TextView tvType, @NonNull TextView tvVrCall) {
    this.rootView = rootView;
    this.itemlayout = itemlayout;
    this.ivImage = ivImage;
    this.ivVr = ivVr;
    this.tvBuildingArea = tvBuildingArea;
    this.tvHouseUse = tvHouseUse;
    this.tvPrice = tvPrice;
    this.tvSaleStatus = tvSaleStatus;
    this.tvType = tvType;
    this.tvVrCall = tvVrCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfGvItemNewhouseHouseTypePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent for layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfGvItemNewhouseHouseTypePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_gv_item_newhouse_house_type_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfGvItemNewhouseHouseTypePicBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported when that view is missing.
    String missingId;
    missingId: {
      missingId = "itemlayout";
      // Both itemlayout and the root are RelativeLayouts. itemlayout is found by the itemlayout id
      // and is the root itself only if the root carries that id.
      RelativeLayout itemlayout = rootView.findViewById(R.id.itemlayout);
      if (itemlayout == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      missingId = "tvBuildingArea";
      TextView tvBuildingArea = rootView.findViewById(R.id.tv_building_area);
      if (tvBuildingArea == null) {
        break missingId;
      }

      missingId = "tvHouseUse";
      TextView tvHouseUse = rootView.findViewById(R.id.tv_house_use);
      if (tvHouseUse == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSaleStatus";
      TextView tvSaleStatus = rootView.findViewById(R.id.tv_sale_status);
      if (tvSaleStatus == null) {
        break missingId;
      }

      missingId = "tvType";
      // The missing-view message reports field names. Here tvType matches its id tvType exactly,
      // unlike tvBuildingArea, whose id is tv_building_area.
      TextView tvType = rootView.findViewById(R.id.tvType);
      if (tvType == null) {
        break missingId;
      }

      missingId = "tvVrCall";
      TextView tvVrCall = rootView.findViewById(R.id.tv_vr_call);
      if (tvVrCall == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null. The root cast then throws
      // ClassCastException if rootView is not a RelativeLayout.
      return new QfGvItemNewhouseHouseTypePicBinding((RelativeLayout) rootView, itemlayout, ivImage,
          ivVr, tvBuildingArea, tvHouseUse, tvPrice, tvSaleStatus, tvType, tvVrCall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
