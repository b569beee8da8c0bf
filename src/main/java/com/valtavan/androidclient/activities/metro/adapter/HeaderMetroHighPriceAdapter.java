/*
 * Binds high-price station rows, each showing the station name and the current month price
 * followed by a per-square-metre unit text.
 */
package com.valtavan.androidclient.activities.metro.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.metro.MetroHighPriceStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class HeaderMetroHighPriceAdapter extends QuickAdapter<MetroHighPriceStation> {
    public HeaderMetroHighPriceAdapter(Context context, List<MetroHighPriceStation> stations) {
        super(context, R.layout.item_metro_high_price_station,stations);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MetroHighPriceStation item) {
        helper.setText(R.id.tv_station_name,item.getName());
        // The unit suffix comes from string resources through the adapter's context, so it follows
        // the device locale, unlike the literal suffixes used by the other metro adapters.
        helper.setText(R.id.tv_price,TextHelper.formatWithSuffix(item.getCurrentMonthPrice(),context.getString(R.string.unit_price_per_square_meter)));

    }
}
