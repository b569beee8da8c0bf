/*
 * Shows each office-garden browse-history record as an item_office_loupan_list row through the
 * fill helpers of HistoryBaseAdapter. HistoryBaseFragment creates it for the OFFICEGARDEN tab.
 */
package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

public class OfficeGardenHistoryAdapter extends HistoryBaseAdapter {
    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Any item that is not a QFHistoryBean throws ClassCastException here.
        fillBean(helper, (QFHistoryBean) item);
    }


    public OfficeGardenHistoryAdapter(Activity context) {
        super(context, R.layout.item_office_loupan_list);
    }

    @Override
    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        // The common fields are filled before the office-garden fields.
        fillCommon(helper);
        fillOfficeGarden(helper, qfHistoryBean);
    }
}
