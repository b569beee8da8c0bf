package com.valtavan.androidclient.utils;

import android.content.Context;

import com.valtavan.baselibrary.AnalyticsClickPresenter;

/**
 * 用户操作的统计上报
 */
public class OpreateHelper {

    /**
     * 记录一次“下载Q房网香港APP”的点击
     *
     * @param context 发起点击的页面
     * @param id      推广配置的id
     */
    public static void hongkongDownClick(Context context, String id) {
        new AnalyticsClickPresenter().reportSpreadDownloadClick(id);
    }
}
