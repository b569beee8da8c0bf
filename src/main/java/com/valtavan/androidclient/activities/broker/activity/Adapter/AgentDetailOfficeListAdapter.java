/*
 * ListView adapter built on the project's QuickAdapter. It renders each GardenDetailBean through
 * the OfficeItemView inside item_of_officebuilding and passes the same extraInfo string to every
 * row.
 */
package com.valtavan.androidclient.activities.broker.activity.Adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.crashlytics.android.Crashlytics;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.OfficeItemView;

import java.util.List;

public class AgentDetailOfficeListAdapter extends
        QuickAdapter<GardenDetailBean> {

    private final String extraInfo;


    public AgentDetailOfficeListAdapter(Context context, List<GardenDetailBean> data,String extraInfo) {
        super(context, R.layout.item_of_officebuilding, data);
        this.extraInfo = extraInfo;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GardenDetailBean item) {
        try {
            OfficeItemView officeItemView = (OfficeItemView) helper.getView(R.id.house_item_view);
            officeItemView.bindDetail(item,extraInfo);
            // Only the row at the last index of data drops its trailing divider; for example, with
            // 5 items only position 4 hides it.
            if (helper.getPosition() == data.size() - 1) {
                officeItemView.goneLastDivider();
            }
        } catch (Exception e) {
            // Any failure while binding, including a failed cast of house_item_view, is logged to
            // Crashlytics and swallowed instead of crashing the list.
            Crashlytics.logException(e);
        }

    }

}
