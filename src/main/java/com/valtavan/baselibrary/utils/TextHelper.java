/*
 * Turns raw price, area, count, region and date values, mostly given as strings, into display text
 * and styled Spannable blocks. The string formatters share a few base rules.
 * formatValueWithZeroCheck decides when a value counts as empty or zero and falls back to a
 * default text, and positivePrice limits the price formatters to finite values above zero. The
 * Spannable builders split their text into a number part and a unit part with different sizes,
 * weights or colors; buildPriceSpanCore picks the unit, and any rescaling to 万, from a type and
 * props pair. The date helpers share the static DATE_FORMAT.
 */
package com.valtavan.baselibrary.utils;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.PreciseCompute;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.Parent;
import com.valtavan.baselibrary.model.Region;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Display-oriented formatting and Spannable price blocks.
 */
public class TextHelper {

    /**
     * Shared by formatYear and both formatDate overloads. Parsing reads a leading yyyy-MM-dd and
     * ignores any text after it.
     */
    static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    static DecimalFormat INTEGER_FORMAT = new DecimalFormat("#");
    public static String monthlyPriceUnit = "元/㎡·月";
    public static String yearPattern = "yyyy";

    @Nullable
    public static String computeUnitPrice(long totalPrice, double area) {
        // A zero area returns null before any division. Any other area, negative included, goes
        // with totalPrice to PreciseCompute.div, and the result is formatted by
        // BigDecialUtils.toFixedString with 0 as its first argument.
        if (area == 0.0) {
            return null;
        }
        return BigDecialUtils.toFixedString(0, PreciseCompute.div(totalPrice, area));
    }

    @Nullable
    public static String computeUnitPrice(double totalPrice, double area) {
        // Same steps as the long overload; formatUnitPrice reaches this one after parsing both
        // strings.
        if (area == 0.0) {
            return null;
        }
        return BigDecialUtils.toFixedString(0, PreciseCompute.div(totalPrice, area));
    }

    /**
     * Property charge from its lowest and highest value, in 元/㎡·月.
     */
    public static String formatPropertyCharge(double minCharge, double maxCharge) {
        // Delegates entirely to formatAreaRange, so the result is null when both values are zero
        // and otherwise ends in 元/㎡·月.
        return formatAreaRange(minCharge, maxCharge);
    }

    public static String formatAreaRange(double minArea, double maxArea) {
        StringBuilder builder = new StringBuilder();
        // Both zero means no data and returns null, not an empty string, so callers must check for
        // null.
        if (minArea == 0.0 && maxArea == 0.0) {
            return null;
        }
        // (2.5, 2.5) gives one formatted value, (2.5, 4) gives min-max, and (0, 4) or (4, 0) gives
        // only the 4, because the larger of the two is taken when either is zero; each result ends
        // in 元/㎡·月.
        if (minArea != 0.0 && maxArea != 0.0) {
            if (minArea == maxArea) {
                builder.append(FormatUtil.format(minArea, null, null, null, null, null));
                builder.append("元/㎡·月");
            } else {
                builder.append(FormatUtil.format(minArea, null, null, null, null, null));
                builder.append("-");
                builder.append(FormatUtil.format(maxArea, null, null, null, null, null));
                builder.append("元/㎡·月");
            }
        } else {
            builder.append(FormatUtil.format(maxArea > minArea ? maxArea : minArea, null, null, null, null, null));
            builder.append("元/㎡·月");
        }
        return builder.toString();
    }

    public static String formatYear(String dateText, String suffix, String defaultText) {
        // Empty dateText and text that DATE_FORMAT cannot parse both yield defaultText. Otherwise
        // the year is read from a Calendar in the default time zone and joined with suffix.
        if (!TextUtils.isEmpty(dateText)) {
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DATE_FORMAT.parse(dateText));
                return calendar.get(Calendar.YEAR) + suffix;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return defaultText;
    }

    /**
     * These three builders differ only in the type they pass. props is empty, so only the type
     * branches of buildPriceSpanCore apply, and NEWHOUSE also switches the empty text to 售价待定.
     */
    public static Spannable buildNewHousePriceSpan(Context context, String price) {
        return buildPriceSpan16(context, "NEWHOUSE", "", price);
    }

    public static Spannable buildGardenPriceSpan(Context context, String price) {
        return buildPriceSpan16(context, "GARDEN", "", price);
    }

