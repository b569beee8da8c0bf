/*
 * Binds the views of the layout_of_office_garden_item_view layout to typed, non-null fields so
 * callers can fill them directly. Inflating always ends in bind, which resolves each required ID
 * in turn and throws on the first one it cannot find. Only a fully resolved set reaches the
 * private constructor, and getRoot returns the top-level ConstraintLayout of that tree.
 */
package com.valtavan.baselibrary.databinding;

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

import com.valtavan.baselibrary.R;

public final class LayoutOfOfficeGardenItemViewBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts its argument to ConstraintLayout, so a root
   * of any other type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Holds the binding of the included remark layout, not the view itself, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMetroInformation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvRentAndSaleCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * A plain View type, so the lookup accepts any view class under view_dividerline, unlike the
   * typed fields.
   */
  @NonNull
  public final View viewDividerline;

  /**
   * Only bind calls this, after each view has been found, so every field is non-null once
   * construction ends.
   */
  private LayoutOfOfficeGardenItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull LinearLayout llLabels, @NonNull TextView tvAddress,
      @NonNull TextView tvMetroInformation, @NonNull TextView tvPrice,
      @NonNull TextView tvRemarkEdit, @NonNull TextView tvRentAndSaleCount,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.llLabels = llLabels;
    this.tvAddress = tvAddress;
    this.tvMetroInformation = tvMetroInformation;
    this.tvPrice = tvPrice;
    this.tvRemarkEdit = tvRemarkEdit;
    this.tvRentAndSaleCount = tvRentAndSaleCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching. The root then
   * gets no layout params from a parent, and the caller must attach it later.
   */
  @NonNull
  public static LayoutOfOfficeGardenItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since parent.addView runs in that
   * case.
   */
  @NonNull
  public static LayoutOfOfficeGardenItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the inflater still returns the
    // layout root and uses parent only for its layout params. Adding the root is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.layout_of_office_garden_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the required views in a fixed order and builds the binding only when none is missing.
   * The first missing view ends the search; for example, an absent tv_address yields "Missing
   * required view with ID: tvAddress", whatever comes after it.
   */
  @NonNull
  public static LayoutOfOfficeGardenItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Breaking out of this labeled block skips the return, so control reaches the throw carrying
    // the name of the lookup that failed.
    missingId: {
      missingId = "clItemRoot";
      // The lookup also matches rootView itself. The assignment casts the result, so a view of the
      // wrong class under this ID throws a ClassCastException.
      ConstraintLayout clItemRoot = rootView.findViewById(R.id.cl_item_root);
      if (clItemRoot == null) {
        break missingId;
      }

      missingId = "constraintLayout3";
      ConstraintLayout constraintLayout3 = rootView.findViewById(R.id.constraintLayout3);
      if (constraintLayout3 == null) {
        break missingId;
      }

      missingId = "includeRemark";
      View includeRemark = rootView.findViewById(R.id.include_remark);
      if (includeRemark == null) {
        break missingId;
      }
      // The nested binding is created only after include_remark was found.
      LayoutCollectItemRemarkBinding binding_IncludeRemark = LayoutCollectItemRemarkBinding.bind(includeRemark);

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "llLabels";
      LinearLayout llLabels = rootView.findViewById(R.id.ll_labels);
      if (llLabels == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvMetroInformation";
      TextView tvMetroInformation = rootView.findViewById(R.id.tv_metro_information);
      if (tvMetroInformation == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemarkEdit";
      TextView tvRemarkEdit = rootView.findViewById(R.id.tv_remark_edit);
      if (tvRemarkEdit == null) {
        break missingId;
      }

      missingId = "tvRentAndSaleCount";
      TextView tvRentAndSaleCount = rootView.findViewById(R.id.tv_rent_and_sale_count);
      if (tvRentAndSaleCount == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null values.
      return new LayoutOfOfficeGardenItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_IncludeRemark, ivImage, llLabels, tvAddress,
          tvMetroInformation, tvPrice, tvRemarkEdit, tvRentAndSaleCount, tvStatus, tvTitle,
          tvTotalPrice, viewDividerline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
