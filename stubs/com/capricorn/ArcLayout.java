// Stands in for ArcLayout of the ArcMenu library (com.capricorn): holds the menu's items; collapsed they are
// hidden at the centre, expanded they stand on a quarter circle around it (from fromDegrees to toDegrees,
// 0 = right, 90 = down). switchState() flips between the two and tells the StateChanged listener.
package com.capricorn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ArcLayout extends ViewGroup {
    public interface StateChanged {
        void onStateChanged(boolean isExpand);
    }

    private final int mChildSize;
    private float mFromDegrees = 180f;
    private float mToDegrees = 270f;
    private boolean mExpanded;
    private StateChanged mStateChanged;

    public ArcLayout(Context context) {
        this(context, null);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        // The attrs go to ViewGroup only, so the child size stays at a fixed 48 dp and the arc at
        // 180 to 270 degrees. The ArcMenu library's ArcLayout reads fromDegrees, toDegrees and
        // childSize from them, and without them its arc defaults to 270 to 360.
        super(context, attrs);
        mChildSize = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setArc(float fromDegrees, float toDegrees) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        requestLayout();
    }

    public int getChildSize() {
        return mChildSize;
    }

    private int radius() {
        int n = Math.max(getChildCount(), 2);
        double perDegrees = Math.abs(mToDegrees - mFromDegrees) / (n - 1);
        double chord = mChildSize * 1.2;
        double r = chord / 2 / Math.sin(Math.toRadians(Math.max(perDegrees, 1) / 2));
        return (int) Math.max(r, mChildSize * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 2 * (radius() + mChildSize);
        setMeasuredDimension(size, size);
        int spec = MeasureSpec.makeMeasureSpec(mChildSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(spec, spec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        int radius = mExpanded ? radius() : 0;
        int n = getChildCount();
        float per = n > 1 ? (mToDegrees - mFromDegrees) / (n - 1) : 0f;
        for (int i = 0; i < n; i++) {
            double deg = Math.toRadians(mFromDegrees + per * i);
            int x = (int) (cx + radius * Math.cos(deg));
            int y = (int) (cy + radius * Math.sin(deg));
            View child = getChildAt(i);
            child.layout(x - mChildSize / 2, y - mChildSize / 2, x + mChildSize / 2, y + mChildSize / 2);
            child.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
        }
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * showAnimation is ignored here: the items jump straight to their new place. In the ArcMenu
     * library, passing true animates them flying out along the arc and back to the centre.
     */
    public void switchState(boolean showAnimation) {
        mExpanded = !mExpanded;
        requestLayout();
        invalidate();
        if (mStateChanged != null) mStateChanged.onStateChanged(mExpanded);
    }

    public void setStateChangedListerner(StateChanged stateChanged) {
        mStateChanged = stateChanged;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setVisibility(mExpanded ? VISIBLE : INVISIBLE);
    }
}
