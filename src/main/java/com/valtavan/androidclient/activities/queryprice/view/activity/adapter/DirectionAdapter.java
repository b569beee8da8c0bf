/*
 * Shows a list of direction entities, inflating one qf_item_of_direction row per item and filling
 * the row's tv_direction text with that entity's description.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

/**
 * 朝向 Adapter
 *
 */
public class DirectionAdapter extends QuickAdapter<DirectionEntity> {
    public DirectionAdapter(Context context, List<DirectionEntity> items) {
        // The layout id handed to QuickAdapter is inflated for every row.
        super(context, R.layout.qf_item_of_direction, items);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DirectionEntity item) {
        helper.setText(R.id.tv_direction, item.getDesc());
    }
}
