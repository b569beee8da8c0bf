/*
 * Shows a paged list of office listings (rent, sale or buildings) under drop-down filters, and
 * hands off to search, map, chat and detail screens. onCreate reads the intent, wires the filter
 * adapter and list adapter, and then asks the presenter for page 1. Each filter callback rewrites
 * the filter fields and calls reloadList, and onRefresh then rebuilds the request map from those
 * fields through buildRequestParams. The presenter is given this activity as its callback, so
 * results come back through onSuccess, onFailure and onStart. Those methods turn the response into
 * typed rows and either replace or append the adapter data. currentPage, pageCount, officeType and
 * the filter strings are shared state that every request reads, so initFromIntent must run before
 * initListeners, which reads officeType and fromTabhost.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeListMultiItemAdapter;
import com.valtavan.androidclient.activities.officeBuilding.presenter.OfficeListPresenter;
import com.valtavan.androidclient.activities.houseSearch.OfficeBuildingSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.OfficeLoupanSearchActivity;
import com.valtavan.baselibrary.analytics.AnalyticEventEnum;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.model.officeBuilding.OfficeMultipleItem;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.ToastCustom;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.HeaderRecyclerView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.ParamFactory;
import com.valtavan.baselibrary.widget.filter.adapter.OfficeListDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

import information.InformationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * description: [写字楼列表页] <BR>
 */
@Route(path = "/office/list")
@RuntimePermissions
public class OfficeListActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, QFRequestCallBack, BDLocationHelper.LocationedOperateListener, HeaderRecyclerView.HeaderRecycleViewCallback {

    /**
     * Both search request codes are handled the same way in onActivityResult, through
     * applySearchResult; the separate values only tell the two search screens apart.
     */
    private static final int REQUEST_CODE_SEARCH_OFFICE = 10;
    private static final int REQUEST_CODE_SEARCH_LOUPAN = 11;
    /**
     * Intent extra key; when it is absent, fromTabhost defaults to true, which turns on
     * scroll-to-top and title syncing in reloadList.
     */
    public static final String TAG_TABHOST = "tag_tabhost";
    /**
     * Created in onCreate after initListeners and given this activity, which implements
     * QFRequestCallBack; every load goes through loadByType with the current officeType.
     */
    private OfficeListPresenter presenter;
    /**
     * Built in initListeners, so hideLoading, the load-more logic and onItemClick must not run
     * before that method has finished.
     */
    private OfficeListMultiItemAdapter listAdapter;

