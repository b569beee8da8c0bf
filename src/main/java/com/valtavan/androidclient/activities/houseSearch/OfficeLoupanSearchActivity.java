/*
 * Keyword search for office-building listings. The origin, set from the "searchFrom" extra before
 * setup, decides most outcomes. From the office home origin, a pick opens the office listing list;
 * from the office listing origin, the SearchDetail is returned under "qf_search" with RESULT_OK.
 * Listing and school results open their detail pages whatever the origin. No nearby URL is given,
 * and both hot search and keyword search use the office category.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanListActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 写字楼楼盘搜索
 * 
 */
public class OfficeLoupanSearchActivity extends SearchActivity {
	/**
	 * Replaced by the "searchFrom" extra before setup when present; otherwise this default
	 * is kept.
	 */
	private String searchFrom=SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name();;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only a non-null extra replaces the default, which keeps getFromWhere non-null for the
		// equals checks below.
		if(getIntent().getStringExtra("searchFrom")!=null) searchFrom=getIntent().getStringExtra("searchFrom");
		super.onCreate(savedInstanceState);

	}

	@Override
	public String getNearbyUrl() {
		return null;
	}

	@Override
	public String getSearchUrl() {
		return IUrlRes.getKeywordSearchUrl();
	}

	@Override
	protected void onDetailSelected(SearchDetail searchDetail) {
		String type=searchDetail.getType();
		if(SearchTypeEnum.GARDEN.name().equals(type)){//小区
			// Listing results open the garden detail screen with the id, "isOffice" set to "1" and
			// referer "garden_list".
			Intent intent=new Intent(context,QFGardenDetailActivity.class);
			intent.putExtra("loupanId",searchDetail.getId());
			intent.putExtra("isOffice", "1");
			intent.putExtra("referer", "garden_list");
			startActivity(intent);
		}else if(SearchTypeEnum.HOT_SEARCH.name().equals(type)){//热门搜索
			// With any origin other than these two office values, no branch runs, and the screen
			// stays open without a result; this applies to every origin check below.
			if(getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())){
				Intent intent=new Intent(context,OfficeLoupanListActivity.class);
				intent.putExtra("keyWord",searchDetail.getKeyword());
				startActivity(intent);

			}else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name())){
				// Unlike the new-house search, these intents carry no city extra.
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				setResult(RESULT_OK,intent);
				finish();
			}

		}else if(SearchTypeEnum.AREA.name().equalsIgnoreCase(type)||SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(searchDetail.getType())||SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType())){//区域，商圈，小区名
			if(getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())){
				Intent intent=new Intent(context,OfficeLoupanListActivity.class);
				// Community results pass only the keyword. Area and business results also pass
				// their full pinyin as "region".
				if(!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(searchDetail.getType()))
					intent.putExtra("region", searchDetail.getFullPinyin());
				intent.putExtra("keyWord",searchDetail.getKeyword());
				startActivity(intent);
			}else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				setResult(RESULT_OK,intent);
				finish();
			}
		}else if(SearchTypeEnum.ELEMENTARY.name().equals(type) ||SearchTypeEnum.JUNIOR.name().equals(searchDetail.getType())){//小学或初中
			// School results also pass their id under the "loupanId" key.
			Intent intent=new Intent(context,QFSchoolDetailActivity.class);
			intent.putExtra("loupanId",searchDetail.getId());
			startActivity(intent);
		}else if(SearchTypeEnum.ENTER_SEARCH.name().equals(type)){//输入关键词搜索
			if(getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())){
				Intent intent=new Intent(context,OfficeLoupanListActivity.class);
				intent.putExtra("keyWord",searchDetail.getKeyword());
				startActivity(intent);

			}else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
				setResult(RESULT_OK,intent);
				finish();
			}
		}else{
			// Unmatched or null types are handled like a typed keyword: the keyword alone from the
			// home origin, and the whole result returned from the listing origin.
			if(getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_HOME.name())){
				Intent intent=new Intent(context,OfficeLoupanListActivity.class);
				intent.putExtra("keyWord",searchDetail.getKeyword());
				startActivity(intent);
			}else if (getFromWhere().equals(SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name())){
				Intent intent = new Intent();
				intent.putExtra("qf_search", searchDetail);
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
		return SearchHotBizTypeEnum.OFFICE.name();
	}
	@Override
	public String getSearchType() {
		return SearchByKeywordEnum.OFFICE.name();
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
