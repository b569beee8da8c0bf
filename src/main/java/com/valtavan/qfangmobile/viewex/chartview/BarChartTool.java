/*
 * Converts arbitrary row objects into PriceTrends by reading two named fields by reflection, then
 * sorts them. A missing field or an empty value becomes 0.
 */
package com.valtavan.qfangmobile.viewex.chartview;

import android.text.TextUtils;

import com.valtavan.baselibrary.model.PriceTrends;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Turns the rows of a price answer (price data, trade or transaction counts) into the chart's
 * points: each row's dateField gives the point's date, its valueField the point's value.
 */
public class BarChartTool {

    private BarChartTool() {
    }

    /**
     * Rows that already are PriceTrends are kept as they are; the points come out newest first,
     * as PriceTrends sort. A date is epoch milliseconds or "yyyy-MM-dd" / "yyyy-MM" text.
     */
    public static List<PriceTrends> parseAllPriceData(List<?> rows, String dateField, String valueField) {
        List<PriceTrends> points = new ArrayList<>();
        if (rows == null) {
            return points;
        }
        for (Object row : rows) {
            if (row == null) {
                continue;
            }
            if (row instanceof PriceTrends) {
                points.add((PriceTrends) row);
                continue;
            }
            PriceTrends point = new PriceTrends();
            point.setDate(parseDate(read(row, dateField)));
            Object value = read(row, valueField);
            // Null or empty becomes price 0; anything else goes through toString, so both numbers
            // and numeric text are read.
            point.setPrice(value == null || TextUtils.isEmpty(value.toString()) ? 0 : Double.parseDouble(value.toString()));
            points.add(point);
        }
        Collections.sort(points);
        return points;
    }

    private static Object read(Object row, String fieldName) {
        // Walks up the class chain so fields declared in a superclass are found, and setAccessible
        // reaches private fields. If no class has the field, the result is null.
        for (Class<?> type = row.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    private static long parseDate(Object date) {
        if (date == null || TextUtils.isEmpty(date.toString())) {
            return 0;
        }
        String text = date.toString();
        // Nine or more digits are taken as epoch milliseconds as they stand.
        if (text.matches("\\d{9,}")) {
            return Long.parseLong(text);
        }
        // The day pattern comes first because SimpleDateFormat parses a prefix: trying "yyyy-MM"
        // first would read a full date as the start of its month. Text with only a month fails the
        // first pattern and gets the month's first day.
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy-MM"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        // Anything else gives date 0.
        return 0;
    }
}
