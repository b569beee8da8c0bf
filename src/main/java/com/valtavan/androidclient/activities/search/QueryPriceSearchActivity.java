/*
 * Price-lookup search over areas, business districts and gardens, fed by the query-price search
 * URL, with hot search, Enter search and voice search switched off. A garden pick opens
 * QFGardenDetailActivity through an explicit intent, and a school pick uses the "/school/detail"
 * route; both pass the item id as "loupanId" and leave this screen open. All other item types,
 * null included, are returned under "qf_search" with RESULT_OK and the activity finishes.
 */
package com.valtavan.androidclient.activities.search;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

public class QueryPriceSearchActivity extends SearchActivity {

    @Override
    public String getSearchFromWhere() {
        return SearchFromWhereEnum.QUERY_PRICE_SEARCH.name();
    }

    @Override
    public String getSearchType() {
        return null;
    }

    @Override
    public String getHotSearchUrl() {
        return null;
    }

    @Override
    public String getHintText() {
        return "输入区域、商圈、小区名称搜索";
    }


    @Override
    public boolean isEnterSearchEnabled() {
        return false;
    }

    @Override
    protected void onSearchItemSelected(SearchDetail search) {
        String searchType  = search.getType();
       if (SearchTypeEnum.GARDEN.name().equals(searchType)){

           // The garden case uses an explicit Intent built on the inherited activity context,
           // unlike QFGardenSearchActivity, which goes through the "/garden/detail" route.
           Intent intent = new Intent(activity, QFGardenDetailActivity.class);

           intent.putExtra("loupanId", search.getId());

           startActivity(intent);

       }else if (SearchTypeEnum.HOT_SEARCH.name().equals(searchType)){
           // This branch and the remaining ones give the same result; only the type comparisons
           // differ, with AREA, BUSINESS and COMMUNITY matched ignoring case.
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
       }else if (SearchTypeEnum.ELEMENTARY.name().equals(searchType)||
               SearchTypeEnum.JUNIOR.name().equals(search.getType())){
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
    public boolean hasVoiceSearch() {
        return false;
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.getQueryPriceSearchUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
