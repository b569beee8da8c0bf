/*
 * Binds the layout_of_cache_clear_dialog tree, whose root is a FrameLayout, to one object holding
 * its eight child views: two rows, each made of a LinearLayout, an ImageView and a TextView, plus
 * the negative and positive TextViews. Inflating always goes through bind, which finds each child
 * by id in declaration order and builds the object only when all eight exist. Otherwise it throws
 * with the name of the first absent one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutOfCacheClearDialogBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot hands callers the dialog's root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final ImageView ivImageAndData;

  @NonNull
  public final LinearLayout llHistoryClear;

  @NonNull
  public final LinearLayout llImageAndData;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvImageAndData;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  private LayoutOfCacheClearDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHistoryClear, @NonNull ImageView ivImageAndData,
      @NonNull LinearLayout llHistoryClear, @NonNull LinearLayout llImageAndData,
      @NonNull TextView tvHistoryClear, @NonNull TextView tvImageAndData,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.ivHistoryClear = ivHistoryClear;
    this.ivImageAndData = ivImageAndData;
    this.llHistoryClear = llHistoryClear;
    this.llImageAndData = llImageAndData;
    this.tvHistoryClear = tvHistoryClear;
    this.tvImageAndData = tvImageAndData;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfCacheClearDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a tree that has no container yet; the result is neither given
    // layout params from a parent nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfCacheClearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root instead of the parent, which
    // bind needs as its starting point.
    View root = inflater.inflate(R.layout.layout_of_cache_clear_dialog, parent, false);
    if (attachToParent) {
      // Attaching is done by hand only on request; a true flag with a null parent would fail here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfCacheClearDialogBinding bind(@NonNull View rootView) {
    // Each required view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Each failed lookup breaks out of this labelled block and skips the return below, so the code
    // reaches the throw only after a lookup has failed.
    missingId: {
      missingId = "ivHistoryClear";
      ImageView ivHistoryClear = rootView.findViewById(R.id.iv_history_clear);
      if (ivHistoryClear == null) {
        break missingId;
      }

      missingId = "ivImageAndData";
      ImageView ivImageAndData = rootView.findViewById(R.id.iv_image_and_data);
      if (ivImageAndData == null) {
        break missingId;
      }

      missingId = "llHistoryClear";
      LinearLayout llHistoryClear = rootView.findViewById(R.id.ll_history_clear);
      if (llHistoryClear == null) {
        break missingId;
      }

      missingId = "llImageAndData";
      LinearLayout llImageAndData = rootView.findViewById(R.id.ll_image_and_data);
      if (llImageAndData == null) {
        break missingId;
      }

      missingId = "tvHistoryClear";
      TextView tvHistoryClear = rootView.findViewById(R.id.tv_history_clear);
      if (tvHistoryClear == null) {
        break missingId;
      }

      missingId = "tvImageAndData";
      TextView tvImageAndData = rootView.findViewById(R.id.tv_image_and_data);
      if (tvImageAndData == null) {
        break missingId;
      }

      missingId = "tvNegative";
      TextView tvNegative = rootView.findViewById(R.id.tv_negative);
      if (tvNegative == null) {
        break missingId;
      }

      missingId = "tvPositive";
      TextView tvPositive = rootView.findViewById(R.id.tv_positive);
      if (tvPositive == null) {
        break missingId;
      }

      // The root must really be a FrameLayout; a different root type fails this cast even when
      // every child was found.
      return new LayoutOfCacheClearDialogBinding((FrameLayout) rootView, ivHistoryClear,
          ivImageAndData, llHistoryClear, llImageAndData, tvHistoryClear, tvImageAndData,
          tvNegative, tvPositive);
    }
    // Reports the field-style name, so a missing tv_negative yields "Missing required view with
    // ID: tvNegative"; any views after the first gap in lookup order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
