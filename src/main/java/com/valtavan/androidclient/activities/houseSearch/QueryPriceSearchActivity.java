/*
 * Configures the shared search screen for price lookup: it uses the price-query search URL, hides
 * the voice button and turns off direct search. A selected result is routed by its type string,
 * with estates and schools opening detail pages and other types returned to the caller, which is
 * the same dispatch the estate search uses.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QueryPriceSearchActivity extends SearchActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public String getSearchUrl() {
		return IUrlRes.getQueryPriceSearchUrl();
	}
	@Override
	public boolean showVoiceButton() {
		return false;
	}
	@Override
	public String getFromWhere() {
		return SearchFromWhereEnum.QUERY_PRICE_SEARCH.name();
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
	protected void onDetailSelected(SearchDetail detail) {
		// Only area, business and community are matched ignoring case, and every other known type
		// needs an exact match, so an unmatched or null type reaches the final else and is
		// returned.
		String type=detail.getType();
		if (SearchTypeEnum.GARDEN.name().equals(type)) {
			// Detail pages start on top of this screen, which is not finished, so pressing back
			// returns to the search.
			Intent intent = new Intent(context, QFGardenDetailActivity.class);
			intent.putExtra("loupanId", detail.getId());
			startActivity(intent);
		} else if (SearchTypeEnum.HOT_SEARCH.name().equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("qf_search", detail);
            setResult(Activity.RESULT_OK, intent);
            finish();
		} else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(type) || SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(detail.getType())|| SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
            Intent intent = new Intent();
            intent.putExtra("qf_search", detail);
            setResult(Activity.RESULT_OK, intent);
            finish();
		}else if (SearchTypeEnum.ELEMENTARY.name().equals(type)||SearchTypeEnum.JUNIOR.name().equals(detail.getType())) {
            Intent intent = new Intent(context, QFSchoolDetailActivity.class);
            intent.putExtra("loupanId", detail.getId());
            startActivity(intent);
		}else if(SearchTypeEnum.ENTER_SEARCH.name().equals(type)){
			// ENTER_SEARCH results go back to the caller in the same way as area and hot-search
			// results.
			Intent intent = new Intent();
			intent.putExtra("qf_search", detail);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
            Intent intent = new Intent();
            intent.putExtra("qf_search", detail);
            setResult(Activity.RESULT_OK, intent);
            finish();
		}
	}

	@Override
	public String getSearchHint() {
		return "输入区域、商圈、小区名称搜索";
	}
	
	@Override
	public boolean canDirectSearch() {
		return false;
	}
}
