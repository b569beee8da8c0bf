/*
 * Turns any label source into a list of strings with texts, then builds one styled TextView per
 * string in the container, capped at max. texts splits text, walks collections and arrays, and
 * asks each item for its text through textOf, which calls public getters by reflection. The many
 * public methods only forward to addFeatureViews, most of them with max 0, meaning no cap.
 */
package com.valtavan.androidclient.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Fills a row with small label tags (features of a house, labels, metro lines ...). The labels come
 * as a list (items shown by their name / title / label text) or as one string separated by commas
 * or spaces. The row is cleared first and hidden when there is nothing to show.
 */
public class FeaturesUtils {

    /**
     * Tried in this order; the first public no-argument getter that returns non-empty text wins.
     */
    private static final String[] NAME_GETTERS = {"getName", "getTitle", "getLabel", "getLabelName", "getDesc", "getValue", "getText"};

    private FeaturesUtils() {
    }

    /** The texts of the labels, in order, empty ones left out. */
    static List<String> texts(Object labels) {
        List<String> out = new ArrayList<>();
        if (labels == null) {
            return out;
        }
        if (labels instanceof CharSequence) {
            // Splits on runs of ASCII or full-width commas, 、, | and whitespace: "地铁, 精装  近学校"
            // gives three labels, and a leading separator gives an empty piece, which is skipped.
            for (String s : labels.toString().split("[,，、|\\s]+")) {
                if (!TextUtils.isEmpty(s.trim())) {
                    out.add(s.trim());
                }
            }
            return out;
        }
        // Collections and object arrays are walked item by item; any other single object becomes
        // one label from its toString, added even when that text is empty.
        Iterable<?> items = labels instanceof Collection ? (Collection<?>) labels
                : labels instanceof Object[] ? java.util.Arrays.asList((Object[]) labels) : null;
        if (items == null) {
            out.add(labels.toString());
            return out;
        }
        for (Object item : items) {
            String text = textOf(item);
            if (!TextUtils.isEmpty(text)) {
                out.add(text);
            }
        }
        return out;
    }

    private static String textOf(Object item) {
        if (item == null) {
            return null;
        }
        // Strings and numbers are used directly, trimmed, with no reflection.
        if (item instanceof CharSequence || item instanceof Number) {
            return item.toString().trim();
        }
        for (String getter : NAME_GETTERS) {
            try {
                // getMethod finds only public methods, inherited ones included; a missing getter,
                // or one that throws, moves on to the next name.
                Method m = item.getClass().getMethod(getter);
                Object v = m.invoke(item);
                if (v != null && !TextUtils.isEmpty(v.toString())) {
                    // Getter results are not trimmed, unlike the strings and numbers above.
                    return v.toString();
                }
            } catch (Exception ignored) {
            }
        }
        // Falls back to toString when no getter gives text.
        return item.toString();
    }

    private static TextView labelView(Context context) {
        TextView tv = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 5 dp across and 2 dp up and down, cast down without rounding: at density 2.75
        // that is 13 and 5 px.
        int h = (int) (5 * density), v = (int) (2 * density);
        tv.setPadding(h, v, h, v);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(0xFF5C6B8C);
        tv.setBackgroundColor(0xFFF2F4F8);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        return tv;
    }

    /** Shows at most max labels (max <= 0: all) in container. */
    public static void addFeatureViews(Context context, ViewGroup container, Object labels, int max) {
        // A null container is ignored before any views are touched.
        if (container == null) {
            return;
        }
        // Cleared first, so calling this again for the same container replaces the labels instead
        // of adding to them.
        container.removeAllViews();
        List<String> texts = texts(labels);
        // max 3 with five texts shows 3, max 3 with two texts shows 2, and max 0 or less shows all
        // five.
        int count = max > 0 ? Math.min(max, texts.size()) : texts.size();
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            TextView tv = labelView(context);
            tv.setText(texts.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Tags are spaced by a 4 dp right margin, cast down like the padding.
            lp.rightMargin = (int) (4 * density);
            container.addView(tv, lp);
        }
        // GONE rather than INVISIBLE, so an empty row takes no space; any later call with labels
        // makes it visible again.
        container.setVisibility(count > 0 ? ViewGroup.VISIBLE : ViewGroup.GONE);
    }

    public static void addFeatureViews(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    /** News labels: at most max of them; from names the screen that shows them. */
    public static void setNewsLabels(Context context, ViewGroup container, Object labels, int max, String from) {
        addFeatureViews(context, container, labels, max);
    }

    public static void addFeatureLabels(Context context, ViewGroup container, Object labels, int max) {
        addFeatureViews(context, container, labels, max);
    }

    public static void setFeatures(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void showFeatures(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void showLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void setTagLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void addMetroLineLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void showMetroLines(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void addFeatureLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void addLabelViews(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void addLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void addAttachLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void setSaleLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void setRentLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }

    public static void showLevelLabels(Context context, ViewGroup container, Object labels) {
        addFeatureViews(context, container, labels, 0);
    }
}
