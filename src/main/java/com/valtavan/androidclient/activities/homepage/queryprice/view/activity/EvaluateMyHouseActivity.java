/*
 * Hosts the house-evaluation form as a fragment in a screen titled "评估", with a back action that
 * finishes the activity.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.EvaluateMyHouseFragment;

/**
 * 评估我的房子
 */
public class EvaluateMyHouseActivity extends IndependentBaseActivity {

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after recreation the saved state restores
        // it, so it is not added twice.
        if (savedInstanceState == null) {
            replaceFragment(EvaluateMyHouseFragment.class.getName());
        }
        setTitle("评估");
        // The right-hand text "清空" (clear); the fragment clears its form on a tap on it.
        setRightText("清空");

    }

    @Override
    protected String getScreenName() {
        return "房源评估";
    }
}
