/*
 * Binds busy-station rows for a header list: station name, a transfer-line count text built by
 * TextHelper, and a background image chosen by the row position.
 */
package com.valtavan.androidclient.activities.metro.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.metro.MetrBusyStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class HeaderMetroBusyStationAdapter extends QuickAdapter<MetrBusyStation> {
    public HeaderMetroBusyStationAdapter(Context context, List<MetrBusyStation> beans) {
        super(context, R.layout.item_metro_busy_station, beans);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MetrBusyStation item) {

        helper.setText(R.id.tv_station_name,item.getMetroStationName());
        helper.setText(R.id.tv_station_line_count,TextHelper.formatWithSuffix(item.getMetroLineCount(),"条线路换乘"));


        //图片
        ImageView imageView = helper.getView(R.id.iv_metro_busy_station);
        // Only positions 0, 1 and 2 set a background; from position 3 on the view's background is
        // left as it was, so it keeps whatever it had before.
        switch (helper.getPosition()){
            case 0:
                imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation1);
                break;
            case 1:
                imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation2);
                break;
            case 2:
                imageView.setBackgroundResource(R.mipmap.bg_metro_head_busystation3);
                break;

        }

    }
}
