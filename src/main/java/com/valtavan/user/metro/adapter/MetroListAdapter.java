/*
 * Adapts MetroListBean items into station list rows. Each row gets a title, a line of garden and
 * on-sale counts, a sized price span, the area and geography names, the monthly price change and a
 * row of metro line labels. Unlike the header adapters, it is built without data, so items must be
 * supplied later through the QuickAdapter base.
 */
package com.valtavan.user.metro.adapter;

import android.content.Context;
import android.text.Spannable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.metro.R;

/**
 * 地铁站点列表
 */
public class MetroListAdapter extends QuickAdapter<MetroListBean> {

    public MetroListAdapter(Context context) {
        super(context, R.layout.metro_lv_item_metro_station_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MetroListBean item) {
        // A null entry returns early and leaves that row's views as they were.
        if (item == null) {
            return;
        }
        helper.setText(R.id.tv_title, item.getName());
        String gardenCount = TextHelper.formatWithAffixes(item.getGardenCount(), "个", "周边小区");
        String houseResource = TextHelper.formatWithAffixes(item.getSaleCount(), "套", "在售房源");
        // Both counts are first formatted with their unit and label, then joined into one line by
        // TextHelper.
        String buildingTime = TextHelper.joinWithComma(gardenCount, houseResource);
        helper.setText(R.id.tv_garden_count, buildingTime);
        Spannable spannable = TextHelper.buildSizedPriceSpan(context, item.getCurrentMonthPrice(), "元/㎡");
        helper.setSpannableText(R.id.tv_price, spannable);
        helper.setText(R.id.tv_region, item.getAreaName());
        String address = item.getGeographyName();
        helper.setText(R.id.tv_address, address);
        TextView tvPricePercent = helper.getView(R.id.tv_price_percent);
        // GardenPercentUtils sets the text of tvPricePercent from the monthly rate.
        GardenPercentUtils.setPercentChange(context, tvPricePercent, item.getMonthRate());
        LinearLayout ll_label = helper.getView(R.id.ll_labelDesc);
        FeaturesUtils.showMetroLines(context,ll_label,item.getMetroLineList());

    }
}
