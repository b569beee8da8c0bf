/*
 * Binds the item_property_detail_evaluate layout, which has a RelativeLayout root, to typed fields
 * for five child views. inflate inflates the resource and passes its root to bind, which looks up
 * each child in order and throws at the first missing ID, so an instance exists only when all five
 * were found.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemPropertyDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the base View type, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View divideLineMarket;

  @NonNull
  public final LinearLayout llAvgPrice;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final TextView tvPropertyAvgPrice;

  @NonNull
  public final TextView tvPropertyAvgPriceRate;

  /**
   * Private; only bind calls it, after checking each view for null.
   */
  private ItemPropertyDetailEvaluateBinding(@NonNull RelativeLayout rootView,
      @NonNull View divideLineMarket, @NonNull LinearLayout llAvgPrice,
      @NonNull LinearLayout llBottomLine, @NonNull TextView tvPropertyAvgPrice,
      @NonNull TextView tvPropertyAvgPriceRate) {
    this.rootView = rootView;
    this.divideLineMarket = divideLineMarket;
    this.llAvgPrice = llAvgPrice;
    this.llBottomLine = llBottomLine;
    this.tvPropertyAvgPrice = tvPropertyAvgPrice;
    this.tvPropertyAvgPriceRate = tvPropertyAvgPriceRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropertyDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, and its layout_ attributes from XML are dropped
    // because the inflater has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_property_detail_evaluate, parent, false);
    // attachToParent true calls addView on parent, so a parent must then be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyDetailEvaluateBinding bind(@NonNull View rootView) {
    // name holds the binding name of the view looked up last, for the error message
    String name;
    // For example, if ll_bottom_line is missing, divideLineMarket and llAvgPrice are found, name
    // becomes llBottomLine, and the two later lookups never run.
    missingId: {
      name = "divideLineMarket";
      View divideLineMarket = rootView.findViewById(R.id.divide_line_market);
      if (divideLineMarket == null) {
        break missingId;
      }

      name = "llAvgPrice";
      LinearLayout llAvgPrice = rootView.findViewById(R.id.ll_avg_price);
      if (llAvgPrice == null) {
        break missingId;
      }

      name = "llBottomLine";
      LinearLayout llBottomLine = rootView.findViewById(R.id.ll_bottom_line);
      if (llBottomLine == null) {
        break missingId;
      }

      name = "tvPropertyAvgPrice";
      TextView tvPropertyAvgPrice = rootView.findViewById(R.id.tv_property_avg_price);
      if (tvPropertyAvgPrice == null) {
        break missingId;
      }

      name = "tvPropertyAvgPriceRate";
      TextView tvPropertyAvgPriceRate = rootView.findViewById(R.id.tv_property_avg_price_rate);
      if (tvPropertyAvgPriceRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPropertyDetailEvaluateBinding((RelativeLayout) rootView, divideLineMarket,
          llAvgPrice, llBottomLine, tvPropertyAvgPrice, tvPropertyAvgPriceRate);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
