/*
 * Binds each second-hand listing to the SecondItemView row of the item_of_second layout, always in
 * SALE mode, and hides the divider under the final row so the list does not end with a line.
 */
package com.valtavan.androidclient.activities.smartselecthouse.adapter;

import android.app.Activity;

import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;
import com.valtavan.user.map.R;

public class RecommendAdapter extends QuickAdapter<SecondhandDetailBean> {

    public RecommendAdapter(Activity activity) {
        super(activity, R.layout.item_of_second);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SecondhandDetailBean item) {
        SecondItemView itemView = (SecondItemView) helper.getView(R.id.house_item_view);
        itemView.bindDetail(item, "SALE");
        // Positions run from 0 to size-1, so with 5 items only position 4 hides its divider. Every
        // other row shows it again, because rows can be reused.
        if (helper.getPosition() == (data.size() - 1)) {
            itemView.goneLastDivider();
        } else {
            itemView.showDivider();
        }
    }
}
