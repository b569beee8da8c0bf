/*
 * Drives a new-house listing screen by tying a RecyclerView, a multi-type list adapter, a pinned
 * drop-down filter menu and a quick-filter chip strip to a NewHousePresenter. Drop-menu callbacks
 * and chip taps update the filter fields or filterParams, then reset to page 1 and request again.
 * Results come back through the QFRequestCallBack methods. onSuccess turns each response into
 * typed MultipleItem rows, replaces or appends them, and pads short lists with a tall footer so
 * they can still scroll. A scroll listener measures how far the list has moved past its header
 * views and shows or hides the pinned menu and strip. Call order matters: the Context must also be
 * a LifecycleOwner, setFastFilterView is needed before scrolling or filter data arrives, and
 * initFilterMenu is needed before anything reaches syncDropMenu.
 */
package com.valtavan.user.newhouse.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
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
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.androidclient.utils.ArraysParams;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.NewHouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.houselist.NewHouseItemView;
import com.valtavan.baselibrary.widget.recyclerview.GridSpacingItemDecoration;
import com.valtavan.androidclient.widgets.recyclerview.MutipleChoiceBaseQuickAdapter;
import com.valtavan.baselibrary.widget.recyclerview.TopSmoothScroller;
import com.valtavan.user.newhouse.R;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseListHeaderAdapter;
import com.valtavan.androidclient.activities.newHouse.adapter.NewhouseMultipleAdapter;
import com.valtavan.user.newhouse.presenter.NewHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 新房列表
 * </pre>
 */
public class NewHouseListRecyclerView implements QFRequestCallBack,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BDLocationHelper.LocationedOperateListener {

    /**
     * Preferences key read by insertAdvertisement; when its stored string equals today's date
     * formatted as YYYY_MM_DD, no advert row is inserted.
     */
    public static final String ADV_DELETE_TAG_KEY = "list_adv_delete_tag";
    /**
     * Total page count from the last successful response; onLoadMoreRequested compares the
     * incremented currentPage against it to decide between requesting and ending.
     */
    protected int pageCount;
    /**
     * One-based page sent as "currentPage"; callers set it before requestList, and onSuccess
     * overwrites it with the page number the response reports.
     */
    protected int currentPage = 1;
    /**
     * Multi-value filters from the "more" menu and the quick-filter chips, keyed by request
     * parameter; several values under one key are comma-joined by updateParam, and onFilterMore
     * replaces the whole map.
     */
    protected Map<String, String> filterParams = new HashMap<>();
    private NewHousePresenter presenter;
    /**
     * Adapter of the standalone chip strip; its checked state is mirrored into the list's own
     * filter-row adapter on every tap.
     */
    private NewhouseListHeaderAdapter fastFilterAdapter;
    private NewhouseMultipleAdapter listAdapter;
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Chip strip shown together with the pinned menu; it stays null until setFastFilterView, yet
     * the scroll listener and setupFastFilter use it without a null check.
     */
    private RecyclerView fastFilterRecyclerView;
    /**
     * Pinned menu whose tab 0 is read as the region filter and tab 3 as the "more" filter; its tab
     * titles are the source that syncDropMenu copies.
     */
    private DropDownMenu dropDownMenu;
    /**
     * Created in initFilterMenu; syncDropMenu reads its tab count and default titles, so it must
     * exist before any filter or chip callback runs.
     */
    private NewHouseDropMenuAdapter dropMenuAdapter;
    private String orderBy;//排序 (o)
    private String region;//区域
    private String houseType;//房屋类型 (b)

    //是否启用可滑动的菜单，默认true
    private boolean scrollMenuEnabled = true;

    private String stationId;
    private String lineId;
    /**
     * Latitude and longitude are set only by an area selection whose pinyin is not "不限", and every
     * location callback clears them.
     */
    private String latitude;
    private String longitude;
    /**
     * Compared case-insensitively with "city" to decide whether the onlyLook switch is cleared or
     * the region is reset.
     */
    private String regionType;//区域类型
    /**
     * The two price ranges are sent only when their upper bound is positive; see
     * buildRequestParams.
     */
    private double fromPrice;
    private double toPrice;
    private double fromSalePrice;
    private double toSalePrice;
    private String searchKeyword;
    private LinearLayoutManager layoutManager;
    /**
     * Height of the row at adapter position 1, remembered from the last time it was on screen, so
     * the scroll distance can be estimated after it scrolls away.
     */
    private int firstItemHeight;
    private String districtName;
    /**
     * Null for an ordinary result; any other value makes buildItems prepend a notice row, and it
     * shifts the index passed to the detail page.
     */
    private ResultTypeEnum resultType;//搜索结果类型

    /**
     * Second copy of the menu, added as a list header by addFloatingMenu; until then it is null
     * and syncDropMenu changes no titles.
     */
    private DropDownMenu floatingDropMenu;
    /**
     * Price parameters built by ParamFactory from the price menu; each price selection replaces
     * the map, so old price keys do not linger.
     */
    private Map<String, String> extraParams = new HashMap<>();
    private String areaPinyin;
    /**
     * Chip definitions from the filter request; null until that request succeeds, which is why the
     * strip adapter starts with null data.
     */
    private List<FilterBean> fastFilterList;

