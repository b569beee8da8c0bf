/*
 * Renders a list of SecondhandDetailBean items as SecondItemView rows from
 * R.layout.item_of_second, passing each item the bizType given to the constructor. Each row's
 * divider is shown, except that the final row hides it. Any exception while binding a row is
 * caught and sent to Crashlytics together with the item id, bizType, area and clazzName, so one
 * bad item does not stop the list from rendering.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.content.Context;

import com.android.qfangpalm.R;
import com.crashlytics.android.Crashlytics;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

import java.util.List;

public class SecondHouseDetailAdapter extends QuickAdapter<SecondhandDetailBean> {
    private final String bizType;
    private String clazzName;

    public SecondHouseDetailAdapter(Context context, List<SecondhandDetailBean> broker, String bizType, String clazzName) {
        super(context, R.layout.item_of_second, broker);
        this.bizType = bizType;
        this.clazzName = clazzName;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SecondhandDetailBean item) {
        try {
            SecondItemView houseItemView = (SecondItemView) helper.getView(R.id.house_item_view);
            houseItemView.bindDetail(item, bizType);
            // Only the last position hides its divider: with 5 items, position 4 calls
            // goneLastDivider and positions 0 to 3 call showDivider.
            if (helper.getPosition() == data.size() - 1) {
                houseItemView.goneLastDivider();
            } else {
                houseItemView.showDivider();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            Crashlytics.log("houseId:" + item.getId() + "/bizType:" + bizType + "/area：" + item.getArea());
            Crashlytics.log("clazzName" + clazzName);
        }
    }

    /**
     * Toggles the view_divideline view by position, using the same last-row rule as convert, and
     * does nothing when data is null.
     */
    private void updateDividerVisibility(BaseAdapterHelper helper) {
        if (data != null) {
            if (data.size() - 1 == helper.getPosition()) {
                helper.setVisible(R.id.view_divideline, false);
            } else
                helper.setVisible(R.id.view_divideline, true);
        }
    }
}
