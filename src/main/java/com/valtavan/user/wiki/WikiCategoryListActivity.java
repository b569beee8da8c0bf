package com.valtavan.user.wiki;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.pojo.wiki.CategoryLevelEnum;
import com.valtavan.androidclient.pojo.wiki.NewWikiInfoBean;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryBean;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryList;
import com.valtavan.androidclient.pojo.wiki.WikiInfoPage;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.user.wiki.adapter.WikiCategoryListHorizotalAdapter;
import com.valtavan.user.wiki.adapter.WikiSearchResultAdapter;
import com.valtavan.user.wiki.presenter.WikiCategoryListPresenter;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WikiCategoryListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack {

    RecyclerView searchResultView;

    RecyclerView horizontalCategoryView;

    SwipeRefreshView swipeRefreshView;

    CommonToolBar toolBar;
    private WikiCategoryListPresenter presenter;
    private WikiSearchResultAdapter searchResultAdapter;
    private WikiCategoryListHorizotalAdapter horizontalCategoryAdapter;
    private int currentPage = 1;
    private int pageCount;
    private CategoryLevelEnum categoryLevel;
    private String defaultTitle = "全部百科";

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void openInformations() {
        ARouter.getInstance().build("/qchatmodule/informations").navigation();
    }

    private void initSearchResultList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        searchResultView.setLayoutManager(linearLayoutManager);
        searchResultAdapter = new WikiSearchResultAdapter();
        searchResultAdapter.setOnItemClickListener(this);
        searchResultAdapter.setOnLoadMoreListener(this, searchResultView);
        searchResultView.setAdapter(searchResultAdapter);
    }

    private void initHorizontalCategoryList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        horizontalCategoryView.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(ConvertUtils.a(12.0F), 0);
        horizontalCategoryView.addItemDecoration(decoration);
        horizontalCategoryAdapter = new WikiCategoryListHorizotalAdapter();
        horizontalCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List data = adapter.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                WikiCategoryBean category = (WikiCategoryBean) data.get(position);
                if (category == null) {
                    return;
                }
                CategoryLevelEnum nextLevelEnum = CategoryLevelEnum.FIRSTCATEGORY;
                if (categoryLevel != null) {
                    switch (categoryLevel) {
                        case FIRSTCATEGORY:
                            nextLevelEnum = CategoryLevelEnum.SECONDCATEGORY;
                            break;
                        case SECONDCATEGORY:
                        case THIRDCATEGORY:
                            nextLevelEnum = CategoryLevelEnum.THIRDCATEGORY;
                            break;
                    }
                }
                nextLevelEnum.setId(String.valueOf(category.getId()));
                nextLevelEnum.setUrlChars(category.getUrlChars());
                Intent intent = new Intent(WikiCategoryListActivity.this, WikiCategoryListActivity.class);
                intent.putExtra("title", category.getName());
                intent.putExtra("CategoryLevelEnum", nextLevelEnum);
                startActivity(intent);
            }
        });
        horizontalCategoryView.setAdapter(horizontalCategoryAdapter);
    }

    @Override
    protected String getAnalyticsPageName() {
        return defaultTitle;
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setDefaultStatusBar(this);
    }

    @Override
    public void onStart(int operateId) {
        finishLoading();
        searchResultAdapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, searchResultView);
    }

    private void finishLoading() {
        swipeRefreshView.setRefreshing(false);
        searchResultAdapter.loadMoreComplete();
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        finishLoading();
        WikiCategoryList wikiCategoryList = (WikiCategoryList) data;
        if (wikiCategoryList != null) {
            List<WikiCategoryBean> wikiCategories = wikiCategoryList.getFirstCategory();

            if (wikiCategories != null) {
                horizontalCategoryAdapter.setNewData(wikiCategories);
            }
            WikiInfoPage wikiInfoPage = wikiCategoryList.getWikiInfoPage();
            if (wikiInfoPage != null) {
                pageCount = wikiInfoPage.getPageCount();
                List<NewWikiInfoBean> newWikiInfoBeans = wikiInfoPage.getItems();
                if (newWikiInfoBeans != null && !newWikiInfoBeans.isEmpty()) {
                    if (currentPage == 1) {
                        searchResultAdapter.setNewData(newWikiInfoBeans);
                    } else {
                        searchResultAdapter.addData(newWikiInfoBeans);
                    }
                } else {
                    searchResultAdapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, searchResultView);
                }
            } else {
                searchResultAdapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, searchResultView);
            }
        } else {
            searchResultAdapter.setEmptyView(R.layout.valtavan_kprogresslistview_emptyview, searchResultView);
        }
    }

    @Override
    public void onFailure(int operateId, String errorCode, String message) {
        finishLoading();
        searchResultAdapter.setEmptyView(R.layout.valtavan_kprogresslistview_error_view, searchResultView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (16 == requestCode) {
            if (resultCode == RESULT_OK) {
                openInformations();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wiki_activity_wiki_category_list);
        searchResultView = (RecyclerView) findViewById(R.id.recyclerView);
        horizontalCategoryView = (RecyclerView) findViewById(R.id.recyclerView_horizontal);
        swipeRefreshView = (SwipeRefreshView) findViewById(R.id.swiperefreshlayout);
        toolBar = (CommonToolBar) findViewById(R.id.common_toolbar);
        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转搜索
                Intent intent = new Intent(WikiCategoryListActivity.this, WikiSearchActivity.class);
                startActivity(intent);
            }
        });
        toolBar.setOnBackClickListener(() -> finish());
        toolBar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openInformations();
            }
        });
        swipeRefreshView.setOnRefreshListener(this);
        swipeRefreshView.configureRefresh();
        toolBar.setOnBackClickListener(() -> finish());
        presenter = new WikiCategoryListPresenter(this, this);

        initHorizontalCategoryList();
        initSearchResultList();

        final String title = getIntent().getStringExtra("title");
        toolBar.setTitleText(TextUtils.isEmpty(title) ? defaultTitle : title);
        categoryLevel = (CategoryLevelEnum) getIntent().getSerializableExtra("CategoryLevelEnum");
        loadWikiList();
        int unreadCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (unreadCount > 0) {
            updateUnreadBadge(unreadCount);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = adapter.getData();
        if (list != null) {
            NewWikiInfoBean data = (NewWikiInfoBean) list.get(position);
            if (data != null) {
                ARouter.getInstance().build("/qfweb_base/baseWeb")
                        .withString("title", getString(R.string.wiki_detail_text))
                        .withString("url", data.getLink())
                        .withInt("rightImageId", R.mipmap.icon_qchat_enter_black)
                        .navigation();
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadWikiList();
    }

    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        if (currentPage <= pageCount) {
            loadWikiList();
        } else {
            searchResultAdapter.loadMoreEnd();
        }
    }

    private void loadWikiList() {
        HashMap<String, String> params = new HashMap<>();
        if (categoryLevel != null) {
            switch (categoryLevel) {
                case FIRSTCATEGORY:
                    params.put("firstId", categoryLevel.getId());
                    break;
                case SECONDCATEGORY:
                    params.put("secondId", categoryLevel.getId());
                    break;
                case THIRDCATEGORY:
                    params.put("thirdId", categoryLevel.getId());
                    break;
            }
            params.put("urlChars", categoryLevel.getUrlChars());
        }
        params.put("currentPage", String.valueOf(currentPage));
        presenter.loadCategoryList(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadBadge(event.getUnreadCount());
        }
    }

    private void updateUnreadBadge(int unreadCount) {
        toolBar.setRightImageResource(unreadCount > 0 ?
                R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", unreadCount);
    }
}
