/*
 * Binds each region item into an lv_item_filter2 row through QuickAdapter's convert callback,
 * using the subclass's provideText for the label. Every row gets a right arrow at the end of its
 * text, except the "不限" and "附近" entries, which get none.
 */
package com.valtavan.androidclient.widgets.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public abstract class SingleRegionAdapter<T> extends QuickAdapter<T> {

    private final Context context;

    public SingleRegionAdapter(List<T> list, Context context) {
        super(context, R.layout.lv_item_filter2, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T data) {
        TextView checkedTextView = (FilterCheckedTextView) helper.getView(R.id.tv_item_filter);
        String text = provideText(data);
        checkedTextView.setText(text);
        // Exact string match; any other label, null included, gets the arrow.
        if ("不限".equals(text) || "附近".equals(text)) {
            checkedTextView.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.qf_arrow_right);
            // setCompoundDrawables uses the drawable's current bounds, so they must be set first
            // or the arrow has zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            checkedTextView.setCompoundDrawables(null, null, drawable, null);
        }
        checkedTextView.setText(text);
    }


    /**
     * The label also decides whether the row shows an arrow.
     */
    public abstract String provideText(T data);

}
