package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

/**
 * 房贷计算（等额本息、等额本金）；利率为年利率百分数（如 4.9），金额为元。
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

    /** 等额本息每月还款额 */
    public static double calcMonthlyPayEqualInterest(int principal, double annualRatePercent, int months) {
        return getEqualityInterestMonthPay(principal, getMonthRate(annualRatePercent), months);
    }

    /** 等额本息总利息 */
    public static double calcTotalInterestEqualInterest(int principal, double annualRatePercent, int months) {
        return getEqualityTotalInterest(principal, getMonthRate(annualRatePercent), months);
    }

    /** 等额本息还款总额：本金 + 总利息 */
    public static double calcTotalRepayEqualInterest(int principal, double annualRatePercent, int months) {
        return calcTotalRepay(principal, calcTotalInterestEqualInterest(principal, annualRatePercent, months));
    }

    /** 还款总额：本金 + 总利息 */
    public static double calcTotalRepay(int principal, double totalInterest) {
        return principal + totalInterest;
    }

    /** 等额本金首月还款额：本金 / 月数 + 本金 × 月利率 */
    public static int calcFirstMonthPayEqualPrincipal(int principal, double annualRatePercent, int months) {
        if (months <= 0) {
            return 0;
        }
        return (int) Math.round((double) principal / months + principal * getMonthRate(annualRatePercent));
    }

    /** 等额本金总利息：(月数 + 1) × 本金 × 月利率 / 2 */
    public static int calcTotalInterestEqualPrincipal(int principal, double annualRatePercent, int months) {
        if (months <= 0) {
            return 0;
        }
        return (int) Math.round((double) (months + 1) * principal * getMonthRate(annualRatePercent) / 2);
    }

    /** 等额本金还款总额：本金 + 总利息 */
    public static int calcTotalRepayEqualPrincipal(int principal, double annualRatePercent, int months) {
        return principal + calcTotalInterestEqualPrincipal(principal, annualRatePercent, months);
    }

    /** 等额本金每月所还本金：本金 / 月数 */
    public static int calcReduceEqualPrincipal(int months, int principal) {
        return months <= 0 ? 0 : principal / months;
    }
}
