/*
 * Binds metro line banner items: the line name, a station-count text, and the line's own colour
 * applied to the number card when the item carries one.
 */
package com.valtavan.androidclient.activities.metro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class MetroHeaderBannerAdapter extends QuickAdapter<MetroLineBean> {
    public MetroHeaderBannerAdapter(Context context, List<MetroLineBean> datas) {
        super(context, R.layout.item_metro_home_list_banner, datas);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MetroLineBean  item) {
        TextView tvStationLine = helper.getView(R.id.tv_station_line);
        helper.setText(R.id.tv_station_count, TextHelper.formatWithSuffix(item.getStationCount(),"个站点"));

        String color = item.getColor();
        // A null or empty colour skips tinting and leaves the card's background as it was; a
        // non-empty value goes through Color.parseColor, which reads forms such as #RRGGBB or
        // #AARRGGBB.
        if(!TextUtils.isEmpty(color)){
            CardView cd_station_line_number = helper.getView(R.id.cd_station_line_number);
            cd_station_line_number.setCardBackgroundColor(Color.parseColor(color));
        }

        // The name is written last, after the optional card tint.
        tvStationLine.setText(item.getName());
    }
}
