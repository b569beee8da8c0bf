/*
 * Shows a list of room evaluations in a titled dialog built on TextDialog. The constructors store
 * the list and, optionally, a custom title. initView then places the entries into the layout's
 * list view through a HouseEvaluateAdapter, while the overridden getters supply the title,
 * background and layout.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.dialog.HouseEvaluateAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;

import java.util.List;

public class HouseEvaluateDialog extends TextDialog {
    /**
     * Default title, replaced only by the three-argument constructor.
     */
    private String titleName = "房源点评";
    private List<RoomEvaluate> roomEvaluates;

    public HouseEvaluateDialog(Context context, List<RoomEvaluate> roomEvaluates) {
        super(context);
        this.roomEvaluates = roomEvaluates;
    }

    @Override
    public String getTitle() {
        return titleName;
    }

    @Override
    protected int getBackgroundRes() {
        return com.yongchun.library.R.color.white;
    }

    @Override
    public void initView() {
        ListView lv = contentView.findViewById(R.id.mListView);
        // Any exception from building or filling the adapter is shown to the user as a toast with
        // its message instead of propagating.
        try {
            BaseQuickAdapter<RoomEvaluate, BaseAdapterHelper> mAdapter = new HouseEvaluateAdapter(context);
            mAdapter.addAll(roomEvaluates);
            lv.setAdapter(mAdapter);
        } catch (Exception e) {
            NToast.showToast(context, e.getMessage());
        }
    }

    public HouseEvaluateDialog(Context context, List<RoomEvaluate> roomEvaluates, String titleName) {
        super(context);
        this.roomEvaluates = roomEvaluates;
        this.titleName = titleName;
    }

    @Override
    public int getLayoutId() {
        // Same layout as the school introduction dialog; both look up mListView inside it.
        return R.layout.dialog_layout_counterpart;
    }
}
