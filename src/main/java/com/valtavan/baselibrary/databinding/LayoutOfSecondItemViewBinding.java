/*
 * Holds direct references to the views of one inflated item layout, so callers can reach them
 * without repeated lookups. Callers either call inflate, which inflates
 * R.layout.layout_of_second_item_view and passes the result to bind, or call bind on an existing
 * view. bind finds each required child by id in a fixed order and wraps the included remark view
 * in its own binding. It builds the instance only after every lookup succeeds. All fields are
 * final and set once in the private constructor, so a binding always refers to the view tree it
 * was built from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.baselibrary.R;

public final class LayoutOfSecondItemViewBinding implements ViewBinding {
  /**
   * The root of the inflated tree; it is private and reached only through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Not a view but a nested binding built from the included layout's root, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as LottieAnimationView, so the view at this id must be that class or the typed lookup in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvAreaAndStyle;

  @NonNull
  public final TextView tvCollectPriceStatus;

  @NonNull
  public final TextView tvDownPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransportationTime;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewDividerline;

  /**
   * Private so that instances come only from bind, which passes arguments only after every lookup
   * has returned a non-null view.
   */
  private LayoutOfSecondItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView ivVr, @NonNull LinearLayout llLabels,
      @NonNull TextView tvAreaAndStyle, @NonNull TextView tvCollectPriceStatus,
      @NonNull TextView tvDownPrice, @NonNull TextView tvPrice, @NonNull TextView tvRemarkEdit,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull TextView tvTransportationTime,
      @NonNull TextView tvUnitPrice, @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.ivVr = ivVr;
    this.llLabels = llLabels;
    this.tvAreaAndStyle = tvAreaAndStyle;
    this.tvCollectPriceStatus = tvCollectPriceStatus;
    this.tvDownPrice = tvDownPrice;
    this.tvPrice = tvPrice;
    this.tvRemarkEdit = tvRemarkEdit;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTransportationTime = tvTransportationTime;
    this.tvUnitPrice = tvUnitPrice;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent, so the root's layout attributes produce no LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static LayoutOfSecondItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfSecondItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's
    // attributes. attachToParent is forced false and the view is added by hand below, so bind gets
    // the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_of_second_item_view, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both inflate paths go through the
    // same lookups.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's ConstraintLayout root, since the final cast
   * throws a ClassCastException for any other root type. Lookups run in field order and stop at
   * the first missing id.
   */
  @NonNull
  public static LayoutOfSecondItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Labeled block: any failed lookup breaks out past the return to the throw below. Reaching the
    // return therefore means every view was found.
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
      // The include is bound only after its root is found. Any exception from the nested bind
      // propagates unchanged and skips all later lookups.
      LayoutCollectItemRemarkBinding binding_includeRemark = LayoutCollectItemRemarkBinding.bind(includeRemark);

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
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

      missingId = "tvCollectPriceStatus";
      TextView tvCollectPriceStatus = rootView.findViewById(R.id.tv_collect_price_status);
      if (tvCollectPriceStatus == null) {
        break missingId;
      }

      missingId = "tvDownPrice";
      TextView tvDownPrice = rootView.findViewById(R.id.tv_down_price);
      if (tvDownPrice == null) {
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

      missingId = "tvTransportationTime";
      TextView tvTransportationTime = rootView.findViewById(R.id.tv_transportation_time);
      if (tvTransportationTime == null) {
        break missingId;
      }

      missingId = "tvUnitPrice";
      TextView tvUnitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (tvUnitPrice == null) {
        break missingId;
      }

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // All lookups succeeded; the root is cast because getRoot promises a ConstraintLayout.
      return new LayoutOfSecondItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_includeRemark, ivImage, ivVr, llLabels, tvAreaAndStyle,
          tvCollectPriceStatus, tvDownPrice, tvPrice, tvRemarkEdit, tvStatus, tvTitle,
          tvTransportationTime, tvUnitPrice, viewDividerline);
    }
    // Reached only through a break, and missingId then names the first absent field. For example,
    // if tv_price is missing after the nine earlier lookups succeed, the message is "Missing
    // required view with ID: tvPrice" and the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
