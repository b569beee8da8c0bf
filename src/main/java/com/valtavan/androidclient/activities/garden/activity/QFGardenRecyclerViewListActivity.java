/*
 * Shows a paged list of gardens loaded over HTTP, filtered through a drop-down menu and a search
 * screen. Filter callbacks and search results write into string fields, and each reload sets the
 * page back to 1 and goes through loadInitialData. That method refreshes a per-city cached array
 * of garden ids once it is more than a day old, then calls loadData. loadData builds the query URL
 * from the fields and parses the JSON with Gson, and buildResultList turns the result into typed
 * adapter rows. The location permission flow runs through a generated dispatcher class that calls
 * the annotated methods here.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
import com.valtavan.androidclient.activities.garden.adapter.QFGardenRecyclerViewMultipleAdapter;
import com.valtavan.androidclient.activities.metro.QFMetroDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.widegts.HidingScrollListener;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.houseSearch.QFGardenSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.androidclient.pojo.garden.QFGardenMultipleItem;
import com.valtavan.androidclient.pojo.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.androidclient.pojo.house.HouseEmptyBean;
import com.valtavan.androidclient.pojo.house.HouseSplitBean;
import com.valtavan.androidclient.pojo.house.ResultTypeEnum;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.adapter.GardenDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Description:  小区列表页
 */
@RuntimePermissions
public class QFGardenRecyclerViewListActivity extends BaseDropMenuRecyclerViewActivity {
    private static final String TAG = "QFGardenRecyclerViewListActivity";

    private LinearLayoutManager layoutManager;
    /**
     * Request code passed to startActivityForResult in openSearch and matched in onActivityResult;
     * both places must use the same value or search results are ignored.
     */
    private int searchRequestCode = 9;
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms; loadInitialData refetches the garden id cache once the
     * saved timestamp is older than this.
     */
    private static long cacheExpireMillis = 1000 * 60 * 60 * 24; // 过期1天
    /**
     * Set from the intent and compared with the fully qualified names of the school and metro
     * detail activities; it chooses the menu variant, the type-tab mapping and the empty-view
     * behaviour.
     */
    private String className;

    /**
     * Region, metro and location values sent by buildQueryUrl; an empty string means the filter is
     * not applied. resetFilters and clearFilterFields clear them as a group.
     */
    private String latitude;
    private String longitude;
    private String areaPinyin;
    private String metroLine;
    private String metroStation;
    /**
     * Pinyin from the chosen search result; onActivityResult also copies it into areaFilter.
     */
    private String searchPinyin;
    /**
     * Sent as internalId on every list request, so a list opened from a school page stays limited
     * to that school.
     */
    private String schoolId;
    private String schoolName;

    private String priceRange; // 价格区间
    private String fromPrice; // 自定义的价格最小值
    private String toPrice; // 自定义的价格最大值
    /**
     * Overwritten by buildResultList on every response. When it is non-null, a banner row sits at
     * index 0, and the click handler shifts positions down by one.
     */
    private ResultTypeEnum resultType;
    /**
     * Set only by onFilterTypeDone; "不限" is stored as an empty string.
     */
    private String houseType;
    private String buildingAge;
    // 筛选:region
    private String areaFilter;
    // 排序
    private String orderBy;

    /**
     * Clears the keyword and the region, metro and location fields, but keeps price, house type,
     * building age and order; onActivityResult calls it before applying a new search.
     */
    @Override
    protected void resetFilters() {
        searchPinyin = "";
        areaFilter = "";
        keyWord = "";
        latitude = "";
        longitude = "";
        metroLine = "";
        metroStation = "";
        areaPinyin = "";
    }

    @Override
    protected void refreshFilterMenu() {
        // Makes the region/metro view in tab 0 redraw after the permission dialog closes; does
        // nothing when that tab holds another view type.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }


    protected void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The generated dispatcher checks the fine-location permission and either calls
        // requestLocation directly or asks the user; the answer arrives through
        // onRequestPermissionsResult.
        QFGardenRecyclerViewListActivityPermissionsDispatcher.requestLocationWithCheck(QFGardenRecyclerViewListActivity.this);
    }

