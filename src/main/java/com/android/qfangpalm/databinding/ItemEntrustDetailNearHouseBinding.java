/*
 * Binds the item_entrust_detail_near_house layout to five typed views, four TextViews and one
 * ImageView, below a ConstraintLayout root. The inflate overloads turn the layout into a view tree
 * and hand its root to bind. bind looks each view up by id in field order and constructs the
 * binding only when all five are present, so a caller holding a binding can use every field
 * without null checks.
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

public final class ItemEntrustDetailNearHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView, as are the name and both price fields; only ivEntrustDetailHouseImage is an
   * ImageView.
   */
  @NonNull
  public final TextView ivEntrustDetailHouseAddress;

  @NonNull
  public final ImageView ivEntrustDetailHouseImage;

  @NonNull
  public final TextView ivEntrustDetailHouseName;

  @NonNull
  public final TextView ivEntrustDetailHousePrice;

  @NonNull
  public final TextView ivEntrustDetailHousePrice2;

  /**
   * Private; bind is the sole caller and passes the views in the same order as the fields.
   */
  private ItemEntrustDetailNearHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivEntrustDetailHouseAddress,
      @NonNull ImageView ivEntrustDetailHouseImage, @NonNull TextView ivEntrustDetailHouseName,
      @NonNull TextView ivEntrustDetailHousePrice,
      @NonNull TextView ivEntrustDetailHousePrice2) {
    this.rootView = rootView;
    this.ivEntrustDetailHouseAddress = ivEntrustDetailHouseAddress;
    this.ivEntrustDetailHouseImage = ivEntrustDetailHouseImage;
    this.ivEntrustDetailHouseName = ivEntrustDetailHouseName;
    this.ivEntrustDetailHousePrice = ivEntrustDetailHousePrice;
    this.ivEntrustDetailHousePrice2 = ivEntrustDetailHousePrice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustDetailNearHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are left unresolved; use the three-argument
    // form to inflate against the container that will hold the item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustDetailNearHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item's own root, which is what bind must receive; passing
    // true here would return parent instead.
    View root = inflater.inflate(R.layout.item_entrust_detail_near_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustDetailNearHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name first, so the exception names the first missing view.
    String missingId;
    missingId: {
      missingId = "ivEntrustDetailHouseAddress";
      TextView ivEntrustDetailHouseAddress =
          (TextView) rootView.findViewById(R.id.iv_entrust_detail_house_address);
      if (ivEntrustDetailHouseAddress == null) {
        break missingId;
      }

      missingId = "ivEntrustDetailHouseImage";
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // rather than reaching the missing-view exception below.
      ImageView ivEntrustDetailHouseImage =
          (ImageView) rootView.findViewById(R.id.iv_entrust_detail_house_image);
      if (ivEntrustDetailHouseImage == null) {
        break missingId;
      }

      missingId = "ivEntrustDetailHouseName";
      TextView ivEntrustDetailHouseName =
          (TextView) rootView.findViewById(R.id.iv_entrust_detail_house_name);
      if (ivEntrustDetailHouseName == null) {
        break missingId;
      }

      missingId = "ivEntrustDetailHousePrice";
      TextView ivEntrustDetailHousePrice =
          (TextView) rootView.findViewById(R.id.iv_entrust_detail_house_price);
      if (ivEntrustDetailHousePrice == null) {
        break missingId;
      }

      missingId = "ivEntrustDetailHousePrice2";
      TextView ivEntrustDetailHousePrice2 =
          (TextView) rootView.findViewById(R.id.iv_entrust_detail_house_price2);
      if (ivEntrustDetailHousePrice2 == null) {
        break missingId;
      }

      // Runs only after all five lookups pass; rootView must be a ConstraintLayout or this cast
      // throws.
      return new ItemEntrustDetailNearHouseBinding((ConstraintLayout) rootView,
          ivEntrustDetailHouseAddress, ivEntrustDetailHouseImage, ivEntrustDetailHouseName,
          ivEntrustDetailHousePrice, ivEntrustDetailHousePrice2);
    }
    // Example: with iv_entrust_detail_house_price missing, the first three lookups pass, the
    // fourth breaks, and the message ends in ivEntrustDetailHousePrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
