/*
 * Reconnects the RongCloud IM client whenever a broadcast arrives while an active network exists.
 * It reads the cached "rong_cloud" object from CacheManager, takes the token from its result and
 * passes it to RongIMClient.connect. A successful connect registers listeners through the
 * RongCloudEvent singleton. Without a cached token nothing happens, and connect errors are
 * ignored.
 */
package com.valtavan.qfangmobile.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.qchat.response.RongCloudResponse;
import com.valtavan.androidclient.qchat.rongcloud.RongCloudEvent;
import com.valtavan.baselibrary.utils.CacheManager;

import io.rong.imlib.RongIMClient;

/**
 * 网络变化监听：有可用网络时，用缓存中的token重新连接融云
 */
public class NetBroadCastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo networkInfo = getActiveNetwork(context);
        // Only a non-null active network is required here; its connected state is not checked.
        if (networkInfo != null) {
            //这里判断了网络情况之后，去重连了应用一直以来的token
            ReturnResult<RongCloudResponse> responseReturnResult = (ReturnResult<RongCloudResponse>) CacheManager.
                    readObject("rong_cloud");
            // The cached object is cast without a type check. If it is absent, has no result, or
            // holds an empty token, no connect is attempted.
            String token = null;
            if (responseReturnResult != null && responseReturnResult.getResult() != null) {
                token = responseReturnResult.getResult().getToken();
            }
            if (!TextUtils.isEmpty(token)) {
                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    // Both the bad-token callback and the error callback are empty, so those
                    // outcomes are dropped without any notice.
                    @Override
                    public void onTokenIncorrect() {
                    }

                    /**
                     * 连接融云成功
                     * @param userId 当前 token对应的用户 id
                     */
                    @Override
                    public void onSuccess(String userId) {
                        // Runs after every successful connect, so registration happens again each
                        // time a broadcast leads to a reconnect.
                        RongCloudEvent.getInstance().registerListeners();
                    }

                    /**
                     * 连接融云失败
                     * @param errorCode  错误码
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        }
    }

    /**
     * 获取网络状态信息
     *
     * @param context 上下文
     * @return NetWorkInfo
     */
    public NetworkInfo getActiveNetwork(Context context) {
        // Returns null when the context or the ConnectivityManager is missing, or when no default
        // network exists; onReceive treats that as offline.
        NetworkInfo mNetworkInfo = null;
        if (context != null) {
            ConnectivityManager mConnMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnMgr != null) {
                mNetworkInfo = mConnMgr.getActiveNetworkInfo();
            }
        }
        return mNetworkInfo;
    }
}
