// Stands in for SlidingMenu of the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib): a menu behind the
// activity's content. attachToActivity() puts the content (or the whole window) above the menu; toggle()
// slides the content aside to show the menu (leaving behindOffset of it in view, the menu fading in by
// fadeDegree) or back. While the menu shows, a tap on the content closes it. Dragging is not supported, so
// only TOUCHMODE_NONE behaves as in the library.
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int LEFT_RIGHT = 2;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mMode = LEFT;
    private int mShadowWidth;
    private int mBehindOffset;
    private float mFadeDegree = 0.33f;
    private float mOffsetFadeDegree;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private boolean mMenuShowing;
    private float mOpenFraction;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return mMenuShowing || super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                if (mMenuShowing) {
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) showContent();
                    return true;
                }
                return super.onTouchEvent(ev);
            }
        };
        addView(mBehind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBehind.setVisibility(INVISIBLE);
    }

    public void setMode(int mode) {
        // LEFT_RIGHT slides like LEFT here, and this stub has no second menu, unlike the library,
        // which shows a second menu on the right in that mode.
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setShadowWidth(int pixels) {
        // The width is only stored: this stub draws no shadow beside the sliding content, unlike
        // the library, which draws its shadow at this width.
        mShadowWidth = pixels;
    }

    public void setBehindOffset(int offset) {
        mBehindOffset = offset;
    }

    public void setFadeDegree(float degree) {
        mFadeDegree = degree;
    }

    public void setOffsetFadeDegree(float degree) {
        mOffsetFadeDegree = degree;
    }

    public void setTouchModeAbove(int mode) {
        mTouchModeAbove = mode;
    }

    public int getTouchModeAbove() {
        return mTouchModeAbove;
    }

    public void setMenu(int res) {
        setMenu(LayoutInflater.from(getContext()).inflate(res, mBehind, false));
    }

    public void setMenu(View v) {
        mBehind.removeAllViews();
        mBehind.addView(v);
    }

    public View getMenu() {
        return mBehind.getChildCount() > 0 ? mBehind.getChildAt(0) : null;
    }

    public void setContent(View view) {
        mAbove.removeAllViews();
        mAbove.addView(view);
    }

    public View getContent() {
        return mAbove.getChildCount() > 0 ? mAbove.getChildAt(0) : null;
    }

    /** Moves the activity's content (SLIDING_CONTENT) or window (SLIDING_WINDOW) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() != null) return;
        if (slideStyle == SLIDING_WINDOW) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View decorChild = decor.getChildAt(0);
            decor.removeView(decorChild);
            decor.addView(this);
            setContent(decorChild);
        } else {
            ViewGroup contentParent = activity.findViewById(android.R.id.content);
            View content = contentParent.getChildCount() > 0 ? contentParent.getChildAt(0) : null;
            if (content != null) {
                contentParent.removeView(content);
                setContent(content);
            }
            contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void toggle() {
        if (mMenuShowing) showContent();
        else showMenu();
    }

    public void showMenu() {
        mMenuShowing = true;
        mBehind.setVisibility(VISIBLE);
        slideTo(1f);
    }

    public void showContent() {
        mMenuShowing = false;
        slideTo(0f);
    }

    private void slideTo(float target) {
        ValueAnimator a = ValueAnimator.ofFloat(mOpenFraction, target);
        a.setDuration(250);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Float) animation.getAnimatedValue());
            }
        });
        a.start();
    }

    private void apply(float fraction) {
        mOpenFraction = fraction;
        float distance = Math.max(0, getWidth() - mBehindOffset);
        float dir = mMode == RIGHT ? -1f : 1f;
        mAbove.setTranslationX(dir * distance * fraction);
        mBehind.setAlpha(1f - mFadeDegree * (1f - fraction));
        mBehind.setTranslationX(-dir * distance * mOffsetFadeDegree * (1f - fraction));
        if (fraction <= 0f && !mMenuShowing) mBehind.setVisibility(INVISIBLE);
    }
}
