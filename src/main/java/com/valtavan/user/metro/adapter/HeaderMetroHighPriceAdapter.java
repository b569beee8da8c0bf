/*
 * Shows the highest-average-price stations in a header grid, one item per MetroHighPriceStation,
 * with its name and this month's price.
 */
package com.valtavan.user.metro.adapter;

import android.content.Context;

import com.valtavan.baselibrary.model.metro.MetroHighPriceStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.metro.R;

import java.util.List;

/**
 * 最高均价
 */
public class HeaderMetroHighPriceAdapter extends QuickAdapter<MetroHighPriceStation> {


    public HeaderMetroHighPriceAdapter(Context context, List<MetroHighPriceStation> data) {
        super(context, R.layout.metro_gv_item_home_model_avg_hightest, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MetroHighPriceStation item) {
        helper.setText(R.id.tv_station_name, item.getName());
        // The unit suffix is read from string resources through the inherited context, so it
        // follows the device locale, while the number is this month's price.
        helper.setText(R.id.tv_price, TextHelper.formatWithSuffix(item.getCurrentMonthPrice(),context.getString(R.string.unit_price_per_square_meter)));

    }

}
