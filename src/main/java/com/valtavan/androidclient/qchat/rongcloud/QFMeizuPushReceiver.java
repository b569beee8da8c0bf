/*
 * Extends the library's Meizu receiver so that notification arrivals and clicks are logged under
 * this tag and then passed unchanged to the superclass.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.orhanobut.logger.Logger;

import io.rong.push.platform.meizu.MeiZuReceiver;

public class QFMeizuPushReceiver extends MeiZuReceiver {

    private static final String TAG = "QFMeizuPushReceiver";

    @Override
    public void onNotificationArrived(Context context, MzPushMessage mzPushMessage) {
        Logger.t(TAG).e("QFMeizuPushReceiver onNotificationArrived");
        super.onNotificationArrived(context, mzPushMessage);
    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage mzPushMessage) {
        Logger.t(TAG).e("QFMeizuPushReceiver onNotificationClicked");
        super.onNotificationClicked(context, mzPushMessage);
    }
}
