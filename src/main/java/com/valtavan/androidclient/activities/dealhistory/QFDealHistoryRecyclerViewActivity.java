/*
 * Shows a paged list of past sale or rent deals. Filter fields are filled from intent extras, from
 * drop-down menu callbacks and from search results. Every filter change goes through refreshList,
 * which resets currentPage to 1 and calls loadData → loadDealHistory. That method sends all filter
 * fields as GET parameters and replaces the adapter data on page 1 or appends it on later pages.
 * The entry search type picks between two menu layouts, with or without a region column, and
 * onFilterTypeDone depends on that choice to map column positions. Tapping a row opens the deal
 * detail. Some rows require login first, and a successful login reopens the same row through
 * clickedPosition.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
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
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.DealDropMenuAdapter;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 历史成交列表
 *
 */
@Route(path = "/deal/list")
public class QFDealHistoryRecyclerViewActivity extends BaseDropMenuRecyclerViewActivity {

    private static final String TAG = "QFDealHistoryRecyclerViewActivity";
    private String bizType = "SALE";
    /**
     * The "WithRegion" arrays have five columns and the others four. onFilterTypeDone tells the
     * two apart by length, so changing a column count also shifts the type and room positions.
     */
    private String[] saleTitlesWithRegion = {"区域", "售价", "面积", "户型", "排序"};
    private String[] saleTitles = {"售价", "面积", "户型", "排序"};
    private String[] rentTitlesWithRegion = {"区域", "租金", "面积", "户型", "排序"};
    private String[] rentTitles = {"租金", "面积", "户型", "排序"};
    /**
     * Titles chosen for this instance's filter menu.
     */
    private String[] filterTitles;
    /** 筛选参数 */
    private String fromPrice;
    private String toPrice;
    private String priceFilter;
    private String houseType;
    private String roomFilter;
    private String region;
    private String metroStationId;
    private String metroLineId;
    private String gardenId;

    private String houseName;
    /** 上一个页面所带入的搜索条件 */
    private SearchTypeEnum searchType;
    private String extraId;
    private String brokerId;
    /**
     * When false, the screen uses the scoped layout: no region column and no search hint.
     */
    private boolean showSearch = true;
    private boolean fromAgentDetail = false;

    /** 搜索请求标识 */
    private static final int REQUEST_SEARCH = 0x0A;
    /**
     * Both request codes are handled in onActivityResult: 0x1 reopens the detail after login, and
     * 0x0A applies a search result.
     */
    protected static final int REQUEST_LOGIN = 0x1;
    private String schoolId;
    private String newAreaFilter;
    private String subAreaFilter;
    /** 排序参数 o */
    private String orderBy;
    private Map<String, String> extraParams;

    /**
     * Kept as a field so openDealDetail can run again for the same row after login returns.
     */
    private int clickedPosition = 0;


