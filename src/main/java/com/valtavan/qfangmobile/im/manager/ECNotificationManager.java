/*
 * Posts and clears the app's single chat-message notification. showNotification passes a sender, a
 * raw title and an incoming Message to showCustomNewMessageNotification, which builds a tap intent
 * into MainActivity carrying the sender and contact. It reads two unread counts from
 * ConversationSqlManager, derives ticker, title and body text from those counts and the message
 * content type, and picks sound and vibration from the "tusend" preferences. It posts under
 * NOTIFY_ID_PUSH_CONTENT, so each new message replaces the previous one, and the cancel methods
 * remove that id along with id 0.
 */
package com.valtavan.qfangmobile.im.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.qchat.entity.ECContacts;
import com.valtavan.androidclient.qchat.entity.IMMessage;
import com.valtavan.qfangmobile.im.util.NotificationUtil;
import com.valtavan.baselibrary.manager.CCPAppManager;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 消息通知管理类</br>
 */
public class ECNotificationManager {

    /**
     * Captured when the singleton is built and used for the intent, PendingIntent and notification
     * service; the context argument of the show methods is used for strings and preferences.
     */
    private Context mContext;

    /**
     * Serves as both the notification id and the PendingIntent request code.
     */
    public static final int NOTIFY_ID_PUSH_CONTENT = 35;

    public static ECNotificationManager mInstance;

    public static ECNotificationManager getInstance() {
        if (mInstance == null) {
            // The context from CCPAppManager is taken once; later callers reuse this instance and
            // its context.
            mInstance = new ECNotificationManager(CCPAppManager.getContext());
        }
        return mInstance;
    }

    private ECNotificationManager(Context context) {
        mContext = context;
    }

    /**
     * 显示通知栏
     * 
     * @param message
     */
    public final void showCustomNewMessageNotification(Context context, String title, String fromUserName, ECContacts ecContacts,
            Message message) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("isTab", true);
        intent.putExtra("nofification_type", "pushcontent_notification");
        intent.putExtra("Intro_Is_Muti_Talker", true);
        intent.putExtra("Main_FromUserName", fromUserName);

        Bundle contactsBundle = new Bundle();
        contactsBundle.putParcelable("CONTACTS", ecContacts);
        // The contact travels as a Parcelable extra under "CONTACTS" for the opened activity to
        // read.
        intent.putExtras(contactsBundle);

        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward instead of stacking a
        // new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With a fixed request code, FLAG_UPDATE_CURRENT replaces the extras of an earlier pending
        // intent, FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE keeps receivers from
        // altering it.
        PendingIntent pi = PendingIntent.getActivity(mContext, NOTIFY_ID_PUSH_CONTENT, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String tickerText = getTickerText(mContext, fromUserName, message, title);

        // The counts are passed on in this order: sessionTotalCount is the first count argument to
        // both getContentTitle and getContentText, and diffSessionCount is the second.
        int sessionTotalCount = ConversationSqlManager.getInstance().qureySessionUnreadCount();
        int diffSessionCount = ConversationSqlManager.getInstance().qureyAllSessionUnreadCount();

        String contentTitle = getContentTitle(context, sessionTotalCount, fromUserName);
        String contentText = getContentText(context, sessionTotalCount, diffSessionCount, title, message);
        int iconId = R.mipmap.ic_launcher;
        int defaultValue = -1;
        final String PREFERENCES_NAME = "tusend";

        // Both switches read as true when never set.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        boolean voice = sharedPreferences.getBoolean("voice", true);
        boolean vibrtor = sharedPreferences.getBoolean("vibrate", true);
        // 不用声音还是震动,默认都用
        if (voice == true && vibrtor == true) {
            // Traced per case: both on gives -1 (all defaults) with vibrtor false; sound only
            // gives DEFAULT_SOUND with false; vibrate only gives DEFAULT_VIBRATE with true;
            // neither gives DEFAULT_LIGHTS with true.
            defaultValue = -1;
            vibrtor = false;
        } else if (voice == true && vibrtor == false) {
            defaultValue = Notification.DEFAULT_SOUND;
            vibrtor = false;
        } else if (voice == false && vibrtor == true) {
            defaultValue = Notification.DEFAULT_VIBRATE;
            vibrtor = true;
        } else if (voice == false && vibrtor == false) {
            defaultValue = Notification.DEFAULT_LIGHTS;
            vibrtor = true;
        }
        Notification baseNotification = NotificationUtil.buildNotification(context, iconId, defaultValue, vibrtor, tickerText,
                contentTitle, contentText, null, pi);
        // AUTO_CANCEL removes the notification once it is tapped.
        baseNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under a fixed id replaces any existing chat notification instead of adding
        // another.
        mNotificationManager.notify(NOTIFY_ID_PUSH_CONTENT, baseNotification);
    }

