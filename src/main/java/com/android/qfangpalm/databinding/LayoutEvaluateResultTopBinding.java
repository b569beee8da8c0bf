/*
 * Binds layout_evaluate_result_top, a ConstraintLayout with six TextViews and one plain View, to
 * final fields. inflate inflates the layout and attaches it to a parent only on request, then
 * delegates to bind. bind looks up each of the seven ids in order and builds the binding only when
 * all are present. Otherwise it throws a NullPointerException carrying the camelCase name of the
 * first missing view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutEvaluateResultTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFormatAndAreaAndDirection;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStatus;

  @NonNull
  public final TextView tvPriceStatusRatio;

  @NonNull
  public final TextView tvUnitPrice;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees non-null
   * arguments.
   */
  private LayoutEvaluateResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFormatAndAreaAndDirection, @NonNull TextView tvGardenName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceStatus,
      @NonNull TextView tvPriceStatusRatio, @NonNull TextView tvUnitPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvFormatAndAreaAndDirection = tvFormatAndAreaAndDirection;
    this.tvGardenName = tvGardenName;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvPriceStatusRatio = tvPriceStatusRatio;
    this.tvUnitPrice = tvUnitPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEvaluateResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_evaluate_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateResultTopBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed lookup breaks from this block. Because missingName is set before each lookup,
    // the throw reports exactly the first view not found.
    missingId: {
      id = R.id.tv_format_and_area_and_direction;
      missingName = "tvFormatAndAreaAndDirection";
      TextView tvFormatAndAreaAndDirection = rootView.findViewById(id);
      if (tvFormatAndAreaAndDirection == null) {
        break missingId;
      }

      id = R.id.tv_garden_name;
      missingName = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(id);
      if (tvGardenName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingName = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_status;
      missingName = "tvPriceStatus";
      TextView tvPriceStatus = rootView.findViewById(id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_status_ratio;
      missingName = "tvPriceStatusRatio";
      TextView tvPriceStatusRatio = rootView.findViewById(id);
      if (tvPriceStatusRatio == null) {
        break missingId;
      }

      // The ids tv_unit_price and view_line also appear in
      // LayoutEvaluateResultPriceOfSameStyleBinding. Each lookup searches only this rootView and
      // its descendants.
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

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises a
      // ClassCastException instead of the missing-view error.
      return new LayoutEvaluateResultTopBinding((ConstraintLayout) rootView,
          tvFormatAndAreaAndDirection, tvGardenName, tvPrice, tvPriceStatus, tvPriceStatusRatio,
          tvUnitPrice, viewLine);
    }
    // Example: with tv_price present but tv_price_status absent, missingName is "tvPriceStatus",
    // the message reads "Missing required view with ID: tvPriceStatus", and the last three ids are
    // skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
