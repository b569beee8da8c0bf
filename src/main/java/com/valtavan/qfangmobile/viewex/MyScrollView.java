/*
 * A ScrollView that forwards every scroll change to each listener in the public onScrollListeners
 * list, which callers add to and remove from directly.
 */
package com.valtavan.qfangmobile.viewex;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that tells every listener in onScrollListeners each time it scrolls.
 */
public class MyScrollView extends ScrollView {

    public interface MyScrollListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * A plain ArrayList with no locking; it is read on each onScrollChanged call.
     */
    public final List<MyScrollListener> onScrollListeners = new ArrayList<>();

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException.
        for (MyScrollListener listener : new ArrayList<>(onScrollListeners)) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
