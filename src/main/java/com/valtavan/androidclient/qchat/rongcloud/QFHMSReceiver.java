/*
 * Wraps the library's HMS push receiver to add a log line to each callback: push state, token,
 * push message and event. After logging, each method forwards its arguments unchanged to the
 * superclass, so the push behaviour stays that of the base receiver.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.orhanobut.logger.Logger;

import io.rong.push.platform.hms.HMSReceiver;

public class QFHMSReceiver extends HMSReceiver {

    private static final String TAG = "QFHMSReceiver";

    @Override
    public void onPushState(Context context, boolean b) {
        Logger.t(TAG).e("调用QFHMSReceiver onPushState...");
        super.onPushState(context, b);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The full token is written at error level, so it appears in any captured log output.
        Logger.t(TAG).e("调用QFHMSReceiver onToken...   token值是" + token);
        super.onToken(context, token, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        Logger.t(TAG).e("调用QFHMSReceiver onPushMsg...");
        // Returning the superclass result keeps the base receiver's handled flag intact.
        return super.onPushMsg(context, msg, extras);
    }

    @Override
    public void onEvent(final Context context, final PushReceiver.Event event, final Bundle extras) {
        Logger.t(TAG).e("调用QFHMSReceiver onEvent...");
        super.onEvent(context, event, extras);
    }
}
