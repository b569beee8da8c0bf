/*
 * Shows a deprecated, paged list of past sale or rental transactions with drop-down filters.
 * readIntentExtras fills the filter fields from the intent. setupDropDownMenu then picks a pinned
 * four-title layout or a searchable five-title layout and creates the list adapter.
 * loadDealHistory sends every filter field as a GET query and hands each page to updateData, or
 * shows the empty view. Filter callbacks, the search screen and the login screen write the same
 * shared fields and reload. The length of activeFilterTitles decides which menu index maps to
 * which field.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.base.BaseDropMenuListActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.houseSearch.QFDealHistorySearchActivity;
import com.valtavan.androidclient.activities.houseSearch.QFRentHistorySearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SearchActivity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.androidclient.widgets.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.androidclient.widgets.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @描述 历史成交
 */
@Deprecated
public class QFDealHistoryListActivity extends BaseDropMenuListActivity {

    /**
     * Each filter field is sent as a query parameter by loadDealHistory; resetFilterFields sets
     * most of them to "" rather than null.
     */
    private String region;
    private String priceCode;
    private String roomTypeCode;
    private String fromPrice;
    private String toPrice;
    private String gardenId; // 小区id
    /**
     * Stays "SALE" unless a non-empty bizType extra arrives; any other value selects the rent
     * titles, rent search screen and rent map.
     */
    private String bizType = "SALE";
    private String itemId;
    private String brokerId; // 经纪人id

    private String metroLineId;
    private String metroStationId;
    private String areaCode;
    private String pageTitle;
    private String schoolId; //学校id
    private SearchTypeEnum searchType;
    private String filterLandmark; // 商圈
    private String filterSubway; // 轨道交通

    /**
     * Searchable layout with the region menu at index 0, so every later filter index is one higher
     * than in the four-title arrays.
     */
    private String[] saleFullTitles = {
            "区域",
            "售价",
            "面积",
            "户型",
            "排序"};

    /**
     * Pinned layout with no region menu, used for garden, school, metro and price-trend lists or
     * when showSearch is false.
     */
    private String[] saleTitles = {
            "售价",
            "面积",
            "户型",
            "排序"};

    private String[] rentFullTitles = {
            "区域",
            "租金",
            "面积",
            "户型",
            "排序"};
    private String[] rentTitles = {
            "租金",
            "面积",
            "户型",
            "排序"};

    /**
     * The titles this instance chose when setting up its menu; the four-title and five-title
     * variants shift the filter indexes by one.
     */
    private String[] activeFilterTitles;

    /**
     * Request code for login; a successful return reopens the detail of the row at
     * selectedPosition.
     */
    protected static final int REQUEST_LOGIN = 1;
    private static final int REQUEST_SEARCH = 10;

    private boolean showSearch = true;
    private boolean fromAgentDetail = false;
    private int selectedPosition = 0;

    /**
     * Builds the query from all filter fields. Entries in this.params replace same-named keys put
     * before the merge, while skipFrom, l, s and internalId are put after it and so always win.
     * Each non-empty page updates pageCount and the adapter.
     */
    private void loadDealHistory() {
        String url = IUrlRes.getDealHistoryListUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("bizType", bizType);
        params.put("gardenId", gardenId);
        params.put("brokerId", brokerId);
        params.put("keyword", keyWord);
        params.put("a", areaCode);
        params.put("region", region);
        params.put("b", roomTypeCode);
        params.put("p", priceCode);
        params.put("o", orderValue);
        params.put("fromPrice", fromPrice);
        params.put("toPrice", toPrice);
        if (this.params != null) {
            params.putAll(this.params);
        }
        params.put("skipFrom", orderTag);
        params.put("l", metroLineId);
        params.put("s", metroStationId);
        params.put("internalId", schoolId);

        url = UrlUtils.appendParams(url, params);
        OkHttpUtils.get()
                .url(url)
                .build().execute(new Callback<QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>>() {
            @Override
            public QFJSONResult<CommonResponseModel<DealHistoryDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is parsed with a TypeToken so Gson keeps the nested generic types of
                // the result wrapper.
                String string = response.body().string();
                Type type = new TypeToken<QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>>() {
                }.getType();
                return GsonUtils.fromJson(string, type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The skeleton placeholder is hidden on both error and response, so it never stays
                // over the list.
                hideSkeletonScreen();
                e.printStackTrace();
                showNetworkError();
            }

            @Override
            public void onResponse(QFJSONResult<CommonResponseModel<DealHistoryDetailBean>> response, int id) {
                hideSkeletonScreen();
                finishLoading();
                try {
                    // A null result, a null list and an empty list all show the empty view for
                    // keyWord; pageCount changes only when a non-empty page arrives, so it keeps
                    // its previous value otherwise.
                    if (response != null && response.getResult() != null) {
                        if (response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                            pageCount = response.getResult().getPageCount();
                            updateData(response.getResult().getList());
                        } else {
                            updateEmptyView(keyWord);
                        }
                    } else {
                        updateEmptyView(keyWord);
                    }
                } catch (NumberFormatException e) {
                    ExceptionReportUtil.report(this.getClass(), e);
                    showNetworkError();
                }
            }
        });
    }

