// Stands in for UltraViewPager of the UltraViewPager library (com.tmall.ultraviewpager): a ViewPager in a frame,
// that can loop (the adapter's pages repeated infiniteRatio times, starting in the middle), turn pages by itself
// every setAutoScroll ms, and show a dot indicator. Short names the callers use: a() = disableAutoScroll,
// c() = initIndicator, f() = refresh.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends FrameLayout {
    public enum ScrollMode { HORIZONTAL, VERTICAL }

    public enum Orientation { HORIZONTAL, VERTICAL }

    private final ViewPager viewPager;
    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;
    private boolean infiniteLoop;
    private int infiniteRatio = 400;
    private ScrollMode scrollMode = ScrollMode.HORIZONTAL;
    private UltraViewPagerIndicator indicator;
    private int autoScrollInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = viewPager.getAdapter();
            if (autoScrollInterval <= 0 || a == null || a.getCount() <= 1) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= a.getCount()) next = 0;
            viewPager.setCurrentItem(next, next != 0);
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltraViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(getCurrentItem());
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        if (loopAdapter != null && infiniteLoop && getRealCount() > 1) {
            int middle = loopAdapter.getCount() / 2;
            viewPager.setCurrentItem(middle - middle % getRealCount(), false);
        }
        if (indicator != null) indicator.requestLayout();
    }

    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    public int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    /** The page shown, counted in the real adapter's pages. */
    public int getCurrentItem() {
        int n = getRealCount();
        return n == 0 ? 0 : viewPager.getCurrentItem() % n;
    }

    public void setCurrentItem(int item) {
        int n = getRealCount();
        if (n == 0) return;
        int base = viewPager.getCurrentItem() - viewPager.getCurrentItem() % n;
        viewPager.setCurrentItem(base + item);
    }

    public void setInfiniteLoop(boolean enableLoop) {
        infiniteLoop = enableLoop;
        if (realAdapter != null) setAdapter(realAdapter);
    }

    public void setInfiniteRatio(int infiniteRatio) {
        this.infiniteRatio = Math.max(1, infiniteRatio);
        if (realAdapter != null && infiniteLoop) setAdapter(realAdapter);
    }

    public void setScrollMode(ScrollMode scrollMode) {
        this.scrollMode = scrollMode;
    }

    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        handler.removeCallbacks(autoScroll);
        if (intervalInMillis > 0) handler.postDelayed(autoScroll, intervalInMillis);
    }

    public void disableAutoScroll() {
        autoScrollInterval = 0;
        handler.removeCallbacks(autoScroll);
    }

    public IUltraIndicatorBuilder initIndicator() {
        if (indicator == null) indicator = new UltraViewPagerIndicator(getContext(), this);
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return initIndicator();
    }

    /** Tells the pager the adapter's pages changed. */
    public void refresh() {
        if (realAdapter != null) realAdapter.notifyDataSetChanged();
        if (loopAdapter != null) loopAdapter.notifyDataSetChanged();
        if (indicator != null) {
            indicator.requestLayout();
            indicator.setCurrent(getCurrentItem());
        }
    }

    public void a() {
        disableAutoScroll();
    }

    public IUltraIndicatorBuilder c() {
        return initIndicator();
    }

    public void f() {
        refresh();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrollInterval > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) handler.removeCallbacks(autoScroll);
            else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(autoScroll);
                handler.postDelayed(autoScroll, autoScrollInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoScroll);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    /** Shows the real adapter's pages, repeated infiniteRatio times when looping. */
    private class LoopAdapter extends PagerAdapter {
        private final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        private boolean looping() {
            return infiniteLoop && adapter.getCount() > 1;
        }

        @Override
        public int getCount() {
            return looping() ? adapter.getCount() * infiniteRatio : adapter.getCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, position % adapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, position % adapter.getCount(), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(position % adapter.getCount());
        }
    }
}
