/*
 * Keeps all parent behaviour except that categories come from loadMoreTypesForMap instead of
 * loadMoreTypesForList, so each inherited onClick loads this other category set.
 */
package com.valtavan.androidclient.module.house;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.viewex.MulPullDownMenu;

import java.util.ArrayList;
import java.util.List;

public class DoubleListViewClickListenerForOldHouseForMap extends DoubleListViewClickListenerForOldHouse{
	@Override
	public void loadMoreType() {
		// As in the parent, a null result becomes an empty list, and refresh then reloads the
		// second list for the current category.
		n().fPN("pullDownMenu")
		.as(MulPullDownMenu.class)
		.getCityFilterNetHelper()
		.loadMoreTypesForMap(
				gAA(MyBaseActivity.class).dataSource,
				new ASYNResultHandler() {
					@Override
					public void run() {
						super.run();
						if (getResult() != null)
							dataSource = (List) getResult();
						else
							dataSource = new ArrayList<>();
						refresh();
					}
				});
	}
}