    @BindView(R.id.recyclerView_listview)
    protected RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    protected SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.dropDownMenu)
    protected DropDownMenu mDropDownMenu;
    @BindView(R.id.searchHintText)
    protected TextView tvSearchTitle;
    @BindView(R.id.backBtn)
    protected View backBtn;
    @BindView(R.id.iv_speech_search)
    protected ImageView iv_speech_search;
    @BindView(R.id.tv_return_top)
    protected TextView tv_return_top;
    @BindView(R.id.mapBtn)
    protected View mapBtn;
    @BindView(R.id.loupan_search)
    protected View mSearchTitle;
    @BindView(R.id.qfangframelayout_office)
    protected ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.tv_houselist_title)
    protected TextView mSimpleTitle;
    @BindView(R.id.iv_qchat_enter)
    protected ImageView ivQchatEnter;
    @BindView(R.id.iv_new_message)
    protected ImageView ivNewMessage;
    @BindView(com.android.qfangpalm.R.id.header_recycleview)
    HeaderRecyclerView headerRecyclerView;
    @BindView(R.id.layout_office_rent_free)
    View layoutOfficeRentFreeTips;

    /**
     * Supplies filter data and tabs; it is handed to headerRecyclerView and switched with
     * switchOfficeType when the type changes, and its filter-done listener writes the filter
     * fields read by buildRequestParams.
     */
    private OfficeListDropMenuAdapter dropMenuAdapter;

    /**
     * Returned by attachAdapter; onSuccess touches it only when page 1 arrives.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * 当前房源类型
     */
    private OfficeEnum officeType = OfficeEnum.RENT;
    /**
     * 接口参数
     */
    public String bizType = "RENT";
    /**
     * Sent as "region" on every request. It is set from the region filter's right-hand id, a
     * search result's full pinyin or the intent, and an empty string means no region.
     */
    private String regionName = "";
    /**
     * Sent as "keyword". A non-empty keyword makes showEmptyState choose the search-empty view
     * over the plain empty view.
     */
    private String keyWord;
    /**
     * Fields that start as null stay null until resetFilterParams or a price callback clears them,
     * and they are put into the request map as null values, which HashMap accepts.
     */
    private String monthPrice;
    /**
     * Preset price range, sent as "p" for every type and also as "rentPrice" when the type is
     * LOUPAN.
     */
    private String rentPrice = "";
    /**
     * Sent as "area" for LOUPAN and as "a" for rent or sale; set only by onFilterTypeDone.
     */
    private String areaRange = "";
    /**
     * Used only for LOUPAN, where it is sent as "u"; written only when the type filter's position
     * is 3.
     */
    private String rentTypeFilter;
    /**
     * Sent as "order" for LOUPAN and as "o" otherwise; set from the chosen FilterBean's value in
     * onFilterOrderby.
     */
    private String sortOrder;
    /**
     * Sent as "fromPrice"/"toPrice". They hold either the custom price bounds or the unit-price
     * range from the new price filter, and each price callback clears them before writing.
     */
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Month-price bounds from the new price filter's origin values, sent as
     * "fromMonthPrice"/"toMonthPrice".
     */
    private String minMonthPrice;
    private String maxMonthPrice;
    /**
     * 地铁线id
     */
    private String metroLineId;
    /**
     * 区域Id
     */
    private String districtId;
    /**
     * 小区id
     */
    private String gardenId;
    private String extraParam;
    /**
     * Sent as "k"; set together with latitude and longitude by the nearby-location filter, and
     * cleared with every other region choice.
     */
    private String districtPinyin;

    /**
     * One-based. onLoadMore raises it before the request, onSuccess overwrites it with the page
     * the server reports, and showError lowers it again after a failed later page.
     */
    private int currentPage = 1;
    /**
     * Total pages from the last successful response; onLoadMore compares the raised currentPage
     * against it to decide between loading and ending.
     */
    private int pageCount;
    /**
     * Passed to both search screens. It is set true only by the speech-search icon and cleared on
     * onResume and on a type switch, so a normal search tap sends false.
     */
    protected boolean directToSearch = false;
    /**
     * Written only by onFilterAreaLocation and cleared along with the other region fields, so a
     * location is never sent alongside a region or metro choice.
     */
    private String latitude;
    private String longitude;
    /**
     * Holds the extra keys from the "more" and new price filters. It is merged after the fixed
     * keys, so it replaces any fixed key with the same name, and the type-specific keys put after
     * it replace it in turn.
     */
    private Map<String, String> filterParams = new HashMap<>();

    /**
     * Entries are the current city key followed by a listing id. The same set object is handed to
     * the adapter, so an id added in onItemClick shows after notifyDataSetChanged.
     */
    protected HashSet<String> readHouseIds;
    /**
     * Created lazily in onLoadMore only when the list is too short to scroll; hideLoading removes
     * it and sets it back to null.
     */
    private View loadMoreFooter;
    /**
     * Subtracted from the adapter's item count before the short-list check; for example, 9 items
     * give a listCount of 7, which is not short.
     */
    int loadMoreThreshold = 2;


    /**
     * Set as a side effect of getPageTitle and forwarded as "origin" to the rent/sale detail
     * screen.
     */
    private String originSource;
    private boolean fromTabhost = true;

    /**
     * Every filter change ends here. The menu is closed and page 1 is requested through onRefresh;
     * only when the list runs inside the tab host is it also scrolled to the top and the header
     * menu titles synced.
     */
    private void reloadList() {
        if (fromTabhost) {
            //切换写字楼类型  要重置
            recyclerView.smoothScrollToPosition(0);
            syncMenuTitles();
        }
        mDropDownMenu.closeMenu();//隐藏菜单
        onRefresh();
    }

    /**
     * 收起菜单
     */
    private void collapseDropMenu() {
        // The header's menu can be null, so it is only collapsed when present.
        DropDownMenu dropDownMenu = headerRecyclerView.getmDropDownMenu();
        if (null != dropDownMenu) {
            dropDownMenu.collapseMenu();
        }
    }

    /**
     * 同步下拉选项菜单的title
     */
    private void syncMenuTitles() {
        //同步title
        int tabcount = dropMenuAdapter.getCount();
        // Copies each non-empty tab title by index into the header menu; empty titles are skipped,
        // so the header keeps whatever it already shows at that index.
        for (int i = 0; i < tabcount; i++) {
            String menuTitle = mDropDownMenu.getTabTitle(i);
            if (!TextUtils.isEmpty(menuTitle)) {
                DropDownMenu dropDownMenu = headerRecyclerView.getmDropDownMenu();
                if (null != dropDownMenu) {
                    dropDownMenu.syncTabTitle(i, menuTitle);
                }
            }
        }
    }


    /**
     * Reads the fields at call time, so every caller must update filters and currentPage before
     * calling. The page size is fixed at 20.
     */
    private HashMap buildRequestParams() {
        HashMap params = new HashMap();
        params.put("currentPage", String.valueOf(currentPage));
        //每页条数20
        params.put("pageSize", String.valueOf(20));
        //租售
        if (OfficeEnum.SALE == officeType) {
            // bizType is recomputed here from officeType, so openMap and the detail screen see the
            // value from the last request; LOUPAN yields an empty string.
            bizType = "SALE";
        } else if (OfficeEnum.RENT == officeType) {
            bizType = "RENT";
        } else {
            bizType = "";
        }
        params.put("bizType", bizType);
        params.put("region", regionName);
        params.put("keyword", keyWord);
        params.put("fromPrice", minPrice);
        params.put("toPrice", maxPrice);
        // gardenId is the only field left out when empty; every other key is put even when its
        // value is empty or null.
        if (!TextUtils.isEmpty(gardenId)) {
            params.put("gardenId", gardenId);
        }
        params.put("l", metroLineId);
        params.put("s", districtId);
        //选择了楼盘
        params.put("isSelectGarden", "1");
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("k", districtPinyin);
        params.put("fromMonthPrice", minMonthPrice);
        params.put("toMonthPrice", maxMonthPrice);
        //月租范围
        params.put("monthPrice", monthPrice);
        // 原价格区间 类型 p
        params.put("p", rentPrice);
        //更多
        params.putAll(filterParams);
        // Building lists use different keys for the same choices, and only they send the rent-type
        // filter and a second copy of the preset price.
        if (OfficeEnum.LOUPAN == officeType) {
            params.put("order", sortOrder);
            params.put("rentPrice", rentPrice);
            params.put("u", rentTypeFilter);
            params.put("area", areaRange);
        } else {
            params.put("o", sortOrder);
            params.put("a", areaRange);
        }

        return params;
    }

    @Override
    protected String getPageTitle() {
        // Besides returning the title, each call sets originSource and sends an analytics event
        // for the current type, so calling it after officeType changes keeps both in step.
        if (OfficeEnum.LOUPAN == officeType) {
            originSource = AnalyticOriginEnum.OFFICE_GARDEN.getValue();
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.OFFICE_GARDEN_LIST);
            return "写字楼楼盘列表";
        } else if (OfficeEnum.SALE == officeType) {
            originSource = AnalyticOriginEnum.OFFICE_SALE_LIST.getValue();
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.OFFICE_SALE_LIST);
            return "写字楼售列表";
        } else {
            originSource = AnalyticOriginEnum.OFFICE_RENT_LIST.getValue();
            AnalyticsUtil.sendEnumEvent(mContext, AnalyticEventEnum.OFFICE_RENT_LIST);
            return "写字楼租列表";
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setStatusBarMode(this);
    }

    @Override
    protected boolean isTranslucentStatusBar() {
        return true;
    }


    /**
     * 清空所有筛选条件（区域/地铁/价格/面积/排序等）
     */
    protected void resetFilterParams() {
        // Clears region, metro, location, price, area and sort choices, but keeps keyWord,
        // gardenId and currentPage; callers reset the page themselves or go through onRefresh.
        regionName = "";
        metroLineId = "";
        districtId = "";
        latitude = "";
        longitude = "";
        districtPinyin = "";
        rentTypeFilter = "";
        areaRange = "";
        rentPrice = "";
        filterParams.clear();
        minPrice = "";
        maxPrice = "";
        monthPrice = "";
        maxMonthPrice = "";
        minMonthPrice = "";
        sortOrder = "";
    }

    /**
     * 重置区域选择的menu
     */
    protected void resetRegionFilter() {
        // Reloads the region view's data; called when the user turns down the location prompt, so
        // the region tab falls back to ordinary choices.
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter != null) {
            filter.reloadData();
        }
    }

    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The generated dispatcher calls locateNearby when the permission is granted, and
        // otherwise calls one of the denied or never-ask handlers below.
        OfficeListActivityPermissionsDispatcher.locateNearbyWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void locateNearby() {
        Logger.d(" 允许定位权限.显示附近功能......");
        new BDLocationHelper().startLocation(getApplicationContext(), this);
    }

    protected HashSet<String> loadReadHouseIds() {
        // Uses the same key that onStop saves under. When nothing is cached an empty set is
        // returned, so readHouseIds is never null once initListeners has run.
        HashSet<String> obj = (HashSet<String>) CacheManager.getObject(getLocalClassName());
        if (obj != null) {
            return obj;
        }
        return new HashSet<String>();
    }

    /**
     * Touches bound views, so it must run after ButterKnife.bind. Every extra is optional and
     * officeType stays RENT without "OFFICE".
     */
    protected void initFromIntent() {
        //语音搜索
        iv_speech_search.setVisibility(View.VISIBLE);
        iv_speech_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                directToSearch = true;
                startSearch();
            }
        });
        Intent intent = getIntent();
        if (intent.hasExtra("OFFICE")) {
            // The extra must be a serialized OfficeEnum, because it is cast directly.
            officeType = (OfficeEnum) intent.getSerializableExtra("OFFICE");
        }
        if (intent.hasExtra("gardenId")) {
            gardenId = intent.getStringExtra("gardenId");
        }
        if (intent.hasExtra("keyWord")) {
            keyWord = intent.getStringExtra("keyWord");
        }
        if (intent.hasExtra("search_region")) {
            regionName = intent.getStringExtra("search_region");
        }
        fromTabhost = intent.getBooleanExtra(TAG_TABHOST, true);
        tvSearchTitle.setHint("输入楼盘名或位置搜索");
        if (!TextUtils.isEmpty(keyWord)) {
            tvSearchTitle.setText(keyWord);
        }
        // Restores the last count stored by updateUnreadCount, so the badge shows before any
        // unread event arrives; a count of zero leaves the badge as the layout sets it.
        int mTotalUnreadMsgCount = MySharedPreferences.getInt(mContext, "KEY_TOTAL_UNREAD_COUNT");
        if (mTotalUnreadMsgCount > 0) {
            updateUnreadCount(mTotalUnreadMsgCount);
        }
    }

    /**
     * 下拉菜单是否处于收起状态
     */
    protected boolean isDropMenuClosed() {
        // A menu that is not bound yet counts as closed.
        return mDropDownMenu == null || mDropDownMenu.isMenuClosed();
    }


    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // Same reset as after a denial, after which the app settings page opens, because the
        // system will no longer show the prompt.
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter != null) {
            filter.reloadData();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter filter = getRegionFilter();
        if (filter != null) {
            filter.reloadData();
        }
    }

    /**
     * Ends every visible loading state. When the adapter has exactly one footer, the short-list
     * footer from onLoadMore is removed, so it lasts only until the next finished request.
     */
    protected void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        valtavanFrameLayout.hideAll();
        listAdapter.loadMoreComplete();

        int foot = listAdapter.getFooterLayoutCount();
        int loadmore = listAdapter.getLoadMoreViewCount();
        Logger.d("requestComplete = " + loadmore + " foot = " + foot);
        if (foot == 1) {
            if (null != loadMoreFooter) {
                listAdapter.removeFooterView(loadMoreFooter);
                loadMoreFooter = null;
            }
        }
    }

    protected void initListeners() {
        ivQchatEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, InformationActivity.class);
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // 滑动冲突处理
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return !isDropMenuClosed();
            }
        });

        dropMenuAdapter = new OfficeListDropMenuAdapter(OfficeListActivity.this);
        //刷新界面列表第一页
        dropMenuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {

            @Override
            public void requestSuccess() {
                // Runs once the filter data has loaded; selectRegion needs that data to turn
                // regionName from the intent or search into a tab title.
                mDropDownMenu.refreshTabs();
                selectRegion(regionName);
            }
        });
        //切换写字楼类型
        dropMenuAdapter.switchOfficeType(officeType);
        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            /**
             * 清空选中的区域
             */
            private void clearSelectedRegion() {
                // Region, metro line, metro station and location are exclusive. Each region-type
                // callback clears all of them first and then sets only its own field.
                regionName = "";
                metroLineId = "";
                districtId = "";
                latitude = "";
                longitude = "";
                districtPinyin = "";
            }


            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearSelectedRegion();
                reloadList();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T item) {
                super.onFilterRegionLeftListItemClickListener(position, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + item + "]");
                // Only the "near" entry is handled. With the permission granted and no cached city
                // info, a new location fix is started; with it denied, the rationale dialog is
                // shown.
                AreaFilterBean areaFilterBean = (AreaFilterBean) item;
                //目前只处理附近没有权限的情况
                if (areaFilterBean != null) {
                    String name = areaFilterBean.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {
                        int permissionAlocation = ContextCompat.checkSelfPermission(OfficeListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                        // Anything other than PERMISSION_DENIED is treated as granted.
                        if (PackageManager.PERMISSION_DENIED != permissionAlocation) {
                            CityInfoBean cityBean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.CITY_INFO);
                            //定位不成功则重新定位......
                            if (null == cityBean) {
                                BDLocationHelper helper = new BDLocationHelper();
                                helper.startLocation(getApplicationContext(), OfficeListActivity.this);
                            }
                        } else {
                            Logger.d("没有权限的情况...弹出说明框");
                            showRationaleDialog("写字楼");
                        }
                    }

                }
            }


            @Override
            public <T> void onFilterAreaLocation(T item, String latitude, String longitudeArr) {
                super.onFilterAreaLocation(item, latitude, longitudeArr);
                clearSelectedRegion();
                AreaFilterBean areaFilterBean = (AreaFilterBean) item;
                if (areaFilterBean != null) {
                    String pinyin = "";
                    pinyin = areaFilterBean.getFullPinyin();
                    // When the pinyin is "不限", the location stays cleared and the reload runs
                    // without any region.
                    if (!"不限".equals(pinyin)) {
                        districtPinyin = pinyin;
                        OfficeListActivity.this.latitude = latitude;
                        OfficeListActivity.this.longitude = longitudeArr;
                    }
                }
                reloadList();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String rightId, String id, String items, String rightPinyin, String pinyin) {
                super.onFilterNewAreaDone(type, rightId, id, items, rightPinyin, pinyin);
                Logger.d(rightId + " " + id);
                clearSelectedRegion();
                // The right-hand id, not the display text, is what is sent as "region".
                regionName = rightId;
                reloadList();
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");
                clearSelectedRegion();
                //地铁线
                metroLineId = lineId;
                reloadList();
            }

            @Override
            public void onFilterMetroStation(String districtId, String district, String items, String latitude, String longtude) {
                super.onFilterMetroStation(districtId, district, items, latitude, longtude);
                clearSelectedRegion();
                OfficeListActivity.this.districtId = districtId;
                reloadList();
            }

            @Override
            public void onFilterTypeDone(int position, String name, String value) {
                if (OfficeEnum.LOUPAN == officeType) {
                    if (position == 1) {
                        areaRange = "";
                        if (!"不限".equals(value)) {
                            areaRange = value;
                        }
                    } else if (position == 3) {
                        rentTypeFilter = "";
                        if (!"不限".equals(value)) {
                            rentTypeFilter = value;
                        }
                    }
                } else {
                    areaRange = "";
                    if (!"不限".equals(value)) {
                        areaRange = value;
                    }
                }

                reloadList();
            }

            @Override
            public void onFilterPriceDone(int filterType, int needReload, String title, String price, String key, String value) {
                super.onFilterPriceDone(filterType, needReload, title, price, key, value);
                //清空租金
                rentPrice = "";
                minPrice = "";
                maxPrice = "";
                if (!"不限".equals(price)) {
                    rentPrice = price;
                }
                reloadList();
            }

            @Override
            public void onFilterPriceCustom(int position, String title, String price, String key) {
                super.onFilterPriceCustom(position, title, price, key);
                rentPrice = "";
                minPrice = "";
                maxPrice = "";
                // When the custom price is "不限", all price fields are cleared; the list reloads
                // either way, as in the other filter callbacks.
                if (!"不限".equals(title)) {
                    // price and key carry the lower and upper bounds.
                    minPrice = price;
                    maxPrice = key;
                }
                reloadList();
            }

            /**
             * 价格筛选完成
             *
             * @param position
             * @param selectedItems
             * @param minPrice
             * @param maxPrice
             * @param originMinPrice
             * @param originMaxPrice
             * @param checkCount
             */
            @Override
            public <T> void onNewhouseFilterPriceDone(int position, T selectedItems, double minPrice, double maxPrice, double originMinPrice, double originMaxPrice, int checkCount) {
                super.onNewhouseFilterPriceDone(position, selectedItems, minPrice, maxPrice, originMinPrice, originMaxPrice, checkCount);
                Logger.d("onNewhouseFilterPriceDone:   position = [" + position + "] minUnitPrice = [" + minPrice + "], maxUnitPrice = [" + maxPrice + "], minMonthPrice = [" + originMinPrice + "], maxMonthPrice = [" + originMaxPrice + "], checkCount = [" + checkCount + "]], selectedItems = [" + selectedItems);
                //清空筛选器数据
                rentPrice = "";
                OfficeListActivity.this.minPrice = "";
                OfficeListActivity.this.maxPrice = "";
                monthPrice = "";
                minMonthPrice = "";
                maxMonthPrice = "";
                //多个区间决定过滤条件
                Map mapItems = (Map) selectedItems;
                // The selected ranges are turned into request keys by ParamFactory and merged into
                // filterParams, where they are sent along with the fixed keys.
                Map paramMap = ParamFactory.buildPriceParams(mapItems);
                filterParams.putAll(paramMap);
                //构建title
                if (maxPrice > 0) {
                    OfficeListActivity.this.minPrice = String.valueOf(minPrice);
                    OfficeListActivity.this.maxPrice = String.valueOf(maxPrice);
                }
                if (originMaxPrice > 0) {
                    minMonthPrice = String.valueOf(originMinPrice);
                    maxMonthPrice = String.valueOf(originMaxPrice);
                }
                String title = ParamFactory.buildPriceTitle(minPrice, maxPrice, originMinPrice, originMaxPrice, checkCount, mapItems, mDropDownMenu, false);
                //设置menu title
                mDropDownMenu.setCurrentTabTitle(title, true);
                reloadList();
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                //排序都执行
                FilterBean bean = (FilterBean) item;
                // A null bean leaves the sort unchanged and triggers no reload.
                if (bean != null) {
                    sortOrder = bean.getValue();
                    reloadList();
                }
            }

            @Override
            public <T> void onFilterMoreDone(int position, T item, int checkCount) {
                super.onFilterMoreDone(position, item, checkCount);
                Map mapItems = (Map) item;
                FilterMoreEnum officeDecoration = FilterMoreEnum.FILTER_MORE_DECORATION;
                FilterMoreEnum officeFeature = FilterMoreEnum.FILTER_MORE_FEATURES;
                // This local officeType hides the activity field of the same name for the rest of
                // this method.
                FilterMoreEnum officeType = FilterMoreEnum.FILTER_OFFICE_TYPE;
                // All three keys are reset first, so a group the user cleared is sent as an empty
                // value instead of keeping its old choice.
                filterParams.put(officeDecoration.getParamkey(), "");
                filterParams.put(officeFeature.getParamkey(), "");
                filterParams.put(officeType.getParamkey(), "");
                if (mapItems != null) {
                    if (mapItems.size() != 0) {
                        //同筛选类型可多选
                        StringBuilder stringBuffer = new StringBuilder();
                        Iterator iterator = mapItems.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            //清空stringBuffer
                            stringBuffer.setLength(0);
                            List<FilterBean> values = (List<FilterBean>) entry.getValue();
                            for (int i = 0; i < values.size(); i++) {
                                FilterBean bean = values.get(i);
                                String value = appendValue(stringBuffer, i, bean);
                                // The key is rewritten on every pass, so after the loop it holds
                                // the whole list. For example, a decoration group with values A
                                // and B stores "A" and then "A,B".
                                if (officeType == entry.getKey()) {
                                    filterParams.put(officeType.getParamkey(), value);
                                } else if (officeDecoration == entry.getKey()) {
                                    filterParams.put(officeDecoration.getParamkey(), value);
                                } else if (officeFeature == entry.getKey()) {
                                    filterParams.put(officeFeature.getParamkey(), value);
                                }
                            }
                        }
                    }
                }
                //构建title
                String title = mDropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(checkCount), ")", "(");
                // The current tab title plus the checked count is highlighted only when at least
                // one item is checked.
                mDropDownMenu.setCurrentTabTitle(title, checkCount > 0 ? true : false);
                reloadList();
            }

            @NonNull
            protected String appendValue(StringBuilder stringBuffer, int i, FilterBean bean) {
                String value;
                if (i > 0) stringBuffer.append(",");
                value = stringBuffer.append(bean.getValue()).toString();
                return value;
            }


        });
        headerRecyclerView.setDropMenuAdapter(dropMenuAdapter);
        //加载已读房源集合
        readHouseIds = loadReadHouseIds();
        listAdapter = new OfficeListMultiItemAdapter(new ArrayList<>());
        listAdapter.setOfficeEnum(officeType);
        listAdapter.setFavoriteIds(readHouseIds);
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        headerRecyclerView.setTabhost(fromTabhost);
        // Attaching returns the skeleton screen that onSuccess uses on page 1.
        skeletonScreen = headerRecyclerView.attachAdapter(listAdapter);
        headerRecyclerView.setRecycleViewCallback(this);
        headerRecyclerView.setOfficeType(officeType);

    }

    protected void openMap() {
        // Uses bizType as last set by buildRequestParams.
        MapUtil.openHouseMap(null, "OFFICE", bizType);
    }


    protected void startSearch() {
        // Buildings open the building search with the building request code. Rent and sale open
        // the listing search, carrying the current keyword and a rent flag that is false only for
        // SALE.
        if (OfficeEnum.LOUPAN == officeType) {
            Intent intent = new Intent(mContext, OfficeLoupanSearchActivity.class);
            intent.putExtra("property", "BUILDING");
            intent.putExtra("directToSearch", directToSearch);
            intent.putExtra("searchFrom", SearchFromWhereEnum.OFFICE_BUILDING_LOUPAN.name());
            //统一为home
            intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_HOME.name());
            startActivityForResult(intent, REQUEST_CODE_SEARCH_LOUPAN);
        } else {
            Intent intent = new Intent(mContext, OfficeBuildingSearchActivity.class);
            intent.putExtra("property", "BUILDING");
            intent.putExtra("directToSearch", directToSearch);
            intent.putExtra("keyWord", keyWord);
            intent.putExtra("searchFrom", SearchFromWhereEnum.OFFICE_BUILDING_LIST.name());
            if (OfficeEnum.SALE == officeType) {
                intent.putExtra("isOfficeRent", false);
                intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_LIST.name());
            } else {
                intent.putExtra("isOfficeRent", true);
                intent.putExtra("className", SearchFromWhereEnum.OFFICE_BUILDING_LIST_RENT.name());
            }
            startActivityForResult(intent, REQUEST_CODE_SEARCH_OFFICE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on. Both search codes apply the returned search, and code 16
        // repeats the chat icon's click, which opens InformationActivity.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH_OFFICE:
                    applySearchResult(data);
                    break;
                case REQUEST_CODE_SEARCH_LOUPAN:
                    applySearchResult(data);
                    break;
                case 16:
                    ivQchatEnter.performClick();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // While the menu is open, Back closes both menus; a fast second press is ignored, so a
        // double tap does not also leave the screen.
        if (mDropDownMenu.isMenuShowing()) {
            // 快速双击，避免关闭下拉菜单后，退出列表页面
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            mDropDownMenu.closeMenu();//先关闭下拉菜单，再点击退出
            collapseDropMenu();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.backBtn, R.id.mapBtn, R.id.loupan_search, R.id.tv_return_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.loupan_search:
                // Both menus are closed before the search screen opens.
                if (mDropDownMenu != null && mDropDownMenu.isMenuShowing()) {
                    mDropDownMenu.closeMenu();//先关闭下拉菜单，再点击搜索
                    collapseDropMenu();
                }
                startSearch();
                break;
            case R.id.mapBtn:
                openMap();
                break;
            case R.id.tv_return_top:
                // The button hides itself after scrolling to the top.
                recyclerView.smoothScrollToPosition(0);
                tv_return_top.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and bindings come first, then the intent and listeners, then the loading view and
        // presenter, because each step uses what the previous one set up.
        setContentView(com.android.qfangpalm.R.layout.activity_office_dropdown_list_new);
        ButterKnife.bind(this);
        initFromIntent();
        initListeners();
        //显示loading
        valtavanFrameLayout.showLoadingView();
        //绑定回调
        presenter = new OfficeListPresenter(this);
        //请求数据
        presenter.loadByType(officeType, buildRequestParams());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Logger.d(" position = [" + position + "]");
        // Rows that are not OfficeMultipleItem, or whose content is null, separator or empty
        // placeholders, open nothing; the remaining content is cast to GardenDetailBean.
        Object item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        Object data = null;
        if (item instanceof OfficeMultipleItem) {
            data = ((OfficeMultipleItem) item).getContent();
        }
        if (data == null) {
            return;
        }
        if ((data instanceof HouseSplitBean)) {
            //加载更多之前的分隔符
            return;
        } else if (data instanceof HouseEmptyBean) {
            //列表为空
            return;
        }
        BaseHouseInfoBean bean = (GardenDetailBean) data;
        String id = bean.getId();
        Intent intent;
        //楼盘列表
        if (OfficeEnum.LOUPAN == officeType) {
            intent = new Intent(mContext, OfficeLoupanDetailActivity.class);
            //增加点击来源
            intent.putExtra("referer", "garden_list");
        } else {
            //租售
            intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
            intent.putExtra("house_list_detail_bean", bean);
            intent.putExtra("bizType", bizType);
            intent.putExtra("origin", originSource);
            //告知来源
            if ("SALE".equalsIgnoreCase(bizType)) {
                intent.putExtra("referer", "office_building_sale_list");
            } else {
                intent.putExtra("referer", "office_building_rent_list");
            }
        }
        intent.putExtra("loupanId", id);
        startActivity(intent);
        //记录浏览记录
        String localClassName = CacheManager.getCurrentCityKey();
        readHouseIds.add(localClassName + id);
        listAdapter.notifyDataSetChanged();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed for the @NeedsPermission, @OnPermissionDenied and @OnNeverAskAgain
        // methods to be called.
        OfficeListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + grantResults.toString() + "]");
    }


    @Override
    protected void onResume() {
        super.onResume();
        //清除跳转来路
        directToSearch = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        String localClassName = getLocalClassName();
        // Saved under the same key that loadReadHouseIds reads.
        CacheManager.saveObject(readHouseIds, localClassName);
    }


    //收到未读消息提醒
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        // Null events are ignored; the subscription is on the main thread, so the badge view can
        // be changed directly.
        if (event != null) {
            int mTotalUnreadMsgCount = event.getUnreadCount();
            updateUnreadCount(mTotalUnreadMsgCount);
        }
    }

    private void updateUnreadCount(int mTotalUnreadMsgCount) {
        // The badge shows only for a positive count. The count is stored so that initFromIntent
        // can restore it on the next start.
        ivNewMessage.setVisibility(mTotalUnreadMsgCount > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(mContext, "KEY_TOTAL_UNREAD_COUNT", mTotalUnreadMsgCount);
    }

    protected void showNetworkError() {
        showError(getString(R.string.list_network_error));
    }


    protected void showError(String message) {
        hideLoading();
        // A failed first page replaces the list with the error view. A failed later page only
        // shows a toast and undoes the increment from onLoadMore, so the next load-more retries
        // that page; for example, a failure on page 3 sets currentPage back to 2.
        if (currentPage == 1) {
            valtavanFrameLayout.showErrorView(message);
        } else {
            ToastUtils.c(message);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * 权限申请被拒之后,要显示说明框
     *
     * @param name
     */
    protected void showRationaleDialog(String name) {
        Logger.d("showRationaleDialog:   s = [" + name + "]");
        String content = String.format(getString(R.string.dialog_permission_content), name);
        // Confirming asks for the permission again. Choosing region, or cancelling with Back,
        // reloads the region view; touching outside cannot dismiss the dialog.
        Dialog dialog = new CustomerDialog.Builder(this).setTitle(getString(R.string.dialog_ttitle_open_location)).setMessage(content).setPositiveButton(
                "去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestLocationPermission();
                dialog.dismiss();
            }
        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重置区域
                resetRegionFilter();
                dialog.dismiss();
            }
        }).create();
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //重置区域
                resetRegionFilter();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * 无数据时根据搜索关键字显示空页面
     *
     * @param searchKeyWord
     */
    protected void showEmptyState(String searchKeyWord) {
        // A non-empty keyword shows the search-empty view; an empty or null one shows the plain
        // empty view.
        if (!TextUtils.isEmpty(searchKeyWord)) {
            valtavanFrameLayout.showSearchEmptyView();
        } else {
            valtavanFrameLayout.showEmptyView();
        }

    }

    /**
     * 获取区域筛选view
     *
     * @return
     */
    @Nullable
    private RegionMetroMultipleFilter getRegionFilter() {
        RegionMetroMultipleFilter filter = null;
        // Tab 0 is expected to hold the region view; any other view there gives null.
        View view = mDropDownMenu.getFilterView(0);
        if (view instanceof RegionMetroMultipleFilter) {
            filter = (RegionMetroMultipleFilter) view;
        }
        return filter;
    }

    @Override
    public void onOfficeSelected(OfficeEnum type) {
        // Picking the type already shown does nothing, so filters and page are kept.
        if (officeType == type) {
            return;
        }
        //切换写字楼类型 重置搜索直接进入搜索页面flag
        directToSearch = false;
        officeType = type;
        //隐藏地图
        mapBtn.setVisibility(OfficeEnum.LOUPAN == officeType ? View.GONE : View.VISIBLE);
        headerRecyclerView.setOfficeType(officeType);
        listAdapter.setOfficeEnum(officeType);
        //先重置筛选条件
        resetFilterParams();
        //重置currentPage
        currentPage = 1;
        //切换数据源
        dropMenuAdapter.switchOfficeType(officeType);
        //请求第一页数据
        presenter.loadByType(officeType, buildRequestParams());
        //重置dropMenu
        mDropDownMenu.resetMenu();
        syncMenuTitles();
        // getPageTitle runs after officeType changes, so originSource and the page event follow
        // the new type.
        AnalyticsUtil.sendPageViewEvent(this, getPageTitle());
    }

    @Override
    public <T> void onSuccess(int statusCode, T data) {
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.b();
        }
        hideLoading();
        RecommendsResultBean instance = (RecommendsResultBean) data;
        if (instance != null) {
            // The page number comes from the response, which replaces the value raised by
            // onLoadMore.
            currentPage = instance.getCurrentPage();
            pageCount = instance.getPageCount();
            List<OfficeMultipleItem> resultList = buildItemList(instance.getRecommends(), instance.getList());
            if (resultList == null || resultList.isEmpty()) {
                //搜索关键字
                showEmptyState(keyWord);
            } else {
                // Page 1 replaces the adapter data and shows the record-count toast; later pages
                // are appended.
                if (currentPage == 1) {
                    listAdapter.setNewData(resultList);
                    showHouseCountToast(this, instance.getRecordCount());
                } else {
                    listAdapter.addData(resultList);
                }
            }
        } else {
            // A null result is handled the same way as a network error.
            showNetworkError();
        }
    }

    @Override
    public void onRefresh() {
        // Used by pull-to-refresh, every filter change and a returned search; it always restarts
        // from page 1 with freshly built parameters.
        currentPage = 1;
        presenter.loadByType(officeType, buildRequestParams());
    }

    @Override
    public void onFailure(int statusCode, String content, String errMsg) {
        Logger.i("  officelistactivity  fail");
        hideLoading();
        showNetworkError();
    }

    @Override
    public void onStart(int statusCode) {
        // This callback is treated as a result with no data and shows the plain empty view.
        Logger.i("  officelistactivity  empty");
        hideLoading();
        //无数据
        showEmptyState("");
    }

    @Override
    public void onLoadMore() {
        Logger.i("onLoadMore:  上啦加载更多 ");
        // The page is raised before the check. When it passes pageCount, no request is sent and
        // the list is ended instead.
        currentPage++;
        if (currentPage <= pageCount) {
            presenter.loadByType(officeType, buildRequestParams());
        } else {
            // Example: 8 items give a listCount of 6, which is under 7, so the tall footer is
            // added to keep a short list scrollable.
            int listCount = listAdapter.getItemCount() - loadMoreThreshold;
            // 7 单位是item个数
            if (listCount < 7) {
                Logger.d("onLoadMore:  使用 officeLoadMoreView  避免太短无法滑动 listcount=   " + listCount);
                if (loadMoreFooter == null) {
                    getLayoutInflater();
                    loadMoreFooter = LayoutInflater.from(this).inflate(R.layout.customer_brvah_quick_view_load_more_office, null);
                    // The size is picked by listCount: above 5 gives 300, 4 or 5 gives 400, and 3
                    // or fewer gives 700. For example, 5 items give 3, so 700 is used.
                    int i = 300;
                    if (listCount > 5) {
                        i = 300;
                    } else if (listCount > 3) {
                        i = 400;
                    } else {
                        i = 700;
                    }
                    int pxHeight = ConvertUtils.a(i);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pxHeight);
                    loadMoreFooter.setLayoutParams(lp);
                }
                // The footer is inflated only once; hideLoading removes it after the next finished
                // request.
                listAdapter.addFooterView(loadMoreFooter);
                listAdapter.loadMoreEnd(true);
            } else {
                //到底
                listAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {
        //保存定位结果
        BDLocationHelper.saveLocation(this, bdLocation);
    }


    /**
     * 组装列表数据：楼盘/房源数据，推荐数据接在分隔符之后
     *
     * @param originData
     * @param loupanData
     * @return
     */
    private List<OfficeMultipleItem> buildItemList(List originData, List loupanData) {

        // The list parameter is the main data and the recommends parameter follows a separator.
        // Example: an empty main list with two recommends gives an empty row (type 5) and then two
        // recommend rows; a non-empty main list with recommends gives main rows, a separator (type
        // 6) and the recommend rows.
        ArrayList<OfficeMultipleItem> dateList = new ArrayList<OfficeMultipleItem>();
        HouseEmptyBean emptyBean;
        // 添加写字楼数据
        if ((originData == null || originData.isEmpty()) && (loupanData == null || loupanData.isEmpty())) {
            emptyBean = new HouseEmptyBean();
            dateList.add(0, new OfficeMultipleItem(5, emptyBean));
        } else if (loupanData == null || loupanData.isEmpty()) {
            emptyBean = new HouseEmptyBean();
            dateList.add(new OfficeMultipleItem(5, emptyBean));
            if (originData != null && !originData.isEmpty()) {
                appendItems(originData, dateList, 3, 2);
            }
        } else {
            //加写字楼数据
            appendItems(loupanData, dateList, 4, 1);
            //添加分隔符
            if (originData != null && !originData.isEmpty()) {
                HouseSplitBean bean = new HouseSplitBean();
                //加载更多之前的分隔符
                dateList.add(new OfficeMultipleItem(6, bean));
                //添加推荐数据
                appendItems(originData, dateList, 3, 2);
            }
        }


        return dateList;
    }

    private void addRentFreeItem(List<OfficeMultipleItem> dateList) {
        // Applies only to rent lists on page 1. When the application flag is on, a type 9 row is
        // put first; otherwise the tips layout is hidden.
        if (OfficeEnum.RENT == officeType) {
            if (currentPage == 1) {
                ValtavanApplication context = (ValtavanApplication) getApplication();
                if (context != null && context.isRentFreeOpen()) {
                    dateList.add(0, new OfficeMultipleItem(9, new HouseSplitBean()));
                } else {
                    layoutOfficeRentFreeTips.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 按写字楼类型选择item类型后添加数据
     *
     * @param originData
     * @param dateList
     * @param loupanType
     * @param houseType
     */
    private void appendItems(List originData, List<OfficeMultipleItem> dateList, int loupanType, int houseType) {
        int type;
        // Main data uses 4 for buildings and 1 for rent or sale; recommends use 3 and 2.
        if (OfficeEnum.LOUPAN == officeType) {
            type = loupanType;
            appendItemsByType(dateList, originData, type);
        } else {
            type = houseType;
            //租售
            appendItemsByType(dateList, originData, type);

        }
    }

    /**
     * 往list中添加指定类型的item
     *
     * @param dateList
     * @param data
     * @param type
     */
    private void appendItemsByType(List<OfficeMultipleItem> dateList, List data, int type) {
        if (data == null || data.isEmpty()) {
            return;
        }
        Object house;
        for (int i = 0; i < data.size(); i++) {
            house = data.get(i);
            // Only in the main-data row types (4 or 1) does the last GardenDetailBean get its
            // divider hidden. This changes the bean itself, so the flag stays on it.
            if ((i == data.size() - 1) && (4 == type || 1 == type)) {
                //最后一个隐藏分隔符
                if (house instanceof GardenDetailBean) {
                    ((GardenDetailBean) house).setHideDiviLine(true);
                }
            }
            dateList.add(new OfficeMultipleItem(type, house));
        }
    }


    /**
     * 控制搜索为空的时候展示的策略
     *
     * @param gardenId
     * @param latLin
     */
    protected void updateEmptyState(String gardenId, String latLin) {
        // Example: with no garden id and no location, the plain empty view shows; if either is
        // set, the search-empty view shows.
        if (TextUtils.isEmpty(gardenId) && TextUtils.isEmpty(latLin)) {
            //没有结果
            valtavanFrameLayout.showEmptyView();
        } else {
            valtavanFrameLayout.showSearchEmptyView();
        }
    }

    /**
     * 应用搜索结果
     *
     * @param data
     */
    private void applySearchResult(Intent data) {
        // The search screen returns its choice under "qf_search"; a missing value leaves the list
        // unchanged.
        SearchDetail detail = (SearchDetail) data.getSerializableExtra("qf_search");
        if (detail != null) {
            //先重置筛选
            resetFilterParams();
            //重置dropMenu
            mDropDownMenu.resetAllTabs();

            // Both menus are reset before the keyword and region are applied, so the old filters
            // do not carry over into the new search.
            syncMenuTitles();
            //更新关键字
            keyWord = detail.getKeyword();
            tvSearchTitle.setText(keyWord);
            //设置区域title
            if (!SearchTypeEnum.COMMUNITY.name().equals(detail.getType())) {
                regionName = detail.getFullPinyin();
                selectRegion(regionName);
            }
            //刷新列表
            onRefresh();
        }
    }

    /**
     * 选择区域
     *
     * @param id
     */
    private void selectRegion(String id) {
        // An empty id changes nothing. If the region view cannot resolve the id, the tab title
        // stays as it is.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        View view = mDropDownMenu.getFilterView(0);
        if (view != null && view instanceof RegionMetroMultipleFilter) {
            RegionMetroMultipleFilter typeView = (RegionMetroMultipleFilter) view;
            String title = typeView.getRegionDisplayText(id);
            if (!TextUtils.isEmpty(title)) {
                mDropDownMenu.setTabTitle(0, title);
                syncMenuTitles();
            }
        }
    }


    /**
     * 显示找到的房源/楼盘数量
     *
     * @param context
     * @param count
     */
    private void showHouseCountToast(Context context, int count) {
        String unit = OfficeEnum.LOUPAN == officeType ? "个楼盘" : "套房源";
        // A count of zero shows no toast. The unit reads as buildings for LOUPAN and as listings
        // otherwise.
        if (count != 0) {

            ToastCustom.showCountToast(String.valueOf(count), context.getApplicationContext(), unit);
        }
    }
}
