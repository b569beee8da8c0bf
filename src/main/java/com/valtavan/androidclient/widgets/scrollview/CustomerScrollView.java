/*
 * A ScrollView that reports its vertical scroll offset to a listener on every touch event and
 * keeps reporting after the finger lifts. On ACTION_UP it schedules a handler message that
 * re-reads getScrollY every 5 ms until the value stops changing, so fling movement is still
 * delivered. lastScrollY is shared between the touch path and the handler as the last seen offset.
 * The handler holds only a weak reference, so pending messages do not keep the view alive.
 */
package com.valtavan.androidclient.widgets.scrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import java.lang.ref.WeakReference;

public class CustomerScrollView extends ScrollView
{
    /**
     * One handler per instance, bound to this view through a weak reference.
     */
    private Handler handler = new MyHandler(CustomerScrollView.this);
    private static class MyHandler extends Handler {
        private final WeakReference<CustomerScrollView> customerScrollViewWeakReference;
        public MyHandler(CustomerScrollView customerScrollView) {
            customerScrollViewWeakReference = new WeakReference<CustomerScrollView>(customerScrollView);
        }
        @Override
        public void handleMessage(Message msg)
        {
            CustomerScrollView customerScrollView = customerScrollViewWeakReference.get();
            // If the view has already been collected, polling stops.
            if (customerScrollView == null) {
                return;
            }
            int scrollY = customerScrollView.getScrollY(); // 此时的距离
            // Polling continues only while the offset has moved, for example from 100 to 140; when
            // a check reads 140 again, no new message is sent.
            if (customerScrollView.lastScrollY != scrollY)
            {
                customerScrollView.lastScrollY = scrollY;
                this.sendMessageDelayed(this.obtainMessage(), 5);
            }
            // The listener runs on every poll, including the final one where the offset did not
            // change.
            if (customerScrollView.onScrollListener != null)
            {
                customerScrollView.onScrollListener.onScroll(scrollY);
            }
        }
    }

    private OnScrollListener onScrollListener;
    private int lastScrollY;

    public CustomerScrollView(Context context)
    {
        super(context, null);
    }

    public CustomerScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomerScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 设置滚动接口
     *
     * @param onScrollListener
     */
    public void setOnScrollListener(OnScrollListener onScrollListener)
    {
        this.onScrollListener = onScrollListener;
    }

    /**
     * 用于用户手指离开MyScrollView的时候获取MyScrollView滚动的Y距离
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // Every touch event reports the current offset and stores it as the last seen value.
        if (onScrollListener != null)
        {
            onScrollListener.onScroll(lastScrollY = this.getScrollY());
        }

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_UP:
                // First check comes 20 ms after lift; if no fling moved the view, it sees the same
                // offset, calls the listener once and stops.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }
        // The event is still passed on so normal scrolling works.
        return super.onTouchEvent(ev);

    }

    /**
     * 滚动的回调接口
     *
     */
    public interface OnScrollListener
    {
        /**
         * 回调方法， 返回MyScrollView滚动的Y方向距离
         */
        void onScroll(int scrollY);
    }
}
