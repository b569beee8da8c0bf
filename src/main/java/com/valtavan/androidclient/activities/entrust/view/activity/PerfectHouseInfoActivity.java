/*
 * Hosts the house-info completion screen for a residential entrust: on a fresh start it sets the
 * toolbar title and adds PerfectHouseInfoFragment, which is otherwise restored by itself, and it
 * applies the status bar style on every create.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.fragment.PerfectHouseInfoFragment;
import com.valtavan.baselibrary.utils.StatusBarUtil;

public class PerfectHouseInfoActivity extends IndependentBaseActivity {

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    protected String getPageName() {
        return "完善信息(住宅委托)";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == savedInstanceState) {
            setToolbarTitle("完善信息");
            addFragment(PerfectHouseInfoFragment.class.getName());
        }
        StatusBarUtil.setStatusBarStyle(this, true);
    }
}
