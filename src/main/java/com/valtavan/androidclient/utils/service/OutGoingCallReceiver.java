package com.valtavan.androidclient.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Listens, while a screen that calls agents is open, for the calls placed from it, and notes the
 * number dialled.
 */
public class OutGoingCallReceiver extends BroadcastReceiver {
    private static final String TAG = "OutGoingCallReceiver";

    /**
     * The number of the last call placed while a receiver was registered.
     */
    private static String lastNumber;

    public static String getLastNumber() {
        return lastNumber;
    }

    public static OutGoingCallReceiver register(Context context) {
        OutGoingCallReceiver receiver = new OutGoingCallReceiver();
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL));
        return receiver;
    }

    public static void unregister(Context context, OutGoingCallReceiver receiver) {
        if (receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "receiver was not registered");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            lastNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.i(TAG, "outgoing call to " + lastNumber);
        }
    }
}
