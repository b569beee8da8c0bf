/*
 * Drives a process-wide loading indicator through the static currentDialog and the static view
 * fields. The static showLoading methods create and show a dialog unless one is already showing,
 * and dismissLoading or dismissLoadingWithMessage close it. With a delay, dismissal first swaps
 * the progress bar for a success icon and then closes the dialog later on the main thread.
 * Whenever the current dialog is dropped, clearViews releases the shared views, so calls must go
 * show then dismiss; a dismiss with no showing dialog does nothing.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valtavan.baselibrary.R;

public class LoadDialog extends Dialog {
    /**
     * These are static and overwritten by every constructor, so they always point at the views of
     * the most recently built dialog; clearViews nulls them.
     */
    private static TextView messageView;
    private static ImageView successIcon;
    private static ProgressBar progressBar;
    private static LoadDialog currentDialog;
    private boolean cancelable;
    private String message;

    public LoadDialog(Context context, boolean cancelable, String message) {
        super(context);
        this.cancelable = cancelable;
        this.message = message;
        // The theme is set on the context before setContentView, so the inflated layout picks it
        // up.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.dialog_layout);
        initWindow();
        messageView = (TextView) findViewById(R.id.tvLoad);
        progressBar = (ProgressBar) findViewById(R.id.loading_progress);
        successIcon = (ImageView) findViewById(R.id.iv_success);
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public static void showLoading(Context context) {
        showDialog(context, null, true);
    }

    private void initWindow() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager()
                .getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog is 70% of the display width; for example, a 1080 px wide display gives a 756
        // px wide dialog.
        int width = (int) (display.getWidth() * 0.7);
        lp.width = width;
        Window window = getWindow();
        window.setAttributes(lp);
        Drawable d = window.getDecorView().getBackground();
        if (d != null) {
            // mutate keeps the transparency from spreading to other users of the same drawable,
            // and alpha 0 hides the window background so only the layout shows.
            d.mutate().setAlpha(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a non-cancelable dialog, Back shows the message as a toast and consumes the key.
        // Every static show method passes true, so this branch only applies to dialogs constructed
        // directly with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public static void clearViews() {
        messageView = null;
        progressBar = null;
        successIcon = null;
    }

    public static void showLoading(Context context, String message) {
        showDialog(context, message, true);
    }

    /**
     * Resolves the string resource id to text before taking the same path as the String overload.
     */
    public static void showLoading(Context context, int message) {
        showDialog(context, context.getResources().getString(message), true);
    }

    private static void showDialog(Context context, String message, boolean cancelable) {
        // Showing a window on a finishing activity is skipped entirely.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A second request while a dialog is showing is ignored, and the existing message stays.
        if (currentDialog != null && (currentDialog).isShowing()) {
            return;
        }
        currentDialog = new LoadDialog(context, cancelable, message);
        currentDialog.show();
    }

    public static void dismissLoading(Context context) {
        // A delay of 0 takes the immediate branch, so the empty message is never used.
        dismissLoadingWithMessage(context, 0, "");
    }

    public static void dismissLoadingWithMessage(Context context, int delay, String message) {
        try {
            // 如果当前activity是finish状态，丢弃，并将dialog置null
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                currentDialog = null;
                LoadDialog.clearViews();
                return;
            }

            if (currentDialog != null && currentDialog.isShowing()) {
                // The dialog's own context can differ from the caller's; if that activity is
                // finishing, the reference is dropped without calling dismiss.
                Context ctx = currentDialog.getContext();
                if (ctx != null && ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
                    currentDialog = null;
                    LoadDialog.clearViews();
                    return;
                }
                // 有延迟时先显示成功状态，延迟结束后再关闭
                if (delay != 0) {
                    if (!TextUtils.isEmpty(message)) {
                        messageView.setText(message);
                        messageView.setVisibility(View.VISIBLE);
                    }
                    progressBar.setVisibility(View.GONE);
                    successIcon.setVisibility(View.VISIBLE);
                    // The task runs on the UI thread and dismisses only this dialog, and only
                    // while it is still currentDialog; one shown during the delay stays.
                    final LoadDialog dialog = currentDialog;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (currentDialog != dialog) {
                                return;
                            }
                            dialog.dismiss();
                            currentDialog = null;
                            LoadDialog.clearViews();
                        }
                    }, delay);
                } else {
                    currentDialog.dismiss();
                    currentDialog = null;
                    LoadDialog.clearViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentDialog = null;
            LoadDialog.clearViews();
        }
    }
}
