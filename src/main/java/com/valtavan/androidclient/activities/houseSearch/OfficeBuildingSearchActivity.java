/*
 * Office-building keyword search that returns the chosen result to its caller for every result
 * type, then closes. One flag, set to rent by default and chosen by the "isOfficeRent" extra
 * before setup, selects both the hot-search category and the keyword search type, so the two
 * always agree on rent versus sale. The origin comes from the "searchFrom" extra.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 写字楼搜索
 *
 */
public class OfficeBuildingSearchActivity extends SearchActivity {
    private String searchFrom = SearchFromWhereEnum.OFFICE_BUILDING_LIST.name();
    //是否是写字楼出租，默认是出租
    private boolean isOfficeRent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        searchFrom = getIntent().getStringExtra("searchFrom");
        // The flag changes only when the extra is present, so callers that omit it get rent
        // searches.
        if (getIntent().hasExtra("isOfficeRent")) {
            isOfficeRent = getIntent().getBooleanExtra("isOfficeRent", true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getKeywordSearchUrl();
    }

    @Override
    protected void onDetailSelected(SearchDetail searchDetail) {
        {
            // No branching on the result type: no detail page is ever opened from this screen.
            Intent intent = new Intent();
            intent.putExtra("qf_search", searchDetail);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public String getSearchHint() {
        return "输入楼盘名或位置搜索";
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
        return IUrlRes.getHotKeywordUrl();
    }

    @Override
    public String getHotSearchType() {
        if (isOfficeRent) {
            return SearchHotBizTypeEnum.OFFICERENT.name();
        } else {
            return SearchHotBizTypeEnum.OFFICESALE.name();
        }
    }

    @Override
    public String getSearchType() {
        if (isOfficeRent) {
            return SearchByKeywordEnum.OFFICERENT.name();
        } else {
            return SearchByKeywordEnum.OFFICESALE.name();
        }
    }

    @Override
    public boolean showVoiceButton() {
        return true;
    }

}
