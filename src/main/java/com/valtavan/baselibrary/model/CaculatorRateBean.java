package com.valtavan.baselibrary.model;

import com.valtavan.androidclient.pojo.calculator.CalcBaseBean;

import java.io.Serializable;

/**
 * Read-only rate data for a loan calculator: percent and year settings plus business-loan and
 * housing-fund-loan rates, exposed through getters only.
 */
public class CaculatorRateBean implements Serializable {
    private static final long serialVersionUID = 144097703632585947L;

    private CalcBaseBean percent;

    private CalcBaseBean year;

    public LoanRateBean getBusinessLoan() {
        return businessLoan;
    }

    private LoanRateBean businessLoan;

    private LoanRateBean houseFundLoan;

    public LoanRateBean getHouseFundLoan() {
        return houseFundLoan;
    }


    public CalcBaseBean getPercent() {
        return percent;
    }

    public CalcBaseBean getYear() {
        return year;
    }

    /**
     * Wraps a single rate; getRate returns 0.0 when no value was assigned.
     */
    public static class LoanRateBean implements Serializable {
        private double rate;

        public double getRate() {
            return rate;
        }
    }
}
