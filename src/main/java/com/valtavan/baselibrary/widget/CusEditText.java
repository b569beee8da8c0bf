/*
 * EditText that forwards each finished text change to at most one CustomTextWatcher. A single
 * internal TextWatcher, added in the constructor, calls whichever watcher is set at that moment.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText that tells one CustomTextWatcher when its text has changed. */
public class CusEditText extends AppCompatEditText {

    /**
     * Only one watcher is held at a time.
     */
    public interface CustomTextWatcher {
        void afterTextChanged(Editable editable);
    }

    private CustomTextWatcher customTextWatcher;

    public CusEditText(Context context) {
        this(context, null);
    }

    public CusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a watcher is set, including text from XML during inflation,
                // are not forwarded.
                if (customTextWatcher != null) {
                    customTextWatcher.afterTextChanged(s);
                }
            }
        });
    }

    public void setCustomTextWatcher(CustomTextWatcher watcher) {
        this.customTextWatcher = watcher;
    }

    public void addCustomTextWatcher(CustomTextWatcher watcher) {
        // Replaces rather than adds: a second call drops the first watcher.
        setCustomTextWatcher(watcher);
    }
}
