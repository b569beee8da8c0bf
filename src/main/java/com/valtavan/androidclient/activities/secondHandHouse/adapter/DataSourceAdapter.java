/*
 * Lists cities as plain text rows, one per QFCity, writing each city's name into tv_data_source;
 * HouseListAdapter uses it for the grid of recommended cities in its data-source row.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class DataSourceAdapter extends QuickAdapter<QFCity> {

    public DataSourceAdapter(Context context, int layoutResId, List<QFCity> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, QFCity item) {
        TextView tv = (TextView) helper.getView(R.id.tv_data_source);
        tv.setText(item.getName());
    }
}
