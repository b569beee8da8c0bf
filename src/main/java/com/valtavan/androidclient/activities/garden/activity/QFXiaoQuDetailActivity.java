/*
 * Hosts the garden (小区) detail view in a QFXiaoQuDetailFragment. The activity creates the fragment
 * itself, registers it as the provider of the "detailFragment" node, and calls the fragment's
 * lifecycle methods by hand from its own. The fragment exists from onCreate until onDestroy.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.os.Bundle;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.fragment.QFXiaoQuDetailFragment;

public class QFXiaoQuDetailActivity extends MyBaseActivity {
    private QFXiaoQuDetailFragment qfDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qfDetailFragment = new QFXiaoQuDetailFragment();
        // The fragment is wired as the node's provider before its onCreate is called, so that node
        // resolves to this instance.
        n().child("detailFragment").setProvider(qfDetailFragment);
        qfDetailFragment.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        qfDetailFragment.onResume();
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return "小区详情";
    }

    @Override
    protected void onPause() {
        qfDetailFragment.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        qfDetailFragment.onDestroy();
        // The reference is dropped after destroy, so any lifecycle call forwarded after onDestroy
        // would hit a null.
        qfDetailFragment = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        qfDetailFragment.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        qfDetailFragment.onSaveInstanceState(savedInstanceState);
    }
}
