/*
 * Binds school list items into list rows. Each row's SchoolItemView gets the price flag and the
 * item data. The last row's divider is removed, and every other row's divider is shown.
 */
package com.valtavan.user.school.activity.adapter;

import android.app.Activity;

import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.widgets.layout.houselist.SchoolItemView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.school.R;

public class SchoolListAdapter extends QuickAdapter<SchoolListItem> {

	private boolean showPrice = true;

	public SchoolListAdapter(Activity acitivity) {
		super(acitivity,R.layout.item_of_school);
	}
	
	@Override
	protected void convert(BaseAdapterHelper helper, SchoolListItem item) {
		SchoolItemView itemView = helper.getView(R.id.house_item_view);
		itemView.setShowPrice(showPrice);
		itemView.setData(item);
		// The position is compared against the adapter's data list, so with 3 items only position
		// 2 calls goneLastDivider.
		if(helper.getPosition()==data.size()-1){
			itemView.goneLastDivider();
		}else{
			itemView.showDivider();
		}
	}

	/**
	 *
	 * @param showPrice 是否展示价格
	 */
	public SchoolListAdapter(Activity activity, boolean showPrice) {
		super(activity,R.layout.item_of_school);
		this.showPrice = showPrice;
	}
}
