/*
 * Collects typed references to the header_query_price views: a LinearLayout root holding an
 * ImageView, a RelativeLayout, three TextViews and a DetailChartLineView chart. Creating a binding
 * always goes through bind, either directly or from inflate, and bind returns only after all six
 * children are found. Callers then reach the views through the public final fields and the root
 * through getRoot. A wrong view type under any of these ids surfaces as ClassCastException from
 * bind, while an absent id surfaces as NullPointerException naming it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;

public final class HeaderQueryPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareText;

  @NonNull
  public final RelativeLayout dealTitle;

  @NonNull
  public final ImageView evaluateImage;

  @NonNull
  public final TextView priceListMonth;

  @NonNull
  public final TextView priceListTitle;

  @NonNull
  public final DetailChartLineView priceChart;

  private HeaderQueryPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView compareText,
      @NonNull RelativeLayout dealTitle, @NonNull ImageView evaluateImage,
      @NonNull TextView priceListMonth, @NonNull TextView priceListTitle,
      @NonNull DetailChartLineView priceChart) {
    this.rootView = rootView;
    this.compareText = compareText;
    this.dealTitle = dealTitle;
    this.evaluateImage = evaluateImage;
    this.priceListMonth = priceListMonth;
    this.priceListTitle = priceListTitle;
    this.priceChart = priceChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQueryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root gets no parent-derived layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQueryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent. That root is the view bind needs.
    View root = inflater.inflate(R.layout.header_query_price, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQueryPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // Each lookup first records its name in missingId, then breaks out on null. The throw after
    // the block therefore reports the earliest absent id in this order: ivEvaluate, linchart,
    // rlayoutDealTitle, tvCompare, tvPriceListMonth, tvPriceListTitle. If both linchart and
    // tvCompare are missing, only linchart is reported.
    missing: {
      missingId = "ivEvaluate";
      ImageView evaluateImage = (ImageView) rootView.findViewById(R.id.iv_evaluate);
      if (evaluateImage == null) {
        break missing;
      }

      missingId = "linchart";
      // The view found under linchart is cast to DetailChartLineView, so the layout must use that
      // class or a subclass for this id.
      DetailChartLineView priceChart = (DetailChartLineView) rootView.findViewById(R.id.linchart);
      if (priceChart == null) {
        break missing;
      }

      missingId = "rlayoutDealTitle";
      RelativeLayout dealTitle = (RelativeLayout) rootView.findViewById(R.id.rlayout_deal_title);
      if (dealTitle == null) {
        break missing;
      }

      missingId = "tvCompare";
      TextView compareText = (TextView) rootView.findViewById(R.id.tv_compare);
      if (compareText == null) {
        break missing;
      }

      missingId = "tvPriceListMonth";
      TextView priceListMonth = (TextView) rootView.findViewById(R.id.tv_price_list_month);
      if (priceListMonth == null) {
        break missing;
      }

      missingId = "tvPriceListTitle";
      TextView priceListTitle = (TextView) rootView.findViewById(R.id.tv_price_list_title);
      if (priceListTitle == null) {
        break missing;
      }

      // The root is cast to LinearLayout here, after all six children are confirmed present.
      return new HeaderQueryPriceBinding((LinearLayout) rootView, compareText, dealTitle,
          evaluateImage, priceListMonth, priceListTitle, priceChart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
