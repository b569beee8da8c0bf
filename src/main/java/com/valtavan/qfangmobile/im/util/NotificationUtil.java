/*
 * Builds, but does not post, a chat-message notification on the "qchat" channel; the caller hands
 * the returned Notification to NotificationManager itself.
 */
package com.valtavan.qfangmobile.im.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 构建聊天消息的通知栏通知
 */
public class NotificationUtil {

    /**
     * @param defaults     Notification.DEFAULT_* 组合，-1 为全部默认（声音、震动、灯光）
     * @param vibrate      是否震动
     * @param largeIcon    大图标，可为 null
     */
    public static Notification buildNotification(Context context, int iconId, int defaults, boolean vibrate, String tickerText,
                                                 String contentTitle, String contentText, Bitmap largeIcon, PendingIntent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel is made on the first call and found by
        // later ones, so its name and high importance are fixed by that first call.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel("qchat") == null) {
            manager.createNotificationChannel(new NotificationChannel("qchat", "聊天消息", NotificationManager.IMPORTANCE_HIGH));
        }
        // The same channel id is passed on every version; NotificationCompat uses it only where
        // channels exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "qchat")
                .setSmallIcon(iconId)
                .setTicker(tickerText)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(intent)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults);
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        // The pattern is off/on times in milliseconds: start at once, buzz 200, pause 100, buzz
        // 200.
        if (vibrate) {
            builder.setVibrate(new long[]{0, 200, 100, 200});
        }
        return builder.build();
    }
}
