/*
 * Configures the shared search screen for rental deal history with the keyword search URL, the
 * rent hot-search type and the rent-transaction search type, while it reuses the origin tag of the
 * sold-deal history search. Each picked result goes back to the caller rather than to a detail
 * page.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QFRentHistorySearchActivity extends SearchActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public String getSearchUrl() {
		return IUrlRes.getKeywordSearchUrl();
	}
	
	@Override
	public String getFromWhere() {
		return SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name();
	}
	
	@Override
	public String getHotSearchUrl() {
		return null;
	}
	
	@Override
	public String getHotSearchType() {
		return SearchHotBizTypeEnum.RENT.name();
	}

	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.TRANSACTIONRENT.name();
	}
	@Override
	public String getNearbyUrl() {
		return IUrlRes.getNearbyUrl(null);
	}
	@Override
	protected void onDetailSelected(SearchDetail detail) {
		// The result goes under qf_search with RESULT_OK, and the screen then closes.
		Intent intent = new Intent();
		intent.putExtra("qf_search", detail);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public String getSearchHint() {
		return "输入小区名或位置搜索";
	}
	
	@Override
	public boolean canDirectSearch() {
		return true;
	}
}
