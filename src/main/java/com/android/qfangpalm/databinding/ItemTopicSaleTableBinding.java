/*
 * Holds typed references to seven child views of an item_topic_sale_table tree whose top view must
 * be a LinearLayout. Inflating passes the tree to bind, which finds each child by ID and throws on
 * the first one absent. An instance is built only after all seven lookups succeed.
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

/** View binding for the item_topic_sale_table layout. */
public final class ItemTopicSaleTableBinding implements ViewBinding {
  /**
   * The top view passed to bind, exposed through getRoot with the return type narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found by layout_root. It is separate from root unless the top view itself carries that ID,
   * since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout downPriceLayout;

  /**
   * Bound to tv_changePrice, an ID in camel case unlike its neighbours; the reported name is
   * tvChangePrice.
   */
  @NonNull
  public final TextView changePrice;

  @NonNull
  public final TextView gardenName;

  @NonNull
  public final TextView newPrice;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView oldPrice;

  private ItemTopicSaleTableBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout downPriceLayout, @NonNull TextView changePrice,
      @NonNull TextView gardenName, @NonNull TextView newPrice, @NonNull TextView number,
      @NonNull TextView oldPrice) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.downPriceLayout = downPriceLayout;
    this.changePrice = changePrice;
    this.gardenName = gardenName;
    this.newPrice = newPrice;
    this.number = number;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicSaleTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicSaleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView below does the attaching, so root is
    // this layout's top view. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_topic_sale_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicSaleTableBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    // A break leaves id naming the missing view. Example: if rlayout_down_price is absent,
    // layout_root is found first, the second lookup breaks, and the message ends in
    // rlayoutDownPrice.
    missingId: {
      id = "layoutRoot";
      LinearLayout rootLayout = rootView.findViewById(R.id.layout_root);
      if (rootLayout == null) {
        break missingId;
      }

      id = "rlayoutDownPrice";
      RelativeLayout downPriceLayout = rootView.findViewById(R.id.rlayout_down_price);
      if (downPriceLayout == null) {
        break missingId;
      }

      id = "tvChangePrice";
      TextView changePrice = rootView.findViewById(R.id.tv_changePrice);
      if (changePrice == null) {
        break missingId;
      }

      id = "tvGardenName";
      TextView gardenName = rootView.findViewById(R.id.tv_garden_name);
      if (gardenName == null) {
        break missingId;
      }

      id = "tvNewPrice";
      TextView newPrice = rootView.findViewById(R.id.tv_new_price);
      if (newPrice == null) {
        break missingId;
      }

      id = "tvNumber";
      TextView number = rootView.findViewById(R.id.tv_number);
      if (number == null) {
        break missingId;
      }

      id = "tvOldPrice";
      TextView oldPrice = rootView.findViewById(R.id.tv_old_price);
      if (oldPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view is not a LinearLayout.
      return new ItemTopicSaleTableBinding((LinearLayout) rootView, rootLayout, downPriceLayout,
          changePrice, gardenName, newPrice, number, oldPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
