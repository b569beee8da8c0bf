/*
 * Shows a paged list of agents that the user can narrow by area, sort order and search keyword,
 * and opens an agent's detail on tap. Each filter or search change stores its value in a field and
 * calls onRefresh, which resets to page 1 and asks FindAgentsPresenter for agents with all current
 * values. The presenter answers through onAgentsLoaded or onLoadFailed. onLoadMore advances
 * pageIndex until it reaches pageCount. The header filter view and the DropDownMenu get the same
 * titles, and DropDownMenuScrollListener switches the menu's visibility as the list scrolls.
 */
package com.valtavan.androidclient.activities.findagents;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.widget.ListViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.androidclient.activities.findagents.presenter.FindAgentsPresenter;
import com.valtavan.androidclient.activities.findagents.presenter.OnShowFindAgentsListener;
import com.valtavan.androidclient.activities.houseSearch.FindAgentsSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.androidclient.pojo.findAgents.FindAgent;
import com.valtavan.androidclient.pojo.findAgents.FindAgentsResponse;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.FindAgentsDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.List;

/**
 * 找经纪人
 */
public class FindAgentsActivity extends MyBaseActivity implements AdapterView.OnItemClickListener,
        OnShowFindAgentsListener, SmoothListView.ISmoothListViewListener {

    /**
     * Column 0 is the area filter and column 1 the sort, matching the filterClass values handled
     * in onFilterChanged.
     */
    private static final String[] menuTitles = {"区域", "排序"};
    private CommonToolBar toolbar;
    private DropDownMenu dropDownMenu;
    private ValtavanFrameLayout frameLayout;
    private SmoothListView listView;
    protected FindAgentsDropMenuAdapter dropMenuAdapter;
    private ImageView headerImage;
    private HeaderNewFilterView filterView;
    private DropDownMenuScrollListener scrollListener;
    private SwipeRefreshView refreshView;

    private boolean filterClicked = false;

    private FindAgentsPresenter presenter;
    private FindAgentsListAdapter adapter;
    //加载区域
    private String areaValue;
    private String areaDesc;
    //加载类型----(排序)
    private String typeValue;
    /**
     * One-based page to request next; onRefresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page total from the last non-empty response; onLoadMore never requests beyond it.
     */
    private int pageCount;
    /**
     * When true, the next response replaces the list instead of being appended; onRefresh sets it
     * and onAgentsLoaded clears it.
     */
    private boolean replaceData = false;//控制是否刷新
    private boolean needScrollToTop = false;//控制列表要不要置顶
    //搜索---keyword
    private String keyword;

    //定位经纬度
    private double latitude = -1;
    private double longitude = -1;

    @Override
    protected String getPageTitle() {
        return "找经纪人";
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agents);
        initViews();
        // This must follow initViews because it uses listView and dropDownMenu, and it must come
        // before initFilter, which uses filterView.
        initHeaderAndPresenter();
        initFilter();
        frameLayout.showLoadingView();
        onRefresh();
    }

    private void initViews() {
        frameLayout = findViewById(R.id.qf_frame);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        dropDownMenu = findViewById(R.id.dropDownMenu);
        listView = findViewById(R.id.lv_smoothlist);

        toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = new Intent(self, FindAgentsSearchActivity.class);
                intent.putExtra("search_from", SearchActivity.SearchFromWhereEnum.FIND_AGENTS.name());
                intent.putExtra("className", SearchActivity.SearchFromWhereEnum.FIND_AGENTS.name());
                // Request code 1 is matched in onActivityResult to read the search result.
                startActivityForResult(intent, 1);
            }
        });

        refreshView = findViewById(R.id.swiperefreshlayout);
        refreshView.setDefaultConfig();
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FindAgentsActivity.this.onRefresh();
            }

        });

        // Swipe-to-refresh starts only when the list cannot scroll further up, that is, when it is
        // at its top.
        refreshView.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return ListViewCompat.canScrollList(listView, -1);
            }
        });
        refreshView.setEnabled(true);
    }

    private void initHeaderAndPresenter() {
        //初始化dropMenu
        initDropMenu();
        headerImage = new ImageView(self);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        headerImage.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerImage.setImageResource(R.mipmap.icon_find_agent_header);

        filterView = new HeaderNewFilterView(self);
        filterView.setOrderByText(true);
        filterView.setOrderByIconNormal(false);

        adapter = new FindAgentsListAdapter(self);
        listView.setAdapter(adapter);
        listView.addHeaderView(headerImage);
        filterView.setTitles(dropMenuAdapter.getTitles(), listView);

        presenter = new FindAgentsPresenter();
        presenter.setListener(this);
    }

    private void requestAgents() {
        // Every filter, keyword and location field is sent with each request, so one change keeps
        // all the others.
        if (presenter != null)
            presenter.loadAgents(pageIndex, areaDesc, areaValue, typeValue, keyword, latitude, longitude);
    }

    private void initDropMenu() {
        dropMenuAdapter = new FindAgentsDropMenuAdapter(self);
        // Filter options load asynchronously; success rebuilds the menu's containers, and failure
        // hides the menu.
        dropMenuAdapter.startFindAgentsFilterRequest();
        dropMenuAdapter.setTitles(menuTitles);
        dropDownMenu.setOrderByText(true);
        dropDownMenu.setOrderByIconNormal(false);
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        dropMenuAdapter.setOnRequestListener(
                new DropMenuAdapterRequestListener() {
                    @Override
                    public void requestSuccess() {
                        dropDownMenu.removeContainer();
                        dropDownMenu.addContainerViews();
                    }

                    @Override
                    public void requestError() {
                        dropDownMenu.setVisibility(View.GONE);
                    }

                    @Override
                    public <T> void requestOrderList(List<T> allOrderList) {

                    }
                }
        );

        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            //区域
            @Override
            public void onFilterAreaDone(int filterClass, int index, String title, String value, String desc, String rightTitlte) {
                // Only a selection at index 0 changes the area and reloads; other indexes are
                // ignored.
                if (index == 0) {
                    // "附近" clears the area and uses the app's current coordinates while keeping
                    // the keyword; any other area clears the coordinates and the keyword.
                    if ("附近".equals(title)) {
                        //获取当前经纬度
                        areaValue = null;
                        areaDesc = null;
                        latitude = self.getXPTAPP().getLocData().latitude;
                        longitude = self.getXPTAPP().getLocData().longitude;
                    } else {
                        areaValue = desc;
                        areaDesc = rightTitlte;
                        latitude = -1;
                        longitude = -1;
                        keyword = null;
                    }
                    //加载区域
                    onFilterChanged(filterClass, title);
                }
            }

            //排序
            @Override
            public void onFilterTypeDone(int requestCode, String title, String value) {
                // The "不限" choice is sent as an empty sort value.
                if ("不限".equals(value)) {
                    value = "";
                }
                typeValue = value;
                onFilterChanged(requestCode, title);
            }


            @Override
            public <T> void onFilterOrderby(T o) {
                FilterBean filterBean = (FilterBean) o;
                if (filterBean != null) {
                    typeValue = filterBean.getValue();
                    // A FilterBean choice is treated as column 1, the sort column.
                    onFilterChanged(1, filterBean.getDesc());
                }
            }
        });
    }

    private void initFilter() {
        filterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                filterClicked = true;
                if (scrollListener != null) {
                    scrollListener.setFilterClicked(filterClicked);
                    scrollListener.setFilterPosition(position);
                    dropDownMenu.setVisibility(View.VISIBLE);
                }
                listView.smoothScrollToPositionFromTop(listView.getHeaderViewsCount() - 1, 0, 200);
                dropDownMenu.openFilterView(position);
            }
        });

        listView.setRefreshEnable(false);
        listView.setSmoothListViewListener(this);
        listView.setOnItemClickListener(this);

        initScrollListener();
    }

    private void initScrollListener() {
        scrollListener = new DropDownMenuScrollListener(self, listView, dropDownMenu);
        listView.setOnScrollListener(scrollListener);
        scrollListener.setOnDataChangeListener(new DropDownMenuScrollListener.OnDataChangeListener() {
            @Override
            public void onDropDownMenuVisibilityChange(int show) {
                dropDownMenu.setVisibility(show);
            }

            @Override
            public void onTitleAlphaChange(int selectedPosition) {
            }
        });
        dropDownMenu.setVisibility(View.INVISIBLE);
    }

    private void onFilterChanged(int filterClass, String title) {
        // The "默认" sort choice shows the column's own name "排序" instead.
        if (filterClass == 1 && "默认".equals(title)) {
            title = "排序";
        }

        filterView.setFilterTitle(filterClass, title);
        // Both columns update the header title, but only the sort column also marks its
        // DropDownMenu indicator.
        if (filterClass == 0) {
            updateFilterTitle(filterClass, title, dropMenuAdapter.getMenuTitle(0));
        } else if (1 == filterClass) {
            updateFilterTitle(filterClass, title, dropMenuAdapter.getMenuTitle(1));
            dropDownMenu.setIndicatorSelected(1, title);
        }

        // The flag makes onAgentsLoaded jump the list back to the filter view once the new first
        // page arrives.
        needScrollToTop = true;
        dropDownMenu.close();
        onRefresh();
    }

    private void updateFilterTitle(int filterClass, String title, String filterTitle) {
        // A "不限" choice shows the column's own title in the header. For example, "不限" in column 0
        // shows the adapter's title for menu column 0.
        if ("不限".equals(title)) {
            filterView.setFilterTitle(filterClass, filterTitle);
        }
    }

    @Override
    public void onAgentsLoaded(FindAgentsResponse agentResponse) {
        // The swipe spinner and any overlay are cleared before the result is checked.
        refreshView.setRefreshing(false);
        frameLayout.cancelAll();
        // An empty or missing result on page 1 shows the not-found view; on later pages the
        // loaded agents stay and the page-0 footer is shown.
        if (agentResponse == null || agentResponse.getList() == null || agentResponse.getList().isEmpty()) {
            if (pageIndex == 1)
                //pageIndex==1时是加载失败,
                onLoadFailed();
            else
                listView.showFooterView(0, false);
            return;
        }
        // pageCount is updated only from non-empty responses.
        pageCount = agentResponse.getPageCount();
        listView.removeAllFootViews();

        if (replaceData) {
            // A refresh replaces the whole list and resets the flag so later pages append.
            adapter.replaceAll(agentResponse.getList());
            //replaceData mean is refresh
            replaceData = false;
            listView.showFooterView(4, false);
            if (needScrollToTop) {
                needScrollToTop = false;
                // Scrolls so the filter view sits at the top after a filter or search change.
                int add = scrollListener.getFilterViewPosition();
                listView.setSelectionFromTop(add, 0);
            }
        } else {
            adapter.addAll(agentResponse.getList());
        }
        // Loading more is re-enabled after each successful page.
        listView.setLoadMoreTagEnable(true);
    }

    public void clearAgents() {
        adapter.clear();
        listView.showFooterView(0, false);
    }

    @Override
    public void onLoadFailed() {
        refreshView.setRefreshing(false);
        frameLayout.showEmptyView("没有找到相应的经纪人,换个条件试试吧", R.mipmap.qf_not_found);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item opens nothing; otherwise the agent's id goes to the detail screen.
        FindAgent agent = (FindAgent) parent.getItemAtPosition(position);
        if (agent != null) {
            Intent intent = new Intent(self, AgentDetailActivity.class);
            intent.putExtra("agentId", agent.getId());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Sets page 1 and replace mode before requesting, so the response replaces the current
        // list.
        pageIndex = 1;
        replaceData = true;
        if (null != listView)
            listView.setLoadMoreTagEnable(true);
        requestAgents();
    }

    @Override
    public void onLoadMore() {
        // Example: with pageCount 3, pages 2 and 3 are requested, then at pageIndex 3 only the
        // footer is shown.
        if (pageIndex < pageCount) {
            pageIndex++;
            requestAgents();
        } else if (listView.isEnableLoad()) {
            listView.showFooterView(4, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter menu and leaves the screen only on a second press.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search keeps the current area, sort and location and adds the keyword from the
        // returned SearchDetail before reloading from page 1.
        if (null != data && 1 == requestCode && RESULT_OK == resultCode) {
            SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (null != detail) {
                if (dropDownMenu.isShowing()) {
                    dropDownMenu.close();
                }
                keyword = detail.getKeyword();
                needScrollToTop = true;
                onRefresh();
            }
        }
    }
}
