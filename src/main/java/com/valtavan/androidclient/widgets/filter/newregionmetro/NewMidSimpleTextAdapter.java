/*
 * Middle-column adapter for the region and metro filter: each row shows a
 * FilterAreaBean.ResultBean by its name in the FilterCheckedTextView of the row layout chosen by
 * NewSimpleTextAdapter.
 */
package com.valtavan.androidclient.widgets.filter.newregionmetro;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.FilterAreaBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

import java.util.List;

public class NewMidSimpleTextAdapter extends NewSimpleTextAdapter<FilterAreaBean.ResultBean> {
    public NewMidSimpleTextAdapter( List<FilterAreaBean.ResultBean> data, Context context) {
        super(data, context);
    }

    @Override
    public String provideText(FilterAreaBean.ResultBean item) {
        return  item.getName();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FilterAreaBean.ResultBean item) {
        // Looks up the same view id as the parent's convert, so the parent's row layout must
        // contain tv_item_filterchecktext.
        FilterCheckedTextView textView = helper.getView(R.id.tv_item_filterchecktext);
        textView.setText(provideText(item));
    }
}
