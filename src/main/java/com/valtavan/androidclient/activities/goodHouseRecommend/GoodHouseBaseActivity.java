/*
 * Shared base for paged recommendation lists: onCreate binds views, sets up the swipe refresh,
 * list adapter and item clicks, builds a presenter, shows the loading view and asks for the first
 * page. Each request sends currentPage and labelId through the presenter, which answers through
 * onSuccess, onLoadFailed or onFinish. Subclasses supply the layout, fill the adapter in onSuccess
 * and set totalPages there, which decides whether further pages are requested.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.goodHouseRecommend.adapter.GoodHouseRecommendAdapter;
import com.valtavan.androidclient.activities.goodHouseRecommend.impl.OnGetGoodHouseListener;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommend;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class GoodHouseBaseActivity extends MyBaseActivity implements OnGetGoodHouseListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swiperefreshlayout;
    @BindView(com.android.qfangpalm.R.id.recyclerView_goodhouse)
    RecyclerView recyclerViewGoodhouse;
    @BindView(com.android.qfangpalm.R.id.qf_framelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayoutTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in onCreate after initViews, so requestPage does nothing before that point.
     */
    private GoodHousePresenter presenter;
    protected GoodHouseRecommendAdapter adapter;

    /**
     * 当前加载页数
     */
    protected int currentPage = 1;
    /**
     * Sent as-is with each request; the base never sets it, so a subclass must fill it before the
     * first requestPage.
     */
    protected String labelId;
    /**
     * Stays 0 until a subclass's onSuccess stores the page count; while it is 0, any load-more
     * request ends the list.
     */
    protected int totalPages;

    /**
     * Skipped when the presenter is not yet built or currentPage is below 1; page numbers start at
     * 1.
     */
    protected void requestPage() {
        if (null != presenter) {
            if (currentPage >= 1) {
                Map<String, String> map = new HashMap<>();
                map.put("currentPage", currentPage + "");
                map.put("labelId", labelId);
                presenter.loadGoodHouses(map);
            }
        }
    }


    protected void initViews() {
        ivBack.setOnClickListener(v -> finish());
        swiperefreshlayout.setOnRefreshListener(this);
        adapter = new GoodHouseRecommendAdapter(new ArrayList<>());
        adapter.setOnLoadMoreListener(this, recyclerViewGoodhouse);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter.setOnItemClickListener(this);
        recyclerViewGoodhouse.setLayoutManager(layoutManager);
        recyclerViewGoodhouse.setAdapter(adapter);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 结束刷新中
     */
    protected void finishLoading() {
        // Stops the pull-to-refresh spinner, calls cancelAll on the frame layout and ends the
        // adapter's load-more state; the failure callbacks and both subclasses' onSuccess call it
        // first.
        swiperefreshlayout.setRefreshing(false);
        valtavanFrameLayout.cancelAll();
        adapter.loadMoreComplete();
    }

    /**
     * 下拉刷新，清空页数重新请求
     */
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the subclass replace the list instead of appending to it.
        currentPage = 1;
        requestPage();
    }


    @Override
    public void onFinish() {
        finishLoading();
        valtavanFrameLayout.showErrorView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and views must be bound before
        // initViews uses them; the presenter is created before requestPage because that call is
        // skipped without it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        presenter = new GoodHousePresenter(this, getApplicationContext());
        presenter.setView(this);
        valtavanFrameLayout.showLoadingView();
        requestPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodHouseRecommend itemData = (GoodHouseRecommend) adapter.getItem(position);
        if (null != itemData) {
            Intent intent = new Intent(activity, QFWebViewActivity.class);
            intent.putExtra("title", "推荐详情");
            intent.putExtra("url", itemData.getWapUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the check: with totalPages 3 and currentPage 3 it becomes
        // 4, so loadMoreEnd is shown instead of a request.
        ++currentPage;
        if (currentPage <= totalPages) {
            requestPage();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onSuccess(GoodHouseRecommendResponse response) {

    }

    @Override
    public void onLoadFailed() {
        finishLoading();
        valtavanFrameLayout.showEmptyView();
    }

    protected abstract int getLayoutId();

}
