/*
 * Adds nothing to KProgressLayout; the three constructors only pass through, so the frame can be
 * built in code or inflated from XML, with or without a default style attribute.
 */
package com.valtavan.baselibrary.widget.qframelayout;

import android.content.Context;
import android.util.AttributeSet;

/** The app's loading / empty / error / content frame (see KProgressLayout). */
public class ValtavanFrameLayout extends KProgressLayout {

    public ValtavanFrameLayout(Context context) {
        super(context);
    }

    public ValtavanFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValtavanFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
