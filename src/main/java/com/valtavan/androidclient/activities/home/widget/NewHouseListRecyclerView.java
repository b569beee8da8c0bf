/*
 * Drives a paged list of new-home listings in a given RecyclerView, together with a floating
 * DropDownMenu filter bar and a row of quick filters. Filter callbacks from
 * NewHouseDropMenuAdapter and quick-filter taps write into shared fields (filterParams,
 * priceFilterParams, region, price, type and order values). closeMenuAndRefresh or refreshData
 * then resets to page 1, and NewHousePresenter loads the list with the map from
 * buildRequestParams. Results come back through the QFRequestCallBack methods, are wrapped as
 * MultipleItem rows by buildResultItems, and either replace or extend the adapter data; a sized
 * spacer footer is added when the list is short or exhausted. A scroll listener measures how far
 * the list has moved past its header views to show or hide the floating menu and quick-filter
 * grid, so setFastFilterView must be called before scrolling or filter data arrives.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseListHeaderAdapter;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseMultipleAdapter;
import com.valtavan.user.newhouse.presenter.NewHousePresenter;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.MultipleItem;
import com.valtavan.androidclient.pojo.newhouse.NewHouseAdvBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ArraysParams;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.androidclient.widgets.filter.adapter.NewHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.androidclient.widgets.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.baselibrary.widget.recyclerview.TopSmoothScroller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance acts as presenter callback, item-click listener, load-more listener and location
 * listener, so all list state lives in these fields; it is not a view itself but wraps the
 * RecyclerView and DropDownMenu passed to the constructor.
 */
public class NewHouseListRecyclerView implements QFRequestCallBack,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        BDLocationHelper.LocationedOperateListener {

    public static final String ADV_DELETE_TAG_KEY = "list_adv_delete_tag";

    /**
     * Spacer footer built lazily by addLoadMoreFooter and reused while non-null; onRequestComplete
     * removes it and sets it back to null, so the next short or finished list measures a fresh
     * one.
     */
    private View loadMoreFooterView;
    private HeaderRecycleViewCallback callback;
    private ResultTypeEnum resultType;
    private RecyclerView recyclerView;
    private DropDownMenu dropDownMenu;
    private NewhouseMultipleAdapter adapter;
    /**
     * Quick filters delivered by the filter-menu request; while this is null or empty,
     * insertFastFilterItem adds no quick-filter row.
     */
    private List<FilterBean> fastFilterList;
    /**
     * Page cursor sent as currentPage; onLoadMoreRequested increments it before comparing with
     * pageCount, and onSuccess overwrites both from the response.
     */
    protected int currentPage = 1;
    protected int pageCount;
    /**
     * Adapter of the floating quick-filter grid in fastFilterRecycler; it is distinct from
     * adapter.getHeaderAdapter(), the copy inside the list, and each tap on either one is mirrored
     * onto the other.
     */
    private NewhouseListHeaderAdapter headerAdapter;
    private RecyclerView fastFilterRecycler;
    /**
     * Height of the row at position 1, cached the last time that row was first visible and reused
     * by computeScrollDistance once rows further down are first.
     */
    private int firstItemHeight;
    /**
     * Refreshed on every scroll event together with headerHeight; comparing the two decides
     * whether the floating menu shows and how far header taps scroll.
     */
    private int scrollDistance;
    private int headerHeight;
    private Context context;
    private NewHousePresenter presenter;
    private LinearLayoutManager layoutManager;
    /**
     * Multi-value filters keyed by request parameter, each value a comma-joined list;
     * onFilterMoreDone replaces the whole map, updateParamValue edits one key, and
     * buildRequestParams copies it into every request.
     */
    protected Map<String, String> filterParams = new HashMap<>();
    /**
     * Price filter parameters from onNewhouseFilterPriceDone, merged into requests after
     * filterParams, so a shared key takes its value from this map.
     */
    private Map<String, String> priceFilterParams = new HashMap<>();
    private int verticalScrollOffset;
    private NewHouseDropMenuAdapter dropMenuAdapter;
    private String areaPinyin;
    private String regionId;
    private String houseType;
    private String orderByValue;
    private String stationId;
    private String lineId;
    private String latitude;
    private String longitude;
    private double minPrice;
    private double maxPrice;
    private double minSalePrice;
    private double maxSalePrice;
    private String searchKeyword;
    /**
     * When false, the scroll listener leaves the floating menu and quick-filter grid at whatever
     * visibility they already have.
     */
    private boolean autoToggleVisibility = true;
    /**
     * In-list copy of the filter menu added by addFloatingMenu; until then it is null and
     * updateMenuIndicators changes nothing.
     */
    private DropDownMenu headerDropDownMenu;
    private String keyword;
    /**
     * Type string from the last region selection; a value of "city" (any case) makes the region
     * filter and the onlyLook switch exclude each other.
     */
    private String regionType;


    /**
     * The context is cast to LifecycleOwner here and to Activity in addLoadMoreFooter, so it must
     * be both; the adapter and layout manager are set up before the presenter exists.
     */
    public NewHouseListRecyclerView(Context mContext, RecyclerView recyclerView, DropDownMenu recyclerViewMenu) {
        this.context = mContext;
        this.recyclerView = recyclerView;
        this.dropDownMenu = recyclerViewMenu;
        initRecyclerView();
        presenter = new NewHousePresenter((LifecycleOwner) context, this);
    }