    @Override
    protected void readIntentExtras() {
        // The base class reads its own extras first; this method then adds the entry source and
        // the school identifiers.
        super.readIntentExtras();
        Intent intent = getIntent();
        className = intent.getStringExtra("className");
        schoolId = intent.getStringExtra("schoolId");
        schoolName = intent.getStringExtra("schoolName");
    }

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        // Shows the filter menu and hides the map button; this list has no map mode.
        dropDownMenu.setVisibility(View.VISIBLE);
        ivMap.setVisibility(View.GONE);
        searchTitle.setHint("输入小区名或位置搜索");
        // 周边学校进来的需要带上学校ID
        // 如从"地铁周边"进来的需要带上"地铁站ID"
        if (QFSchoolDetailActivity.class.getName().equals(className) || QFMetroDetailActivity.class.getName().equals(className)) {
            menuAdapter = new GardenDropMenuAdapter(QFGardenRecyclerViewListActivity.this, "from_school_and_metro");
            ((GardenDropMenuAdapter) menuAdapter).startGardenWithoutAreaRequest();

            // The title falls back to the school name; metro entry replaces it with the station
            // name from the intent.
            String stationTitle = schoolName;
            if(QFMetroDetailActivity.class.getName().equals(className)){
                stationTitle = getIntent().getStringExtra("METRO_STATION_NAME");
                // Presets the station filter, so the first query is already limited to the station
                // the user came from.
                metroStation = getIntent().getStringExtra("metro_station_id");
            }
            setupSimpleTopTitle(stationTitle);
        } else {
            // Shielded cities get a menu variant without the order-by tab; other cities get the
            // "garden_list_noamrl" variant.
            if (ShieldUtil.isShieldedCity(QFGardenRecyclerViewListActivity.this, CacheManager.getCityKey())) {
                menuAdapter = new GardenDropMenuAdapter(QFGardenRecyclerViewListActivity.this, "garden_list_no_orderby");
            } else {
                menuAdapter = new GardenDropMenuAdapter(QFGardenRecyclerViewListActivity.this, "garden_list_noamrl");
            }
            // The menu adapter has to exist before this call, because loadGardenWithoutArea casts
            // menuAdapter.
            loadGardenWithoutArea();
        }
        // Attaches whichever menu variant the branches above created.
        dropDownMenu.setMenuAdapter(menuAdapter, false);

        // 读取已浏览的小区id
        cacheKeys = loadCachedGardenIds();

        // Starts with no data; the first loadData response fills it through setNewData.
        adapter = new QFGardenRecyclerViewMultipleAdapter(null);
        ((QFGardenRecyclerViewMultipleAdapter) adapter).setHistoryIds(cacheKeys);
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        // This activity is the load-more listener, so scrolling to the end asks the base class for
        // the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows may be banners, empty notices, gardens or new-house ads; only garden and
                // new-house rows open a detail screen.
                Object item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Object content = null;
                if (item instanceof QFGardenMultipleItem) {
                    QFGardenMultipleItem gardenItem = (QFGardenMultipleItem) item;
                    content = gardenItem.getContent();
                }
                if (content == null) {
                    return;
                }