    /**
     * In pinned mode itemId is copied into the field matching searchType, and the house list is
     * requested directly. For example, METRO with itemId "7" sets metroStationId to "7" and uses
     * four titles. Otherwise a search hint is shown and the full filter data is started. The
     * adapter and a ten-row shimmering skeleton are then bound to the list.
     */
    private void setupDropDownMenu() {
        menuAdapter = new DealDropMenuAdapter(this, bizType);
        if (SearchTypeEnum.GARDEN == searchType || SearchTypeEnum.SCHOOL == searchType || SearchTypeEnum.METRO == searchType || SearchTypeEnum.QUERY_PRICE_TREND == searchType || !showSearch) {
            if (SearchTypeEnum.GARDEN == searchType) {
                gardenId = itemId;
            }
            if (SearchTypeEnum.METRO == searchType) {
                metroStationId = itemId;
            }
            if (SearchTypeEnum.SCHOOL == searchType) {
                schoolId = itemId;
            }
            // Opened from an agent's page, the list hides the menu, search box and map, and shows
            // a fixed title instead.
            if (fromAgentDetail) {
                mDropDownMenu.setVisibility(View.GONE);
                loupanSearch.setVisibility(View.GONE);
                mapBtn.setVisibility(View.INVISIBLE);
                mSimpleTitle.setVisibility(View.VISIBLE);
                mSimpleTitle.setText("经纪人成交房源");
                adjustListLayout();
            } else {
                showSimpleTitle(pageTitle + "历史成交");
            }
            // The title array must be chosen before setTitles below, and its length later tells
            // onFilterTypeDone and onDataLoaded which layout is active.
            activeFilterTitles = "SALE".equals(bizType) ? saleTitles : rentTitles;
            ((DealDropMenuAdapter) menuAdapter).requestHouseList(bizType, "1");
        } else {
            searchHint = "输入小区名或位置搜索";
            searchTitle.setHint(searchHint);
            activeFilterTitles = "SALE".equals(bizType) ? saleFullTitles : rentFullTitles;
            ((DealDropMenuAdapter) menuAdapter).startFilterData("1");
        }
        ((DealDropMenuAdapter) menuAdapter).setTitles(activeFilterTitles);
        mDropDownMenu.setMenuAdapter(menuAdapter,false);

        adapter = new DealHistoryAdapter(this, bizType);
        skeletonScreen = ValtavanSkeleton.bind(ptrListView)
                .adapter(adapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .show();
    }

    @Override
    protected String getPageTitle() {
        return "历史成交";
    }

    /**
     * Items flagged isLoginAccess need a logged-in user. Without one, a dialog offers login, and
     * the REQUEST_LOGIN result calls this method again for the same selectedPosition. Otherwise
     * the detail screen opens with the item id, city and bizType, plus the garden id only when a
     * garden is present.
     */
    private void openDealDetail() {
        DealHistoryDetailBean item = (DealHistoryDetailBean) adapter.getItem(selectedPosition);
        if (item == null) {
            return;
        }
        if (item.isLoginAccess() && getLoginUser() == null) {
            new CustomerDialog.Builder(QFDealHistoryListActivity.this)
                    .setMessage("登录后才能查看30天内的成交详情")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            openLogin();
                        }
                    })
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(QFDealHistoryListActivity.this, QFDealHistoryDetailActivity.class);
        intent.putExtra("temp_data_source", item.getRoomCity());
        intent.putExtra("loupanId", item.getId());
        intent.putExtra("bizType", bizType);
        if (item.getGarden() != null) {
            intent.putExtra("garden_id", item.getGarden().getId());
        }
        intent.putExtra("referer", "transaction_list_detail");
        startActivity(intent);
    }

    /**
     * Starts QFDealHistoryRecyclerViewActivity under the extra keys "object", "id", "name" and
     * "bizType". NEW_TASK lets a non-activity context launch it.
     */
    public static void launch(Context context, String bizType, SearchTypeEnum searchType, String id, String pageTitle) {
        Intent intent = new Intent(context, QFDealHistoryRecyclerViewActivity.class);
        intent.putExtra("object", searchType);
        intent.putExtra("id", id);
        intent.putExtra("name", pageTitle);
        intent.putExtra("bizType", bizType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    /**
     * Checks the entry for areaCode in the filter view at menu index 0 and shows its name on that
     * indicator. Nothing happens when the code is empty, when that view is not a
     * RegionMetroMultipleFilter, or when no item name comes back.
     */
    private void applyRegionFilter(String areaCode) {
        if (!TextUtils.isEmpty(areaCode)) {
            View view = mDropDownMenu.getContentView(0);
            if (view != null && view instanceof RegionMetroMultipleFilter) {
                String itemName;
                RegionMetroMultipleFilter metroMultipleFilter = (RegionMetroMultipleFilter) view;
                itemName = metroMultipleFilter.setItemChecked(areaCode);
                if (!TextUtils.isEmpty(itemName)) {
                    mDropDownMenu.setIndicatorSelected(0, itemName);
                }
            }
        }
    }

    /**
     * Keeps gardenId, brokerId, schoolId, bizType and orderValue, so the pinned scope and sort
     * order survive a reset.
     */
    protected void resetFilterFields() {
        keyWord = "";
        region = "";
        priceCode = "";
        fromPrice = "";
        toPrice = "";
        roomTypeCode = "";
        metroLineId = "";
        metroStationId = "";
        areaCode = "";
        filterLandmark = "";
        filterSubway = "";
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Defaults to true; false forces the pinned four-title layout in setupDropDownMenu.
        showSearch = getIntent().getBooleanExtra("showSearch", true);
        searchType = (SearchTypeEnum) getIntent().getSerializableExtra("object");
        pageTitle = getIntent().getStringExtra("name");
        // Applied only when non-empty; setupDropDownMenu later overwrites gardenId with itemId
        // when searchType is GARDEN.
        String intentGardenId = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(intentGardenId)) {
            gardenId = intentGardenId;
        }
        itemId = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("bizType");
        brokerId = getIntent().getStringExtra("brokerId");
        fromAgentDetail = getIntent().getBooleanExtra("fromAgentDetail", false);
        if (!TextUtils.isEmpty(type)) {
            bizType = type;
        }
        // Only the keys region, p, b, a and o are read; others are ignored, and a later entry with
        // the same key replaces an earlier one.
        ArrayList<ParamContentBean> params = getIntent().getParcelableArrayListExtra("param");
        if (params != null && params.size() != 0) {
            for (int i = 0; i < params.size(); i++) {
                ParamContentBean filterDataType = params.get(i);
                String parmasKey = filterDataType.getParamKey();
                String parmasValue = filterDataType.getParamValue();
                Logger.e(" intent  paramKey " + parmasKey + " paramValue " + parmasValue);
                if ("region".equals(parmasKey)) {
                    region = parmasValue;
                } else if ("p".equals(parmasKey)) {
                    priceCode = parmasValue;
                } else if ("b".equals(parmasKey)) {
                    roomTypeCode = parmasValue;
                } else if ("a".equals(parmasKey)) {
                    areaCode = parmasValue;
                } else if ("o".equals(parmasKey)) {
                    orderValue = parmasValue;
                }
            }
        }
        // Read after the param list, so a non-empty region extra overrides a region param.
        String intentRegionCode = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(intentRegionCode)) {
            region = intentRegionCode;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mDropDownMenu.setVisibility(View.VISIBLE);
        mapBtn.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        setupDropDownMenu();
    }

    /** The base's first load, pull-to-refresh and filters load the page through loadData. */
    @Override
    protected void loadData() {
        loadDealHistory();
    }

    @Override
    protected void onDataLoaded() {
        // Region is reapplied only in the four-title layout, and applyRegionFilter acts only if
        // index 0 holds a RegionMetroMultipleFilter.
        if (null != activeFilterTitles && 4 == activeFilterTitles.length)
            applyRegionFilter(region);
        // When roomTypeCode is set, the callback walks the items at menu index 2 and returns true
        // on the first whose value equals it. It then checks that item and shows its description
        // on the indicator.
        if (!TextUtils.isEmpty(roomTypeCode)) {
            MultipulRecycleView view2 = (MultipulRecycleView) mDropDownMenu.getContentView(2);
            if (view2 != null) {
                view2.setTitleItemChecked(roomTypeCode, (MultipulRecycleView.IntentTitle<FilterBean>) (position, bean) -> {
                    if (roomTypeCode.equals(bean.getValue())) {
                        view2.setItemChecked(position, true);
                        mDropDownMenu.setIndicatorSelected(2, bean.getDesc(), true);
                        return true;
                    }
                    return false;
                }, true);
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        menuAdapter.setOnFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Region, metro line, station, landmark and subway exclude each other: every location
            // callback clears all of them before setting its own.
            private void clearLocationFilters() {
                region = "";
                metroLineId = "";
                metroStationId = "";
                filterLandmark = "";
                filterSubway = "";
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean bean = (FilterBean) item;
                if (bean != null) {
                    orderValue = bean.getValue();
                    closeMenuAndRefresh(-1, "");
                }
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum areaType, String areaName, String value, String intentAreaCode, String sonAreaType, String police) {
                super.onFilterNewAreaDone(areaType, areaName, value, intentAreaCode, sonAreaType, police);
                Logger.d(areaName + " " + value);
                clearLocationFilters();
                region = areaName;
                closeMenuAndRefresh(-1, "");
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("onFilterMetroLine:   id = [" + id + "], lineName = [" + lineName + "]");
                clearLocationFilters();
                metroLineId = id;
                closeMenuAndRefresh(-1, "");
            }

            @Override
            public void onFilterMetroStation(String id, String StationName, String value, String price, String kind) {
                super.onFilterMetroStation(id, StationName, value, price, kind);
                Logger.d("onFilterMetroStation:   id = [" + id + "], stationName = [" + StationName + "]");
                clearLocationFilters();
                metroStationId = id;
                closeMenuAndRefresh(-1, "");
            }

            @Override
            public void onFilterTypeDone(int index, String type, String value) {
                // "不限" means no limit and is turned into "" so the parameter carries no value.
                if ("不限".equals(value)) {
                    value = "";
                }
                // With four titles (售价, 面积, 户型, 排序), index 1 is area and 2 is room type. The
                // five-title layout adds region at 0 and shifts them to 2 and 3, so index 2 sets
                // roomTypeCode in one layout but areaCode in the other.
                if(activeFilterTitles.length == 4) {
                    if (1 == index) {
                        areaCode = value;
                    }
                    if (2 == index) {
                        roomTypeCode = value;
                    }
                } else {
                    if (2 == index) {
                        areaCode = value;
                    }
                    if (3 == index) {
                        roomTypeCode = value;
                    }
                }
                closeMenuAndRefresh(index, type);
            }

            @Override
            public void onFilterPriceDone(int position, int filterType, String name, String value, String did, String bid) {
                super.onFilterPriceDone(position, filterType, name, value, did, bid);
                // Cleared first so a "不限" choice leaves no price code; this callback reloads
                // through loadData directly rather than closeMenuAndRefresh.
                priceCode = "";
                if (!"不限".equals(value)) {
                    priceCode = value;
                }
                loadData();
            }

            @Override
            public void onFilterPriceCustom(int position, String title, String customLow, String customHigh) {
                super.onFilterPriceCustom(position, title, customLow, customHigh);
                // 清空上一次输入
                fromPrice = "";
                toPrice = "";
                // Picking "不限" clears the custom range and reloads the list.
                if (!"不限".equals(title)) {
                    fromPrice = customLow;
                    toPrice = customHigh;
                }
                loadData();
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterFields();
                loadData();
            }
        });
    }

    @Override
    protected void onMapClick() {
        if ("SALE".equals(bizType)) { // 二手房成交
            StartActivityUtils.showSaleMap(this);
        } else {
            StartActivityUtils.showRentMap(this);
        }

    }


    @Override
    protected void onLoupanSearchClick() {
        Intent intent = new Intent();
        if ("SALE".equals(bizType)) { // 二手房成交
            intent.setClass(context, QFDealHistorySearchActivity.class);
        } else { // 租房成交
            intent.setClass(context, QFRentHistorySearchActivity.class);
        }
        // The sale and rent search screens receive the current keyword, and className gets a
        // "rent" suffix for rent lists.
        intent.putExtra("property", "APARTMENT");
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("search_from", com.valtavan.baselibrary.qenums.SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name());
        intent.putExtra("className", "SALE".equals(bizType) ? getComponentName().getClassName() : getComponentName().getClassName() + "rent");
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    public void openLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled login or search leaves the list as it was.
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_LOGIN == requestCode) {
                openDealDetail();
            } else if (REQUEST_SEARCH == requestCode) {
                // A search result resets the fields and the menu, takes the keyword, and uses the
                // result's full pinyin as region. It then marks that region in the menu and
                // refreshes through the base class.
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    resetFilterFields();
                    mDropDownMenu.resetDropDownMenu();
                    keyWord = searchDetail.getKeyword();
                    if (!TextUtils.isEmpty(keyWord)) {
                        searchTitle.setText(keyWord);
                    }
                    region = searchDetail.getFullPinyin();
                    applyRegionFilter(region);
                    super.refreshData();
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before opening so the login return in onActivityResult reopens the same row.
        selectedPosition = position;
        openDealDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
