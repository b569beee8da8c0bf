/*
 * Shows a caller-supplied list of RoomEvaluate entries in a titled dialog, reusing the
 * dialog_layout_counterpart ListView layout on a white background. It makes no network request:
 * initView fills the list at once through HouseEvaluateAdapter.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;
import android.widget.ListView;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;

import java.util.List;

public class HouseEvaluateDialog extends TextDialog {
    private List<RoomEvaluate> mData;
    /**
     * The default title. The three-argument constructor replaces it, even when it passes null.
     */
    private String title = "房源点评";

    public HouseEvaluateDialog(Context context, List<RoomEvaluate> mData) {
        super(context);
        this.mData = mData;

    }

    public HouseEvaluateDialog(Context context, List<RoomEvaluate> mData, String title) {
        super(context);
        this.mData = mData;
        this.title = title;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_counterpart;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void initView() {
        ListView listView = (ListView) contentView.findViewById(R.id.mListView);
        // Any exception while filling the list is logged through NToast.logMessage. If it happens
        // before setAdapter, the list is left without an adapter.
        try {
            BaseQuickAdapter<RoomEvaluate, BaseAdapterHelper> adapter = new HouseEvaluateAdapter(context);
            adapter.addAll(mData);
            listView.setAdapter(adapter);
        } catch (Exception e) {
            NToast.logMessage(context, e.getMessage());
        }
    }
}
