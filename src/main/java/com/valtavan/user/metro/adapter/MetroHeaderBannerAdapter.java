/*
 * Renders one metro line per banner item: the line name, its station count with a suffix, and the
 * line-number card tinted in the line's own color.
 */
package com.valtavan.user.metro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valtavan.baselibrary.model.metro.MetroLineBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.metro.R;

import java.util.List;

public class MetroHeaderBannerAdapter extends QuickAdapter<MetroLineBean> {


    public MetroHeaderBannerAdapter(Context context, List<MetroLineBean> data) {
        super(context, R.layout.metro_banner_item_metro_home_banner, data);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, MetroLineBean item) {
        TextView textView = helper.getView(R.id.tv_station_line);
        String str = TextHelper.formatWithSuffix(item.getStationCount(), "个站点");
        helper.setText(R.id.tv_station_count,str);
         String color = item.getColor();
        // Only a non-empty color string is parsed, since Color.parseColor throws
        // IllegalArgumentException on text it cannot read. With no color, the card keeps whatever
        // background it already has.
        if (!TextUtils.isEmpty(color)) {
            CardView cardView = helper.getView(R.id.cd_station_line_number);
             cardView.setCardBackgroundColor(Color.parseColor(color));
        }
        textView.setText(item.getName());

    }

}
