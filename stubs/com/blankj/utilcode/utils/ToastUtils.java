// Stands in for com.blankj.utilcode.utils.ToastUtils of the old AndroidUtilCode "utils" package:
// shows a Toast with the application Context from Utils.init, on the main thread whatever thread calls.
// The short names a/c are the ones the callers use (both a short toast); showLongToast is a long one.
package com.blankj.utilcode.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private ToastUtils() {
    }

    private static void show(final CharSequence text, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text, duration);
        } else {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text, duration);
                }
            });
        }
    }

    private static void showNow(CharSequence text, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getContext(), text, duration);
        toast.show();
    }

    /** Short toast. */
    public static void a(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /** Short toast. */
    public static void c(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }
}
