/*
 * Shows the new-house guide list: a header grid of newly opened projects above a paged list of
 * news items, both built on the base list activity's paging and adapter plumbing. The first page
 * and every later page run the same request with the base class's currentPage. Each response
 * stores pageCount, replaces the grid's adapter when it has new projects, and passes the news list
 * to updateData. Tapping a grid cell opens the project detail screen by garden id, and tapping a
 * news row opens the article screen by news id.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.LatestOpenAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.NewHouseGuideInfoAdapter;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewHouseNews;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewOpenNewHouse;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseGuideResponse;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新房导购主Activity
 */

public class NewHouseGuideActivity extends BaseCommanListActivity {
    GridView latestOpenGrid;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NewHouseGuideInfoAdapter(this);
    }

    @Override
    protected void onBeforeSetAdapter() {
        // The divider is a colour resource used as a drawable, drawn one pixel high between news
        // rows.
        ptrListView.setDivider(ContextCompat.getDrawable(this, R.color.grey_e5e5e5));
        ptrListView.setDividerHeight(1);
    }

    @Override
    protected View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_newhouse_guide_header, null);
        // onResponse later sets this grid's adapter, so the field must be set here before any
        // response is handled.
        latestOpenGrid = (GridView) headerView.findViewById(R.id.gv_latest_open);
        latestOpenGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewOpenNewHouse newOpenNewHouse = (NewOpenNewHouse) parent.getItemAtPosition(position);
                if (newOpenNewHouse != null) {
                    Intent intent = new Intent(NewHouseGuideActivity.this, QFNewHouseDetailActivity.class);
                    // The project is identified by its garden id under the "loupanId" key, the
                    // same key the article screen's buttons send.
                    intent.putExtra("loupanId", newOpenNewHouse.getGarden().getId());
                    startActivity(intent);
                }
            }
        });
        return headerView;
    }

    /**
     * The first page and the next ones send the same request; the page comes from the base class's
     * currentPage.
     */
    @Override
    protected void loadFirstPage() {
        loadGuideData();
    }

    @Override
    protected void loadNextPage() {
        loadGuideData();
    }

    private void loadGuideData() {
        String url = getXPTAPP().urlRes.getNewHouseGuideUrl();
        OkHttpUtils.get().url(url)
                .addParams("currentPage", currentPage + "").build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String responseStr = response.body().string();
                ReturnResult<NewHouseGuideResponse> returnResult = new Gson().fromJson(responseStr,
                        new TypeToken<ReturnResult<NewHouseGuideResponse>>() {
                        }.getType());
                return returnResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The call is qualified with the outer class because it runs inside the anonymous
                // Callback.
                NewHouseGuideActivity.super.onLoadError();
            }

            @Override
            public void onResponse(Object result, int id) {
                // Loading is marked complete before the payload is checked, so the loading state
                // ends even when the payload is empty or missing.
                onLoadComplete();
                ReturnResult<NewHouseGuideResponse> returnResult = (ReturnResult<NewHouseGuideResponse>) result;
                if (returnResult != null && returnResult.getResult() != null) {
                    // The total page count goes into the base class's pageCount field on every
                    // response.
                    pageCount = returnResult.getResult().getPageCount();
                    ArrayList<NewOpenNewHouse> newoOpenNewhouseList = returnResult.getResult().getNewoOpenNewhouseList();
                    if (newoOpenNewhouseList != null && newoOpenNewhouseList.size() > 0) {
                        // A new adapter is built for each non-empty project list, so the grid
                        // shows only the latest response's projects; a null or empty list leaves
                        // the previous grid as it was.
                        LatestOpenAdapter latestOpenAdapter = new LatestOpenAdapter(NewHouseGuideActivity.this);
                        latestOpenAdapter.addAll(newoOpenNewhouseList);
                        latestOpenGrid.setAdapter(latestOpenAdapter);
                    }
                    ArrayList<NewHouseNews> newHouseNewsList = returnResult.getResult().getNewHouseNewsList();
                    // A null news list counts as no data. An empty list still goes to updateData.
                    if (newHouseNewsList != null) {
                        updateData(newHouseNewsList);
                    } else {
                        NewHouseGuideActivity.super.showEmptyView();
                    }
                } else {
                    // A null result or a null payload shows the empty view instead of list data.
                    NewHouseGuideActivity.super.showEmptyView();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The null check skips any position that has no news item behind it.
        NewHouseNews newHouseNews = (NewHouseNews) parent.getItemAtPosition(position);
        if (newHouseNews != null) {
            Intent intent = new Intent(this, NewHouseGuideInfoDetailActivity.class);
            // The id is sent as a String because the article screen reads it with
            // getStringExtra("id").
            intent.putExtra("id", newHouseNews.getId() + "");
            this.startActivity(intent);
        }
    }

    @Override
    protected String getTitleText() {
        return "新房导购";
    }

    protected String getSubtitleText() {
        return "新盘导购";
    }
}
