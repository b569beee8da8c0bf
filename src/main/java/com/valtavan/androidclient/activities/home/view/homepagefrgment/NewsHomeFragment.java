/*
 * Shows the news home page: a banner and category header built from the home response, followed by
 * a paged news list whose items are either articles or ads. initViewsInFragment inflates the list,
 * gives it a two-layout adapter and asks InfoListPresenter for the first page; the presenter
 * answers through onShowInfoList or onError. renderContent places the header views in llContainer,
 * plus the list unless it was removed for having no data. Reaching the bottom requests the next
 * page until pageCount is passed, and refreshData restarts from page one, replacing the list
 * contents instead of appending.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.news.InfoListPresenter;
import com.valtavan.androidclient.activities.news.NewsDetailActivity;
import com.valtavan.androidclient.activities.news.adapter.NewsListAdapter;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.layout.homeview.BannerInfoHomePageView;
import com.valtavan.androidclient.widgets.layout.homeview.NewsHomeTopView;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import java.util.List;

/**
 * 描述：资讯首页fragment
 */
public class NewsHomeFragment extends BaseHomeFragment implements NewsListListener,AdapterView.OnItemClickListener{
    private View newsListView;

    private   ListView lvListview;
    private BaseQuickAdapter listAdapter;
    /**
     * Page sent in the next request; after each answer it is overwritten with the page the server
     * reports.
     */
    private int currentPage = 1;
    private int pageCount;
    private String pageSize = String.valueOf(20);
    private InfoListPresenter infoListPresenter;
    private BannerInfoHomePageView bannerInfo;

    private String INFOTYPE = "ALL_INFO";
    /**
     * True until the first batch after a load from page one arrives, so that batch replaces the
     * list; it starts true so the first load also replaces.
     */
    private boolean isRefresh = true;
    /**是否移除了资讯列表控件**/
    private boolean listThreadRemoveTag = false;
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new NewsHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        super.initViewsInFragment(baseActivity);
        newsListView = LayoutInflater.from(mContext).inflate(R.layout.layout_news_home_list, null);
        lvListview = (ListView) newsListView.findViewById(R.id.lv_listview);


        // Articles and ads use different layouts chosen from isOnlyAd, so the adapter must report
        // two view types for row recycling to keep them apart.
        MultiItemTypeSupport<NewsListBean> multiItemTypeSupport = new MultiItemTypeSupport<NewsListBean>() {
            @Override
            public int getLayoutId(int position, NewsListBean newsListBean) {
                return newsListBean.isOnlyAd() ? R.layout.item_news_adv_list : R.layout.item_news_list;
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int postion, NewsListBean newsListBean) {
                return newsListBean.isOnlyAd() ? 1 : 2;
            }
        };
        listAdapter = new NewsListAdapter(mContext, multiItemTypeSupport);
        lvListview.setAdapter(listAdapter);
        lvListview.setOnItemClickListener(this);
        listThreadRemoveTag = false;
        currentPage = 1;

        infoListPresenter = new InfoListPresenter(this);
        // getNewsListUrl reads currentPage, so the reset to 1 above must come first.
        infoListPresenter.loadInfoList(getNewsListUrl());

        Logger.d(" 资讯首页 返回  cout " + pageCount + " currentPage " + currentPage);
    }


    @Override
    protected void refreshData() {
        super.refreshData();
        isRefresh = true;
        currentPage = 1;
        listThreadRemoveTag = false;
        infoListPresenter.loadInfoList(getNewsListUrl());
    }

    @Override
    void renderContent(QFHomeResponse homeResponse) {
        bannerInfo = new BannerInfoHomePageView(mContext);
        bannerInfo.addData(llContainer, homeResponse.getRecommendInfo());
        //头部
        NewsHomeTopView secHomeTopView = new NewsHomeTopView(mContext);
        secHomeTopView.addData(llContainer, homeResponse.getInfoTypes());

        // Skips the list when an earlier load found no news and removed it, so an empty list is
        // not shown under the header.
        if (!listThreadRemoveTag){
            llContainer.addView(newsListView);
            listThreadRemoveTag = false;
        }
    }

    @Override
    public <T> void onShowInfoList(T t) {
        LOADING_FINISH = true;
        // Data that arrives after the fragment is detached is dropped, though loading is still
        // marked finished.
        if (attached) {
            NewsListResponse newsListResponse = (NewsListResponse) t;
            pageCount = newsListResponse.getPageCount();
            currentPage = newsListResponse.getCurrentPage();
            List<NewsListBean> newsListBeanList = newsListResponse.getList();
            // An empty page removes the list only when nothing was loaded before; pages already
            // shown stay.
            if (newsListBeanList != null && newsListBeanList.size() != 0){
                adapterAddList(newsListBeanList);
            } else {
                if (listAdapter.getCount() == 0)
                    removeNewsListView();
            }

        }
    }

    @Override
    public void onError() {
        LOADING_FINISH = true;
        // A failed request keeps items already loaded and removes the list only when it is still
        // empty.
        if (listAdapter.getCount() == 0)
            removeNewsListView();
    }

    protected void removeNewsListView() {
        llContainer.removeView(newsListView);
        listThreadRemoveTag = true;
    }

    protected void onReachBottom() {
        super.onReachBottom();
        // The counter is raised before the check so the URL built below asks for the next page.
        // With pageCount 3 and currentPage 3 it becomes 4, so no request is sent and the
        // end-of-list image is added instead.
        currentPage++;
        if (currentPage <= pageCount) {
            infoListPresenter.loadInfoList(getNewsListUrl());
            LOADING_FINISH = false;
        } else {
            int scount = llContainer.getChildCount();
            // The image is appended only when the container holds more than one child and its last
            // child is not already an ImageView, so repeated bottom hits add it once.
            if (scount > 1) {
                View lastView = llContainer.getChildAt(scount - 1);
                if (!(lastView instanceof ImageView)) {
                    addBottomImageView();
                }
            }
        }
    }


    /**
     * Synchronized so a replace and an append cannot interleave; isRefresh is cleared after the
     * replace, so later pages append.
     */
    protected synchronized void adapterAddList(List<NewsListBean> newsListBeanList) {
        if (isRefresh) {
            listAdapter.replaceAll(newsListBeanList);
            currentPage = 1;
            isRefresh = false;
        } else {
            listAdapter.addAll(newsListBeanList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsListBean bean = (NewsListBean) parent.getAdapter().getItem(position);
        if (bean != null) {
            // Ads open in the web view with their title and URL. An item flagged as an ad but
            // without ad data goes to the article detail screen by its info ID.
            if (bean.isOnlyAd() && bean.getAd() != null) {
                Intent intent = new Intent(mContext, QFWebViewActivity.class);
                intent.putExtra("title", bean.getAd().getTitle());
                intent.putExtra("url", bean.getAd().getUrl());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                intent.putExtra("id", bean.getInfoID());
                mContext.startActivity(intent);
            }
        }
    }

    public String getPageType() {
        return "VALTAVAN_INFO";
    }

    private String getNewsListUrl() {
        return UrlUtils.appendParams(IUrlRes.getNewsList(), RequestParamsHelper.getNewsParams(currentPage, pageSize, INFOTYPE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bannerInfo != null){
            bannerInfo.stopBannerAutoPlay();
        }
    }

}
