/*
 * Shows at most four cities, each as an item_city_select row with its name in tv_city_name; null
 * items are skipped when rows are bound.
 */
package com.valtavan.androidclient.activities.base.adapter;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.city.QFCity;

import java.util.List;

public class HistoryOrHotCityAdapter extends BaseQuickAdapter<QFCity,BaseViewHolder> {
    public HistoryOrHotCityAdapter(List<QFCity> data){
        // A list longer than four is cut to a subList view of its first four entries, so seven
        // cities show as four. A null list, or one with four or fewer entries, is passed through
        // unchanged.
        super(R.layout.item_city_select,data != null && data.size() > 4 ? data.subList(0,4) : data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QFCity item) {
        if(item != null){
            helper.setText(R.id.tv_city_name,item.getName());
        }
    }
}
