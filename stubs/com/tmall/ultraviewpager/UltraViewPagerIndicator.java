// Part of the stand-in for the UltraViewPager library (com.tmall.ultraviewpager): the row (or column) of dots
// under the pages, the current page's dot in the focus colour (or focus drawable).
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder {
    private final UltraViewPager ultraViewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int focusResId;
    private int normalResId;
    private int radius;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int marginLeft, marginTop, marginRight, marginBottom;
    private int current;

    public UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        ultraViewPager = pager;
        radius = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    private int count() {
        return ultraViewPager.getRealCount();
    }

    private int itemSize() {
        Drawable d = focusResId != 0 ? ContextCompat.getDrawable(getContext(), focusResId) : null;
        return d != null ? Math.max(d.getIntrinsicWidth(), d.getIntrinsicHeight()) : radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int size = itemSize();
        int gap = size;
        int along = n <= 0 ? 0 : n * size + (n - 1) * gap;
        if (orientation == UltraViewPager.Orientation.HORIZONTAL) setMeasuredDimension(along, size);
        else setMeasuredDimension(size, along);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n <= 1) return;
        int size = itemSize();
        for (int i = 0; i < n; i++) {
            int off = i * size * 2;
            int cx = orientation == UltraViewPager.Orientation.HORIZONTAL ? off + size / 2 : size / 2;
            int cy = orientation == UltraViewPager.Orientation.HORIZONTAL ? size / 2 : off + size / 2;
            int res = i == current ? focusResId : normalResId;
            Drawable d = res != 0 ? ContextCompat.getDrawable(getContext(), res) : null;
            if (d != null) {
                d.setBounds(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
                d.draw(canvas);
            } else {
                paint.setColor(i == current ? focusColor : normalColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusResId(int focusResId) {
        this.focusResId = focusResId;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalResId(int normalResId) {
        this.normalResId = normalResId;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    /** Puts the dots into the UltraViewPager at the chosen gravity and margins. */
    @Override
    public void build() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity);
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        if (getParent() == null) ultraViewPager.addView(this, lp);
        else setLayoutParams(lp);
        requestLayout();
        invalidate();
    }

    @Override
    public IUltraIndicatorBuilder a(UltraViewPager.Orientation orientation) {
        return setOrientation(orientation);
    }

    @Override
    public IUltraIndicatorBuilder a(int left, int top, int right, int bottom) {
        return setMargin(left, top, right, bottom);
    }

    @Override
    public void a() {
        build();
    }

    @Override
    public IUltraIndicatorBuilder a(int focusColor) {
        return setFocusColor(focusColor);
    }

    @Override
    public IUltraIndicatorBuilder i(int focusColor) {
        return setFocusColor(focusColor);
    }

    @Override
    public IUltraIndicatorBuilder b(int normalColor) {
        return setNormalColor(normalColor);
    }

    @Override
    public IUltraIndicatorBuilder g(int normalColor) {
        return setNormalColor(normalColor);
    }

    @Override
    public IUltraIndicatorBuilder c(int radius) {
        return setRadius(radius);
    }

    @Override
    public IUltraIndicatorBuilder h(int radius) {
        return setRadius(radius);
    }

    @Override
    public IUltraIndicatorBuilder d(int gravity) {
        return setGravity(gravity);
    }

    @Override
    public IUltraIndicatorBuilder e(int focusResId) {
        return setFocusResId(focusResId);
    }

    @Override
    public IUltraIndicatorBuilder f(int normalResId) {
        return setNormalResId(normalResId);
    }
}
