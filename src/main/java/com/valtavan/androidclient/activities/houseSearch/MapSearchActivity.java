/*
 * Map-page keyword search that hands the chosen result back to its caller instead of opening a
 * page. The caller's extras, read in onSetup, set the origin, the hot-search category and the
 * business type. The category then picks the hint text and the keyword search type, and the
 * business type only splits office searches into sale or rent. No hot-search URL is given, and
 * both direct search and the voice button are off.
 */
package com.valtavan.androidclient.activities.houseSearch;

import android.content.Intent;
import android.os.Bundle;

import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 地图找房Page子页面搜索
 *
 */
public class MapSearchActivity extends SearchActivity {
    private String searchFrom = SearchFromWhereEnum.MAP_SECOND_HOUSE.name();
    ;
    private String hotBizType = SearchHotBizTypeEnum.SALE.name();
    ;
    private String bizType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getKeywordSearchUrl();
    }

    @Override
    public void onSetup() {
        super.onSetup();
        Intent intent = getIntent();
        // The extras are read only when "search_from" is present, and then all three values are
        // overwritten. If "hot_search_type" is absent, the category becomes null, which gives the
        // last hint and the NEWHOUSE search type.
        if (intent != null && intent.hasExtra("search_from")) {
            searchFrom = getIntent().getStringExtra("search_from");
            hotBizType = getIntent().getStringExtra("hot_search_type");
            bizType = getIntent().getStringExtra("bizType");
        }

    }

    @Override
    protected void onDetailSelected(SearchDetail searchDetail) {
        Intent intent = new Intent();
        intent.putExtra("qf_search", searchDetail);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public String getSearchHint() {
        if (SearchHotBizTypeEnum.SALE.name().equals(hotBizType)) {
            return "输入小区名或位置搜索";
        } else if (SearchHotBizTypeEnum.RENT.name().equals(hotBizType)) {
            return "输入小区名或位置搜索";
        } else if (SearchHotBizTypeEnum.OFFICE.name().equals(hotBizType)) {
            return "输入楼盘名或位置搜索";
        } else {
            return "输入楼盘名或位置搜索";
        }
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
        return hotBizType;
    }

    @Override
    public String getSearchType() {
        if (SearchHotBizTypeEnum.SALE.name().equals(hotBizType)) {//二手房小区
            return SearchByKeywordEnum.SALE.name();
        } else if (SearchHotBizTypeEnum.RENT.name().equals(hotBizType)) {//租房小区
            return SearchByKeywordEnum.RENT.name();
        } else if (SearchHotBizTypeEnum.OFFICE.name().equals(hotBizType)) {//写字楼
            // Example: category OFFICE with bizType "SALE" yields OFFICESALE; any other bizType,
            // including null, yields OFFICERENT.
            if ("SALE".equals(bizType)) {
                return SearchByKeywordEnum.OFFICESALE.name();
            } else {
                return SearchByKeywordEnum.OFFICERENT.name();
            }
        } else {//新房楼盘
            return SearchByKeywordEnum.NEWHOUSE.name();
        }
    }

    @Override
    public boolean showVoiceButton() {
        return false;
    }

}
