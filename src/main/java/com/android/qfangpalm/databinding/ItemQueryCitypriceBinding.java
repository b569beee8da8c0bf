/*
 * Holds the views of the item_query_cityprice layout, whose root is a RelativeLayout with two
 * ImageViews, a nested RelativeLayout and three TextViews. Callers inflate it through either
 * inflate overload or pass an already inflated view to bind. All routes end in bind, which
 * resolves the six children by ID and either returns a filled holder or throws naming the first
 * missing one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemQueryCitypriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView priceArrow;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout priceItem;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView ratio;

  private ItemQueryCitypriceBinding(@NonNull RelativeLayout root, @NonNull ImageView priceArrow,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout priceItem, @NonNull TextView address,
      @NonNull TextView price, @NonNull TextView ratio) {
    this.root = root;
    this.priceArrow = priceArrow;
    this.rightIcon = rightIcon;
    this.priceItem = priceItem;
    this.address = address;
    this.price = price;
    this.ratio = ratio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQueryCitypriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryCitypriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the parent's layout parameters apply to the root,
    // and the separate addView keeps the returned view the item root.
    View root = inflater.inflate(R.layout.item_query_cityprice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryCitypriceBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // A missing view skips straight to the throw after the block, so construction and return
    // happen only when all six lookups succeed. For example, with only iv_right absent, the
    // exception text ends in ivRight.
    missingId: {
      missingId = "ivPriceArrow";
      ImageView priceArrow = rootView.findViewById(R.id.iv_price_arrow);
      if (priceArrow == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView rightIcon = rootView.findViewById(R.id.iv_right);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "rlayoutPriceItem";
      RelativeLayout priceItem = rootView.findViewById(R.id.rlayout_price_item);
      if (priceItem == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView address = rootView.findViewById(R.id.tv_address);
      if (address == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      missingId = "tvRatio";
      TextView ratio = rootView.findViewById(R.id.tv_ratio);
      if (ratio == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the bound view is this layout's root type; any other
      // root type raises ClassCastException here.
      return new ItemQueryCitypriceBinding((RelativeLayout) rootView, priceArrow, rightIcon,
          priceItem, address, price, ratio);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
