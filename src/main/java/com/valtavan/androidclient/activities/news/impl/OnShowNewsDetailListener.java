/*
 * Receives a news detail load's outcome: the parsed detail, a failure, or the server's message for
 * an unsuccessful result.
 */
package com.valtavan.androidclient.activities.news.impl;

import com.valtavan.androidclient.pojo.news.NewsDetailResponse;

public interface OnShowNewsDetailListener {
    void onShowDetail(NewsDetailResponse newsDetailWrapper);

    void onDetailError();

    void onDetailMessage(String message);
}