    private LinearLayoutManager layoutManager;
    /**
     * The extra keys "object", "id", "name" and "bizType" match what readIntentExtras reads.
     * FLAG_ACTIVITY_NEW_TASK allows starting the screen from a context that is not an Activity.
     */
    public static void start(Context context, String bizType, SearchTypeEnum searchTypeEnum, String id, String fullName) {
        Intent intent = new Intent(context, QFDealHistoryRecyclerViewActivity.class);
        intent.putExtra("object", searchTypeEnum);
        intent.putExtra("id", id);
        intent.putExtra("name", fullName);
        intent.putExtra("bizType", bizType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void resetFilters() {
        // Clears the keyword, location, price, room and type filters. orderBy, gardenId, schoolId
        // and brokerId are left as they are, so those scopes survive a new search.
        keyWord = "";
        region = "";
        priceFilter = "";
        fromPrice = "";
        toPrice = "";
        roomFilter = "";
        metroLineId = "";
        metroStationId = "";
        houseType = "";
        newAreaFilter = "";
        subAreaFilter = "";
    }

    @Override
    protected String getPageTitle() {
        return "历史成交列表";
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Missing showSearch defaults to true. bizType and gardenId are replaced only when their
        // extras are non-empty, so bizType otherwise stays "SALE".
        showSearch = getIntent().getBooleanExtra("showSearch", true);
        searchType = (SearchTypeEnum) getIntent().getSerializableExtra("object");
        houseName = getIntent().getStringExtra("name");
        String gardenIdFromDeal = getIntent().getStringExtra("gardenId");
        if(!TextUtils.isEmpty(gardenIdFromDeal)){
            gardenId = gardenIdFromDeal;
        }
        extraId = getIntent().getStringExtra("id");
        String bizTypeIntent = getIntent().getStringExtra("bizType");
        brokerId = getIntent().getStringExtra("brokerId");
        fromAgentDetail = getIntent().getBooleanExtra("fromAgentDetail",false);
        if(!TextUtils.isEmpty(bizTypeIntent)){
            bizType = bizTypeIntent;
        }
        List<ParamContentBean> paramList = getIntent().getParcelableArrayListExtra("param");
        // Keys use the same short names as the request: "p" price, "b" rooms, "a" house type, "o"
        // order. Unknown keys are ignored, and a later duplicate key overwrites an earlier one.
        if(null != paramList && paramList.size()!= 0) {
            for (int i = 0; i < paramList.size() ; i++) {
                ParamContentBean paramContentBean = paramList.get(i);
                String paramKey = paramContentBean.getParamKey();
                String paramValue = paramContentBean.getParamValue();
                Logger.e(" intent  paramKey " + paramKey+ " paramValue "+paramValue);
                if("region".equals(paramKey)){
                    region = paramValue;
                }else if("p".equals(paramKey)){
                    priceFilter = paramValue;
                }else if("b".equals(paramKey)){
                    roomFilter = paramValue;
                }else if("a".equals(paramKey)){
                    houseType = paramValue;
                }else if("o".equals(paramKey)){
                    orderBy = paramValue;
                }
            }
        }
        // Read after the param list, so a non-empty "region" extra overrides a "region" param. For
        // example, param "region"=a and extra "region"=b leave region as b.
        String regionIntent = getIntent().getStringExtra("region");
        if(!TextUtils.isEmpty(regionIntent)){
            region = regionIntent;
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        // The menu is forced visible here; setupFilterMenu may hide it again for the agent-detail
        // entry.
        dropDownMenu.setVisibility(View.VISIBLE);
        ivMap.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        menuAdapter = new DealDropMenuAdapter(this, bizType);
        // Must run before setMenuTitles because it is what assigns filterTitles; otherwise the
        // titles would still be null.
        setupFilterMenu();
        menuAdapter.setMenuTitles(filterTitles);
        dropDownMenu.setMenuAdapter(menuAdapter, false);

        // Created with no rows; the first page arrives through setNewData. bizType is passed so
        // the rows use the same biz type as the request.
        adapter = new QFDealHistoryRecycleViewAdapter(null);
        ((QFDealHistoryRecycleViewAdapter)adapter).setBizType(bizType);
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is saved before opening so a later login result can reopen the same
                // row.
                clickedPosition = position;
                openDealDetail();
            }
        });

        // The skeleton holds the list until the first page is shown, then hands it the adapter.
        initSkeleton();
        // The first page loads once, from the base's onCreate (loadInitialData), after the adapter and listeners are set.
    }

    /**
     * 根据入口的搜索类型决定是否显示区域筛选和搜索框
     */
    protected void setupFilterMenu() {
        // Screens scoped to a garden, school, metro station or price trend, or with search turned
        // off, drop the region column and skip the keyWord hint.
        if (SearchTypeEnum.GARDEN == searchType || SearchTypeEnum.SCHOOL == searchType || SearchTypeEnum.METRO == searchType || SearchTypeEnum.QUERY_PRICE_TREND == searchType || !showSearch) {
            // extraId goes into the field that matches searchType: garden, metro station or
            // school. QUERY_PRICE_TREND, or showSearch being false, uses no id.
            if (SearchTypeEnum.GARDEN == searchType) {
                gardenId = extraId;
            }
            if (SearchTypeEnum.METRO == searchType) {
                metroStationId = extraId;
            }
            if (SearchTypeEnum.SCHOOL == searchType) {
                schoolId = extraId;
            }
            // The agent-detail entry hides the menu, search box and map and shows a fixed heading.
            // Other scoped entries use houseName in the top title.
            if(fromAgentDetail){
                dropDownMenu.setVisibility(View.GONE);
                loupanSearch.setVisibility(View.GONE);
                ivMap.setVisibility(View.INVISIBLE);
                tvHouseListTitle.setVisibility(View.VISIBLE);
                tvHouseListTitle.setText("经纪人成交房源");
                hideDropDownMenu();
            }else {
                setupSimpleTopTitle(houseName + "历史成交");
            }


            // The scoped layout uses the four-column titles with no region column. Menu data is
            // requested through requestHouseList, and the return skips the search hint and
            // startFilterData below.
            if ("SALE".equals(bizType)) {
                filterTitles = saleTitles;
            } else {
                filterTitles = rentTitles;
            }
            ((DealDropMenuAdapter)menuAdapter).requestHouseList(bizType, "1");
            return;
        }
        // Only the unscoped layout gets the search hint and the five-column titles with a region
        // column.
        searchHint = "输入小区名或位置搜索";
        searchTitle.setHint(searchHint);

        if ("SALE".equals(bizType)) {
            filterTitles = saleTitlesWithRegion;
        } else {
            filterTitles = rentTitlesWithRegion;
        }
        ((DealDropMenuAdapter)menuAdapter).startFilterData("1");
    }

