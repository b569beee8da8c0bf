/*
 * Binds area filter entries to rows of the parent's region-row layout. Each row's checkable text
 * view shows the entry's name.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public class NewMidSimpleTextAdapter extends NewSimpleTextAdapter<AreaFilterBean> {

    public NewMidSimpleTextAdapter(List<AreaFilterBean> data, final Context context) {
        super(data, context);
    }

    /**
     * 每个数据item要显示的文字
     *
     * @param item 选中的数据
     * @return 显示的文字
     */
    @Override
    public String provideText(AreaFilterBean item) {
        return item.getName();
    }
    @Override
    protected void convert(BaseAdapterHelper helper, AreaFilterBean item) {
        // The result of provideText is used rather than reading the name directly, so any subclass
        // that overrides provideText changes the shown text without redoing the binding.
        FilterCheckedTextView tv = (FilterCheckedTextView) helper.getView(R.id.tv_item_filterchecktext);
        tv.setText(provideText(item));

    }
}
