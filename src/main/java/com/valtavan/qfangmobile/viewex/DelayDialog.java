/*
 * A Dialog whose show is deferred through a main-looper Handler, so a dismiss before the delay
 * ends cancels it and nothing appears.
 */
package com.valtavan.qfangmobile.viewex;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 延迟显示的加载框：show 之后等一小段时间才真正显示，在这之前 dismiss 则不再显示，
 * 避免很快结束的请求让加载框一闪而过
 */
public class DelayDialog extends Dialog {

    /**
     * Milliseconds between show() and the dialog really appearing.
     */
    private static final long SHOW_DELAY = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean pendingShow;

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            // Checked again because dismiss clears the flag; only a show that is still pending
            // reaches the real show.
            if (pendingShow) {
                pendingShow = false;
                DelayDialog.super.show();
            }
        }
    };

    public DelayDialog(Context context) {
        super(context);
    }

    public DelayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** A dialog asked to show counts as showing until it is dismissed, also while its show is still pending. */
    @Override
    public boolean isShowing() {
        return pendingShow || super.isShowing();
    }

    @Override
    public void show() {
        // Uses the overridden isShowing, so a second show during the delay posts nothing more.
        if (isShowing()) {
            return;
        }
        pendingShow = true;
        handler.postDelayed(showRunnable, SHOW_DELAY);
    }

    @Override
    public void dismiss() {
        pendingShow = false;
        handler.removeCallbacks(showRunnable);
        // pendingShow is already false here, so only a dialog really on screen is dismissed.
        if (isShowing()) {
            super.dismiss();
        }
    }
}
