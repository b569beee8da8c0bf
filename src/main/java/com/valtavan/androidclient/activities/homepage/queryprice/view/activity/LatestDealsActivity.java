/*
 * Hosts LatestDealsFragment under a title chosen from the intent's "type" extra. CITY, AREA and
 * BUSINESS each get their own title, and any other value, including a missing extra, falls back to
 * the garden-level title.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.LatestDealsFragment;

public class LatestDealsActivity extends IndependentBaseActivity {

    /**
     * Read once in onCreate and used only to pick the title.
     */
    private String type;

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // The constant-first equals lets a null type reach the final else without throwing.
        if ("CITY".equals(type)) {
            setTitle("示例网最新成交数据");
        } else if ("AREA".equals(type)) {
            setTitle("该区域最新成交数据");
        } else if ("BUSINESS".equals(type)) {
            setTitle("该商圈最新成交数据");
        } else {
            setTitle("该小区最新成交数据");
        }
        // The fragment is added only on the first creation; on recreation the restored one is reused.
        if (savedInstanceState == null) {
            replaceFragment(LatestDealsFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "历史成交";
    }
}
