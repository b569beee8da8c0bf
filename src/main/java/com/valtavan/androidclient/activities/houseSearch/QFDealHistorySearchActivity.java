/*
 * Configures the shared search screen for sold-house deal history by supplying the keyword search
 * URL, the sale hot-search type and the transaction search type. Whatever result the user picks
 * goes back to the calling activity rather than to a detail page.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QFDealHistorySearchActivity extends SearchActivity {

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
		return SearchHotBizTypeEnum.SALE.name();
	}

	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.TRANSACTION.name();
	}
	@Override
	public String getNearbyUrl() {
		return IUrlRes.getNearbyUrl(null);
	}
	
	@Override
	protected void onDetailSelected(SearchDetail detail) {
		// Every selection, whatever its type, is packed under the qf_search extra and returned
		// with RESULT_OK, so the caller reads it in its activity result.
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
