/*
 * Lists a listing's price change records, each with its description, creation time and a status
 * icon.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 房源的价格变动记录
 */
public class PriceChangeAdapter extends QuickAdapter<PriceChangeBean> {

    public PriceChangeAdapter(Context context) {
        super(context, R.layout.qf_item_price_change);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, PriceChangeBean item) {

        helper.setText(R.id.tvChangeContent,item.getDescription());
        helper.setText(R.id.tvChangeTime,item.getCreateTime());
        // The type match ignores case: RISE shows the up icon, FALL the down icon, and any other
        // value, null included, the new icon; e.g. "rise" still gives the up icon.
        helper.setImageResource(R.id.ivStatus,

                 ("RISE").equalsIgnoreCase(item.getPriceChangeType()) ? R.drawable.icon_house_dynamic_up: ("FALL").equalsIgnoreCase(item.getPriceChangeType()) ? R.drawable.icon_house_dynamic_down:R.drawable.icon_house_new);
    }
}
