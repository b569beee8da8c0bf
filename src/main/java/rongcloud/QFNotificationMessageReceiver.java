/*
 * Handles RongCloud notification callbacks. When a notification arrives, its pushId is reported to
 * analytics. When it is clicked, the app's home route opens. Third-party push state is logged and
 * then passed to the base class.
 */
package rongcloud;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.AnalyticsClickPresenter;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 通知接收器
 */

public class QFNotificationMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "NotificationMessageReceiver";


    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.t(TAG).e("融云...收到通知 onNotificationMessageArrived" + pushNotificationMessage.toString());
        //上报后台统计推送接收数据
        new AnalyticsClickPresenter().reportCallClick(pushNotificationMessage.getPushId());
        // Returning false means the arrival is not claimed as handled here.
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Logger.t(TAG).e("融云...点击了通知 onNotificationMessageClicked" + pushNotificationMessage.toString());
        // The route is started without an Activity context, which is why FLAG_ACTIVITY_NEW_TASK is
        // added.
        ARouter.getInstance().build("/logo/home").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        // Returning true marks the click as handled by this navigation.
        return true;
    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long resultCode) {
        Logger.t(TAG).e("融云...第三方 onThirdPartyPushState  pushType= " + pushType.getName());
        super.onThirdPartyPushState(pushType, s, resultCode);
    }
}