    public static Spannable buildHwSalePriceSpan(Context context, String price) {
        return buildPriceSpan16(context, "HWSALE", "", price);
    }

    public static Spannable buildSizedPriceSpan(Context context, String price, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Only empty text and the exact string "0" take the "- -" placeholder; other zero
        // spellings such as "0.0" are shown as a price.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            builder.append("- -");
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(14f)), 0, builder.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return builder;
        }
        builder.append(price + suffix);
        // The spans split at price.length(): bold and ConvertUtils.a(14f) cover the price, and
        // ConvertUtils.a(11f) covers the suffix. Price "120" with suffix "万" gives the ranges
        // [0,3) and [3,4).
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(14f)), 0, price.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(11f)), price.length(), builder.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static Spannable buildPriceSpan16(Context context, String type, String props, String price) {
        // Fixes the digit size at 16. Every type-specific wrapper in this class goes through here.
        return buildPriceSpanCore(context, type, props, price, 16);
    }

    public static Spannable buildPriceSpanCore(Context context, String type, String props, String price, int sizeSp) {
        // Shown when the price is missing or rounds to zero
        String emptyText = "NEWHOUSE".equalsIgnoreCase(type) ? "售价待定" : "- -";
        String text;
        int newLen;
        double priceNum = 0.0;
        long intPrice;

        // Both an empty price and one whose toRoundedLong result is 0 return emptyText alone at
        // sizeSp, with no bold.
        if (!TextUtils.isEmpty(price)) {
            try {
                priceNum = Double.parseDouble(price);
                intPrice = BigDecialUtils.toRoundedLong(priceNum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                // A parse failure is treated like a zero price, so non-numeric text shows the
                // placeholder instead of throwing.
                intPrice = 0L;
            }
            if (intPrice == 0L) {
                SpannableString spanString = new SpannableString(emptyText);
                spanString.setSpan(new AbsoluteSizeSpan(ConvertUtils.a((float) sizeSp)), 0, spanString.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return spanString;
            }
            // integerPrice starts as the rounded whole value. The OFFICE, SCHOOL and default
            // branches may replace it with the value counted in units of 10000.
            String integerPrice = String.valueOf(intPrice);

            String priceUnit;
            // Branches are tested in order and the first match wins. type decides first; props
            // matters only inside OFFICE and GARDEN_HOUSE_LIST, or in the RENT fallback for any
            // other type. All comparisons ignore case.
            if ("OFFICE".equalsIgnoreCase(type)) {
                if ("RENT".equalsIgnoreCase(props)) {
                    priceUnit = context.getString(R.string.unit_price_office);
                } else if ("SYZL".equalsIgnoreCase(props)) {
                    priceUnit = context.getString(R.string.unit_price_office) + "起";
                } else if (intPrice >= 10000L) {
                    integerPrice = String.valueOf(BigDecialUtils.toRoundedLong(priceNum / 10000.0));
                    priceUnit = "万";
                } else {
                    priceUnit = "元";
                }
            } else if ("NEWHOUSE".equalsIgnoreCase(type)
                    || "HWSALE".equalsIgnoreCase(type)
                    || "HWNEWHOUSE".equalsIgnoreCase(type)) {
                // HWSALE and HWNEWHOUSE append 万 without dividing by 10000, unlike the OFFICE,
                // SCHOOL and default branches.
                priceUnit = "NEWHOUSE".equalsIgnoreCase(type) ? "元/平" : "万";
            } else if ("GARDEN_HOUSE_LIST".equalsIgnoreCase(type)) {
                priceUnit = "RENT".equalsIgnoreCase(props) ? "元/月" : "万";
            } else if ("SCHOOL".equalsIgnoreCase(type)) {
                if (intPrice >= 10000L) {
                    integerPrice = String.valueOf(BigDecialUtils.toRoundedLong(priceNum / 10000.0));
                    priceUnit = "万起";
                } else {
                    priceUnit = "元起";
                }
            } else if ("OFFICEGARDEN".equalsIgnoreCase(type)) {
                priceUnit = context.getString(R.string.unit_price_office) + "起";
            } else if ("TYPE_OFFICE_GARDEN_PRICE2".equalsIgnoreCase(type)) {
                priceUnit = "元起";
            } else if ("GARDEN".equalsIgnoreCase(type)) {
                priceUnit = "元/平";
            } else if ("RENT".equalsIgnoreCase(props)) {
                priceUnit = "元/月";
            } else if (priceNum >= 10000.0) {
                integerPrice = String.valueOf(BigDecialUtils.toRoundedLong(priceNum / 10000.0));
                priceUnit = "万";
            } else {
                priceUnit = "元";
            }

            text = integerPrice + priceUnit;
            // newLen marks the end of the digits after any rescaling, so sizeSp lands on the
            // digits and size 12 on priceUnit.
            newLen = integerPrice.length();
        } else {
            SpannableString spanString = new SpannableString(emptyText);
            spanString.setSpan(new AbsoluteSizeSpan(ConvertUtils.a((float) sizeSp)), 0, spanString.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return spanString;
        }

        SpannableString spanString = new SpannableString(text);
        // Three spans: sizeSp over the digits, bold over the whole text including the unit, and a
        // fixed 12 over the unit.
        spanString.setSpan(new AbsoluteSizeSpan(ConvertUtils.a((float) sizeSp)), 0, newLen,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new AbsoluteSizeSpan(ConvertUtils.a((float) 12)), newLen, spanString.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spanString;
    }

    public static String formatWanPriceScaled(String totalTextWan, int scale, String unit) {
        // Only empty text returns unit, which serves as the fallback text here rather than as a
        // suffix. Non-numeric text throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(totalTextWan)) {
            double totalWan = Double.parseDouble(totalTextWan);
            // The text value is divided by 10000 at the given scale, so a total of "25000" gives
            // 2.5 before formatting.
            double value = PreciseCompute.div(totalWan, 10000.0, scale);
            if (scale > 0) {
                // setScale(scale) is followed by a return to double, so trailing zeros are lost:
                // 2.50 prints as "2.5万".
                return BigDecimal.valueOf(value).setScale(scale).doubleValue() + "万";
            }
            return BigDecimal.valueOf(value).intValue() + "万";
        }
        return unit;
    }

    public static String formatWanPrice(String totalText, String unit) {
        // Scale 0 takes the intValue path, so the result carries no fraction.
        return formatWanPriceScaled(totalText, 0, unit);
    }

    public static String formatWanAmount(double totalWan) {
        // Divides by 10000 as a double, then rounds half up to a whole number: 125000 gives 12.5
        // and so "13", while 4999 gives 0.4999 and "0".
        return BigDecimal.valueOf(totalWan / 10000.0).setScale(0, RoundingMode.HALF_UP).toString();
    }

    /**
     * 以元为单位的价格转成万（取整），空值返回空串
     */
    public static String priceToWan(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            return formatWanAmount(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            // Unparsable text is returned as given, so the result is not always a number.
            return price;
        }
    }

    public static Spannable buildPropsPriceSpan(Context context, String props, String price) {
        // An empty type sends buildPriceSpanCore straight to its props-based fallbacks: RENT gives
        // 元/月, otherwise 元 or 万 depending on size.
        return buildPriceSpan16(context, "", props, price);
    }

    public static Spannable buildPriceSpan(Context context, String price, String unit) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Same layout as buildSizedPriceSpan, but the placeholder comes from
        // R.string.sales_price_not_sure, and only empty text or exactly "0" uses it.
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            builder.append(context.getString(R.string.sales_price_not_sure));
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(14f)), 0, builder.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return builder;
        }
        builder.append(price + unit);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(14f)), 0, price.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(11f)), price.length(), builder.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder buildTwoPartPriceSpan(Context context, String head, String tail) {
        // Spanny applies each group of spans only to the segment just appended: head is bold at
        // size 16 and tail normal at size 12, both in R.color.red_FF6D6D.
        SpannableStringBuilder builder = new Spanny()
                .append(head, new StyleSpan(Typeface.BOLD),
                        new ForegroundColorSpan(context.getResources().getColor(R.color.red_FF6D6D)),
                        new AbsoluteSizeSpan(ConvertUtils.a(16f)))
                .append(tail, new StyleSpan(Typeface.NORMAL),
                        new ForegroundColorSpan(context.getResources().getColor(R.color.red_FF6D6D)),
                        new AbsoluteSizeSpan(ConvertUtils.a(12f)));
        return builder;
    }

    public static Spannable buildPriceSpanWithFallback(Context context, String price, String unit) {
        // 暂无数据 is the text appended when unit is empty.
        return buildTwoColorPriceSpan(context, price, unit, "暂无数据");
    }

    public static Spannable buildTwoColorPriceSpan(Context context, String number, String suffix, String suffixBlankFallback) {
        SpannableStringBuilder builder;
        // When suffix is empty, suffixBlankFallback takes its place. Either way the number part
        // ends at number.length(), which is where black_999999 stops and black_484848 begins; size
        // 15 covers everything.
        if (!TextUtils.isEmpty(suffix)) {
            builder = new SpannableStringBuilder(number + suffix);
        } else {
            builder = new SpannableStringBuilder(number);
            builder.append(suffixBlankFallback);
        }
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_999999)), 0,
                number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_484848)), number.length(),
                builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(15f)), 0, builder.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * value takes the 室 suffix and defaultText the 厅 suffix, so defaultText is a count, not a
     * fallback. Empty inputs yield "" and "0" parts are dropped.
     */
    public static String formatOrDefaultValue(String value, String defaultText) {
        // Bedroom and living-room counts, as PropertyInfoView passes them: "3", "2" gives "3室2厅".
        return formatLayoutText(value, defaultText, "", "");
    }

    public static String formatWanString(String moneyText) {
        // Empty text and any exception during parsing or formatting both yield null.
        if (!TextUtils.isEmpty(moneyText)) {
            try {
                double money = Double.parseDouble(moneyText);
                // Rescaling happens only strictly above 10000, so exactly 10000 stays unscaled and
                // gets no 万.
                if (money > 10000.0) {
                    return BigDecialUtils.formatDecimal(PreciseCompute.div(money, 10000.0, 2)) + "万";
                }
                return BigDecialUtils.formatDecimal(money);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String formatRegionSlash(Region region) {
        // The slash is always added. Parent "A" with region "B" gives "A/B"; a missing or empty
        // parent name gives "/B".
        if (region == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Parent parent = region.getParent();
        if (parent != null) {
            builder.append(formatWithSuffixOrDefault(parent.getName(), "", ""));
        }
        String base = valueOrDefault(region.getName(), "");
        return builder.append("/").append(base).toString();
    }

    /**
     * Unlike formatRegionSlash, the separator appears only when both names are non-empty: "A" and
     * "B" with " - " give "A - B", and either name alone comes back bare.
     */
    public static String formatRegionWithSeparator(Region region, String separator) {
        if (region == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Parent parent = region.getParent();
        if (parent != null && !TextUtils.isEmpty(parent.getName())) {
            builder.append(parent.getName());
        }
        if (!TextUtils.isEmpty(region.getName())) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(separator);
                builder.append(region.getName());
            } else {
                builder.append(region.getName());
            }
        }
        return builder.toString();
    }

    /**
     * Same as formatRegionSlash with a space, so a missing parent still leaves a leading space.
     */
    public static String formatRegionPath(Region region) {
        if (region == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Parent parent = region.getParent();
        if (parent != null) {
            builder.append(formatWithSuffixOrDefault(parent.getName(), "", ""));
        }
        String base = valueOrDefault(region.getName(), "");
        return builder.append(" ").append(base).toString();
    }

    public static String formatRoomLayout(int bedroom, int livingRoom, int diningRoom, int bathroom) {
        // String.valueOf never gives empty text, so zeros are removed by the zero check in
        // formatWithSuffix: 3, 2, 0, 1 gives "3室2厅1卫", and all zeros give "".
        return formatLayoutText(String.valueOf(bedroom), String.valueOf(livingRoom), String.valueOf(diningRoom),
                String.valueOf(bathroom));
    }

    public static String formatPlain(String value) {
        return formatOrDefault(value, "", "", "");
    }

    public static String formatWithSuffix(String value, String suffix) {
        return formatOrDefault(value, "", suffix, "");
    }

    public static String formatWithSuffixOrDefault(String value, String defaultText, String suffix) {
        return formatOrDefault(value, defaultText, suffix, "");
    }

    public static String formatWithAffixes(String value, String suffix, String prefix) {
        return formatOrDefault(value, "", suffix, prefix);
    }

    public static String formatWithSuffixOrDefaultChecked(String value, String suffix, String defaultText) {
        return formatOrDefault(value, defaultText, suffix, "");
    }

    public static String formatOrDefault(String value, String defaultText, String suffix, String posPrefix) {
        // All the single-value formatters above come through here with allowZero false, so they
        // treat "0" like an empty value.
        return formatValueWithZeroCheck(value, defaultText, suffix, posPrefix, false);
    }

    public static String formatValueWithZeroCheck(String value, String defaultText, String suffix, String posPrefix,
            boolean allowZero) {
        // Empty text, the literal "null" and a lone newline always count as empty.
        if (TextUtils.isEmpty(value) || "null".equals(value) || "\n".equals(value)) {
            return defaultText;
        }
        // Only the exact spellings "0", "0.0" and "0.00" count as zero, so "0.000" or "00" are
        // printed. ("5", "-", "室", "", false) gives "5室", while "0" in place of "5" gives "-".
        if (!allowZero && ("0".equals(value) || "0.0".equals(value) || "0.00".equals(value))) {
            return defaultText;
        }
        return posPrefix + value + suffix;
    }

    public static String formatUnitPrice(String totalPrice, String areaM2) {
        // Either empty value returns null. Any other non-numeric text throws NumberFormatException
        // from parseDouble.
        if (TextUtils.isEmpty(totalPrice) || TextUtils.isEmpty(areaM2)) {
            return null;
        }
        return computeUnitPrice(Double.parseDouble(totalPrice), Double.parseDouble(areaM2));
    }

    public static String formatLayoutText(String bedroom, String livingRoom, String diningRoom, String bathroom) {
        // Each part is dropped on its own when empty or zero, so ("3", "", "", "1") gives "3室1卫".
        if (TextUtils.isEmpty(bedroom) && TextUtils.isEmpty(livingRoom) && TextUtils.isEmpty(diningRoom)
                && TextUtils.isEmpty(bathroom)) {
            return "";
        }
        return formatWithSuffix(bedroom, "室")
                + formatWithSuffix(livingRoom, "厅")
                + formatWithSuffix(diningRoom, "厨")
                + formatWithSuffix(bathroom, "卫");
    }

    public static String valueOrDefault(String value, String defaultText) {
        // Unlike formatValueWithZeroCheck, "0" and a newline are kept.
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return defaultText;
        }
        return value;
    }

    public static String joinWithComma(String first, String second) {
        // Never returns null: both empty gives "", and one empty returns the other unchanged.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
                return "";
            }
            if (TextUtils.isEmpty(first)) {
                return second;
            }
            return first;
        }
        return first + "," + second;
    }

    /** null 时返回空串 */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** 文字不为空时在后面加上后缀，为空时返回空串 */
    public static String appendIfNotEmpty(String text, String suffix) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return suffix == null ? text : text + suffix;
    }

    /** 价格取整后加单位；为空、不是数字或不大于 0 时返回 defaultText */
    public static String formatPriceForInt(String price, String unit, String defaultText) {
        return formatPriceForInt(price, unit, "", defaultText);
    }

    /** 价格取整后加前缀和单位；为空、不是数字或不大于 0 时返回 defaultText */
    public static String formatPriceForInt(String price, String unit, String prefix, String defaultText) {
        Double value = positivePrice(price);
        if (value == null) {
            return defaultText;
        }
        // "12.5" with unit "元" and an empty prefix gives "13元", rounded half up.
        return prefix + BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString() + unit;
    }

    /** 价格文字的数值；为空、不是有限的数或不大于 0 时为 null */
    private static Double positivePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return null;
        }
        try {
            double value = Double.parseDouble(price);
            // parseDouble accepts "NaN" and "Infinity", so both checks are needed: NaN fails value
            // > 0, and infinity is rejected explicitly.
            return value > 0 && !Double.isInfinite(value) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String formatPriceForInt(String price, String unit) {
        // Goes through the three-argument overload, so the fallback for bad input is "".
        return formatPriceForInt(price, unit, "");
    }

    /** 以元为单位的价格转成万（取整），加前缀和单位；为空、不是数字或不大于 0 时返回 defaultText */
    public static String formatPriceForIntWithWang(String price, String defaultText, String unit, String prefix) {
        Double value = positivePrice(price);
        // "125000" with an empty prefix and unit "万" gives "13万" by way of formatWanAmount.
        return value == null ? defaultText : prefix + formatWanAmount(value) + unit;
    }

    public static String formatPriceForIntWithWang(String price) {
        return formatPriceForIntWithWang(price, "", "万", "");
    }

    /** 数量加前缀和后缀；为空时（zeroAsEmpty 时为 0 也算）返回 defaultText */
    public static String formatCount(String count, String defaultText, String suffix, String prefix, boolean zeroAsEmpty) {
        // The flag is inverted on the way in: zeroAsEmpty true means allowZero false.
        return formatValueWithZeroCheck(count, defaultText, suffix, prefix, !zeroAsEmpty);
    }

    /** 两段文字用“ | ”连接；一段为空时只返回另一段，都为空时返回空串 */
    public static String joinWithDivider(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            // nullToEmpty stops a null second from coming back as null when first is empty.
            return nullToEmpty(second);
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + " | " + second;
    }

    /** 日期写成 yyyy-MM-dd；null 时返回空串 */
    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return DATE_FORMAT.format(date);
    }

    /** 文字日期（以 yyyy-MM-dd 开头）只留 yyyy-MM-dd；为空时返回空串，不是日期时原样返回 */
    public static String formatDate(String dateText) {
        if (TextUtils.isEmpty(dateText)) {
            return "";
        }
        try {
            return DATE_FORMAT.format(DATE_FORMAT.parse(dateText));
        } catch (Exception e) {
            return dateText;
        }
    }

    /** 以元为单位的价格转成万，最多两位小数，加“万”；为空、不是数字或不大于 0 时返回空串 */
    public static String formatPriceForFloatWithWangWithTwoFloat(String price) {
        return formatPriceForFloatWithWangWithTwoFloat(price, "");
    }

    /** 同上，“万”后再加 suffix（如 "/㎡"） */
    public static String formatPriceForFloatWithWangWithTwoFloat(String price, String suffix) {
        // 万 and the caller's suffix are joined into one suffix, and the empty defaultText makes
        // bad input print nothing.
        return formatPriceForFloatOnlyWangWithTwoFloat("", price, "万" + suffix, "");
    }

    /** 价格最多两位小数，加前缀和后缀；为空或不是数字时返回空串 */
    public static String formatPriceWithTwoFloat(String price, String suffix, String prefix) {
        return formatPriceWithTwoFloat(price, suffix, prefix, "");
    }

    /** 价格最多两位小数，加前缀和后缀；为空或不是数字时返回 defaultText */
    public static String formatPriceWithTwoFloat(String price, String suffix, String prefix, String defaultText) {
        if (TextUtils.isEmpty(price)) {
            return defaultText;
        }
        try {
            // There is no zero or sign check here, unlike the 万 variants, so "0" and negative
            // prices are formatted.
            return prefix + BigDecialUtils.formatDecimal(Double.parseDouble(price)) + suffix;
        } catch (NumberFormatException e) {
            return defaultText;
        }
    }

    /** 以元为单位的价格转成万（最多两位小数，不加“万”），加前缀和后缀；为空、不是数字或不大于 0 时返回 defaultText */
    public static String formatPriceForFloatOnlyWangWithTwoFloat(String prefix, String price, String suffix, String defaultText) {
        Double value = positivePrice(price);
        // PreciseCompute.div divides by 10000 at scale 2 before BigDecialUtils.formatDecimal
        // renders the result.
        return value == null ? defaultText : prefix + BigDecialUtils.formatDecimal(PreciseCompute.div(value, 10000.0, 2)) + suffix;
    }

    /** 为空、"null" 或数值为 0 时返回 true（价格、面积等未设置） */
    public static boolean isEmptyOrZero(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value)) {
            return true;
        }
        try {
            // Any numeric zero spelling, such as "0.000" or "-0", counts as zero, while
            // non-numeric text does not count as empty.
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 经纪人评分文字转成星级（float）；为空或不是数字时为 0 */
    public static float parseDetailBrokerRateFloat(String rate) {
        if (TextUtils.isEmpty(rate)) {
            return 0f;
        }
        try {
            // Trimming lets padded text parse. There is no range check, so any parsed value passes
            // through.
            return Float.parseFloat(rate.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** 面积四舍五入取整后加“㎡”；为空、不是数字或为 0 时返回 defaultText */
    public static String getAreaInt(String area, String defaultText) {
        if (isEmptyOrZero(area)) {
            return defaultText;
        }
        try {
            // Non-numeric text reaches this line too, because isEmptyOrZero returns false for it;
            // the catch then turns it into defaultText. "85.5" gives "86㎡".
            return BigDecimal.valueOf(Double.parseDouble(area)).setScale(0, RoundingMode.HALF_UP).intValue() + "㎡";
        } catch (NumberFormatException e) {
            return defaultText;
        }
    }
}
