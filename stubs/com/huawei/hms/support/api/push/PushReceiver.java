// Stand-in for Huawei HMS push SDK com.huawei.hms.support.api.push.PushReceiver: a broadcast receiver
// that turns the HMS push broadcasts (token, message, event, state) into its callbacks. No HMS here.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    public static final String ACTION_TOKEN = "com.huawei.android.push.intent.REGISTRATION";
    public static final String ACTION_PUSH_MSG = "com.huawei.android.push.intent.RECEIVE";
    public static final String ACTION_EVENT = "com.huawei.intent.action.PUSH";
    public static final String ACTION_STATE = "com.huawei.intent.action.PUSH_STATE";

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN, PLUGINRSP
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (ACTION_TOKEN.equals(action)) {
            onToken(context, intent.getStringExtra("device_token"), extras);
        } else if (ACTION_PUSH_MSG.equals(action)) {
            onPushMsg(context, intent.getByteArrayExtra("msg_data"), extras);
        } else if (ACTION_EVENT.equals(action)) {
            String name = intent.getStringExtra("event_type");
            onEvent(context, name == null ? Event.NOTIFICATION_OPENED : Event.valueOf(name), extras);
        } else if (ACTION_STATE.equals(action)) {
            onPushState(context, intent.getBooleanExtra("push_state", false));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
        onToken(context, token);
    }

    public void onToken(Context context, String token) {
        android.util.Log.d("PushReceiver", "token " + token);
    }

    /** Returns whether the message was handled. */
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return msg != null;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
        android.util.Log.d("PushReceiver", "event " + event);
    }

    public void onPushState(Context context, boolean pushState) {
        android.util.Log.d("PushReceiver", "push state " + pushState);
    }
}
