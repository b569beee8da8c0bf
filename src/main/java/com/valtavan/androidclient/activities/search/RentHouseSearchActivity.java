/*
 * Rental-listing search whose handling of a pick depends on two things: the item's type and the
 * source held in searchFrom. From RENT_HOUSE_HOME, most picks open QFHouseListActivity with
 * bizType "RENT" and the keyword, and this screen stays on the back stack. From RENT_HOUSE_LIST,
 * they are returned to the caller under "qf_search" and the screen finishes. School items always
 * open the school detail route, and for any other source non-school picks do nothing. Hot searches
 * come from the rent hot-search URL and results from the keyword search URL.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 出租房搜索界面
 */
@Route(path = "/search/rentHouse")
public class RentHouseSearchActivity extends SearchActivity {

    /**
     * Default used when the screen is opened without a "search_from" extra; onCreate replaces
     * it only when the extra is present.
     */
    private String searchFrom = SearchFromWhereEnum.RENT_HOUSE_LIST.name();

    @Override
    public String getSearchFromWhere() {
        return searchFrom;
    }

    @Override
    public String getSearchType() {
        return SearchHotBizTypeEnum.RENT.name();
    }

    @Override
    public String getHotSearchUrl() {
        return IUrlRes.getRentHotSearchUrl();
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
    public boolean hasVoiceSearch() {
        return true;
    }

    @Override
    public String getPropertyType() {
        return SearchByKeywordEnum.RENT.name();
    }


    /**
     * 点击后跳转
     */
    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        // searchFrom is never null after onCreate, so calling equals on getSearchFromWhere()
        // cannot fail; GARDEN and HOT_SEARCH are compared case-sensitively, so a null or
        // differently cased type falls through to the later checks.
        String searchType  = search.getType();
        if (SearchTypeEnum.GARDEN.name().equals(searchType)){
            if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {// 首页出租跳转
                // A garden pick from the home entry opens the list in garden mode, passing the
                // item's full pinyin as "region" along with its keyword.
                Intent intent = new Intent(activity, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType",true);
                intent.putExtra("region", search.getFullPinyin());
                intent.putExtra("keyWord",search.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())) { // 出租列表带入搜索信息
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        }else if (SearchTypeEnum.HOT_SEARCH.name().equals(searchType)){
            // Hot searches are handled exactly like garden picks, including isSearchGardenType
            // true.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {// 首页出租跳转
                Intent intent = new Intent(activity, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType",true);
                intent.putExtra("region", search.getFullPinyin());
                intent.putExtra("keyWord",search.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())) { // 出租列表带入搜索信息
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        }else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(searchType)||
                SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(search.getType())||
                SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(search.getType())){
            // Area-like picks open the list with isSearchGardenType false.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {// 首页出租跳转
                Intent intent = new Intent(activity, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType", false);
                // Example: source RENT_HOUSE_HOME with type "community" misses the GARDEN and
                // HOT_SEARCH checks and matches COMMUNITY ignoring case. It starts the list with
                // isSearchGardenType false and the keyword but no region extra.
                if(!SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(search.getType())){
                    intent.putExtra("region",  search.getFullPinyin());
                }
                intent.putExtra("keyWord",search.getKeyword());

                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())) { // 出租列表带入搜索信息
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }

        }else if (SearchTypeEnum.ELEMENTARY.name().equals(searchType)||
                SearchTypeEnum.JUNIOR.name().equals(search.getType())){
            // School items skip the source check and open the school detail route with the id as
            // "loupanId".
            ARouter.getInstance()
                   .build("/school/detail")
                   .withString("loupanId", search.getId())
                   .navigation();
        }else if (SearchTypeEnum.ENTER_SEARCH.name().equals(searchType)){
            if (SearchFromWhereEnum.RENT_HOUSE_HOME.name().equals(getSearchFromWhere())){
                //入口的搜索,跳转到出租列表页面
                Intent intent = new Intent(activity, QFHouseListActivity.class);
                // An Enter-key search from home sends only the typed keyword, with no region.
                intent.putExtra("bizType", "RENT");
                intent.putExtra("isSearchGardenType",false);
                intent.putExtra("keyWord",search.getKeyword());
                startActivity(intent);
            }else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())){
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }


        }else{
            if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_HOME.name())) {// 首页出租跳转
                // Unmatched types from home send only bizType and keyword, without
                // isSearchGardenType or region.
                Intent intent = new Intent(activity, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("keyWord",search.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.RENT_HOUSE_LIST.name())) { // 出租列表带入搜索信息
                Intent intent = new Intent();
                intent.putExtra("qf_search", search);
                setResult(RESULT_OK, intent);
                finish();
            }
        }


    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getSearchKeywordUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so anything the base setup reads through getSearchFromWhere
        // already sees the launching screen's source.
        String from = getIntent().getStringExtra("search_from");
        if (from != null) {
            searchFrom = from;
        }
        super.onCreate(savedInstanceState);
    }
}
