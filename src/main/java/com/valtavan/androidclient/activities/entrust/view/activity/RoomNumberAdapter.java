/*
 * Binds each EntrustRoom to one item_bedroom row by writing its room number into the row's
 * CommonFormLayout title; the list passed in becomes the adapter's data.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.text.TextUtils;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;

import java.util.List;

/**
 * 房号列表(RecyclerView): 每行显示一个房号。
 */
public class RoomNumberAdapter extends BaseQuickAdapter<EntrustRoom, BaseViewHolder> {

    public RoomNumberAdapter(List<EntrustRoom> rooms) {
        super(R.layout.item_bedroom, rooms);
    }

    @Override
    protected void convert(BaseViewHolder helper, EntrustRoom room) {
        CommonFormLayout roomForm = helper.getView(R.id.commonform_bedroom);
        // A null room or a null or empty number sets an empty title, so a recycled row never keeps
        // the previous room's text.
        roomForm.setTitleText(room == null || TextUtils.isEmpty(room.getRoomNumber()) ? "" : room.getRoomNumber());
    }
}
