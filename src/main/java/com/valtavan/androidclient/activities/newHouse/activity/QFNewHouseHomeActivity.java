/*
 * Shows NewHouseHomeFragment in the container of activity_qf_newhouse_list, the same layout the
 * new-house list screen uses.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.NewHouseHomeFragment;

/**
 * 新房首页：the new-house home fragment on a screen of its own.
 */
@Route(path = "/newhouse_module/home")
public class QFNewHouseHomeActivity extends MyBaseActivity {

    @Override
    protected String getPageName() {
        return "新房首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qf_newhouse_list);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_newhouse_list_container, new NewHouseHomeFragment())
                    .commit();
        }
    }
}
