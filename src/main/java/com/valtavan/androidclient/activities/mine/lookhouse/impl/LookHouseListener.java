package com.valtavan.androidclient.activities.mine.lookhouse.impl;

/**
 * 带看管理监听器
 */
public interface LookHouseListener {

    /**
     * 开始加载时回调
     */
    void onLoadStarted(String responseString);

    /**
     * 加载成功时回调
     */
    <T> void onLoadSucceeded(String responseString,T object);

    /**
     * 加载失败时回调
     */
    void onLoadFailed(String responseString);
}
