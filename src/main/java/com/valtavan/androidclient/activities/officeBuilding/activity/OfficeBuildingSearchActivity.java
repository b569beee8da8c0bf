/*
 * Specialises SearchActivity with overrides returning false for ifCanSearchByEnter, null for the
 * search URL and hint, and an empty fromWhere.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.SearchActivity;

public class OfficeBuildingSearchActivity extends SearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
