/*
 * A rent search screen that fills every shared search hook with empty values: no Enter-key search,
 * a null URL and hint, and an empty source string.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.SearchActivity;

/**
 * 租房搜索页面
 *
 */
public class RentHouseSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 是否可按回车搜索
     *
     * @return
     */
    @Override
    public boolean ifCanSearchByEnter() {
        return false;
    }

    /**
     * 获取搜索Url
     *
     * @return
     */
    @Override
    public String getSearchUrl() {
        // Null is returned as the search URL, so this screen defines nowhere for a query to be
        // sent.
        return null;
    }

    /**
     * 获取搜索提示
     *
     * @return
     */
    @Override
    public String getSearchHintText() {
        return null;
    }

    /**
     * 页面来源
     *
     * @return
     */
    @Override
    public String fromWhere() {
        return "";
    }
}
