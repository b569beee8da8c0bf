/*
 * Shows office garden rows in one layout. Each GardenDetailBean is handed to an
 * OfficeGardenItemView, and the last row hides its divider.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity.adapter;

import android.app.Activity;

import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.OfficeGardenItemView;
import com.valtavan.user.map.R;

import java.util.List;

public class OfficeLoupanListAdapter extends QuickAdapter<GardenDetailBean> {

    public OfficeLoupanListAdapter(Activity activity) {
        super(activity, R.layout.item_of_office_garden);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GardenDetailBean item) {
        OfficeGardenItemView officeItemView = (OfficeGardenItemView) helper.getView(R.id.house_item_view);
        officeItemView.setOfficeGardenData(item);
        // Only the row at index getCount() - 1 hides its divider. Every other row shows it again
        // explicitly, because a reused view may come from a row that hid it.
        if (helper.getPosition() == getCount() - 1) {
            officeItemView.goneLastDivider();
        } else {
            officeItemView.showDivider();
        }
    }

    /**
     * Same layout as the first constructor, with initial data.
     */
    public OfficeLoupanListAdapter(Activity activity, List<GardenDetailBean> data) {
        super(activity, R.layout.item_of_office_garden, data);
    }
}
