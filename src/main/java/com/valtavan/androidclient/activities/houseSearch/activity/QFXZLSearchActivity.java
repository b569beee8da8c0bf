/*
 * Search screen for office buildings. It reuses the base house search activity and, once the
 * content view is set, installs a QFXZLSearchController as the object of the search_content child
 * node.
 */
package com.valtavan.androidclient.activities.houseSearch.activity;

import com.valtavan.androidclient.module.officeBuilding.QFXZLSearchController;
import com.valtavan.androidclient.utils.IOP;
import com.valtavan.androidclient.utils.YAON;

public class QFXZLSearchActivity extends QFFangSearchActivity {

	@Override
	protected String getScreenName() {
		return "";
	}

	@Override
	public void onSetContentView() {
		super.onSetContentView();
		n().c("search_content").sO(new IOP() {
			
			@Override
			public Object nO(YAON node) {
				return new QFXZLSearchController();
			}
		});
	}
}
