/*
 * Garden-only search that returns the picked SearchDetail to its caller under "qf_search" and
 * closes. Nearby and keyword lookups use the garden URLs built with a null argument. Hot search,
 * direct search and the voice button are all off, and the origin comes only from the "search_from"
 * extra read before setup.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 选择小区
 *
 */
public class OnlySearchGardenActivity extends SearchActivity {
    private String searchFrom = SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        searchFrom = getIntent().getStringExtra("search_from");
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getNearbyUrl() {
        return IUrlRes.getGardenNearbyUrl(null);
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getGardenSearchUrl(null);
    }

    @Override
    protected void onDetailSelected(SearchDetail searchDetail) {
        // Every selection ends here, so nothing is opened from this screen.
        Intent intent = new Intent();
        intent.putExtra("qf_search", searchDetail);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getSearchHint() {
        return "输入小区名或位置搜索";
    }

    @Override
    public boolean canDirectSearch() {
        return false;
    }

    @Override
    public String getFromWhere() {
        return searchFrom;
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
    public boolean showVoiceButton() {
        return false;
    }

}
