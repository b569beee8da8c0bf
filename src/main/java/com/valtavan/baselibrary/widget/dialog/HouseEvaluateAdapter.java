/*
 * Binds RoomEvaluate items into the qf_item_entrance_way rows shared with EntranceWayAdapter,
 * filling tvTitle and tvContent.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class HouseEvaluateAdapter extends QuickAdapter<RoomEvaluate> {

    public HouseEvaluateAdapter(Context context) {
        super(context, R.layout.qf_item_entrance_way);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, RoomEvaluate item) {
	
        // Unlike EntranceWayAdapter, there is no null check here, so each item must be non-null.
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setText(R.id.tvContent,item.getContent());
        // The line view is hidden in every row.
        helper.setVisible(R.id.line, false);

    }
}
