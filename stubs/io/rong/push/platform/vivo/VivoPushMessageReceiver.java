// Stand-in for RongCloud push SDK io.rong.push.platform.vivo.VivoPushMessageReceiver: RongCloud's
// receiver for the vivo push channel; turns its broadcasts into its callbacks, keeps the reg id and
// hands each notification (arrived, tapped) on to the app's RongCloud push receiver.
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

public class VivoPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "com.vivo.pushclient.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_CLICKED = "com.vivo.pushclient.action.NOTIFICATION_CLICKED";
    public static final String ACTION_REG_ID = "com.vivo.pushclient.action.RECEIVE_REG_ID";
    private static String regId;

    public static String getRegId() {
        return regId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_REG_ID.equals(action)) {
            onReceiveRegId(context, intent.getStringExtra("regId"));
            return;
        }
        UPSNotificationMessage m = new UPSNotificationMessage(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("skipContent"));
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, m);
        } else if (ACTION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, m);
        }
    }

    /** Returns whether the app shows the notification itself; by default RongCloud does. */
    public boolean onNotificationMessageArrived(Context context, UPSNotificationMessage message) {
        PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_ARRIVED, PushType.VIVO, message.getTitle(),
                message.getContent(), message.getSkipContent());
        return false;
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_CLICKED, PushType.VIVO, message.getTitle(),
                message.getContent(), message.getSkipContent());
    }

    public void onReceiveRegId(Context context, String regId) {
        VivoPushMessageReceiver.regId = regId;
    }
}
