/*
 * Shows a paged school list with header views and a drop-down filter, driven by two presenters
 * that call back into this fragment. On view creation it builds the views, filter adapter and
 * header views, requests the home page and the first list page, and then looks up the device
 * location. Filter choices, the order dialog, pull-to-refresh and load-more all call
 * loadSchoolList with the same shared query fields. The refreshing flag decides whether a result
 * replaces or extends the list, and restoreScroll returns the list to the position the scroll
 * listener recorded. The host activity must implement GradeSelectOnClickListener and is cast to
 * SchoolHomeActivity for the location lookup.
 */
package com.valtavan.androidclient.activities.school.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.widget.ListViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.DropDownMenuScrollListener;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderDividerViewView;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.school.activity.adapter.SchoolListAdapter;
import com.valtavan.androidclient.activities.school.presenter.SchoolDistrictHousingPresenter;
import com.valtavan.androidclient.activities.school.presenter.SchoolHomePresenter;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolHomePageListener;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolListListener;
import com.valtavan.androidclient.activities.school.widget.HeaderFamousSchoolView;
import com.valtavan.androidclient.activities.school.widget.SchoolHeaderView;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolDistrictHousingListResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolHomePageResponse;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.OrderDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.androidclient.widgets.filter.adapter.SchoolDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.ContainerViewIsOpenListener;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.androidclient.widgets.listview.SmoothListView.SmoothListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.util.HashMap;
import java.util.List;

public class SchoolHomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnShowSchoolHomePageListener, OnShowSchoolListListener, SmoothListView.ISmoothListViewListener {

    private View titleBar;

    private ImageView ivBack;
    private TextView titleName;
    private SmoothListView listView;
    private BaseQuickAdapter listAdapter;
    private SwipeRefreshView refreshLayout;
    /**
     * When true, the next list result replaces the adapter contents instead of being appended; it
     * is set by pull-to-refresh, applyFilter and the order dialog, and cleared in showSchoolList.
     */
    private boolean refreshing = false;
    /**
     * 是否点击了筛选栏
     */
    private boolean filterClicked = false;
    private View searchView;
    private SchoolHeaderView headerView;
    private HeaderFamousSchoolView famousSchoolView;
    private HeaderDividerViewView dividerView;
    private HeaderNewFilterView filterView;
    private DropDownMenu dropDownMenu;
    private SchoolDropMenuAdapter dropMenuAdapter;
    private ValtavanFrameLayout frameLayout;

    /**
     * 切换学校级别
     */
    private TextView tvSelectGrade;

    /**
     * 排序
     */
    private TextView tvOrderBy;
    private OrderDialog orderDialog;

    private Activity activity;

    /**
     * Converted to pixels in initScrollListener and used as the top offset when the scroll
     * position is restored.
     */
    private int titleHeightDp = 50;
    /**
     * 顶部悬浮布局高度
     */
    private int titleViewHeightPx;
    private DropDownMenuScrollListener scrollListener;

    /**
     * One-based page requested from the presenter; onLoadMore increments it, and onError steps it
     * back after a later page fails.
     */
    private int pageIndex = 1;
    private String pageSize = String.valueOf(20);

    /**
     * Set only from non-empty responses; it starts at 0, so onLoadMore goes straight to the
     * all-loaded footer until the first list arrives.
     */
    private int pageCount;

    private String keyword;
    private String region;
    private String feature;//特色条件

    private String level;//级别
    /**
     * Overwritten by the "gradelevel" argument in initViews, so this default only holds until
     * then; "w1" makes the title button read 初.
     */
    private String gradeLevel = "w2";//级别：初中，小学

    private String orderBy;
    private String subFilter;

    /**
     * Order options delivered through the drop menu adapter's requestOrderList and handed to
     * OrderDialog when it is first created.
     */
    private List<FilterBean> filterBeans;
    /**
     * Set together with refreshing so that the replacing result scrolls back to the first visible
     * row recorded by scrollListener.
     */
    private boolean restoreScroll = false;

    private SchoolHomePresenter homePresenter;

    private SchoolDistrictHousingPresenter housingPresenter;

