/*
 * A CircleImageView preset with a one-dp opaque white ring. The ring is set in the constructor, so
 * every instance, whether inflated or built in code, starts with it, and the inherited setters can
 * still change it.
 */
package com.valtavan.baselibrary.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/** An agent's round head picture: a CircleImageView with a thin white ring. */
public class AgentHeadCircleImageView extends CircleImageView {

    public AgentHeadCircleImageView(Context context) {
        this(context, null);
    }

    public AgentHeadCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgentHeadCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // applyDimension turns 1dp into pixels for this screen and the cast truncates, so on a
        // 1.5x screen the ring is 1 pixel wide.
        setBorderWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        setBorderColor(0xFFFFFFFF);
    }
}
