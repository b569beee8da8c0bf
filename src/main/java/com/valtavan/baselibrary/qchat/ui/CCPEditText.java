/*
 * An edit text that keeps the InputConnection it hands to the keyboard, so the emoticon panel can
 * send keys through it, and that inserts emoticon codes at the cursor.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat input box; emoticons picked from the panel are inserted at the cursor. */
public class CCPEditText extends AppCompatEditText {

    private InputConnection inputConnection;

    public CCPEditText(Context context) {
        super(context);
    }

    public CCPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCPEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Kept so that getInputConnection returns the same connection the keyboard holds.
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    /** The connection the keyboard uses (for sending a delete key from the emoticon panel). */
    public InputConnection getInputConnection() {
        // If the keyboard has never connected, a connection is made with a blank EditorInfo and
        // kept for later calls.
        if (inputConnection == null) {
            inputConnection = onCreateInputConnection(new EditorInfo());
        }
        return inputConnection;
    }

    /** Inserts the emoticon code (e.g. "[微笑]") at the cursor, replacing any selection. */
    public void setEmojiText(String emoji) {
        if (emoji == null) {
            return;
        }
        Editable text = getText();
        if (text == null) {
            setText(emoji);
            return;
        }
        // Taking min and max makes a backward selection work. With no selection both ends are -1
        // and clamp to 0, so the code is inserted at the start.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        // Example: "abcd" with the cursor at 2 and the code "[微笑]" gives "ab[微笑]cd", and the
        // cursor moves to 6, just after the code.
        text.replace(start, end, emoji);
        setSelection(Math.min(text.length(), start + emoji.length()));
    }
}
