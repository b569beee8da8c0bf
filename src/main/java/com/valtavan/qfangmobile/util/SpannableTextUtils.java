/*
 * Builds styled Spannable text for labels. One helper colors a prefix and a value, or a default
 * when the value is empty, and sets one font size over the whole text. The other makes a number
 * bold and gives the unit text after it its own size and an optional color. The overloads with
 * fewer arguments fill in a default placeholder, a null color or a null prefix.
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.androidclient.utils.base.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.utils.ConvertUtils;
import com.yongchun.library.R;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class SpannableTextUtils {

    public static Spannable setSpanText(Context context, String leftText, String replaceText) {
        // Uses a fixed placeholder as the default text.
        return setSpanText(context, leftText, replaceText, "暂无");
    }

    /**
     * replaceText null or empty shows defaultText after leftText.
     */
    public static Spannable setSpanText(Context context, String leftText, String replaceText, String defaultText) {

        // leftText must not be null, because its length marks where the spans split.
        SpannableStringBuilder word = new SpannableStringBuilder(leftText + TextHelper.nullToEmpty(replaceText));
        //左边提示信息颜色
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), 0, leftText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The default is appended before the value span below is set, so the value color also
        // covers the placeholder.
        if (TextUtils.isEmpty(replaceText)) {
            word.append(defaultText);
        }

        //右边主要信息颜色
        word.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.white)), leftText.length(), word.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置字体大小
        word.setSpan(new AbsoluteSizeSpan(DisplayUtil.dp2px(context, 15)), 0, word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return word;
    }

    /**
     * 拼接一个str 的大小颜色
     */
    public static Spannable setSpanTextWithUnit(String displayStr, String leftStr, String sizestr, int colorStr, String replaceColor) {

        // Returns null when displayStr and leftStr are both empty. When only displayStr is empty,
        // it returns leftStr as plain text with no spans.
        SpannableStringBuilder word = null;
        if (TextUtils.isEmpty(displayStr)) {
            if (!TextUtils.isEmpty(leftStr)) {
                word = new SpannableStringBuilder(leftStr);
            }
        } else {

            try {
                word = new SpannableStringBuilder(displayStr + sizestr);

                // For example, displayStr "120" and sizestr "m2" give a length of 3: "120" is bold
                // and "m2" covers 3 to 5.
                int strLength = displayStr.length();
                if (!TextUtils.isEmpty(replaceColor)) {

                    //字体颜色
                    word.setSpan(new ForegroundColorSpan(Color.parseColor(replaceColor)), strLength, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                word.setSpan(new StyleSpan(Typeface.BOLD), 0, strLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // 设置单位部分的字体大小
                word.setSpan(new AbsoluteSizeSpan(ConvertUtils.dp2px(colorStr)), strLength, word.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


            } catch (Exception e) {
                e.printStackTrace();
                // An unparseable replaceColor makes Color.parseColor throw, and this branch then
                // returns null instead of partly styled text.
                word = null;
            }

        }
        return word;
    }


    public static Spannable setSpanTextWithUnit(String displayStr, String leftStr, String sizestr, int colorStr) {
        return setSpanTextWithUnit(displayStr, leftStr, sizestr, colorStr, null);
    }


    /**
     * 拼接一个str 的大小颜色
     */
    public static Spannable setSpanTextWithUnit(String displayStr, String sizestr, int colorStr) {
        // Passes a null prefix, so an empty displayStr returns null.
        return setSpanTextWithUnit(displayStr, null, sizestr, colorStr);
    }
}
