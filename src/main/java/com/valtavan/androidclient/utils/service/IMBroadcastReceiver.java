/*
 * Vibrates the device for 200 ms when it receives the IM vibrate action; any other action, or a
 * null intent, is ignored.
 */
package com.valtavan.androidclient.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

/**
 * 收到即时消息时的广播：按设置振动提醒
 */
public class IMBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_IM_RECEIVE_VIBRATE = "com.voice.demo.INTENT_IM_RECEIVE_VIBRATE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_IM_RECEIVE_VIBRATE.equals(intent.getAction())) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // A missing vibrator service, or a device without a vibrator, is skipped quietly;
        // vibrating needs the VIBRATE permission.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(200);
        }
    }
}
