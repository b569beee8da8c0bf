/*
 * Builds a loading dialog: a DelayDialog on the device default no-action-bar dialog theme with
 * dialog_layout as content, its width set to 65% of the display. Its tip text falls back to an
 * app_name string resource when the tip is null or empty.
 */
package com.valtavan.androidclient.widgets.listview;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.qfangmobile.viewex.DelayDialog;

public class DialogFactory {

    public static Dialog creatRequestDialog(Context context, String tip) {
        Dialog dialog = new DelayDialog(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.dialog_layout);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        //改参数仅仅修改弹窗大小
        lp.width = (int) (d.getWidth() * 0.65);

        TextView titleTxtv = (TextView) dialog.findViewById(R.id.tvLoad);
        if (tip == null || tip.length() == 0) {
            titleTxtv.setText(com.chad.library.R.string.app_name);
        } else {
            titleTxtv.setText(tip);
        }
        return dialog;
    }
}
