/*
 * Binds a LinearLayout-rooted layout made of four LinearLayout groups, six TextViews and one plain
 * View. inflate inflates R.layout.layout_queryprice_deal_info and hands the root to bind. bind
 * looks up the eleven children by id in field order and throws on the first missing one, so a
 * returned binding has no null fields. The fields are final and public, so callers read them
 * directly but cannot replace them.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutQuerypriceDealInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEntrustPrice;

  @NonNull
  public final LinearLayout llHouseAndDealData;

  @NonNull
  public final LinearLayout llLatestDealCount;

  @NonNull
  public final LinearLayout llSaleCount;

  @NonNull
  public final TextView tvEntrustPrice;

  @NonNull
  public final TextView tvEntrustPriceTitle;

  @NonNull
  public final TextView tvLatestDealCount;

  @NonNull
  public final TextView tvLatestTitle;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvSaleTitle;

  /**
   * Declared as a plain View, so any view class at this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewTopLine;

  /**
   * Private; its twelve arguments come only from bind, after every lookup has succeeded.
   */
  private LayoutQuerypriceDealInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEntrustPrice, @NonNull LinearLayout llHouseAndDealData,
      @NonNull LinearLayout llLatestDealCount, @NonNull LinearLayout llSaleCount,
      @NonNull TextView tvEntrustPrice, @NonNull TextView tvEntrustPriceTitle,
      @NonNull TextView tvLatestDealCount, @NonNull TextView tvLatestTitle,
      @NonNull TextView tvSaleCount, @NonNull TextView tvSaleTitle, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.llEntrustPrice = llEntrustPrice;
    this.llHouseAndDealData = llHouseAndDealData;
    this.llLatestDealCount = llLatestDealCount;
    this.llSaleCount = llSaleCount;
    this.tvEntrustPrice = tvEntrustPrice;
    this.tvEntrustPriceTitle = tvEntrustPriceTitle;
    this.tvLatestDealCount = tvLatestDealCount;
    this.tvLatestTitle = tvLatestTitle;
    this.tvSaleCount = tvSaleCount;
    this.tvSaleTitle = tvSaleTitle;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuerypriceDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no parent is touched and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuerypriceDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done below so that the returned
    // root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_queryprice_deal_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. Any other type passes all the lookups but
   * then fails at the final cast.
   */
  @NonNull
  public static LayoutQuerypriceDealInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Any break lands after this block at the throw. Control cannot fall off the end of the block,
    // because the block ends in a return.
    missingId: {
      missingId = "llEntrustPrice";
      LinearLayout llEntrustPrice = rootView.findViewById(R.id.ll_entrust_price);
      if (llEntrustPrice == null) {
        break missingId;
      }

      missingId = "llHouseAndDealData";
      LinearLayout llHouseAndDealData = rootView.findViewById(R.id.ll_house_and_deal_data);
      if (llHouseAndDealData == null) {
        break missingId;
      }

      missingId = "llLatestDealCount";
      LinearLayout llLatestDealCount = rootView.findViewById(R.id.ll_latest_deal_count);
      if (llLatestDealCount == null) {
        break missingId;
      }

      missingId = "llSaleCount";
      LinearLayout llSaleCount = rootView.findViewById(R.id.ll_sale_count);
      if (llSaleCount == null) {
        break missingId;
      }

      missingId = "tvEntrustPrice";
      TextView tvEntrustPrice = rootView.findViewById(R.id.tv_entrust_price);
      if (tvEntrustPrice == null) {
        break missingId;
      }

      missingId = "tvEntrustPriceTitle";
      TextView tvEntrustPriceTitle = rootView.findViewById(R.id.tv_entrust_price_title);
      if (tvEntrustPriceTitle == null) {
        break missingId;
      }

      missingId = "tvLatestDealCount";
      TextView tvLatestDealCount = rootView.findViewById(R.id.tv_latest_deal_count);
      if (tvLatestDealCount == null) {
        break missingId;
      }

      missingId = "tvLatestTitle";
      TextView tvLatestTitle = rootView.findViewById(R.id.tv_latest_title);
      if (tvLatestTitle == null) {
        break missingId;
      }

      missingId = "tvSaleCount";
      TextView tvSaleCount = rootView.findViewById(R.id.tv_sale_count);
      if (tvSaleCount == null) {
        break missingId;
      }

      missingId = "tvSaleTitle";
      TextView tvSaleTitle = rootView.findViewById(R.id.tv_sale_title);
      if (tvSaleTitle == null) {
        break missingId;
      }

      missingId = "viewTopLine";
      // This is the last lookup; once it succeeds, every field is known to be non-null.
      View viewTopLine = rootView.findViewById(R.id.view_top_line);
      if (viewTopLine == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the return type of getRoot.
      return new LayoutQuerypriceDealInfoBinding((LinearLayout) rootView, llEntrustPrice,
          llHouseAndDealData, llLatestDealCount, llSaleCount, tvEntrustPrice, tvEntrustPriceTitle,
          tvLatestDealCount, tvLatestTitle, tvSaleCount, tvSaleTitle, viewTopLine);
    }
    // For example, if ll_entrust_price exists but ll_house_and_deal_data does not, the second
    // lookup breaks and the message is "Missing required view with ID: llHouseAndDealData"; the
    // nine lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
