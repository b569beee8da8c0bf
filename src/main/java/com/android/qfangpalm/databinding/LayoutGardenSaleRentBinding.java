/*
 * Binds the views of the layout_garden_sale_rent layout to typed fields under a LinearLayout root.
 * Both inflate methods end in bind, which finds seven child views by id in a fixed order. It then
 * builds the binding through the private constructor, or throws naming the first view it did not
 * find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

/**
 * Created only by bind, so each public field refers to a view that was found under the root.
 */
public final class LayoutGardenSaleRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView detailListView;

  @NonNull
  public final RadioButton rentButton;

  @NonNull
  public final RadioButton saleButton;

  /**
   * The group and its two radio buttons are found separately. Any link between them comes from the
   * layout, not from this class.
   */
  @NonNull
  public final RadioGroup typeGroup;

  /**
   * Typed as Button although its id starts with tv. The view under R.id.tv_allhouse must be a
   * Button or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final Button allHouseButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final View bottomDivider;

  private LayoutGardenSaleRentBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView detailListView, @NonNull RadioButton rentButton,
      @NonNull RadioButton saleButton, @NonNull RadioGroup typeGroup,
      @NonNull Button allHouseButton, @NonNull TextView subTitle, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.detailListView = detailListView;
    this.rentButton = rentButton;
    this.saleButton = saleButton;
    this.typeGroup = typeGroup;
    this.allHouseButton = allHouseButton;
    this.subTitle = subTitle;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGardenSaleRentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGardenSaleRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can produce matching LayoutParams. Attaching
    // is done below, and then only on request.
    View root = inflater.inflate(R.layout.layout_garden_sale_rent, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGardenSaleRentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // A failed lookup breaks out with missingId set to the name recorded just above it. For
      // example, if no view has id lv_detaillistview, the message ends in "lvDetaillistview".
      id = R.id.lv_detaillistview;
      missingId = "lvDetaillistview";
      MyListView detailListView = rootView.findViewById(id);
      if (detailListView == null) {
        break missingId;
      }

      id = R.id.rbRent;
      missingId = "rbRent";
      RadioButton rentButton = rootView.findViewById(id);
      if (rentButton == null) {
        break missingId;
      }

      id = R.id.rbSale;
      missingId = "rbSale";
      RadioButton saleButton = rootView.findViewById(id);
      if (saleButton == null) {
        break missingId;
      }

      id = R.id.rgType;
      missingId = "rgType";
      RadioGroup typeGroup = rootView.findViewById(id);
      if (typeGroup == null) {
        break missingId;
      }

      id = R.id.tv_allhouse;
      missingId = "tvAllhouse";
      Button allHouseButton = rootView.findViewById(id);
      if (allHouseButton == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      missingId = "tvSubTitle";
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.view_divide_bottom;
      missingId = "viewDivideBottom";
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all child views were found.
      return new LayoutGardenSaleRentBinding((LinearLayout) rootView, detailListView, rentButton,
          saleButton, typeGroup, allHouseButton, subTitle, bottomDivider);
    }
    // Only the first missing view in lookup order is named, because the block is left at the first
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
