/*
 * Wraps a new-house state card whose root is a ConstraintLayout and exposes twelve child views as
 * final fields: a nested ConstraintLayout, an ImageView, a LinearLayout and nine TextViews.
 * inflate creates the tree and passes it to bind. bind looks the twelve up one by one, in the
 * order the constructor takes them, recording each name before its lookup. The first null ends the
 * search and its name goes into the exception, so later views are never looked up.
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

import com.valtavan.baselibrary.R;

public final class ItemNewhouseStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final LinearLayout llGourpBuy;

  /**
   * Typed as TextView, unlike llGourpBuy above, which is a LinearLayout. The two are looked up
   * under separate IDs.
   */
  @NonNull
  public final TextView llGourpBuyLeft;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvGraoupbuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view therefore means updating
   * the field list, this parameter list, the assignments and the call in bind together.
   */
  private ItemNewhouseStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView ivHouse,
      @NonNull LinearLayout llGourpBuy, @NonNull TextView llGourpBuyLeft,
      @NonNull TextView tvAddress, @NonNull TextView tvGardenName, @NonNull TextView tvGraoupbuy,
      @NonNull TextView tvPrice, @NonNull TextView tvSaleTime, @NonNull TextView tvTime,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.ivHouse = ivHouse;
    this.llGourpBuy = llGourpBuy;
    this.llGourpBuyLeft = llGourpBuyLeft;
    this.tvAddress = tvAddress;
    this.tvGardenName = tvGardenName;
    this.tvGraoupbuy = tvGraoupbuy;
    this.tvPrice = tvPrice;
    this.tvSaleTime = tvSaleTime;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewhouseStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout parameters here. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_newhouse_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseStateBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingName;
    missingId: {
      // Example: if tv_price is absent but every view before it is found, the seven earlier
      // lookups succeed and missingName becomes tvPrice. The exception then reads Missing required
      // view with ID: tvPrice.
      missingName = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      missingName = "ivHouse";
      ImageView ivHouse = rootView.findViewById(R.id.iv_house);
      if (ivHouse == null) {
        break missingId;
      }

      missingName = "llGourpBuy";
      LinearLayout llGourpBuy = rootView.findViewById(R.id.ll_gourp_buy);
      if (llGourpBuy == null) {
        break missingId;
      }

      missingName = "llGourpBuyLeft";
      TextView llGourpBuyLeft = rootView.findViewById(R.id.ll_gourp_buy_left);
      if (llGourpBuyLeft == null) {
        break missingId;
      }

      missingName = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingName = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingName = "tvGraoupbuy";
      TextView tvGraoupbuy = rootView.findViewById(R.id.tv_graoupbuy);
      if (tvGraoupbuy == null) {
        break missingId;
      }

      missingName = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingName = "tvSaleTime";
      TextView tvSaleTime = rootView.findViewById(R.id.tv_sale_time);
      if (tvSaleTime == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvTip";
      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup is non-null at this point. The root is cast to ConstraintLayout and throws
      // ClassCastException if the layout root is of another type.
      return new ItemNewhouseStateBinding((ConstraintLayout) rootView, constraintLayout2, ivHouse,
          llGourpBuy, llGourpBuyLeft, tvAddress, tvGardenName, tvGraoupbuy, tvPrice, tvSaleTime,
          tvTime, tvTip, tvTitle);
    }
    // Only a break reaches this line, so missingName is the name of the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
