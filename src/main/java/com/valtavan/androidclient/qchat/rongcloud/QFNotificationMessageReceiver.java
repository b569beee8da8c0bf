/*
 * Receives the push library's notification callbacks. On arrival it logs the message and reports
 * its push id for analytics. On click it opens LogoActivity, and for a change in third-party push
 * state it logs and defers to the superclass. Arrival always returns false and click always
 * returns true, and that boolean is handed back to the push library.
 */
package com.valtavan.androidclient.qchat.rongcloud;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.guidepager.LogoActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * <p/>
 * 继承PushMessageReceiver在PushMessageReceiver里，
 * 监听通知的到达和点击事件。
 */
public class QFNotificationMessageReceiver extends PushMessageReceiver {

    private static final String TAG = "NotificationMessageReceiver";

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // toString() is called on the message directly, so a null message would throw before the
        // analytics report runs.
        Logger.t(TAG).e("融云...收到通知 onNotificationMessageArrived" + pushNotificationMessage.toString());
        // Each arrival creates a new AnalyticsClickPresenter and reports the push id through it,
        // before any click happens.
        new AnalyticsClickPresenter().reportCallClick(pushNotificationMessage.getPushId());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.t(TAG).e("融云...点击了通知 onNotificationMessageClicked" + pushNotificationMessage.toString());
        // Every click opens the same entry activity, whatever the message contains.
        Intent intent = new Intent(context, LogoActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a receiver's context,
        // which is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        Logger.t(TAG).e("融云...第三方 onThirdPartyPushState  pushType= " + pushType.getName());
        super.onThirdPartyPushState(pushType, s, l);
    }
}
