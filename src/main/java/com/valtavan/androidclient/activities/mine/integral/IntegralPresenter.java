/*
 * Callbacks an integral request reports to: success with the type and score, or failure with the
 * type, status and message.
 */
package com.valtavan.androidclient.activities.mine.integral;

import com.eldetec.framework.network.http.HttpException;

/**
 * 积分请求的回调
 */
public interface IntegralPresenter {
    Object doInBackground(String dataSource) throws HttpException;

    void onSuccess(String type, int score);

    void onFailure(String type, String status, String message);
}
