/*
 * Fills each cell of the valuation grid from a HousePriceEvaluateBean, choosing the label and unit
 * by position and showing the change since last month to two decimals.
 */
package com.valtavan.androidclient.activities.property.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.model.property.HousePriceEvaluateBean;

import java.util.List;

/**
 * 资产估价的格子: 第 0 项是总价(万元), 第 1 项是单价(元/㎡), 各带涨跌幅。
 */
public class PropertyEvaluateAdapter extends QuickAdapter<HousePriceEvaluateBean> {

    public PropertyEvaluateAdapter(Context context, List<HousePriceEvaluateBean> data) {
        super(context, R.layout.item_property_detail_evaluate, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HousePriceEvaluateBean item) {
        // Every position other than 0 is treated as a unit price, not just position 1.
        boolean total = helper.getPosition() == 0;
        // Math.round rounds to the nearest whole number, so a price of 312.6 shows as 313.
        helper.setText(R.id.tv_property_avg_price, (total ? "估价 " : "单价 ") + Math.round(item.getHousePrice()) + (total ? "万元" : "元/㎡"));
        double rate = item.getRate();
        // Only positive rates get an added plus sign, and negative rates keep their own minus. So
        // 1.234 shows "+1.23%", -0.5 shows "-0.50%" and 0 shows "0.00%".
        helper.setText(R.id.tv_property_avg_price_rate, "较上月 " + (rate > 0 ? "+" : "") + String.format("%.2f", rate) + "%");
    }
}
