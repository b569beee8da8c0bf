/*
 * Search for the sale-deal history screen: it labels the request with the HISTORY_HOUSE_DEAL
 * source, the SALE type and the TRANSACTION property type, queries the keyword search URL and
 * offers no hot-search URL. Whatever item the user picks, including an Enter-key search, goes back
 * to the caller under "qf_search" with RESULT_OK, and the screen closes.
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
 * 二手房历史成交界面的搜索
 */
@Route(path = "/search/dealSale")
public class QFDealHistorySearchActivity extends SearchActivity {
    @Override
    public String getSearchFromWhere() {
        return SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name();
    }


    @Override
    public String getSearchType() {
        return SearchHotBizTypeEnum.SALE.name();
    }

    /**
     * The property type is what separates this screen from the rent-deal search, which sends
     * TRANSACTIONRENT with the same source.
     */
    @Override
    public String getPropertyType() {
        return SearchByKeywordEnum.TRANSACTION.name();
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
        // There is no branching on the item's type: the caller receives the SearchDetail as it is
        // and decides what to show.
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
