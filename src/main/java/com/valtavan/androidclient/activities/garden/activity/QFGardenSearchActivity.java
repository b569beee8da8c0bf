/*
 * Search screen for gardens: it plugs into the shared SearchActivity flow by allowing search on
 * the enter key, sending queries to the garden-or-price keyword URL and tagging the search with
 * the GARDEN source.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.SearchActivity;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QFGardenSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean ifCanSearchByEnter() {
        return true;
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.searchGardenOrPriceByKeyWord();
    }

    @Override
    public String getSearchHintText() {
        return "输入区域、商圈、小区名称搜索";
    }

    @Override
    public String fromWhere() {
        return SearchFromWhereEnum.GARDEN.name();
    }
}
