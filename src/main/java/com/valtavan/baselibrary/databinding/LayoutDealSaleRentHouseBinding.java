/*
 * Binds the layout_deal_sale_rent_house layout. inflate builds it and optionally adds it to a
 * parent, then bind locates the list, the two radio buttons, the radio group, the button, the
 * subtitle text and a divider by ID and wraps them with the LinearLayout root. The list is a
 * MyListView from this library, so the cast in bind requires the layout to declare that class or a
 * subclass. Missing IDs raise a NullPointerException naming the first missing field.
 */
package com.valtavan.baselibrary.databinding;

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

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class LayoutDealSaleRentHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvDetaillistview;

  @NonNull
  public final RadioButton rbRentHouse;

  @NonNull
  public final RadioButton rbSaleHouse;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Declared as Button, not TextView. bind casts the view with ID tv_allhouse to Button, so that
   * view must be a Button or a subclass.
   */
  @NonNull
  public final Button tvAllhouse;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewDivideBottom;

  private LayoutDealSaleRentHouseBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvDetaillistview, @NonNull RadioButton rbRentHouse,
      @NonNull RadioButton rbSaleHouse, @NonNull RadioGroup rgType, @NonNull Button tvAllhouse,
      @NonNull TextView tvSubTitle, @NonNull View viewDivideBottom) {
    this.rootView = rootView;
    this.lvDetaillistview = lvDetaillistview;
    this.rbRentHouse = rbRentHouse;
    this.rbSaleHouse = rbSaleHouse;
    this.rgType = rgType;
    this.tvAllhouse = tvAllhouse;
    this.tvSubTitle = tvSubTitle;
    this.viewDivideBottom = viewDivideBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealSaleRentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealSaleRentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches at inflate time, so root is always the layout's own root, which is the view
    // bind expects. The attach step below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_deal_sale_rent_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealSaleRentHouseBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "lvDetaillistview";
      MyListView lvDetaillistview = (MyListView) rootView.findViewById(R.id.lv_detaillistview);
      if (lvDetaillistview == null) {
        break missingId;
      }

      missingId = "rbRentHouse";
      RadioButton rbRentHouse = (RadioButton) rootView.findViewById(R.id.rb_rent_house);
      if (rbRentHouse == null) {
        break missingId;
      }

      missingId = "rbSaleHouse";
      RadioButton rbSaleHouse = (RadioButton) rootView.findViewById(R.id.rb_sale_house);
      if (rbSaleHouse == null) {
        break missingId;
      }

      missingId = "rgType";
      // Found independently of the two radio buttons, and bind does not check how they are nested.
      RadioGroup rgType = (RadioGroup) rootView.findViewById(R.id.rgType);
      if (rgType == null) {
        break missingId;
      }

      missingId = "tvAllhouse";
      Button tvAllhouse = (Button) rootView.findViewById(R.id.tv_allhouse);
      if (tvAllhouse == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = (TextView) rootView.findViewById(R.id.tv_subTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "viewDivideBottom";
      View viewDivideBottom = rootView.findViewById(R.id.view_divide_bottom);
      if (viewDivideBottom == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if rootView is not a LinearLayout, even after all
      // seven children were found.
      return new LayoutDealSaleRentHouseBinding((LinearLayout) rootView, lvDetaillistview,
          rbRentHouse, rbSaleHouse, rgType, tvAllhouse, tvSubTitle, viewDivideBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
