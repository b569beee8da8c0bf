/*
 * Loads an animation resource, plays it on a view and reduces the framework's three-method
 * listener to one end callback. setAnimation only forwards to startAnimation, and start and repeat
 * events are dropped.
 */
package com.valtavan.androidclient.qchat.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 聊天输入栏里控件切换时的动画
 */
public class AnimationUtil {

    public interface AnimationListner {
        /** 动画结束 */
        void onAnimationEnd();
    }

    /** 在 view 上播放 animRes 动画，结束时回调 listener */
    public static void startAnimation(Context context, View view, int animRes, final AnimationListner listener) {
        // A fresh Animation is loaded on each call, so every view gets its own instance and its
        // own listener.
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener may be null; the animation then runs with no callback.
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public static void setAnimation(Context context, View view, int animRes, AnimationListner listener) {
        startAnimation(context, view, animRes, listener);
    }
}
