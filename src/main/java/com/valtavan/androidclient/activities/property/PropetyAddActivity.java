/*
 * Screen for adding a property asset: it inflates activity_property_add and supplies its fixed
 * page title through the getPageTitle override from MyBaseActivity.
 */
package com.valtavan.androidclient.activities.property;

import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;

public class PropetyAddActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_add);
    }

    @Override
    protected String getPageTitle() {
        return "添加房屋资产";
    }
}
