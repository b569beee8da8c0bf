/*
 * Binds the cell_detail_caculator layout, a LinearLayout holding 23 views found by id. There are
 * three buttons, two LinearLayout containers, a PieChart, and label/value TextView pairs for the
 * down payment, commercial loan, interest, monthly payment and four tax lines, plus a tip
 * TextView. Both inflate overloads end in bind, which searches for the views in field order and
 * builds the binding only when every one of them is present. Callers then reach each view through
 * its public final field without further lookups.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.github.mikephil.charting.charts.PieChart;

public final class CellDetailCaculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnMortgage;

  @NonNull
  public final Button btnTax;

  @NonNull
  public final LinearLayout llMortgage;

  @NonNull
  public final LinearLayout llTax;

  /**
   * The PieChart comes from the MPAndroidChart library and is bound like any other view, under the
   * resource id mPieChart.
   */
  @NonNull
  public final PieChart pieChart;

  /**
   * Labels and values are separate views with separate ids. For example, tv_commercial_loan and
   * tv_commercial_loan_value must both exist in the layout, or bind fails.
   */
  @NonNull
  public final TextView tvCommercialLoan;

  @NonNull
  public final TextView tvCommercialLoanValue;

  @NonNull
  public final TextView tvDownPay;

  @NonNull
  public final TextView tvDownPayValue;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvInterestValue;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvMonthPayValue;

  @NonNull
  public final TextView tvTaxAdd;

  @NonNull
  public final TextView tvTaxAddValue;

  @NonNull
  public final TextView tvTaxContact;

  @NonNull
  public final TextView tvTaxContactValue;

  @NonNull
  public final TextView tvTaxPersonal;

  @NonNull
  public final TextView tvTaxPersonalValue;

  @NonNull
  public final TextView tvTaxTotal;

  @NonNull
  public final TextView tvTaxTotalValue;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which passes the 24 arguments in field order. The
   * last 17 parameters are all TextView, so swapping two of them would still compile but would
   * store a view in the wrong field.
   */
  private CellDetailCaculatorBinding(@NonNull LinearLayout rootView, @NonNull Button btnMore,
      @NonNull Button btnMortgage, @NonNull Button btnTax, @NonNull LinearLayout llMortgage,
      @NonNull LinearLayout llTax, @NonNull PieChart pieChart, @NonNull TextView tvCommercialLoan,
      @NonNull TextView tvCommercialLoanValue, @NonNull TextView tvDownPay,
      @NonNull TextView tvDownPayValue, @NonNull TextView tvInterest,
      @NonNull TextView tvInterestValue, @NonNull TextView tvMonthPay,
      @NonNull TextView tvMonthPayValue, @NonNull TextView tvTaxAdd,
      @NonNull TextView tvTaxAddValue, @NonNull TextView tvTaxContact,
      @NonNull TextView tvTaxContactValue, @NonNull TextView tvTaxPersonal,
      @NonNull TextView tvTaxPersonalValue, @NonNull TextView tvTaxTotal,
      @NonNull TextView tvTaxTotalValue, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnMortgage = btnMortgage;
    this.btnTax = btnTax;
    this.llMortgage = llMortgage;
    this.llTax = llTax;
    this.pieChart = pieChart;
    this.tvCommercialLoan = tvCommercialLoan;
    this.tvCommercialLoanValue = tvCommercialLoanValue;
    this.tvDownPay = tvDownPay;
    this.tvDownPayValue = tvDownPayValue;
    this.tvInterest = tvInterest;
    this.tvInterestValue = tvInterestValue;
    this.tvMonthPay = tvMonthPay;
    this.tvMonthPayValue = tvMonthPayValue;
    this.tvTaxAdd = tvTaxAdd;
    this.tvTaxAddValue = tvTaxAddValue;
    this.tvTaxContact = tvTaxContact;
    this.tvTaxContactValue = tvTaxContactValue;
    this.tvTaxPersonal = tvTaxPersonal;
    this.tvTaxPersonalValue = tvTaxPersonalValue;
    this.tvTaxTotal = tvTaxTotal;
    this.tvTaxTotalValue = tvTaxTotalValue;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailCaculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailCaculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for root here. Attaching is deferred so that the
    // returned view is root, the tree bind expects.
    View root = inflater.inflate(R.layout.cell_detail_caculator, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailCaculatorBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup records its name before searching, and a break skips to the throw with that
    // name. For example, if tv_tax_add is missing, the 14 lookups before it have succeeded,
    // missingId is tvTaxAdd, and the 8 after it never run.
    missingId: {
      missingId = "btnMore";
      // R.id.btnMore is also the id CellDetailGardenInfoBinding looks up. findViewById searches
      // only below the given root, so the same id in two layouts does not clash.
      Button btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "btnMortgage";
      Button btnMortgage = rootView.findViewById(R.id.btnMortgage);
      if (btnMortgage == null) {
        break missingId;
      }

      missingId = "btnTax";
      Button btnTax = rootView.findViewById(R.id.btnTax);
      if (btnTax == null) {
        break missingId;
      }

      missingId = "llMortgage";
      LinearLayout llMortgage = rootView.findViewById(R.id.llMortgage);
      if (llMortgage == null) {
        break missingId;
      }

      missingId = "llTax";
      LinearLayout llTax = rootView.findViewById(R.id.llTax);
      if (llTax == null) {
        break missingId;
      }

      // The recorded name is mPieChart, the resource id, not the field name pieChart, so an error
      // points at the id used in the layout.
      missingId = "mPieChart";
      PieChart pieChart = rootView.findViewById(R.id.mPieChart);
      if (pieChart == null) {
        break missingId;
      }

      missingId = "tvCommercialLoan";
      TextView tvCommercialLoan = rootView.findViewById(R.id.tv_commercial_loan);
      if (tvCommercialLoan == null) {
        break missingId;
      }

      missingId = "tvCommercialLoanValue";
      TextView tvCommercialLoanValue = rootView.findViewById(R.id.tv_commercial_loan_value);
      if (tvCommercialLoanValue == null) {
        break missingId;
      }

      missingId = "tvDownPay";
      TextView tvDownPay = rootView.findViewById(R.id.tv_down_pay);
      if (tvDownPay == null) {
        break missingId;
      }

      missingId = "tvDownPayValue";
      TextView tvDownPayValue = rootView.findViewById(R.id.tv_down_pay_value);
      if (tvDownPayValue == null) {
        break missingId;
      }

      missingId = "tvInterest";
      TextView tvInterest = rootView.findViewById(R.id.tv_interest);
      if (tvInterest == null) {
        break missingId;
      }

      missingId = "tvInterestValue";
      TextView tvInterestValue = rootView.findViewById(R.id.tv_interest_value);
      if (tvInterestValue == null) {
        break missingId;
      }

      missingId = "tvMonthPay";
      TextView tvMonthPay = rootView.findViewById(R.id.tv_month_pay);
      if (tvMonthPay == null) {
        break missingId;
      }

      missingId = "tvMonthPayValue";
      TextView tvMonthPayValue = rootView.findViewById(R.id.tv_month_pay_value);
      if (tvMonthPayValue == null) {
        break missingId;
      }

      missingId = "tvTaxAdd";
      TextView tvTaxAdd = rootView.findViewById(R.id.tv_tax_add);
      if (tvTaxAdd == null) {
        break missingId;
      }

      missingId = "tvTaxAddValue";
      TextView tvTaxAddValue = rootView.findViewById(R.id.tv_tax_add_value);
      if (tvTaxAddValue == null) {
        break missingId;
      }

      missingId = "tvTaxContact";
      TextView tvTaxContact = rootView.findViewById(R.id.tv_tax_contact);
      if (tvTaxContact == null) {
        break missingId;
      }

      missingId = "tvTaxContactValue";
      TextView tvTaxContactValue = rootView.findViewById(R.id.tv_tax_contact_value);
      if (tvTaxContactValue == null) {
        break missingId;
      }

      missingId = "tvTaxPersonal";
      TextView tvTaxPersonal = rootView.findViewById(R.id.tv_tax_personal);
      if (tvTaxPersonal == null) {
        break missingId;
      }

      missingId = "tvTaxPersonalValue";
      TextView tvTaxPersonalValue = rootView.findViewById(R.id.tv_tax_personal_value);
      if (tvTaxPersonalValue == null) {
        break missingId;
      }

      missingId = "tvTaxTotal";
      TextView tvTaxTotal = rootView.findViewById(R.id.tv_tax_total);
      if (tvTaxTotal == null) {
        break missingId;
      }

      missingId = "tvTaxTotalValue";
      TextView tvTaxTotalValue = rootView.findViewById(R.id.tv_tax_total_value);
      if (tvTaxTotalValue == null) {
        break missingId;
      }

      missingId = "tvTip";
      // This lookup uses R.id.tvTip, which is a different id from the R.id.tv_tip used by
      // ActivityVerifyCodeLoginBinding, even though both fields are named tvTip.
      TextView tvTip = rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. The views are passed in the same order as
      // the constructor parameters.
      return new CellDetailCaculatorBinding((LinearLayout) rootView, btnMore, btnMortgage, btnTax,
          llMortgage, llTax, pieChart, tvCommercialLoan, tvCommercialLoanValue, tvDownPay,
          tvDownPayValue, tvInterest, tvInterestValue, tvMonthPay, tvMonthPayValue, tvTaxAdd,
          tvTaxAddValue, tvTaxContact, tvTaxContactValue, tvTaxPersonal, tvTaxPersonalValue,
          tvTaxTotal, tvTaxTotalValue, tvTip);
    }
    // The message reports only the first missing view. A layout lacking several of the 23 views
    // reveals them one failure at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
