// Stand-in for RongCloud push SDK io.rong.push.platform.meizu.MeiZuReceiver: RongCloud's receiver
// for the Meizu push channel; turns the notification broadcasts into its callbacks and hands each
// notification (arrived, tapped) on to the app's RongCloud push receiver.
package io.rong.push.platform.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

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
        PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_ARRIVED, PushType.MEIZU, message.getTitle(),
                message.getContent(), message.getSelfDefineContentString());
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
        PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_CLICKED, PushType.MEIZU, message.getTitle(),
                message.getContent(), message.getSelfDefineContentString());
    }
}
