/*
 * Hosts OfficeHomeFragment in frame_container of a single-frame layout and reports a fixed screen
 * name to the base activity.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.view.homepagefrgment.OfficeHomeFragment;

public class OfficeHomeActivity extends MyBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier one, and replacing it here would discard its restored state.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(mContext, OfficeHomeFragment.class.getName(), null);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment)
                    .commit();
        }
    }

    @Override
    protected String getScreenName() {
        return "写字楼首页";
    }
}
