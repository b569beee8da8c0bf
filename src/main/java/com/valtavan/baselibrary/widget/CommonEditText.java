/*
 * Compound input row that inflates its children from layout_commom_edittext into itself on
 * construction.
 */
package com.valtavan.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.valtavan.baselibrary.databinding.LayoutCommomEdittextBinding;

/** An input row: the field, its unit and a commit button (layout_commom_edittext). */
public class CommonEditText extends LinearLayout {

    public CommonEditText(Context context) {
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument binding inflate adds the layout's views straight into this row; the
        // binding object is not kept.
        LayoutCommomEdittextBinding.inflate(LayoutInflater.from(context), this);
    }
}
