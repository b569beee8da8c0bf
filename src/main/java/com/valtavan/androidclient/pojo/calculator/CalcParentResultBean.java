/*
 * Holds two results of the same shape, one in equalInterest and one in equalPrincipal. Each result
 * is a CalcResultBean made entirely of string fields, and neither field is set anywhere in this
 * class.
 */
package com.valtavan.androidclient.pojo.calculator;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalcParentResultBean implements Serializable {

    private CalcResultBean equalInterest;
    private CalcResultBean equalPrincipal;

    public CalcResultBean getEqualInterest() {
        return equalInterest;
    }

    public CalcResultBean getEqualPrincipal() {
        return equalPrincipal;
    }

    /**
     * This is a non-static inner class, so each result keeps a reference to its enclosing
     * CalcParentResultBean. That parent is also Serializable, so serializing a result serializes
     * the parent as well.
     */
    public class CalcResultBean implements Serializable
    {

        private String description;
        private String downPayment;
        private String epMonthReduce;
        /**
         * Gson fills each of these three fields from either of two JSON names, e.g. ePTotalMoney
         * or eITotalMoney. This lets one class carry the fields of both results.
         */
        @SerializedName(value = "ePTotalMoney", alternate = {"eITotalMoney"})
        private String ePTotalMoney;
        @SerializedName(value = "ePMonthPay", alternate ={"eIMonthPay"} )
        private String ePMonthPay;
        @SerializedName(value = "epTotalInterest", alternate ={"eITotalInterest"} )
        private String epTotalInterest;
        private String loanMoney;

        public String getDescription() {
            return description;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public String getEpMonthReduce() {
            return epMonthReduce;
        }

        public String getEpTotalInterest() {
            return epTotalInterest;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public String getePMonthPay() {
            return ePMonthPay;
        }

        public String getePTotalMoney() {
            return ePTotalMoney;
        }

    }
}
