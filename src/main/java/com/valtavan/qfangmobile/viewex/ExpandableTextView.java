/*
 * A vertical LinearLayout of a text and a toggle label. A tap on either flips the collapsed flag,
 * and apply sets the line limit and label, then hides the toggle when it is not needed. A list
 * adapter passes a SparseBooleanArray and the row position, so a recycled view takes the state of
 * the row it now shows and a tap writes the new state back.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text shown on a few lines, opened in full and closed again by a tap; in a list the open or
 * closed state of each row is kept in a SparseBooleanArray by position.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private final TextView textView;
    private final TextView toggleView;
    /**
     * Starts collapsed; this is also the default for a position not yet in the array.
     */
    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;
    private SparseBooleanArray collapsedStatus;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.GRAY);
        toggleView.setGravity(Gravity.END);
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView.setOnClickListener(this);
        textView.setOnClickListener(this);
        apply();
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public void setText(CharSequence text) {
        // Drops any list array, so later taps no longer write into it, and always starts
        // collapsed.
        collapsedStatus = null;
        collapsed = true;
        textView.setText(text);
        apply();
    }

    /**
     * Text of a list row; its open or closed state is read from (and kept in) the array.
     */
    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        // Rows never tapped read as collapsed.
        collapsed = collapsedStatus.get(position, true);
        textView.setText(text);
        apply();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        apply();
        if (listener != null) {
            // The listener gets the expanded state, the opposite of collapsed.
            listener.onExpandStateChanged(textView, !collapsed);
        }
    }

    private void apply() {
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        toggleView.setText(collapsed ? "展开" : "收起");
        // Posted because the line count is only right after the text has been laid out.
        post(new Runnable() {
            @Override
            public void run() {
                // No toggle when the whole text fits in the collapsed lines.
                boolean fits = textView.getLineCount() <= MAX_COLLAPSED_LINES;
                // Example: 3 lines while collapsed hides the toggle, and 6 lines shows it with
                // "展开". Once expanded, the toggle always shows so the text can be closed again.
                toggleView.setVisibility(fits && collapsed ? GONE : VISIBLE);
            }
        });
    }
}
