/*
 * Base for single-text filter lists. It inflates the region row layout for each item and fills the
 * row's checkable text view with the string the subclass returns from provideText.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

/**
 * 简单文字列表的筛选
 *
 * @param <T>
 */
public abstract class NewSimpleTextAdapter<T> extends QuickAdapter<T> {


    public NewSimpleTextAdapter(List<T> data, Context context) {
        super(context, R.layout.item_new_filter_region, data);
    }

    /**
     * 将数据绑定到UI上
     *
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseAdapterHelper helper, T item) {
        // Only the text is written here; no selection or enabled state is touched, so those stay
        // as the view and its list leave them.
        FilterCheckedTextView tv = (FilterCheckedTextView) helper.getView(R.id.tv_item_filterchecktext);
        tv.setText(provideText(item));
    }


    /**
     * 将每个数据item要显示的文字交给子类实现
     *
     * @param item 选中的数据
     * @return 显示的文字
     */
    public abstract String provideText(T item);

}
