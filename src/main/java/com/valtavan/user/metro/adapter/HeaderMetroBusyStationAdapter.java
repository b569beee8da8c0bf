/*
 * Fills the busy-station rows of the metro home header from MetrBusyStation beans. Each row shows
 * the station name, its transfer-line count formatted by TextHelper, and a background chosen by
 * row position.
 */
package com.valtavan.user.metro.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valtavan.baselibrary.model.metro.MetrBusyStation;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.metro.R;

import java.util.List;

public class HeaderMetroBusyStationAdapter extends QuickAdapter<MetrBusyStation> {


    public HeaderMetroBusyStationAdapter(Context context, List<MetrBusyStation> data) {
        super(context, R.layout.metro_lv_item_home_mode_strong_station, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MetrBusyStation item) {
        helper.setText(R.id.tv_station_name, item.getMetroStationName());
        helper.setText(R.id.tv_station_line_count, TextHelper.formatWithSuffix(item.getMetroLineCount(), "条线路换乘"));
        // This sets the view's background, not its image source, so any image drawn on top of it
        // is left alone.
        ImageView ivMetroBusStation = helper.getView(R.id.iv_metro_busy_station);
        // Rows 0, 1 and 2 each get a distinct background image, and from position 3 on no
        // background is set here.
        switch (helper.getPosition()) {
            case 0:
                ivMetroBusStation.setBackgroundResource(R.mipmap.bg_metro_head_busystation1);
                break;
            case 1:
                ivMetroBusStation.setBackgroundResource(R.mipmap.bg_metro_head_busystation2);
                break;
            case 2:
                ivMetroBusStation.setBackgroundResource(R.mipmap.bg_metro_head_busystation3);
                break;
            default:
                break;
        }
    }
}
