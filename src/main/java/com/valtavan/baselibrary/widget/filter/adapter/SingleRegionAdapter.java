/*
 * Binds single-column menu rows through QuickAdapter with the lv_item_filter2 layout: convert
 * writes the label from getItemText into the tv_item_filter view and adds a right arrow unless the
 * label is exactly "不限" or "附近".
 */
package com.valtavan.baselibrary.widget.filter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 单列菜单的adapter，只展示菜单文字。
 */
public abstract class SingleRegionAdapter<T> extends QuickAdapter<T> {
    private final Context context;

    public SingleRegionAdapter(List<T> items, Context context) {
        super(context, R.layout.lv_item_filter2, items);
        this.context = context;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        FilterCheckedTextView textView = (FilterCheckedTextView) helper.retrieveView(R.id.tv_item_filter);
        String itemText = getItemText(item);
        textView.setText(itemText);
        // Both branches reset the compound drawables, so a reused row never keeps a stale arrow.
        if ("不限".equals(itemText) || "附近".equals(itemText)) {
            //"不限"和"附近"不显示箭头
            textView.setCompoundDrawables(null, null, null, null);
        } else {
            //其它菜单项在右侧显示箭头
            Drawable drawable = ContextCompat.getDrawable(context,R.drawable.qf_arrow_right);
            // Bounds are set to the minimum size because setCompoundDrawables uses them as given.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
        textView.setText(itemText);
    }

    /**
     * The label it returns decides both the text and whether the arrow appears.
     */
    public abstract String getItemText(T item);

}
