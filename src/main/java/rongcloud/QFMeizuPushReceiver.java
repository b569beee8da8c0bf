/*
 * Meizu push receiver built on the RongCloud MeiZuReceiver. It logs when a notification arrives or
 * is clicked, then hands the message on unchanged.
 */
package rongcloud;

import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.orhanobut.logger.Logger;

import io.rong.push.platform.meizu.MeiZuReceiver;

/**
 * 魅族推送接收器
 */

public class QFMeizuPushReceiver extends MeiZuReceiver {
    private static final String TAG = "QFMeizuPushReceiver";


    @Override
    public void onNotificationArrived(Context context, MzPushMessage event) {
        Logger.t(TAG).e("QFMeizuPushReceiver onNotificationArrived");
        // Calling super after logging leaves all notification handling to the base receiver.
        super.onNotificationArrived(context, event);

    }

    @Override
    public void onNotificationClicked(Context context, MzPushMessage event) {
        Logger.t(TAG).e("QFMeizuPushReceiver onNotificationClicked");
        super.onNotificationClicked(context, event);

    }


}
