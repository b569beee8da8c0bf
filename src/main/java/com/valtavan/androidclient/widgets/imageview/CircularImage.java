/*
 * Makes every instance draw as an oval by calling setOval(true) when built, so a square view shows
 * a circle.
 */
package com.valtavan.androidclient.widgets.imageview;

import android.content.Context;
import android.util.AttributeSet;

/** A picture clipped to a circle (an avatar). */
public class CircularImage extends RoundedImageView {

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOval(true);
    }
}
