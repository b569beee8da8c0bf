/*
 * Renders each second-hand listing into the item view's custom widget, passing along the source
 * type fixed at construction. It also hides the divider under the final row.
 */
package com.valtavan.androidclient.activities.floorplan.adapter;

import android.content.Context;

import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;
import com.valtavan.user.map.R;

/**
 * 描述：房源列表适配器(二手房)
 */

public class FloorPlanHouseAdapter extends QuickAdapter<SecondhandDetailBean> {

	private final String sourceType;

	public FloorPlanHouseAdapter(Context context, String sourceType) {
		super(context, R.layout.item_of_second);
		this.sourceType = sourceType;
	}

	@Override
	protected void convert(BaseAdapterHelper helper, SecondhandDetailBean item) {
		SecondItemView secondItemView = (SecondItemView) helper.getView(R.id.house_item_view);
		secondItemView.bindDetail(item,sourceType);
		int position = helper.getPosition();
		// data is the adapter's item list, so with 5 items only position 4 hides its divider. The
		// else branch shows the divider again on a reused view that may have been the last row
		// earlier.
		if (position == data.size() - 1) {
			secondItemView.goneLastDivider();
		}else{
			secondItemView.showDivider();
		}
	}

}
