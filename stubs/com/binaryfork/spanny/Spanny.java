// Stands in for Spanny of the spanny library (com.binaryfork.spanny): a SpannableStringBuilder that appends
// text with any number of spans laid over just that text. a(...) is append(...) under the short name some
// callers use.
package com.binaryfork.spanny;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class Spanny extends SpannableStringBuilder {
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        // Null text becomes empty here, and likewise with spans, where plain
        // SpannableStringBuilder would throw a NullPointerException.
        super(text == null ? "" : text);
    }

    public Spanny(CharSequence text, Object... spans) {
        super(text == null ? "" : text);
        for (Object span : spans) setSpan(span, 0, length());
    }

    public Spanny append(CharSequence text, Object... spans) {
        if (text == null) text = "";
        int start = length();
        super.append(text);
        for (Object span : spans) setSpan(span, start, length());
        return this;
    }

    public Spanny a(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void setSpan(Object span, int start, int end) {
        setSpan(span, start, end, flag);
    }
}
