/*
 * Huawei push receiver built on the RongCloud HMSReceiver. Each overridden callback writes a log
 * line under TAG and then passes its arguments unchanged to the base class. Events, messages, push
 * state and tokens are therefore handled exactly as the base class handles them.
 */
package rongcloud;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.orhanobut.logger.Logger;

import io.rong.push.platform.hms.HMSReceiver;

/**
 * 华为推送接收器
 */

public class QFHMSReceiver extends HMSReceiver {
    private static final String TAG = "QFHMSReceiver";


    @Override
    public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
        Logger.t(TAG).e("调用" + TAG + " onEvent...");
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Logger.t(TAG).e("调用" + TAG + " onPushMsg...");
        // The base class's return value is passed through as it is, so this override adds logging
        // and nothing else.
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        Logger.t(TAG).e("调用" + TAG + " onPushState...");
        super.onPushState(context, pushState);

    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The token is written to the log before the base class registers it.
        Logger.t(TAG).e("调用" + TAG + " onToken...   token值是" + token);
        super.onToken(context, token, extras);

    }
}
