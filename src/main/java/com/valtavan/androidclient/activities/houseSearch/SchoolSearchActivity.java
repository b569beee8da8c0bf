/*
 * Configures the shared search screen for schools, building the search URL from the schoolType
 * extra. The origin is derived from the inherited originalClassName: the school list, the school
 * home, or anything else, which is reported as the estate list. From the school list, selections
 * are returned to the caller. From the school home, they open the school list filtered by the
 * result id and the school type. School results always open the school detail page.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.school.activity.SchoolListActivity;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class SchoolSearchActivity extends SearchActivity {
	/**
	 * This value goes to the search URL and, as gradelevel, to the school list, and onCreate
	 * replaces it with the schoolType extra before super.onCreate runs.
	 */
	private String schoolType = "w1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		schoolType = intent.getStringExtra("schoolType");
		super.onCreate(savedInstanceState);
	}

	@Override
	public String getSearchUrl() {
		return IUrlRes.getSchoolSearchUrl(schoolType);
	}

	@Override
	public boolean showVoiceButton() {
		return false;
	}

	@Override
	public String getFromWhere() {
		// Recomputed on each call rather than cached, so every branch in onDetailSelected compares
		// against the current originalClassName.
		if (SchoolListActivity.class.getName().equals(originalClassName)) {
			return SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name();
		} else if (SchoolHomeActivity.class.getName().equals(originalClassName)) {
			return SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name();
		} else {
			return SearchFromWhereEnum.GARDEN_HOUSE_LIST.name();
		}
	}

	@Override
	protected void onDetailSelected(SearchDetail detail) {
		// All type checks here ignore case, unlike the estate search, and a type that matches none
		// of the branches does nothing.
		if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(detail.getType())) {
			if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
				Intent intent = new Intent(context, SchoolListActivity.class);
				intent.putExtra("gardenId", detail.getId());
				intent.putExtra("gradelevel", schoolType);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		} else if (SearchTypeEnum.HOT_SEARCH.name().equalsIgnoreCase(detail.getType())) {
			if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
				Intent intent = new Intent(context, SchoolListActivity.class);
				intent.putExtra("gardenId", detail.getId());
				// Only the hot-search branch also forwards the keyword to the school list.
				intent.putExtra("keyWord", detail.getKeyword());
				intent.putExtra("gradelevel", schoolType);
				startActivity(intent);
			}
		} else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(detail.getType())
				|| SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(detail.getType())
				|| SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(detail.getType())) {
			if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
				// Area, business and community ids are still sent under the gardenId key.
				Intent intent = new Intent(context, SchoolListActivity.class);
				intent.putExtra("gardenId", detail.getId());
				intent.putExtra("gradelevel", schoolType);
				startActivity(intent);
			}
		} else if (SearchTypeEnum.ELEMENTARY.name().equalsIgnoreCase(detail.getType())
				|| SearchTypeEnum.JUNIOR.name().equalsIgnoreCase(detail.getType())) {
			// ELEMENTARY and JUNIOR results open the detail page whatever the origin, with the id
			// under loupanId.
			Intent intent = new Intent(context, QFSchoolDetailActivity.class);
			intent.putExtra("loupanId", detail.getId());
			startActivity(intent);
		} else if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(detail.getType())) {
			if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_LIST.name())) {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else if (getFromWhere().equals(SearchFromWhereEnum.SCHOOL_HOUSE_HOME.name())) {
				Intent intent = new Intent(context, SchoolListActivity.class);
				intent.putExtra("gardenId", detail.getId());
				intent.putExtra("gradelevel", schoolType);
				startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.putExtra("qf_search", detail);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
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
	public String getSearchHint() {
		return "输入学校或小区名称搜索";
	}

	@Override
	public boolean canDirectSearch() {
		return false;
	}

	@Override
	public int getBizType() {
		return 2;
	}
}
