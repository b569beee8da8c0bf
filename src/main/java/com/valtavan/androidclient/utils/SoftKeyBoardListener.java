/*
 * Detects the soft keyboard opening and closing from the height of the activity window's visible
 * display frame, read on each global layout pass of its decor view. The first pass stores that
 * height as a baseline. Later passes report a drop of more than 200 pixels as shown and a rise of
 * more than 200 as hidden, pass the difference, and then adopt the new height. attach is the only
 * way to set the listener, since its setter is private.
 */
package com.valtavan.androidclient.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出收回
 */
public class SoftKeyBoardListener {

    private OnSoftKeyBoardChangeListener listener;
    private View decorView;
    /**
     * Baseline height in pixels; 0 means nothing has been measured yet, and changes of 200 or less
     * leave it untouched.
     */
    int lastHeight;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int displayHeight = r.height();
                if (lastHeight == 0) {
                    lastHeight = displayHeight;
                    return;
                }
                if (lastHeight == displayHeight) {
                    return;
                }
                // Example: baseline 1920 and frame 1100 give 820, so onKeyBoardShown(820) fires
                // and 1100 becomes the baseline; a later 1920 fires onKeyBoardHidden(820). A
                // difference of exactly 200 matches neither branch.
                if (lastHeight - displayHeight > 200) {
                    //键盘弹出了
                    if (listener != null) {
                        listener.onKeyBoardShown(lastHeight - displayHeight);
                    }
                    lastHeight = displayHeight;
                    return;
                }
                if (displayHeight - lastHeight > 200) {
                    //键盘收起
                    if (listener != null) {
                        listener.onKeyBoardHidden(displayHeight - lastHeight);
                    }
                    lastHeight = displayHeight;
                }
            }
        });
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyBoardShown(int height);

        void onKeyBoardHidden(int height);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