    @Override
    protected void loadData() {
        // Every reload, whether first page or more, goes through this one request builder.
        loadDealHistory();
    }

    @Override
    protected void refreshFilterMenu() {
        // Shows the current region, if any, on the first menu column.
        selectRegionItem(region);
    }

    @Override
    public void onLocationResult(BDLocation location) {

    }

    protected void setupEmptyState() {

    }

    @Override
    protected void openMap() {
        // The map screen is chosen by biz type: sale map for "SALE", rent map for anything else.
        if ("SALE".equals(bizType)) {
            StartActivityUtils.showSaleMap(this);
        } else {
            StartActivityUtils.showRentMap(this);
        }
    }

    @Override
    protected void openSearch() {
        Intent intent = new Intent();
        if ("SALE".equals(bizType)) {
            intent.setClass(context,QFDealHistorySearchActivity.class);
        }else {
            intent.setClass(context,QFRentHistorySearchActivity.class);
        }
        intent.putExtra("property", "APARTMENT");
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("search_from", com.valtavan.baselibrary.qenums.SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name());
        // For non-sale types the class name gets "rent" appended, so the two biz types send
        // different values.
        intent.putExtra("className", "SALE".equals(bizType) ? getComponentName().getClassName() : getComponentName().getClassName()+"rent");

        // The chosen search comes back in onActivityResult under REQUEST_SEARCH.
        startActivityForResult(intent,REQUEST_SEARCH);
    }

    protected void refreshWithDefaults() {
        // Position -1 and an empty title mean no specific column; refreshList reloads page 1
        // either way.
        refreshList(-1,"");
    }

    /**
     * 是否隐藏筛选条件
     */
    protected void hideDropDownMenu() {
        dropDownMenu.setVisibility(View.GONE);
    }

