/*
 * Shows the cached filter as a header row of a BaseQuickAdapter. The view adds itself to the
 * adapter in the constructor and is removed either by the clear button or by a callback 5000 ms
 * later. A clear tap also calls the ClearListener if one has been set; setClearListener can only
 * run after construction, so taps before that only remove the header.
 */
package com.valtavan.baselibrary.widget.house;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.R;

/**
 * 显示 筛选缓存的  headerView
 */
public class HouseFilterCacheView extends LinearLayout implements LifecycleObserver {

    private Activity activity;
    private BaseQuickAdapter adapter;
    private ClearListener clearListener;

    /**
     * 删除 缓存 的 listener
     */
    public interface ClearListener {
        void onClear();
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    public HouseFilterCacheView(Activity context, BaseQuickAdapter adapter) {
        super(context);
        this.activity = context;
        this.adapter = adapter;
        addCacheHeader();
    }

    /**
     * Bound to ON_STOP, and only logs; it runs only if this view is
     * registered as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopListener() {
        Logger.d("HouseFilterCacheView :  --------   ON_STOP");
    }

    private void addCacheHeader() {
        View header = LayoutInflater.from(activity).inflate(R.layout.item_sale_house_filter_cache, this);
        /**
         * 点击删除
         */
        header.findViewById(R.id.tv_filter_cache_clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.d("onClick:   filterCacheHeader = 移除筛选缓存.");
                adapter.removeHeaderView(header);
                // The listener is optional; when it is null, a tap only removes the header.
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        });
        // The view registers itself, so the caller only has to construct it with the adapter.
        adapter.addHeaderView(this);
        // 5秒后 隐藏headerView
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.d("显示五秒后消失");
                if (adapter != null) {
                    adapter.removeHeaderView(HouseFilterCacheView.this);
                }
            }
        }, 5000);
    }
}
