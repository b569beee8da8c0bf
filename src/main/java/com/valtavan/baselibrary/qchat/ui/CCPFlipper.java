/*
 * A plain ViewFlipper with only its two constructors; pages are added as children and switched
 * with the ViewFlipper methods.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * Holds the pages of the chat panel (app_panel) and shows one page at a time.
 */
public class CCPFlipper extends ViewFlipper {

    public CCPFlipper(Context context) {
        super(context);
    }

    public CCPFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
