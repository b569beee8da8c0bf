/*
 * Wraps the inflated layout_of_abroad_item_view tree in one object that holds direct, non-null
 * references to its root and twelve child views, so callers read fields instead of searching the
 * tree again. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws an exception naming the first child it could not find. The nested remark area is stored
 * as its own LayoutCollectItemRemarkBinding rather than as a plain view.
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

public final class LayoutOfAbroadItemViewBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is the exact view given to bind and is
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Holds a binding for the included remark layout, not the included view itself, so the views
   * inside that area are reached through this object.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAreaAndStyle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDividerline;

  private LayoutOfAbroadItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull TextView tvAddress, @NonNull TextView tvAreaAndStyle, @NonNull TextView tvPrice,
      @NonNull TextView tvProperty, @NonNull TextView tvRemarkEdit, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.tvAddress = tvAddress;
    this.tvAreaAndStyle = tvAreaAndStyle;
    this.tvPrice = tvPrice;
    this.tvProperty = tvProperty;
    this.tvRemarkEdit = tvRemarkEdit;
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
  public static LayoutOfAbroadItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfAbroadItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent; a parent, when given, still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.layout_of_abroad_item_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfAbroadItemViewBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // On success the return inside this block leaves the method; any break skips that return and
    // falls through to the throw, carrying the name assigned just before the failed lookup.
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
      // The included view passes the same null check as the others before it is wrapped, so bind
      // on the remark layout always receives a found view.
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

      missingId = "tvAreaAndStyle";
      TextView tvAreaAndStyle = rootView.findViewById(R.id.tv_area_and_style);
      if (tvAreaAndStyle == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvProperty";
      TextView tvProperty = rootView.findViewById(R.id.tv_property);
      if (tvProperty == null) {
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

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // The cast means bind accepts only a ConstraintLayout as its root; any other root type
      // raises ClassCastException here, after every child lookup has succeeded.
      return new LayoutOfAbroadItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_includeRemark, ivImage, tvAddress, tvAreaAndStyle, tvPrice,
          tvProperty, tvRemarkEdit, tvStatus, tvTitle, viewDividerline);
    }
    // The message carries the field name, not the resource name: for example, a missing
    // tv_area_and_style gives "Missing required view with ID: tvAreaAndStyle". Only the first
    // missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
