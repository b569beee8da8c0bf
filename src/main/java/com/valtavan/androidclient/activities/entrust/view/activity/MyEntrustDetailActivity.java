package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtavan.androidclient.activities.base.IndependentBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.fragment.MyEntrustDetailFragment;
import com.valtavan.androidclient.pojo.city.QFCityListResult;

public class MyEntrustDetailActivity extends IndependentBaseActivity {
    /**
     * Static, so the fragment reads these without arguments; a second detail screen overwrites the
     * values of the first.
     */
    public static String entrustId;
    public static QFCityListResult.QFCity qfCity;

    @Override
    public void btnBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read on every create, so a fragment restored in a new process finds
        // them too; only a fresh start adds the fragment.
        Intent intent = getIntent();
        entrustId = intent.getStringExtra("entrustId");
        qfCity = (QFCityListResult.QFCity) intent.getSerializableExtra("qfCity");
        setTitleViewVisibility(View.GONE);
        if (savedInstanceState == null) {
            replaceFragment(MyEntrustDetailFragment.class.getName());
        }
    }

    @Override
    protected String getScreenName() {
        return "我的委托详情界面";
    }
}
