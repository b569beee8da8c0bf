/*
 * Lists neighbourhoods page by page under a drop-down filter menu and opens a detail screen when a
 * row is tapped. Filter callbacks and search results write into the string fields, and
 * buildListUrl turns those fields into one query each time the list is requested. loadData first
 * checks a per-city cache of garden ids that is kept for 24 hours. When the cache is stale,
 * requestGardenIds refreshes it and then continues into requestHouseList, whose response may gain
 * a leading banner row and inline ad rows before it reaches the adapter. The nearby filter needs a
 * fine-location grant, which goes through the generated permissions dispatcher and a location
 * helper that stores the fix.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.houseSearch.QFGardenSearchActivity;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.baidu.location.BDLocation;
import java.util.Set;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.baselibrary.widget.filter.adapter.GardenDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.garden.GardenListAdapter;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Runtime permission handling is generated from the annotated methods at the bottom of the class.
 * The activity also receives location fixes, because it is the listener passed to
 * BDLocationHelper.
 */
@Deprecated
@RuntimePermissions
public class QFGardenListActivity extends BaseDropMenuListActivity implements BDLocationHelper.LocationedOperateListener {

    /**
     * Holds either the area name chosen in the region tab or the full pinyin from a search result,
     * and is sent as the "area" query value.
     */
    private String region;
    /** Gardens opened before (city key + id): their rows show as visited. */
    private Set<String> selectedKeys;
    /**
     * houseType and buildingAge come from the type tab, whose positions differ by mode (see
     * onFilterTypeDone); an empty string means no constraint.
     */
    private String houseType;
    /**
     * Set from the price tab's second label unless that label is the 不限 option, then sent as "p".
     */
    private String propertyType;
    private String buildingAge;
    /**
     * Bounds of a custom price range; both are cleared when the chosen label is 不限.
     */
    private String fromPrice;
    private String toPrice;
    /**
     * Metro line and station ids, sent as "l" and "s"; in metro-detail mode initData fills the
     * station id from the launching intent.
     */
    private String subwayLine;
    private String metroStationId;

    /**
     * Route of the launching screen. "/school/detail" and "/metro/detail" switch the menu config,
     * the title, the type-tab positions and the empty-result handling.
     */
    private String className;
    /**
     * schoolId is sent as "internalId"; schoolName becomes the title in school mode.
     */
    private String schoolId;
    private String schoolName;

    /**
     * Full pinyin of the last search result; it is also copied into region and passed to the empty
     * state on page 1.
     */
    private String searchFullPinyin;
    /**
     * Search hint that onRetry restores after clearing the keyword.
     */
    private String emptySearchHint;

    //附近位置
    private String latitude;
    /**
     * Latitude and longitude are filled only by the nearby area filter, and any other region or
     * metro choice clears them.
     */
    private String longitude;
    /**
     * Pinyin of the nearby area choice, sent as "k".
     */
    private String areaPinyin;

