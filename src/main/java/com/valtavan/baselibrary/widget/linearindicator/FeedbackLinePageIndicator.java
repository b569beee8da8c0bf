/*
 * A subclass with no changes of its own: it inherits all behaviour and default colours from
 * LinePageIndicator and differs only by type, for layouts that name it.
 */
package com.valtavan.baselibrary.widget.linearindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The line indicator of the feedback screen's question types (same behaviour as LinePageIndicator). */
public class FeedbackLinePageIndicator extends LinePageIndicator {

    public FeedbackLinePageIndicator(Context context) {
        super(context);
    }

    public FeedbackLinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
