/*
 * Gives typed access to the fourteen views of the layout_rent_home_top_menu layout under a
 * ConstraintLayout root: five ConstraintLayouts, a Guideline, two ImageViews and six TextViews.
 * inflate builds the tree and optionally adds it to a parent before calling bind. bind resolves
 * every child by id in a fixed order. Only when all fourteen are found does it construct the
 * binding; otherwise it throws with the id of the first one it could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutRentHomeTopMenuBinding implements ViewBinding {
  /**
   * Unlike the other fields this one is private; getRoot returns it typed as ConstraintLayout,
   * matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout apartmentLayout;

  @NonNull
  public final ConstraintLayout dealHistoryLayout;

  @NonNull
  public final ConstraintLayout rentLayout;

  @NonNull
  public final ConstraintLayout rentEntrustLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView menuIcon1;

  @NonNull
  public final ImageView menuIcon2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView apartmentLabel;

  @NonNull
  public final TextView apartmentCount;

  @NonNull
  public final TextView rentLabel;

  @NonNull
  public final TextView rentCount;

  @NonNull
  public final TextView rentEntrustLabel;

  @NonNull
  public final TextView transactionLabel;

  private LayoutRentHomeTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout apartmentLayout, @NonNull ConstraintLayout dealHistoryLayout,
      @NonNull ConstraintLayout rentLayout, @NonNull ConstraintLayout rentEntrustLayout,
      @NonNull Guideline guideline, @NonNull ImageView menuIcon1, @NonNull ImageView menuIcon2,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView apartmentLabel,
      @NonNull TextView apartmentCount, @NonNull TextView rentLabel, @NonNull TextView rentCount,
      @NonNull TextView rentEntrustLabel, @NonNull TextView transactionLabel) {
    this.rootView = rootView;
    this.apartmentLayout = apartmentLayout;
    this.dealHistoryLayout = dealHistoryLayout;
    this.rentLayout = rentLayout;
    this.rentEntrustLayout = rentEntrustLayout;
    this.guideline = guideline;
    this.menuIcon1 = menuIcon1;
    this.menuIcon2 = menuIcon2;
    this.contentLayout = contentLayout;
    this.apartmentLabel = apartmentLabel;
    this.apartmentCount = apartmentCount;
    this.rentLabel = rentLabel;
    this.rentCount = rentCount;
    this.rentEntrustLabel = rentEntrustLabel;
    this.transactionLabel = transactionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHomeTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rent_home_top_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentHomeTopMenuBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    // Any failed lookup breaks to the throw below, so lookups stop at the first missing view and
    // later ones are never checked.
    missingView: {
      missingId = "clApartment";
      ConstraintLayout apartmentLayout = rootView.findViewById(R.id.cl_apartment);
      if (apartmentLayout == null) {
        break missingView;
      }

      missingId = "clDealHistory";
      ConstraintLayout dealHistoryLayout = rootView.findViewById(R.id.cl_deal_history);
      if (dealHistoryLayout == null) {
        break missingView;
      }

      missingId = "clRent";
      ConstraintLayout rentLayout = rootView.findViewById(R.id.cl_rent);
      if (rentLayout == null) {
        break missingView;
      }

      missingId = "clRentEntrust";
      ConstraintLayout rentEntrustLayout = rootView.findViewById(R.id.cl_rent_entrust);
      if (rentEntrustLayout == null) {
        break missingView;
      }

      missingId = "guideline";
      Guideline guideline = rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        break missingView;
      }

      missingId = "imageView26";
      // The field name menuIcon1 does not match the id imageView26 that an error message would
      // report.
      ImageView menuIcon1 = rootView.findViewById(R.id.imageView26);
      if (menuIcon1 == null) {
        break missingView;
      }

      missingId = "imageView27";
      ImageView menuIcon2 = rootView.findViewById(R.id.imageView27);
      if (menuIcon2 == null) {
        break missingView;
      }

      missingId = "linearLayout";
      // The id linearLayout is bound as a ConstraintLayout; findViewById's result is cast to that
      // type, so a view of another class here throws ClassCastException.
      ConstraintLayout contentLayout = rootView.findViewById(R.id.linearLayout);
      if (contentLayout == null) {
        break missingView;
      }

      missingId = "tvApartment";
      TextView apartmentLabel = rootView.findViewById(R.id.tv_apartment);
      if (apartmentLabel == null) {
        break missingView;
      }

      missingId = "tvApartmentCount";
      TextView apartmentCount = rootView.findViewById(R.id.tv_apartment_count);
      if (apartmentCount == null) {
        break missingView;
      }

      missingId = "tvRent";
      // The same id tv_rent appears in the sale and rent binding. Each binding searches only its
      // own tree, so the two do not clash.
      TextView rentLabel = rootView.findViewById(R.id.tv_rent);
      if (rentLabel == null) {
        break missingView;
      }

      missingId = "tvRentCount";
      TextView rentCount = rootView.findViewById(R.id.tv_rent_count);
      if (rentCount == null) {
        break missingView;
      }

      missingId = "tvRentEntrust";
      TextView rentEntrustLabel = rootView.findViewById(R.id.tv_rent_entrust);
      if (rentEntrustLabel == null) {
        break missingView;
      }

      missingId = "tvTransaction";
      TextView transactionLabel = rootView.findViewById(R.id.tv_transaction);
      if (transactionLabel == null) {
        break missingView;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRentHomeTopMenuBinding((ConstraintLayout) rootView, apartmentLayout,
          dealHistoryLayout, rentLayout, rentEntrustLayout, guideline, menuIcon1, menuIcon2,
          contentLayout, apartmentLabel, apartmentCount, rentLabel, rentCount, rentEntrustLabel,
          transactionLabel);
    }
    // If only tv_transaction is missing, the thirteen lookups before it succeed and the message
    // ends in "tvTransaction".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
