/*
 * Collects typed, non-null references to the views of the layout_of_school_item_view layout.
 * Inflation always goes through bind, which looks up each required ID in a fixed order and throws
 * on the first absent one. The private constructor stores the complete set, and getRoot returns
 * the top-level ConstraintLayout.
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

public final class LayoutOfSchoolItemViewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A binding for the included remark layout, so callers reach its views through this object.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGardenAndHouseCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWholeName;

  /**
   * Plain View type, so any view class with view_dividerline satisfies the lookup, whereas typed
   * fields throw on a mismatch.
   */
  @NonNull
  public final View viewDividerline;

  /**
   * Called only from bind, after each argument has been found non-null.
   */
  private LayoutOfSchoolItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull LinearLayout llLabels, @NonNull TextView tvArea,
      @NonNull TextView tvGardenAndHouseCount, @NonNull TextView tvPrice,
      @NonNull TextView tvRemarkEdit, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvWholeName, @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.llLabels = llLabels;
    this.tvArea = tvArea;
    this.tvGardenAndHouseCount = tvGardenAndHouseCount;
    this.tvPrice = tvPrice;
    this.tvRemarkEdit = tvRemarkEdit;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvWholeName = tvWholeName;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a parent.
   */
  @NonNull
  public static LayoutOfSchoolItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then invoked on it.
   */
  @NonNull
  public static LayoutOfSchoolItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned with layout params built from
    // parent, and attaching happens only through the check below.
    View root = inflater.inflate(R.layout.layout_of_school_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view exists. Otherwise it throws on the first
   * missing view in lookup order; for example, an absent tv_whole_name yields "Missing required
   * view with ID: tvWholeName", the field name rather than the resource name.
   */
  @NonNull
  public static LayoutOfSchoolItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Every break exits to the throw, carrying the name recorded just before the failed lookup.
    missingId: {
      missingId = "clItemRoot";
      // Matches rootView itself as well as its descendants. A view of the wrong class here throws
      // a ClassCastException on assignment.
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
      // Created only after the include view is found; the binding is kept and the include view is
      // dropped.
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

      missingId = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      missingId = "tvGardenAndHouseCount";
      TextView tvGardenAndHouseCount = rootView.findViewById(R.id.tv_garden_and_house_count);
      if (tvGardenAndHouseCount == null) {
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

      missingId = "tvWholeName";
      TextView tvWholeName = rootView.findViewById(R.id.tv_whole_name);
      if (tvWholeName == null) {
        break missingId;
      }

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // Reached only after all lookups succeed.
      return new LayoutOfSchoolItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_IncludeRemark, ivImage, llLabels, tvArea,
          tvGardenAndHouseCount, tvPrice, tvRemarkEdit, tvStatus, tvTitle, tvWholeName,
          viewDividerline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
