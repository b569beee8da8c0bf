/*
 * Turns the layout_of_deal_history_item_view tree into one object with final, non-null fields for
 * its ConstraintLayout root and nine children, covering an image, several text fields and a
 * divider. Callers get the object from either inflate overload, which creates the tree and then
 * calls bind. bind can also be called directly on an existing view, for example an already
 * inflated list row. bind checks each child in turn and stops at the first one it cannot find.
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

public final class LayoutOfDealHistoryItemViewBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout so getRoot can return it without a cast; it holds the
   * same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDataAndFloor;

  @NonNull
  public final TextView tvDealDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewDividerline;

  private LayoutOfDealHistoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView ivImage, @NonNull TextView tvDataAndFloor, @NonNull TextView tvDealDate,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.ivImage = ivImage;
    this.tvDataAndFloor = tvDataAndFloor;
    this.tvDealDate = tvDealDate;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfDealHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfDealHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the new root, while a supplied parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_of_deal_history_item_view, parent, false);
    if (attachToParent) {
      // Manual attach keeps the inflated root as the value passed to bind; this branch needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfDealHistoryItemViewBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The labelled block lets every failed lookup exit with one break; the successful path returns
    // from inside the block and never reaches the throw.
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

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvDataAndFloor";
      TextView tvDataAndFloor = rootView.findViewById(R.id.tv_data_and_floor);
      if (tvDataAndFloor == null) {
        break missingId;
      }

      missingId = "tvDealDate";
      TextView tvDealDate = rootView.findViewById(R.id.tv_deal_date);
      if (tvDealDate == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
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

      // Every lookup passed by this point; the root must still be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new LayoutOfDealHistoryItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, ivImage, tvDataAndFloor, tvDealDate, tvPrice, tvTitle, tvTotalPrice,
          viewDividerline);
    }
    // Names the field rather than the id, so a missing tv_total_price reports "tvTotalPrice";
    // since the order is fixed, the name is always the earliest missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
