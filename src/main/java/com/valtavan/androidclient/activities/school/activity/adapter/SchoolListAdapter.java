/*
 * Binds school list items to rows of a list adapter through the same school item view. It passes a
 * fixed price flag and hides the divider on the last row only.
 */
package com.valtavan.androidclient.activities.school.activity.adapter;

import android.app.Activity;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;

/**
 * 类 描 述: 学区列表
 */
public class SchoolListAdapter extends QuickAdapter<SchoolListItem> {

    /**
     * True unless the two-argument constructor passes false.
     */
    private boolean showPrice = true;

    public SchoolListAdapter(Activity activity) {
        super(activity, R.layout.item_of_school);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SchoolListItem schoolListItem) {
        SchoolItemView schoolItemView = (SchoolItemView) helper.getView(R.id.house_item_view);
        schoolItemView.setShowPrice(showPrice);
        schoolItemView.setData(schoolListItem);
        // The check compares against the adapter's data list size. With 3 items, position 2 hides
        // the divider while 0 and 1 re-show it, which matters when a row view is recycled.
        if (helper.getPosition() == data.size() - 1) {
            schoolItemView.goneLastDivider();
        } else {
            schoolItemView.showDivider();
        }
    }


    public SchoolListAdapter(Activity activity, boolean showPrice) {
        super(activity, R.layout.item_of_school);
        this.showPrice = showPrice;
    }
}