    /**
     * initListViews runs before the presenter exists; the cast to LifecycleOwner throws
     * ClassCastException if the Context is not one.
     */
    public NewHouseListRecyclerView(Context context, RecyclerView recyclerView, DropDownMenu dropDownMenu) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.dropDownMenu = dropDownMenu;
        initListViews();
        presenter = new NewHousePresenter((LifecycleOwner) this.context, this);
    }

    /**
     * Counts only plain listing rows (type 1), ignoring filter, notice and advert rows. With fewer
     * than 7, for example 3 listings plus a filter row, a footer tall enough to fill the screen is
     * added and loadMoreEnd(true) hides the load-more view; with 7 or more, loading simply ends.
     */
    private void addFootView() {
        List<MultipleItem> datas = listAdapter.getData();
        int listCount = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (1 == datas.get(i).getItemType()) {
                listCount++;
            }
        }
        Logger.d("addFootView:  使用 itemCount  避免太短无法滑动 listcount=   " + listCount);
        if (listCount < 7) {
            View footerView = createFootView(listCount, layoutManager);
            // 避免重复添加foot view
            if (listAdapter.getFooterLayoutCount() == 1) {
                removeFooterViews();
            }
            Logger.d("foot view attach: addfoot  code = " + footerView.hashCode());
            listAdapter.addFooterView(footerView);
            listAdapter.loadMoreEnd(true);
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    /**
     * Tab 3 of the pinned menu must hold a FilterRecycleMoreView, because the cast throws on any
     * other view type; getRegionFilter checks the type instead.
     */
    private FilterRecycleMoreView getMoreFilterView() {

        View view = dropDownMenu.getFilterView(3);
        return (FilterRecycleMoreView) view;
    }

    /**
     * Merges filterParams, then extraParams, then the fixed keys, so a later put wins on a clash,
     * for example a "region" entry in filterParams is overwritten by the region field. Null fields
     * are still put into the map; callers pass it through CollectionUtil.cleanParams before
     * sending. The page size is always 20.
     */
    private Map<String, String> buildRequestParams() {
        Map<String, String> map = new HashMap<>();

        if (filterParams != null) {
            map.putAll(filterParams);

        }

        if (extraParams != null) {
            map.putAll(extraParams);
        }

        map.put("region", region);
        // With toPrice at 0, both price keys are left out even when fromPrice is set; the
        // sale-price pair follows the same rule.
        if (toPrice > 0) {
            map.put("fromPrice", String.valueOf(fromPrice));
            map.put("toPrice", String.valueOf(toPrice));
        }
        if (toSalePrice > 0) {
            map.put("fromSalePrice", String.valueOf(fromSalePrice));
            map.put("toSalePrice", String.valueOf(toSalePrice));
        }
        //b  (房屋类型)
        map.put("b", houseType);
        map.put("o", orderBy);
        map.put("pageSize", String.valueOf(20));
        map.put("currentPage", String.valueOf(currentPage));//当前页码
        map.put("l", lineId);//地铁线id
        map.put("s", stationId);//地铁站id
        map.put("longitude", longitude);//	经度
        map.put("latitude", latitude);//纬度
        map.put("k", areaPinyin);//区域全拼
        return map;
    }

    /**
     * Returns null instead of throwing when tab 0 does not hold the region filter, so callers must
     * check.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View view = dropDownMenu.getFilterView(0);
        if (view instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) view;
        } else {
            return null;
        }
    }

    /**
     * 只看深圳时，若区域类型为city，将区域重置为不限
     */
    private void applyOnlyLook() {
        FilterRecycleMoreView moreFilterView = getMoreFilterView();
        if (moreFilterView != null) {
            // Only a cached true writes "onlyLook"; when the switch is off, the earlier value in
            // filterParams stays as it was.
            boolean onlyLookShenzhen = moreFilterView.isJustShenzhenCached();
            Logger.d("onlyLookShenzhen ==   " + onlyLookShenzhen);
            if (onlyLookShenzhen) {
                filterParams.put("onlyLook", String.valueOf(onlyLookShenzhen));
                // A city-type region and the onlyLook switch are not kept together: the region
                // filter is reset with selectPosition(0, 0), the region field is emptied and tab 0
                // gets its default title back.
                if ("city".equalsIgnoreCase(regionType)) {
                    RegionMetroMultipleFilter filter = getRegionFilter();
                    if (filter != null) {
                        filter.selectPosition(0, 0);
                        region = "";
                        dropDownMenu.resetTabTitle(0, "区域");
                    }
                }
            }
        }
    }

    /**
     * Requests whatever page currentPage holds, so callers set it first: reloadFirstPage sets 1
     * and onLoadMoreRequested increments it.
     */
    private void requestList() {
        presenter.loadNewHouseList(CollectionUtil.cleanParams(buildRequestParams()), 1);
    }

    /**
     * Runs in the constructor. It sets up the list adapter with load-more and item clicks, the
     * vertical layout manager, the scroll listener and the click handlers for both chip sets.
     */
    private void initListViews() {
        listAdapter = new NewhouseMultipleAdapter(new ArrayList<>());
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        listAdapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list scrolls on its own and the header visibility
        // logic below sees every scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Recomputed from the visible children on every scroll event rather than summed
                // from dy, so it does not drift after data changes.
                scrollDistance = calcScrollDistance(recyclerView, listAdapter);
                if (layoutManager != null && layoutManager.getOrientation() == RecyclerView.VERTICAL) {

                    LinearLayout headerLayout = listAdapter.getHeaderLayout();
                    // Excludes any DropDownMenu header, so it measures only the header content
                    // above the in-list menu.
                    headerHeight = getHeaderContentHeight(headerLayout);
                    if (scrollMenuEnabled) {
                        // For example, with headerHeight 400 and scrollDistance 420 the header
                        // content has scrolled out, so the pinned menu and strip appear; at 380
                        // they are hidden.
                        if (scrollDistance >= headerHeight) {// 设置title栏显示与隐藏
                            dropDownMenu.setVisibility(View.VISIBLE);
                            fastFilterRecyclerView.setVisibility(View.VISIBLE);

                        } else {
                            dropDownMenu.setVisibility(View.GONE);
                            fastFilterRecyclerView.setVisibility(View.GONE);

                        }
                    }
                }
            }

        });
        // Taps on chips inside the list's filter row first scroll the header content out of view,
        // for example by 400 - 150 = 250 px, then toggle the chip, mirror it to the strip, resync
        // the tab titles and reload page 1.
        listAdapter.setHeaderClickListener(new NewhouseMultipleAdapter.HeaderClickListener() {
            @Override
            public void onHeaderClick(NewhouseListHeaderAdapter checkedAdapter, int position) {

                recyclerView.smoothScrollBy(0, headerHeight - scrollDistance);

                // Updates filterParams and the "more" filter before the reload, so the new request
                // already carries the chip.
                boolean isSelected = toggleHeaderItem(checkedAdapter, position);

                //同步
                if (fastFilterAdapter != null) {
                    fastFilterAdapter.setItemChecked(position, isSelected);
                    fastFilterAdapter.notifyDataSetChanged();
                }

                syncDropMenu();
                reloadFirstPage();
            }
        });
        // fastFilterList is usually still null here; setupFastFilter supplies the data once the
        // filter request succeeds.
        fastFilterAdapter = new NewhouseListHeaderAdapter(fastFilterList);
        fastFilterAdapter.setOnItemClickListener((adapter, view, position) -> {

            Logger.d("setRecycleHeaderFastFilter: 真实的快速筛选   position = [" + position + "]");
            boolean isSelected = toggleHeaderItem((NewhouseListHeaderAdapter) adapter, position);


            // Mirrors the tap into the filter-row adapter inside the list; it is checked for null
            // because that row may not be bound yet.
            NewhouseListHeaderAdapter headerAdapter = listAdapter.getFastFilterAdapter();
            if (headerAdapter != null) {
                headerAdapter.setItemChecked(position, isSelected);
                headerAdapter.notifyDataSetChanged();
            }

            syncDropMenu();
            reloadFirstPage();
        });
        listAdapter.setCheckedAdapter(fastFilterAdapter);
    }

    /**
     * For each tab, copies the pinned menu's current title to both menus. A title equal to the
     * adapter's default, for example "区域" on tab 0, resets the tab; any other title marks it as
     * checked. Empty titles are skipped, and nothing changes while floatingDropMenu is null.
     */
    protected void syncDropMenu() {
        int menuCount = dropMenuAdapter.getCount();
        String posTitle = "";
        for (int i = 0; i < menuCount; i++) {
            posTitle = dropDownMenu.getTabTitle(i);
            if (!TextUtils.isEmpty(posTitle) && floatingDropMenu != null) {
                if (dropMenuAdapter.getTitle(i).equals(posTitle)){
                    floatingDropMenu.resetTabTitle(i,posTitle);
                    dropDownMenu.resetTabTitle(i,posTitle);
                }else {
                    floatingDropMenu.setTabTitleChecked(i,posTitle,true);
                    dropDownMenu.setTabTitleChecked(i,posTitle,true);
                }

            }
        }
    }

    /**
     * 刷新列表
     */
    public void reload() {
        // Same effect as reloadFirstPage: back to page 1, then a request with the current filters.
        currentPage = 1;
        presenter.loadNewHouseList(CollectionUtil.cleanParams(buildRequestParams()), 1);
    }

    /**
     * Only rows whose content is a NewHouseDetailBean with a garden open the detail route. The
     * split, empty, change-source and change-type rows are ignored, and so are null items and
     * non-MultipleItem items.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        Object realItem = null;
        if (item instanceof MultipleItem) {
            realItem = ((MultipleItem) item).getContent();
        }
        if (null == realItem) {
            return;
        }
        // These separator and notice rows have no target, so a tap on them does nothing.
        if (realItem instanceof HouseSplitBean
                || realItem instanceof HouseEmptyBean
                || realItem instanceof ChangeDataSourBean
                || realItem instanceof ChangeHouseTypeBean) {

        } else {
            if (realItem instanceof NewHouseDetailBean) {
                NewHouseDetailBean bean = (NewHouseDetailBean) realItem;
                GardenDetailBean garden = bean.getGarden();
                if (garden != null) {
                    // The list index subtracts 1 for an ordinary result and 2 when resultType is
                    // set; for example adapter position 5 gives 4 or 3.
                    ARouter.getInstance().build("/newhouse/detail")
                            .withString("loupanId", garden.getId())
                            .withString("origin", AnalyticOriginEnum.NEWHOUSE_LIST.getValue())
                            .withString("temp_data_source", garden.getCity())
                            .withInt("list_item_index", resultType == null ? (position -
                                    1) : (position - 2))
                            .withSerializable("house_list_detail_bean", bean)
                            .navigation();
                    // A non-empty spread type also sends an advertise click event for the bean's
                    // advertise type id.
                    if (!TextUtils.isEmpty(bean.getSpreadType())) {
                        new AnalyticPresenter((LifecycleOwner) context).sendAdvertiseEvent(bean.getAdvertiseTypeId(),
                                NewhouseAnalyticEnum.CLICK_COUNT);
                    }
                }
            }

        }
    }

    /**
     * The page is incremented before the check: with currentPage 3 and pageCount 3 it becomes 4,
     * no request is sent and the end footer is added. The next successful response overwrites the
     * incremented value.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested:   currentPage = " + currentPage);
        currentPage++;
        if (currentPage <= pageCount) {
            requestList();
        } else {
            addFootView();
        }
    }

    /**
     * Removes every header child, including the floating menu and the fake header, and does
     * nothing if there are none.
     */
    public void removeHeaderViews() {
        if (listAdapter == null) {
            return;
        }
        LinearLayout headerLayout = listAdapter.getHeaderLayout();
        if (headerLayout == null) {
            return;
        }
        int headerCount = headerLayout.getChildCount();
        if (headerCount <= 0) {
            return;
        }
        Logger.d("getHeaderCount:   " + headerCount + "删除所有的头部视图.");
        headerLayout.removeAllViews();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Called on request start, failure and success. It completes the load-more state and removes
     * any footer, so addFootView can later add one sized for the new data.
     */
    protected void finishLoading() {
        listAdapter.loadMoreComplete();

        int footerCount = listAdapter.getFooterLayoutCount();
        Logger.d("requestComplete = " + listAdapter.getLoadMoreViewCount() + " foot = " + footerCount);
        if (footerCount == 1) {
            removeFooterViews();
        }
    }

    /**
     * Must run once before the menus are used. It installs the adapter, handles the filter-data
     * response, which fills the chip strip and the list's filter row, and handles every
     * filter-done callback, each ending in a page-1 reload.
     */
    public void initFilterMenu() {

        dropMenuAdapter = new NewHouseDropMenuAdapter(context);
        dropMenuAdapter.isSameCity();
        dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
//设置 indicator
        dropDownMenu.setFixTabaIndicator(R.color.white);
        dropMenuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {
            @Override
            public <K> void onRequestSuccess(K result) {
                Logger.i("筛选视图 请求全部成功!!!!!!!!!!!!");
                //同步头部
                CommonFilterBean bean = (CommonFilterBean) result;
                if (bean != null) {
                    // Kept in a field so that later first-page results and setListData can also
                    // get a filter row.
                    fastFilterList = bean.getFastFilter();

                    if (fastFilterList != null && !fastFilterList.isEmpty()) {
                        setupFastFilter(fastFilterList);
                        List<MultipleItem> listData = listAdapter.getData();
                        // Inserts the filter row only when the list already has rows; an empty
                        // list gets it later from onSuccess.
                        if (!listData.isEmpty()) {

                            insertFilterItem(fastFilterList, listData);

                            listAdapter.notifyDataSetChanged();
                        }
                    }

                }
                // Tabs are refreshed even when the response carried no chips.
                dropDownMenu.refreshTabs();
            }
        });
        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Clears the location selections only (area pinyin, region, metro line, station and
            // coordinates), so each location callback below keeps just its own choice. regionType,
            // prices, houseType, orderBy and filterParams are untouched.
            private void resetFilterParams() {
                areaPinyin = "";
                region = "";
                lineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public void onFilterClear() {
                super.onFilterClear();
                resetFilterParams();
                refreshMenuAndList();
            }

            /**
             * 点击item回调  作用于二级menu
             * @param pos
             * @param item
             * @param <T>
             */
            @Override
            public <T> void onFilterRegionLeftListItemClick(int pos, T item) {
                super.onFilterRegionLeftListItemClick(pos, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = [" + item + "]");
                AreaFilterBean bean = (AreaFilterBean) item;
                if (bean != null) {
                    String itemName = bean.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(itemName)) {
                        //如果是附近,判断是否具有定位权限，没有，提示去开启
                        int checkResult =
                                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (PackageManager.PERMISSION_DENIED == checkResult) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showLocationRationale("楼盘");

                        } else {
                            boolean hasNoCity =
                                    (CityInfoBean) CacheManager.getCache(CacheManager.Keys.CITY_INFO) == null;
                            if (hasNoCity) {
                                //未定位过, 重新定位
                                new BDLocationHelper().startLocation(context.getApplicationContext(),
                                        NewHouseListRecyclerView.this);
                            }
                        }

                    }
                }

            }

            /**
             * 点击item回调  作用于三级menu
             * @param item
             * @param latitude
             * @param longitude
             * @param <T>
             */
            @Override
            public <T> void onFilterAreaItemClick(T item, String latitude, String longitude) {
                super.onFilterAreaItemClick(item, latitude, longitude);

                resetFilterParams();
                AreaFilterBean bean = (AreaFilterBean) item;
                if (bean != null) {
                    String pinyin = bean.getFullPinyin();
                    if (!"不限".equals(pinyin)) {
                        areaPinyin = pinyin;
                        NewHouseListRecyclerView.this.latitude = latitude;
                        NewHouseListRecyclerView.this.longitude = longitude;
                    }
                }
                refreshMenuAndList();
            }

            /**
             * 点击item回调  作用于二级menu左的menu
             * @param item
             * @param regionCode
             * @param regionName
             * @param metroLineCode
             * @param regionTypeName
             * @param metroLineName
             */
            @Override
            public void onFilterRegionMetro(RegionMetroTypeEnum item, String regionCode, String regionName,
                          String metroLineCode, String regionTypeName, String metroLineName) {
                super.onFilterRegionMetro(item, regionCode, regionName, metroLineCode, regionTypeName,
                        metroLineName);
                // The location fields are cleared, then the region code and type are set; a
                // city-type region also blanks onlyLook before the reload.
                resetFilterParams();
                region = regionCode;
                regionType = regionTypeName;
                resetOnlyLook(regionTypeName);

                refreshMenuAndList();

            }

            /**
             * 点击地铁线回调
             * @param lineCode
             * @param lineName
             */
            @Override
            public void onFilterMetroLine(String lineCode, String lineName) {
                super.onFilterMetroLine(lineCode, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineCode + "], lineName = [" + lineName + "]");

                // Only the line id is kept; station, region and area selections are cleared.
                resetFilterParams();
                lineId = lineCode;
                refreshMenuAndList();


            }

            /**
             * 点击地铁站回调
             * @param stationId
             * @param stationName
             * @param regionId
             * @param regionName
             * @param regionType
             */
            @Override
            public void onFilterMetroStation(String stationId, String stationName, String regionId, String regionName,
                          String regionType) {
                super.onFilterMetroStation(stationId, stationName, regionId, regionName, regionType);
                Logger.d("onFilterMetroStation:   id = [" + stationId + "], stationName = [" + stationName + "]");

                resetFilterParams();

                NewHouseListRecyclerView.this.stationId = stationId;
                refreshMenuAndList();
            }

            @Override
            public void onFilterHouseType(int position, String title, String value) {
                // "不限" becomes an empty value so that no house-type filter is applied; location
                // fields are not reset here.
                if ("不限".equals(value))value="";
                houseType = value;
                Logger.d("houseType pos  "+position+" title " + title + " value " + value);
                refreshMenuAndList();
            }

            /**
             * 用于接收价格
             * @param pos
             * @param keys
             * @param fromPrice
             * @param toPrice
             * @param fromSalePrice
             * @param toSalePrice
             * @param fitmentTypeId
             * @param <T>
             */
            @Override
            public <T> void onFilterPrice(int pos, T keys, double fromPrice,
                              double toPrice, double fromSalePrice, double toSalePrice, int fitmentTypeId) {
                super.onFilterPrice(pos, keys, fromPrice, toPrice, fromSalePrice, toSalePrice,
                        fitmentTypeId);
                // All four bounds are stored as given; buildRequestParams later drops a pair whose
                // upper bound is 0.
                NewHouseListRecyclerView.this.fromPrice = fromPrice;
                NewHouseListRecyclerView.this.toPrice = toPrice;
                NewHouseListRecyclerView.this.fromSalePrice = fromSalePrice;
                NewHouseListRecyclerView.this.toSalePrice = toSalePrice;

                Map<String, String> map = (Map<String, String>) keys;
                extraParams = ParamFactory.buildPriceParams(map);

                // The tab title comes from the bounds, the fitment type and the key map, and is
                // marked as checked.
                String title = ParamFactory.buildPriceTitle(NewHouseListRecyclerView.this.fromPrice,
                        NewHouseListRecyclerView.this.toPrice, fromSalePrice, toSalePrice,
                        fitmentTypeId, map, dropDownMenu, true);

                dropDownMenu.setCurrentTitle(title, true);
                refreshMenuAndList();

            }

            @Override
            public <T> void onFilterMore(int pos, T item, int parseCount) {
                super.onFilterMore(pos, item, parseCount);
                // filterParams is replaced, not merged, so chip selections that the "more" view
                // does not report are dropped; both chip sets are then rechecked from the new map.
                Map<String, String> keyValus = (Map<String, String>) item;
                filterParams = ParamFactory.buildMoreParams(keyValus);


                // Appends parseCount, formatted by TextHelper with parentheses, to the current
                // title; the tab is marked as checked only when parseCount is above 0.
                String newTitle = dropDownMenu.getCurrentTitle()
                        + TextHelper.formatWithAffixes(String.valueOf(parseCount), ")", "(");
                dropDownMenu.setCurrentTitle(newTitle, parseCount > 0);
                //同步 头部
                syncHeaderChecked(fastFilterAdapter);
                syncHeaderChecked(listAdapter.getFastFilterAdapter());


                // Runs after the replacement, because it writes "onlyLook" into the new map.
                applyOnlyLook();

                refreshMenuAndList();
            }

            @Override
            public <T> void onFilterSort(T item) {
                FilterBean filterBean = (FilterBean) item;
                if (filterBean != null) {
                    orderBy = filterBean.getValue();
                    refreshMenuAndList();
                }
            }
        });
    }

    /**
     * Used by the location rationale dialog when the user picks a region instead or cancels.
     */
    protected void getRegionFilterReload() {
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter != null) {
            filter.reloadData();
        }
    }

    /**
     * Only logs here; no permission request is made.
     */
    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
    }

    /**
     * Counts the children of the header layout, returning 0 when there is no adapter or no header
     * layout.
     */
    public int getHeaderCount() {
        if (listAdapter == null) {
            return 0;
        }
        LinearLayout headerLayout = listAdapter.getHeaderLayout();
        if (headerLayout == null) {
            return 0;
        }
        Logger.d("getHeaderCount:   " + headerLayout.getChildCount());
        return headerLayout.getChildCount();
    }

    /**
     * Empties the footer layout and refreshes the adapter; it does nothing when there is no
     * footer.
     */
    public void removeFooterViews() {
        if (listAdapter == null) {
            return;
        }
        LinearLayout footerLayout = listAdapter.getFooterLayout();
        if (footerLayout == null) {
            return;
        }
        int footerCount = footerLayout.getChildCount();
        if (footerCount <= 0) {
            return;
        }
        Logger.d("getHeaderCount:   " + footerCount + "删除所有的头部视图.");
        footerLayout.removeAllViews();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 设置快速筛选列表
     *
     * @param list
     */
    private void setupFastFilter(List<FilterBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int spanCount = list.size();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        if (recyclerView != null) {
            if (fastFilterRecyclerView.getItemDecorationCount() == 0) {
                fastFilterRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ConvertUtils.a(8.0F), false));
            }
            fastFilterRecyclerView.setLayoutManager(gridLayoutManager);
            fastFilterRecyclerView.setHasFixedSize(true);
            fastFilterAdapter.setNewData(list);
            fastFilterRecyclerView.setAdapter(fastFilterAdapter);
        }
    }

    /**
     * Reverses applyOnlyLook for a city-type region: "onlyLook" becomes empty and the switch in
     * the "more" view is turned off.
     */
    private void resetOnlyLook(String regionType) {
        if ("city".equalsIgnoreCase(regionType)) {
            filterParams.put("onlyLook", "");
            FilterRecycleMoreView moreFilterView = getMoreFilterView();
            if (moreFilterView != null) {
                moreFilterView.setSwitchJustshenzhen(false);
            }
        }
    }

    /**
     * 设置浮动菜单
     */
    public void addFloatingMenu() {
        floatingDropMenu = (DropDownMenu) LayoutInflater.from(context).inflate(R.layout.header_new_filter_layout, null);
        NewHouseDropMenuAdapter adapter = new NewHouseDropMenuAdapter(context);
        floatingDropMenu.setMenuAdapter(adapter, false);
        floatingDropMenu.setFixTabaIndicator(R.color.white);
        floatingDropMenu.setOnTabclickListener(new DropDownMenu.TabOnclickListener() {
            @Override
            public void onTabClick(int position) {
                if (scrollDistance <= headerHeight) {

                    recyclerView.smoothScrollBy(0, headerHeight - scrollDistance);
                    dropDownMenu.postDelayed(() -> {
                        dropDownMenu.switchTab(position);
                        dropDownMenu.showMenu();
                    }, 300);

                }
            }
        });
        listAdapter.addHeaderView(floatingDropMenu);
    }

    /**
     * Footer height is the screen height minus the app bar height, minus ConvertUtils.a(50), minus
     * listCount rows. For example, 2000 - 318 - 150 - 3 × 300 = 632 px. If the result is 0 or
     * less, 1500 is used instead.
     */
    private View createFootView(int listCount, LinearLayoutManager layoutManager) {
        View footerView = LayoutInflater.from(context).inflate(R.layout.customer_brvah_quick_view_load_more_office, null, false);
        View view = footerView.findViewById(R.id.constraintLayout_toolbar);
        // Falls back to 318 when the footer layout has no toolbar view.
        int appBarHeight = view != null ? view.getHeight() - StatusBarUtil.getStatusBarHeight(context) : 3 * 106;
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        Logger.d("firstVisibleItemPosition:  = " + firstVisibleItemPosition + "  lastVisibleItemPosition = " + lastVisibleItemPosition);
        int itemHeght = 67 * 5;
        // Uses the height of the first NewHouseItemView found before the last visible position, or
        // 335 when none is found.
        for (int i = 0; i < lastVisibleItemPosition; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            if (itemView instanceof NewHouseItemView) {
                itemHeght = itemView.getHeight();
                break;
            }
        }
        int childViewHeight = itemHeght * listCount;
        int footHeight = ScreenUtils.a() - appBarHeight - ConvertUtils.a(50) - childViewHeight;
        if (footHeight <= 0) {
            footHeight = 1500;
        }
        Logger.d("addFootView:  footHeight =   " + footHeight + " itemHeght = " + childViewHeight + " listItemHeight " + childViewHeight);
        footerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footHeight));
        return footerView;
    }

    /**
     * A new request clears the footer and the load-more state before its data arrives.
     */
    @Override
    public void onStart(int target) {
        finishLoading();
    }

    @Override
    public void onFailure(int target, String errorCode, String message) {
        finishLoading();
    }

    /**
     * The page number, page count and result type come from the response. Rows for page 1 get the
     * filter row and replace the data; later pages are appended. A null or empty response ends
     * loading with a footer.
     */
    @Override
    public <T> void onSuccess(int target, T result) {
        Logger.d("success:   currentPage = " + currentPage);
        finishLoading();
        RecommendsResultBean<NewHouseDetailBean> bean = (RecommendsResultBean<NewHouseDetailBean>) result;
        if (bean != null) {


            currentPage = bean.getCurrentPage();
            pageCount = bean.getPageCount();


            resultType = bean.getResultType();
            List<MultipleItem> items = buildItems(bean, bean.getRecommends(), bean.getList());


            if (items != null && !items.isEmpty()) {
                if (currentPage == 1) {

                    //插入筛选框
                    insertFilterItem(fastFilterList, items);

                    // Scrolls back so the header content ends exactly at the top and the pinned
                    // menu stays in place; for example, headerHeight 400 and scrollDistance 900
                    // give dy = -500.
                    if (scrollDistance > headerHeight) {
                        int dy = (headerHeight - scrollDistance);
                        recyclerView.scrollBy(0, dy);
                        Logger.i(" success:  headerHeight = " + headerHeight + "], scollYDistance2 = ["
                                + scrollDistance + "] dy =" + dy);
                    }

                    listAdapter.setNewData(items);
                    // Here the size includes the filter and notice rows, while addFootView counts
                    // only plain listings.
                    if (items.size() < 7) {
                        addFootView();
                    }

                } else {
                    listAdapter.addData(items);
                }
            } else {
                addFootView();
            }
        } else {
            addFootView();
        }
    }

    /**
     * Puts the chip row (type 8) first unless the first row already is one, so a second call
     * cannot duplicate it. Nothing happens when either list is null or empty.
     */
    private void insertFilterItem(List<FilterBean> fastFilterList, List<MultipleItem> items) {
        if (fastFilterList != null && !fastFilterList.isEmpty() && items != null && !items.isEmpty()) {
            MultipleItem multipleItem = items.get(0);
            if (multipleItem == null || 8 != multipleItem.getItemType()){
                MultipleItem filterItem = buildFilterItem(fastFilterList);
                items.add(0,filterItem);
            }
        }
    }

    /**
     * Clears only the strip's checks and all of filterParams; the list's filter row and the "more"
     * view keep their state, and no reload happens.
     */
    public void clearFilterSelection() {
        MutipleChoiceBaseQuickAdapter headerAdapter = fastFilterAdapter;
        if (headerAdapter != null) {
            headerAdapter.clearChecked();
            filterParams.clear();
        }
    }

    // 切换快速筛选项的选中状态，返回新的选中状态
    private boolean toggleHeaderItem(NewhouseListHeaderAdapter checkedAdapter, int position) {
        // itemChecked is the state before the tap: a true value makes updateParam remove the
        // chip's value, and the "more" view receives the new state. For example, an unchecked "b"
        // chip with value "2" appends "2" to "b" and selects it in the more filter.
        boolean itemChecked = checkedAdapter.isItemChecked(position);
        checkedAdapter.setItemChecked(position, !itemChecked);
        SparseBooleanArray checked = checkedAdapter.getCheckedArray();
        // Parameters and analytics change only while the checked array has entries; chips with
        // other keys are only toggled visually.
        if (checked.size() > 0) {
            Logger.d(" header checked : result   " + checked.toString());

            List<FilterBean> tags = checkedAdapter.getData();
            if (tags != null && !tags.isEmpty()) {
                FilterBean tag = tags.get(position);
                String key = tag.getParamKey();
                String value = tag.getValue();
                switch (key) {
                    case "b":
                        updateParam("b", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_TYPE, value, !itemChecked);
                        break;
                    case "h":
                        updateParam("h", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_MORE_HEATING, value, !itemChecked);
                        break;
                    case "feature":
                        updateParam("feature", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_POINT, value, !itemChecked);
                        break;
                    case "r":
                        updateParam("r", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_NEWHOUSE_DECORATION, value, !itemChecked);
                        break;
                    case "t":
                        updateParam("t", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_SALE_PROPERTY, value, !itemChecked);
                        break;

                    case "saleStatus":
                        updateParam("saleStatus", value, itemChecked);
                        updateMoreFilter(FilterMoreEnum.FILTER_HOUSE_SALE_STATUS, value,!itemChecked);
                        break;
                }
                AnalyticsUtil.sendQuickFilterEvent(context, AnalyticsUtil.getHouseTypeName("NEWHOUSE"), tag.getDesc());
            }
        }
        checkedAdapter.notifyDataSetChanged();
        return !itemChecked;
    }

    /**
     * 插入广告
     *
     * @param data
     * @param advert
     */
    private void insertAdvertisement(List<MultipleItem> data, List<NewHouseAdvBean> advert) {
        // On page 1 only, adds an advert row (type 9) at index 5, or at the end when the list has
        // 5 rows or fewer. It adds nothing on the day stored under ADV_DELETE_TAG_KEY.
        String advDeleteDate = PreferencesUtils.getString2(context, ADV_DELETE_TAG_KEY);
        String nowDate = DateUtil.formatDate(System.currentTimeMillis(), DateUtil.DateStyle.YYYY_MM_DD.getValue());
        Logger.d("advDeleteDate = [" + advDeleteDate + "], nowDate = [" + nowDate + "]");
        if (!TextUtils.isEmpty(advDeleteDate) && !TextUtils.isEmpty(nowDate) && advDeleteDate.equals(nowDate)) {
            return;
        }
        if (currentPage == 1 && advert != null && !advert.isEmpty()) {
            if (data.size() > 5) {
                data.add(5, new MultipleItem(9, advert));
            } else {
                data.add(new MultipleItem(9, advert));
            }
        }
    }

    @NonNull
    private MultipleItem buildFilterItem(List<FilterBean> list) {
        return new MultipleItem(8, list);
    }

    /**
     * An ordinary result gives listings as type 1 and, when there are recommendations, a split row
     * (type 5) followed by the recommendations as type 6. A fallback result uses only the
     * recommendations, as type 1, and puts a notice at index 0: type 3 for OTHERMENU, type 2 for
     * OTHERCITY, type 4 for any other value.
     */
    private List<MultipleItem> buildItems(RecommendsResultBean<NewHouseDetailBean> baseResult,
                                          List<NewHouseDetailBean> recommendList,
                                          List<NewHouseDetailBean> list) {
        List<MultipleItem> itemList = new ArrayList<>();
        if (null == resultType) {
            addItems(itemList, list, 1);
            if (recommendList != null && recommendList.size() > 0) {
                itemList.add(new MultipleItem(5, new HouseSplitBean()));
                addItems(itemList, recommendList, 6);//推荐楼盘类型被包装为6
            }
        } else {
            addItems(itemList, recommendList, 1);

            if (ResultTypeEnum.OTHERMENU == resultType) {
                ChangeHouseTypeBean contentBean = new ChangeHouseTypeBean();

                if (baseResult != null) {
                    contentBean.setHouseType(baseResult.getRecommendMenu());
                }
                itemList.add(0, new MultipleItem(3, contentBean));
            } else if (resultType == ResultTypeEnum.OTHERCITY) {
                ChangeDataSourBean contentBean = new ChangeDataSourBean();
                if (baseResult != null) {
                    contentBean.setRecommendCityList(baseResult.getRecommendCityList());
                }
                itemList.add(0, new MultipleItem(2, contentBean));
            } else {
                HouseEmptyBean contentBean = new HouseEmptyBean();
                itemList.add(0, new MultipleItem(4, contentBean));
            }
        }
        return itemList;
    }

    /**
     * Wraps each bean in a row of the given type, preserving order; a null or empty source adds
     * nothing.
     */
    private void addItems(List<MultipleItem> items, List<NewHouseDetailBean> itemList, int itemType) {
        if (itemList == null || itemList.isEmpty()) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            NewHouseDetailBean data = itemList.get(i);
            MultipleItem item = new MultipleItem(itemType, data);
            items.add(item);
        }
    }



    @Override
    public void onLocationResult(BDLocation response) {
        // Only stores the fix; the list is not reloaded here.
        BDLocationHelper.saveLocation(context, response);
    }

    /**
     * s is formatted into the dialog content. The positive button calls requestLocationPermission;
     * the negative button and cancel both reload the region filter. A touch outside does not close
     * the dialog.
     */
    protected void showLocationRationale(String s) {
        Logger.d("showRationaleDialog:   s = [" + s + "]");
        String content = context.getString(R.string.dialog_permission_content);
        String formatContent = String.format(content, s);
        Dialog dialog = new CustomerDialog.Builder(context)
                .setTitle(context.getString(R.string.dialog_ttitle_open_location))
                .setMessage(formatContent)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(context.getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        getRegionFilterReload();
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getRegionFilterReload();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears every chip, then rechecks each chip whose value occurs in filterParams under its key.
     * The match uses contains, so a stored "1,2" checks the chips valued "1" and "2".
     */
    private void syncHeaderChecked(NewhouseListHeaderAdapter listHeaderAdapter) {
        if (listHeaderAdapter == null) {
            return;
        }
        listHeaderAdapter.clearChecked();
        List<FilterBean> tags = listHeaderAdapter.getData();
        if (tags != null && !tags.isEmpty()) {
            for (int i = 0; i < tags.size(); i++) {
                FilterBean tag = tags.get(i);
                String key = tag.getParamKey();
                String value = tag.getValue();
                String type = filterParams.get(key);
                if (!TextUtils.isEmpty(type) && type.contains(value)) {
                    listHeaderAdapter.setItemChecked(i, true);
                }
            }
            listHeaderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A negative position is clamped to 0 before TopSmoothScroller is started.
     */
    public void moveToPosition(LinearLayoutManager layoutManager, int position) {
        Logger.i("moveToPosition:    position = [" + position + "]");
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
        smoothScroller.setTargetPosition(Math.max(position, 0));
        layoutManager.startSmoothScroll(smoothScroller);
    }

    /**
     * 用来更新MoreFilter
     *
     * @param tag
     * @param id
     * @param result
     */
    private void updateMoreFilter(FilterMoreEnum tag, String id, boolean result) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int selectCount = 0;
        View view = dropDownMenu.getFilterView(3);
        if (!(view instanceof FilterRecycleMoreView)) {
            return;
        }
        FilterRecycleMoreView moreFilterView = (FilterRecycleMoreView) view;
        moreFilterView.selectByValue(tag, id, result);
        selectCount = moreFilterView.getCheckCount();
        if (selectCount > 0) {
            String newTitle = "更多" + "(" + selectCount + ")";
            dropDownMenu.setTabTitle(3, newTitle);
        }else {
            dropDownMenu.resetTabTitle(3,"更多");
        }
    }

    /**
     * 从第一页重新加载
     */
    public void reloadFirstPage() {
        this.currentPage = 1;
        requestList();
    }

    /**
     * Closes the open menu, starts the page-1 request, then resyncs both menus' titles from the
     * pinned menu.
     */
    protected void refreshMenuAndList() {
        dropDownMenu.closeMenu();
        reloadFirstPage();
        syncDropMenu();
    }

    /**
     * Both values are written by the scroll listener and read by the chip click, floating-tab and
     * onSuccess code; each is 0 until the first scroll.
     */
    private int scrollDistance;
    private int headerHeight;

    /*
    * 设置一个假头部，用来实现多种头部滚动控制
    * */
    public void addFakeMenuHeader() {

        View headerView = LayoutInflater.from(context).inflate(R.layout.newhouse_home_fake_drondowmenu_title_layout, null);
        listAdapter.addHeaderView(headerView);

    }

    public void setScrollMenuEnabled(boolean scrollMenuEnabled) {
        this.scrollMenuEnabled = scrollMenuEnabled;
    }

    public void setFastFilterView(RecyclerView fastFilterView) {
        // Must be set before the list scrolls or filter data arrives, since both paths use this
        // view directly.
        this.fastFilterRecyclerView = fastFilterView;
    }

    /**
     * Shows supplied beans as plain rows, with the filter row when chips are known. pageCount is
     * set to 2 and currentPage is left as it is, so with currentPage 1 one load-more request for
     * page 2 follows.
     */
    public void setListData(List<NewHouseDetailBean> beans) {
        pageCount = 2;
        List<MultipleItem> dataList = new ArrayList<>();
        addItems(dataList, beans, 1);
        insertFilterItem(fastFilterList,dataList);
        listAdapter.setNewData(dataList);
        if (dataList.size() < 7) {
            addFootView();
        }
    }

    public BaseMultiItemQuickAdapter getListAdapter() {
        return listAdapter;
    }

    /**
     * Adds up the heights of header children that are not DropDownMenu; for example a 300 px
     * banner, a 100 px fake header and the menu give 400.
     */
    private int getHeaderContentHeight(LinearLayout headerLayout) {
        if (headerLayout == null) {
            return 0;
        }

        int headerCount = headerLayout.getChildCount();
        int headerContentHeight = 0;
        for (int i = 0; i < headerCount; i++) {
            View childAt = headerLayout.getChildAt(i);
            if (childAt instanceof DropDownMenu) {
                continue;
            }
            int h = childAt.getHeight();
            headerContentHeight += h;

        }
        return headerContentHeight;
    }

    /**
     * 计算滚动距离
     *
     * @param recyclerView
     * @param listAdapter
     * @return
     */
    private int calcScrollDistance(RecyclerView recyclerView, BaseMultiItemQuickAdapter listAdapter) {

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // layout的顶部显示的Item的position
        int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

        // 得到该View
        View firstView = linearLayoutManager.findViewByPosition(firstVisiblePosition);

        int itemH = 0;
        if (firstView != null) {
            itemH = firstView.getHeight();
        }
        int headerH = 0;
        LinearLayout headerLayout = listAdapter.getHeaderLayout();
        if (headerLayout != null) {
            headerH = headerLayout.getHeight();
        }

        int top = firstView != null ? firstView.getTop() : 0;
        int scrollYDistance = 0;
        if (firstVisiblePosition == 0) {
            scrollYDistance = -top;
        } else if (firstVisiblePosition == 1) {
            // Looks up the same position as firstView, and caches its height for the estimate used
            // once it leaves the screen.
            View secondView = linearLayoutManager.findViewByPosition(firstVisiblePosition);
            if (secondView != null) {
                firstItemHeight = secondView.getHeight();
            }
            scrollYDistance = headerH - top;
        } else {
            scrollYDistance = firstItemHeight + (firstVisiblePosition - 2) * itemH - top + headerH;
        }
        return scrollYDistance;
    }

    /**
     * 更新参数
     *
     * @param key
     * @param value
     * @param isSelected true 只移除value,false 添加value
     */
    private void updateParam(String key, String value, boolean isSelected) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (isSelected) {
            String oldValue = filterParams.get(key);//按逗号拆分后移除，不用包含判断
            if (!TextUtils.isEmpty(oldValue)){
                if (oldValue.equals(value)){
                    filterParams.remove(key);
                } else {
                    String[] oldArray = oldValue.split(",");
                    String removedValue = ArraysParams.removeValue(oldArray, value);
                    filterParams.put(key,removedValue);
                }
            }
        } else {
            String oldValue = filterParams.get(key);
            if (!TextUtils.isEmpty(oldValue)){
                oldValue += ","+value;

                filterParams.put(key,oldValue);
            }else {
                filterParams.put(key,value);
            }
        }

    }

}
