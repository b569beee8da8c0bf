package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BackHandledBaseFragment;

/**
 * The mortgage calculator's main page: it keeps the loan the user puts together (type, total
 * price, years, the commercial and the housing-fund part with their amounts and rates) and shows
 * it. The pages that pick an amount or a rate find it by its class name as tag, set the values
 * and ask it to refresh; the result page reads them.
 */
public class CalculateMainFragment extends BackHandledBaseFragment {

    /** Argument: which value a sub page picks (1/7 commercial amount, 4/8 fund amount, 2/9 commercial rate, 5/16 fund rate). */
    public static final String EXTRA_LOAN_TYPE = "loanType";
    /** Argument: the value is typed in rather than picked from the list. */
    public static final String EXTRA_CUSTOM_INPUT = "customInput";

    /** 0 commercial loan, 1 housing-fund loan, 2 both. */
    private int loanType;
    private int totalPrice;
    private int loanYears = 30;
    private String commercialLoanAmount;
    private String commercialLoanPercent;
    private double commercialRate;
    private String commercialRateLabel;
    private boolean commercialRateCustom;
    private String fundLoanAmount;
    private String fundLoanPercent;
    private double fundRate;
    private String fundRateLabel;
    private boolean fundRateCustom;

    private View rootView;
    private final RefreshHandler refreshHandler = new RefreshHandler();

    /**
     * Shows the values again after a sub page changed them.
     */
    public class RefreshHandler {
        public void refresh() {
            if (rootView == null) {
                return;
            }
            setText(R.id.tv_commercial_amount, commercialLoanPercent, commercialLoanAmount);
            setText(R.id.tv_commercial_rate, commercialRateCustom ? null : commercialRateLabel, commercialRate + "%");
            setText(R.id.tv_fund_amount, fundLoanPercent, fundLoanAmount);
            setText(R.id.tv_fund_rate, fundRateCustom ? null : fundRateLabel, fundRate + "%");
        }

        private void setText(int id, String label, String value) {
            String text = value == null ? "" : value;
            if (label != null && !label.isEmpty()) {
                text = label + " " + text;
            }
            ((TextView) rootView.findViewById(id)).setText(text);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_calculate_main, container, false);
        refreshHandler.refresh();
        return rootView;
    }

    public RefreshHandler getRefreshHandler() {
        return refreshHandler;
    }

    public int getLoanType() {
        return loanType;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public int getLoanYears() {
        return loanYears;
    }

    public String getCommercialLoanAmount() {
        return commercialLoanAmount;
    }

    public void setCommercialLoanAmount(String commercialLoanAmount) {
        this.commercialLoanAmount = commercialLoanAmount;
    }

    public void setCommercialLoanPercent(String commercialLoanPercent) {
        this.commercialLoanPercent = commercialLoanPercent;
    }

    public double getCommercialRate() {
        return commercialRate;
    }

    public void setCommercialRate(double commercialRate) {
        this.commercialRate = commercialRate;
    }

    public void setCommercialRateLabel(String commercialRateLabel) {
        this.commercialRateLabel = commercialRateLabel;
    }

    public void setCommercialRateCustom(boolean commercialRateCustom) {
        this.commercialRateCustom = commercialRateCustom;
    }

    public String getFundLoanAmount() {
        return fundLoanAmount;
    }

    public void setFundLoanAmount(String fundLoanAmount) {
        this.fundLoanAmount = fundLoanAmount;
    }

    public void setFundLoanPercent(String fundLoanPercent) {
        this.fundLoanPercent = fundLoanPercent;
    }

    public double getFundRate() {
        return fundRate;
    }

    public void setFundRate(double fundRate) {
        this.fundRate = fundRate;
    }

    public void setFundRateLabel(String fundRateLabel) {
        this.fundRateLabel = fundRateLabel;
    }

    public void setFundRateCustom(boolean fundRateCustom) {
        this.fundRateCustom = fundRateCustom;
    }
}