    /**
     * Result kind of the last response, where null means the normal list. When it is non-null, a
     * banner row sits at position 0, which shifts the index that onItemClick sends.
     */
    ResultTypeEnum resultType;
    private static final String TAG3 = "QFGardenListActivity";
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, so a city's cached garden ids are refreshed at most
     * once every 24 hours.
     */
    private static long CACHE_EXPIRE_MS = 1000 * 60 * 60 * 24;//缓存 小区id 24h
    /**
     * Request code shared by onSearchClick and onActivityResult; a result is only read when the
     * codes match.
     */
    private int SEARCH_REQUEST_CODE = 9;

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.google_statistics_neighbourhood_list);
    }

    /**
     * Clears only the keyword, search and location-type filters; house type, building age, price,
     * property type and sort order are kept.
     */
    protected void resetFilters() {
        searchFullPinyin = "";
        region = "";
        keyWord = "";
        latitude = "";
        longitude = "";
        subwayLine = "";
        metroStationId = "";
        areaPinyin = "";
    }

    @Override
    protected void onLocationDenied() {
        // Without a grant the region filter is reloaded, the same step the dispatcher's denied and
        // never-ask callbacks take.
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            //权限申请被拒绝，然后判断区域
            regionFilter.reloadData();
        }
    }

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The generated dispatcher checks the grant and either runs the annotated location method
        // or asks the user; the answer comes back through onRequestPermissionsResult.
        QFGardenListActivityPermissionsDispatcher.requestLocationWithPermissionCheck(this);
    }

    @Override
    protected void readIntentExtras() {
        // Runs super first so the base extras are read before the school and metro values.
        super.readIntentExtras();
        className = getIntent().getStringExtra("className");
        schoolId = getIntent().getStringExtra("schoolId");
        schoolName = getIntent().getStringExtra("schoolName");
    }

    @Override
    protected void initData() {
        super.initData();
        mDropDownMenu.setVisibility(View.VISIBLE);
        mapBtn.setVisibility(View.GONE);


        emptySearchHint = "输入小区名或位置搜索";
        searchTitle.setHint(emptySearchHint);
        // School and metro modes share one menu config. The title is the school name, or the
        // station name in metro mode.
        if (className != null && ("/school/detail".equals(className) || "/metro/detail".equals(className))) {
            menuAdapter = new GardenDropMenuAdapter(this, "from_school_and_metro");
            ((GardenDropMenuAdapter) menuAdapter).startGardenWithoutAreaRequest();
            String title = schoolName;
            if ("/metro/detail".equals(className)) {
                title = getIntent().getStringExtra("METRO_STATION_NAME");
                // The station id from the intent pre-fills the "s" query value, so the first
                // request is already scoped to that station.
                metroStationId = getIntent().getStringExtra("metro_station_id");
            }
            showSimpleTitle(title);
        } else {
            //屏蔽的城市不显示排序
            if (ShieldUtil.isShieldedCity(this, CacheManager.getCityKey())) {
                menuAdapter = new GardenDropMenuAdapter(this, "garden_list_no_orderby");
            } else {
                menuAdapter = new GardenDropMenuAdapter(this, "garden_list_noamrl");
            }
            ((GardenDropMenuAdapter) menuAdapter).startGardenWithoutAreaRequest();
        }

        mDropDownMenu.setMenuAdapter(menuAdapter, false);
        // loadCachedTags fills the base tagSet. selectedKeys refers to that same set, so ids added
        // in onItemClick reach the adapter below without setting it again.
        loadCachedTags();
        selectedKeys = tagSet;
        // Picks the row layout by the item's class: one layout for each banner bean, one for a
        // new-house ad, and the garden layout for everything else.
        adapter = new GardenListAdapter<>(this, new MultiItemTypeSupport<Object>() {
            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position, Object o) {
                return 1;
            }

            @Override
            public int getLayoutId(int position, Object o) {
                if (o instanceof ChangeDataSourBean) {
                    return R.layout.qf_item_lv_house_change_data_source;
                }
                if (o instanceof ChangeHouseTypeBean) {
                    return R.layout.qf_item_lv_house_change_house_type;
                }
                if (o instanceof HouseEmptyBean) {
                    return R.layout.qf_item_lv_house_empty;
                }
                if (o instanceof NewHouseDetailBean) {
                    return R.layout.item_of_newhouse;
                }
                return R.layout.item_of_garden;
            }
        });

        ((GardenListAdapter) adapter).setSelectedKeys(selectedKeys);
        // Multiple choice mode lets markItemChecked keep several visited rows checked at once.
        ptrListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        // skeleton
        skeletonScreen = ValtavanSkeleton.bind(ptrListView)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .show();

    }

    @Override
    protected void loadData() {
        // The timestamp is stored under the city key, so each city keeps its own cache age.
        long lastTime = MySharedPreferences.getLong(mContext, CacheManager.getCityKey() + "cacheGardenIdsTime");
        long nowTime = System.currentTimeMillis();

        //小区gardeId，缓存接口
        if (nowTime - lastTime > CACHE_EXPIRE_MS) {
            requestGardenIds();
        } else {
            requestHouseList();
        }
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        // Each callback calls super, then sets fields. Region, nearby and metro callbacks first
        // clear all location fields through resetFilterState and then set one, so only one kind of
        // location constraint is sent at a time.
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterState();
                clearFilter();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T item) {
                super.onFilterRegionLeftListItemClickListener(position, item);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + item + "]");
                // The item is cast as it is, since the region list is expected to hold
                // AreaFilterBean items; a null item does nothing.
                AreaFilterBean bean = (AreaFilterBean) item;
                if (null != bean) {
                    String areaName = bean.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(areaName)) {
                        // -1 is PackageManager.PERMISSION_DENIED, so without a grant an
                        // explanation dialog is shown instead of locating.
                        if (-1 == ContextCompat.checkSelfPermission(QFGardenListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("小区");
                        } else {
                            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.LOCATION_CITY);
                            // With a grant, a new fix is started only when no located city is
                            // cached; onLocationResult then saves it.
                            if (null == cityInfoBean) {
                                BDLocationHelper bdLocationHelper = new BDLocationHelper();
                                bdLocationHelper.startLocation(getApplicationContext(), QFGardenListActivity.this);
                            }
                        }
                    }
                }

            }

            @Override
            public <T> void onFilterAreaLocation(T item, String lat, String lon) {
                super.onFilterAreaLocation(item, lat, lon);
                resetFilterState();
                AreaFilterBean bean = (AreaFilterBean) item;
                if (null != bean) {
                    String name = bean.getFullPinyin();
                    // The 不限 option leaves the pinyin and coordinates empty, so the nearby
                    // constraint is dropped before clearFilter runs.
                    if (!"不限".equals(name)) {
                        areaPinyin = name;
                        latitude = lat;
                        longitude = lon;
                    }
                }
                clearFilter();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String areaName, String areaPy, String regionName,
                          String regionPy, String regionId) {
                super.onFilterNewAreaDone(type, areaName, areaPy, regionName, regionPy, regionId);
                Logger.d(areaName + " " + areaPy);
                resetFilterState();
                // Only the area name is kept here; the pinyin, region name and region id are not
                // used.
                region = areaName;
                // Region and metro choices pass -1 and an empty label to applyFilter.
                applyFilter(-1, "");
            }

            @Override
            public void onFilterMetroLine(String subwayLine, String name) {
                super.onFilterMetroLine(subwayLine, name);
                resetFilterState();
                // Qualified with the activity so the field is written rather than the parameter of
                // the same name.
                QFGardenListActivity.this.subwayLine = subwayLine;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterMetroStation(String metroStationId, String areaPy, String areaName, String subwayLine, String name) {
                super.onFilterMetroStation(metroStationId, areaPy, areaName, subwayLine, name);
                resetFilterState();
                QFGardenListActivity.this.metroStationId = metroStationId;
                applyFilter(-1, "");
            }

            @Override
            public void onFilterPriceDone(int firstPos, int secondPos, String first, String second, String def, String label) {
                super.onFilterPriceDone(firstPos, secondPos, first, second, def, label);
                // Reset first, so choosing 不限 clears a previous property type.
                propertyType = "";
                if (!"不限".equals(second)) {
                    propertyType = second;
                }
                clearFilter();
            }

            @Override
            public void onFilterPriceCustom(int firstPos, String selectedLabel, String from, String to) {
                super.onFilterPriceCustom(firstPos, selectedLabel, from, to);
                // Both bounds are reset before being set, so 不限 removes a previous custom range.
                fromPrice = "";
                toPrice = "";
                if (!"不限".equals(selectedLabel)) {
                    fromPrice = from;
                    toPrice = to;
                }
                clearFilter();
            }

            @Override
            public void onFilterTypeDone(int pos, String filterLabel, String filterValue) {
                // 不限 maps to an empty string, so the field stops constraining the query.
                if ("不限".equals(filterValue)) {
                    filterValue = "";
                }

                // In school and metro modes the type-tab indexes are one lower: pos 1 sets the
                // house type and pos 2 the building age, against 2 and 3 otherwise. Any other
                // position changes neither field but still calls applyFilter.
                if (className != null && ("/school/detail".equals(className) || "/metro/detail".equals(className))) {
                    if (pos == 1) {
                        houseType = filterValue;
                    } else if (pos == 2) {
                        buildingAge = filterValue;
                    }

                } else {
                    if (pos == 2) {
                        houseType = filterValue;
                    } else if (pos == 3) {
                        buildingAge = filterValue;
                    }

                }
                Logger.d("小区 mHouseType " + houseType + " mBuildingAge " + buildingAge);
                applyFilter(pos, filterLabel);
            }

            // Clears only the location-type filters; shared by the region, nearby and metro
            // callbacks.
            private void resetFilterState() {
                region = "";
                areaPinyin = "";
                subwayLine = "";
                metroStationId = "";
                latitude = "";
                longitude = "";
            }



            @Override
            public <T> void onFilterOrderby(T item) {
                // The sort value goes into the base sortOrder field and is sent as "o"; a null
                // item changes nothing and triggers no clearFilter.
                FilterBean bean = (FilterBean) item;
                if (null != bean) {
                    sortOrder = bean.getValue();
                    clearFilter();
                }
            }
        });
    }

    @Override
    protected void onFilterLoaded() {

    }

    private void updateRegionTab(String label) {
        // Looks up display text for the searched pinyin from the region filter. The tab text is
        // replaced only when a non-empty match comes back; otherwise the default tab text stays.
        if (!TextUtils.isEmpty(label)) {
            View view = mDropDownMenu.getFilterView(0);
            if (view != null && view instanceof RegionMetroMultipleFilter) {
                RegionMetroMultipleFilter filter = (RegionMetroMultipleFilter) view;
                label = filter.getRegionDisplayText(label);
                if (!TextUtils.isEmpty(label)) {
                    //tab替换默认文案
                    mDropDownMenu.setTabText(0, label);
                }
            }
        }
    }

    @Override
    protected void onSearchClick() {
        // Opens the search screen with the current keyword; its result comes back to
        // onActivityResult under SEARCH_REQUEST_CODE.
        Intent intent = new Intent(mContext, QFGardenSearchActivity.class);
        intent.putExtra("property", "APARTMENT");
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("search_from", SearchFromWhereEnum.GARDEN_HOUSE_LIST.name());
        // Passes this class's name so the search screen can tell which list opened it.
        intent.putExtra("className", getComponentName().getClassName());
        startActivityForResult(intent, SEARCH_REQUEST_CODE);
    }

    /**
     * 拼接小区列表请求地址，无筛选条件时带上缓存的小区ID
     */
    private String buildListUrl() {
        // Joins the cached ids with commas, so ["12","34","56"] gives "12,34,56"; a null or empty
        // array gives an empty string.
        String[] gardenIds = (String[]) CacheManager.readObject(CacheManager.getCityKey() + "cacheGardenIds");
        StringBuilder strBuilder = new StringBuilder();
        if (null != gardenIds && gardenIds.length > 0) {
            for (int i = 0; i < gardenIds.length; i++) {
                strBuilder.append(gardenIds[i]);
                strBuilder.append(i == gardenIds.length - 1 ? "" : ",");
            }
        }
        // Every filter is put into the map, even when it is empty or null; "n" is the page and "c"
        // the page size.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("area", region);
        requestMap.put("t", houseType);
        requestMap.put("a", buildingAge);
        requestMap.put("o", sortOrder);
        requestMap.put("p", propertyType);
        //价格
        requestMap.put("fromPrice", fromPrice);
        requestMap.put("toPrice", toPrice);
        //详情页跳转列表
        requestMap.put("internalId", schoolId);
        requestMap.put("l", subwayLine);
        requestMap.put("s", metroStationId);
        //附近关键字
        requestMap.put("longitude", longitude);
        requestMap.put("latitude", latitude);
        requestMap.put("k", areaPinyin);
        requestMap.put("n", String.valueOf(page));
        requestMap.put("c", String.valueOf(pageSize));
        requestMap.put("keyword", keyWord);
        // The cached id list is attached only when no filter, sort or keyword is set; if any one
        // of them is set, the list is left out.
        if (TextUtils.isEmpty(region) &&
                TextUtils.isEmpty(houseType) &&
                TextUtils.isEmpty(buildingAge) &&
                TextUtils.isEmpty(sortOrder) &&
                TextUtils.isEmpty(propertyType) &&
                TextUtils.isEmpty(fromPrice) &&
                TextUtils.isEmpty(toPrice) &&
                TextUtils.isEmpty(subwayLine) &&
                TextUtils.isEmpty(metroStationId) &&
                TextUtils.isEmpty(longitude) &&
                TextUtils.isEmpty(latitude) &&
                TextUtils.isEmpty(areaPinyin) &&
                TextUtils.isEmpty(keyWord)) {
            if (!TextUtils.isEmpty(strBuilder.toString())) {
                requestMap.put("gardenIds", strBuilder.toString());
            }
        }
        return IUrlRes.getGardenListUrl(requestMap);
    }

    /**
     * 缓存小区ID
     */
    private void requestGardenIds() {
        // Fetches the id list for the current city; the result is saved under the city key in
        // onResponse.
        String url = IUrlRes.getGardenIdsUrl();

        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<String[]>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestHouseList();
                    }

                    @Override
                    public void onResponse(QFJSONResult<String[]> response, int id) {
                        // On success the ids and the timestamp are stored; on failure neither
                        // changes, so the next loadData tries again.
                        if (null != response && response.isSucceed()) {
                            String[] ids = response.getResult();
                            MySharedPreferences.saveLong(mContext, CacheManager.getCityKey() + "cacheGardenIdsTime", System.currentTimeMillis());
                            CacheManager.saveObject(ids, CacheManager.getCityKey() + "cacheGardenIds");
                        } else {
                            Logger.d("缓存小区id错误");
                        }
                        // Called in both branches and in onError, so the list loads whether or not
                        // the id refresh worked.
                        requestHouseList();
                    }

                    @Override
                    public QFJSONResult<String[]> parseNetworkResponse(Response response, int id) throws Exception {
                        // Parsed with Gson through a TypeToken so the nested generic result type
                        // reaches the parser.
                        String httpResult = response.body().string();
                        Gson gson = new Gson();
                        QFJSONResult<String[]> result = gson.fromJson(httpResult,
                                new TypeToken<QFJSONResult<String[]>>() {
                                }.getType());
                        return result;
                    }
                });
    }

    private void requestHouseList() {
        String url = buildListUrl();
        Logger.d("  requestHouseList  .........." + url);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
            @Override
            public QFJSONResult<RecommendsResultBean<GardenDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                String httpResult = response.body().string();
                Gson gson = new Gson();
                QFJSONResult<RecommendsResultBean<GardenDetailBean>> result = gson.fromJson(httpResult, new TypeToken<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Hides the skeleton before the error view so the placeholders don't stay over it.
                hideSkeleton();
                showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<RecommendsResultBean<GardenDetailBean>> response, int id) {
                hideSkeleton();
                stopLoading();
                if (null != response && response.isSucceed()) {
                    RecommendsResultBean<GardenDetailBean> data = response.getResult();
                    // Raw lists, because banner and ad beans of other classes are mixed in with
                    // the garden beans.
                    List houseList = data.getRecommends();
                    List list = data.getList();
                    resultType = data.getResultType();
                    hideOrderByView(resultType == null ? null : resultType.name());
                    // When the result type is non-null, the rows are the recommendations with a
                    // banner at index 0: keyword plus recommended menu, keyword plus recommended
                    // cities, or a plain empty marker. When it is null, the normal list is used.
                    if (null != resultType) {
                        if (ResultTypeEnum.OTHERMENU == resultType) {
                            ChangeHouseTypeBean bean = new ChangeHouseTypeBean();
                            bean.setKeyword(keyWord);
                            bean.setHouseType(data.getRecommendMenu());
                            houseList.add(0, bean);
                        } else if (ResultTypeEnum.OTHERCITY == resultType) {
                            ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                            changeDataSourBean.setKeyword(keyWord);
                            changeDataSourBean.setRecommendCityList(data.getRecommendCityList());
                            houseList.add(0, changeDataSourBean);
                        } else {
                            houseList.add(0, new HouseEmptyBean());
                        }
                    } else {
                        houseList = list;
                    }
                    // The page count goes to the base maxPage, which bounds further paging.
                    maxPage = data.getPageCount();
                    if (houseList != null && houseList.size() != 0) {
                        List<NewHouseDetailBean> newHousesAdList = data.getNewHouseAdList();
                        //广告位置设置
                        if (newHousesAdList != null && 1 == page) {
                            for (NewHouseDetailBean bean : newHousesAdList) {
                                BaseHouseInfoBean gardenBean = bean.getGarden();
                                if (gardenBean != null) {
                                    AnalyticPresenter presenter = new AnalyticPresenter(QFGardenListActivity.this);
                                    presenter.report(gardenBean.getId(), NewhouseAnalyticEnum.EXPOSURE_COUNT);
                                }
                            }
                            // Example with two ads: 3 rows get both appended (5 rows); 7 rows get
                            // the first at index 4 and the second at the end; 12 rows get the
                            // first at index 4 (13 rows) and the second at index 9. Ads after the
                            // second are not placed.
                            if (newHousesAdList.size() > 1) {
                                if (houseList.size() <= 4) {
                                    houseList.addAll(newHousesAdList);
                                } else if (houseList.size() < 10) {
                                    houseList.add(4, newHousesAdList.get(0));
                                    houseList.add(newHousesAdList.get(1));
                                } else {
                                    houseList.add(4, newHousesAdList.get(0));
                                    houseList.add(9, newHousesAdList.get(1));
                                }
                            } else if (newHousesAdList.size() == 1) {
                                // A single ad is inserted at index 4 only when there are more than
                                // 5 rows; with 5 rows it is appended as the sixth.
                                if (houseList.size() > 5) {
                                    houseList.add(4, newHousesAdList.get(0));
                                } else {
                                    houseList.add(newHousesAdList.get(0));
                                }
                            }
                        }
                        updateData(houseList);
                    } else {
                        // School and metro modes show an empty view with empty text on any page.
                        // Otherwise the empty state is shown only for page 1, and later empty
                        // pages leave the list as it is.
                        if ("/school/detail".equals(className) || "/metro/detail".equals(className)) {
                            updateEmptyView("");
                        } else {
                            if (page == 1) {
                                updateEmptyState(keyWord, searchFullPinyin);
                            }
                        }
                    }
                } else {
                    // A non-success response is shown as a network error; the skeleton was already
                    // hidden above.
                    showNetworkError();
                }
            }
        });
    }

    /**
     * The region filter is tab 0; returns null when that view is another type or absent.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View view = mDropDownMenu.getFilterView(0);
        if (view instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) view;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches and other request codes are ignored.
        if (requestCode == SEARCH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //点击搜索，搜索到对应区域
            resetFilters();
            mDropDownMenu.resetTabs();
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            keyWord = searchDetail.getKeyword();
            if (!TextUtils.isEmpty(keyWord)) {
                searchTitle.setText(keyWord);
            }
            searchFullPinyin = searchDetail.getFullPinyin();
            // The search's pinyin becomes the area filter and the region tab text.
            region = searchFullPinyin;
            updateRegionTab(searchFullPinyin);
            super.reloadList();
            Logger.d("搜素返回成功.....SearchDetail  " + searchDetail.toString() + " keyWord " + keyWord);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Null items and banner rows ignore taps.
        Object item = adapterView.getItemAtPosition(position);
        if (null == item ||
                item instanceof HouseEmptyBean ||
                item instanceof ChangeDataSourBean ||
                item instanceof ChangeHouseTypeBean) {
            //空点击无效
        } else if (item instanceof GardenDetailBean) {
            GardenDetailBean bean = (GardenDetailBean) item;
            String gardenId = bean.getId();

            //tag 选中
            String tagKeyPrefix = CacheManager.getCityKey();
            // The city key prefix keeps visited ids separate per city. The adapter reads this same
            // set, and notifyDataSetChanged below redraws the visited rows.
            selectedKeys.add(tagKeyPrefix + gardenId);
            markItemChecked(position, ptrListView);

            Intent intent = new Intent(mContext, QFGardenDetailActivity.class);
            intent.putExtra("loupanId", gardenId);
            intent.putExtra("referer", "garden_list");
            intent.putExtra("list_item_index",
                    resultType != null ? position - 1 : position);
            startActivity(intent);
            adapter.notifyDataSetChanged();

        } else if (item instanceof NewHouseDetailBean) {
            NewHouseDetailBean newHouseDetailBean = (NewHouseDetailBean) item;

            GardenDetailBean gardenBean = newHouseDetailBean.getGarden();
            if (null != gardenBean) {
                // New-house ad taps are reported as clicks before opening the new-house detail
                // with the garden's city as the data source; an ad without a garden does nothing.
                AnalyticPresenter presenter = new AnalyticPresenter(this);
                presenter.report(gardenBean.getId(), NewhouseAnalyticEnum.CLICK_COUNT);

                Intent intent = new Intent(mContext, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", gardenBean.getId());
                intent.putExtra("temp_data_source", gardenBean.getCity());
                startActivity(intent);
            }
        }
    }

    /**
     * Position 0 clears the keyword, tabs and filters and reloads the list; any other position
     * reopens the search screen.
     */
    protected void onRetry(int position) {
        Logger.d(getAnalyticsPageName() + " onSearchEmptyViewClick");
        searchTitle.setText("");
        if (position == 0) {
            searchTitle.setHint(emptySearchHint);
            mDropDownMenu.resetTabs();
            resetFilters();
            onPageReady();
            super.reloadList();
        } else {
            onSearchClick();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which calls locateNearby,
        // onLocationPermissionDenied or onLocationNeverAskAgain.
        QFGardenListActivityPermissionsDispatcher.onLocationPermissionResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + "]");
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void locateNearby() {
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }

    /** A location fix: kept as the located city, which the nearby filter reads. */
    @Override
    public void onLocationResult(BDLocation location) {
        BDLocationHelper.saveLocation(this, location);
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            //权限申请被拒绝，然后判断区域
            regionFilter.reloadData();
        }
        // After never-ask-again the system dialog no longer appears, so the app settings screen is
        // opened instead.
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            //权限申请被拒绝，然后判断区域
            regionFilter.reloadData();
        }
    }


}
