/*
 * Keeps an outer QFScrollView from taking horizontal swipes away from this pager. Each gesture is
 * judged from where it went down: dragging mostly sideways blocks the outer view from
 * intercepting, dragging mostly up or down lets it scroll. Nothing changes until setQfScrollView
 * is called.
 */
package com.valtavan.androidclient.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.valtavan.baselibrary.widget.scrollview.QFScrollView;

/**
 * 放在纵向滚动页面里的图片 ViewPager：横向拖动时不让外层 QFScrollView 抢走手势
 */
public class PreventScrollConflictViewPager extends ViewPager {

    private QFScrollView qfScrollView;
    /**
     * Where the current gesture went down, in this view's coordinates, used to judge the drag
     * direction.
     */
    private float downX;
    private float downY;

    public PreventScrollConflictViewPager(Context context) {
        super(context);
    }

    public PreventScrollConflictViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQfScrollView(QFScrollView qfScrollView) {
        this.qfScrollView = qfScrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (qfScrollView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Blocked from the first touch, because the outer view could otherwise take
                    // the gesture before any direction is known.
                    qfScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // 横向为主时由 ViewPager 处理，纵向为主时交还给外层滚动
                    qfScrollView.requestDisallowInterceptTouchEvent(dx >= dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The block is lifted at the end of every gesture so the outer view works
                    // normally for the next one.
                    qfScrollView.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        // The pager always handles the event itself, whatever was decided for the outer view.
        return super.dispatchTouchEvent(ev);
    }
}
