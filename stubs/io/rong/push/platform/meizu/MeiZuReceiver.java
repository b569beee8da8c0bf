// Stand-in for RongCloud push SDK io.rong.push.platform.meizu.MeiZuReceiver: RongCloud's receiver
// for the Meizu push channel; turns the notification broadcasts into its callbacks.
package io.rong.push.platform.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;

public class MeiZuReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "com.meizu.flyme.push.intent.NOTIFICATION_ARRIVED";
    public static final String ACTION_CLICKED = "com.meizu.flyme.push.intent.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        MzPushMessage m = new MzPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                intent.getStringExtra("selfDefineContentString"));
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationArrived(context, m);
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationClicked(context, m);
        }
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
        android.util.Log.d("MeiZuReceiver", "arrived " + message);
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
        android.util.Log.d("MeiZuReceiver", "clicked " + message);
    }
}
