/*
 * Search screen for the combined list, which adjusts the inherited search behaviour by answering
 * the base class's hook methods. The answers come from two values taken from the launching Intent:
 * the combine type and the search origin. The origin is read before the base onCreate runs and the
 * type after it. While the type is still unset, every type-dependent hook returns null, and the
 * hint method returns its second text.
 */
package com.valtavan.androidclient.activities.combine;

import android.os.Bundle;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.search.SearchActivity;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

class CombineListSearchActivity extends SearchActivity {


    /**
     * Stays null until onCreate reads the "framgent_name" extra; a null or unmatched value makes
     * the type-based hooks fall through to null.
     */
    private CombineTitleBeanEnum combineType;
    /**
     * Default origin only; onCreate overwrites it with the "search_from" extra, which gives null
     * when that extra is absent.
     */
    private String searchFrom = SearchFromWhereEnum.SECOND_HOUSE_LIST.name();

    @Override
    public String getSearchFromWhere() {
        return searchFrom;
    }

    @Override
    public String getSearchType() {

        // DEALHISTORY shares the SALE hot business type, so a deal-history screen asks for SALE;
        // GARDEN and any other type give null.
        if (CombineTitleBeanEnum.NEWHOUSE == combineType) {
            Logger.d("getHotBiztype:   " + SearchHotBizTypeEnum.NEWHOUSE.name());
            return SearchHotBizTypeEnum.NEWHOUSE.name();
        } else if (CombineTitleBeanEnum.SALE == combineType) {
            Logger.d("getHotBiztype:   " + SearchHotBizTypeEnum.SALE.name());
            return SearchHotBizTypeEnum.SALE.name();

        } else if (CombineTitleBeanEnum.DEALHISTORY == combineType) {
            Logger.d("getHotBiztype:   DEALHISTORY " + SearchHotBizTypeEnum.SALE.name());

            return SearchHotBizTypeEnum.SALE.name();

        }

        return null;
    }

    @Override
    public String getHotSearchUrl() {
        // Only the NEWHOUSE and SALE types get a hot-search URL; every other type, including a
        // null one, gets null.
        if (CombineTitleBeanEnum.NEWHOUSE == combineType || CombineTitleBeanEnum.SALE == combineType) {

            return IUrlRes.getHotSpotUrl();
        }
        return null;
    }

    @Override
    public String getPropertyType() {
        // Unlike getSearchType, this maps all four types, sending DEALHISTORY as TRANSACTION and
        // GARDEN as GARDEN.
        if (CombineTitleBeanEnum.NEWHOUSE == combineType) {
            Logger.d("getSearchByKeywordType:   " + SearchByKeywordEnum.NEWHOUSE.name());

            return SearchByKeywordEnum.NEWHOUSE.name();
        } else if (CombineTitleBeanEnum.SALE == combineType) {
            Logger.d("getSearchByKeywordType:   " + SearchByKeywordEnum.SALE.name());

            return SearchByKeywordEnum.SALE.name();
        } else if (CombineTitleBeanEnum.DEALHISTORY == combineType) {
            Logger.d("getSearchByKeywordType:    " + SearchByKeywordEnum.TRANSACTION.name());

            return SearchByKeywordEnum.TRANSACTION.name();
        } else if (CombineTitleBeanEnum.GARDEN == combineType) {
            Logger.d("getSearchByKeywordType:    " + SearchByKeywordEnum.TRANSACTION.name());

            return SearchByKeywordEnum.GARDEN.name();
        } else {
            Logger.d("getSearchByKeywordType:   空......");
        }
        return null;
    }

    @Override
    protected void onSearchItemSelected(SearchDetail searchDetail) {
        Logger.d("searchJump:   searchDetail = [" + searchDetail + "]");
    }

    @Override
    public String getHintText() {
        // Only NEWHOUSE uses the first hint; every other type, and a still-null type, gets the
        // second.
        return CombineTitleBeanEnum.NEWHOUSE == combineType ? "输入楼盘名或位置搜索" : "输入小区名或位置搜索";

    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSearchKeywordUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place if the base class reads
        // getSearchFromWhere while it is being created.
        searchFrom = getIntent().getStringExtra("search_from");
        super.onCreate(savedInstanceState);

        // Read after super.onCreate, so any hook the base class calls during its own creation sees
        // combineType as null.
        combineType = (CombineTitleBeanEnum) getIntent().getSerializableExtra("framgent_name");

    }

    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }
}
