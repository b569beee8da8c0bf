/*
 * Configures the shared search screen for rental listings and routes a picked result according to
 * where the search was launched from. The origin tag defaults to the rent list and can be replaced
 * by the search_from extra. From the rent home origin, a result opens the house list in rent mode
 * with keyword filters. From the rent list origin, it is returned to the caller and the screen
 * closes. With any other origin most selections do nothing, except school results, which always
 * open the school detail page.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class RentHouseSearchActivity extends SearchActivity {

	/**
	 * Only RENT_HOUSE_HOME and RENT_HOUSE_LIST lead to any navigation in onDetailSelected.
	 */
	private String searchFrom = SearchFromWhereEnum.RENT_HOUSE_LIST.name();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent=getIntent();
		// Set before super.onCreate so the base setup sees it; without the extra the default stays.
		String from=intent.getStringExtra("search_from");
		if(from!=null) searchFrom=from;
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean showVoiceButton() {
		return true;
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
	public String getHotSearchUrl() {
		return IUrlRes.getRentHotSearchUrl();
	}
	
	@Override
	public String getHotSearchType() {
		return SearchHotBizTypeEnum.RENT.name();
	}

	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.RENT.name();
	}

	@Override
	protected void onDetailSelected(SearchDetail detail) {
		String type=detail.getType();
		// getFromWhere().equals is called on the origin tag, so the tag must be non-null by the
		// time a result is picked.
		if (SearchTypeEnum.GARDEN.name().equals(type)) {
			if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())){
				Intent intent = new Intent(context, QFHouseListActivity.class);
				intent.putExtra("bizType", "RENT");
				intent.putExtra("isSearchGardenType", true);
				intent.putExtra("region",detail.getFullPinyin());
				intent.putExtra("keyWord",detail.getKeyword());
				startActivity(intent);
			}else if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		} else if (SearchTypeEnum.HOT_SEARCH.name().equals(type)) {
			if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())){
				Intent intent = new Intent(context, QFHouseListActivity.class);
				intent.putExtra("bizType", "RENT");
				intent.putExtra("isSearchGardenType", true);
				intent.putExtra("region",detail.getFullPinyin());
				intent.putExtra("keyWord",detail.getKeyword());
				startActivity(intent);
			}else if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		} else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(type) || SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(detail.getType())|| SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
			if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())){
				Intent intent = new Intent(context, QFHouseListActivity.class);
				intent.putExtra("bizType", "RENT");
				// Area, business and community results search with isSearchGardenType false, and
				// community results leave out the region extra, so a BUSINESS result sends both
				// region and keyWord while a COMMUNITY one sends keyWord alone.
				intent.putExtra("isSearchGardenType", false);
				if(!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType()))
					intent.putExtra("region",detail.getFullPinyin());
				intent.putExtra("keyWord",detail.getKeyword());
				startActivity(intent);
			}else if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		} else if (SearchTypeEnum.ELEMENTARY.name().equals(type)||SearchTypeEnum.JUNIOR.name().equals(detail.getType())) {
			// School results ignore the origin and always open the school detail page.
			Intent intent = new Intent(context, QFSchoolDetailActivity.class);
			intent.putExtra("loupanId", detail.getId());
			startActivity(intent);
		}else if(SearchTypeEnum.ENTER_SEARCH.name().equals(type)){
			if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())){
				// For ENTER_SEARCH from the home origin no region is sent, only the keyword with
				// isSearchGardenType false.
				Intent intent = new Intent(context, QFHouseListActivity.class);
				intent.putExtra("bizType", "RENT");
				intent.putExtra("isSearchGardenType", false);
				intent.putExtra("keyWord",detail.getKeyword());
				startActivity(intent);
			}else if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}else {
			if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())){
				// Unknown types from the home origin omit isSearchGardenType entirely, so the list
				// receives no value for it.
				Intent intent = new Intent(context, QFHouseListActivity.class);
				intent.putExtra("bizType", "RENT");
				intent.putExtra("keyWord",detail.getKeyword());
				startActivity(intent);
			}else if(getFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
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
