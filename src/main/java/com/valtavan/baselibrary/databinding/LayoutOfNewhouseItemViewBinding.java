/*
 * Gives typed, non-null references to the views of the layout_of_newhouse_item_view layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * view by ID in a fixed order and stops at the first one that is absent. The private constructor
 * only stores what bind found, and getRoot hands back the top-level ConstraintLayout for the
 * caller to display.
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

public final class LayoutOfNewhouseItemViewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemRoot;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * A nested binding rather than a view: the children of the included remark layout are reached
   * through it, and it is built from the view found under include_remark.
   */
  @NonNull
  public final LayoutCollectItemRemarkBinding includeRemark;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvAreaAndStyle;

  @NonNull
  public final TextView tvGroupBuyRight;

  @NonNull
  public final TextView tvHasVrcall;

  @NonNull
  public final TextView tvNewhousePropertytype;

  @NonNull
  public final TextView tvNewhouseTag;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemarkEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so a view of any type carrying view_dividerline passes the lookup.
   * The typed fields instead fail with a ClassCastException when the type does not match.
   */
  @NonNull
  public final View viewDividerline;

  /**
   * Private so that instances only come from bind, which has checked every argument for null
   * before calling it.
   */
  private LayoutOfNewhouseItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemRoot, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LayoutCollectItemRemarkBinding includeRemark, @NonNull ImageView ivImage,
      @NonNull LottieAnimationView ivVr, @NonNull LinearLayout llLabels, @NonNull TextView tvAd,
      @NonNull TextView tvAreaAndStyle, @NonNull TextView tvGroupBuyRight,
      @NonNull TextView tvHasVrcall, @NonNull TextView tvNewhousePropertytype,
      @NonNull TextView tvNewhouseTag, @NonNull TextView tvOpenDate, @NonNull TextView tvPrice,
      @NonNull TextView tvRemarkEdit, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.clItemRoot = clItemRoot;
    this.constraintLayout3 = constraintLayout3;
    this.includeRemark = includeRemark;
    this.ivImage = ivImage;
    this.ivVr = ivVr;
    this.llLabels = llLabels;
    this.tvAd = tvAd;
    this.tvAreaAndStyle = tvAreaAndStyle;
    this.tvGroupBuyRight = tvGroupBuyRight;
    this.tvHasVrcall = tvHasVrcall;
    this.tvNewhousePropertytype = tvNewhousePropertytype;
    this.tvNewhouseTag = tvNewhouseTag;
    this.tvOpenDate = tvOpenDate;
    this.tvPrice = tvPrice;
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

  /**
   * Inflates without a parent and without attaching. With a null parent the inflater cannot build
   * layout params for the root, so the caller supplies them when adding the root somewhere.
   */
  @NonNull
  public static LayoutOfNewhouseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it. Otherwise parent may be null.
   */
  @NonNull
  public static LayoutOfNewhouseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match
    // parent's type, while the check below decides whether to attach. The returned view is the
    // layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_of_newhouse_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every required view exists under rootView; otherwise it throws a
   * NullPointerException naming the first absent view in lookup order. For example, if tv_price
   * and tv_title are both missing, the message ends in tvPrice, because tv_price is looked up
   * first. The message holds the field name, not the resource name.
   */
  @NonNull
  public static LayoutOfNewhouseItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Any break leaves this block, skips the return and lands on the throw, with missingId still
    // holding the name set just before the failed lookup.
    missingId: {
      missingId = "clItemRoot";
      // findViewById checks rootView itself before its descendants. The cast to the declared type
      // happens on assignment, so a view of the wrong type throws here instead of being reported
      // as missing.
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
      // Runs only after the include view was found. A binding is built from that view and kept,
      // while the include view itself is not stored.
      LayoutCollectItemRemarkBinding binding_IncludeRemark = LayoutCollectItemRemarkBinding.bind(includeRemark);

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

      missingId = "tvAd";
      TextView tvAd = rootView.findViewById(R.id.tv_ad);
      if (tvAd == null) {
        break missingId;
      }

      missingId = "tvAreaAndStyle";
      TextView tvAreaAndStyle = rootView.findViewById(R.id.tv_area_and_style);
      if (tvAreaAndStyle == null) {
        break missingId;
      }

      missingId = "tvGroupBuyRight";
      TextView tvGroupBuyRight = rootView.findViewById(R.id.tv_group_buy_right);
      if (tvGroupBuyRight == null) {
        break missingId;
      }

      missingId = "tvHasVrcall";
      TextView tvHasVrcall = rootView.findViewById(R.id.tv_has_vrcall);
      if (tvHasVrcall == null) {
        break missingId;
      }

      missingId = "tvNewhousePropertytype";
      TextView tvNewhousePropertytype = rootView.findViewById(R.id.tv_newhouse_propertytype);
      if (tvNewhousePropertytype == null) {
        break missingId;
      }

      missingId = "tvNewhouseTag";
      TextView tvNewhouseTag = rootView.findViewById(R.id.tv_newhouse_tag);
      if (tvNewhouseTag == null) {
        break missingId;
      }

      missingId = "tvOpenDate";
      TextView tvOpenDate = rootView.findViewById(R.id.tv_open_date);
      if (tvOpenDate == null) {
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

      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(R.id.view_dividerline);
      if (viewDividerline == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast is the last check bind makes.
      return new LayoutOfNewhouseItemViewBinding((ConstraintLayout) rootView, clItemRoot,
          constraintLayout3, binding_IncludeRemark, ivImage, ivVr, llLabels, tvAd, tvAreaAndStyle,
          tvGroupBuyRight, tvHasVrcall, tvNewhousePropertytype, tvNewhouseTag, tvOpenDate, tvPrice,
          tvRemarkEdit, tvStatus, tvTitle, viewDividerline);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
