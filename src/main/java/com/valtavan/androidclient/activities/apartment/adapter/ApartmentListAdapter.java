/*
 * Binds each apartment bean to an ApartmentItemView inside the item_of_apartment row layout,
 * showing a divider under every row except the last.
 */
package com.valtavan.androidclient.activities.apartment.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.houselist.ApartmentItemView;

import java.util.List;

public class ApartmentListAdapter extends QuickAdapter<ApartmentListBean> {

    public ApartmentListAdapter(Context context, List<ApartmentListBean> datas) {
        super(context, R.layout.item_of_apartment, datas);
    }

    public ApartmentListAdapter(Context context) {
        super(context, R.layout.item_of_apartment);
    }


    @Override
    protected void convert(BaseAdapterHelper helper, ApartmentListBean item) {
        ApartmentItemView itemView = (ApartmentItemView) helper.getView(R.id.house_item_view);
        itemView.setData(item);

        // Both branches set the divider explicitly, so a row's divider never depends on its
        // previous state; with 3 items, position 2 hides it while positions 0 and 1 show it.
        if (helper.getPosition() == getCount() - 1) {
            itemView.goneLastDivider();
        } else {
            itemView.showDivider();
        }
    }
}
