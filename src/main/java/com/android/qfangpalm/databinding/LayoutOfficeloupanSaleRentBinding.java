/*
 * Gives typed access to the views of the layout_officeloupan_sale_rent layout: a Button, a
 * LinearLayout, two RecyclerViews and two TextViews under a LinearLayout root. inflate builds the
 * tree and bind resolves each child by id before the constructor stores them. A binding is only
 * returned when all six views are present.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutOfficeloupanSaleRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final RecyclerView houseList;

  @NonNull
  public final TextView rentLabel;

  @NonNull
  public final TextView saleLabel;

  private LayoutOfficeloupanSaleRentBinding(@NonNull LinearLayout rootView,
      @NonNull Button moreButton, @NonNull LinearLayout areaLayout,
      @NonNull RecyclerView filterList, @NonNull RecyclerView houseList,
      @NonNull TextView rentLabel, @NonNull TextView saleLabel) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.areaLayout = areaLayout;
    this.filterList = filterList;
    this.houseList = houseList;
    this.rentLabel = rentLabel;
    this.saleLabel = saleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficeloupanSaleRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficeloupanSaleRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_officeloupan_sale_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficeloupanSaleRentBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name, so a missing view can be reported by it.
    String missingId;
    // Any failed lookup breaks out of this block to the throw below, so the lookups stop at the
    // first missing view and later ones are never checked.
    missingView: {
      // The reported name follows the resource id btnMore, not the field name moreButton, so
      // search the layout for the id given in the message.
      missingId = "btnMore";
      Button moreButton = rootView.findViewById(R.id.btnMore);
      if (moreButton == null) {
        break missingView;
      }

      missingId = "llayoutArea";
      LinearLayout areaLayout = rootView.findViewById(R.id.llayout_area);
      if (areaLayout == null) {
        break missingView;
      }

      missingId = "recyclerviewFilter";
      // findViewById searches rootView and its descendants, and its result is cast to the
      // variable's type. A view with this id but of another class therefore throws
      // ClassCastException instead of reaching the null check.
      RecyclerView filterList = rootView.findViewById(R.id.recyclerview_filter);
      if (filterList == null) {
        break missingView;
      }

      missingId = "recycleviewHouse";
      RecyclerView houseList = rootView.findViewById(R.id.recycleview_house);
      if (houseList == null) {
        break missingView;
      }

      missingId = "tvRent";
      TextView rentLabel = rootView.findViewById(R.id.tv_rent);
      if (rentLabel == null) {
        break missingView;
      }

      missingId = "tvSale";
      TextView saleLabel = rootView.findViewById(R.id.tv_sale);
      if (saleLabel == null) {
        break missingView;
      }

      return new LayoutOfficeloupanSaleRentBinding((LinearLayout) rootView, moreButton, areaLayout,
          filterList, houseList, rentLabel, saleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
