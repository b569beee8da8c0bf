/*
 * A horizontal LinearLayout with no behavior of its own; whoever uses it adds, removes and styles
 * the dot children.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of page dots under the chat panel (app_panel); the dots are its child views.
 */
public class CCPDotView extends LinearLayout {

    public CCPDotView(Context context) {
        this(context, null);
    }

    public CCPDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
