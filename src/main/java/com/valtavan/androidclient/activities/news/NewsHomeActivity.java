/*
 * Builds the news home screen: a banner and a category row added through the adapter, followed by
 * a paged news list. onCreate has HomePresenter1 load the home page. onHomePageLoaded then adds
 * the two header views and starts InfoListPresenter on the current page, whose results arrive in
 * onShowInfoList and are appended. currentPage and pageCount are shared paging state: each
 * response overwrites them, onLoadMoreRequested advances the page, and onError steps it back when
 * a load-more fails. Pull-to-refresh goes back to page 1, clears headers, footers and rows, and
 * reloads the home page.
 */
package com.valtavan.androidclient.activities.news;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.home.presenter.HomePresenter1;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.activities.news.adapter.MultipleItemQuickAdapter;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.androidclient.widgets.layout.homeview.BannerInfoHomePageView;
import com.valtavan.androidclient.widgets.layout.homeview.NewsHomeTopView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.List;

public class NewsHomeActivity extends MyBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OnShowHomePageListener,
        NewsListListener {
    protected HomePresenter1 presenter;
    private MultipleItemQuickAdapter adapter;
    /**
     * Starts at 1 and is replaced by the page number each response reports.
     */
    private int currentPage = 1;
    /**
     * Total pages from the last response, which stays 0 until the first list arrives.
     */
    private int pageCount;
    /**
     * Never reassigned in this class, so every home list request asks for ALL_INFO.
     */
    private String infoType = "ALL_INFO";
    @BindView(R.id.common_search_back)
    CommonSearchViewWithBack commonSearchBack;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView mSwipeLayout;
    @BindView(R.id.qf_inner_qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    /**
     * firstLoad tells a first-load failure from a load-more failure; hasContent is only written, not read, in this class.
     */
    private boolean firstLoad = true;
    private LinearLayoutManager layoutManager;
    private BannerInfoHomePageView bannerView;
    private boolean hasContent = false;
    private String pageSize = String.valueOf(20);
    private RelativeLayout searchBg;
    private TextView titleView;
    private List<NewsListBean> newsList;
    private InfoListPresenter infoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_home);
        ButterKnife.bind(this);
        searchBg = (RelativeLayout) findViewById(R.id.rl_search_bg);
        searchBg.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        titleView.setText("\u697c\u5e02\u8d44\u8baf");
        titleView.setVisibility(View.VISIBLE);
        commonSearchBack.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsHomeActivity.this.finish();
            }
        });

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starts with no rows, and list items only come in through appendNewsList.
        adapter = new MultipleItemQuickAdapter(null);
        mRecyclerView.setAdapter(adapter);
        // Binding load-more to the recycler view makes scrolling to the end call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsListBean newsListBean = (NewsListBean) adapter.getItem(position);
                if (newsListBean != null) {
                    // Ad-only items that carry ad data open the web view with the ad's title and
                    // URL, and every other item opens the detail page by info ID.
                    if (newsListBean.isOnlyAd() && newsListBean.getAd() != null) {
                        Intent intent = new Intent(NewsHomeActivity.this, QFWebViewActivity.class);
                        intent.putExtra("title", newsListBean.getAd().getTitle());
                        intent.putExtra("url", newsListBean.getAd().getUrl());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(NewsHomeActivity.this, NewsDetailWebActivity.class);
                        intent.putExtra("id", newsListBean.getInfoID());
                        startActivity(intent);
                    }

                }
            }
        });
        initSwipeRefresh();
        valtavanFrameLayout.showLoadingView();
        presenter = new HomePresenter1();
        presenter.setListener(this);
        presenter.loadHomePage("VALTAVAN_INFO");
    }


    private void initSwipeRefresh() {
        mSwipeLayout.setDefaultConfig();
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Paging is reset before the reload so that onError treats a failure as a first
                // load and the list starts again at page 1.
                firstLoad = true;
                currentPage = 1;
                presenter.loadHomePage("VALTAVAN_INFO");

                // Headers are removed because each onHomePageLoaded adds new banner and category
                // views, and the rows are cleared through getData before the adapter is notified.
                adapter.removeAllFooterView();
                adapter.removeAllHeaderView();
                List<NewsListBean> data = adapter.getData();
                if (data != null) {
                    data.clear();
                }
                adapter.notifyDataSetChanged();
            }
        });
        mSwipeLayout.setEnabled(true);
    }


    @Override
    protected String getPageName() {
        return "\u8d44\u8baf\u9996\u9875";
    }


    @Override
    public void onHomePageLoaded(QFHomeResponse response) {
        Logger.d("\u8fd4\u56de\u9996\u9875\u4efb\u52a1............");
        mSwipeLayout.setRefreshing(false);
        bannerView = new BannerInfoHomePageView(this);
        // Both header views receive the adapter through addData before the list request starts.
        bannerView.addData(adapter, response.getRecommendInfo());
        NewsHomeTopView newsTypeView = new NewsHomeTopView(this);
        newsTypeView.addData(adapter, response.getInfoTypes());
        //加载资讯列表
        infoPresenter = new InfoListPresenter(this);
        // A new InfoListPresenter is created on every home-page load, including each refresh.
        infoPresenter.loadInfoList(buildNewsUrl());
    }

    @Override
    public void onError() {
        mSwipeLayout.setRefreshing(false);
        // A failed first page shows the full-screen error. A failed load-more undoes the increment
        // from onLoadMoreRequested: if page 3 fails, currentPage goes back to 2 and the next
        // attempt asks for 3 again.
        if (firstLoad) {
            valtavanFrameLayout.showErrorView();
        } else {
            currentPage = currentPage - 1;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onHomePageError() {
        valtavanFrameLayout.showErrorView();
    }

    @Override
    public <T> void onShowInfoList(T response) {
        mSwipeLayout.setRefreshing(false);
        valtavanFrameLayout.cancelAll();
        NewsListResponse listResponse = (NewsListResponse) response;
        // The server's paging values replace the local counters, and newsList keeps only this
        // page, which assignItemTypes reads.
        pageCount = listResponse.getPageCount();
        currentPage = listResponse.getCurrentPage();
        newsList = listResponse.getList();
        appendNewsList(newsList);
    }


    protected synchronized void appendNewsList(List<NewsListBean> list) {
        // A null or empty page returns before the load-more state is touched, so firstLoad stays
        // true after an empty first page.
        if (!(list != null && !list.isEmpty())) {
            return;
        }
        assignItemTypes();
        hasContent = true;
        firstLoad = false;
        adapter.addData(list);
        // With pageCount 3, loading page 3 still calls loadMoreComplete. The next request raises
        // currentPage to 4 and ends load-more in onLoadMoreRequested.
        if (currentPage <= pageCount) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }

        Logger.d("\u8fd4\u56de\u8d44\u8baf\u5217\u8868...........size " + list.size());
    }

    protected void assignItemTypes() {
        // Reads the newsList field, not the list argument, and both hold the same page when called
        // from onShowInfoList.
        for (int i = 0; i < newsList.size(); i++) {
            NewsListBean newsListBean = newsList.get(i);
            // 1: ad item, 2: news item
            if (newsListBean.getAd() != null) {
                newsListBean.setItemType(1);
            } else {
                newsListBean.setItemType(2);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("\u4e0a\u5566\u52a0\u8f7d\u66f4\u591a ...........");
        // The page is advanced before the check, so the request is always for one page past the
        // last loaded, and onError rolls it back on failure.
        currentPage = currentPage + 1;
        if (currentPage <= pageCount) {
            infoPresenter.loadInfoList(buildNewsUrl());
        } else {
            adapter.loadMoreEnd();
        }
    }

    private String buildNewsUrl() {
        // The query carries currentPage, pageSize 20 and infoType, assembled by
        // RequestParamsHelper.
        return UrlUtils.appendParams(IUrlRes.getNewsListUrl(), RequestParamsHelper.getNewsListParams(currentPage, pageSize, infoType));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bannerView is null until the home page has loaded once, so the check covers leaving
        // before that.
        if (bannerView != null)
            bannerView.stopBannerAutoPlay();
    }
}
