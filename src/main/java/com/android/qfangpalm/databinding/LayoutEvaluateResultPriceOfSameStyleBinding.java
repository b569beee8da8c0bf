/*
 * Binds layout_evaluate_result_price_of_same_style, rooted in a ConstraintLayout, to eight typed
 * child references: a nested ConstraintLayout, an ImageView, five TextViews and a plain View.
 * Callers get an instance through inflate, which inflates and optionally attaches the layout
 * before calling bind, or by calling bind on an already inflated root. bind checks the eight ids
 * in a fixed order and throws on the first one that is missing. Otherwise it passes every found
 * view to the private constructor, which stores them unchanged.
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

public final class LayoutEvaluateResultPriceOfSameStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceInterval;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private LayoutEvaluateResultPriceOfSameStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceInterval, @NonNull ImageView ivRightArrow,
      @NonNull TextView textView55, @NonNull TextView tvPriceRange, @NonNull TextView tvPriceTip,
      @NonNull TextView tvSubTitle, @NonNull TextView tvUnitPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clPriceInterval = clPriceInterval;
    this.ivRightArrow = ivRightArrow;
    this.textView55 = textView55;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceTip = tvPriceTip;
    this.tvSubTitle = tvSubTitle;
    this.tvUnitPrice = tvUnitPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateResultPriceOfSameStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateResultPriceOfSameStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for LayoutParams. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_evaluate_result_price_of_same_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateResultPriceOfSameStyleBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Breaking out of this labeled block skips the return and reaches the throw, with missingName
    // naming the view that failed.
    missingId: {
      id = R.id.cl_price_interval;
      missingName = "clPriceInterval";
      // clPriceInterval is a ConstraintLayout inside the root ConstraintLayout. It is found by id
      // among the descendants, and its type is checked only by the assignment's cast.
      ConstraintLayout clPriceInterval = rootView.findViewById(id);
      if (clPriceInterval == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      missingName = "ivRightArrow";
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.textView55;
      missingName = "textView55";
      TextView textView55 = rootView.findViewById(id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.tv_price_range;
      missingName = "tvPriceRange";
      TextView tvPriceRange = rootView.findViewById(id);
      if (tvPriceRange == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      missingName = "tvPriceTip";
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      // The resource id keeps its mixed case, tv_subTitle, while the reported name is tvSubTitle.
      id = R.id.tv_subTitle;
      missingName = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      missingName = "tvUnitPrice";
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingName = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws a
      // ClassCastException here.
      return new LayoutEvaluateResultPriceOfSameStyleBinding((ConstraintLayout) rootView,
          clPriceInterval, ivRightArrow, textView55, tvPriceRange, tvPriceTip, tvSubTitle,
          tvUnitPrice, viewLine);
    }
    // Example: if cl_price_interval and iv_right_arrow are found but textView55 is not, the
    // message is "Missing required view with ID: textView55" and the remaining five ids are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
