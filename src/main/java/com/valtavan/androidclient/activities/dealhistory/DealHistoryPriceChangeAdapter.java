/*
 * Binds price-change entries as rows of a vertical timeline, each showing the date, the total
 * price in 万 and the unit price in 元/㎡ with their labels. The connector lines above and below each
 * point are shown or hidden by row position, so the line starts at the first row and ends at the
 * last.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 成交记录-价格变动适配器
 *
 */
public class DealHistoryPriceChangeAdapter extends QuickAdapter<PriceChangeBean> {

    public DealHistoryPriceChangeAdapter(Context context) {
        super(context, R.layout.qf_item_deal_history_price_change);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, PriceChangeBean item) {
        // A null item is skipped and the row's views keep whatever they held.
        if (item == null) return;
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvTotalPrice = helper.getView(R.id.tvTotalPrice);
        TextView tvUnitPrice = helper.getView(R.id.tvUnitPrice);
        TextView tvFlowPoint = helper.getView(R.id.tvFlowPoint);
        View view_up_line = helper.getView(R.id.view_up_line);
        View view_below_line = helper.getView(R.id.view_below_line);
        View view_line = helper.getView(R.id.view_line);
        // The first row hides the upper connector, a middle row shows both connectors, and the
        // last row hides the lower connector and view_line. A one-item list takes the first-row
        // branch, so its lower line stays visible.
        if (helper.getPosition() == 0) {
            view_up_line.setVisibility(View.GONE);
            view_below_line.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            view_up_line.setVisibility(View.VISIBLE);
            // data is the adapter's list, so size() - 1 is the last position. With 3 entries,
            // position 2 ends the timeline.
            if (helper.getPosition() == data.size() - 1) {
                view_below_line.setVisibility(View.GONE);
                view_line.setVisibility(View.GONE);
            } else {
                view_below_line.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            }
        }

        // Every row uses the same point background.
        tvFlowPoint.setBackgroundResource(R.drawable.qf_shape_flow_of_deal_history_first_bg);
        tvDate.setText(item.getTransactionDate());
        tvTotalPrice.setText(FormatUtil.formatLabeledValue(item.getPrice(), null, "万", "总价", null, null));
        tvUnitPrice.setText(FormatUtil.formatLabeledValue(item.getUnitPrice(), null, "元/㎡", "单价", null, null));
    }

}
