// Stand-in for RongCloud push SDK io.rong.push.notification.PushMessageReceiver: a broadcast receiver
// that turns the push broadcasts (arrived / clicked / third-party state) into its callbacks, and does
// what the SDK does with their answers: a push the app leaves to it (arrived answered false) is shown
// as a notification with the push's title (the app's name when it has none) and text, whose tap comes
// back here as a click; a click the app leaves to it (answered false) opens the app's launcher screen.
// The vendor channels' stand-ins (Huawei, Meizu, vivo) hand their notifications on here with forward().
package io.rong.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_PUSH_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";
    private static final String CHANNEL = "rc_notification_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType type = PushType.getType(intent.getStringExtra("pushType"));
        if (ACTION_ARRIVED.equals(action)) {
            PushNotificationMessage message = PushNotificationMessage.from(intent.getExtras());
            if (!onNotificationMessageArrived(context, type, message)) show(context, intent, message);
        } else if (ACTION_CLICKED.equals(action)) {
            if (!onNotificationMessageClicked(context, type, PushNotificationMessage.from(intent.getExtras()))) {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (ACTION_THIRD_PARTY_PUSH_STATE.equals(action)) {
            onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }

    private void show(Context context, Intent arrived, PushNotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = String.valueOf(message.getPushId() != null ? message.getPushId() : message.getPushContent()).hashCode();
        Intent click = new Intent(arrived).setAction(ACTION_CLICKED).setClass(context, getClass());
        PendingIntent tap = PendingIntent.getBroadcast(context, id, click, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = !TextUtils.isEmpty(message.getPushTitle()) ? message.getPushTitle()
                : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(message.getPushContent())
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /**
     * What RongCloud's vendor receivers do with a vendor notification: tell the app's receiver it
     * arrived or was tapped. data is RongCloud's part of the vendor payload, {"rc":{"id","fId","tId"},
     * "appData"}: its push id, sender and target; plain text is the app's data as it is.
     */
    public static void forward(Context context, String action, PushType type, String title, String content, String data) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra("pushType", type.getName())
                .putExtra("pushTitle", title).putExtra("pushContent", content).putExtra("pushData", data);
        try {
            org.json.JSONObject payload = new org.json.JSONObject(data);
            org.json.JSONObject rc = payload.optJSONObject("rc");
            if (rc != null) {
                intent.putExtra("pushId", rc.optString("id", null)).putExtra("senderId", rc.optString("fId", null))
                        .putExtra("targetId", rc.optString("tId", null)).putExtra("pushData", payload.optString("appData", null));
            }
        } catch (Exception notJson) {
            // the app's own text
        }
        context.sendBroadcast(intent);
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