    /**
     * 跳转到登录界面
     */
    public void gotoLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The "from" extra holds BaseDetailActivity's simple name, not this class's name.
        intent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * 加载历史成交列表
     */
    private void loadDealHistory() {

        

        String url = IUrlRes.getDealHistoryListUrl();

        HashMap<String, String> requestParams = new HashMap<>();
        // currentPage starts at 1, set by refreshList. Every filter field is sent on every
        // request, whether or not it has been set.
        requestParams.put("currentPage", String.valueOf(currentPage));
        requestParams.put("pageSize", pageSizeText);
        requestParams.put("bizType", bizType);//交易类型
        requestParams.put("gardenId",gardenId);
        requestParams.put("brokerId",brokerId);
        requestParams.put("keyword",keyWord);
        requestParams.put("a", houseType);//房屋类型
        requestParams.put("region",region);//区域
        requestParams.put("b", roomFilter);//居室
        requestParams.put("p",priceFilter);//价格
        requestParams.put("o", orderBy);//排序
        requestParams.put("fromPrice", fromPrice);//最低价格
        requestParams.put("toPrice",toPrice);//最高价格
        // extraParams is added after the filter keys, so it can override them. skipFrom, l, s and
        // internalId are put after it and so override extraParams in turn.
        if (extraParams != null)
            requestParams.putAll(extraParams);
        requestParams.put("skipFrom", requestKey);
        requestParams.put("l", metroLineId);//线路
        requestParams.put("s", metroStationId);//站点
        requestParams.put("internalId",schoolId);

        String urlWithParams = UrlUtils.appendParams(url, requestParams);
        OkHttpUtils
                .get()
                .url(urlWithParams)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String responseBody = response.body().string();

                        // The body is parsed here into the typed result, which is then handed to
                        // onResponse as a plain Object.
                        QFJSONResult<CommonResponseModel<DealHistoryDetailBean>> result = GsonUtils.fromJson(responseBody,
                                new TypeToken<QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>>() {}.getType());
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        onNetworkError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Called before the result is checked, so the loading state ends on both
                        // the data path and the empty path.
                        onLoadFinished();
                        try {
                            QFJSONResult<CommonResponseModel<DealHistoryDetailBean>> result = (QFJSONResult<CommonResponseModel<DealHistoryDetailBean>>) response;

                            // Only a non-empty list updates the adapter. Page 1 replaces the rows
                            // and later pages append. A null or empty result goes to
                            // updateContentState with the current keyword, and totalPages is left
                            // unchanged.
                            if (result != null && result.getResult() != null && result.getResult().getList() != null && !result.getResult().getList().isEmpty()) {
                                totalPages = result.getResult().getPageCount();
                                List<DealHistoryDetailBean> data = result.getResult().getList();
                                if (currentPage == 1) {
                                    adapter.setNewData(data);
                                } else {
                                    adapter.addData(data);
                                }
                            } else {
                                updateContentState(keyWord);
                            }

                        } catch (NumberFormatException e) {
                            ExceptionReportUtil.report(getClass(), e);
                            qfangframelayout.showErrorView();
                        }
                    }
                });
    }
    /**
     * 查看历史成交详情
     */
    private void openDealDetail() {
        DealHistoryDetailBean houseBaseRoomBean = (DealHistoryDetailBean) adapter.getItem(clickedPosition);
        // No item at the saved position means nothing happens.
        if (houseBaseRoomBean == null) {
            return;
        }
        //判断登录
        if (houseBaseRoomBean.isLoginAccess() && getLoginUser() == null) {
            // 显示提示对话框
            CustomerDialog dialog = new CustomerDialog.Builder(QFDealHistoryRecyclerViewActivity.this).setMessage("登录后才能查看30天内的成交详情").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    gotoLogin();
                }
            }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();
            dialog.show();
            return;
        }

        Intent intent = new Intent();
        intent.setClass(QFDealHistoryRecyclerViewActivity.this, QFDealHistoryDetailActivity.class);
        //房源城市
        intent.putExtra("temp_data_source", houseBaseRoomBean.getRoomCity());
        //loupanId
        intent.putExtra("loupanId", houseBaseRoomBean.getId());
        intent.putExtra("bizType",bizType);
        // garden_id is added only when the item has a garden, so the detail screen may receive no
        // garden id.
        if (houseBaseRoomBean.getGarden() != null) {
            intent.putExtra("garden_id", houseBaseRoomBean.getGarden().getId());
        }
        intent.putExtra("referer","transaction_list_detail");
        startActivity(intent);
    }

    /**
     * 选中区域筛选项并更新区域标题
     * @param fullPinyin
     */
    private void selectRegionItem(final String fullPinyin) {
        // An empty region leaves the indicator unchanged. Column 0 is a RegionMetroMultipleFilter
        // only in the five-column layout; in the scoped layout column 0 is price, so the
        // instanceof check fails and nothing changes.
        if (!TextUtils.isEmpty(fullPinyin)) {
            View dropDownMenuContentView = dropDownMenu.getContentView(0);
            if(dropDownMenuContentView != null && dropDownMenuContentView instanceof RegionMetroMultipleFilter) {
                RegionMetroMultipleFilter regionMetroMultipleFilter = (RegionMetroMultipleFilter) dropDownMenuContentView;
                String twoLevelNameForCurRegion = regionMetroMultipleFilter.getRegionDisplayText(fullPinyin);
                if(!TextUtils.isEmpty(twoLevelNameForCurRegion)) {
                    // The column title is replaced only when the filter can name the region;
                    // otherwise the old title stays.
                    dropDownMenu.setIndicatorSelected(0, twoLevelNameForCurRegion);
                }
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Cancelled or failed results are ignored for both request codes.
        if(Activity.RESULT_OK == resultCode) {
            if (REQUEST_LOGIN == requestCode) {
                openDealDetail();
            }else if(REQUEST_SEARCH == requestCode){
                // When RESULT_OK comes with REQUEST_SEARCH, data is read without a null check.
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    // Search results replace all filters: fields and menu state are reset before
                    // the keyWord and region are applied.
                    resetFilters();
                    dropDownMenu.resetDropDownMenu();
                    keyWord = searchDetail.getKeyword();
                    if(!TextUtils.isEmpty(keyWord)){
                        searchTitle.setText(keyWord);
                    }

                    // The search's full pinyin replaces any region set earlier and may be empty,
                    // in which case selectRegionItem leaves the menu alone.
                    region = searchDetail.getFullPinyin();
                    //重置区县选中状态
                    selectRegionItem(region);
                    // The reload goes through the base onRefresh rather than refreshList.
                    super.onRefresh();
                }
            }
        }
    }

    /**
     * 关闭下拉菜单并从第一页重新加载
     *
     * @param position
     */

    protected void refreshAt(int position) {
        // Kept so callers can pass a menu position; refreshList reloads from page 1.
        refreshList(position,"");
    }

    /**
     * 设置筛选框各种监听器
     *
     * @param isRefresh
     */
    @Override
    protected void initListeners(boolean isRefresh) {
        super.initListeners(isRefresh);
        // Registered after the base listeners. Each callback updates its filter fields and then
        // reloads from page 1.
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public void onFilterPriceCustom(int position, String title, String price, String priceInfo) {
                super.onFilterPriceCustom(position, title, price, priceInfo);
                //重置自定义价格参数
                fromPrice = "";
                toPrice = "";
                priceFilter = "";
                //定义价格传参方式
                if (!"不限".equals(title)) {
                    fromPrice = price;
                    toPrice = priceInfo;
                }
                refreshWithDefaults();
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetLocationFilters();
                refreshWithDefaults();
            }

            @Override
            public void onFilterPriceDone(int position, int positionSub,String title, String price, String priceInfo, String priceCustomEnd) {
                super.onFilterPriceDone(position, positionSub,title, price, priceInfo,priceCustomEnd);
                // A preset price clears the custom range, so p and fromPrice/toPrice are never
                // both set. "不限" leaves p empty.
                priceFilter = "";
                fromPrice = "";
                toPrice = "";
                if (!"不限".equals(price)) {
                    priceFilter = price;
                }
                refreshWithDefaults();

            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum rootType, String areaId, String areaName, String newGardenId, String gardenName, String priceUnitName) {
                super.onFilterNewAreaDone(rootType, areaId, areaName,newGardenId,gardenName, priceUnitName);
                Logger.d(areaId+" "+areaName);
                // Clearing first keeps only one of region, metro line or metro station active at a
                // time.
                resetLocationFilters();

                region = areaId;


                refreshList(-1,"");

            }
            // Leaves gardenId and schoolId alone, so a garden- or school-scoped list stays scoped
            // when the location filters change.
            private void resetLocationFilters() {
                region = "";
                metroLineId = "";
                metroStationId = "";
                newAreaFilter = "";
                subAreaFilter = "";
            }

            @Override
            public void onFilterMetroLine(String metroLineId, String metroStationName) {
                super.onFilterMetroLine(metroLineId, metroStationName);
                Logger.d("onFilterMetroLine:   id = [" + metroLineId + "], lineName = [" + metroStationName + "]");
                resetLocationFilters();

                // The parameter has the same name as the field, so the field is set through the
                // outer instance.
                QFDealHistoryRecyclerViewActivity.this.metroLineId = metroLineId;

                refreshList(-1,"");


            }

            @Override
            public void onFilterMetroStation(String metroStationId, String stationName, String peripheral, String radius, String bizType) {
                super.onFilterMetroStation(metroStationId, stationName, peripheral, radius, bizType);

                Logger.d("onFilterMetroStation:   id = [" + metroStationId + "], stationName = [" + stationName + "]");
                resetLocationFilters();

                // Same name shadowing as for the line id; the station replaces any line or region.
                QFDealHistoryRecyclerViewActivity.this.metroStationId = metroStationId;

                refreshList(-1,"");
            }

            @Override
            public <T> void onFilterOrderby(T orderby) {
                FilterBean orderbyValue = (FilterBean) orderby;
                // A null selection keeps the current order and does not reload.
                if (orderbyValue != null) {
                    orderBy = orderbyValue.getValue();

                    refreshList(-1,"");

                }
            }

            @Override
            public void onFilterTypeDone(int position, String title, String selectType) {
                // "不限" becomes empty, which sends the parameter with no value.
                if ("不限".equals(selectType)) {
                    selectType = "";
                }
                // Column positions shift with the region column. With 4 titles (售价, 面积, 户型, 排序),
                // position 1 sets houseType and 2 sets roomFilter. With 5 titles, those become
                // positions 2 and 3.
                if(filterTitles.length == 4){
                    if (position == 1) {
                        houseType = selectType;
                    }
                    if (position == 2) {
                        roomFilter = selectType;
                    }
                }else {
                    if (position == 2) {
                        houseType = selectType;
                    }
                    if (position == 3) {
                        roomFilter = selectType;
                    }
                }

                refreshList(position, title);

            }
        });

    }



    protected void refreshList(int position, String title) {
        // Closes the menu and restarts at page 1, so loadDealHistory replaces the adapter data
        // instead of appending to it.
        dropDownMenu.close();
        currentPage = 1;
        loadData();
    }
}
