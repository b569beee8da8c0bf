/*
 * Configures a search screen that hands the chosen result back to its caller: every selected item
 * is put in the "qf_search" extra, the activity returns RESULT_OK and finishes. The source label
 * and whether the search URL asks for the entrust type both come from the launching intent, and
 * onCreate reads them before super.onCreate runs.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 这个Activity只能搜索小区，其他的不能搜索
 */
public class OnlySearchGardenActivity extends SearchActivity {

    /**
     * Default source only until onCreate, which overwrites it unconditionally, so it becomes null
     * when the "search_from" extra is missing.
     */
    private String searchFrom = SearchFromWhereEnum.EVALUATE_HOUSE_PRICE.name();
    private static final String ENTRUST_TYPE = "ENTRUST";
    private boolean entrustFlag = false;

    @Override
    public String getSearchFromWhere() {
        return searchFrom;
    }

    @Override
    public String getSearchType() {
        return null;
    }

    @Override
    public String getHotSearchUrl() {
        return IUrlRes.getGardenOnlySearchUrl(null);
    }

    @Override
    public String getHintText() {
        return "输入小区名或位置搜索";
    }

    @Override
    public boolean isEnterSearchEnabled() {
        return false;
    }

    @Override
    protected String getDefaultKeyword() {
        return IUrlRes.getGardenOnlySearchUrl(null);
    }

    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        Intent intent = new Intent();
        intent.putExtra("qf_search", search);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean hasVoiceSearch() {
        return false;
    }

    @Override
    public String getSearchUrl() {
        // With entrustFlag true the type argument is "ENTRUST", otherwise it is an empty string.
        return IUrlRes.getEntrustGardenUrl(null, entrustFlag ? ENTRUST_TYPE : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate so any hook called during the base setup
        // already sees them; a missing "isEntrustType" leaves entrustFlag false.
        searchFrom = getIntent().getStringExtra("search_from");
        entrustFlag = getIntent().getBooleanExtra("isEntrustType", false);
        super.onCreate(savedInstanceState);
    }
}
