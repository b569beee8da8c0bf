/*
 * Appends encoded query parameters to a URL, shortens titles and turns a chosen annual loan rate
 * into one month of interest.
 */
package com.valtavan.androidclient.utils.base;

import android.text.TextUtils;

import com.valtavan.androidclient.utils.config.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class UrlUtils {
    public static String appendParams(String url, Map<String, String> params) {
        try {
            // A null or empty map returns the URL unchanged; null or empty values are skipped and
            // do not use up the "?" position.
            if (params != null && params.size() > 0) {
                int index = 0;
                StringBuffer buffer = new StringBuffer();
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        String v = URLEncoder.encode(value, "utf-8");
                        if (index == 0) {
                            // The first pair written starts with "?" unless the URL already has
                            // one: "a?x=1" with {k: "v w"} gives "a?x=1&k=v+w".
                            if (url.indexOf("?") < 0) {
                                buffer.append("?");
                            } else {
                                buffer.append("&");
                            }
                        } else {
                            buffer.append("&");
                        }
                        buffer.append(key);
                        buffer.append("=");
                        buffer.append(v);
                        index++;
                    }
                }
                url += buffer.toString();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }

    public static String truncate(int maxLength, String title) {
        String shownTitle = title;
        if (shownTitle != null && shownTitle.length() > maxLength) {
            // With maxLength 5, "abcdefg" becomes "abcde.."; null or short titles come back
            // unchanged.
            shownTitle = shownTitle.substring(0, maxLength) + "..";
        }
        return shownTitle;
    }

    /**
     * 计算利息
     */
    @Deprecated
    public static double computeRate(String rate, double value) {
        // Compares rate with Constant.RATE_OPTIONS entries 0 to 4 and 6 to 8 and takes the
        // DISCOUNT_RATES value at the same index; entry 5 or any unmatched text falls to
        // DISCOUNT_RATES[5]. Both arrays need at least nine entries.
        double[] rates;
        rates=Constant.DISCOUNT_RATES;
        String[] options;
        options=Constant.RATE_OPTIONS;
            double annualRate;
            if (options[0].equals(rate)) {
                annualRate = rates[0];
            } else if (options[1].equals(rate)) {
                annualRate = rates[1];
            } else if (options[2].equals(rate)) {
                annualRate = rates[2];
            } else if (options[3].equals(rate)) {
                annualRate = rates[3];
            } else if (options[4].equals(rate)) {
                annualRate = rates[4];
            } else if (options[6].equals(rate)) {
                annualRate = rates[6];
            } else if (options[7].equals(rate)) {
                annualRate = rates[7];
            }else if (options[8].equals(rate)) {
                annualRate = rates[8];
            }else {
                annualRate = rates[5];
            }
            // Treats annualRate as a yearly percentage and returns one month's interest: value
            // 1200 at rate 6 gives 1200 * 6 / 12 / 100 = 6.
            return value * annualRate / 12 / 100;

    }
}
