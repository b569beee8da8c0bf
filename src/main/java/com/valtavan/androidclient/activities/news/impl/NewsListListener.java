/*
 * Callback for list loads: onShowInfoList receives the parsed page result, and onError receives
 * any failure.
 */
package com.valtavan.androidclient.activities.news.impl;

public interface NewsListListener {
    <T> void onShowInfoList(T result);

    void onError();
}
