/*
 * Configures the shared search screen for metro stations, with the metro search URL, a biz type of
 * 1 and direct search turned off. What a selection does depends on the inherited className value:
 * it either opens the station detail page or returns the selection to the caller.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;

import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.metro.QFMetroHomeListActivity;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QFMetroSearchActivity extends SearchActivity {

	@Override
	public String getSearchUrl() {
		return IUrlRes.getMetroSearchUrl();
	}
	
	@Override
	protected void onDetailSelected(SearchDetail detail) {
		// When className matches neither class, a selection does nothing and the screen stays
		// open.
		if(QFMetroHomeListActivity.class.getName().equals(className)) {
			Intent intent = new Intent(context, QFMetroDetailActivity.class);
			intent.putExtra("loupanId", detail.getId());
			startActivity(intent);
		} else if(QFMetroSearchActivity.class.getName().equals(className)) {
			Intent intent = new Intent();
			intent.putExtra("qf_search", detail);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}
	
	@Override
	public String getSearchHint() {
		return "输入地铁站名搜索";
	}
	
	@Override
	public boolean canDirectSearch() {
		return false;
	}

	@Override
	public String getFromWhere() {
		return "";
	}

	@Override
	public String getHotSearchUrl() {
		return null;
	}

	@Override
	public String getHotSearchType() {
		return null;
	}

	@Override
	public int getBizType() {
		return 1;
	}
}
