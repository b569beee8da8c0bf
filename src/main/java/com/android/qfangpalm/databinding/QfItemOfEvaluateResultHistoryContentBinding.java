/*
 * Binds the ten child views of the qf_item_of_evaluate_result_history_content layout, whose root
 * is a ConstraintLayout. It can be used on its own through inflate, or nested:
 * QfItemOfEvaluateResultHistoryBinding calls bind on its smContentView. bind looks up each child
 * by ID in a fixed order and keeps each as a local. It constructs the binding only after the tenth
 * lookup succeeds. The first absent view ends the labeled block, and its name becomes the
 * exception message.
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

public final class QfItemOfEvaluateResultHistoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so a view with the iv_right_arrow ID that is not an ImageView fails with a
   * ClassCastException when bind assigns the findViewById result.
   */
  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvEvaluateAgain;

  @NonNull
  public final TextView tvEvaluateTime;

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

  /**
   * Kept as a plain View, so bind accepts any widget type that carries view_dividerline.
   */
  @NonNull
  public final View viewDividerline;

  private QfItemOfEvaluateResultHistoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvEvaluateAgain,
      @NonNull TextView tvEvaluateTime, @NonNull TextView tvFormatAndAreaAndDirection,
      @NonNull TextView tvGardenName, @NonNull TextView tvPrice, @NonNull TextView tvPriceStatus,
      @NonNull TextView tvPriceStatusRatio, @NonNull TextView tvUnitPrice,
      @NonNull View viewDividerline) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvEvaluateAgain = tvEvaluateAgain;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvFormatAndAreaAndDirection = tvFormatAndAreaAndDirection;
    this.tvGardenName = tvGardenName;
    this.tvPrice = tvPrice;
    this.tvPriceStatus = tvPriceStatus;
    this.tvPriceStatusRatio = tvPriceStatusRatio;
    this.tvUnitPrice = tvUnitPrice;
    this.viewDividerline = viewDividerline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so LayoutInflater has no parent to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the check below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.qf_item_of_evaluate_result_history_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // Lookup order matches the constructor order. For example, if both tv_price and
      // tv_unit_price are absent, tvPrice is checked first and is the one named in the exception.
      id = R.id.iv_right_arrow;
      missingId = "ivRightArrow";
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_again;
      missingId = "tvEvaluateAgain";
      TextView tvEvaluateAgain = rootView.findViewById(id);
      if (tvEvaluateAgain == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_time;
      missingId = "tvEvaluateTime";
      TextView tvEvaluateTime = rootView.findViewById(id);
      if (tvEvaluateTime == null) {
        break missingId;
      }

      // Each step overwrites id and missingId before searching, so at a break they describe
      // exactly the view that was not found.
      id = R.id.tv_format_and_area_and_direction;
      missingId = "tvFormatAndAreaAndDirection";
      TextView tvFormatAndAreaAndDirection = rootView.findViewById(id);
      if (tvFormatAndAreaAndDirection == null) {
        break missingId;
      }

      id = R.id.tv_garden_name;
      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(id);
      if (tvGardenName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_status;
      missingId = "tvPriceStatus";
      TextView tvPriceStatus = rootView.findViewById(id);
      if (tvPriceStatus == null) {
        break missingId;
      }

      id = R.id.tv_price_status_ratio;
      missingId = "tvPriceStatusRatio";
      TextView tvPriceStatusRatio = rootView.findViewById(id);
      if (tvPriceStatusRatio == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      missingId = "tvUnitPrice";
      TextView tvUnitPrice = rootView.findViewById(id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      id = R.id.view_dividerline;
      missingId = "viewDividerline";
      View viewDividerline = rootView.findViewById(id);
      if (viewDividerline == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The ConstraintLayout cast requires
      // the layout's root element to be a ConstraintLayout.
      return new QfItemOfEvaluateResultHistoryContentBinding((ConstraintLayout) rootView,
          ivRightArrow, tvEvaluateAgain, tvEvaluateTime, tvFormatAndAreaAndDirection, tvGardenName,
          tvPrice, tvPriceStatus, tvPriceStatusRatio, tvUnitPrice, viewDividerline);
    }
    // For example, concat builds "Missing required view with ID: tvGardenName" when tv_garden_name
    // is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
