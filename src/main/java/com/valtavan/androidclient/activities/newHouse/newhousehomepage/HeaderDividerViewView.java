/*
 * Builds a vertical gap row with a fixed light background, a minimum height of 10dp and one
 * TextView that starts hidden. setData puts the text in and shows the TextView only when the text
 * is non-empty, so a null or empty text leaves a bare gap. It then registers the row as a header
 * of the given list. fillView only forwards to setData.
 */
package com.valtavan.androidclient.activities.newHouse.newhousehomepage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A grey gap row put between the header blocks of a list and its filter bar; a non-empty text is
 * shown in the gap as a small section title.
 */
public class HeaderDividerViewView extends LinearLayout {

    private final TextView textView;
    /**
     * The list this row was last added to. setData compares against it, so repeated calls with the
     * same list add no second header.
     */
    private ListView boundList;

    public HeaderDividerViewView(Context context) {
        this(context, null);
    }

    public HeaderDividerViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setMinimumHeight(dp(10));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(dp(15), dp(8), dp(15), dp(8));
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Converts dp to pixels for this display, truncating any fraction. On a density of 2.0, dp(15)
     * gives 30.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Shows text (none: a plain gap) and adds the row as a header of list (once). */
    public void setData(String text, ListView list) {
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // A null list only updates the text. A different list gets the row added as its header,
        // and the row is not removed from the earlier list.
        if (list != null && list != boundList) {
            list.addHeaderView(this);
            boundList = list;
        }
    }

    public void fillView(String text, ListView list) {
        setData(text, list);
    }
}
