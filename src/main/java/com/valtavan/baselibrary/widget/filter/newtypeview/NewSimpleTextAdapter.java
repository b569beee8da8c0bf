/*
 * Generic adapter that inflates the region filter item layout for the given item list. It shows
 * each item's text, which the subclass supplies through getItemText, in the row's checked text
 * view.
 */
package com.valtavan.baselibrary.widget.filter.newtypeview;

import android.content.Context;

import com.valtavan.baselibrary.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 简单文本处理的adapter
 *
 */
public abstract class NewSimpleTextAdapter<T> extends QuickAdapter<T> {

    public NewSimpleTextAdapter(List<T> items, Context context) {
        super(context, R.layout.item_new_filter_region, items);

    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        FilterCheckedTextView checkedTextView = helper.getView(R.id.tv_item_filterchecktext);
        checkedTextView.setText(getItemText(item));

    }

    /**
     * Called once for each bound row; the implementation decides which field of the item is
     * displayed.
     */
    public abstract String getItemText(T data);

}
