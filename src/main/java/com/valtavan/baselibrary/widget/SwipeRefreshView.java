/*
 * A SwipeRefreshLayout that lets horizontal drags pass to its children and can play a sound around
 * refresh. onInterceptTouchEvent compares each move's X with the X stored on touch down. It stops
 * intercepting once the sideways distance passes the touch slop plus 60 px. Every setRefreshing
 * call first runs playRefreshSound, which builds one SoundPool lazily and reuses it.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtavan.baselibrary.utils.MySoundPoolUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;

import in.srain.cube.views.ptr.R;

public class SwipeRefreshView extends SwipeRefreshLayout {


    /**
     * The device touch slop in pixels, set by both constructors and used as the base of the
     * horizontal threshold.
     */
    private int touchSlop;

    public interface ChildRefreshListener extends SwipeRefreshLayout.OnRefreshListener {

    }

    public SwipeRefreshView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 配置 下拉刷新
     */
    public void configureRefresh() {
        // Sets a 300 px pull distance to trigger refresh, a white spinner background and the
        // default spinner size.
        setDistanceToTriggerSync(300);
        setProgressBackgroundColorSchemeColor(Color.WHITE);
        setSize(SwipeRefreshLayout.DEFAULT);
    }

    /**
     * 默认的下拉刷新配置
     */
    public void setDefaultConfig() {
        configureRefresh();
    }

    private float lastTouchX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                // The gesture's starting X, which each ACTION_MOVE measures against.
                lastTouchX= MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:

                float x = ev.getX();
                float offset = Math.abs(x - lastTouchX);
                // 横向滑动超过阈值时不拦截
                if (offset > (touchSlop + 60)) {
                    return false;
                }
                break;

        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setChildRefreshListener(ChildRefreshListener childRefreshListener) {
        setOnRefreshListener(childRefreshListener);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // The sound check runs before the state changes, so isRefreshing() still reports the old
        // state. The sound plays when setRefreshing is called while a refresh is already showing.
        playRefreshSound();

        super.setRefreshing(refreshing);
    }

    private SoundPool soundPool;
    private int soundId;

    /**
     * 加载下拉刷新音效
     */
    public void playRefreshSound() {
        // The preference defaults to true, and the sound plays only while this value is true.
        boolean isMute = MySharedPreferences.getBoolean(getContext(), "KEY_REFRESH_VOICE", true);
        if (isInEditMode()) {
            return;
        }

        if (isRefreshing() && isMute) {
            // The first play creates the pool, loads the raw clip and plays it again once loading
            // completes. Later calls reuse the pool and the stored soundId.
            if (soundPool == null) {
                soundPool = MySoundPoolUtil.create();
                soundId = soundPool.load(getContext(), R.raw.pull_refresh_complete_sound, 1);
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                });
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            } else {
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        }

    }


    public SwipeRefreshView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
