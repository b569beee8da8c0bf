/*
 * Shows toasts through one private path. Each public method reaches toast(), which resolves a
 * context with context(), drops empty text and shows the toast. The application context is cached
 * in a static field whenever a caller passes a context, so later calls with a null context can
 * still toast. If no context was ever passed, the current application is looked up by reflection.
 * Error methods first log the throwable as a warning and then toast its message.
 */
package com.valtavan.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Toast helpers. Every method shows its text as a toast on the application context; empty texts
 * are not shown. The "...OrDefault" forms show the fallback when the message is empty; the
 * exception forms show the exception's message.
 */
public class NToast {
    private static final String TAG = "NToast";
    /**
     * Updated from every non-null context passed in; it stores the application context, so no
     * activity is held by this static field.
     */
    private static Context appContext;

    private static Context context(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            return appContext;
        }
        // Looks up the current application reflectively through ActivityThread.currentApplication.
        // Any failure, or a null result, leaves appContext null, and the toast is then dropped.
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }

    private static void toast(Context context, CharSequence text, int duration) {
        Context c = context(context);
        // With no context, or with null or "" text, nothing happens. Toast.makeText throws on a
        // thread without a Looper, so call these methods from the main thread.
        if (c == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(c, text, duration).show();
    }

    private static String messageOf(Throwable e) {
        if (e == null) {
            return null;
        }
        // An exception without a message is shown by its toString, so a bare IOException shows
        // "java.io.IOException".
        return TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage();
    }

    /**
     * Only null and "" select the fallback; blank text such as " " is shown as it is.
     */
    private static CharSequence orDefault(CharSequence text, CharSequence fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    // short toasts
    public static void shortToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * This and the other single-text methods up to showSuccess are plain short-toast aliases.
     */
    public static void show(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        shortToast(context, text);
    }

    /**
     * Context-free forms depend on a context cached earlier or found by reflection.
     */
    public static void showToast(CharSequence text) {
        shortToast(null, text);
    }

    public static void show(CharSequence text) {
        shortToast(null, text);
    }

    public static void showShort(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showShortToast(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showText(CharSequence text) {
        shortToast(null, text);
    }

    public static void showHint(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showTip(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showTipToast(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showSuccess(Context context, CharSequence text) {
        shortToast(context, text);
    }

    // long toast
    public static void longToast(Context context, CharSequence text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    // message or fallback
    public static void showOrDefault(Context context, CharSequence text, CharSequence fallback) {
        shortToast(context, orDefault(text, fallback));
    }

    public static void showMessageOrDefault(Context context, CharSequence text, CharSequence fallback) {
        showOrDefault(context, text, fallback);
    }

    public static void showWithFallback(Context context, CharSequence text, CharSequence fallback) {
        showOrDefault(context, text, fallback);
    }

    // errors
    public static void showError(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showError(Context context, Throwable e) {
        Log.w(TAG, "error", e);
        // Uses messageOf, so a null e gives null text and no toast is shown after the warning is
        // logged.
        shortToast(context, messageOf(e));
    }

    public static void showError(Context context, Throwable e, CharSequence fallback) {
        Log.w(TAG, "error", e);
        // Unlike the two-argument form, this uses getMessage directly, so an exception without a
        // message, or a null e, shows the fallback instead of a class name.
        showOrDefault(context, e == null ? null : e.getMessage(), fallback);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showException(Context context, Throwable e) {
        showError(context, e);
    }

    public static void handleError(Context context, Throwable e) {
        showError(context, e);
    }

    public static void toastException(Context context, Throwable e) {
        showError(context, e);
    }

    public static void showCatchToast(Context context, CharSequence text) {
        shortToast(context, text);
    }

    public static void showCatchToast(Context context, CharSequence text, CharSequence fallback) {
        showOrDefault(context, text, fallback);
    }

    public static void showToast(Context context, CharSequence text, CharSequence fallback) {
        showOrDefault(context, text, fallback);
    }

    public static void showToast(Context context, Throwable e, CharSequence fallback) {
        showError(context, e, fallback);
    }

    public static void showCatchToast(CharSequence text) {
        shortToast(null, text);
    }

    /** Writes the message to the log only (no toast). */
    public static void logMessage(Context context, CharSequence text) {
        // The context is ignored, and a null text is logged as "null".
        Log.d(TAG, String.valueOf(text));
    }
}
