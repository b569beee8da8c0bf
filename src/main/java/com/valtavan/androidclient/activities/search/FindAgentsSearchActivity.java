/*
 * Agent-lookup variant of the shared search screen: choosing a result opens no other page but
 * hands the chosen SearchDetail back to the caller under the extra "qf_search" with RESULT_OK,
 * then closes, and the enter key may start a search.
 */
package com.valtavan.androidclient.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.model.search.SearchDetail;

/**
 * 找经纪人专用的搜索页面，点击搜索item时直接返回选中item
 */
@Route(path = "/search/broker1")
public class FindAgentsSearchActivity extends SearchActivity {


    @Override
    protected void onSearchItemSelected(SearchDetail detail) {
        Intent intent = new Intent();
        intent.putExtra("qf_search", detail);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @return 输入经纪人姓名、电话号码或区域
     */
    @Override
    public String getHintText() {
        return "输入经纪人姓名、电话号码或区域";
    }

    @Override
    public boolean isEnterSearchEnabled() {
        return true;
    }
}
