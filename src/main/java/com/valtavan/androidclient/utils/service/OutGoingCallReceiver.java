/*
 * Ties phone state broadcasts to a call placed from the app and opens the feedback screen when
 * that call ends. The noted number and off-hook time are static, so they carry over between
 * receiver instances and registrations. register and unregister are paired for each screen. A call
 * counts only after its number was noted, and its length runs from off hook to idle.
 */
package com.valtavan.androidclient.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valtavan.androidclient.activities.outGoingCallFeedback.OutGoingCallFeedbackActivity;
import com.valtavan.androidclient.utils.config.Config;

/**
 * Listens, while a screen that calls agents is open, for the calls placed from it: notes the
 * number dialled and, when that call has been answered and hangs up, opens the call feedback
 * screen with the call's length in seconds.
 */
public class OutGoingCallReceiver extends BroadcastReceiver {
    private static final String TAG = "OutGoingCallReceiver";

    /**
     * The number of the last call placed while a receiver was registered.
     */
    private static String lastNumber;

    /**
     * When the call placed from the app went off hook (elapsed realtime), 0 while none is running.
     */
    private static long offHookAt;

    public static String getLastNumber() {
        return lastNumber;
    }

    public static OutGoingCallReceiver register(Context context) {
        OutGoingCallReceiver receiver = new OutGoingCallReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // The receiver is registered at runtime, so it gets broadcasts only until unregister is
        // called. The two actions need the outgoing-call and phone-state permissions.
        context.registerReceiver(receiver, filter);
        return receiver;
    }

    public static void unregister(Context context, OutGoingCallReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Unregistering a receiver that was never registered, or was already removed, throws
            // IllegalArgumentException; it is only logged here.
            Log.w(TAG, "receiver was not registered");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            lastNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i(TAG, "outgoing call to " + lastNumber);
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction()) && lastNumber != null) {
            // This branch runs only while a noted outgoing number is set, so phone state changes
            // with no noted call are ignored.
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
                offHookAt = SystemClock.elapsedRealtime();
            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && offHookAt > 0) {
                // offHookAt above 0 means the call went off hook first. For example, off hook at
                // 120000 ms and idle at 185500 ms gives 65 seconds, rounded down. Both fields are
                // then reset, so the next call starts clean.
                long seconds = (SystemClock.elapsedRealtime() - offHookAt) / 1000;
                offHookAt = 0;
                lastNumber = null;
                context.startActivity(new Intent(context, OutGoingCallFeedbackActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Config.Extras.OUT_GOING_SECOND_KEY, String.valueOf(seconds)));
            }
        }
    }
}
