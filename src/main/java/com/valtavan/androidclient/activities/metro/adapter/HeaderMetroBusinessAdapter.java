/*
 * Binds metro business-area rows for a header list: each row shows the area name, the parent area
 * name joined to a station-count text, and an icon chosen by the row position.
 */
package com.valtavan.androidclient.activities.metro.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.metro.MetroBusinessBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class HeaderMetroBusinessAdapter extends QuickAdapter<MetroBusinessBean> {
    public HeaderMetroBusinessAdapter(Context context, List<MetroBusinessBean> beans) {
        // The row layout is fixed here, so convert can rely on the ids tv_business_name,
        // tv_station_count and iv_metroicon existing in every row view.
        super(context, R.layout.item_metro_business_station, beans);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MetroBusinessBean item) {

        helper.setText(R.id.tv_business_name, item.getAreaName());
        // The parent area name is put directly in front of the text TextHelper builds from the
        // count and its suffix, with no separator between them.
        helper.setText(R.id.tv_station_count, item.getParentAreaName() + TextHelper.formatWithSuffix(item.getStationCount(), "个站点"));

        //设置图片
        ImageView ivMetroIcon = helper.getView(R.id.iv_metroicon);
        // Only positions 0 to 5 set an icon; for any later position the image view is not touched
        // here, so it keeps whatever image it already had.
        switch (helper.getPosition()) {
            case 0:
                ivMetroIcon.setImageResource(R.mipmap.ic_metro_business_1);
                break;
            case 1:
                ivMetroIcon.setImageResource(R.mipmap.ic_metro_business_2 );
                break;
            case 2:
                ivMetroIcon.setImageResource(R.mipmap.ic_metro_business_3 );
                break;
            case 3:
                ivMetroIcon.setImageResource( R.mipmap.ic_metro_business_4 );
                break;
            case 4:
                ivMetroIcon.setImageResource( R.mipmap.ic_metro_business_5 		 );
                break;
            case 5:
                ivMetroIcon.setImageResource( R.mipmap.ic_metro_business_6 		 );
                break;
        }
    }
}
