/*
 * Limits an editable text field to money amounts. Each edit reaches filter with the inserted text
 * and the current content. The method answers in one of three ways: an empty string rejects the
 * insert, the replaced range of the old text keeps the field unchanged, and the source text
 * accepts it. The checks run in this order: character set, decimal point position, then the
 * maximum value.
 */
package com.valtavan.androidclient.activities.calculator;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    /**
     * Matches text made only of digits and dots, including the empty string.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");
    private int maxValue = Integer.MAX_VALUE;
    /*只允许输入数字和小数点，首位不能是0或小数点；
    小数最多两位；
    整体不能大于最大值*/
    private static final int maxDecimalDigits = 2;
    private static final String decimalPoint = ".";
    private static final String zeroString = "0";

    public CashierInputFilter() {
    }

    public CashierInputFilter(int _maxValue) {
        maxValue = _maxValue;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int start, int end, Spanned dest, int dstart, int dend) {
        String dValue = dest.toString();
        String sValue = charSequence.toString();

        /*如果删减，则永远返回具体值，本例中不限制删减*/
        if (TextUtils.isEmpty(sValue)) {
            return "";
        }
        Matcher numberMatcher = numberPattern.matcher(charSequence);

        if (dValue.contains(decimalPoint)) {
            if (numberMatcher.matches()) {
                if (decimalPoint.contentEquals(charSequence)) {  //不允许再次添加小数点
                    return "";
                }
                final int index = dValue.indexOf(decimalPoint);   //查看上一次的是否有小数点，获取之前输入的小数点位置
                int cursorIndex = dend;   //当前光标所在位置
                // Example: in "12.34" the point is at index 2, so an insert at cursor 5 gives 3,
                // which is over 2, and is refused; for a plain insert dstart equals dend, so the
                // returned range is empty and nothing is added.
                if (cursorIndex - index > maxDecimalDigits) {  //如果该位置是小数位，判断之前已经输入的小数是否已经超出两位
                    return dest.subSequence(dstart, dend);
                }

            } else {
                return "";
            }
        } else {
            if (numberMatcher.matches()) {
                // Refuses a decimal point as the very first character of an empty field.
                if ((decimalPoint.contentEquals(charSequence) || zeroString.equals(charSequence)) && TextUtils.isEmpty(dValue)) {
                    return "";
                }
            } else {
                return "";
            }
        }

        /*当前输入的整个字符串大于预设值则永远返回之前的数字*/
        try {
            // The source is appended to the end of the old text whatever the cursor position.
            // Example: with a max of 1000, old text "99" and source "9", the check tests 999 and
            // accepts it. A parse failure also keeps the old text.
            if (Double.parseDouble(dValue+sValue) > maxValue) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        return sValue;
    }


}
