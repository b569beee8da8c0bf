/*
 * A checked text view that copies every change of its checked state into its selected state, so
 * drawables and colours keyed on state_selected follow the check.
 */
package com.valtavan.baselibrary.widget.filter.cuswidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * A filter option: a CheckedTextView whose checked state is also its selected state, so a
 * state-list background or text colour shows the choice. Taps are handled by the list it is in.
 */
public class FilterCheckedTextView extends AppCompatCheckedTextView {

    public FilterCheckedTextView(Context context) {
        super(context);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * CheckedTextView.toggle() also goes through setChecked, so a toggle updates the selected
     * state as well.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        setSelected(checked);
    }
}
