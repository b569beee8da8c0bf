// Stand-in for RongCloud push SDK io.rong.push.notification.PushMessageReceiver: a broadcast receiver
// that turns the push broadcasts (arrived / clicked / third-party state) into its callbacks.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType type = PushType.getType(intent.getStringExtra("pushType"));
        if (ACTION_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, type, PushNotificationMessage.from(intent.getExtras()));
        } else if (ACTION_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, type, PushNotificationMessage.from(intent.getExtras()));
        } else if (ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    /** Return true when the app shows the notification itself. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    /** Return true when the app handles the click itself. */
    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    /** A vendor push channel registered (resultCode 0) or failed; nothing more to do here. */
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        android.util.Log.d("PushMessageReceiver", "third party push " + pushType + " " + action + " " + resultCode);
    }
}
