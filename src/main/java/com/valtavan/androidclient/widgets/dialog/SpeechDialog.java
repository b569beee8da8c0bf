/*
 * Small centred, wrap-sized dialog that shows a speech icon, which setVolume swaps by level. Taps
 * on its layout are forwarded to an optional OnDialogClickListener. The constructor builds the
 * whole view, so setVolume and the listener work right after construction.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.android.qfangpalm.R;

/**
 * 听说 显示的dialog
 */

public class SpeechDialog extends Dialog {

    private OnDialogClickListener onDialogClickListener;
    private ImageView iv_speech;

    public SpeechDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_speech_dialog);
        setparams();

        LinearLayout layout_speech = (LinearLayout) findViewById(R.id.layout_speech);
        layout_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps before a listener is set do nothing.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDialogClick(SpeechDialog.this);
                }
            }
        });
        iv_speech = (ImageView) findViewById(R.id.iv_speech);
        // The starting icon is icon_speech_01, which setVolume never sets again.
        iv_speech.setImageResource(R.mipmap.icon_speech_01);


    }

    private void setparams() {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Makes the window background fully transparent. mutate() keeps the alpha change from
        // reaching other users of the same drawable, and the null checks skip this when there is
        // no background.
        if (window.getDecorView() != null && window.getDecorView().getBackground() != null) {
            window.getDecorView().getBackground().mutate().setAlpha(0);
        }
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setGravity(Gravity.CENTER);
        window.setLayout(width, height);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setVolume(int volume) {
        // Ranges: 0–7 → 02, 8–14 → 03, 15–22 → 04, 23–29 → 05. Any other value, including
        // negatives and 30 or more, also gets 05. For example, volume 10 shows icon_speech_03.
        if (volume >= 0 && volume < 8) {
            iv_speech.setImageResource(R.mipmap.icon_speech_02);
        }
        else if (volume >= 8 && volume < 15) {
            iv_speech.setImageResource(R.mipmap.icon_speech_03);
        }
        else if (volume >= 15 && volume < 23) {
            iv_speech.setImageResource(R.mipmap.icon_speech_04);
        }
        else if (volume >= 23 && volume < 30) {
            iv_speech.setImageResource(R.mipmap.icon_speech_05);
        }
        else {
            iv_speech.setImageResource(R.mipmap.icon_speech_05);
        }
    }

    /**
     * Callers implement this to react to a tap; it receives the dialog that was tapped.
     */
    public interface OnDialogClickListener {
        public void onDialogClick(SpeechDialog dialog);
    }

}
