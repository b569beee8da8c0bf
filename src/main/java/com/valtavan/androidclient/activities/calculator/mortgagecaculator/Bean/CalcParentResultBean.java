/*
 * Holds the mortgage calculator's results for two repayment plans, equalInterest and
 * equalPrincipal, both of the same inner type.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalcParentResultBean implements Serializable{


    private CalcResultBean equalInterest;

    private CalcResultBean equalPrincipal;

    public CalcResultBean getEqualPrincipal() {
        return equalPrincipal;
    }

    public CalcResultBean getEqualInterest() {
        return equalInterest;
    }

    /**
     * One shape serves both plans. Through Gson's SerializedName, ePMonthPay, ePTotalMoney and
     * epTotalInterest each accept either the eP or ep key named in value or the eI key named in
     * alternate. epMonthReduce, downPayment, loanMoney and description bind only under their own
     * field names.
     */
    public class CalcResultBean implements Serializable {
        /**
         * 平均月供
         */
        @SerializedName(alternate = "eIMonthPay", value = "ePMonthPay")
        private String ePMonthPay;
        /**
         * 还款总额
         */
        @SerializedName(alternate = "eITotalMoney", value = "ePTotalMoney")
        private String ePTotalMoney;
        /**
         * 支付利息款
         */
        @SerializedName(alternate = "eITotalInterest", value = "epTotalInterest")
        private String epTotalInterest;
        /**
         * 每月递减
         */
        private String epMonthReduce;
        /**
         *首付
         */
        private String downPayment;
        /**
         *贷款总额
         */
        private String loanMoney;
        private String description;

        public String getePMonthPay() {
            return ePMonthPay;
        }

        public String getePTotalMoney() {
            return ePTotalMoney;
        }


        public String getEpTotalInterest() {
            return epTotalInterest;
        }

        /**
         * Has no alternate key, so it is filled only from a key spelled epMonthReduce.
         */
        public String getEpMonthReduce() {
            return epMonthReduce;
        }

        public String getDownPayment() {
            return downPayment;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public String getDescription() {
            return description;
        }
    }

}
