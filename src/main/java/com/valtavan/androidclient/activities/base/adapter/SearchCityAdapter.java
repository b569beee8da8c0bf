/*
 * Renders each QFCity in the search results as one item_search_city row, with its name in tv_city;
 * null items are skipped when rows are bound.
 */
package com.valtavan.androidclient.activities.base.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.city.QFCity;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<QFCity, BaseViewHolder> {
    public SearchCityAdapter(List<QFCity> datas) {
        super(R.layout.item_search_city, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, QFCity item) {
        if (item != null) {
            helper.setText(R.id.tv_city, item.getName());
        }
    }
}
