/*
 * Connects the entrust screen's layout to typed view references under a LinearLayout root: a
 * release button, three CommonFormLayout rows, a back image, a segment container and three text
 * labels. inflate builds the tree from R.layout.activity_entrust, and bind resolves the nine
 * children in a fixed order, throwing at the first ID it cannot find. A binding therefore only
 * ever exists with every view present, held in final fields that never change.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class ActivityEntrustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button releaseButton;

  @NonNull
  public final CommonFormLayout nameLayout;

  @NonNull
  public final CommonFormLayout phoneLayout;

  @NonNull
  public final CommonFormLayout priceLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout segmentLayout;

  @NonNull
  public final TextView ownerRentText;

  @NonNull
  public final TextView ownerSaleText;

  @NonNull
  public final TextView titleNameText;

  private ActivityEntrustBinding(@NonNull LinearLayout rootView, @NonNull Button releaseButton,
      @NonNull CommonFormLayout nameLayout, @NonNull CommonFormLayout phoneLayout,
      @NonNull CommonFormLayout priceLayout, @NonNull ImageView backButton,
      @NonNull LinearLayout segmentLayout, @NonNull TextView ownerRentText,
      @NonNull TextView ownerSaleText, @NonNull TextView titleNameText) {
    this.rootView = rootView;
    this.releaseButton = releaseButton;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.priceLayout = priceLayout;
    this.backButton = backButton;
    this.segmentLayout = segmentLayout;
    this.ownerRentText = ownerRentText;
    this.ownerSaleText = ownerSaleText;
    this.titleNameText = titleNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, typed by bind's LinearLayout cast; callers attach it when
    // inflate did not.
    return rootView;
  }

  @NonNull
  public static ActivityEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and its layout_* attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root so bind can cast it; when
    // attachToParent is true, parent is used directly and must not be null.
    View root = inflater.inflate(R.layout.activity_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    int id;
    String missingName;
    missingId: {
      id = R.id.btn_release;
      missingName = "btnRelease";
      Button releaseButton = rootView.findViewById(id);
      if (releaseButton == null) {
        break missingId;
      }

      id = R.id.commonlayout_name;
      missingName = "commonlayoutName";
      // Cast to CommonFormLayout as the local's type, so a view with this ID of another class
      // throws ClassCastException before the null check.
      CommonFormLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_phone;
      missingName = "commonlayoutPhone";
      CommonFormLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.commonlayout_price;
      missingName = "commonlayoutPrice";
      CommonFormLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      // R.id.iv_back is also looked up by the image-browsing binding; ID constants are shared
      // across layouts, but findViewById searches only this root and its descendants, so each
      // binding finds the view in its own tree.
      id = R.id.iv_back;
      missingName = "ivBack";
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_segment;
      missingName = "llSegment";
      LinearLayout segmentLayout = rootView.findViewById(id);
      if (segmentLayout == null) {
        break missingId;
      }

      id = R.id.tv_owner_rent;
      missingName = "tvOwnerRent";
      TextView ownerRentText = rootView.findViewById(id);
      // With tv_owner_rent missing, the six earlier checks pass and the break leaves missingName
      // as "tvOwnerRent".
      if (ownerRentText == null) {
        break missingId;
      }

      id = R.id.tv_owner_sale;
      missingName = "tvOwnerSale";
      TextView ownerSaleText = rootView.findViewById(id);
      if (ownerSaleText == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingName = "tvTitleName";
      TextView titleNameText = rootView.findViewById(id);
      if (titleNameText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException after
      // every lookup has passed.
      return new ActivityEntrustBinding((LinearLayout) rootView, releaseButton, nameLayout,
          phoneLayout, priceLayout, backButton, segmentLayout, ownerRentText, ownerSaleText,
          titleNameText);
    }
    // Only a break reaches this line, so missingName names the ID that failed, for example
    // "commonlayoutPrice" for the field priceLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
