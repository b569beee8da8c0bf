/*
 * Binds the item_property_list layout, a LinearLayout root holding an image, two nested
 * LinearLayouts and five TextViews, into one holder of final fields. The no-parent inflate
 * overload delegates to the three-argument one, which inflates and hands the root to bind. bind
 * resolves all eight children by ID in a fixed order and throws before construction if any is
 * absent, so every public field is non-null once an instance exists.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemPropertyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView newhouseImage;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout houseItem;

  @NonNull
  public final TextView houseInfo;

  @NonNull
  public final TextView houseStyle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTips;

  @NonNull
  public final TextView title;

  private ItemPropertyListBinding(@NonNull LinearLayout root, @NonNull ImageView newhouseImage,
      @NonNull LinearLayout itemRoot, @NonNull LinearLayout houseItem, @NonNull TextView houseInfo,
      @NonNull TextView houseStyle, @NonNull TextView price, @NonNull TextView priceTips,
      @NonNull TextView title) {
    this.root = root;
    this.newhouseImage = newhouseImage;
    this.itemRoot = itemRoot;
    this.houseItem = houseItem;
    this.houseInfo = houseInfo;
    this.houseStyle = houseStyle;
    this.price = price;
    this.priceTips = priceTips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means root-level layout attributes get no parent to apply to, and false keeps
    // the addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the view is added by
    // hand afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropertyListBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view is missing.
    String missingId;
    // If several views are missing, only the first in this sequence is reported, because each
    // break leaves the block immediately. For example, missing both tv_price and tv_title yields a
    // message ending in tvPrice.
    missingId: {
      missingId = "ivNewhouseImage";
      ImageView newhouseImage = rootView.findViewById(R.id.iv_newhouse_image);
      if (newhouseImage == null) {
        break missingId;
      }

      missingId = "layoutItemRoot";
      LinearLayout itemRoot = rootView.findViewById(R.id.layout_item_root);
      if (itemRoot == null) {
        break missingId;
      }

      missingId = "llayoutHouseItem";
      LinearLayout houseItem = rootView.findViewById(R.id.llayout_house_item);
      if (houseItem == null) {
        break missingId;
      }

      missingId = "tvHouseInfo";
      TextView houseInfo = rootView.findViewById(R.id.tv_house_info);
      if (houseInfo == null) {
        break missingId;
      }

      missingId = "tvHouseStyle";
      TextView houseStyle = rootView.findViewById(R.id.tv_house_style);
      if (houseStyle == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView price = rootView.findViewById(R.id.tv_price);
      if (price == null) {
        break missingId;
      }

      missingId = "tvPriceTips";
      TextView priceTips = rootView.findViewById(R.id.tv_price_tips);
      if (priceTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a view whose top element is not a LinearLayout fails
      // here with a ClassCastException after all lookups succeed.
      return new ItemPropertyListBinding((LinearLayout) rootView, newhouseImage, itemRoot,
          houseItem, houseInfo, houseStyle, price, priceTips, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
