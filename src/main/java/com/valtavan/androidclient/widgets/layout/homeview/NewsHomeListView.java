/*
 * Shows the paged news list in a load-more list view, backed by an adapter with two row types: one
 * layout for ad-only items and another for all other items. Results arrive through onShowInfoList,
 * which ends the loading footer and hands non-empty pages to adapterAddList. While isRefresh is
 * set, a page replaces the adapter content and resets the page counter; otherwise the page is
 * appended. Reaching the end of the list raises currentPage and either requests the next page or
 * ends loading once pageCount is passed. getNewsParams builds the query map that the URL builder
 * uses.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.news.InfoListPresenter;
import com.valtavan.androidclient.activities.news.adapter.NewsListAdapter;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.HashMap;
import java.util.List;

/**
 * 资讯首页 List
 */
public class NewsHomeListView extends BaseView implements NewsListListener {
    @BindView(R.id.lv_listview)
    MyListView lvListview;
    @BindView(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @BindView(R.id.divide_line)
    View divideLine;
    private InfoListPresenter infoListPresenter;
    private BaseQuickAdapter listAdapter;
    /**
     * currentPage starts at 1 and is raised before each load-more check against pageCount.
     */
    private int currentPage = 1;
    private String pageSize = String.valueOf(20);
    private int pageCount;
    private String infoType = "ALL_INFO";
    /**
     * isRefresh makes the next delivered page replace the rows instead of appending;
     * adapterAddList clears it after one use.
     */
    private boolean isRefresh = true;

    public NewsHomeListView(Context context) {
        super(context);
    }

    public NewsHomeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_news_home_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        loadMoreListViewContainer.a();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.setShowLoadingForFirstPage(true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Logger.d("LoadMoreHandler  加载更多..............currentPage ");
                // The number is raised before the test. With pageCount 3 and currentPage 3, the
                // next request makes it 4, fails the test, and tells the container the result is
                // empty with no more pages.
                currentPage++;
                if (currentPage <= pageCount) {
                    onLoadMoreListView();
                } else {
                    loadMoreListViewContainer.loadMoreFinish(true, false);
                }
            }
        });
        //初始化多样式适配器
        MultiItemTypeSupport<NewsListBean> typeSupport = new MultiItemTypeSupport<NewsListBean>() {
            @Override
            public int getViewTypeCount() {
                return 2;
            }

            @Override
            public int getItemViewType(int position, NewsListBean item) {
                // Row type 1 is for ad-only items and type 2 for every other item, matching the
                // two types declared above.
                return item.isOnlyAd() ? 1 : 2;
            }

            @Override
            public int getLayoutId(int itemType, NewsListBean item) {
                // The first argument is the row's position, not its type: ad-only items use the
                // ad layout and every other item the normal news item layout.
                if (item.isOnlyAd()) {
                    return R.layout.item_news_adv_list;
                }
                return R.layout.item_news_list;
            }


        };
        // The adapter receives the type support, which picks each row's layout from the item it
        // holds.
        listAdapter = new NewsListAdapter(mContext, typeSupport);
        lvListview.setAdapter(listAdapter);
    }

    @Override
    public <T> void onShowInfoList(T result) {
        // The footer is marked non-empty with more to come before the response is inspected, so
        // even a null or empty page clears the loading state.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        NewsListResponse response = (NewsListResponse) result;
        List<NewsListBean> list = response.getList();
        // A null or empty page leaves the adapter untouched, so the old rows stay and isRefresh
        // stays set for the next delivery.
        if (list != null && list.size() != 0) {
            adapterAddList(list);
        }
        Logger.d(" 资讯首页 返回  cout " + response.getPageCount());
    }

    /**
     * synchronized makes the isRefresh test, the adapter change and the flag reset run as one step
     * for each instance.
     */
    protected synchronized <T> void adapterAddList(List<T> data) {
        if (isRefresh) {
            listAdapter.replaceAll(data);
            // A refresh restarts paging at page 1, so the next load-more asks for page 2.
            currentPage = 1;
            isRefresh = false;
        } else {
            listAdapter.addAll(data);
        }
    }

    private void onLoadMoreListView() {
    }

    private String getNewsUrl() {
        // Always builds the first page of all news with 20 per page, ignoring the currentPage,
        // pageSize and infoType fields.
        return UrlUtils.appendParams(IUrlRes.getNewsListUrl(), getNewsParams(1, "20", "ALL_INFO"));
    }

    @Override
    public void onError() {
    }


    /**
     * Every value is a string. Page 2 with size "20" and type "ALL_INFO" gives currentPage=2,
     * pageSize=20, infoType=ALL_INFO.
     */
    public static HashMap<String, String> getNewsParams(int currentPage, String pageSize, String infoType) {
        HashMap<String, String> nameValues = new HashMap<String, String>();
        nameValues.put("currentPage", String.valueOf(currentPage));
        nameValues.put("pageSize", pageSize);
        nameValues.put("infoType", infoType);
        return nameValues;
    }

    public void addData(LinearLayout containerHome) {
        // An Android view can have only one parent, so adding this view to a second container
        // without removing it first throws.
        containerHome.addView(this);
    }
}