                if (content instanceof HouseSplitBean) {

                } else if (content instanceof HouseEmptyBean) {
                    // 空列表，不做任何跳转

                } else if (content instanceof GardenDetailBean) {
                    String loupanId = ((GardenDetailBean) content).getId();

                    // The prefixed id is added to the visited set loaded from the cache, so the
                    // garden can be shown as already viewed.
                    String prefix = CacheManager.getHistoryPrefix();
                    cacheKeys.add(prefix + loupanId);

                    Intent intent = new Intent(context, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", loupanId);
                    intent.putExtra("referer", "garden_list");
                    // Example: with an OTHERCITY banner at position 0, tapping position 3 sends
                    // list_item_index 2, which skips the banner.
                    int index = position;
                    if (resultType != null) {
                        index = position - 1;
                    }
                    intent.putExtra("list_item_index", index);
                    startActivity(intent);
                } else if (content instanceof ChangeHouseTypeBean) {
                    // 方案切换，不做任何跳转

                } else if (content instanceof ChangeDataSourBean) {
                    // 切换数据源，不做任何跳转

                } else if (content instanceof NewHouseDetailBean) {
                    GardenDetailBean garden = ((NewHouseDetailBean) content).getGarden();
                    if (garden != null) {
                        AnalyticPresenter analyticPresenter = new AnalyticPresenter(QFGardenRecyclerViewListActivity.this);
                        // Records a click event for the advertised new house before opening its
                        // detail page.
                        analyticPresenter.countNewhouseEvent(garden.getId(), NewhouseAnalyticEnum.CLICK_COUNT);
                        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                        intent.putExtra("loupanId", garden.getId());
                        // The ad's city goes along as temp_data_source, so the detail page can
                        // load data for that city.
                        intent.putExtra("temp_data_source", garden.getCity());
                        startActivity(intent);
                    }
                }
            }
        });

        // Runs last, after the adapter and layout manager are set up.
        initSkeleton();
    }

    /**
     * Asks the menu adapter to load the garden filter options that have no area part; the cast
     * holds because setupContent always creates a GardenDropMenuAdapter.
     */
    protected void loadGardenWithoutArea() {
        ((GardenDropMenuAdapter) menuAdapter).startGardenWithoutAreaRequest();
    }

    @Override
    protected void loadInitialData() {
        // 判断缓存key是否过期,过期就重新获取一遍
        long cacheTime = MySharedPreferences.getLong(context, CacheManager.getCurrentCity() + "cacheGardenIdsTime");
        long now = System.currentTimeMillis();
        // Example: ids saved at 10:00 yesterday and now 10:01 today give a difference above
        // 86,400,000, so the ids are refetched. Both branches end in loadData, because
        // fetchGardenIds calls it on success, failure and error.
        if ((now - cacheTime) > cacheExpireMillis) {
            fetchGardenIds();
        } else {
            loadData();
        }
    }

    @Override
    protected void openMap() {

    }

    protected void onRightTitleClick() {

    }

    @Override
    protected String getPageName() {
        return "小区列表页";
    }

    @Override
    protected void openSearch() {
        // 跳转到小区搜索
        Intent intent = new Intent(context, QFGardenSearchActivity.class);
        // Tells the search screen to search apartment-type gardens, where the search came from,
        // the current keyword and which activity opened it.
        intent.putExtra("property", "APARTMENT");
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("search_from", SearchFromWhereEnum.GARDEN_HOUSE_LIST.name());
        intent.putExtra("className", getComponentName().getClassName());
        // The chosen result comes back in onActivityResult under the key "qf_search".
        startActivityForResult(intent, searchRequestCode);
    }

    /**
     * Only the generated dispatcher calls this, after the permission has been granted; this
     * activity receives the location callback.
     */
    @NeedsPermission("android.permission.ACCESS_FINE_LOCATION")
    void requestLocation() {
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }


    /**
     * Shared by the filter callbacks: closes the menu, goes back to page 1 and passes through the
     * cache-expiry check again.
     */
    private void reloadList() {
        // 重新加载列表
        resetAndReload(-1, "");
    }

    @Override
    public void onLocationResult(BDLocation location) {
    }

    /**
     * The region/metro filter is the content view of tab 0; returns null when that tab holds a
     * different view.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View regionView = dropDownMenu.getContentView(0);
        if (regionView instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) regionView;
        }
        return null;
    }


    private String buildQueryUrl() {
        // The cached array is stored per city; it is null when no fetch for this city has ever
        // succeeded.
        String[] gardenIds = (String[]) CacheManager.readObject(CacheManager.getCurrentCity() + "cacheGardenIds");
        StringBuilder builder = new StringBuilder();
        // Joins the ids with commas and leaves no trailing comma: ["12","34","56"] gives
        // "12,34,56".
        if (gardenIds != null && gardenIds.length > 0) {
            for (int i = 0; i < gardenIds.length; i++) {
                builder.append(gardenIds[i]);
                builder.append(i == gardenIds.length - 1 ? "" : ",");
            }
        }

        // Every field is put into the map even when it is null or empty; IUrlRes.getGardenListUrl
        // decides how those values appear in the URL.
        HashMap<String, String> requestNewHouseMap = new HashMap<>();
        requestNewHouseMap.put("area", areaFilter);
        requestNewHouseMap.put("t", houseType);
        requestNewHouseMap.put("a", buildingAge);
        requestNewHouseMap.put("o", orderBy);
        requestNewHouseMap.put("p", priceRange);
        requestNewHouseMap.put("fromPrice", fromPrice);
        requestNewHouseMap.put("toPrice", toPrice);

        requestNewHouseMap.put("internalId", schoolId);

        requestNewHouseMap.put("l", metroLine);
        requestNewHouseMap.put("s", metroStation);
        requestNewHouseMap.put("longitude", longitude);
        requestNewHouseMap.put("latitude", latitude);
        requestNewHouseMap.put("k", areaPinyin);

        // The current page goes out under "n", as a string made by concatenation.
        requestNewHouseMap.put("n", currentPage + "");
        requestNewHouseMap.put("c", pageSizeText);
        requestNewHouseMap.put("keyword", keyWord);
        // Cached ids are attached only when no filter and no keyword is set and the joined string
        // is non-empty; choosing any filter drops the "gardenIds" parameter.
        if (TextUtils.isEmpty(areaFilter)
                && TextUtils.isEmpty(houseType)
                && TextUtils.isEmpty(buildingAge)
                && TextUtils.isEmpty(orderBy)
                && TextUtils.isEmpty(priceRange)
                && TextUtils.isEmpty(fromPrice)
                && TextUtils.isEmpty(toPrice)
                && TextUtils.isEmpty(metroLine)
                && TextUtils.isEmpty(metroStation)
                && TextUtils.isEmpty(longitude)
                && TextUtils.isEmpty(latitude)
                && TextUtils.isEmpty(areaPinyin)
                && TextUtils.isEmpty(keyWord)
                && !TextUtils.isEmpty(builder.toString())) {
            // 无任何筛选条件时带上缓存的小区id
            requestNewHouseMap.put("gardenIds", builder.toString());
        }

        return IUrlRes.getGardenListUrl(requestNewHouseMap);
    }

    /**
     * 请求小区id并缓存
     */
    private void fetchGardenIds() {
        // Downloads the full id array for the current city; the list itself is requested
        // afterwards in loadData.
        String url = IUrlRes.getGardenIdsUrl();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<String[]>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the cache and its timestamp stay as they were, and
                        // the list still loads, using any ids cached earlier.
                        e.printStackTrace();
                        // to fetch gardenlist
                        loadData();
                    }

                    @Override
                    public void onResponse(QFJSONResult<String[]> response, int id) {
                        // A failed or null response leaves the timestamp unchanged, so the next
                        // loadInitialData tries the fetch again.
                        if (response == null || !response.isSucceed()) {
                            Logger.t(TAG).e("缓存小区id错误");
                        } else {
                            // 这里进行缓存操作
                            String[] gardenIds = response.getResult();
                            // 更新缓存小区更新时间
                            MySharedPreferences.saveLong(context,
                                    CacheManager.getCurrentCity() + "cacheGardenIdsTime",
                                    System.currentTimeMillis());
                            // 更新缓存小区id列表
                            CacheManager.saveObject(gardenIds,
                                    CacheManager.getCurrentCity() + "cacheGardenIds");
                        }
                        // Runs after both branches, so the list loads whether or not the cache was
                        // updated.
                        loadData();
                    }

                    @Override
                    public QFJSONResult<String[]> parseNetworkResponse(Response response, int id) throws Exception {
                        // 缓存小区id的接口(缓存过期机制)
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic type QFJSONResult<String[]> so Gson can
                        // fill the nested array; the whole body is read as one string.
                        return gson.fromJson(response.body().string(), new TypeToken<QFJSONResult<String[]>>() {
                        }.getType());
                    }
                });
    }

    /**
     * 请求小区列表
     */
    @Override
    protected void loadData() {
        // The URL is built when the request is sent, so it uses the current filter fields and
        // currentPage, whether this is a reload or a load-more.
        String url = buildQueryUrl();
        OkHttpUtils.get().url(url)
                .build()
                .execute(new Callback<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Leaves the error display to the base class.
                        onNetworkError();
                    }

                    @Override
                    public QFJSONResult<RecommendsResultBean<GardenDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                        Gson gson = new Gson();
                        QFJSONResult<RecommendsResultBean<GardenDetailBean>> parseInfo = gson.fromJson(response.body().string(), new TypeToken<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                        }.getType());
                        return parseInfo;
                    }

                    @Override
                    public void onResponse(QFJSONResult<RecommendsResultBean<GardenDetailBean>> response, int id) {
                        // Called before the result is checked, so the loading indicator ends even
                        // when no data comes back.
                        onLoadFinished();
                        if (response != null && response.getResult() != null) {
                            RecommendsResultBean<GardenDetailBean> recommendResult = response.getResult();
                            if (recommendResult == null) {
                                return;
                            }
                            // The page numbers from the server overwrite the local ones, so
                            // load-more follows the server's paging.
                            currentPage = recommendResult.getCurrentPage();
                            totalPages = recommendResult.getPageCount();
                            List<GardenDetailBean> recommends = recommendResult.getRecommends();
                            ArrayList<GardenDetailBean> list = recommendResult.getList();
                            List<QFGardenMultipleItem> items = buildResultList(recommendResult, recommends, list);
                            // Page 1 replaces the adapter data, scrolls to the top and shows the
                            // total count; later pages are appended.
                            if (currentPage == 1) {
                                scrollToTop();
                                adapter.setNewData(items);
                                if (items == null || items.isEmpty()) {
                                    qfangframelayout.showEmptyView();
                                }
                                // The record count is passed as a string; showHouseCountTip skips
                                // it when it is "0".
                                String tip = String.valueOf(recommendResult.getRecordCount());
                                showHouseCountTip(tip);
                            } else {
                                adapter.addData(items);
                            }
                        } else {
                            //暂无结果，“暂无小区”
                            if (QFGardenDetailActivity.class.getName().equals(className) ||
                                    QFSchoolDetailActivity.class.getName().equals(className)) {
                                qfangframelayout.showEmptyView();
                            } else {
                                updateContentState(keyWord);
                            }

                        }
                    }

                });
    }

    private void scrollToTop() {
        // Offset 0 puts the first row flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    protected void showHouseCountTip(String tip) {
        // An empty or "0" count shows no toast.
        if (TextUtils.isEmpty(tip) || "0".equals(tip)) {
            return;
        }

        // Only page 1 shows the count, so loading more pages does not repeat it.
        if (currentPage != 1) {
            return;

        }

        // The text is empty here because a custom view is set below to replace it.
        Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        // Uses a custom layout: a count of 37 shows "共找到37个小区" in tv_count.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_house_count_tip, null);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_count);
        tvTip.setText("共找到" + tip + "个小区");

        toast.setView(view);
        toast.show();
    }

    /**
     * Turns one response into adapter rows: garden rows, an optional banner at index 0 and, on
     * page 1 only, new-house ads.
     */
    private List<QFGardenMultipleItem> buildResultList(RecommendsResultBean<GardenDetailBean> recommendResult, List<GardenDetailBean> recommends, List<GardenDetailBean> list) {
        List<QFGardenMultipleItem> items = new ArrayList<>();

        // Stored on the field because the click handler uses it to correct the index it reports.
        resultType = recommendResult.getResultType();

        // 无方案类型时直接展示列表
        if (resultType == null) {
            // 添加列表内容
            addItemsToList(items, list, 1);
        } else {
            // 添加推荐内容
            addItemsToList(items, recommends, 1);
            // "方案调整"
            if (ResultTypeEnum.OTHERMENU == resultType) {
                // OTHERMENU puts a banner at index 0 carrying the keyword and the recommended
                // menu.
                ChangeHouseTypeBean changeHouseTypeBean = new ChangeHouseTypeBean();
                changeHouseTypeBean.setKeyword(keyWord);
                changeHouseTypeBean.setHouseType(recommendResult.getRecommendMenu());
                items.add(0, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_CHANGE_HOUSE_ITEM, changeHouseTypeBean));
            } else if (ResultTypeEnum.OTHERCITY == resultType) {
                // 切换城市
                ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                // OTHERCITY puts a banner at index 0 carrying the keyword and the recommended
                // cities.
                changeDataSourBean.setKeyword(keyWord);
                changeDataSourBean.setRecommendCityList(recommendResult.getRecommendCityList());
                items.add(0, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_CHANGE_DATASOURCE_ITEM, changeDataSourBean));
            } else {
                // 当页无房源
                HouseEmptyBean houseEmptyBean = new HouseEmptyBean();
                // Any other non-null result type puts an empty-page notice at index 0, above the
                // recommended gardens.
                items.add(0, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_EMPTY, houseEmptyBean));
            }
        }

        if (!items.isEmpty()) {
            // Ads are only added when there is at least one row, so an empty result gets no
            // ad-only list.
            ArrayList<NewHouseDetailBean> newHouseAdList = recommendResult.getNewHouseAdList();
            // The check for page 1 stops ads from repeating when more pages are appended.
            if (newHouseAdList != null && !newHouseAdList.isEmpty() && 1 == currentPage) {
                // With two or more ads and at most five rows, every ad is appended. With six to
                // nine rows, only the first two are used: one at index 4 and one at the end.
                // Example: 7 rows put ad 0 at index 4 and ad 1 at index 8.
                if (newHouseAdList.size() > 1) {
                    // 多个广告
                    if (items.size() <= 5) {
                        for (int i = 0; i < newHouseAdList.size(); i++) {
                            items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(i)));
                        }
                    } else if (items.size() < 10) {
                        // 第5个位置
                        items.add(4, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(0)));
                        // 末尾
                        items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(1)));
                    } else {
                        // 第5个位置
                        items.add(4, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(0)));
                        // 第10个位置
                        items.add(9, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(1)));
                    }
                } else {
                    // A single ad goes to index 4 when there are more than five rows; with exactly
                    // five it is appended as the sixth row.
                    if (items.size() > 5) {
                        items.add(4, new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(0)));
                    } else {
                        items.add(new QFGardenMultipleItem(QFGardenMultipleItem.TYPE_NEWHOUSE_ITEM, newHouseAdList.get(0)));
                    }
                }
            }
        }
        return items;
    }

    private void addItemsToList(List<QFGardenMultipleItem> items, List<GardenDetailBean> gardenRecommendItems, int type) {
        // A null or empty source list adds nothing; the caller passes the view type, 1 for both
        // gardens and recommendations here.
        if (gardenRecommendItems != null && !gardenRecommendItems.isEmpty()) {
            for (int i = 0; i < gardenRecommendItems.size(); i++) {
                items.add(new QFGardenMultipleItem(type, gardenRecommendItems.get(i)));
            }
        }
    }

    @Override
    protected void initListeners(boolean isAllRegions) {
        // The base listeners are set up first; the overrides below then replace or add to them.
        super.initListeners(isAllRegions);

        // Scrolls back to the first row and hides the button right away, without waiting for the
        // scroll listener.
        tvReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutManager.scrollToPositionWithOffset(0, 0);
                tvReturnTop.setVisibility(View.GONE);
            }
        });
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Clears only the region, metro and location fields, so choosing one of these modes
            // drops the others and only one location filter is sent.
            private void clearFilterFields() {
                areaFilter = "";
                areaPinyin = "";
                metroLine = "";
                metroStation = "";
                latitude = "";
                longitude = "";
            }

            @Override
            public <T> void onFilterOrderby(T orderByItem) {
                // The order-by tab delivers a FilterBean; its value becomes "o" in the query.
                FilterBean item = (FilterBean) orderByItem;
                if (item != null) {
                    String anyTypeKey = item.getValue();
                    orderBy = anyTypeKey;
                    reloadList();
                }
            }

            @Override
            public void onFilterPriceDone(int tabPos, int filterPos, String header, String text, String value, String extra) {
                super.onFilterPriceDone(tabPos, filterPos, header, text, value, extra);
                // A preset price choice clears any custom range; "不限" leaves all three price
                // fields empty.
                priceRange = "";
                fromPrice = "";
                toPrice = "";
                if (!"不限".equals(text)) {
                    priceRange = text;
                }
                reloadList();
            }

            @Override
            public void onFilterPriceCustom(int type, String header, String min, String max) {
                super.onFilterPriceCustom(type, header, min, max);
                // A custom range replaces the preset one; the reload below runs only when the
                // header is not "不限".
                priceRange = "";
                fromPrice = "";
                toPrice = "";
                if (!"不限".equals(header)) {
                    fromPrice = min;
                    toPrice = max;
                    reloadList();
                }
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T itemData) {
                super.onFilterRegionLeftListItemClickListener(position, itemData);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + itemData + "]");
                AreaFilterBean item = (AreaFilterBean) itemData;
                if (item != null) {
                    String label = item.getName();
                    // Only the "nearby" entry needs the location permission; other left-list items
                    // are handled in the other callbacks.
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(label)) {
                        // 先检测下权限
                        int permissionCheck = ContextCompat.checkSelfPermission(QFGardenRecyclerViewListActivity.this, "android.permission.ACCESS_FINE_LOCATION");
                        //如果是PERMISSION_DENIED表示该权限没有被授予
                        if (-1 == permissionCheck) {
                            Logger.d("没有权限的情况...弹出说明框");
                            // Without the permission, shows an explanation dialog first, and the
                            // system request is made only from its positive button.
                            showRationaleDialog("小区");
                        } else {
                            // With the permission already granted, location is started only when
                            // no city has been selected and cached.
                            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject("current_select_city");
                            if (cityInfoBean == null) {
                                // 未选择城市时先定位
                                new BDLocationHelper().startLocation(getApplicationContext(), QFGardenRecyclerViewListActivity.this);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                // Clears every region, metro and location field, then reloads with the other
                // filters kept.
                clearFilterFields();
                reloadList();
            }

            @Override
            public void onFilterMetroLine(String metroText, String value) {
                super.onFilterMetroLine(metroText, value);
                clearFilterFields();
                // The line's display text is sent as "l", not its value.
                metroLine = metroText;
                reloadList();
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationText, String mLat, String mLon, String addressName) {
                super.onFilterMetroStation(stationId, stationText, mLat, mLon, addressName);
                clearFilterFields();
                // Only the station id is sent; the coordinates passed to this callback are not
                // stored.
                metroStation = stationId;
                reloadList();
            }

            @Override
            public <T> void onFilterAreaLocation(T data, String latitude, String longitude) {
                super.onFilterAreaLocation(data, latitude, longitude);
                clearFilterFields();
                AreaFilterBean areaFilterBean = (AreaFilterBean) data;
                if (areaFilterBean != null) {
                    String fullPinyin = areaFilterBean.getFullPinyin();
                    // "不限" leaves the area and coordinates cleared; any other pinyin is sent with
                    // the coordinates it came with.
                    if (!"不限".equals(fullPinyin)) {
                        areaPinyin = fullPinyin;
                        // Qualified with the outer class because the parameters have the same
                        // names as the fields.
                        QFGardenRecyclerViewListActivity.this.latitude = latitude;
                        QFGardenRecyclerViewListActivity.this.longitude = longitude;
                    }
                }
                reloadList();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String navType, String layoutType, String filter1, String filter2, String filter3) {
                super.onFilterNewAreaDone(type, navType, layoutType, filter1, filter2, filter3);
                Logger.d(navType + " " + layoutType);
                clearFilterFields();
                // navType becomes the "area" filter; the other filter arguments are only logged or
                // ignored.
                areaFilter = navType;
                reloadList();
            }

            @Override
            public void onFilterTypeDone(int typeTab, String tabTitle, String filterItem) {
                // "不限" is sent as an empty string, which removes the filter.
                if ("不限".equals(filterItem)) {
                    filterItem = "";
                }

                // Tab numbers differ by menu variant: the school/metro menu has house type at tab
                // 1 and building age at tab 2, the normal menu has them at tabs 2 and 3.
                if (QFSchoolDetailActivity.class.getName().equals(className) ||
                        QFMetroDetailActivity.class.getName().equals(className)) {

                    if (typeTab == 1) {
                        houseType = filterItem;
                    } else if (typeTab == 2) {
                        buildingAge = filterItem;
                    }

                } else {

                    if (typeTab == 2) {
                        // 户型
                        houseType = filterItem;
                    } else if (typeTab == 3) {
                        // 建筑年代
                        buildingAge = filterItem;
                    }
                }

                Logger.d("小区 mHouseType " + houseType + " mBuildingAge " + buildingAge);
                // 重新加载列表
                resetAndReload(typeTab, tabTitle);
            }
        });

        // 设置滚动监听
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onTop(int scrollY) {
                // Hides the return-to-top button once the list is back at offset 0.
                if (scrollY == 0) {
                    tvReturnTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void hide() {
                tvReturnTop.setVisibility(View.GONE);
            }

            @Override
            public void show(int scrollY) {
                // Shows the button only after the scroll distance reported by the listener passes
                // 6000.
                if (scrollY > 6000) {
                    tvReturnTop.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * Closes the menu, goes back to page 1 and goes through loadInitialData, so every reload
     * checks the garden id cache for expiry.
     */
    private void resetAndReload(int typeTab, String tabTitle) {
        dropDownMenu.close();
        // 从第一页重新加载
        currentPage = 1;
        loadInitialData();
    }

    @Override
    protected void updateEmptyState(String cityName, String cityPinyin) {
        // With no city name and no pinyin the plain empty view is shown; otherwise the
        // search-empty view is shown.
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(cityPinyin)) {
            qfangframelayout.showEmptyView();
        } else {
            qfangframelayout.showSearchEmpty();
        }
    }

    // 设置下一步点击选中状态

    protected void setItemChecked2(int position, ListView listView) {
        // Every position already recorded in the sparse array becomes true, including entries
        // stored as false, and then the given position is marked as well.
        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
        for (int i = 0; i < checkedItemPositions.size(); i++) {
            // 处理被中断的位置
            if (!checkedItemPositions.valueAt(i)) {
                checkedItemPositions.put(checkedItemPositions.keyAt(i), true);
            }
        }
        listView.getHeaderViewsCount();
        checkedItemPositions.put(position, true);
    }

    /**
     * After "never ask again", the region list is redrawn and the app settings screen opens so the
     * user can grant location there.
     */
    @OnNeverAskAgain("android.permission.ACCESS_FINE_LOCATION")
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // 选择区域
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    // 处理拒绝权限
    @OnPermissionDenied("android.permission.ACCESS_FINE_LOCATION")
    void onLocationDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        // 选择区域
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.notifyDataChanged();
        }
    }

    /**
     * name is put into the permission message format string.
     */
    protected void showRationaleDialog(String name) {
        Logger.d("showRationaleDialog:   s = [" + name + "]");
        // The dialog_permission_content string is a format string; the given name, "小区" here, is
        // inserted into it.
        String format = String.format(getString(R.string.dialog_permission_content), name);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(R.string.dialog_ttitle_open_location))
                .setMessage(format)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Goes back through the dispatcher, so the system permission prompt
                        // appears only after the user accepts this dialog.
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "选择区域" closes the dialog and redraws the region list, so the user can
                        // pick an area by hand.
                        refreshFilterMenu();
                        dialog.dismiss();
                    }
                })
                .create();
        // A cancel also redraws the region list, so it is refreshed on every path that closes the
        // dialog except the positive button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                refreshFilterMenu();
            }
        });
        // Touches outside the dialog do not close it; the back key still cancels it and triggers
        // the listener above.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which calls requestLocation, onLocationDenied or
        // onLocationNeverAskAgain.
        QFGardenRecyclerViewListActivityPermissionsDispatcher.onLocationPermissionResult(QFGardenRecyclerViewListActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the search screen opened in openSearch are handled here.
        if (requestCode == searchRequestCode) {
            if (resultCode == RESULT_OK) {
                // The search replaces the keyword and the region fields, and the menu UI is reset;
                // price, type, age and order stay in their fields.
                resetFilters();
                dropDownMenu.resetDropDownMenu();
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");

                keyWord = searchDetail.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchTitle.setText(keyWord);
                }
                searchPinyin = searchDetail.getFullPinyin();
                // The search pinyin doubles as the area filter, so choosing a region in search
                // limits the list to that region.
                areaFilter = searchPinyin;
                applyRegionFilter(areaFilter);
                // The list is reloaded after the fields and the menu indicator have been updated.
                onRefresh();
            }
        }
    }

    /**
     * 在区域筛选中选中对应区域并更新标题
     */
    private void applyRegionFilter(String currentAreaName) {
        // An empty name leaves the menu as it is.
        if (!TextUtils.isEmpty(currentAreaName)) {
            View regionView = dropDownMenu.getContentView(0);
            if (regionView != null && regionView instanceof RegionMetroMultipleFilter) {
                // setItemChecked returns the tab title for the matched area; an empty title leaves
                // the indicator unchanged.
                String titleTab = ((RegionMetroMultipleFilter) regionView).setItemChecked(currentAreaName);
                if (!TextUtils.isEmpty(titleTab)) {
                    dropDownMenu.setIndicatorSelected(0, titleTab);
                }
            }
        }
    }

    /**
     * 读取已浏览的小区id缓存
     */
    protected HashSet<String> loadCachedGardenIds() {
        // The visited set is cached under this activity's local class name; if nothing is cached,
        // an empty set is returned so callers can add to it without a null check.
        HashSet<String> adids = (HashSet<String>) CacheManager.readObject(getLocalClassName());
        return adids != null ? adids : new HashSet<String>();
    }

}
