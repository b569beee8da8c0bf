/*
 * Configures the shared search screen for price lookup: searching by the Enter key is turned off,
 * keyword queries go to the garden-or-price search URL, and the result source is reported as the
 * GARDEN name.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.SearchActivity;
import com.valtavan.baselibrary.utils.base.IUrlRes;

public class QueryPriceSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean ifCanSearchByEnter() {
        return false;
    }

    @Override
    public String getSearchUrl() {
        return IUrlRes.searchGardenOrPriceByKeyWord();
    }

    @Override
    public String getSearchHintText() {
        // The hint tells the user that district, business area and estate names can be searched.
        return "输入区域、商圈、小区名称搜索";
    }

    @Override
    public String fromWhere() {
        return SearchFromWhereEnum.GARDEN.name();
    }
}
