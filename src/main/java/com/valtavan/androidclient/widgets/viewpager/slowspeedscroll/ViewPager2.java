/*
 * A ViewPager that uses reflection during construction to replace its parent's private scroller
 * with a SpeedScroller, giving page changes an accelerate-decelerate curve and a duration of 800,
 * and that passes each intercepted touch event to an optional listener before normal ViewPager
 * handling.
 */
package com.valtavan.androidclient.widgets.viewpager.slowspeedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;

/**
 * 通过反射把私有变量mScroller替换为自定义的SpeedScroller，以控制ViewPager的滑动时长。
 */
public class ViewPager2 extends ViewPager {

    /**
     * Null until a listener is set, and while null, intercept events are not forwarded.
     */
    private OnViewpagerTouchEventListener listener;

    public ViewPager2(@NonNull Context context) {
        super(context);
        setViewpagerScroller();
    }

    public ViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setViewpagerScroller();
    }

    /**
     * 设置当前Viewpager的私有变量mScroller
     */
    private void setViewpagerScroller() {
        // If the field lookup or assignment throws, the stack trace is printed and the pager keeps
        // ViewPager's own scroller, so construction still succeeds.
        try {
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);
            SpeedScroller scroller = new SpeedScroller(getContext(), new AccelerateDecelerateInterpolator());
            mScrollerField.set(ViewPager2.this, scroller);
            // The duration is set on the same instance after it is installed, so the pager sees
            // the change through the shared reference.
            scroller.setmDuration(800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("onInterceptTouchEvent:   ev = [" + ev.getAction() + "]");
        // The listener only observes the event and cannot change whether the pager intercepts,
        // because the return value comes from super.
        if (listener != null) listener.onInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return super.onTouchEvent(ev);

    }


    public interface OnViewpagerTouchEventListener {
        void onInterceptTouchEvent(MotionEvent ev);
    }

    public void setOnViewpagerTouchEventListener(OnViewpagerTouchEventListener listener) {
        this.listener = listener;
    }
}
