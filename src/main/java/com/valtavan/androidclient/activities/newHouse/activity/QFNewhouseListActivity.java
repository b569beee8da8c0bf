/*
 * Shows the new-house list fragment in the activity_qf_newhouse_list container; the screen itself
 * reads none of its extras.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.combine.fagment.NewHouseListFragment;

/**
 * 新房列表：the new-house list fragment on a screen of its own. The fragment reads the extras of
 * this screen ("keyWord", "region", "bizType", "house_list_order_value", "temp_data_source", ...).
 */
@Route(path = "/newhouse_module/list")
public class QFNewhouseListActivity extends MyBaseActivity {

    @Override
    protected String getPageName() {
        return "新房列表";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qf_newhouse_list);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_newhouse_list_container, NewHouseListFragment.newInstance(0))
                    .commit();
        }
    }
}
