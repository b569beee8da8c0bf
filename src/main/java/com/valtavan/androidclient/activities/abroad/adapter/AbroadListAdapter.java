/*
 * Binds each overseas listing bean into a row layout that holds an AbroadItemView, and hides the
 * divider under the final row.
 */
package com.valtavan.androidclient.activities.abroad.adapter;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.houselist.AbroadItemView;

/**
 * des: 海外房源列表适配器
 */
public class AbroadListAdapter extends QuickAdapter<AbroadListBean> {

    public AbroadListAdapter(Activity context) {
        super(context, R.layout.item_of_abroad);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AbroadListBean item) {
        AbroadItemView itemView=helper.getView(R.id.house_item_view);
        itemView.setData(item);

        // Rows are recycled, so the divider must be shown again for every position but the last;
        // with 5 items, only position 4 hides it.
        if (helper.getPosition() == data.size() - 1) {
            itemView.goneLastDivider();
        } else {
            itemView.showDivider();
        }

    }
}
