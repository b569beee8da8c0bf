package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

/**
 * 房贷计算（等额本息）
 */
public class MortCaculatorUtils {

    /**
     * @param annualRatePercent 年利率（百分数，如 4.9）
     * @return 月利率（小数）
     */
    public static double getMonthRate(double annualRatePercent) {
        return annualRatePercent / 100 / 12;
    }

    /**
     * 等额本息每月还款额：本金 × 月利率 × (1+月利率)^月数 / ((1+月利率)^月数 − 1)；月利率为 0 时为本金 / 月数
     */
    public static double getEqualityInterestMonthPay(double principal, double monthRate, int months) {
        if (months <= 0) {
            return 0;
        }
        if (monthRate == 0) {
            return principal / months;
        }
        double factor = Math.pow(1 + monthRate, months);
        return principal * monthRate * factor / (factor - 1);
    }

    /**
     * 等额本息总利息：每月还款额 × 月数 − 本金
     */
    public static double getEqualityTotalInterest(double principal, double monthRate, int months) {
        return getEqualityInterestMonthPay(principal, monthRate, months) * months - principal;
    }
}
