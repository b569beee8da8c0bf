package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.UnderAreaBusinessPirceFragment;

/**
 * 区域下的商圈成交价：the business circles of the area in the regionId extra, with their prices (the fragment reads the extra from this activity's intent).
 */
public class UnderAreaBusinessPriceActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("该区域下的商圈成交价");
        if (savedInstanceState == null) {
            replaceFragment(UnderAreaBusinessPirceFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "该区域下的商圈成交价";
    }
}
