/*
 * Binds one metro station per list row: title, garden and on-sale counts joined into one line, a
 * styled monthly average price, district and location names, the month-on-month price change, and
 * labels built from the item's metro line list.
 */
package com.valtavan.androidclient.activities.metro.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.model.metro.MetroListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class MetroListAdapter extends QuickAdapter<MetroListBean> {

    public MetroListAdapter(Context context) {
        // This constructor takes no data list, unlike the header adapters, which receive theirs
        // when created.
        super(context, R.layout.item_metro_list_qf);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MetroListBean item) {
        // A null item leaves the row untouched, so its views keep whatever contents they had
        // before.
        if (item != null) {
            helper.setText(R.id.tv_title, item.getName());
            // Each count is wrapped with two affix strings, a unit and a label, and TextHelper
            // joins the two results with a divider into a single text.
            helper.setText(R.id.tv_garden_count, TextHelper.joinWithDivider(
                    //周边小区
                    TextHelper.formatWithAffixes(
                            item.getGardenCount(),
                            "个", "周边小区"),
                    //在售房源
                    TextHelper.formatWithAffixes(
                            item.getSaleCount(),
                            "套", "在售房源")
                   )
            );

            //均价
            helper.setTextSpannable(R.id.tv_price,
                    TextHelper.buildPriceSpan(context,
                            item.getCurrentMonthPrice(),
                            "元/㎡"
                    )
            );
            //所属行政区
            helper.setText(R.id.tv_region, item.getAreaName());
            //地理位置
            helper.setText(R.id.tv_address, item.getGeographyName());
            //环比均价涨幅
            TextView tvPricePercent = helper.getView(R.id.tv_price_percent);
            // The percent view is handed to GardenPercentUtils together with the month rate, so
            // its text and styling are set there rather than in this adapter.
            GardenPercentUtils.setPercentChange(context, tvPricePercent,
                    item.getMonthRate());

            LinearLayout llLabelDesc = helper.getView(R.id.ll_labelDesc);
            // FeaturesUtils fills ll_labelDesc from the item's line list, using the adapter's
            // context.
            FeaturesUtils.addMetroLineLabels(context, llLabelDesc,item.getMetroLineList());
        }


    }
}
