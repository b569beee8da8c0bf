package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.QueryCityPriceFragment;

/**
 * 查房价：the current city's average price, its trend, the latest deals and each area's prices.
 */
public class QueryCityPriceActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("查房价");
        if (savedInstanceState == null) {
            replaceFragment(QueryCityPriceFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "查房价";
    }
}
