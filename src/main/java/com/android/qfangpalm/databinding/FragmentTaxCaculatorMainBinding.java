/*
 * Binds the tax calculator input form: a LinearLayout root holding one Button and seven
 * CommonFormLayout rows. Both inflate overloads build the view tree and delegate to bind. bind
 * resolves all eight children in a fixed order and throws, naming the first ID it cannot find. The
 * binding itself keeps no state beyond these final references and the root returned by getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class FragmentTaxCaculatorMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the ID btn_do_caculate; its error name is btnDoCaculate, not the field name.
   */
  @NonNull
  public final Button doCaculateButton;

  @NonNull
  public final CommonFormLayout formHouseArea;

  @NonNull
  public final CommonFormLayout formHouseFirstBuy;

  @NonNull
  public final CommonFormLayout formHouseLatestSale;

  @NonNull
  public final CommonFormLayout formHousePayType;

  @NonNull
  public final CommonFormLayout formHousePrice;

  @NonNull
  public final CommonFormLayout formHouseSaleOnly;

  @NonNull
  public final CommonFormLayout formHouseType;

  /**
   * Private and filled positionally by bind. The seven CommonFormLayout parameters share one type,
   * so reordering arguments in that call compiles but assigns the wrong rows to the fields.
   */
  private FragmentTaxCaculatorMainBinding(@NonNull LinearLayout rootView,
      @NonNull Button doCaculateButton, @NonNull CommonFormLayout formHouseArea,
      @NonNull CommonFormLayout formHouseFirstBuy, @NonNull CommonFormLayout formHouseLatestSale,
      @NonNull CommonFormLayout formHousePayType, @NonNull CommonFormLayout formHousePrice,
      @NonNull CommonFormLayout formHouseSaleOnly, @NonNull CommonFormLayout formHouseType) {
    this.rootView = rootView;
    this.doCaculateButton = doCaculateButton;
    this.formHouseArea = formHouseArea;
    this.formHouseFirstBuy = formHouseFirstBuy;
    this.formHouseLatestSale = formHouseLatestSale;
    this.formHousePayType = formHousePayType;
    this.formHousePrice = formHousePrice;
    this.formHouseSaleOnly = formHouseSaleOnly;
    this.formHouseType = formHouseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxCaculatorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned detached, without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxCaculatorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while the parent still shapes the
    // layout params. The manual addView below fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_tax_caculator_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxCaculatorMainBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      missingId = "btnDoCaculate";
      Button doCaculateButton = rootView.findViewById(R.id.btn_do_caculate);
      if (doCaculateButton == null) {
        break missingId;
      }

      missingId = "formHouseArea";
      CommonFormLayout formHouseArea = rootView.findViewById(R.id.form_house_area);
      if (formHouseArea == null) {
        break missingId;
      }

      // For example, if form_house_first_buy is absent, the exception names formHouseFirstBuy, and
      // later rows such as form_house_price are never searched.
      missingId = "formHouseFirstBuy";
      CommonFormLayout formHouseFirstBuy = rootView.findViewById(R.id.form_house_first_buy);
      if (formHouseFirstBuy == null) {
        break missingId;
      }

      missingId = "formHouseLatestSale";
      CommonFormLayout formHouseLatestSale = rootView.findViewById(R.id.form_house_latest_sale);
      if (formHouseLatestSale == null) {
        break missingId;
      }

      missingId = "formHousePayType";
      CommonFormLayout formHousePayType = rootView.findViewById(R.id.form_house_pay_type);
      if (formHousePayType == null) {
        break missingId;
      }

      missingId = "formHousePrice";
      CommonFormLayout formHousePrice = rootView.findViewById(R.id.form_house_price);
      if (formHousePrice == null) {
        break missingId;
      }

      missingId = "formHouseSaleOnly";
      CommonFormLayout formHouseSaleOnly = rootView.findViewById(R.id.form_house_sale_only);
      if (formHouseSaleOnly == null) {
        break missingId;
      }

      // This is the last lookup, so a missing form_house_type is reported only after the other
      // seven children have been found.
      missingId = "formHouseType";
      CommonFormLayout formHouseType = rootView.findViewById(R.id.form_house_type);
      if (formHouseType == null) {
        break missingId;
      }

      // Reached only once all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentTaxCaculatorMainBinding((LinearLayout) rootView, doCaculateButton,
          formHouseArea, formHouseFirstBuy, formHouseLatestSale, formHousePayType, formHousePrice,
          formHouseSaleOnly, formHouseType);
    }
    // The message is the fixed prefix plus the name stored at the failed check, for example ending
    // in btnDoCaculate when the button is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
