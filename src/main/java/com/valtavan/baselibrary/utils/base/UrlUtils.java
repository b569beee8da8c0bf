/*
 * String helpers for URLs and display text: appending encoded params or a prebuilt query to a URL,
 * shortening long text, and an older monthly interest calculation driven by the Constant loan
 * tables.
 */
package com.valtavan.baselibrary.utils.base;

import android.text.TextUtils;

import com.valtavan.androidclient.utils.config.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * <pre>
 * 名    称 : UrlUtils.java
 * 描    述 : 一些常用的字符串辅助方法
 *
 * </pre>
 */
public class UrlUtils {

    /**
     * 给url拼接参数，跳过空值
     */
    public static String appendParams(String url, Map<String, String> params) {
        try {
            if (params != null && params.size() > 0) {
                StringBuffer sb = new StringBuffer();
                int i = 0;
                // Null or empty values are skipped and do not count, so the separator logic starts
                // at the first kept value; keys are not encoded, and order follows the map.
                // Example: "a?x=1" with {b=2} gives "a?x=1&b=2".
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        if (i == 0) {
                            // url must be non-null once a kept value is reached, since indexOf is
                            // called on it.
                            if (url.indexOf("?") < 0)
                                sb.append("?");
                            else sb.append("&");
                        } else {
                            sb.append("&");
                        }
                        String para = URLEncoder.encode(value, "utf-8");
                        sb.append(key + "=" + para);
                        i++;
                    }
                }

                url = url + sb.toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 给url拼接已拼好的参数串 query（如 "a=1&b=2"），query 为空时原样返回
     */
    public static String appendQuery(String url, String query) {
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        // Example: "a" with "b=2" gives "a?b=2", while "a?x=1" gives "a?x=1&b=2".
        return url + (url.indexOf("?") < 0 ? "?" : "&") + query;
    }

    /**
     * 字符串长度超出charCount位时,截取前charCount位并加上..
     *
     * @param charCount
     * @return
     */
    public static String truncate(int charCount, String str) {
        // The result is at most charCount + 2 chars: truncate(3, "abcdef") gives "abc..", and null
        // or short strings come back unchanged.
        return str != null && str.length()>charCount ? (str.substring(0,charCount) + "..") :str;
    }

    /**
     * 计算月还款利息
     *
     * @param progressNum 贷款期限
     * @return 返回double 月还款利息
     */
    @Deprecated
    public static double calcMonthlyInterest(String progressNum, double calculatePrice) {

        double monthlyInterest = 0.0;
        /** 基本利率 */
        double basicInterestRate = 0.0;

        // Terms at indexes 0–4 and 6–8 select the rate at the same index; any other value, null
        // included, falls back to LOAN_RATES[5].
        if (Constant.LOAN_TERMS[0].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[0];
        } else if (Constant.LOAN_TERMS[1].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[1];
        } else if (Constant.LOAN_TERMS[2].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[2];
        } else if (Constant.LOAN_TERMS[3].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[3];
        } else if (Constant.LOAN_TERMS[4].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[4];
        } else if (Constant.LOAN_TERMS[6].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[6];
        } else if (Constant.LOAN_TERMS[7].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[7];
        } else if (Constant.LOAN_TERMS[8].equals(progressNum)) {
            basicInterestRate = Constant.LOAN_RATES[8];
        } else {
            basicInterestRate = Constant.LOAN_RATES[5];
        }

        // 计算月利率
        monthlyInterest = calculatePrice * basicInterestRate / 12 / 100;
        return monthlyInterest;
    }
}
