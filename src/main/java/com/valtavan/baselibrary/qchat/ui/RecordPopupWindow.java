/*
 * A PopupWindow that shows the given content at the given size and takes neither touches nor key
 * focus, so the window beneath it keeps both.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.view.View;
import android.widget.PopupWindow;

/** The window shown over the chat while a voice message is recorded (level icon, cancel hint). */
public class RecordPopupWindow extends PopupWindow {

    public RecordPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, false);
        // the finger stays on the record button; the window must not take the touches
        setTouchable(false);
        setFocusable(false);
    }
}
