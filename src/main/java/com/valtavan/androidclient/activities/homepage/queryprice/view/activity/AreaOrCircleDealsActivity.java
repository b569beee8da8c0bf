package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.AreaOrCircleDealsFragment;

/**
 * 商圈下的小区成交价：the estates of the business circle in the regionId extra, with their prices (the fragment reads the extra from this activity's intent).
 */
public class AreaOrCircleDealsActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("该商圈下的小区成交价");
        if (savedInstanceState == null) {
            replaceFragment(AreaOrCircleDealsFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "该商圈下的小区成交价";
    }
}
