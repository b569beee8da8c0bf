/*
 * Binds business-area beans to grid items of the metro home header. The QuickAdapter base inflates
 * the constructor's layout and calls convert for each row with that row's bean, and convert fills
 * the area name, a line joining the parent area with the station count, and an icon chosen by row
 * position.
 */
package com.valtavan.user.metro.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.valtavan.baselibrary.model.metro.MetroBusinessBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.metro.R;

import java.util.List;

public class HeaderMetroBusinessAdapter extends QuickAdapter<MetroBusinessBean> {


    public HeaderMetroBusinessAdapter(Context context, List<MetroBusinessBean> data) {
        super(context, R.layout.metro_gv_item_home_model_business_station, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MetroBusinessBean item) {
        helper.setText(R.id.tv_business_name, item.getAreaName());
        String parentAreaName = item.getParentAreaName();//所在地区
        String stationCount = TextHelper.formatWithSuffix(item.getStationCount(), "个站点");
        // The parent area name and the formatted count are joined with no separator. A null parent
        // area name shows as the text null, from Java string concatenation.
        helper.setText(R.id.tv_station_count, parentAreaName + stationCount);
        ImageView ivCircle = helper.getView(R.id.iv_metroicon);
        // Only positions 0 to 5 map to an icon, and later positions set no image here.
        switch (helper.getPosition()) {
            case 0:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_1);
                break;
            case 1:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_2);
                break;
            case 2:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_3);
                break;
            case 3:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_4);
                break;
            case 4:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_5);
                break;
            case 5:
                ivCircle.setImageResource(R.mipmap.ic_metro_business_6);
                break;
            default:
                break;
        }


    }
}
