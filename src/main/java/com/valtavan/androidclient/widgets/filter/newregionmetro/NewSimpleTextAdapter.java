/*
 * Base single-column text adapter: each row, inflated from item_new_filter_region, shows in a
 * FilterCheckedTextView the text that a subclass derives from its item.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public abstract class NewSimpleTextAdapter<T> extends QuickAdapter<T> {

    public NewSimpleTextAdapter(List<T> data, Context context) {
        // The data argument is not handed to the parent constructor; only the context and the row
        // layout are.
        super( context,R.layout.item_new_filter_region);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        FilterCheckedTextView textView = helper.getView(R.id.tv_item_filterchecktext);
        textView.setText(provideText(item));
    }

    public abstract String provideText(T item);

}
