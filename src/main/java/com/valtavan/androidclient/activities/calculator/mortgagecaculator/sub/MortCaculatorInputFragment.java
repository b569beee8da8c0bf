package com.valtavan.androidclient.activities.calculator.mortgagecaculator.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BackHandledBaseFragment;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.CalculateMainFragment;

/**
 * 自定义贷款金额或利率：the "other" row of the amount and rate lists opens it with the same loan
 * type; the typed value goes to the main page (a typed rate is marked custom) and the page goes
 * back.
 */
public class MortCaculatorInputFragment extends BackHandledBaseFragment {
    private int loanType;
    private EditText inputView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_caculate_input, container, false);
        rootView.setClickable(true);
        if (getArguments() != null) {
            loanType = getArguments().getInt(CalculateMainFragment.EXTRA_LOAN_TYPE);
        }
        ((TextView) rootView.findViewById(R.id.tv_title)).setText(isRate()
                ? (isCommercial() ? R.string.caculate_commercial_title_rate : R.string.caculate_fund_title_interest_rate)
                : (isCommercial() ? R.string.caculate_commercial_title_loan_amount : R.string.caculate_fund_title_amount));
        inputView = (EditText) rootView.findViewById(R.id.et_input);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        return rootView;
    }

    private boolean isRate() {
        return loanType == 2 || loanType == 9 || loanType == 5 || loanType == 16;
    }

    private boolean isCommercial() {
        return loanType == 1 || loanType == 7 || loanType == 2 || loanType == 9;
    }

    private void confirm() {
        String value = inputView.getText().toString().trim();
        CalculateMainFragment main = (CalculateMainFragment) getFragmentManager()
                .findFragmentByTag(CalculateMainFragment.class.getName());
        if (TextUtils.isEmpty(value) || main == null) {
            return;
        }
        if (isRate()) {
            double rate;
            try {
                rate = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return;
            }
            if (isCommercial()) {
                main.setCommercialRateCustom(true);
                main.setCommercialRate(rate);
            } else {
                main.setFundRateCustom(true);
                main.setFundRate(rate);
            }
        } else if (isCommercial()) {
            main.setCommercialLoanAmount(value);
            main.setCommercialLoanPercent(null);
        } else {
            main.setFundLoanAmount(value);
            main.setFundLoanPercent(null);
        }
        main.getRefreshHandler().refresh();
        getFragmentManager().popBackStack();
    }
}
