/*
 * Fills each invoice row with three strings from BillListItemBean: the fill-in date, the person
 * name and the tenement detail. The caller supplies the row layout, which must contain the three
 * TextView ids used here.
 */
package com.valtavan.androidclient.activities.mine.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.model.BillListItemBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class BillListAdapter  extends QuickAdapter<BillListItemBean> {

    public BillListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final BillListItemBean item) {
        //创建日期
        helper.setText(R.id.tv_bill_create_time,item.getFillInDate());
        //发票名称
        helper.setText(R.id.tv_bill_name,item.getFillInPersonName());
        //打印房源
        helper.setText(R.id.tv_bill_house_name,item.getTenementDetail());
    }
}
