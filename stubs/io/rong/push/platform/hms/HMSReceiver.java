// Stand-in for RongCloud push SDK io.rong.push.platform.hms.HMSReceiver: RongCloud's receiver for
// the Huawei push channel; keeps the token it is given and hands a message (its text, the extras'
// title and pushMsg data) and an opened notification on to the app's RongCloud push receiver.
package io.rong.push.platform.hms;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import java.nio.charset.StandardCharsets;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

public class HMSReceiver extends PushReceiver {
    private static String token;

    public static String getToken() {
        return token;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        HMSReceiver.token = token;
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        if (msg == null) return false;
        PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_ARRIVED, PushType.HUAWEI, bundle.getString("title"),
                new String(msg, StandardCharsets.UTF_8), bundle.getString("pushMsg"));
        return true;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        if (event == Event.NOTIFICATION_OPENED) {
            PushMessageReceiver.forward(context, PushMessageReceiver.ACTION_CLICKED, PushType.HUAWEI, extras.getString("title"),
                    extras.getString("content"), extras.getString("pushMsg"));
        }
    }
}
