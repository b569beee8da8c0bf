/*
 * Garden search that either opens a detail page itself or returns the picked item to the caller.
 * onSearchItemSelected checks the item's type string. A garden opens the garden detail route, and
 * an elementary or junior school opens the school detail route; both use the item id as "loupanId"
 * and leave this screen open. Every other type, unknown or null types included, is returned under
 * "qf_search" with RESULT_OK and the activity finishes.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 小区搜索
 */
@Route(path = "/search/garden")
public class QFGardenSearchActivity extends SearchActivity {

    /**
     * Overwritten in onCreate by the "search_from" extra, which is null when the extra is absent.
     */
    private String searchFrom = SearchFromWhereEnum.GARDEN_HOUSE_LIST.name();

    @Override
    public String getSearchFromWhere() {
        return searchFrom;
    }

    @Override
    public String getSearchType() {
        return null;
    }

    @Override
    public String getPropertyType() {
        return SearchByKeywordEnum.GARDEN.name();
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
        // GARDEN, HOT_SEARCH, ENTER_SEARCH and the school types are compared case-sensitively,
        // while AREA, BUSINESS and COMMUNITY ignore case; a null type matches none of them and
        // reaches the final else.
        String searchType  = search.getType();
        if (SearchTypeEnum.GARDEN.name().equals(searchType)){
            ARouter.getInstance()
                   .build("/garden/detail")
                   .withString("loupanId", search.getId())
                   .navigation();
        }else if (SearchTypeEnum.HOT_SEARCH.name().equals(searchType)){
            // Hot searches, area-like types, Enter searches and the fallback all return the same
            // result, so only the garden and school branches behave differently.
            Intent intent = new Intent();
            intent.putExtra("qf_search", search);
            setResult(RESULT_OK, intent);
            finish();
        }else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(searchType)||
                SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(search.getType())||
                SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(search.getType())){
            Intent intent = new Intent();
            intent.putExtra("qf_search", search);
            setResult(RESULT_OK, intent);
            finish();
        }else if (SearchTypeEnum.ELEMENTARY.name().equals(searchType) ||
                SearchTypeEnum.JUNIOR.name().equals(search.getType())) {

            ARouter.getInstance()
                    .build("/school/detail")
                    .withString("loupanId", search.getId())
                    .navigation();

        }else if (SearchTypeEnum.ENTER_SEARCH.name().equals(searchType)){
            Intent intent = new Intent();
            intent.putExtra("qf_search", search);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("qf_search", search);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSearchKeywordUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the value is in place for anything the base setup asks of
        // getSearchFromWhere.
        searchFrom = getIntent().getStringExtra("search_from");
        super.onCreate(savedInstanceState);
    }
}
