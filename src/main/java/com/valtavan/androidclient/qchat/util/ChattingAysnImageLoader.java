/*
 * Keeps one process-wide instance, built by the first getInstance call; later calls return that
 * instance and ignore their Context. It holds a single callback, so a second registration replaces
 * the first.
 */
package com.valtavan.androidclient.qchat.util;

import android.content.Context;

/**
 * 聊天图片的异步加载器（全局一个）；查看大图的页面在前台时登记回调，图片加载完成后收到通知。
 */
public class ChattingAysnImageLoader {

    /** 图片加载完成的回调 */
    public interface ChattingImageCallBack {
        void onImageLoaded();
    }

    private static ChattingAysnImageLoader instance;

    private final Context context;
    private ChattingImageCallBack callBack;

    private ChattingAysnImageLoader(Context context) {
        // Only the application context is kept, so the instance does not hold on to the Activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    public static synchronized ChattingAysnImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ChattingAysnImageLoader(context);
        }
        return instance;
    }

    /** 登记（传 null 取消）加载完成的回调 */
    public void setCallBack(ChattingImageCallBack callBack) {
        this.callBack = callBack;
    }
}
