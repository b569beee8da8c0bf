/*
 * Resolves and holds the views of the layout_of_office_item_view layout as typed, non-null fields.
 * The inflate overloads create the tree and delegate to bind, which checks each required ID in a
 * fixed order and throws on the first missing one. A binding is constructed only from a complete
 * set, and getRoot exposes the top-level ConstraintLayout.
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

public final class LayoutOfOfficeItemViewBinding implements ViewBinding {
  /**
   * Private top-level view returned by getRoot. The cast in bind means the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Wraps the included remark layout as its own binding, so its views are reached through this
   * field rather than being looked up here.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvAreaAndStyle;

  @NonNull
  public final TextView tvOfficeMetro;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvRentFree;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Typed as View, so it matches whatever view class carries view_dividerline, while the typed
   * fields throw on a class mismatch.
   */
  @NonNull
  public final View viewDividerline;

  /**
   * Private; bind is the only caller and passes it only views it has already checked for null.
   */
  private LayoutOfOfficeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull LinearLayout llLabels, @NonNull TextView tvAreaAndStyle,
      @NonNull TextView tvOfficeMetro, @NonNull TextView tvPrice, @NonNull TextView tvRemarkEdit,
      @NonNull TextView tvRentFree, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalPrice, @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.llLabels = llLabels;
    this.tvAreaAndStyle = tvAreaAndStyle;
    this.tvOfficeMetro = tvOfficeMetro;
    this.tvPrice = tvPrice;
    this.tvRemarkEdit = tvRemarkEdit;
    this.tvRentFree = tvRentFree;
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
   * Delegates with a null parent and no attaching, so no parent-based layout params are applied to
   * the root.
   */
  @NonNull
  public static LayoutOfOfficeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null if attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static LayoutOfOfficeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing over parent while keeping attachToRoot false yields the layout root with layout
    // params suited to parent, and leaves attaching to the check that follows.
    View root = inflater.inflate(R.layout.layout_of_office_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding only when every required view is present under rootView. Otherwise it throws
   * a NullPointerException for the first one missing in lookup order: if tv_rent_free and
   * tv_status are both absent, the message names tvRentFree, which is checked earlier.
   */
  @NonNull
  public static LayoutOfOfficeItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // A break anywhere here goes straight to the throw, and missingId keeps the name assigned just
    // before the failed lookup.
    missingId: {
      missingId = "clItemRoot";
      // findViewById tests rootView and then its children. A wrong view class under this ID is
      // cast on assignment and throws a ClassCastException, not the missing-view error.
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
      // Runs only once the include view is known to exist. Its binding is stored, but the include
      // view itself is not.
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

      missingId = "tvAreaAndStyle";
      TextView tvAreaAndStyle = rootView.findViewById(R.id.tv_area_and_style);
      if (tvAreaAndStyle == null) {
        break missingId;
      }

      missingId = "tvOfficeMetro";
      TextView tvOfficeMetro = rootView.findViewById(R.id.tv_office_metro);
      if (tvOfficeMetro == null) {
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

      missingId = "tvRentFree";
      TextView tvRentFree = rootView.findViewById(R.id.tv_rent_free);
      if (tvRentFree == null) {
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

      // Reached only when every lookup found its view.
      return new LayoutOfOfficeItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_IncludeRemark, ivImage, llLabels, tvAreaAndStyle,
          tvOfficeMetro, tvPrice, tvRemarkEdit, tvRentFree, tvStatus, tvTitle, tvTotalPrice,
          viewDividerline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
