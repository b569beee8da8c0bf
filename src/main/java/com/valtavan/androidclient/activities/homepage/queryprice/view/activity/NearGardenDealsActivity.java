/*
 * Hosts NearGardenDealsFragment under a fixed title, adding the fragment only when there is no
 * saved state, so a restored fragment is reused.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.NearGardenDealsFragment;

public class NearGardenDealsActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("周边小区成交价");
        if (savedInstanceState == null) {
            replaceFragment(NearGardenDealsFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "周边小区成交价";
    }
}
