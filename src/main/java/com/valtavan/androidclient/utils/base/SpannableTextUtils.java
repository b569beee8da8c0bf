/*
 * Builds styled text for "label plus value" and "number plus unit" displays. buildLabelSpannable
 * colours a header and its content and puts a hint in place of empty content. buildColorSpannable
 * and buildColorIntSpannable make the number bold and give the unit a colour and size, returning
 * the hint or null when the number is missing. buildBoldSpannable and buildSizedSpannable narrow
 * this down by passing null for the colour and then also for the hint.
 */
package com.valtavan.androidclient.utils.base;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class SpannableTextUtils {

    public static Spannable buildDefaultSpannable(Context context, String headerStr, String realContentText) {
        return buildLabelSpannable(context, headerStr, realContentText, "暂无");
    }

    public static Spannable buildLabelSpannable(Context context, String headerStr, String realContentText, String noThingHint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(headerStr + TextHelper.nullToEmpty(realContentText));
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.black_484848));
        // The header and the content get separate spans of the same colour, the second starting
        // where the header ends.
        builder.setSpan(span, 0, headerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is appended after the header span is set, so the second span, which runs to the
        // builder's new length, covers the hint too.
        if (TextUtils.isEmpty(realContentText)) {
            builder.append(noThingHint);
        }
        span = new ForegroundColorSpan(context.getResources().getColor(R.color.black_484848));
        builder.setSpan(span, headerStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(15f));
        // Covers the whole text with INCLUSIVE_INCLUSIVE, so text later appended at either end
        // would take this size as well.
        builder.setSpan(sizeSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static Spannable buildColorSpannable(String value, String defaultHint, String unit, int sizeInSp, String color) {
        if (TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(defaultHint)) {
                return new SpannableStringBuilder(defaultHint);
            }
            return null;
        }
        try {
            // For value "120" and unit "m²" the text is "120m²": bold covers 0 to 3 while colour
            // and size cover 3 to 5, so only the unit is resized.
            SpannableStringBuilder builder = new SpannableStringBuilder(value + unit);
            int length = value.length();
            if (!TextUtils.isEmpty(color)) {
                // Color.parseColor throws on an unparsable string; the catch reports it and the
                // method returns null instead of an unstyled builder.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(color));
                builder.setSpan(colorSpan, length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            builder.setSpan(styleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(sizeInSp));
            builder.setSpan(sizeSpan, length, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return builder;
        } catch (Exception e) {
            ExceptionReportUtil.report(SpannableTextUtils.class, e);
        }
        return null;
    }

    public static Spannable buildColorIntSpannable(String value, String defaultHint, String unit, int sizeInSp, int color) {
        // Unlike buildColorSpannable, the value "0" also counts as missing and is replaced by the
        // hint.
        if (TextUtils.isEmpty(value)||value.equals("0")) {
            if (!TextUtils.isEmpty(defaultHint)) {
                return new SpannableStringBuilder(defaultHint);
            }
            return null;
        }else {
            try {
                SpannableStringBuilder builder = new SpannableStringBuilder(value + unit);
                int length = value.length();
                // A color of 0 is skipped; opaque ARGB ints are negative and are applied.
                if (color != 0) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                    builder.setSpan(colorSpan, length, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
                builder.setSpan(styleSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ConvertUtils.a(sizeInSp));
                builder.setSpan(sizeSpan, length, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return builder;
            } catch (Exception e) {
                ExceptionReportUtil.report(SpannableTextUtils.class, e);
            }
            return null;
        }

    }

    public static Spannable buildBoldSpannable(String value, String defaultHit, String unit, int sizeInSp) {
       return buildColorSpannable(value,defaultHit,unit,sizeInSp,null);
    }

    public static Spannable buildSizedSpannable(String value, String unit, int sizeInSp) {
        // With a null hint, an empty value returns null rather than empty text.
        return buildBoldSpannable(value,null,unit,sizeInSp);

    }
}
