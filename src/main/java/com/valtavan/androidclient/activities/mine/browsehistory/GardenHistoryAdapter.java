/*
 * Shows each garden browse-history record as one item_house_list_gardenlist_qf row by passing the
 * record through the shared fill helpers of HistoryBaseAdapter. HistoryBaseFragment creates it for
 * the GARDEN_HOUSE_LIST tab.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.activities.mine.browsehistory.fragment.HistoryBaseAdapter;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

public class GardenHistoryAdapter extends HistoryBaseAdapter {
    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast assumes every list item is a QFHistoryBean; any other object throws
        // ClassCastException here.
        fillBean(helper, (QFHistoryBean) item);
    }


    public GardenHistoryAdapter(Activity context) {
        super(context, R.layout.item_house_list_gardenlist_qf);
    }

    @Override
    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        // The common part of the row is filled before the garden-specific fields.
        fillCommon(helper);
        fillGarden(helper, qfHistoryBean);
    }
}
