/*
 * Shows a voice-input dialog whose microphone image tracks a level value and whose content area
 * reports taps to a listener. The constructor sets the theme, inflates the layout, makes the
 * window transparent and centered, and shows the first icon. After that, the caller feeds level
 * values through updateSpeechIcon.
 */
package com.valtavan.androidclient.activities.search;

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
 *语音录入Dialog
 */
public class SpeechDialog extends Dialog {

    private ImageView speechImage;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnDialogClickListener listener;

    public SpeechDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The theme is applied to the context after super and before the layout is inflated.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.layout_speech_dialog);
        initWindow();
        ((LinearLayout)findViewById(R.id.layout_speech)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDialogClick(SpeechDialog.this);
                }
            }
        });
        speechImage = (ImageView) findViewById(R.id.iv_speech);
        speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_01);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a level to one of four images: 0–7 gives icon 02, 8–14 gives icon 03, 15–22 gives icon
     * 04, and 23 upward or any negative value gives icon 05; for example, 10 shows icon 03.
     */
    public void updateSpeechIcon(int iconIndex) {
        if (iconIndex >= 0 && iconIndex < 8) {
            speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_02);
        } else if (iconIndex >= 8 && iconIndex < 15) {
            speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_03);
        } else if (iconIndex >= 15 && iconIndex < 23) {
            speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_04);
        } else if (iconIndex >= 23 && iconIndex < 30) {
            speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_05);
        } else {
            speechImage.setImageResource(com.valtavan.user.map.R.mipmap.icon_speech_05);
        }
    }

    /**
     * 初始化窗口
     */
    private void initWindow() {
        this.setCanceledOnTouchOutside(true);
        Window window = getWindow();

        if (window.getDecorView() != null && window.getDecorView().getBackground() != null) {
            // mutate gives this window its own drawable, so zeroing the alpha does not change
            // other views sharing the same background resource.
            window.getDecorView().getBackground().mutate().setAlpha(0);
        }

        window.setGravity(Gravity.CENTER);
        // Wrap-content sizing with center gravity lets the dialog float in the middle at its
        // layout's own size.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface OnDialogClickListener {
        public void onDialogClick(SpeechDialog dialog);
    }
}
