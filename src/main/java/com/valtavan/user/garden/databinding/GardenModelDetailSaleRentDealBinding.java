/*
 * Binds the garden_model_detail_sale_rent_deal layout, which holds a MyListView, a RadioGroup with
 * rent and sale RadioButtons, an all-houses Button, a subtitle TextView and a bottom divider view.
 * inflate inflates with attachment off, adds the root to the parent only when attachToParent is
 * true, then calls bind. bind resolves all seven child views by id and builds the holder only when
 * every one is found. Callers then read the final public fields directly.
 */
package com.valtavan.user.garden.databinding;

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

import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.user.garden.R;

public final class GardenModelDetailSaleRentDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvDetailListView;

  @NonNull
  public final RadioButton rbRent;

  @NonNull
  public final RadioButton rbSale;

  @NonNull
  public final RadioGroup rgType;

  /**
   * Typed as Button; if the view under tv_allhouse is of another class, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button tvAllHouse;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Held as a plain View, so any widget class under view_divide_bottom is accepted.
   */
  @NonNull
  public final View viewDivideBottom;

  private GardenModelDetailSaleRentDealBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvDetailListView, @NonNull RadioButton rbRent,
      @NonNull RadioButton rbSale, @NonNull RadioGroup rgType, @NonNull Button tvAllHouse,
      @NonNull TextView tvSubTitle, @NonNull View viewDivideBottom) {
    this.rootView = rootView;
    this.lvDetailListView = lvDetailListView;
    this.rbRent = rbRent;
    this.rbSale = rbSale;
    this.rgType = rgType;
    this.tvAllHouse = tvAllHouse;
    this.tvSubTitle = tvSubTitle;
    this.viewDivideBottom = viewDivideBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenModelDetailSaleRentDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenModelDetailSaleRentDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garden_model_detail_sale_rent_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenModelDetailSaleRentDealBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so with both rbSale and
      // tvSubTitle missing, the exception names only "rbSale". The strings are reported exactly as
      // written, for example "lvDetaillistview" and "tvAllhouse".
      missingId = "lvDetaillistview";
      MyListView lvDetailListView = rootView.findViewById(R.id.lv_detaillistview);
      if (lvDetailListView == null) {
        break missingId;
      }

      missingId = "rbRent";
      RadioButton rbRent = rootView.findViewById(R.id.rbRent);
      if (rbRent == null) {
        break missingId;
      }

      missingId = "rbSale";
      RadioButton rbSale = rootView.findViewById(R.id.rbSale);
      if (rbSale == null) {
        break missingId;
      }

      missingId = "rgType";
      RadioGroup rgType = rootView.findViewById(R.id.rgType);
      if (rgType == null) {
        break missingId;
      }

      missingId = "tvAllhouse";
      Button tvAllHouse = rootView.findViewById(R.id.tv_allhouse);
      if (tvAllHouse == null) {
        break missingId;
      }

      missingId = "tvSubTitle";
      TextView tvSubTitle = rootView.findViewById(R.id.tv_subTitle);
      if (tvSubTitle == null) {
        break missingId;
      }

      missingId = "viewDivideBottom";
      View viewDivideBottom = rootView.findViewById(R.id.view_divide_bottom);
      if (viewDivideBottom == null) {
        break missingId;
      }

      // Reached only after all seven null checks pass, which is what makes the @NonNull
      // annotations on the fields hold.
      return new GardenModelDetailSaleRentDealBinding((LinearLayout) rootView, lvDetailListView,
          rbRent, rbSale, rgType, tvAllHouse, tvSubTitle, viewDivideBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
