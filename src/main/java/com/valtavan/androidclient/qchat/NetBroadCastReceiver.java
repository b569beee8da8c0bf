/*
 * Reconnects the chat client when a broadcast arrives and a network is active. onReceive reads the
 * cached "rong_cloud" result, takes its token and calls RongIMClient.connect with it. With no
 * cache, no result or an empty token, nothing is attempted. The connect callbacks are empty, so
 * success and failure leave no trace.
 */
package com.valtavan.androidclient.qchat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.RongCloudBean;
import com.valtavan.baselibrary.utils.CacheManager;

import io.rong.imlib.RongIMClient;

public class NetBroadCastReceiver extends BroadcastReceiver {

    /**
     * Returns null when the context is null or the connectivity service is unavailable; otherwise
     * it returns the system's active network, which can itself be null when the device is offline.
     */
    public NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info != null) {
            String token = null;
            QFJSONResult<RongCloudBean> result =
                    (QFJSONResult<RongCloudBean>) CacheManager.readObject("rong_cloud");
            if (result != null && result.getResult() != null) {
                token = result.getResult().getToken();
            }
            if (!TextUtils.isEmpty(token)) {
                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {

                    }

                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }
        }

    }
}
