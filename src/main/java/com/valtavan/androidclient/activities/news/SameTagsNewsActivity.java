/*
 * Shows a paged list of news articles that share one label, using the list scaffolding from
 * BaseCommanListActivity. The label id and title arrive as intent extras. Refresh and load-more
 * both call loadData, which asks SameTagsNewsPresenter for currentPage. The presenter answers
 * through onShowInfoList or onError, and tapping a row opens NewsDetailWebActivity for that
 * article.
 */
package com.valtavan.androidclient.activities.news;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.news.adapter.NewsListAdapter;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.activities.news.presenter.SameTagsNewsPresenter;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;

import java.util.List;

/**
 * 同标签的咨询列表
 *
 */

public class SameTagsNewsActivity extends BaseCommanListActivity implements NewsListListener {
    private String labelId;
    private String title;
    private SameTagsNewsPresenter presenter;


    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NewsListAdapter(this);
    }

    @Override
    protected String getTitleText() {
        // If no title extra was passed, a fixed fallback title is shown.
        return !TextUtils.isEmpty(title) ? title : "同标签房源";
    }

    @Override
    protected String getPageTitle() {
        return "同标签文章页面";
    }

    @Override
    protected void readIntentExtras() {
        // These keys match the extras that NewsDetailWebActivity puts when it opens a label link.
        labelId = getIntent().getStringExtra("labelId");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onRefresh() {
        loadData();
    }

    @Override
    protected void onLoadMore() {
        loadData();
    }

    protected void loadData() {
        // The presenter is created on the first load and reused by every later refresh or page
        // load.
        if (presenter == null) {
            presenter = new SameTagsNewsPresenter();
            presenter.setListener(this);
        }

        // Refresh and load-more differ only in the inherited currentPage value that the base class
        // passes here.
        presenter.loadNewsPage(labelId, currentPage);
    }


    @Override
    public <T> void onShowInfoList(T t) {
        stopLoading();

        // A null result only stops the loading indicator, and the list is left as it was.
        if (t != null) {
            NewsListResponse response = (NewsListResponse) t;
            // pageCount is taken from each response so the base class can tell whether more pages
            // remain.
            pageCount = response.getPageCount();
            List<NewsListBean> newsList = response.getList();
            if (newsList != null) {
                setListData(newsList);
            } else {
                // The empty view appears only when the list itself is null; an empty list still
                // goes to setListData.
                valtavanFrameLayout.showEmptyView();
            }
        }
    }

    @Override
    public void onError() {
        onLoadError();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsListBean newsListBean = (NewsListBean) parent.getItemAtPosition(position);
        if (newsListBean != null) {
            // 进入详情
            Intent intent = new Intent(mContext, NewsDetailWebActivity.class);
            // The "id" extra is the key that NewsDetailWebActivity reads to load the article.
            intent.putExtra("id", newsListBean.getInfoID());
            startActivity(intent);
        }
    }
}
