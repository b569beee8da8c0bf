// Stands in for IndicatorSeekBar of the IndicatorSeekBar library (com.warkiz.widget): a seek bar whose value can
// also be set as a float (rounded to the nearest step).
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context) {
        super(context);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }

    /**
     * Always a whole number here, since setProgress(float) rounds; the library keeps the fraction.
     */
    public float getProgressFloat() {
        return getProgress();
    }
}
