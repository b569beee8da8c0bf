/*
 * Keeps a single process-wide loading dialog in static fields. The static show overloads create
 * and show it unless one is already showing. The static dismiss overloads close it either at once
 * or after a delay, during which a success icon and optional finishing text replace the spinner.
 * Every path that drops the dialog also clears the static view references through setParamNull.
 */
package com.valtavan.androidclient.widgets.dialog;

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

import com.android.qfangpalm.R;

/**
 * 中间加载对话框
 */
public class LoadDialog extends Dialog {

    /**
     * The one dialog currently tracked; it is null when none has been shown or after any dismissal
     * path.
     */
    private static LoadDialog loadDialog;
    /**
     * Static views of the current dialog, reassigned by each new instance and read by the delayed
     * dismiss.
     */
    private static TextView tv_tip;
    private static ProgressBar loading_progress;
    /**
     * When false, back presses show tipMsg as a toast and are consumed; every public show overload
     * passes true.
     */
    private boolean cancelable;
    private String tipMsg;
    private static ImageView iv_success;

    public LoadDialog(Context context, boolean cancelable, String tipMsg) {
        super(context);
        this.cancelable = cancelable;
        this.tipMsg = tipMsg;
        // The theme is set and the layout inflated in the constructor, so the views exist as soon
        // as the object is built.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.dialog_layout);
        setparams();
        tv_tip = (TextView) findViewById(R.id.tvLoad);
        loading_progress = findViewById(com.chad.library.R.id.loading_progress);
        iv_success = findViewById(R.id.iv_success);
        // With no tip, the text view keeps the visibility given in the layout.
        if (!TextUtils.isEmpty(tipMsg)) {
            tv_tip.setText(tipMsg);
            tv_tip.setVisibility(View.VISIBLE);
        }
    }

    public static void dismiss(Context context) {
        dismiss(context, 0, "");
    }

    public static void setParamNull() {
        //引用关系垃圾回收
        tv_tip = null;
        loading_progress = null;
        iv_success = null;
    }


    private void setparams() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives a dialog width of 756 pixels.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        Window window = this.getWindow();
        window.setAttributes(p); // 设置生效
        Drawable background = window.getDecorView().getBackground();
        if (background != null) {
            // Mutating first gives this window its own drawable state, so making it fully
            // transparent does not alter other users of the same drawable.
            background.mutate().setAlpha(0x00);
        }
    }

    /**
     * 显示加载对话框
     */
    public static void show(Context context) {
        show(context, null, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            Toast.makeText(getContext(), tipMsg, Toast.LENGTH_SHORT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void dismiss(Context context, int delayTime, String doneTip) {
        try {
            // When the caller's activity is finishing, the tracked dialog is forgotten without
            // dismiss being called on it.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                loadDialog = null;
                setParamNull();
                return;
            }
            // Nothing happens when no dialog is tracked or the tracked one is not showing.
            if (loadDialog != null && loadDialog.isShowing()) {
                Context c = loadDialog.getContext();
                if (c != null && c instanceof Activity && ((Activity) c).isFinishing()) {
                    loadDialog = null;
                    setParamNull();
                    return;
                }
                // A delay of zero closes the dialog immediately; the one-argument overload uses
                // this path.
                if (delayTime == 0) {
                    loadDialog.dismiss();
                    loadDialog = null;
                    setParamNull();
                } else {
                    // Any other delay first switches the dialog to its done state: the spinner is
                    // hidden, the success icon is shown, and doneTip appears only if it is
                    // non-empty.
                    if (!TextUtils.isEmpty(doneTip)) {
                        tv_tip.setText(doneTip);
                        tv_tip.setVisibility(View.VISIBLE);
                    }
                    loading_progress.setVisibility(View.GONE);
                    iv_success.setVisibility(View.VISIBLE);

                    // Captured so the delayed task can tell whether this is still the tracked
                    // dialog.
                    final LoadDialog dialog = loadDialog;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread; a dialog dropped or replaced meanwhile is
                            // left alone.
                            if (loadDialog != dialog) {
                                return;
                            }
                            dialog.dismiss();
                            loadDialog = null;
                            setParamNull();
                        }
                    }, delayTime);
                }

            }
        } catch (Exception e) {
            // Any exception still resets the static state, so the next show creates a fresh
            // dialog.
            e.printStackTrace();
            loadDialog = null;
            setParamNull();
        }
    }

    public static void show(Context context, String tipMsg) {
        show(context, tipMsg, true);
    }

    public static void show(Context context, int resId) {
        show(context, context.getResources().getString(resId), true);
    }

    private static void show(Context context, String tipMsg, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog already showing is reused as is, so a second show with a different tip leaves
        // the first tip in place.
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        loadDialog = new LoadDialog(context, cancelable, tipMsg);
        loadDialog.show();
    }
}
