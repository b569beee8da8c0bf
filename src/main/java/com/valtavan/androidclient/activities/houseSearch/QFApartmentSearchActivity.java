/*
 * Apartment keyword search that returns the chosen SearchDetail to its caller and closes. It
 * searches and labels hot results under the ZUFANG categories, has no hot-search URL, hides
 * similar-keyword suggestions and shows the voice button. The origin is taken from the
 * "search_from" extra before setup.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 银公寓资源搜索
 * 
 */
public class QFApartmentSearchActivity extends SearchActivity {
	private String searchFrom=SearchFromWhereEnum.APARTMENT_LIST.name();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Because the extra is read before super.onCreate, getFromWhere already holds the caller's
		// value for anything called during the base setup.
		searchFrom=getIntent().getStringExtra("search_from");
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getSearchUrl() {
		return IUrlRes.getKeywordSearchUrl();
	}

	@Override
	protected void onDetailSelected(SearchDetail searchDetail) {
			Intent intent=new Intent();
			intent.putExtra("qf_search", searchDetail);
			setResult(RESULT_OK,intent);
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
	@Override
	public String getFromWhere() {
		return searchFrom;
	}
	@Override
	public String getHotSearchUrl() {
		return null;
	}
	@Override
	public String getHotSearchType() {
		return SearchHotBizTypeEnum.ZUFANG.name();
	}
	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.ZUFANG.name();
	}

	@Override
	public boolean showSimilarKeywords() {
		return false;
	}

	@Override
	public boolean showVoiceButton() {
		return true;
	}

}
