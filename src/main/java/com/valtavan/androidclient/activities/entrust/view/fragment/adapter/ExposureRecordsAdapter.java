/*
 * Binds each exposure record to one row of the exposure-record list: its creation time, a fixed
 * label, and a continuous-days text built with TextHelper.formatOrDefault. convert only delegates
 * to bindRecord, so a subclass can change the binding by overriding bindRecord.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.entrust.ExposureRecordsBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

/**
 * 委托详情中的曝光记录
 */
public class ExposureRecordsAdapter extends QuickAdapter<ExposureRecordsBean> {
    public ExposureRecordsAdapter(Context context) {
        super(context, R.layout.item_entrust_detail_exposure_records);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ExposureRecordsBean item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseAdapterHelper h, ExposureRecordsBean data) {
        h.setText(R.id.tv_date_time, data.getCreateTime());
        h.setText(R.id.tv_rob, "抢到曝光");
        // The continuous-days value is turned into a string with String.valueOf before it is
        // formatted.
        h.setText(R.id.tv_continue_date, TextHelper.formatOrDefault(String.valueOf(data.getContinuousDays()), "", "天", "连续"));
    }
}
