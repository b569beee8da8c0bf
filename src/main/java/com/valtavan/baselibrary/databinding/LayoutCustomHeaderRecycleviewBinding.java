/*
 * Binds the layout_custom_header_recycleview layout. Its ValtavanFrameLayout root contains a
 * DropDownMenu, a RecyclerView, a return-to-top text view, an inner ValtavanFrameLayout and an
 * included rent-free item layout. bind resolves each by ID in order. For the included layout, it
 * hands the found view to ItemOfficeListRentFreeBinding.bind, so the field holds a nested binding
 * rather than a bare view. Any absent ID aborts with a NullPointerException naming the field.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class LayoutCustomHeaderRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ValtavanFrameLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * A nested binding for the included layout, not a View. Use its getRoot() to reach the included
   * view itself.
   */
  @NonNull
  public final ItemOfficeListRentFreeBinding layoutOfficeRentFree;

  @NonNull
  public final ValtavanFrameLayout qfangframelayoutOffice;

  @NonNull
  public final RecyclerView recyclerViewListview;

  @NonNull
  public final TextView tvReturnTop;

  private LayoutCustomHeaderRecycleviewBinding(@NonNull ValtavanFrameLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull ItemOfficeListRentFreeBinding layoutOfficeRentFree,
      @NonNull ValtavanFrameLayout qfangframelayoutOffice,
      @NonNull RecyclerView recyclerViewListview, @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.layoutOfficeRentFree = layoutOfficeRentFree;
    this.qfangframelayoutOffice = qfangframelayoutOffice;
    this.recyclerViewListview = recyclerViewListview;
    this.tvReturnTop = tvReturnTop;
  }

  @Override
  @NonNull
  public ValtavanFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomHeaderRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomHeaderRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_header_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomHeaderRecycleviewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "layoutOfficeRentFree";
      // The included root's presence is checked here before the nested binding is built from it.
      View layoutOfficeRentFree = rootView.findViewById(R.id.layout_office_rent_free);
      if (layoutOfficeRentFree == null) {
        break missingId;
      }
      // Called inside the labeled block but not through break, so any exception from the nested
      // bind propagates unchanged, without this class's missingId message.
      ItemOfficeListRentFreeBinding binding_layoutOfficeRentFree = ItemOfficeListRentFreeBinding.bind(layoutOfficeRentFree);

      missingId = "qfangframelayoutOffice";
      // If the root itself carries qfangframelayout_office, findViewById returns it, so this field
      // and getRoot() are the same view.
      ValtavanFrameLayout qfangframelayoutOffice =
          (ValtavanFrameLayout) rootView.findViewById(R.id.qfangframelayout_office);
      if (qfangframelayoutOffice == null) {
        break missingId;
      }

      missingId = "recyclerViewListview";
      RecyclerView recyclerViewListview =
          (RecyclerView) rootView.findViewById(R.id.recyclerView_listview);
      if (recyclerViewListview == null) {
        break missingId;
      }

      missingId = "tvReturnTop";
      TextView tvReturnTop = (TextView) rootView.findViewById(R.id.tv_return_top);
      if (tvReturnTop == null) {
        break missingId;
      }

      // Cast requires the layout root to be a ValtavanFrameLayout.
      return new LayoutCustomHeaderRecycleviewBinding((ValtavanFrameLayout) rootView, dropDownMenu,
          binding_layoutOfficeRentFree, qfangframelayoutOffice, recyclerViewListview, tvReturnTop);
    }
    // The message names the first field, in lookup order, whose ID was not found. For example, it
    // ends in tvReturnTop when only tv_return_top is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
