/*
 * Binds each AbroadListBean to the AbroadItemView in the item_of_abroad row layout, and marks the
 * row at the final position of the adapter's data differently from the others.
 */
package com.valtavan.user.abroad.adapter;

import android.app.Activity;

import com.valtavan.baselibrary.model.abroad.AbroadListBean;
import com.valtavan.androidclient.widgets.layout.houselist.AbroadItemView;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.abroad.R;

public class AbroadListAdapter extends QuickAdapter<AbroadListBean> {

	public AbroadListAdapter(Activity context) {
		super(context, R.layout.item_of_abroad);
	}

	@Override
	protected void convert(BaseAdapterHelper helper, AbroadListBean item) {
		AbroadItemView view = helper.getView(R.id.house_item_view);
		view.setData(item);
		// Only the final row matches: with 5 items, position 4 gets markAsLastItem. The else
		// branch resets the mark, so a view that was marked before does not keep it in another
		// row.
		if (helper.getPosition() == this.data.size() - 1) {
			view.markAsLastItem();
		} else {
			view.markAsNormalItem();
		}
	}
}
