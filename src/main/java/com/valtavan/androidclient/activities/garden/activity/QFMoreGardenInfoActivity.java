/*
 * Shows the static extra-garden-info layout with the shared status bar style, and reports a fixed
 * page name to statistics.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.StatusBarUtil;

public class QFMoreGardenInfoActivity extends MyBaseActivity {

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qfmore_garden_info);
    }

    @Override
    protected String getStatisticsName() {
        return "更多小区信息页面";
    }
}
