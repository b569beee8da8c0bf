/*
 * Configures the shared search screen for residential estates and reports an origin tag taken from
 * the launching intent. Selections are routed by their type string: estate and school results open
 * their detail pages while this screen stays open. Every other type goes back to the caller as a
 * result, and then the screen closes.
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

public class QFGardenSearchActivity extends SearchActivity {

	private String searchFrom=SearchFromWhereEnum.GARDEN_HOUSE_LIST.name();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the tag is already in place if the base creation path
		// reads getFromWhere.
		searchFrom=getIntent().getStringExtra("search_from");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public String getSearchUrl() {
		return IUrlRes.getKeywordSearchUrl();
	}

	@Override
	public String getFromWhere() {
		return searchFrom;
	}
	@Override
	public String getNearbyUrl() {
		return IUrlRes.getNearbyUrl(null);
	}
	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.GARDEN.name();
	}

	@Override
	protected void onDetailSelected(SearchDetail detail) {
		// Area, business and community are matched ignoring case and the other types exactly, so a
		// type of "area" takes the third branch, while "garden" matches nothing and falls to the
		// final else, which returns it.
		String type=detail.getType();
		if (SearchTypeEnum.GARDEN.name().equals(type)) {
			// Opened on top of this screen without finishing it, so pressing back returns to the
			// search.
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
            // School ids travel under the same loupanId key as estate ids.
            Intent intent = new Intent(context, QFSchoolDetailActivity.class);
            intent.putExtra("loupanId", detail.getId());
            startActivity(intent);
		}else if(SearchTypeEnum.ENTER_SEARCH.name().equals(type)){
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
		return  "输入小区名或位置搜索";
	}
	
	@Override
	public boolean canDirectSearch() {
		return true;
	}

	@Override
	public String getHotSearchUrl() {
		return null;
	}

	@Override
	public String getHotSearchType() {
		return null;
	}

}
