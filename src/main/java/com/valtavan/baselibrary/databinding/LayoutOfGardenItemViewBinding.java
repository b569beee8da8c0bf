/*
 * Binds the layout_of_garden_item_view tree into a single object whose final, non-null fields hold
 * its ConstraintLayout root and thirteen children, including a nested remark area kept as a
 * LayoutCollectItemRemarkBinding. Both inflate overloads create the tree and pass its root to
 * bind. bind finds each child by id in a fixed order, wraps the remark view as soon as it is
 * found, and calls the private constructor only when every lookup succeeded. The first absent
 * child ends the search with an exception that names it.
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

public final class LayoutOfGardenItemViewBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; getRoot returns exactly the view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Stores the nested binding rather than the include's root view, so its inner views are reached
   * as includeRemark fields.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaAndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePercent;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvSchoolOfGarden;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerline;

  private LayoutOfGardenItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull TextView tvAddress, @NonNull TextView tvAreaAndTime, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePercent, @NonNull TextView tvRemarkEdit,
      @NonNull TextView tvSchoolOfGarden, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.tvAddress = tvAddress;
    this.tvAreaAndTime = tvAreaAndTime;
    this.tvPrice = tvPrice;
    this.tvPricePercent = tvPricePercent;
    this.tvRemarkEdit = tvRemarkEdit;
    this.tvSchoolOfGarden = tvSchoolOfGarden;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfGardenItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfGardenItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left off here so the call returns the new root rather than the parent; a
    // supplied parent still provides the layout params.
    View root = inflater.inflate(R.layout.layout_of_garden_item_view, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and that requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfGardenItemViewBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Every failed lookup breaks out of this block with missingId already set; the successful path
    // returns from inside, so the code after the block is reached only on failure.
    missingId: {
      missingId = "clItemRoot";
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
      // The remark view is wrapped as soon as it is found, before the later lookups, so it becomes
      // a binding even if a later view is then missing.
      LayoutCollectItemRemarkBinding binding_includeRemark = LayoutCollectItemRemarkBinding.bind(includeRemark);

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvAreaAndTime";
      TextView tvAreaAndTime = rootView.findViewById(R.id.tv_area_and_time);
      if (tvAreaAndTime == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPricePercent";
      TextView tvPricePercent = rootView.findViewById(R.id.tv_price_percent);
      if (tvPricePercent == null) {
        break missingId;
      }

      missingId = "tvRemarkEdit";
      TextView tvRemarkEdit = rootView.findViewById(R.id.tv_remark_edit);
      if (tvRemarkEdit == null) {
        break missingId;
      }

      missingId = "tvSchoolOfGarden";
      TextView tvSchoolOfGarden = rootView.findViewById(R.id.tv_school_of_garden);
      if (tvSchoolOfGarden == null) {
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

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root itself must be a
      // ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutOfGardenItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_includeRemark, ivImage, tvAddress, tvAreaAndTime, tvPrice,
          tvPricePercent, tvRemarkEdit, tvSchoolOfGarden, tvStatus, tvTitle, viewDividerline);
    }
    // The message uses the field name, so a missing tv_school_of_garden gives "Missing required
    // view with ID: tvSchoolOfGarden". Views after the first gap are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
