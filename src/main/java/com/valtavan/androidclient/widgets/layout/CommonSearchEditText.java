/*
 * Puts an EditText and a clear button in one row. An internal TextWatcher shows the button only
 * while there is text. The button empties the field, and that watcher then hides the button.
 * Callers reach the field's text, watchers and editor actions through pass-through methods or the
 * EditText itself.
 */
package com.valtavan.androidclient.widgets.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索页顶部的搜索输入框：输入框加一个清除按钮，有内容时显示清除
 */
public class CommonSearchEditText extends LinearLayout {

    private EditText editText;
    private TextView btnClear;

    public CommonSearchEditText(Context context) {
        this(context, null);
    }

    public CommonSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setSingleLine(true);
        // The keyboard shows a search key; pressing it reaches the listener given to
        // setOnEditorActionListener.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Removes the EditText's own underline background.
        editText.setBackground(null);
        // Width 0 with weight 1 lets the field take all the width the clear button leaves.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        btnClear = new TextView(context);
        btnClear.setText("×");
        btnClear.setGravity(Gravity.CENTER);
        btnClear.setVisibility(GONE);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs afterTextChanged, which hides this button again.
                editText.setText("");
            }
        });
        addView(btnClear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, whether typed or set in code, so the button always follows
                // the content.
                btnClear.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            }
        });
    }

    public void setSearchHintText(String hint) {
        editText.setHint(hint);
    }

    /**
     * The new watcher is added alongside the internal one; it does not replace it.
     */
    public void addTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(CharSequence text) {
        editText.setText(text);
        // Moves the cursor to the end of the new text. With null the field is emptied and the
        // cursor is left as it is.
        if (text != null) {
            editText.setSelection(editText.getText().length());
        }
    }

    public EditText getEditText() {
        return editText;
    }
}
