/*
 * A TextView that draws its own GradientDrawable background. Fill colour, border colour and corner
 * radius are kept in fields, and every setter pushes them all to the drawable through refresh. In
 * circle mode the radius is half the view's height, so it is set again whenever the size changes.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label with rounded corners (or fully round ends), a fill colour and a 1dp border.
 * setTextSize takes pixels.
 */
public class CircleCornerTextView extends AppCompatTextView {
    private int bgColor = Color.TRANSPARENT;
    private int borderColor = Color.TRANSPARENT;
    /**
     * Starts in circle mode; until the view has a height, the 2dp radius is used instead.
     */
    private boolean circle = true;
    private float radius;
    private final GradientDrawable drawable = new GradientDrawable();

    public CircleCornerTextView(Context context) {
        this(context, null);
    }

    public CircleCornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleCornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dp(2);
        setBackground(drawable);
        refresh();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void refresh() {
        drawable.setColor(bgColor);
        // The stroke is 1dp but never under one pixel: at density 0.75, dp(1) is 0.75 and the
        // stroke is 1px.
        drawable.setStroke((int) Math.max(1, dp(1)), borderColor);
        // Example: at height 60px in circle mode, the radius is 30px, giving fully round ends.
        float r = circle && getHeight() > 0 ? getHeight() / 2f : radius;
        drawable.setCornerRadius(r);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Needed because the height is still 0 when the constructor first calls refresh.
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    /**
     * Size in pixels.
     */
    @Override
    public void setTextSize(float size) {
        // With density 3, setTextSize(42) gives 42px text, where TextView's own method would give
        // 126px for 42sp at font scale 1.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setBgColor(int color) {
        bgColor = color;
        refresh();
    }

    public void setBgColoResource(int colorRes) {
        setBgColor(getResources().getColor(colorRes));
    }

    public void setBorderColor(int color) {
        borderColor = color;
        refresh();
    }

    public void setBorderColorResouce(int colorRes) {
        setBorderColor(getResources().getColor(colorRes));
    }

    /**
     * Outlined label: border and text in the colour, no fill.
     */
    public void setBorderAndTextColor(int color) {
        bgColor = Color.TRANSPARENT;
        borderColor = color;
        setTextColor(color);
        refresh();
    }

    /**
     * Filled label: fill and border in the colour, white text.
     */
    public void setBgAndTextColor(int color) {
        bgColor = color;
        borderColor = color;
        setTextColor(Color.WHITE);
        refresh();
    }

    /**
     * Fully round ends (true) or the corner radius (false).
     */
    public void setCircle(boolean circle) {
        this.circle = circle;
        refresh();
    }

    /**
     * Corner radius in dp; the ends are no longer fully round.
     */
    public void setCircleRadius(int radiusDp) {
        // Example: at density 2, setCircleRadius(4) gives an 8px radius.
        this.radius = dp(radiusDp);
        this.circle = false;
        refresh();
    }
}
