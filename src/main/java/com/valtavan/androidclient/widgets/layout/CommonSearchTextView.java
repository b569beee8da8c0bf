/*
 * Draws a rounded grey box around one single-line text view. It takes no input and only shows the
 * text or hint the caller sets.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A search box that is tapped, not typed in: it shows the search words, or the hint, and the
 * screen opens its search on the tap.
 */
public class CommonSearchTextView extends LinearLayout {
    private final TextView textView;

    public CommonSearchTextView(Context context) {
        this(context, null);
    }

    public CommonSearchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is 10dp across and 5dp top and bottom. At density 3 that is 30 and 15 pixels.
        int pad = (int) (10 * density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F9);
        // The 4dp corner radius is scaled by the same density.
        bg.setCornerRadius(4 * density);
        setBackground(bg);
        textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setTextColor(Color.DKGRAY);
        textView.setHintTextColor(Color.GRAY);
        // Width 0 with weight 1 stretches the text across the whole box.
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSearchHintText(String hint) {
        textView.setHint(hint);
    }

    public void setSearchText(String text) {
        textView.setText(text);
    }
}