    private void addLoadMoreFooter() {
        // One row is left out of the count; with 5 rows in the adapter listSize is 4.
        int listSize = adapter.getData().size() - 1;
        Logger.d("addFootView:  使用 itemCount  避免太短无法滑动 listcount=   " + listSize);
        // Only short lists get the spacer footer; from 7 counted rows upward the list is assumed
        // to fill the screen and load-more simply ends.
        if (listSize < 7) {
            if (loadMoreFooterView == null) {
                ((Activity) context).getLayoutInflater();
                loadMoreFooterView = LayoutInflater.from(context).inflate(R.layout.customer_brvah_quick_view_load_more_office, null);

                View toolBar = ((Activity) context).findViewById(R.id.constraintLayout_toolbar);
                // 318 px is the fallback toolbar height when the toolbar view is not found;
                // otherwise the status bar height is taken off the measured toolbar.
                int toolBarHeight = 318;
                if (toolBar != null) {
                    toolBarHeight = toolBar.getHeight() - StatusBarUtil.getStatusBarHeight(context);
                }
                // Estimates the rows' total height from one laid-out row: with listSize 4 it reads
                // position 3 and multiplies its height by 4; if that view is not laid out, 335 px
                // stands for the whole list.
                View findViewByPosition = layoutManager.findViewByPosition(listSize > 2 ? listSize - 1 : 0);
                int listItemHeight = 335;
                if (findViewByPosition != null) {
                    listItemHeight = findViewByPosition.getHeight() * listSize;
                }

                // The footer takes the screen height left after the toolbar, the
                // ConvertUtils.a(50.0F) term and the rows: for a 2000 px screen, toolbar 250, that
                // term 150 and rows 900, it is 700. A zero or negative result falls back to 1500.
                int footHeight = ScreenUtils.a() - toolBarHeight - ConvertUtils.a(50.0F) - listItemHeight;
                if (footHeight <= 0) {
                    footHeight = 1500;
                }

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight);
                loadMoreFooterView.setLayoutParams(layoutParams);

                Logger.d("addFootView:  footHeight =   " + footHeight + " toolBarHeight = " + toolBarHeight + " listItemHeight " + listItemHeight);
            }
            // Removing before adding keeps a single copy of the spacer in the footer layout when
            // one is already attached.
            if (adapter.getFooterLayoutCount() == 1) {
                adapter.removeFooterView(loadMoreFooterView);
            }
            adapter.addFooterView(loadMoreFooterView);
            // The true flag of BaseQuickAdapter.loadMoreEnd hides the end view, leaving the spacer
            // as the last visible element of a short list.
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreEnd();
        }

    }

    private FilterRecycleMoreView getMoreFilterView() {
        // Menu content index 3 is treated as the more-filter view; this cast has no type check,
        // unlike updateMoreFilterItem, which tests the same index with instanceof.
        return (FilterRecycleMoreView) dropDownMenu.getContentView(3);
    }

    @Override
    public void empty(int requestCode) {
        // Empty and failed responses only settle the load-more state; the rows already shown stay
        // unchanged.
        onRequestComplete();
    }

    /**
     * Builds a new map on each call: filterParams first, then priceFilterParams, then the fixed
     * keys, which replace any same key from the two maps. Null field values go in as they are and
     * the result is passed through CollectionUtil.removeEmptyValues by both callers.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> tempParams = new HashMap<>();
        if (filterParams != null) {
            tempParams.putAll(filterParams);
        }
        if (priceFilterParams != null) {
            tempParams.putAll(priceFilterParams);
        }
        tempParams.put("region", regionId);
        // Price bounds are sent only when the upper bound is positive: max 0 leaves both out even
        // with a min set; min 300 and max 500 send "300.0" and "500.0", since String.valueOf
        // prints a double with a decimal part.
        if (maxPrice > 0) {
            tempParams.put("fromPrice", String.valueOf(minPrice));
            tempParams.put("toPrice", String.valueOf(maxPrice));
        }
        if (maxSalePrice > 0) {
            tempParams.put("fromSalePrice", String.valueOf(minSalePrice));
            tempParams.put("toSalePrice", String.valueOf(maxSalePrice));
        }
        tempParams.put("b", houseType);
        tempParams.put("o", orderByValue);
        // Page size is fixed at 20 per request.
        tempParams.put("pageSize", String.valueOf(20));
        tempParams.put("currentPage", String.valueOf(currentPage));
        tempParams.put("l", lineId);
        tempParams.put("s", stationId);
        tempParams.put("longitude", longitude);
        tempParams.put("latitude", latitude);
        tempParams.put("k", areaPinyin);

        return tempParams;
    }

    private RegionMetroMultipleFilter getRegionFilterView() {
        // Menu content index 0 is the region view; any other view type there yields null, which
        // callers check before use.
        View contentView = dropDownMenu.getContentView(0);
        if (contentView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) contentView;
        }
        return null;
    }

    /**
     * Reads the more-filter switch and, when it is on, adds the onlyLook parameter to
     * filterParams; called right after filterParams is replaced in onFilterMoreDone, so the flag
     * survives that replacement.
     */
    private void applyOnlyLookShenzhen() {
        FilterRecycleMoreView moreFilterView = getMoreFilterView();
        if (moreFilterView != null) {
            boolean onlyLookShenzhen = moreFilterView.isSwitchJustshenzhen();
            Logger.d("onlyLookShenzhen ==   " + onlyLookShenzhen);
            if (onlyLookShenzhen) {
                //  只看深圳城市
                filterParams.put("onlyLook", String.valueOf(onlyLookShenzhen));
                //  清空区域
                if ("city".equalsIgnoreCase(regionType)) {
                    RegionMetroMultipleFilter regionFilterView = getRegionFilterView();
                    if (regionFilterView != null) {
                        regionFilterView.setmMidCurrentCheckedPos(0, 0);
                        regionId = "";
                        dropDownMenu.setPositionIndicatorText(0, "区域");
                    }
                }
            }
        }
    }

    /**
     * Sends whatever currentPage holds, so callers set it first: refreshData sets 1 and
     * onLoadMoreRequested increments it.
     */
    private void requestHouseList() {
        Map<String, String> requestParams = buildRequestParams();
        presenter.loadNewHouseList(CollectionUtil.removeEmptyValues(requestParams), 1);
    }

    /**
     * Wires the list adapter, load-more, item clicks, scroll tracking and the in-list quick-filter
     * header; the adapter starts with an empty list that onSuccess or setListData fills.
     */
    private void initRecyclerView() {
        adapter = new NewhouseMultipleAdapter(new ArrayList<>());
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        adapter.setOnLoadMoreListener(this, recyclerView);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Distance and header height are recomputed on each event, because rows and header
                // views may change size between scrolls.
                scrollDistance = computeScrollDistance(recyclerView, adapter);
                verticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLinearLayoutManager = layoutManager;
                    int orientation = mLinearLayoutManager.getOrientation();
                    //  垂直方向
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        LinearLayout headerLayout = adapter.getHeaderLayout();
                        headerHeight = calculateHeaderHeight(headerLayout);
                        if (autoToggleVisibility) {
                            //  滚过头部后显示悬浮的 dropmenu 和快速筛选，否则隐藏
                            if (scrollDistance >= headerHeight) {
                                dropDownMenu.setVisibility(View.VISIBLE);
                                // fastFilterRecycler must be set through setFastFilterView
                                // before the first scroll event, otherwise this call throws.
                                fastFilterRecycler.setVisibility(View.VISIBLE);

                            } else {
                                dropDownMenu.setVisibility(View.GONE);
                                fastFilterRecycler.setVisibility(View.GONE);
                            }
                        }
                    }

                }

            }


        });
        adapter.setHeaderClickListener(new NewhouseMultipleAdapter.HeaderClickListener() {
            @Override
            public void onHeaderClick(NewhouseListHeaderAdapter mAdapter, int position) {
                // Scrolls by the header distance still left, so the list lands just below the
                // header: headerHeight 600 and scrollDistance 250 scroll 350 down; when already
                // past the header the value is negative and scrolls back up.
                recyclerView.smoothScrollBy(0, headerHeight - scrollDistance);
                // Toggles the tapped item in the in-list adapter, copies the new state onto the
                // floating grid adapter so both rows match, then updates menu titles and reloads
                // page 1.
                boolean itemChecked = toggleHeaderItem(mAdapter, position);
                if (headerAdapter != null) {
                    headerAdapter.setItemChecked(position, itemChecked);
                    headerAdapter.notifyDataSetChanged();
                }
                updateMenuIndicators();
                refreshData();

                Logger.d("setRecycleHeaderFastFilter:占位的  快速筛选   position = [" + position + "], !itemChecked = " + !itemChecked);
            }
        });

    }

    @Override
    public void fail(int requestCode, String resultCode, String errorMsg) {
        onRequestComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // An external callback, when present, sees every click, including rows that open nothing
        // below.
        if (callback != null) {
            callback.onItemClick(adapter, view, position);
        }

        final Object listItem = adapter.getItem(position);
        if (listItem == null) {
            return;
        }
        Object o = null;
        if (listItem instanceof MultipleItem) {
            o = ((MultipleItem) listItem).getContent();
        }
        // Only MultipleItem rows with content continue; other rows and empty wrappers are ignored.
        if (o == null) {
            return;
        }
        //点击更换数据源后，不应该 进入详情
        if (o instanceof HouseSplitBean || o instanceof HouseEmptyBean ||
                o instanceof ChangeDataSourBean || o instanceof ChangeHouseTypeBean) {
            return;
        } else if (o instanceof NewHouseDetailBean) {
            //进入新房详情页

            NewHouseDetailBean mResult = (NewHouseDetailBean) o;
            GardenDetailBean garden = mResult.getGarden();
            if (garden != null) {
                Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", garden.getId());
                intent.putExtra("house_list_detail_bean", mResult);
                intent.putExtra("origin", AnalyticOriginEnum.NEWHOUSE_LIST.getValue());
                intent.putExtra("temp_data_source", garden.getCity());
                /*
                 * 1. 是否有快速筛选item
                 * 2. 是否有暂无推荐房源替换数据源View
                 * */
                int index = resultType == null ? position - 1 : position - 2;
                intent.putExtra("list_item_index", index);
                context.startActivity(intent);
                // A click is counted in analytics only for listings whose spread type is
                // non-empty, and only after the detail screen has been started.
                if (!TextUtils.isEmpty(mResult.getSpreadType())) {
                    new AnalyticPresenter((LifecycleOwner) context).countNewhouseEvent(mResult.getAdvertiseTypeId(), NewhouseAnalyticEnum.CLICK_COUNT);
                }
            }


        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested:   currentPage = " + currentPage);
        currentPage++;

        if (currentPage <= pageCount) {
            requestHouseList();
        } else {
            addLoadMoreFooter();
        }
    }


    @Override
    public <T> void onSuccess(int requestCode, T result) {
        Logger.d("success:   currentPage = " + currentPage);
        // The load-more state is settled first, so the footer and spinner are cleared before new
        // rows are added.
        this.onRequestComplete();
        RecommendsResultBean<NewHouseDetailBean> mResult = (RecommendsResultBean<NewHouseDetailBean>) result;
        if (mResult != null) {
            // Page number, page count and result type are replaced from the response; resultType
            // then controls row layout here and the index calculation in onItemClick.
            this.currentPage = mResult.getCurrentPage();
            this.pageCount = mResult.getPageCount();
            resultType = mResult.getResultType();

            /*
             * 1. 列表加房源
             * 2. 推荐房源
             * */
            List<NewHouseDetailBean> list = mResult.getList();
            List<NewHouseDetailBean> recommends = mResult.getRecommends();
            //转成包装box
            List<MultipleItem> wrapBeans = buildResultItems(mResult, recommends, list);
            if (wrapBeans != null && !wrapBeans.isEmpty()) {
                // Page 1 replaces all rows, with the quick-filter row put first; later pages are
                // appended without it.
                if (currentPage == 1) {
                    insertFastFilterItem(fastFilterList, wrapBeans);
                    // If the list was scrolled beyond the header, it is moved back by the excess,
                    // e.g. headerHeight 600 and scrollDistance 900 scroll by -300, so new results
                    // start right under the header.
                    if (scrollDistance > headerHeight) {
                        int dy = headerHeight - scrollDistance;
                        recyclerView.scrollBy(0, dy);
                        Logger.i(" success:  headerHeight = " + headerHeight + "], scollYDistance2 = [" + scrollDistance + "] dy =" + dy);
                    }
                    adapter.setNewData(wrapBeans);
                    // The count includes the quick-filter row when one was inserted; fewer than 7
                    // rows get the spacer footer.
                    if (wrapBeans.size() < 7) {
                        addLoadMoreFooter();
                    }
                } else {
                    adapter.addData(wrapBeans);
                }
            } else {
                // An empty row list or a null response ends load-more with the spacer footer
                // instead of changing the data.
                addLoadMoreFooter();
            }
        } else {
            addLoadMoreFooter();
        }

    }

    /**
     * Starts the filter-menu request and attaches every filter callback; the quick-filter grid is
     * built only when that request succeeds, which needs fastFilterRecycler to be set by then.
     */
    public void initFilterMenu() {

        dropMenuAdapter = new NewHouseDropMenuAdapter(context);
        dropMenuAdapter.startNewHouseRequest();

        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        dropDownMenu.setFixTabaIndicator(com.yongchun.library.R.color.white);
        dropMenuAdapter.setSimpleRequestListener(new DropMenuAdapterSimpleRequestListener() {
            /**
             * 请求接口成功后，添加View
             *
             * @param result
             * @param <K>
             */
            @Override
            public <K> void requsetSucess(K result) {
                Logger.i("筛选视图 请求全部成功!!!!!!!!!!!!");
                NewHouseFilterBean mResult = (NewHouseFilterBean) result;
                if (mResult != null) {
                    fastFilterList = mResult.getFastFilter();
                    // Filters that arrive after the first page are inserted into the current rows
                    // at once; if no rows exist yet, onSuccess inserts them on page 1.
                    if (fastFilterList != null && !fastFilterList.isEmpty()) {
                        setupFastFilterGrid(fastFilterList);
                        List<MultipleItem> dataList = adapter.getData();
                        insertFastFilterItem(fastFilterList, dataList);
                    }
                }
                // The menu's content views are added on every successful response, including one
                // whose result is null.
                dropDownMenu.addContainerViews();
            }
        });
        dropMenuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Area, region, metro line, metro station and nearby coordinates exclude each other,
            // so every region-type callback clears all of them before setting its own value.
            private void clearRegionParams() {
                areaPinyin = "";
                regionId = "";
                lineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
            }


            /**
             * 设置区域 k=areaPinyin
             * @param data  AreaFilterBean
             * @param latitude 附近 参数 lat
             * @param longitude
             * @param <T>
             */
            @Override
            public <T> void onFilterAreaLocation(T data, String latitude, String longitude) {
                super.onFilterAreaLocation(data, latitude, longitude);

                clearRegionParams();

                AreaFilterBean mResultBean = (AreaFilterBean) data;
                if (mResultBean != null) {
                    String string = mResultBean.getFullPinyin();
                    // Choosing 不限 leaves every region parameter cleared, including the coordinates
                    // passed in; any other area sets its full pinyin plus those coordinates.
                    if (!"不限".equals(string)) {
                        areaPinyin = string;
                        NewHouseListRecyclerView.this.latitude = latitude;
                        NewHouseListRecyclerView.this.longitude = longitude;
                    }
                }
                closeMenuAndRefresh();

            }

            /**
             *  设置地铁线路 l=
             * @param id  地铁线路id
             * @param lineName   地铁线路名
             */
            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");

                clearRegionParams();
                lineId = id;
                closeMenuAndRefresh();
            }


            /**
             * 设置地铁站 s=
             * @param id    stationId
             * @param stationName
             */
            @Override
            public void onFilterMetroStation(String id, String stationName, String baiduAddress, String mobile, String distance) {
                super.onFilterMetroStation(id, stationName, baiduAddress, mobile, distance);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + stationName + "]");
                clearRegionParams();
                stationId = id;
                closeMenuAndRefresh();
            }

            //  更多筛选
            @Override
            public <T> void onFilterMoreDone(int position, T data, int count) {
                super.onFilterMoreDone(position, data, count);
                Map<FilterMoreEnum, List<FilterBean>> mapParams = (Map<FilterMoreEnum, List<FilterBean>>) data;
                // The whole map is replaced by the more-filter selection, so quick-filter values
                // that the menu does not return are dropped; both header adapters are then checked
                // again against the new map.
                filterParams = ParamFactory.buildMoreParams(mapParams);
                String text = dropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(count), ")", "(");
                dropDownMenu.setCurrentIndicatorText(text, count > 0);

                restoreHeaderSelection(headerAdapter);
                restoreHeaderSelection(adapter.getHeaderAdapter());

                // Runs after the replacement, so an active onlyLook switch is written into the new
                // map before the refresh.
                applyOnlyLookShenzhen();

                closeMenuAndRefresh();
            }


            /**
             * 区域筛选完成 region=
             * @param mtype
             * @param regionId
             * @param regionName
             * @param extra
             * @param type
             * @param top
             */
            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum mtype, String regionId, String regionName, String extra, String type, String top) {
                super.onFilterNewAreaDone(mtype, regionId, regionName, extra, type, top);
                //新增   都是根据  regionId 执行
                clearRegionParams();
                // Stores the selected region in the outer field; the parameter of the same name
                // hides it, hence the qualified assignment.
                NewHouseListRecyclerView.this.regionId = regionId;
                //region  区域
                //metro   地铁
                regionType = type;
                // Selecting a city-level region turns the onlyLook switch off and stores an empty
                // onlyLook value in filterParams instead of removing the key.
                resetOnlyLookFilter(type);
                closeMenuAndRefresh();
            }


            /**
             * 设置排序
             * @param data 排序对象
             * @param <T>
             */
            @Override
            public <T> void onFilterOrderby(T data) {
                FilterBean orderBean = (FilterBean) data;
                // A null sort bean changes nothing and does not close the menu or refresh.
                if (orderBean != null) {
                    orderByValue = orderBean.getValue();
                    closeMenuAndRefresh();
                }
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearRegionParams();
                closeMenuAndRefresh();

            }


            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int postion, T data) {
                super.onFilterRegionLeftListItemClickListener(postion, data);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + postion + "], item = [" + data + "]");

                AreaFilterBean filterBean = (AreaFilterBean) data;
                if (filterBean == null) {
                    return;
                }

                String name = filterBean.getName();
                // Only the nearby entry triggers location work; other left-list clicks just log.
                if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {

                    //  检查授权 并进行定位
                    int locationAuthority = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");


                    // -1 is the value of PackageManager.PERMISSION_DENIED, so without
                    // fine-location permission the explanation dialog is shown instead of
                    // locating.
                    if (-1 == locationAuthority) {
                        Logger.d("没有权限的情况...弹出说明框");
                        showLocationPermissionDialog("楼盘");
                    } else {
                        // Location starts only when no city is cached under current_select_city;
                        // the result arrives in onLocationResult.
                        CityInfoBean instance = (CityInfoBean) CacheManager.readObject("current_select_city");
                        if (instance == null) {
                            BDLocationHelper mHelper = new BDLocationHelper();
                            mHelper.startLocation(context.getApplicationContext(), NewHouseListRecyclerView.this);
                        }
                    }

                }
            }

            @Override
            public void onFilterTypeDone(int index, String title, String value) {
                // The 不限 option becomes an empty string, so houseType carries no type value into
                // the next request.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseType = value;

                Logger.d("houseType pos  " + index + " title " + title + " value " + value);
                closeMenuAndRefresh();
            }

            /*
             * 价格筛选完成事件：存参数，刷新列表
             *
             * 原价 minPrice maxPrice
             *
             * 售价 minSeilPrice maxSeilPrice
             */
            @Override
            public <T> void onNewhouseFilterPriceDone(int position, T data, double minPrice, double maxPrice, double minSeilPrice, double maxSeilPrice, int count) {
                super.onNewhouseFilterPriceDone(position, data, minPrice, maxPrice, minSeilPrice, maxSeilPrice, count);

                // Stores all four bounds; buildRequestParams sends each pair only when its upper
                // bound is positive, e.g. maxPrice 0 and maxSalePrice 800 send only the sale-price
                // pair.
                NewHouseListRecyclerView.this.minPrice = minPrice;
                NewHouseListRecyclerView.this.maxPrice = maxPrice;
                NewHouseListRecyclerView.this.minSalePrice = minSeilPrice;
                NewHouseListRecyclerView.this.maxSalePrice = maxSeilPrice;

                //  存到 价格参数map
                Map<FilterMoreEnum, List<FilterBean>> priceData = (Map<FilterMoreEnum, List<FilterBean>>) data;
                // Non-range price selections go into their own map, replacing the previous price
                // map entirely.
                NewHouseListRecyclerView.this.priceFilterParams = ParamFactory.buildPriceParams(priceData);

                //  价格筛选 完成确定之后 更新title
                String tempPositionTitle = ParamFactory.buildPriceTitle(NewHouseListRecyclerView.this.minPrice, NewHouseListRecyclerView.this.maxPrice,
                        minSeilPrice, maxSeilPrice, count, priceData, dropDownMenu, true);
                dropDownMenu.setCurrentIndicatorText(tempPositionTitle, true);

                closeMenuAndRefresh();

            }


        });
    }

    /**
     * Copies every menu's current title from the floating menu onto both menus: a title equal to
     * the adapter's default title is shown as plain text, any other title as selected. Nothing
     * happens until addFloatingMenu has created headerDropDownMenu.
     */
    protected void updateMenuIndicators() {
        int count = dropMenuAdapter.getMenuCount();
        for (int i = 0; i < count; i++) {
            String currentTitle = dropDownMenu.getCurrentTitle(i);
            if (!TextUtils.isEmpty(currentTitle) && headerDropDownMenu != null) {
                String menuTitle = dropMenuAdapter.getMenuTitle(i);
                if (menuTitle.equals(currentTitle)) {
                    headerDropDownMenu.setPositionIndicatorText(i, currentTitle);
                    dropDownMenu.setPositionIndicatorText(i, currentTitle);
                } else {
                    headerDropDownMenu.setIndicatorSelected(i, currentTitle, true);
                    dropDownMenu.setIndicatorSelected(i, currentTitle, true);
                }
            }
        }
    }

    /**
     * Builds and sends the request like requestHouseList but keeps currentPage, so it reloads
     * whichever page is current instead of page 1.
     */
    public void reloadHouseList() {
        Map<String, String> requestParams = buildRequestParams();
        presenter.loadNewHouseList(CollectionUtil.removeEmptyValues(requestParams), 1);
    }

    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
    }

    /**
     * 获取头view数量
     */
    public int getHeaderCount() {
        // Counts the child views of the adapter's header layout, such as the in-list menu and fake
        // title; 0 when adapter or layout is missing.
        if (adapter != null) {
            LinearLayout flHeaderLayout = adapter.getHeaderLayout();
            if (flHeaderLayout != null) {
                int childCount = flHeaderLayout.getChildCount();
                Logger.d("getHeaderCount:   " + childCount);
                return flHeaderLayout.getChildCount();
            }
        }
        return 0;
    }

    public BaseMultiItemQuickAdapter getListAdapter() {
        return adapter;
    }

    public void refreshData() {
        // Resets the cursor to page 1 so onSuccess replaces the rows rather than appending.
        currentPage = 1;
        requestHouseList();
    }

    /**
     * Drops every header view and redraws; nothing happens when there are none.
     */
    public void removeHeaderViews() {
        if (adapter != null) {
            LinearLayout flHeaderLayout = adapter.getHeaderLayout();
            if (flHeaderLayout != null) {
                int count = flHeaderLayout.getChildCount();
                if (count > 0) {
                    Logger.d("getHeaderCount:   " + count + "删除所有的头部视图.");
                    flHeaderLayout.removeAllViews();
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    protected void onRequestComplete() {
        // Shared by onSuccess, empty and fail: ends the loading spinner and, when a footer is
        // attached, detaches the spacer and forgets it so the next one is measured again.
        adapter.loadMoreComplete();
        int footerLayoutCount = adapter.getFooterLayoutCount();
        Logger.d("requestComplete = " + (adapter.getLoadMoreViewCount()) + " foot = " + footerLayoutCount);

        if (footerLayoutCount == 1) {
            if (loadMoreFooterView != null) {
                adapter.removeFooterView(loadMoreFooterView);
                loadMoreFooterView = null;
            }
        }
    }

    protected void notifyRegionFilterChanged() {
        // Lets the region view redraw; used when the location-permission dialog is dismissed
        // toward manual region selection.
        RegionMetroMultipleFilter regionFilterView = getRegionFilterView();
        if (regionFilterView != null) {
            regionFilterView.notifyDataChanged();
        }
    }

    private void setupFastFilterGrid(List<FilterBean> list) {
        int listSize = list.size();
        // The grid gets one column per filter, so all quick filters sit in a single row: 4 filters
        // make 4 columns.
        GridLayoutManager fastLayoutManager = new GridLayoutManager(context, listSize);

        fastFilterRecycler.addItemDecoration(new GridSpacingItemDecoration(listSize, ConvertUtils.a(8.0F), false));
        fastFilterRecycler.setLayoutManager(fastLayoutManager);
        fastFilterRecycler.setHasFixedSize(true);
        headerAdapter = new NewhouseListHeaderAdapter(list);
        // A tap on the floating grid toggles it there, mirrors the new state onto the in-list
        // header adapter, then updates menu titles and reloads page 1.
        headerAdapter.setOnItemClickListener((BaseQuickAdapter adapter1, View view, int position) -> {
            Logger.d("setRecycleHeaderFastFilter: 真实的快速筛选   position = [" + position + "]");
            NewhouseListHeaderAdapter mAdapter = (NewhouseListHeaderAdapter) adapter1;
            boolean itemChecked = toggleHeaderItem(mAdapter, position);
            NewhouseListHeaderAdapter listHeaderAdapter = adapter.getHeaderAdapter();
            if (listHeaderAdapter != null) {
                listHeaderAdapter.setItemChecked(position, itemChecked);
                listHeaderAdapter.notifyDataSetChanged();
            }
            updateMenuIndicators();
            refreshData();

        });
        fastFilterRecycler.setAdapter(headerAdapter);

    }

    private void insertAdvItem(List<MultipleItem> list, List<NewHouseAdvBean> advList) {

        String advDeleteDate = PreferencesUtils.getString(context, ADV_DELETE_TAG_KEY);
        String nowDate = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.DateStyle.YYYY_MM_DD.getValue());
        Logger.d("advDeleteDate = [" + advDeleteDate + "], nowDate = [" + nowDate + "]");

        if (!TextUtils.isEmpty(advDeleteDate) && !TextUtils.isEmpty(nowDate)) {
            if (advDeleteDate.equals(nowDate)) {
                return;
            }
        }

        if (currentPage == 1 && advList != null && !advList.isEmpty()) {
            //  9: 广告项
            if (list.size() > 5) {
                list.add(5, new MultipleItem(9, advList));
            } else {
                list.add(new MultipleItem(9, advList));
            }
        }
    }

    /**
     * Puts a quick-filter row (type 8) first only when both lists are non-empty and the first row
     * is not already type 8, so the two callers never insert it twice.
     */
    private void insertFastFilterItem(List<FilterBean> list, List<MultipleItem> dataList) {
        if (list != null && !list.isEmpty()) {
            if (dataList != null && !dataList.isEmpty()) {
                MultipleItem firstItem = dataList.get(0);
                //  8: 快速筛选项
                if (firstItem == null || 8 != firstItem.getItemType()) {
                    dataList.add(0, createFastFilterItem(list));
                }
            }
        }
    }

    /**
     * Closes the open filter view, reloads page 1, then copies menu titles to both menus.
     */
    protected void closeMenuAndRefresh() {
        dropDownMenu.close();
        refreshData();
        updateMenuIndicators();
    }

    @NonNull
    private MultipleItem createFastFilterItem(List<FilterBean> list) {
        return new MultipleItem(8, list);
    }

    /**
     * Only a city-level region affects onlyLook: the value is set to an empty string and the
     * more-filter switch is turned off.
     */
    private void resetOnlyLookFilter(String type) {
        boolean onlyByCity = "city".equalsIgnoreCase(type);
        if (onlyByCity) {
            //        只看深圳重置
            filterParams.put("onlyLook", "");
            FilterRecycleMoreView moreFilterView = getMoreFilterView();
            if (moreFilterView != null) {
                moreFilterView.setSwitchJustshenzhen(false);
            }
        }
    }

    /**
     * Inflates a second filter menu, with its own NewHouseDropMenuAdapter, as a list header so a
     * menu bar scrolls with the list while the floating one is hidden.
     */
    public void addFloatingMenu() {
        headerDropDownMenu = (DropDownMenu) LayoutInflater.from(context).inflate(R.layout.header_new_filter_layout, null);
        headerDropDownMenu.setMenuAdapter(new NewHouseDropMenuAdapter(context), false);
        headerDropDownMenu.setFixTabaIndicator(com.yongchun.library.R.color.white);
        headerDropDownMenu.setOnTabclickListener((int index) -> {
            // Tabs react only while the header is not yet scrolled past; the list scrolls by the
            // remaining distance so the floating menu takes over.
            if (scrollDistance <= headerHeight) {
                recyclerView.smoothScrollBy(0, headerHeight - scrollDistance);
                // The 300 ms delay gives the smooth scroll time to finish before the floating menu
                // opens the tapped filter and resets its tabs.
                dropDownMenu.postDelayed(() -> {
                    dropDownMenu.openFilterView(index);
                    dropDownMenu.tabViewReset();
                }, 300);
            }
        });
        adapter.addHeaderView(headerDropDownMenu);
    }

    /**
     * Toggles one quick filter and returns its new state; the old state goes to updateParamValue,
     * which removes the value when true and adds it when false, while the more-filter view gets
     * the new state.
     */
    private boolean toggleHeaderItem(NewhouseListHeaderAdapter mAdapter, int position) {
        boolean itemChecked = mAdapter.isItemChecked(position);
        mAdapter.setItemChecked(position, !itemChecked);
        SparseBooleanArray sparseArrays = mAdapter.getCheckedPositions();
        int size = sparseArrays.size();
        if (size > 0) {
            Logger.d(" header checked : result   " + sparseArrays.toString());

            List<FilterBean> data = mAdapter.getData();
            if (data != null && !data.isEmpty()) {
                FilterBean bean = data.get(position);
                String paramKey = bean.getParamKey();
                String value = bean.getValue();
                // Each quick-filter key maps to one more-filter group so both selections stay in
                // step; a key outside these six changes no parameters.
                switch (paramKey) {
                    case "saleStatus":  // 销售状态
                        updateParamValue("saleStatus", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, value, !itemChecked);
                        break;
                    case "feature":  // 特色
                        updateParamValue("feature", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_HOUSE_POINT, value, !itemChecked);
                        break;
                    case "b":  // 房型
                        updateParamValue("b", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_HOUSE_TYPE, value, !itemChecked);
                        break;
                    case "r":// 装修
                        updateParamValue("r", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, value, !itemChecked);
                        break;
                    case "h":// 供暖
                        updateParamValue("h", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_MORE_HEATING, value, !itemChecked);
                        break;
                    case "t":  // 属性
                        updateParamValue("t", value, itemChecked);
                        updateMoreFilterItem(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, value, !itemChecked);
                        break;
                }
                String desc = bean.getDesc();
                // Every toggle that reaches this point is logged with the filter's description,
                // whether it checked or unchecked the item.
                AnalyticsUtil.logQuickFilter(context, AnalyticsUtil.categoryNameOf("NEWHOUSE"), desc);
            }

        }
        mAdapter.notifyDataSetChanged();
        return !itemChecked;
    }

    /*
     *  构建 一个 绑定box数组  根据resultType 确定顺序
     *  resultType   null 指数据源
     *  otherCity   指其它城市类型
     *  otherMenu   指其它菜单类型
     *
     * */
    private List<MultipleItem> buildResultItems(RecommendsResultBean<NewHouseDetailBean> result, List recommends, List list) {
        List<MultipleItem> wrapBeans = new ArrayList<>();
        if (resultType == null) {
            //  add数据项
            addItemsOfType(wrapBeans, list, 1);
            //  add 分隔条
            if (recommends != null && recommends.size() > 0) {
                //进行 为你推荐项

                HouseSplitBean splitBean = new HouseSplitBean();
                MultipleItem box = new MultipleItem(5, splitBean);
                wrapBeans.add(box);
                //  add推荐数据项
                addItemsOfType(wrapBeans, recommends, 6);
            }

        } else {
            //  add推荐数据项
            addItemsOfType(wrapBeans, recommends, 1);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                //  add房型切换项
                ChangeHouseTypeBean houseTypeBean = new ChangeHouseTypeBean();
                if (result != null) {
                    houseTypeBean.setHouseType(result.getRecommendMenu());
                }

                MultipleItem box = new MultipleItem(3, houseTypeBean);
                // The switch row goes to index 0 after the recommendations are added, so it always
                // heads the list, above the listings.
                wrapBeans.add(0, box);

            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                //  add切换城市项
                ChangeDataSourBean cityBean = new ChangeDataSourBean();
                if (result != null) {
                    cityBean.setRecommendCityList(result.getRecommendCityList());
                }

                MultipleItem box = new MultipleItem(2, cityBean);
                wrapBeans.add(0, box);
            } else {
                //  add空项
                HouseEmptyBean emptyBean = new HouseEmptyBean();
                MultipleItem box = new MultipleItem(4, emptyBean);
                wrapBeans.add(0, box);

            }

        }

        return wrapBeans;
    }

    /**
     * 构建 item 项 数据
     */
    private void addItemsOfType(List<MultipleItem> wrapList, List data, int itemType) {
        // Wraps each element with the same item type in list order; a null or empty list adds
        // nothing.
        if (data != null && !data.isEmpty()) {

            for (int i = 0; i < data.size(); i++) {
                MultipleItem box = new MultipleItem(itemType, data.get(i));
                wrapList.add(box);
            }
        }
    }

    /**
     * 定位回调
     *
     * @param location
     */
    @Override
    public void onLocationResult(BDLocation location) {
        // Passes the location result on to BDLocationHelper to store; the list is not reloaded
        // here.
        BDLocationHelper.updateLocationData(context, location);
    }

    /**
     * 显示权限说明框
     */
    protected void showLocationPermissionDialog(String floatTitle) {

        Logger.d("showRationaleDialog:   s = [" + floatTitle + "]");

        // The dialog text inserts floatTitle into a string resource, so the caller's word appears
        // in the message.
        String format = String.format(context.getString(R.string.dialog_permission_content), floatTitle);
        Dialog dialog = new CustomerDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_ttitle_open_location))
                .setMessage(format)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing the other button and cancelling the dialog both refresh the
                        // region view, so the user can pick a region by hand.
                        notifyRegionFilterChanged();
                        dialog.dismiss();
                    }
                }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyRegionFilterChanged();
            }
        });
        // Touches outside the dialog do not cancel it, so it closes through its buttons or a
        // cancel such as the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /*
     *  恢复头部滚动视图选择
     * */
    private void restoreHeaderSelection(NewhouseListHeaderAdapter herderAdapter) {
        // Clears all checks, then checks each quick filter whose value occurs in filterParams
        // under its key: with feature set to "3,7" the item with value 7 is checked.
        if (herderAdapter != null) {
            herderAdapter.clearSelected();
            List<FilterBean> data = herderAdapter.getData();
            if (data != null && !data.isEmpty()) {
                for (int i = 0; i < data.size(); i++) {
                    FilterBean bean = data.get(i);
                    String paramKey = bean.getParamKey();
                    String value = bean.getValue();
                    String selectValues = filterParams.get(paramKey);
                    if (!TextUtils.isEmpty(selectValues) && selectValues.contains(value)) {
                        herderAdapter.setItemChecked(i, true);
                    }
                }
                herderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 平滑滚动到指定位置
     *
     * @param layoutMgr
     * @param jumpToPosition
     */

    public void moveToPosition(LinearLayoutManager layoutMgr, int jumpToPosition) {
        Logger.i("moveToPosition:    position = [" + jumpToPosition + "]");
        RecyclerView.SmoothScroller scroller = new TopSmoothScroller(context);
        // A negative target is clamped to 0, so the scroll goes to the top instead of an invalid
        // position.
        scroller.setTargetPosition(Math.max(jumpToPosition, 0));
        layoutMgr.startSmoothScroll(scroller);
    }

    private void updateMoreFilterItem(FilterMoreEnum filterMoreEnum, String value, boolean isChecked) {
        // An empty value changes nothing; otherwise the more-filter view's check is set, and its
        // indicator becomes 更多(n) while n > 0 items are checked, or plain 更多 when none are.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        View contentView = dropDownMenu.getContentView(3);
        if (contentView instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView moreFilterView = (FilterRecycleMoreView) contentView;
            moreFilterView.setItemCheckedByValue(filterMoreEnum, value, isChecked);
            int checkedCount = moreFilterView.getCheckCount();
            if (checkedCount > 0) {
                String currentTitle = "更多(" + checkedCount + ")";
                dropDownMenu.setIndicatorSelected(3, currentTitle);
            } else {
                dropDownMenu.setPositionIndicatorText(3, "更多");
            }
        }

    }



    /*
     *  添加假标题，为了 滚动时候，有ui显示
     * */
    public void addFakeMenuHeader() {
        View lisitHeaderView = LayoutInflater.from(context).inflate(R.layout.newhouse_home_fake_drondowmenu_title_layout, null);
        adapter.addHeaderView(lisitHeaderView);
    }

    /*
     * 控制滚动时 dropmenu 和快速筛选 自动显示、隐藏 的 开关
     *
     * */
    /**
     * Clears the quick filters' checks and the filter params, before the menus are built again.
     */
    public void clearFilterSelection() {
        // Both steps run only when the floating grid adapter exists; priceFilterParams and the
        // region, type and order fields are left unchanged.
        if (headerAdapter != null) {
            headerAdapter.clearSelected();
            filterParams.clear();
        }
    }

    public void setScrollMenuEnabled(boolean autoToggleVisibility) {
        this.autoToggleVisibility = autoToggleVisibility;
    }

    /**
     * Must be called before the first scroll event and before filter data arrives, as the scroll
     * listener and setupFastFilterGrid both use this view directly.
     */
    public void setFastFilterView(RecyclerView fastFilterRecycler) {
        this.fastFilterRecycler = fastFilterRecycler;
    }

    public void setListData(List<NewHouseDetailBean> houseBeanList) {
        // A fixed page count of 2 lets one further load-more request go out; currentPage is kept
        // as it is.
        pageCount = 2;
        //转成包装box
        List<MultipleItem> wrapBeans = new ArrayList<>();
        addItemsOfType(wrapBeans, houseBeanList, 1);
        insertFastFilterItem(fastFilterList, wrapBeans);

        adapter.setNewData(wrapBeans);

        if (wrapBeans.size() < 7) {
            addLoadMoreFooter();
        }

    }

    /**
     * Sums the heights of header children other than DropDownMenu views, so the floating menu
     * shows when the in-list menu reaches the top: children of 400 and 200 plus a menu of 120 give
     * 600.
     */
    private int calculateHeaderHeight(LinearLayout header) {
        //头布局的先加   超出的屏幕取不到高度
        int headHeight = 0;
        if (header != null) {
            int childCount = header.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = header.getChildAt(i);
                if (!(childAt instanceof DropDownMenu)) {
                    headHeight += childAt.getHeight();
                }
            }
        }

        return headHeight;
    }

    /**
     * Estimates the list's scroll distance from the first visible row, since offsets of rows above
     * it are unknown. Row 0: the negated top, e.g. top -40 gives 40. Row 1: header height minus
     * top, 600 and -50 give 650. Row 4: cached row-1 height 200 plus two rows of 300, minus top
     * -20, plus header 600, giving 1420.
     */
    private int computeScrollDistance(RecyclerView mRecyclerView, BaseMultiItemQuickAdapter mAdapter) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(position);
        LinearLayout headerLayout = mAdapter.getHeaderLayout();
        int itemHeight = firstVisibleItemView.getHeight();
        int headerLayoutHeight = headerLayout.getHeight();
        int top = firstVisibleItemView.getTop();
        int scollYDistance = 0;
        if (position == 0) {
            scollYDistance = -top;
            // 到达顶部
        } else if (position == 1) {
            // Caches row 1's height only while it is first visible, so later estimates use the
            // last height seen.
            firstItemHeight = layoutManager.findViewByPosition(position).getHeight();
            scollYDistance = headerLayoutHeight - top;
        } else {
            scollYDistance = firstItemHeight + (position - 2) * itemHeight - top + headerLayoutHeight;
        }
        calculateHeaderHeight(headerLayout);
        return scollYDistance;
    }

    /**
     * itemChecked is the state before the toggle. Adding: no value gives "2", then adding 3 gives
     * "2,3". Removing: a value equal to the stored one drops the key; otherwise the comma-split
     * parts go to ArraysParams.joinExcluding. An empty value changes nothing.
     */
    private void updateParamValue(String key, String value, boolean itemChecked) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (itemChecked) {
            //  移除
            String filterParam = filterParams.get(key);
            if (!TextUtils.isEmpty(filterParam)) {
                if (filterParam.equals(value)) {
                    filterParams.remove(key);
                } else {
                    String[] fparams = filterParam.split(",");
                    String pStr = ArraysParams.joinExcluding(fparams, value);
                    filterParams.put(key, pStr);
                }
            }
        } else {
            //  添加
            String filterParam = filterParams.get(key);
            if (!TextUtils.isEmpty(filterParam)) {
                filterParams.put(key, filterParam + "," + value);
            } else {
                filterParams.put(key, value);
            }
        }
    }

    /**
     * Optional hook for the host screen; onItemClick is called with each list click before this
     * class handles navigation.
     */
    public interface HeaderRecycleViewCallback {

        void onItemClick(BaseQuickAdapter adapter, View view, int position);

        void onLoadMore();


    }


}
