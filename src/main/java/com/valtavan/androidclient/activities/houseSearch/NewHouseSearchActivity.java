/*
 * Keyword search for new-house listings, reachable through the route path above. What a pick does
 * depends on the result's type and on where the search was opened from. Listing and school results
 * open detail pages. For other types, the home origin launches the new-house list, while the list
 * origin sends the SearchDetail back under "qf_search" with RESULT_OK. The result's city travels
 * with every intent as "temp_data_source".
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 新房搜索
 */
@Route(path = "/search/newhouse")
public class NewHouseSearchActivity extends SearchActivity {
	/**
	 * Read before super.onCreate so the base setup sees the caller's origin; the default is
	 * kept when the extra is absent.
	 */
	private String searchFrom = SearchFromWhereEnum.NEW_HOUSE_LIST.name();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extra replaces the default only when it is non-null, so getFromWhere never returns
		// null and the equals calls in onDetailSelected cannot fail on it.
		searchFrom=getIntent().getStringExtra("search_from")!=null?getIntent().getStringExtra("search_from"):searchFrom;
		super.onCreate(savedInstanceState);

	}

	@Override
	public String getSearchUrl() {
		return IUrlRes.getKeywordSearchUrl();
	}

	@Override
	protected void onDetailSelected(SearchDetail searchDetail) {
		// Most branches match the type with equals, but the area, business and community branch
		// uses equalsIgnoreCase. A null type matches no branch and falls through to the last one.
		String type=searchDetail.getType();
		if(SearchTypeEnum.GARDEN.name().equals(type)){//小区
			Intent intent=new Intent(context,QFNewHouseDetailActivity.class);
			intent.putExtra("loupanId",searchDetail.getId());
			intent.putExtra("temp_data_source", searchDetail.getCity());
			startActivity(intent);
		}else if(SearchTypeEnum.HOT_SEARCH.name().equals(type)){//热门搜索
			// An origin other than the home or list value matches neither branch, so nothing is
			// launched or returned and the screen stays open. The same holds for each origin-based
			// branch below.
			if(getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())){
				Intent intent=new Intent(context,QFNewhouseListActivity.class);
				intent.putExtra("region", searchDetail.getFullPinyin());
				intent.putExtra("keyWord", searchDetail.getKeyword());
				intent.putExtra("temp_data_source", searchDetail.getCity());
				startActivity(intent);

			}else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				intent.putExtra("temp_data_source", searchDetail.getCity());
				setResult(RESULT_OK,intent);
				finish();
			}

		}else if(SearchTypeEnum.AREA.name().equalsIgnoreCase(type)||SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(searchDetail.getType())||SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())){//区域，商圈，小区名
			if(getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())){
				Intent intent=new Intent(context,QFNewhouseListActivity.class);
				// Community results open the list by keyword only. Area and business results also
				// pass their full pinyin as the region filter.
				if(!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType()))//如果不是小区名，那么传对应的区域拼音值
					intent.putExtra("region", searchDetail.getFullPinyin());
				intent.putExtra("keyWord", searchDetail.getKeyword());
				intent.putExtra("temp_data_source", searchDetail.getCity());
				startActivity(intent);

			}else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				intent.putExtra("temp_data_source", searchDetail.getCity());
				setResult(RESULT_OK,intent);
				finish();
			}
		}else if(SearchTypeEnum.ELEMENTARY.name().equals(type) ||SearchTypeEnum.JUNIOR.name().equals(searchDetail.getType())){//小学或初中
			// School results pass the result id under the same "loupanId" key that listing results
			// use.
			Intent intent=new Intent(context,QFSchoolDetailActivity.class);
			intent.putExtra("loupanId",searchDetail.getId());
			intent.putExtra("temp_data_source", searchDetail.getCity());
			startActivity(intent);
		}else if(SearchTypeEnum.ENTER_SEARCH.name().equals(type)){//输入关键词搜索
			if(getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())){
				Intent intent=new Intent(context,QFNewhouseListActivity.class);
				intent.putExtra("keyWord",searchDetail.getKeyword());
				intent.putExtra("temp_data_source", searchDetail.getCity());
				startActivity(intent);

			}else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				intent.putExtra("temp_data_source", searchDetail.getCity());
				setResult(RESULT_OK,intent);
				finish();
			}
		}else{
			// Any unmatched type is handled like a typed keyword: the keyword alone on the home
			// origin, and the whole result returned on the list origin.
			if(getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_HOME.name())){
				Intent intent=new Intent(context,QFNewhouseListActivity.class);
				intent.putExtra("keyWord",searchDetail.getKeyword());
				intent.putExtra("temp_data_source", searchDetail.getCity());
				startActivity(intent);
			}else if (getFromWhere().equals(SearchFromWhereEnum.NEW_HOUSE_LIST.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				intent.putExtra("temp_data_source", searchDetail.getCity());
				setResult(RESULT_OK,intent);
				finish();
			}
		}


	}
	@Override
	public String getFromWhere() {
		return searchFrom;
	}
	@Override
	public String getHotSearchUrl() {
		return IUrlRes.getHotKeywordUrl();
	}
	@Override
	public String getHotSearchType() {
		return SearchHotBizTypeEnum.NEWHOUSE.name();
	}
	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.NEWHOUSE.name();
	}
	@Override
	public String getSearchHint() {
		return "输入楼盘名或位置搜索";
	}
	@Override
	public boolean canDirectSearch() {
		return true;
	}

}
