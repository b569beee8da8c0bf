/*
 * A second-hand house search screen that sets its own layout after the base setup and otherwise
 * returns empty values for each search hook.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.os.Bundle;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.SearchActivity;

public class SecondHandHouseSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so this layout replaces whatever content view was set
        // before it.
        setContentView(R.layout.activity_second_hand_house_search);
    }

    @Override
    public boolean ifCanSearchByEnter() {
        return false;
    }

    @Override
    public String getSearchUrl() {
        return null;
    }

    @Override
    public String getSearchHintText() {
        return null;
    }

    @Override
    public String fromWhere() {
        return "";
    }

}
