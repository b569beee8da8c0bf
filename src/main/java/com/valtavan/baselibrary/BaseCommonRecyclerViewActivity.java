/*
 * A list screen built on the base activity. onCreate runs a fixed order: onPreInit, layout, view
 * lookup, title and back button, a retry handler on the frame's error view, then the adapter, the
 * loading view and the first load. Subclasses load each page with loadData and report rows through
 * setListData, which also picks the empty or content view. A tap on the error view resets the page
 * to 1 and loads again.
 */
package com.valtavan.baselibrary;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.List;

/**
 * A screen that is one list: a title bar (getTitleText) over a RecyclerView inside a
 * loading/empty/error frame. The screen reads its extras in onPreInit, gives its layout
 * (getLayoutId, holding views with the ids common_toolbar, qf_frame and recyclerview) and its adapter
 * (createAdapter), loads in loadData and hands the rows to setListData. A tap on the error view
 * loads again.
 */
public abstract class BaseCommonRecyclerViewActivity extends BaseActivity {

    protected CommonToolBar commonToolBar;
    protected ValtavanFrameLayout valtavanFrameLayout;
    protected RecyclerView recyclerView;
    protected BaseQuickAdapter quickAdapter;
    /** The page the screen is loading; 1 is the first. */
    protected int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView and before loadData, so extras read here are available to
        // getLayoutId, getTitleText and createAdapter.
        onPreInit();
        setContentView(getLayoutId());
        // The layout must contain all three ids; a missing view gives null here and the calls
        // below then fail.
        commonToolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        valtavanFrameLayout = (ValtavanFrameLayout) findViewById(R.id.qf_frame);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        String title = getTitleText();
        // An empty or null title is shown as an empty string.
        commonToolBar.setTitleText(TextUtils.isEmpty(title) ? "" : title);
        commonToolBar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                valtavanFrameLayout.showLoadingView();
                currentPage = 1;
                loadData();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        quickAdapter = createAdapter();
        // The adapter is created and attached before the first loadData, so setListData always
        // finds it set.
        recyclerView.setAdapter(quickAdapter);
        // Loading is shown before the first load. The frame stays on it until setListData or a
        // show method changes it.
        valtavanFrameLayout.showLoadingView();
        loadData();
    }

    /** Runs first in onCreate, before the layout is set (read the extras here). */
    protected void onPreInit() {
    }

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    protected abstract BaseQuickAdapter createAdapter();

    protected abstract void loadData();

    /** The rows of a load: they replace the list (refresh) or are appended; no rows at all shows the empty view. */
    @SuppressWarnings("unchecked")
    protected void setListData(boolean refresh, List data) {
        if (refresh) {
            // A refresh replaces the rows with data.
            quickAdapter.setNewData(data);
        } else if (data != null) {
            quickAdapter.addData(data);
        }
        // Judged on all rows the adapter holds, not on this page alone. An empty second page keeps
        // the content view.
        if (quickAdapter.getData().isEmpty()) {
            valtavanFrameLayout.showEmptyView();
        } else {
            valtavanFrameLayout.showContentView();
        }
    }

    /** The empty view with this message and picture (0: none). */
    protected void showEmptyView(String message, int imageRes) {
        valtavanFrameLayout.showEmptyView(message, imageRes);
    }

    /** The error view with this message and the frame's own error picture; imageRes does not change the picture. */
    protected void showErrorView(String message, int imageRes) {
        valtavanFrameLayout.showErrorView(message);
    }
}
