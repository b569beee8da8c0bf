/*
 * Search for the rent-deal history screen: it shares the HISTORY_HOUSE_DEAL source with the
 * sale-deal search but sends RENT as the type and TRANSACTIONRENT as the property type, queries
 * the keyword search URL and has no hot-search URL. Every picked item, Enter-key searches
 * included, goes back to the caller under "qf_search" with RESULT_OK, and the screen closes.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 租房历史成交界面的搜索
 */
@Route(path = "/search/dealRent")
public class QFRentHistorySearchActivity extends SearchActivity {
    @Override
    public String getSearchFromWhere() {
        return SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name();
    }

    @Override
    public String getSearchType() {
        return SearchHotBizTypeEnum.RENT.name();
    }

    @Override
    public String getPropertyType() {
        return SearchByKeywordEnum.TRANSACTIONRENT.name();
    }

    @Override
    public String getHotSearchUrl() {
        return null;
    }

    @Override
    public String getHintText() {
        return "输入小区名或位置搜索";
    }

    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }

    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        // The caller gets the SearchDetail unchanged and has to interpret its type itself.
        Intent intent = new Intent();
        intent.putExtra("qf_search", search);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSearchKeywordUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
