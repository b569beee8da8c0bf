/*
 * Adapts the shared search screen to second-hand sale listings, supplying its endpoints, type
 * names, hint text and enabled features through overrides. onCreate reads the origin from the
 * launching intent, and that origin decides what a chosen suggestion does. When search started
 * from the home screen, a pick opens the listing list with its filters as extras. When it started
 * from the list, the chosen item is returned as the result and the page closes. School suggestions
 * instead open a school detail route, whatever the origin.
 */
package com.valtavan.androidclient.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchByKeywordEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.qenums.SearchHotBizTypeEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;

/**
 * 二手房搜索页
 * 从二手房首页发起时跳转到列表页，从列表页发起时把选中项带回列表页。
 */
@Route(path = "/search/secondHandHouse")
public class SecondHandHouseSearchActivity extends SearchActivity {
    /**
     * 该页面从哪个页面发起，
     * SECOND_HOUSE_HOME,二手房首页，
     * SECOND_HOUSE_LIST，二手房列表页
     */
    private String searchFrom = SearchFromWhereEnum.SECOND_HOUSE_LIST.name();

    @Override
    public String getSearchFromWhere() {
        return searchFrom;
    }

    @Override
    public String getSearchType() {
        return SearchHotBizTypeEnum.SALE.name();
    }

    @Override
    public String getHotSearchUrl() {
        return IUrlRes.getHotSpotUrl();
    }

    @Override
    public String getPropertyType() {
        return SearchByKeywordEnum.SALE.name();
    }

    @Override
    protected void onSearchItemSelected(SearchDetail item) {
        // Each branch compares type with a name from SearchTypeEnum; when the origin is neither
        // home nor list, nothing happens and the page stays open.
        String type=item.getType();
        // GARDEN and HOT_SEARCH picks open the list with isSearchGardenType true, and pass the
        // item's full pinyin as region along with its keyword.
        if (SearchTypeEnum.GARDEN.name().equals(type)){
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())){
                Intent intent=new Intent(activity,QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType","SALE");
                intent.putExtra("isSearchGardenType",true);
                intent.putExtra("region", item.getFullPinyin());
                intent.putExtra("keyWord",item.getKeyword());
                startActivity(intent);
            }else if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())){
                Intent data = new Intent();
                // Returned under qf_search, so the launching screen gets the whole SearchDetail
                // back as the result; putExtra here requires SearchDetail to be Parcelable or
                // Serializable.
                data.putExtra("qf_search", item);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

        }else if (SearchTypeEnum.HOT_SEARCH.name().equals(type)){
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())){
                Intent intent=new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType","SALE");
                intent.putExtra("isSearchGardenType",true);
                intent.putExtra("region", item.getFullPinyin());
                intent.putExtra("keyWord",item.getKeyword());
                startActivity(intent);
            }else if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())){
                Intent data = new Intent();
                data.putExtra("qf_search", item);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }else if (SearchTypeEnum.AREA.name().equalsIgnoreCase(type)
                ||SearchTypeEnum.BUSINESS.name().equalsIgnoreCase(item.getType())
                || SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(item.getType())
                ){
            // AREA, BUSINESS and COMMUNITY are matched ignoring case, and they set
            // isSearchGardenType to false.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())){
                Intent intent=new Intent(activity,QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType","SALE");
                intent.putExtra("isSearchGardenType",false);
                // The empty statement makes COMMUNITY skip region, so only AREA and BUSINESS pass
                // one; for example, a BUSINESS pick sends region and keyWord, while a COMMUNITY
                // pick sends keyWord alone.
                if (SearchTypeEnum.COMMUNITY.name().equalsIgnoreCase(item.getType()))//社区 不传 region
                    ;
                else
                    intent.putExtra("region", item.getFullPinyin());
                intent.putExtra("keyWord",item.getKeyword());
                startActivity(intent);
            }else if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())){
                Intent data = new Intent();
                data.putExtra("qf_search", item);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }else if (SearchTypeEnum.ELEMENTARY.name().equals(type)||SearchTypeEnum.JUNIOR.name().equals(item.getType())){
            // School picks open the detail route with the item id as loupanId and leave this page
            // open, from either origin.
            ARouter.getInstance().build("/school/detail")
                    .withString("loupanId", item.getId())
                    .navigation();
        }else if (SearchTypeEnum.ENTER_SEARCH.name().equals(type)){ //按enter搜索
            // Enter-key searches carry only the typed keyword, with no region.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("isSearchGardenType", false);
                intent.putExtra("keyWord", item.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent data = new Intent();
                data.putExtra("qf_search", item);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }else {
            // Any other type opens the list with bizType and keyWord but no isSearchGardenType
            // extra.
            if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_HOME.name())) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("keyWord", item.getKeyword());
                startActivity(intent);
            } else if (getSearchFromWhere().equals(SearchFromWhereEnum.SECOND_HOUSE_LIST.name())) {
                Intent data = new Intent();
                data.putExtra("qf_search", item);
                setResult(Activity.RESULT_OK, data);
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
        // Read before super.onCreate, so getSearchFromWhere already returns the intent's value
        // during the base class's creation; without the extra, the list origin remains.
        String from = getIntent().getStringExtra("search_from");
        if (from != null) {
            searchFrom = from;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getHintText() {
        return "输入小区名或位置搜索";
    }

    /**
     * These flags turn on the base screen's enter-key search, its similar-keyword list and its
     * voice input.
     */
    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }

    @Override
    public boolean hasSimilarKeywords() {
        return true;
    }

    @Override
    public boolean hasVoiceSearch() {
        return true;
    }


}
