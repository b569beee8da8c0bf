/*
 * Hosts the entrust editing screen: it hides its own toolbar (8 is View.GONE) and adds
 * EditEntrustFragment only on a fresh start, since after recreation the restored fragment is
 * reused; leaving the page finishes the activity.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;

/**
 * 编辑委托信息 房间面积 房型
 */
public class EditEntrustActivity extends IndependentBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(8);
        if (savedInstanceState == null) {
            addFragment(EditEntrustFragment.class.getName());
        }
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    protected String getPageName() {
        return "编辑委托页面";
    }
}