    /** 显示新消息通知（只保留一条聊天通知） */
    public final void showNotification(Context context, String title, String fromUserName, ECContacts ecContacts, Message message) {
        showCustomNewMessageNotification(context, title, fromUserName, ecContacts, message);
    }

    /** 取消聊天消息通知 */
    public final void cancelNotification() {
        // Same as forceCancelNotification.
        forceCancelNotification();
    }

    /** 取消本应用的全部通知 */
    public final void cancelAll() {
        NotificationManager notificationManager = (NotificationManager) CCPAppManager.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Removes every notification of this app, not only the chat one.
            notificationManager.cancelAll();
        }
    }

    public final String getTickerText(Context context, String fromUserName, Message message, String title) {

        // The raw title is the fallback. For a TextMessage the title is parsed as JSON: type 1
        // gives the text format, type 2 the house format, any other type keeps the title, and
        // malformed JSON falls back to the text format. Image and voice use their own formats with
        // the sender name, and other content shows the app name.
        String content = title;
        if (message.getContent() instanceof TextMessage) {
            try {
                IMMessage imMessage = new Gson().fromJson(title, IMMessage.class);
                // A null parse result, such as from an empty title, keeps the raw title.
                if (imMessage != null && 1 == imMessage.getType()) {
                    content = context.getResources().getString(R.string.notification_fmt_one_txttype, fromUserName);
                } else if (imMessage != null && 2 == imMessage.getType()) {
                    content = context.getResources().getString(R.string.notification_fmt_one_house, fromUserName);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                content = context.getResources().getString(R.string.notification_fmt_one_txttype, fromUserName);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                content = context.getResources().getString(R.string.notification_fmt_one_txttype, fromUserName);
            }
        } else if (message.getContent() instanceof ImageMessage) {
            content = context.getResources().getString(R.string.notification_fmt_one_imgtype, fromUserName);
        } else if (message.getContent() instanceof VoiceMessage) {
            content = context.getResources().getString(R.string.notification_fmt_one_voicetype, fromUserName);
        } else {
            content = context.getResources().getString(com.chad.library.R.string.app_name);
        }
        return content;
    }

    /**
     * With a first count above 1, for example 3, the title is the app name; with 0 or 1 it is the
     * sender's name.
     */
    public final String getContentTitle(Context context, int diffSessionCount, String fromUserName) {
        String title = null;
        if (diffSessionCount > 1) {
            title = context.getString(com.chad.library.R.string.app_name);
        } else {
            title = fromUserName;
        }
        return title;
    }

    /**
     * Chosen in order: a first count above 1 uses the multi-talker plural with quantity 1 and both
     * counts as arguments, for example (3, 5). Otherwise a second count above 1, for example 4,
     * uses the one-talker plural with 4 as quantity and argument. Otherwise the single message's
     * text is shown.
     */
    public final String getContentText(Context context, int diffSessionCount, int sessionTotalCount, String title, Message message) {
        String text = title;
        if (diffSessionCount > 1) {
            text = context.getResources().getQuantityString(R.plurals.notification_fmt_multi_msg_and_talker, 1, diffSessionCount,
                    sessionTotalCount);
        } else if (sessionTotalCount > 1) {
            text = context.getResources().getQuantityString(R.plurals.notification_fmt_multi_msg_and_one_talker, sessionTotalCount,
                    sessionTotalCount);
        } else {
            if (message.getContent() instanceof TextMessage) {
                try {
                    String content = null;
                    IMMessage msg = new Gson().fromJson(title, IMMessage.class);
                    // Type 1 shows the message body, type 2 a fixed house label; any other type or
                    // a null parse sets the text to null, since content starts null.
                    if (msg != null && 1 == msg.getType()) {
                        content = msg.getMessage();
                    } else if (msg != null && 2 == msg.getType()) {
                        content = context.getResources().getString(R.string.app_house);
                    }
                    text = content;
                } catch (JsonSyntaxException e) {
                    // A parse error leaves the raw title as the text.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            } else if (message.getContent() instanceof VoiceMessage) {
                // Voice and image show fixed labels without the sender, and other content types
                // keep the raw title.
                text = context.getResources().getString(R.string.app_voice);
            } else if (message.getContent() instanceof ImageMessage) {
                text = context.getResources().getString(R.string.app_pic);
            }
        }
        return text;
    }

    /**
     * 取消未读信息通知
     */
    private void cancel() {
        NotificationManager notificationManager = (NotificationManager) CCPAppManager.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Id 0 is cleared in addition to the chat id that forceCancelNotification removes
            // next.
            notificationManager.cancel(0);
        }
    }

    /**
     * Clears id 0 and then NOTIFY_ID_PUSH_CONTENT, each step skipped only if its own service
     * lookup returns null.
     */
    public final void forceCancelNotification() {
        cancel();

        NotificationManager notificationManager = (NotificationManager) CCPAppManager.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFY_ID_PUSH_CONTENT);
        }
    }

}
