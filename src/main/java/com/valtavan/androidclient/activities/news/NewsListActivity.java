/*
 * Lists news for one category named in the intent, with a banner header for recommended items.
 * loadData and onLoadMore both ask InfoListPresenter for the page in the inherited currentPage.
 * Results return through onShowInfoList, which adds rows and fills the banner. Clicking a row
 * opens either a web view for ad-only items or the news detail screen.
 */
package com.valtavan.androidclient.activities.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.news.adapter.NewsListAdapter;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.layout.homeview.BannerInfoHomePageView;

import java.util.List;

//新闻列表界面
public class NewsListActivity extends BaseCommanListActivity implements NewsListListener {
    private String defaultInfoType =    "ALL_INFO";
    /**
     * readIntentExtras replaces this default with the info_type extra, and getStringExtra gives
     * null when that extra is absent.
     */
    private String infoType = defaultInfoType;
    private BannerInfoHomePageView bannerView;
    private InfoListPresenter presenter;
    private String infoTypeDesc;

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The layout depends on whether an item is ad-only, while the view type returned is 1 for
        // every position and the reported count is 2.
        MultiItemTypeSupport multiItemTypeSupport = new MultiItemTypeSupport() {


            public int resolveLayoutId(int position, NewsListBean data) {
                return data.isOnlyAd() ? R.layout.item_news_adv_list : R.layout.item_news_list;
            }

            public int resolveViewType(int position, NewsListBean data) {
                return 1;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int i, Object o) {
                return resolveViewType(i, (NewsListBean) o);
            }

            @Override
            public int getLayoutId(int i, Object o) {
                return resolveLayoutId(i, (NewsListBean) o);
            }
        };
        adapter = new NewsListAdapter(this, multiItemTypeSupport);
        return adapter;
    }

    @Override
    protected void readIntentExtras() {
        infoType = getIntent().getStringExtra("info_type");
        infoTypeDesc = getIntent().getStringExtra("INFO_TYPE_Desc");
    }

    @Override
    protected View createHeaderView() {
        // The banner is kept in bannerView so that onShowInfoList can fill it and removeHeaderView
        // can detach it.
        bannerView = new BannerInfoHomePageView(this);
        return bannerView;
    }

    @Override
    protected String getTitleText() {
        return infoTypeDesc;
    }

    @Override
    public <T> void onShowInfoList(T response) {
        hideLoadingView();
        // Every response detaches the banner header first, and the paging fields then take the
        // server's values.
        removeHeaderView();
        NewsListResponse listResponse = (NewsListResponse) response;
        pageCount = listResponse.getPageCount();
        currentPage = listResponse.getCurrentPage();
        List<NewsListBean> newsList = listResponse.getList();
        List<NewsListBean> advList = listResponse.getRecommendInfo();
        // The empty view appears only when both lists are null, and an empty but non-null list
        // just adds nothing.
        if (advList == null && newsList == null) {
            valtavanFrameLayout.showEmptyView();
            return;
        }

        if (newsList != null && newsList.size() != 0) {
            addListData(newsList);
        }

        if (advList != null && advList.size() != 0) {
            bannerView.addData(advList);
        }
    }

    protected void removeHeaderView() {
        if (bannerView != null) {
            ptrListView.removeHeaderView(bannerView);
        }
    }

    @Override
    protected void loadData() {
        // The presenter is created on the first load and reused afterwards, including for
        // load-more.
        if (presenter == null) {
            presenter = new InfoListPresenter(this);
        }
        presenter.loadInfoList(buildUrl());
    }

    @Override
    protected void onLoadMore() {
        // Uses the same URL builder as loadData, so the page requested is whatever currentPage
        // holds at call time.
        presenter.loadInfoList(buildUrl());

    }

    private String buildUrl() {
        return UrlUtils.appendParams(IUrlRes.getNewsListUrl(), RequestParamsHelper.getNewsListParams(currentPage, pageSize, infoType));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Routing matches the home screen: ad-only items with ad data open the web view with title
        // and URL, and the rest open the detail page by info ID.
        NewsListBean newsListBean = (NewsListBean) parent.getItemAtPosition(position);
        if (newsListBean != null) {
            if (newsListBean.isOnlyAd() && newsListBean.getAd() != null) {
                Intent intent = new Intent(context, QFWebViewActivity.class);
                intent.putExtra("title", newsListBean.getAd().getTitle());
                intent.putExtra("url", newsListBean.getAd().getUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, NewsDetailWebActivity.class);
                intent.putExtra("id", newsListBean.getInfoID());
                startActivity(intent);
            }
        }
    }

    @Override
    protected String getPageName() {
        return "\u975e\u5e38\u89c2\u70b9";
    }

    @Override
    public void onError() {
        // List load failures are passed to the inherited onLoadError.
        onLoadError();
    }

}
