/*
 * Reports two user actions to the server: a click on a promoted app download, handed to
 * AnalyticsClickPresenter, and a logout, sent as a GET that carries the user's token.
 */
package com.valtavan.androidclient.utils;

import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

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

    /**
     * 退出登录: 把退出用户的 token 报给服务器, 让服务器作废它; 结果不影响本地退出。
     *
     * @param context 发起退出的页面
     * @param tokenId 退出用户的 token
     */
    public static void fetchData(Context context, String tokenId) {
        // A null token is sent as an empty value. Only the default callback is passed, so this
        // method neither waits for the reply nor reads it.
        OkHttpUtils.get().url(IUrlRes.getLogoutUrl()).addParams("token", tokenId == null ? "" : tokenId).build()
                .execute(Callback.CALLBACK_DEFAULT);
    }
}
