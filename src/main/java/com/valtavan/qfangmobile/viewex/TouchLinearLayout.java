/*
 * Lets an assigned onTouchListener take over the layout's touch dispatch: when one is set, its
 * onTouch result is returned in place of normal dispatch, and drawSuperMethod gives the listener a
 * way to run the normal dispatch itself.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 设置 onTouchListener 后由其接管触摸事件分发的 LinearLayout
 *
 */
public class TouchLinearLayout extends LinearLayout {
    public TouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean drawSuperMethod(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public View.OnTouchListener onTouchListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != onTouchListener) {
            return onTouchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