    /**
     * Filled by the nearby filter or by requestLocation, and emptied by every area, metro or
     * clear-all filter choice.
     */
    private String latitude;
    private String longitude;

    private String stationId;
    private String lineId;

    /**
     * 供切换按钮使用的监听器
     */
    private GradeSelectOnClickListener gradeSelectListener;


    /**
     * The bundle should carry the "gradelevel" string, which initViews reads.
     */
    public static SchoolHomeFragment newInstance(Bundle bundle) {
        SchoolHomeFragment fragment = new SchoolHomeFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_school_homepage_primary, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: initViews sets activity and gradeLevel, which initAdapters needs, and
        // initListeners uses filterView from initAdapters. The presenters must exist before
        // requestHomePage and onRefresh run.
        initViews(view);
        initAdapters();
        initListeners();
        initPresenters();
        requestHomePage();
        // Loads page 1 with refreshing still false, so this first result is appended to the empty
        // adapter.
        onRefresh();
        // Runs after the first list request, so that request goes out without coordinates; a
        // location found later is only used by later requests.
        requestLocation();

    }

    private void initViews(View view) {
        activity = getActivity();
        titleBar = view.findViewById(R.id.title_bar);
        ivBack = (ImageView) view.findViewById(R.id.iv_backBtn);
        searchView = view.findViewById(R.id.tv_search);
        tvSelectGrade = (TextView) view.findViewById(R.id.tv_select_grade_fragment);
        dropDownMenu = (DropDownMenu) view.findViewById(R.id.dropDownMenu);
        tvOrderBy = (TextView) view.findViewById(R.id.tv_orderby);
        tvOrderBy.setVisibility(View.GONE);
        titleName = (TextView) view.findViewById(R.id.tv_title_name);

        frameLayout = (ValtavanFrameLayout) view.findViewById(R.id.qfangframelayout);
        listView = (SmoothListView) view.findViewById(R.id.lv_smoothlist);
        refreshLayout = (SwipeRefreshView) view.findViewById(R.id.swiperefreshlayout);
        refreshLayout.setDefaultConfig();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging and marks the result as a replacement for the whole list.
                pageIndex = 1;
                refreshing = true;
                SchoolHomeFragment.this.onRefresh();
            }
        });
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // The swipe gesture only starts when the list cannot scroll further up, meaning it
                // is at the top.
                return ListViewCompat.canScrollList(listView, -1);
            }
        });
        refreshLayout.setEnabled(true);
        gradeLevel = getArguments().getString("gradelevel");
        Logger.d("mGradeLevel mGradeLevelmGradeLevelmGradeLevelmGradeLevel " + gradeLevel);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.d("rlTitleBarView height " + titleBar.getHeight());
    }

    protected void updateTitleBar() {
        titleBar.setVisibility(View.VISIBLE);
        // Any grade value other than "w1" shows 小.
        tvSelectGrade.setText("w1".equals(gradeLevel) ? "初" : "小");
        searchView.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
    }

    private void initAdapters() {
        initDropMenu();

        // Created empty here; onHomePageLoaded fills them with data.
        headerView = new SchoolHeaderView(activity, gradeLevel);
        famousSchoolView = new HeaderFamousSchoolView(activity);
        dividerView = new HeaderDividerViewView(activity);
        filterView = new HeaderNewFilterView(activity);

        listAdapter = new SchoolListAdapter(activity);

        listView.setAdapter(listAdapter);
    }


    private void initListeners() {
        tvSelectGrade.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        searchView.setOnClickListener(this);
        tvOrderBy.setOnClickListener(this);


        filterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // scrollListener is null until the home page has loaded, so before that only the
                // scroll and menu opening happen.
                filterClicked = true;
                if (scrollListener != null) {
                    scrollListener.setFilterClicked(filterClicked);
                    scrollListener.setFilterPosition(position);
                }
                // Scrolls so that row 4 sits at the offset given by ConvertUtils.a(50.0F) over 200
                // ms, then opens the matching drop-down panel.
                listView.smoothScrollToPositionFromTop(4, ConvertUtils.a(50.0F), 200);
                dropDownMenu.openFilterView(position);
            }
        });
        // Pull-to-refresh is handled by refreshLayout, and the list itself only reports load-more
        // through this fragment.
        listView.setRefreshEnable(false);
        listView.setSmoothListViewListener(this);
        listView.setOnItemClickListener(this);

        frameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                super.onErrorViewClick();
                // Ignores rapid repeat taps. Otherwise it shows the grade button again, which
                // showErrorView hid, and reloads filter data, home page and list.
                if (DoubleClickUtils.isFastDoubleClick())
                    return;
                tvSelectGrade.setVisibility(View.VISIBLE);
                dropMenuAdapter.startSchoolHouseRequest(gradeLevel);
                requestHomePage();
                SchoolHomeFragment.this.onRefresh();
            }
        });

    }

    private void initPresenters() {
        housingPresenter = new SchoolDistrictHousingPresenter(this);
        homePresenter = new SchoolHomePresenter(this);
    }


    private void requestHomePage() {
        frameLayout.showLoadingView();
        homePresenter.requestHomePage(gradeLevel);
    }

    private void initDropMenu() {
        dropMenuAdapter = new SchoolDropMenuAdapter(activity);
        // The request is started before the listener below is set.
        dropMenuAdapter.startSchoolHouseRequest(gradeLevel);
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        dropMenuAdapter.setOnRequestListener(new DropMenuAdapterRequestListener() {
            @Override
            public void requestSuccess() {
                // Rebuilds the drop-down panels from the freshly loaded filter data.
                dropDownMenu.removeContainer();
                dropDownMenu.addContainerViews();
            }

            @Override
            public void requestError() {
                Logger.d("dropMenuAdapter  requsetError  .........");
                // If the filter data cannot be loaded, the whole drop-down menu is hidden.
                dropDownMenu.setVisibility(View.GONE);
            }

            @Override
            public <T> void requestOrderList(List<T> orderFilterParam) {
                // Unchecked cast; the adapter is expected to pass FilterBean items.
                filterBeans = (List<FilterBean>) orderFilterParam;
            }
        });

        dropDownMenu.setContainerViewIsOpenListener(new ContainerViewIsOpenListener() {
            @Override
            public void containerViewStatus(int position, boolean show) {
            }
        });


        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Clears every location-type condition, so each area choice sends only one of region,
            // line, station or coordinates.
            private void resetFilterFields() {
                region = "";
                lineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterFields();
                // Position 0 with an empty title resets the area column header text to empty.
                applyFilter(0, "");
            }

            @Override
            public <T> void onFilterAreaLocation(T bean, String lat, String lng) {
                super.onFilterAreaLocation(bean, lat, lng);
                Logger.d("附近 " + lat + " " + lng);
                resetFilterFields();
                latitude = lat;
                longitude = lng;
                // Coordinates come from the filter rather than from requestLocation, and the
                // column is titled 附近.
                applyFilter(0, "附近");
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum event, String parentId, String cityName, String selectTitle, String uniqueTitle, String thirdId) {
                super.onFilterNewAreaDone(event, parentId, cityName, selectTitle, uniqueTitle, thirdId);

                Logger.d(parentId + " " + cityName);

                resetFilterFields();
                region = parentId;
                applyFilter(0, selectTitle);

            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);

                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                resetFilterFields();
                lineId = id;
                applyFilter(0, lineName);
            }

            @Override
            public void onFilterMetroStation(String id, String stationName, String title, String lat, String lng) {
                super.onFilterMetroStation(id, stationName, title, lat, lng);

                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");

                // The same clearing as resetFilterFields, written out, followed by the station id.
                latitude = "";
                longitude = "";

                region = "";
                lineId = "";
                stationId = id;

                applyFilter(0, title);


            }

            @Override
            public void onFilterTypeDone(int position, String title, String queryParam) {

                // 不限 means no condition, so it is sent as an empty string.
                if ("不限".equals(queryParam)) {
                    queryParam = "";
                }
                // Only columns 1 and 2 change a field; any other position still reapplies the
                // filter with the current values.
                if (position == 1) {//等级
                    level = queryParam;
                } else if (position == 2) {
                    feature = queryParam;
                }

                Logger.d("小区 level " + level + " feature " + feature);

                applyFilter(position, title);
            }


            @Override
            public <T> void onFilterOrderby(T orderby) {
                FilterBean filterBean = (FilterBean) orderby;
                // A null selection changes nothing and sends no request.
                if (filterBean != null) {
                    orderBy = filterBean.getValue();
                    // Position 3 passes applyFilter's range check, so only the header title is
                    // updated, to an empty string.
                    applyFilter(3, "");
                }
            }
        });


    }

    private void initScrollListener() {
        // Called from each successful home page load, so a reload replaces the previous scroll
        // listener.
        titleViewHeightPx = DisplayUtil.dip2px(activity, titleHeightDp);
        listView.setTitleViewHeightPx(titleViewHeightPx);

        scrollListener = new DropDownMenuScrollListener(activity, listView, dropDownMenu);
        scrollListener.setTitleBarView(titleBar);
        scrollListener.setTitleNameView(titleName);
        scrollListener.setScrollChangeEnabled(true);
        listView.setOnScrollListener(scrollListener);
        scrollListener.setOnDataChangeListener(new DropDownMenuScrollListener.OnDataChangeListener() {
            @Override
            public void onDropDownMenuVisibilityChange(int visibility) {
                dropDownMenu.setVisibility(visibility);
            }

            @Override
            public void onTitleAlphaChange(int alpha) {
            }
        });
        // The menu stays hidden until the scroll listener reports a visibility change through
        // onDropDownMenuVisibilityChange.
        dropDownMenu.setVisibility(View.INVISIBLE);

    }


    @Override
    public synchronized void onHomePageLoaded(SchoolHomePageResponse homePageData) {
        Logger.d("QFMetroHomeListActivity  requsetSucess  .........222222222222");
        // Removes the loading view shown by requestHomePage.
        frameLayout.cancelAll();

        refreshLayout.setRefreshing(false);

        if (homePageData != null) {
            // Any exception while filling the headers or setting up scrolling switches the page to
            // the error view.
            try {
                updateTitleBar();

                headerView.setData(homePageData.getWapIntegralURL(), listView);
                famousSchoolView.setData(homePageData.getFamousSchool(), listView);
                dividerView.fillView("", listView);

                // The filter header uses the drop menu titles, so it reflects whatever filter data
                // has loaded by now.
                filterView.fillView(dropMenuAdapter.getTitles(), listView);

                initScrollListener();

                showDialogTips(getActivity());

            } catch (Exception e) {
                e.printStackTrace();
                showErrorView();
            }
        } else {
            showErrorView();
        }
    }

    @Override
    public void onHomePageFailed() {
        Logger.d("onHomePageError  ~~~~~~~~~~~~~~~~~~~");
        showErrorView();
    }


    @Override
    public void onSchoolListLoaded(SchoolDistrictHousingListResponse response) {
        //关闭下拉刷新状态
        refreshLayout.setRefreshing(false);

        if (response != null) {
            List<SchoolListItem> schoolList = response.getList();
            // A null response and an empty list both clear the list and show footer type 0.
            if (schoolList == null || schoolList.size() == 0) {
                showEmptyView();
            } else {
                pageCount = response.getPageCount();

                // Footers from a previous empty or all-loaded state are removed before new rows
                // are shown.
                listView.removeAllFootViews();//清除脚布局
                showSchoolList(schoolList);
                listView.setLoadMoreTagEnable(true);//使能上拉加载
            }
        } else {
            showEmptyView();
        }

    }

    @Override
    public void onError() {
        Logger.d("onError  ~~~~~~~~~~~~~~~~~~~");
        refreshLayout.setRefreshing(false);
        // A failed later page is rolled back, so the next load-more asks for it again and the rows
        // already shown stay. For example, a failure at page 3 sets pageIndex back to 2, and the
        // next onLoadMore requests 3.
        if (pageIndex > 1) {
            pageIndex--;
            listView.setLoadMoreTagEnable(true);
            return;
        }
        // A failed first page clears the list.
        showEmptyView();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showSchoolList(List<SchoolListItem> metroHomeLists) {
        if (refreshing) {

            refreshing = false;
            pageIndex = 1;

            // Replaces the rows and hides the all-loaded footer left by an earlier full load.
            listAdapter.replaceAll(metroHomeLists);
            listView.showFooterView(4, false);
            if (restoreScroll) {
                restoreScroll = false;
                int firstVisiblePosition = scrollListener.getFirstVisiblePosition();
                // Puts the previously first visible row just under the floating title bar.
                listView.setSelectionFromTop(firstVisiblePosition, titleViewHeightPx);
            }
        } else {
            listAdapter.addAll(metroHomeLists);
            // Appending keeps load-more enabled for the next page.
            listView.setLoadMoreTagEnable(true);
        }
    }

    /**
     * 筛选结果
     */
    private void applyFilter(int position, String queryParam) {
        /* 更新筛选栏显示文案 */
        filterView.setFilterTitle(position, queryParam);

        // For columns 0 to 2, a 不限 choice swaps the header text back to that column's menu title.
        if (position == 0) {
            updateFilterTitle(position, queryParam, dropMenuAdapter.getMenuTitle(0));
        } else if (1 == position) {
            updateFilterTitle(position, queryParam, dropMenuAdapter.getMenuTitle(1));
        } else if (2 == position) {
            updateFilterTitle(position, queryParam, dropMenuAdapter.getMenuTitle(2));
        }

        // Any filter change restarts from page 1 and replaces the list, then closes the open panel
        // before the request.
        pageIndex = 1;
        refreshing = true;
        restoreScroll = true; // 重新选过条件再恢复滚动状态
        listView.setLoadMoreTagEnable(true);//使能上拉加载
        dropDownMenu.close();
        housingPresenter.loadSchoolList(new HashMap<String, String>(), pageIndex, pageSize, keyword, region, feature, level, gradeLevel, orderBy, subFilter, latitude, longitude);
    }

    private void updateFilterTitle(int position, String queryParam, String titles) {
        if ("不限".equals(queryParam)) {
            // Only 不限 is overridden; other choices keep the text that setFilterTitle already set.
            filterView.setFilterTitle(position, titles);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backBtn:
                activity.finish();
                break;
            case R.id.tv_search:

                // Passes the host activity's class name, the current grade and keyword to the
                // search screen.
                StartActivityUtils.openSchoolSearch(getActivity(), getActivity().getComponentName().getClassName(), gradeLevel, keyword);
                break;
            case R.id.tv_select_grade_fragment:
                // Grade switching is left to the host, which receives the clicked view.
                if (gradeSelectListener != null) {
                    gradeSelectListener.onGradeSelectClick(v);
                }

                break;
            case R.id.tv_orderby:
                toggleOrderDialog();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object object = adapterView.getItemAtPosition(position);
        // Clicks whose item is null are ignored; the rest must be SchoolListItem rows.
        if (object != null) {
            SchoolListItem metroItem = (SchoolListItem) object;

            Intent intent = new Intent(activity, QFSchoolDetailActivity.class);
            // The school id is sent under the key "loupanId".
            intent.putExtra("loupanId", metroItem.getId());
            startActivity(intent);
        }
    }


    @Override
    public void onRefresh() {
        // Does not reset pageIndex; callers that need page 1 set it first.
        if (listView != null) {
            listView.setLoadMoreTagEnable(true);
        }
        // Each request gets a new empty map plus all current query fields, so the last values of
        // every filter always apply together.
        housingPresenter.loadSchoolList(new HashMap<String, String>(), pageIndex, pageSize, keyword, region, feature, level, gradeLevel, orderBy, subFilter, latitude, longitude);

    }


    @Override
    public void onLoadMore() {
        // With pageCount 3, repeated calls request pages 2 and 3, and the next call shows footer
        // type 4 as all loaded, if loading is still enabled.
        if (pageIndex < pageCount) {
            pageIndex++;
            housingPresenter.loadSchoolList(new HashMap<String, String>(), pageIndex, pageSize, keyword, region, feature, level, gradeLevel, orderBy, subFilter, latitude, longitude);
        } else {
            //全部加载完毕
            if (listView.isEnableLoad()) {
                listView.showFooterView(4, true);
            }
        }
    }

    /**
     * 排序弹框
     */
    private void toggleOrderDialog() {
        // Built once with the filterBeans held at that moment; later calls only toggle whether it
        // shows.
        if (orderDialog == null) {
            orderDialog = new OrderDialog(getActivity(), filterBeans);
            orderDialog.setOnclickListener(new OrderDialog.OnBtnClickListener() {
                @Override
                public void onBtnClick(String numble) {
                    // 默认排序 clears the order; any other label is sent as the order value.
                    if ("默认排序".equals(numble)) {
                        orderBy = "";
                    } else {
                        orderBy = numble;
                    }
                    pageIndex = 1;
                    refreshing = true;
                    restoreScroll = true;


                    listView.setLoadMoreTagEnable(true);
                    // The list is emptied at once, and the result replaces it because refreshing
                    // is set.
                    listAdapter.clearData();
                    housingPresenter.loadSchoolList(new HashMap<String, String>(), pageIndex, pageSize, keyword, region, feature, level, gradeLevel, orderBy, subFilter, latitude, longitude);
                }
            });
            orderDialog.show();
        } else {
            if (orderDialog.isShowing()) {
                orderDialog.dismiss();
            } else {
                orderDialog.show();
            }
        }
    }


    // 列表为空时清空数据并显示底部提示
    public void showEmptyView() {
        // Clears the adapter and shows footer type 0, which marks the list as empty.
        listAdapter.clear();
        listView.showFooterView(0, false);
    }


    private void showErrorView() {
        refreshLayout.setRefreshing(false);
        // The grade button stays hidden until the error view is tapped to retry.
        tvSelectGrade.setVisibility(View.INVISIBLE);
        frameLayout.cancelAll();
        frameLayout.showErrorView();
    }

    public DropDownMenu getDropDownMenu() {
        return dropDownMenu;
    }


    private void requestLocation() {
        // Skipped when the nearby filter or an earlier lookup has already set both coordinates.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            final SchoolHomeActivity activity = (SchoolHomeActivity) getActivity();
            new BDLocationHelper().startLocation(activity.getApplicationContext(), new BDLocationHelper.LocationedOperateListener() {
                @Override
                public void onLocationResult(BDLocation location) {
                    // A null result leaves the coordinates unchanged.
                    if (location != null) {

                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());
                    }
                }
            });
        }
    }

    public static synchronized void showDialogTips(final Activity activity) {
        String key = "dialogtips";
        // The flag is cleared before the delayed dialog, so the tip is shown at most once per
        // stored preference, even if the activity closes during the 1500 ms wait.
        if (PreferencesUtils.getBoolean(activity, key, true)) {
            PreferencesUtils.putBoolean(activity, key, false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Skips the dialog if the activity is gone or finishing when the delay
                        // ends.
                        if (activity == null || activity.isFinishing()) return;

                        CustomerDialog
                                .Builder builder = new CustomerDialog.Builder(activity);
                        builder.setTitle("温馨提示");
                        builder.setMessage(activity.getString(R.string.school_dialog_tips));
                        builder.setPositiveButton(activity.getString(R.string.tps_dialog_iknow),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.setPositiveTextColor(activity.getResources().getColor(R.color.orange_ff9933));
                        CustomerDialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        }
    }

    /**
     * 宿主Activity须实现GradeSelectOnClickListener
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails attachment with a ClassCastException if the host does not implement
            // GradeSelectOnClickListener.
            gradeSelectListener = (GradeSelectOnClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HomeActivityScrollListener");
        }
    }

    public void setOnGradeSelectListener(GradeSelectOnClickListener listener) {
        // Replaces the listener taken from the host in onAttach.
        gradeSelectListener = listener;
    }

    /**
     * 通知宿主Activity进行切换 初中、小学
     */
    public interface GradeSelectOnClickListener {
        /**
         * Called with the grade button when it is tapped.
         */
        void onGradeSelectClick(View view);
    }
}
