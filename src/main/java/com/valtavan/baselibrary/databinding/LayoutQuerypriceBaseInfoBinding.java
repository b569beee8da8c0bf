/*
 * Binds a RelativeLayout-rooted layout with one RelativeLayout group and five TextViews. Callers
 * either use inflate, which inflates R.layout.layout_queryprice_base_info and forwards the root to
 * bind, or call bind directly on an existing view. bind resolves the six children by id in field
 * order and fails fast on the first one it cannot find.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutQuerypriceBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested group found by id below the root, separate from rootView.
   */
  @NonNull
  public final RelativeLayout rlStatistics;

  @NonNull
  public final TextView tvAreaPrice;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind reaches this constructor, with all six children already resolved.
   */
  private LayoutQuerypriceBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlStatistics, @NonNull TextView tvAreaPrice,
      @NonNull TextView tvMonth, @NonNull TextView tvRate, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.rlStatistics = rlStatistics;
    this.tvAreaPrice = tvAreaPrice;
    this.tvMonth = tvMonth;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuerypriceBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuerypriceBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind gets the layout's own root; adding it to the
    // parent is done separately below.
    View root = inflater.inflate(R.layout.layout_queryprice_base_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuerypriceBaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Break target: a null lookup jumps straight to the throw, skipping every later lookup and the
    // constructor.
    missingId: {
      missingId = "rlStatistics";
      RelativeLayout rlStatistics = rootView.findViewById(R.id.rl_statistics);
      if (rlStatistics == null) {
        break missingId;
      }

      missingId = "tvAreaPrice";
      TextView tvAreaPrice = rootView.findViewById(R.id.tv_area_price);
      if (tvAreaPrice == null) {
        break missingId;
      }

      missingId = "tvMonth";
      TextView tvMonth = rootView.findViewById(R.id.tv_month);
      if (tvMonth == null) {
        break missingId;
      }

      missingId = "tvRate";
      TextView tvRate = rootView.findViewById(R.id.tv_rate);
      if (tvRate == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUnit";
      TextView tvUnit = rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new LayoutQuerypriceBaseInfoBinding((RelativeLayout) rootView, rlStatistics,
          tvAreaPrice, tvMonth, tvRate, tvTitle, tvUnit);
    }
    // For example, with rl_statistics and tv_area_price present but tv_month absent, the third
    // lookup breaks and the message ends in "tvMonth".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
