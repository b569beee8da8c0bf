/*
 * Shows a titled list of a deal's price changes. initView finds the list. setData sets the title,
 * fills a DealHistoryPriceChangeAdapter with every given entry and adds the view to the container.
 * An exception is printed, and the view is then added only if addView had already run.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.dealhistory.DealHistoryPriceChangeAdapter;
import com.valtavan.androidclient.pojo.PriceChangeBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

public class PriceChangeOfDealView extends BaseView {
    private MyListView lvPriceChange;

    public PriceChangeOfDealView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Must run before setData, which uses lvPriceChange directly.
        lvPriceChange = (MyListView) findViewById(R.id.lvPriceChange);
    }

    public void setData(String title, List<PriceChangeBean> data, LinearLayout container) {
        try {
            TextView txtTitle = (TextView) findViewById(R.id.tv_subTitle);
            txtTitle.setText(title);
            BaseQuickAdapter<PriceChangeBean, BaseAdapterHelper> adapter = new DealHistoryPriceChangeAdapter(mContext);
            adapter.addAll(data);
            lvPriceChange.setAdapter(adapter);
            // Added last, so a failure in any earlier step leaves the container unchanged.
            container.addView(PriceChangeOfDealView.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_price_change_of_deal;
    }
}
