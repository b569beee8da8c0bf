/*
 * Shows each school browse-history record as an item_lv_school_list row through the fill helpers
 * of HistoryBaseAdapter. HistoryBaseFragment creates it for the SCHOOL tab.
 */
package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

class SchoolListHistoryAdapter extends HistoryBaseAdapter {

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Any item that is not a QFHistoryBean throws ClassCastException here.
        fillBean(helper, (QFHistoryBean) item);
    }


    public SchoolListHistoryAdapter(Activity context) {
        super(context, R.layout.item_lv_school_list);
    }

    @Override
    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        // The common fields are filled before the school-specific fields.
        fillCommon(helper);
        fillSchool(helper, qfHistoryBean);
    }
}
