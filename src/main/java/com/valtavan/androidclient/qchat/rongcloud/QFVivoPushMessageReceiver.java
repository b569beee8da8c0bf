/*
 * Extends the library's Vivo push receiver to log notification arrival, notification clicks and
 * registration id delivery. Each method then defers to the superclass with the same arguments. The
 * arrival callback also passes back the superclass's boolean unchanged.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class QFVivoPushMessageReceiver extends VivoPushMessageReceiver {

    private static final String TAG = "QFVivoPushMessageReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage upsNotificationMessage) {
        // Building the log text calls toString() on the message, so a null message would throw
        // here before the superclass is reached.
        Logger.t(TAG).e("QFVivoPushMessageReceiver onNotificationMessageArrived" + upsNotificationMessage.toString());
        return super.onNotificationMessageArrived(context, upsNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        Logger.t(TAG).e("QFVivoPushMessageReceiver onNotificationMessageClicked" + upsNotificationMessage.toString());
        super.onNotificationMessageClicked(context, upsNotificationMessage);
    }

    @Override
    public void onReceiveRegId(Context context, String s) {
        // The registration id is logged in full at error level before being forwarded to the
        // superclass.
        Logger.t(TAG).e("QFVivoPushMessageReceiver onReceiveRegId token is" + s);
        super.onReceiveRegId(context, s);
    }

}
