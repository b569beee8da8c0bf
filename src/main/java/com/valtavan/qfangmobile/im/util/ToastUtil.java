/*
 * Shows a toast on the main thread whatever thread calls it: a call on the main thread shows at
 * once, and other calls are posted to a Handler on the main looper.
 */
package com.valtavan.qfangmobile.im.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.utils.Utils;

/**
 * Shows a toast with the application context, from any thread.
 */
public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showMessage(CharSequence message) {
        showMessage(message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        showMessage(Utils.getContext().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(final CharSequence message, final int duration) {
        // Null or empty text shows nothing, so callers can pass a message that may be missing.
        if (message == null || message.length() == 0) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getContext(), message, duration).show();
        } else {
            // Posted so that a call from a worker thread still shows the toast on the main thread.
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getContext(), message, duration).show();
                }
            });
        }
    }
}
