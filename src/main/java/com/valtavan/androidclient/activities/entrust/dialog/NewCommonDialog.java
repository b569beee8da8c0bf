/*
 * Stores the icon, texts and callback at construction and applies them in onCreate, which runs
 * when the dialog is first shown, so the texts are fixed by then. The cancel button calls
 * onDialogCancel and the confirm button calls onDialogConfirm; neither button closes the dialog
 * itself. With a null operate, both buttons do nothing.
 */
package com.valtavan.androidclient.activities.entrust.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.INewCommonOperate;

/**
 * A dialog with an icon, a title, a message and two buttons (cancel, confirm); each button is
 * handed to the INewCommonOperate, which decides what happens and when the dialog closes.
 */
public class NewCommonDialog extends Dialog {
    private final int iconRes;
    private final String title;
    private final String content;
    private final String cancelText;
    private final String confirmText;
    /**
     * May be null; both click handlers check before calling it.
     */
    private final INewCommonOperate operate;

    public NewCommonDialog(Context context, int iconRes, String title, String content, String cancelText,
                           String confirmText, INewCommonOperate operate) {
        super(context);
        this.iconRes = iconRes;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.operate = operate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the icon, title, content and both button ids; a missing id makes
        // findViewById return null, and the next use of that view throws.
        setContentView(R.layout.dialog_new_common);
        ((ImageView) findViewById(R.id.iv_new_common_icon)).setImageResource(iconRes);
        ((TextView) findViewById(R.id.tv_new_common_title)).setText(title);
        ((TextView) findViewById(R.id.tv_new_common_content)).setText(content);
        Button cancel = (Button) findViewById(R.id.btn_new_common_cancel);
        Button confirm = (Button) findViewById(R.id.btn_new_common_confirm);
        cancel.setText(cancelText);
        confirm.setText(confirmText);
        // The dialog passes itself so the listener can dismiss it, as EntrustConfirmClickListener
        // does for both buttons.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operate != null) {
                    operate.onDialogCancel(NewCommonDialog.this);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operate != null) {
                    operate.onDialogConfirm(NewCommonDialog.this);
                }
            }
        });
    }
}
