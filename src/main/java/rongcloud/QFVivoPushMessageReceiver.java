/*
 * Vivo push receiver built on the RongCloud VivoPushMessageReceiver. It logs notification
 * arrivals, notification clicks and registration IDs, then passes each one unchanged to the base
 * class. The arrival return value comes from the base class, so the receiver's behaviour matches
 * the base apart from the log output.
 */
package rongcloud;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class QFVivoPushMessageReceiver extends VivoPushMessageReceiver {

    private static final String TAG = "QFVivoPushMessageReceiver";

    /**
     * 用于接收通知到达的回调方法
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage upsNotificationMessage) {
        Logger.t(TAG).e("QFVivoPushMessageReceiver onNotificationMessageArrived" + upsNotificationMessage.toString());
        // The boolean result is the base class's decision; this override adds nothing to it.
        return super.onNotificationMessageArrived(context, upsNotificationMessage);

    }

    /**
     * 用于接收通知点击事件的回调方法
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Logger.t(TAG).e("QFVivoPushMessageReceiver onNotificationMessageClicked" + upsNotificationMessage.toString());
        super.onNotificationMessageClicked(context, upsNotificationMessage);
    }

    /**
     * 用于接收token
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger.t(TAG).e("QFVivoPushMessageReceiver onReceiveRegId token is" + regId);
        // The registration ID is only logged here; registering it is left to the base class.
        super.onReceiveRegId(context, regId);
    }


}
