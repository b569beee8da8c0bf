/*
 * A text view whose setEmojiText runs the text through EmoticonUtil.replaceEmoticons before
 * showing it; plain setText still shows the codes unchanged.
 */
package com.valtavan.baselibrary.qchat.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valtavan.androidclient.qchat.util.EmoticonUtil;

/** The text of a chat message; emoticon codes are shown as emoji. */
public class CCPTextView extends AppCompatTextView {

    public CCPTextView(Context context) {
        super(context);
    }

    public CCPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCPTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the text with its emoticon codes (e.g. "[微笑]") turned into emoji. */
    public void setEmojiText(CharSequence text) {
        // Null shows an empty text. Any other CharSequence is turned into a String first, so any
        // spans it carried are lost before the replacement.
        setText(text == null ? "" : EmoticonUtil.getInstance().replaceEmoticons(text.toString()));
    }
}
