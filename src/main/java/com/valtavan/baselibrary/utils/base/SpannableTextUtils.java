package com.valtavan.baselibrary.utils.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * <pre>
 * 名    称 : SpannableTextUtils.java
 * 描    述 : SpannableString的简单封装，让代码简洁点
 *
 * </pre>
 */
public class SpannableTextUtils {

    /**
     * 构建属性名+属性值的Spannable
     *
     * @param title 标题名
     * @param value 标题值
     * @return
     */
    public static Spannable buildLabelSpannable(Context context, String title, String value) {
        // Empty value is shown as the default text.
        return buildLabelSpannableWithDefault(context, title, value, "暂无");
    }

    public static Spannable buildLabelSpannableWithDefault(Context context, String title, String value, String defaultValue) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // title + value is appended first, with a null value treated as empty; the isEmpty check
        // below then appends the default.
        ssb.append(title + TextHelper.nullToEmpty(value));
        int len = title.length();
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_484848)), 0, len,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (TextUtils.isEmpty(value)) {
            ssb.append(defaultValue);
        }

        // Colours from the end of the title to the end, covering the value and any default
        // appended after it.
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_484848)), title.length(),
                ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Whole text is 15 sized via ConvertUtils.a, presumably converted from dp to pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(15.0F));
        ssb.setSpan(absoluteSizeSpan, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * 构建价格数据的Spannable
     * 列：500元/月
     *
     * @param value      加粗显示的价格数值
     * @param defaultStr 默认展示字符
     * @param unit       单位字符
     * @param sizeInDp   单位字符的字体尺寸
     * @param color      单位字符的颜色字符串
     * @return
     */
    public static Spannable buildPriceSpannableByColorString(String value, String defaultStr, String unit,
                                                             int sizeInDp, String color) {
        // Empty value falls back to defaultStr, or null if that is empty too, so callers must
        // handle a null result.
        if (TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(defaultStr)) {
                return null;
            } else {
                return new SpannableStringBuilder(defaultStr);
            }
        } else {
            try {
                // 拼接出完整的字符串
                SpannableStringBuilder ssb = new SpannableStringBuilder(value + unit);
                // 前面是价格数值
                int len = value.length();

                // Color.parseColor throws on a bad colour string; the catch below turns that into
                // a null result.
                if (!TextUtils.isEmpty(color)) {
                    //设置单位部分的颜色
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor(color)), len, ssb.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置单位部分的字体大小
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(sizeInDp));
                ssb.setSpan(absoluteSizeSpan, len, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return ssb;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * 构建价格数据的Spannable
     * 列：500元/月
     *
     * @param value      加粗显示的价格数值
     * @param defaultStr 默认展示字符
     * @param unit       单位字符
     * @param sizeInDp   单位字符的字体尺寸
     * @param color      单位字符的颜色
     * @return
     */
    public static Spannable buildPriceSpannableByColor(String value, String defaultStr, String unit,
                                                       int sizeInDp, int color) {
        // Unlike the colour-string version, "0" is also treated as no price and shows the default.
        if (TextUtils.isEmpty(value) || value.equals("0")) {
            if (TextUtils.isEmpty(defaultStr)) {
                return null;
            } else {
                return new SpannableStringBuilder(defaultStr);
            }
        } else {
            try {
                // 拼接出完整的字符串
                SpannableStringBuilder ssb = new SpannableStringBuilder(value + unit);
                // 前面是价格数值
                int len = value.length();

                // A colour of 0 is skipped; ARGB ints with full alpha are negative and are applied.
                if (color != 0) {
                    //设置单位部分的颜色
                    ssb.setSpan(new ForegroundColorSpan(color), len, ssb.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // 设置单位部分的字体大小
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(sizeInDp));
                ssb.setSpan(absoluteSizeSpan, len, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return ssb;
            } catch (Exception ex) {
                return null;
            }
        }
    }

    /**
     * 封装 {@code buildPriceSpannableDefault(value, null, unit, sizeInDp)}
     *
     * @param value
     * @param unit
     * @param sizeInDp
     * @return
     */
    public static Spannable buildPriceSpannableSimple(String value, String unit, int sizeInDp) {
        // Null default means an empty value returns null.
        return buildPriceSpannableDefault(value, null, unit, sizeInDp);
    }

    /**
     * 封装 {@code buildPriceSpannableByColorString(value, defaultStr, unit, sizeInDp, null)}
     *
     * @param value
     * @param defaultStr
     * @param unit
     * @param sizeInDp
     * @return
     */
    public static Spannable buildPriceSpannableDefault(String value, String defaultStr, String unit, int sizeInDp) {
        return buildPriceSpannableByColorString(value, defaultStr, unit, sizeInDp, null);
    }
}
