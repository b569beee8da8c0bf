/*
 * Shows a paged list of second-hand homes for sale or rent, with a drop-down filter menu, a copy
 * of that menu inside the list, and an optional list header of recent searches. readIntentExtras
 * sets the business type and the starting filter values. initData builds the menu and list
 * adapters and then calls restoreSearchCache to build the headers. Each filter callback writes
 * request fields plus a labelled entry in selectedFilters, then calls applyFilter, which resets to
 * page 1 and calls loadData. loadData sends the URL from buildListUrl to the presenter, which
 * answers through showData or showMessage3. onStop pushes selectedFilters into a recent-search
 * cache kept per city, and restoreSearchCache reads it back.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindString;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.houseSearch.RentHouseSearchActivity;
import com.valtavan.androidclient.activities.houseSearch.SecondHandHouseSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.SecondMakeDetailBeanCacheUtils;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseListPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.view.HouseListView;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.BaseDropMenuListActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.ItemRecord;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.SimilarKeyword;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.baselibrary.utils.ListviewUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.activities.newHouse.newhousehomepage.HeaderNewFilterView;
import com.valtavan.baselibrary.widget.HouseListAdapter;
import com.valtavan.baselibrary.widget.SearchCacheView;
import com.valtavan.baselibrary.widget.SetCheckedInterface;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.filter.adapter.HouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.skeleton.ValtavanSkeleton;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.loadmore.OnPriceListViewScrollListener;

import com.valtavan.androidclient.activities.information.PushStateListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Deprecated
@RuntimePermissions
public class QFHouseListActivity extends BaseDropMenuListActivity implements HouseListView, BDLocationHelper.LocationedOperateListener {
    /**
     * Request code given to startActivityForResult in onSearchClick; onActivityResult reads the
     * returned search only when this code comes back with RESULT_OK.
     */
    private static final int    REQUEST_CODE_SEARCH                   = 10;
    public static final String  PUSH_MSG_KEY                          = "push_msg";
    /**
     * Title sets for the menu. The five-entry forms carry a region tab at slot 0 and the
     * four-entry forms drop it. initData picks one, and onStop and restoreSearchCache require a
     * length of 5 plus SALE, so only the sale list with a region tab saves or shows recent
     * searches.
     */
    private static final String[] SALE_TITLES_WITH_REGION             = {"区域", "售价", "户型", "更多", "排序"};
    private static final String[] SALE_TITLES                         = {"售价", "户型", "更多", "排序"};
    private static final String[] RENT_TITLES_WITH_REGION             = {"区域", "租金", "户型", "更多", "排序"};
    private static final String[] RENT_TITLES                         = {"租金", "户型", "更多", "排序"};
    /**
     * Read from the show_search_cache extra, defaulting to true; restoreSearchCache builds the
     * recent-search header only while it is set.
     */
    private             boolean showSearchCache;
    /**
     * Cache key prefix; the full key adds cacheId, the current city key, so each city keeps its
     * own recent-search list.
     */
    private             String  searchCachePrefix                     = "house_list_search_cache_";
    private             String      cacheId;
    /**
     * Stays SALE unless the bizType extra is non-empty; many branches compare against SALE, and
     * padListToScreen does nothing for RENT.
     */
    private             String      bizType                           = "SALE";
    private             String[]    menuTitles;

    /**
     * Set from the className extra. It is compared with activity class names and with the strings
     * /metro/detail, /school/detail and ENTRUST_NEAR_HOUSE to choose titles, filter requests,
     * empty views and analytics referers.
     */
    private             String      referrerClassName;  //来源页面
    private             String      gardenId;       //楼盘id
    private             String      keywordType;    //楼盘或学校
    private             String      searchType;
    private             String      schoolId;       //学校id
    private             String      schoolName;     //学校名字
    /**
     * From here down these fields hold the current filter selection as request values.
     * buildListUrl passes all of them, resetFilters sets them back to empty strings, and
     * comma-joined lists are split again by forEachCheckedValue when a cached search is replayed.
     */
    private             String      houseTypeFilter;
    private             String      subwayLineId;
    private             String      metroStationId;
    private             String      buildingAge;
    private             String      areaRange;
    private             String      decorationType;
    private             String      featureType;
    private             String      houseUseType;
    private             String      regionParentId;
    private             String      regionChildId;
    private             String      regionFullPinyin;
    private             String      priceRange;
    private             String      minPrice;
    private             String      maxPrice;
    private             String      elevatorType;
    private             String      orientationType;  //朝向类型
    private             String      floorType;        //楼层类型
    private             String      regionId;
    @BindString(R.string.house_type)
    String                     housTypeText;
    private             String      analyticOrigin;
    private             List<SimilarKeyword> similarKeywords;
    private             HouseListPresenter presenter;
    private HeaderNewFilterView headerFilterView;
    private SearchCacheView    searchCacheView;
    private LoadMoreListViewContainer loadMoreListViewContainer;

    private LinearLayout footerLayout;

    /**
     * Maps each list position to the height and top last recorded for that row when it was first
     * on screen; computeScrollOffset sums these heights to estimate the scroll distance.
     */
    private SparseArray itemRecords = new SparseArray(0);
    private int firstVisibleItem = 0;
    /**
     * Set before a reload caused by a filter, sort or cached search. scrollListToTop then scrolls
     * to position 1, past the recent-search header, and clears the flag, so it acts once.
     */
    private boolean scrollToTopPending = false;
    /**
     * Created anew in each loadData; showData or showLoadError fills in the result and reports it.
     * requestStartTime gives the elapsed time in showData.
     */
    private StatAppMonitor statMonitor;
    private long requestStartTime;
    /**
     * Result type of the last response. A non-null value means showData put a banner row at the
     * top, and attachListPosition subtracts that row on page 1.
     */
    ResultTypeEnum resultType;
    /**
     * Current selection keyed by filter label; each FilterBean holds a display desc and a request
     * value. saveSearchCache stores this map in the recent-search list, and onCacheItemClick reads
     * entries back by the same keys.
     */
    private HashMap<String, FilterBean> selectedFilters = new HashMap<>();

    /**
     * Closes the drop-down owned by the in-list filter bar, which is a separate object from
     * mDropDownMenu; headerFilterView is used without a null check, so it must already exist.
     */
    private void dismissDropDownMenu() {
        DropDownMenu menu = headerFilterView.getDropDownMenu();
        if (menu != null) {
            menu.dismiss();
        }
    }

    /**
     * The region and metro panel sits at filter slot 0. Returns null when that slot holds any
     * other view or none, so callers skip region updates on layouts that have no region tab.
     */
    private RegionMetroMultipleFilter getRegionMetroFilter() {
        View view = mDropDownMenu.getFilterView(0);
        return view instanceof RegionMetroMultipleFilter
                ? (RegionMetroMultipleFilter) view
                : null;
    }

    /**
     * With the pending flag set, scrolls to position 1 so the recent-search header at position 0
     * is out of view after a filtered reload; otherwise scrolls to the top. Clearing the flag
     * makes later plain reloads go to the top again.
     */
    private void scrollListToTop() {
        if (scrollToTopPending) {
            ptrListView.smoothScrollToPositionFromTop(1, 0, 100);
            scrollToTopPending = false;
        } else {
            ptrListView.smoothScrollToPositionFromTop(0, 0, 100);
        }
    }

    @Override
    protected void setupDropMenuListeners() {
        super.setupDropMenuListeners();
        this.menuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {
            @Override
            public <K> void requsetSucess(K keywordEntity) {
                super.requsetSucess(keywordEntity);
                // Lists of nearby homes keep the menu hidden even after it refreshes.
                if ("ENTRUST_NEAR_HOUSE".equals(referrerClassName)) {
                    mDropDownMenu.setVisibility(View.GONE);
                }
                QFHouseListActivity.this.mDropDownMenu.refresh();
                onFilterLoaded();
            }

            @Override
            public void requestError() {
                Logger.e("dropMenuAdapter  requestError  .........");
                // If the filter options fail to load, the skeleton placeholder is still removed so
                // the loading look does not stay on screen.
                hideSkeleton();
            }

            @Override
            public <T> void requestOrderList(List<T> filterBeans) {
                // Keeps the sort options; onFilterLoaded searches them when the screen was opened
                // from a push message.
                QFHouseListActivity.this.filterBeans = (List<FilterBean>) filterBeans;
            }
        });
        this.menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearRegionFilters();
                applyFilter(0, mDropDownMenu.getCurrentTitle());
            }

            @Override
            public void onFilterTypeDone(int position, String positionTitle, String value, String desc) {
                // The unlimited choice becomes an empty value, and saveFilterCondition then
                // removes the house type entry instead of storing it, because its value is empty.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseTypeFilter = value;
                Logger.d("二手房 houseType pos  " + position + " title " + positionTitle + " value " + value);
                saveFilterCondition("户型", desc, value);

                applyFilter(position, positionTitle);
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int position, T regionItem) {
                super.onFilterRegionLeftListItemClickListener(position, regionItem);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + position + "], item = [" + regionItem + "]");
                AreaFilterBean item = (AreaFilterBean) regionItem;
                if (item != null) {
                    String name = item.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {
                        // checkSelfPermission returns -1, PERMISSION_DENIED, when the permission
                        // is missing, so any other value counts as granted.
                        boolean enable = -1 != ContextCompat.checkSelfPermission(QFHouseListActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                        if (enable) {    //已经有权限的情况
                            CityInfoBean cityInfo = (CityInfoBean) CacheManager.readObject(CacheManager.Keys.CITY_INFO);
                            if (cityInfo == null) {
                                BDLocationHelper bdLocationHelper = new BDLocationHelper();
                                bdLocationHelper.startLocation(QFHouseListActivity.this.getApplicationContext(), QFHouseListActivity.this);
                            }
                        } else {
                            Logger.d("没有权限的情况...弹出说明框");
                            showPermissionDialog("房");
                        }
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T argument, String parentAreaId, String childAreaId) {
                super.onFilterAreaLocation(argument, parentAreaId, childAreaId);
                clearRegionFilters();
                AreaFilterBean data = (AreaFilterBean) argument;
                if (data != null) {
                    String tag = data.getFullPinyin();
                    if (!"不限".equals(tag)) {
                        regionFullPinyin = tag;
                        regionParentId = parentAreaId;
                        regionChildId = childAreaId;
                        saveFilterCondition("区域", data.getName(), data.getFullPinyin());
                    }

                }
                clearFilter();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum type, String regionId, String regionName, String regionFilterKey, String metroLineId, String metroLineName) {
                super.onFilterNewAreaDone(type, regionId, regionName, regionFilterKey, metroLineId, metroLineName);
                Logger.d("区域筛选" + regionId + " " + regionName);
                clearRegionFilters();
                QFHouseListActivity.this.regionId = regionId;
                saveFilterCondition("区域", regionName, regionId);
                applyFilter(0, regionFilterKey);
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("地铁线路:   id = [" + lineId + "], lineName = [" + lineName + "]");
                clearRegionFilters();
                subwayLineId = lineId;
                applyFilter(0, lineName);
                saveFilterCondition("地铁线", lineName, lineId);
            }

            @Override
            public void onFilterMetroStation(String metroId, String metroName, String metroLineItemTitleDesc, String metroLineItemName, String metroLineItemId) {
                super.onFilterMetroStation(metroId, metroName, metroLineItemTitleDesc, metroLineItemName, metroLineItemId);
                Logger.d("地铁站:   id = [" + metroId + "], lineName = [" + metroName + "]");
                clearRegionFilters();
                metroStationId = metroId;
                applyFilter(0, metroLineItemTitleDesc);
                saveFilterCondition("地铁线站对应线路", metroLineItemName, metroLineItemId);
                saveFilterCondition("地铁站", metroName, metroId);
            }

            // Empties every location field and removes their four saved entries. Each region and
            // metro callback above calls this first, so at most one location constraint is in
            // effect.
            private void clearRegionFilters() {
                regionId = "";
                subwayLineId = "";
                metroStationId = "";
                regionParentId = "";
                regionChildId = "";
                regionFullPinyin = "";
                selectedFilters.remove("区域");
                selectedFilters.remove("地铁线");
                selectedFilters.remove("地铁站");
                selectedFilters.remove("地铁线站对应线路");
            }

            @Override
            public void onFilterPriceCustom(int position, String key, String value, String descText) {
                super.onFilterPriceCustom(position, key, value, descText);
                minPrice = "";
                maxPrice = "";
                if (!"不限".equals(key)) {
                    minPrice = value;
                    maxPrice = descText;
                    selectedFilters.remove("房屋价格");
                    saveFilterCondition("房屋最低价", minPrice, minPrice);
                    saveFilterCondition("房屋最高价", maxPrice, maxPrice);
                    applyFilter(position, key);
                }
            }

            /**
             * 房屋价格筛选
             * @param position 筛选列表位置
             * @param index 标题位置
             * @param posTitle 标题
             * @param priceRange 房屋价格
             * @param value 选中项
             * @param keyDesc 房屋价格描述
             */
            @Override
            public void onFilterPriceDone(int position, int index, String posTitle, String priceRange, String value, String keyDesc) {
                // Presets and custom bounds exclude each other in the saved selection: the custom
                // entries are removed here, and choosing unlimited also removes the preset entry.
                super.onFilterPriceDone(position, index, posTitle, priceRange, value, keyDesc);
                QFHouseListActivity.this.priceRange = "";
                selectedFilters.remove("房屋最低价");
                selectedFilters.remove("房屋最高价");
                if ("不限".equals(priceRange)) {
                    selectedFilters.remove("房屋价格");
                } else {
                    QFHouseListActivity.this.priceRange = priceRange;
                    saveFilterCondition("房屋价格", keyDesc, priceRange);
                }
                // The index argument, not position, is passed as the title slot for the in-list
                // bar.
                applyFilter(index, posTitle);
            }

            @Override
            public <T> void onFilterMoreDone(int position, T element, final int totalNumber) {
                Map<FilterMoreEnum, List<FilterBean>> map = (Map<FilterMoreEnum, List<FilterBean>>) element;
                params.put("t", "");      //特色
                params.put("a", "");      //面积
                params.put("g", "");      //楼龄
                params.put("r", "");      //装修
                params.put("h", "");      //供暖
                params.put("direction", "");   //朝向
                params.put("floorCondition", "");    //楼层
                params.put("rentType", "");                         //租房类型
                params.put("u", "");      //房屋使用类型
                params.put("w", "");      //电梯


                selectedFilters.remove("特色");
                selectedFilters.remove("面积");
                selectedFilters.remove("楼龄");
                selectedFilters.remove("装修");
                selectedFilters.remove("供暖");
                selectedFilters.remove("朝向");
                selectedFilters.remove("楼层");
                selectedFilters.remove("房屋用途");
                selectedFilters.remove("电梯");

                if (map != null && map.size() != 0) {
                    StringBuilder value = new StringBuilder();
                    final StringBuilder desc = new StringBuilder();
                    StringBuilder desc2 = new StringBuilder();
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : map.entrySet()) {
                        // The builders are shared across categories; emptying them keeps one
                        // category's values out of the next.
                        value.setLength(0);
                        desc.setLength(0);
                        desc2.setLength(0);
                        // params and selectedFilters are written again after each bean, so the
                        // last write holds the full join. With values a then b the request value
                        // goes from a to a,b, and the saved desc goes from a to a b.
                        for (int k = 0; k < entry.getValue().size(); k++) {
                            FilterBean filterBean = entry.getValue().get(k);
                            String joinedValues = appendValue(value, k, ",", FilterBean::getValue, filterBean);
                            String joinedDescs = appendValue(desc, k, " ", FilterBean::getDesc, filterBean);
                            appendValue(desc2, k, ",", FilterBean::getDesc, filterBean);
                            if (FilterMoreEnum.FILTER_MORE_FEATURES == entry.getKey()) {
                                params.put("t", joinedValues);
                                saveFilterCondition("特色", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_AREA == entry.getKey()) {
                                params.put("a", joinedValues);
                                saveFilterCondition("面积", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_AGE == entry.getKey()) {
                                params.put("g", joinedValues);
                                saveFilterCondition("楼龄", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_DECORATION == entry.getKey()) {
                                params.put("r", joinedValues);
                                saveFilterCondition("装修", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_HEATING == entry.getKey()) {
                                params.put("h", joinedValues);
                                saveFilterCondition("供暖", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_ORIENTATION == entry.getKey()) {
                                params.put("direction", joinedValues);
                                saveFilterCondition("朝向", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_LOUCENG == entry.getKey()) {
                                params.put("floorCondition", joinedValues);
                                saveFilterCondition("楼层", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_RENT_TYPE == entry.getKey()) {   //租房类型
                                // Rent type reaches the request only. It has no selectedFilters
                                // entry, so it is not kept in the recent-search cache.
                                params.put("rentType", joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE == entry.getKey()) {   //房屋使用类型
                                params.put("u", joinedValues);
                                saveFilterCondition("房屋用途", joinedDescs, joinedValues);
                            } else if (FilterMoreEnum.FILTER_MORE_ELEVATOR == entry.getKey()) {//有无电梯
                                params.put("w", joinedValues);
                                saveFilterCondition("电梯", joinedDescs, joinedValues);
                            }
                        }
                    }

                }
                String posTitle = mDropDownMenu.getCurrentTitle();
                // Adds the checked total to the current title; the title is shown as selected only
                // when that total is above zero.
                posTitle = posTitle + TextHelper.formatWithAffixes(String.valueOf(totalNumber), ")", "(");
                mDropDownMenu.setCurrentTitle(posTitle, totalNumber > 0);

                applyFilter(position, posTitle);
            }

            @Override
            public <T> void onFilterOrderby(T item) {
                FilterBean data = (FilterBean) item;
                if (data != null) {
                    sortOrder = data.getValue();
                    clearFilter();
                }
            }

            /**
             * 以分隔符拼接筛选项的取值
             */
            @NonNull
            protected String appendValue(StringBuilder builder, int index, String separator,
                    FunctionString<FilterBean> function, FilterBean bean) {
                if (index > 0) {
                    builder.append(separator);
                }
                builder.append(function.apply(bean));
                return builder.toString();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SEARCH == requestCode && Activity.RESULT_OK == resultCode) {
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail != null) {
                resetFilters();
                searchType = searchDetail.getType();
                keyWord = searchDetail.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchTitle.setText(keyWord);
                }
                // GARDEN and HOT_SEARCH both set searchGardenType, but keywordType becomes GARDEN
                // only for GARDEN; HOT_SEARCH leaves it null.
                searchGardenType = SearchTypeEnum.GARDEN.name().equals(searchType) || SearchTypeEnum.HOT_SEARCH.name().equals(searchType);
                if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(searchType)) {
                    keywordType = SearchTypeEnum.GARDEN.name();
                } else if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(searchType)) {
                    keywordType = SearchTypeEnum.SCHOOL.name();
                } else {
                    keywordType = null;
                }
                Logger.d("keywordType:" + keywordType);
                if (!SearchTypeEnum.COMMUNITY.name().equals(searchType)) {
                    regionId = searchDetail.getFullPinyin();
                    updateRegionFilter(regionId);
                }
                super.refreshData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mDropDownMenu.isShowing()) {
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            mDropDownMenu.close();
            dismissDropDownMenu();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long ll) {
        // Header views such as the recent-search view have no data item, so tapping them yields
        // null here and the method returns.
        Object item = parent.getAdapter().getItem(position);
        if (item == null) return;
        Intent intent = new Intent();
        if (item instanceof SearchGarden) {
            intent.setClass(this, QFGardenDetailActivity.class);
            intent.putExtra("loupanId", ((SearchGarden) item).getId());
        } else if (item instanceof SchoolDetailBean) {
            BaseHouseInfoBean detailBean = (BaseHouseInfoBean) item;
            ARouter.getInstance().build("/school/detail")
                    .withString("loupanId", detailBean.getId())
                    .withString("referer", "favorite_list")
                    .navigation();
            return;
        } else if (item instanceof HouseSplitBean || item instanceof HouseEmptyBean || item instanceof ChangeDataSourBean
                || item instanceof ChangeHouseTypeBean) {
            return;
        } else if (item instanceof NewHouseDetailBean) {
            NewHouseDetailBean detailBean = (NewHouseDetailBean) item;
            GardenDetailBean garden = detailBean.getGarden();
            // A new-house row without garden data is neither opened nor counted as a click.
            if(garden==null) return;
            new AnalyticPresenter(QFHouseListActivity.this).report(garden.getId(),
                    NewhouseAnalyticEnum.CLICK_COUNT);
            intent.setClass(this, QFNewHouseDetailActivity.class);
            intent.putExtra("loupanId", garden.getId());
            intent.putExtra("temp_data_source", garden.getCity());
        } else {
            SecondhandDetailBean detailBean = (SecondhandDetailBean) item;
            // Ad-only rows report the click and open the ad's URL in a web view instead of a
            // listing's detail.
            if (detailBean.isOnlyAd() && detailBean.getAdFlow() != null) {
                new AnalyticsClickPresenter().reportAdClick(detailBean.getAdFlow().getId());
                QFWebViewActivity.launchUrl(getApplicationContext(),
                        detailBean.getAdFlow().getContent(), detailBean.getAdFlow().getRedirectUrl());
                return;
            }

            intent.setClass(this, QFHouseDetailActivity.class);
            // The detail screen gets a copy of the bean, plus the row's page and index worked out
            // by attachListPosition.
            intent.putExtra("house_list_detail_bean", SecondMakeDetailBeanCacheUtils.copyBean(detailBean));
            intent.putExtra("loupanId", detailBean.getId());
            intent.putExtra("origin", analyticOrigin);
            attachListPosition(position, intent);
            // With no referrer, the referer extra names the sale or the rent list. From a garden
            // detail it names that garden's list, and any other referrer sends no referer.
            if (TextUtils.isEmpty(referrerClassName)) {
                if ("SALE".equalsIgnoreCase(bizType)) {
                    intent.putExtra("referer", "residence_sale_list");
                } else {
                    intent.putExtra("referer", "residence_rent_list");
                }
            } else {
                if (QFGardenDetailActivity.class.getName().equals(referrerClassName)) {
                    if ("SALE".equalsIgnoreCase(bizType)) {
                        intent.putExtra("referer", "garden_residence_sale_list");
                    } else {
                        intent.putExtra("referer", "garden_residence_rent_list");
                    }
                }
            }
            intent.putExtra("bizType", bizType);
            String id = detailBean.getId();
            String curCityName = CacheManager.getCurrentCityKey();
            // The visited key is the city key plus the listing id, the same form as the tagSet the
            // adapter received in initData, so the row shows as seen after notifyDataSetChanged.
            tagSet.add(curCityName + id);
            markItemChecked(position, ptrListView);
            adapter.notifyDataSetChanged();
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QFHouseListActivityPermissionsDispatcher.onLocationPermissionResult(QFHouseListActivity.this, requestCode, grantResults);
        // The whole results array is logged, since it can be empty when the request is
        // cancelled.
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = " + Arrays.toString(grantResults));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if ("SALE".equals(bizType) && menuTitles.length == 5) {
            saveKeywordFilter("searche_cache_keyword");
            saveSearchCache();
        }
    }

    @Override
    protected void onMapClick() {
        if ("SALE".equals(bizType)) StartActivityUtils.showSaleMap(this);
        else StartActivityUtils.showRentMap(this);
    }

    @Override
    protected void onSearchClick() {
        Intent intent = new Intent();
        if ("SALE".equals(bizType)) {
            intent.setClass(activity, SecondHandHouseSearchActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("directToSearch", needRefresh);
            intent.putExtra("keyWord", keyWord);
            if (similarKeywords != null && !similarKeywords.isEmpty()) {
                intent.putExtra("similarKeywords", (Serializable) similarKeywords);
            }
            intent.putExtra("search_from", SearchFromWhereEnum.SECOND_HOUSE_LIST.name());
            intent.putExtra("className", SearchFromWhereEnum.SECOND_HOUSE_HOME.name());
        } else {
            intent.setClass(activity, RentHouseSearchActivity.class);
            intent.putExtra("property", "APARTMENT");
            intent.putExtra("directToSearch", needRefresh);
            intent.putExtra("keyWord", keyWord);
            intent.putExtra("search_from", SearchFromWhereEnum.RENT_HOUSE_LIST.name());
            intent.putExtra("className", SearchFromWhereEnum.RENT_HOUSE_HOME.name());
        }
        startActivityForResult(intent, REQUEST_CODE_SEARCH);
    }

    /**
     * Builds the list headers and scroll handling in three steps: a recent-search header when
     * caching applies and entries exist, then the in-list filter bar, then the switch between the
     * pinned menu and the in-list bar. It creates headerFilterView, which applyFilter uses without
     * a check, so it must run before any filter is applied.
     */
    protected void restoreSearchCache() {
        if (showSearchCache
                && "SALE".equals(bizType)
                && menuTitles.length == 5) {
            // The cache holds a list of selection maps, oldest first, as saveSearchCache writes
            // them.
            final ArrayList<HashMap<String, FilterBean>> list = (ArrayList<HashMap<String, FilterBean>>)
                    CacheManager.readObject(searchCachePrefix + cacheId);
            if (list != null && !list.isEmpty()) {
                Logger.d("QFHouseListActivity    searchCahe list : size=  " + list.size());
                searchCacheView = new SearchCacheView(this, list);
                searchCacheView.setOnItemClickListener(new SearchCacheView.OnItemClickListener() {
                    @Override
                    public void onCacheItemClick(int position, HashMap<String, FilterBean> map) {
                        selectedFilters.clear();
                        resetFilters();
                        FilterBean bean = map.get("searche_cache_keyword");
                        // 关键词
                        if (bean != null) {
                            keyWord = bean.getDesc();
                            keywordType = bean.getValue();
                            if (!TextUtils.isEmpty(keyWord)) searchTitle.setText(keyWord);
                        }
                        // 附近
                        FilterBean bizType = map.get("区域-附近");
                        // Restores the nearby region from its pinyin and marks it again in the
                        // region panel.
                        if (bizType != null) {
                            regionFullPinyin = bizType.getValue();
                            updateRegionFilter(regionFullPinyin);
                            saveFilterCondition("区域-附近", bizType.getDesc(), bizType.getValue());
                        }

                        // 区域
                        FilterBean filterBean = map.get("区域");
                        if (filterBean != null) {
                            regionId = filterBean.getValue();
                            updateRegionFilter(regionId);
                            saveFilterCondition("区域", filterBean.getDesc(), filterBean.getValue());
                        }

                        // 地铁线路
                        FilterBean subwayLine = map.get("地铁线");
                        if (subwayLine != null) {
                            subwayLineId = subwayLine.getValue();
                            updateSubwayFilter(subwayLineId);
                            saveFilterCondition("地铁线", subwayLine.getDesc(), subwayLine.getValue());
                        }

                        // 地铁线路站
                        FilterBean subwayStation = map.get("地铁站");
                        if (subwayStation != null) {
                            metroStationId = subwayStation.getValue();
                            // The station is selected within its line only when the line entry
                            // exists; the station id and its label are restored either way.
                            FilterBean metroLineBean = map.get("地铁线站对应线路");
                            if (metroLineBean != null) {
                                saveFilterCondition("地铁线站对应线路", metroLineBean.getDesc(), metroLineBean.getValue());
                                updateRegionMetro(metroStationId, metroLineBean.getValue());
                            }
                            saveFilterCondition("地铁站", subwayStation.getDesc(), subwayStation.getValue());
                        }

                        // 房屋价格
                        FilterBean priceBean = map.get("房屋价格");
                        if (priceBean != null) {
                            priceRange = priceBean.getValue();          //房屋价格
                            // Saved values can be comma-joined, so each part is selected
                            // separately in the panel.
                            forEachCheckedValue(priceRange, value -> updateSinglePrice(value));
                            saveFilterCondition("房屋价格", priceBean.getDesc(), priceBean.getValue());
                        }

                        // 户型
                        FilterBean houseTypeBean = map.get("户型");
                        if (houseTypeBean != null) {
                            houseTypeFilter = houseTypeBean.getValue();          //户型
                            forEachCheckedValue(houseTypeFilter, value -> updateHouseTypeFilter(value));
                            saveFilterCondition("户型", houseTypeBean.getDesc(), houseTypeBean.getValue());
                        }

                        //面积
                        FilterBean areaBean = map.get("面积");
                        if (areaBean != null) {
                            areaRange = areaBean.getValue();          //面积
                            forEachCheckedValue(areaRange, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, value);
                            });
                            saveFilterCondition("面积", areaBean.getDesc(), areaBean.getValue());
                        }

                        //特色
                        FilterBean featuresBean = map.get("特色");
                        if (featuresBean != null) {
                            featureType = featuresBean.getValue();          //特色
                            forEachCheckedValue(featureType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, value);
                            });
                            saveFilterCondition("特色", featuresBean.getDesc(), featuresBean.getValue());
                        }

                        //朝向
                        FilterBean orientationBean = map.get("朝向");
                        if (orientationBean != null) {
                            orientationType = orientationBean.getValue();          //朝向
                            forEachCheckedValue(orientationType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_ORIENTATION, value);
                            });
                            saveFilterCondition("朝向", orientationBean.getDesc(), orientationBean.getValue());
                        }

                        //楼层
                        FilterBean floorBean = map.get("楼层");
                        if (floorBean != null) {
                            floorType = floorBean.getValue();          //楼层
                            forEachCheckedValue(floorType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_LOUCENG, value);
                            });
                            saveFilterCondition("楼层", floorBean.getDesc(), floorBean.getValue());
                        }

                        //装修
                        FilterBean decorationBean = map.get("装修");
                        if (decorationBean != null) {
                            decorationType = decorationBean.getValue();          //装修
                            forEachCheckedValue(decorationType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, value);
                            });
                            saveFilterCondition("装修", decorationBean.getDesc(), decorationBean.getValue());
                        }

                        //楼龄
                        FilterBean buildingAgeBean = map.get("楼龄");
                        if (buildingAgeBean != null) {
                            buildingAge = buildingAgeBean.getValue();          //楼龄
                            forEachCheckedValue(buildingAge, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_AGE, value);
                            });
                            saveFilterCondition("楼龄", buildingAgeBean.getDesc(), buildingAgeBean.getValue());
                        }

                        //房屋用途
                        FilterBean houseUseTypeBean = map.get("房屋用途");
                        if (houseUseTypeBean != null) {
                            houseUseType = houseUseTypeBean.getValue();          //房屋用途
                            forEachCheckedValue(houseUseType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, value);
                            });
                            saveFilterCondition("房屋用途", houseUseTypeBean.getDesc(), houseUseTypeBean.getValue());
                        }

                        //电梯
                        FilterBean elevatorBean = map.get("电梯");
                        if (elevatorBean != null) {
                            elevatorType = elevatorBean.getValue();          //电梯
                            forEachCheckedValue(elevatorType, value -> {
                                applyMoreFilter(FilterMoreEnum.FILTER_MORE_ELEVATOR, value);
                            });
                            saveFilterCondition("电梯", elevatorBean.getDesc(), elevatorBean.getValue());
                        }

                        /******* 更多条件标题 **********/
                        View anotherView = mDropDownMenu.getFilterView(3);
                        if (anotherView != null) {
                            FilterRecycleMoreView moreView = (FilterRecycleMoreView) anotherView;
                            int sum = moreView.getCheckCount();

                            if (sum > 0) {
                                String moreTitle = "更多(" + sum + ")";
                                mDropDownMenu.setSelectedTitle(3, moreTitle);
                            } else {
                                mDropDownMenu.setNormalTitle(3, "更多");
                            }
                            syncHeaderFilterTitles();
                        }

                        // Custom price bounds are restored last. When both are present,
                        // updatePriceRange titles slot 1 with the range and overrides the title
                        // the preset price set above.
                        restorePriceFilters(map);
                        // The reload lands just past the recent-search header.
                        scrollToTopPending = true;
                        page = 1;
                        loadData();
                    }

                    // Restores the custom minimum and maximum price. Each bound is also tried as a
                    // preset item, and the range title is set only when both values are non-empty.
                    private void restorePriceFilters(HashMap<String, FilterBean> map) {
                        FilterBean priceMinBean = map.get("房屋最低价");
                        if (priceMinBean != null) {
                            minPrice = priceMinBean.getValue();          //房屋最低价
                            forEachCheckedValue(minPrice, value -> {
                                updateSinglePrice(value);
                            });
                            saveFilterCondition("房屋最低价", priceMinBean.getDesc(), priceMinBean.getValue());
                        }
                        FilterBean priceMaxBean = map.get("房屋最高价");
                        if (priceMaxBean != null) {
                            maxPrice = priceMaxBean.getValue();          //房屋最高价
                            forEachCheckedValue(maxPrice, value -> {
                                updateSinglePrice(value);
                            });
                            saveFilterCondition("房屋最高价", priceMaxBean.getDesc(), priceMaxBean.getValue());
                        }
                        if (priceMinBean != null && priceMaxBean != null
                                && !TextUtils.isEmpty(priceMinBean.getValue())
                                && !TextUtils.isEmpty(priceMaxBean.getValue())) {
                            updatePriceRange(minPrice, maxPrice);
                        }
                    }

                    @Override
                    public void onClearClick() {
                        Logger.d(" 删除最近搜索记录  ");
                        CacheManager.remove(searchCachePrefix + cacheId);
                        if (headerFilterView != null) headerFilterView.setCacheVisibility(4);
                        ptrListView.removeHeaderView(searchCacheView);
                        searchCacheView = null;
                        ptrListView.smoothScrollToPositionFromTop(0, 0, 100);
                        mDropDownMenu.setVisibility(View.VISIBLE);
                    }
                });
                // Added as a list header here; a pending scroll targets position 1 to move past
                // it.
                ptrListView.addHeaderView(searchCacheView);
            }
        }

        headerFilterView = new HeaderNewFilterView(this);
        headerFilterView.bind(menuTitles, ptrListView);
        headerFilterView.setOnFilterClickListener(new HeaderNewFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Taps on the in-list bar act only while the cache header exists: the list scrolls
                // past the header and the pinned menu opens at the same tab.
                if (searchCacheView != null) {
                    ptrListView.smoothScrollToPositionFromTop(1, 0, 100);
                    mDropDownMenu.open(position);
                }
            }
        });
        // With a cache header the pinned menu starts hidden, the content frame gets a top margin
        // of ConvertUtils.a(150), and the in-list bar is made visible (0 is View.VISIBLE). Without
        // one, the pinned menu shows and the in-list bar stays hidden.
        if (searchCacheView != null) {
            mDropDownMenu.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = ConvertUtils.a(150);
            valtavanFrameLayout.setLayoutParams(params);
            headerFilterView.setFilterVisibility(0);
        } else {
            mDropDownMenu.setVisibility(View.VISIBLE);
            headerFilterView.setFilterVisibility(View.INVISIBLE);
        }
        loadMoreListViewContainer.setPriceListViewScrollListener(new OnPriceListViewScrollListener() {
            // Records the first visible row's height and top. Once the scroll offset reaches the
            // height of row 0, the cache header, the pinned menu is shown; below that it is
            // hidden. For example, with a 400 px header an offset of 380 keeps the menu hidden and
            // 400 shows it.
            private void recordScrollPosition(AbsListView listView, int firstVisibleItem) {
                QFHouseListActivity.this.firstVisibleItem = firstVisibleItem;
                View firstVisibleItemView = listView.getChildAt(0);
                if (firstVisibleItemView != null) {
                    ItemRecord item = (ItemRecord) itemRecords.get(firstVisibleItem);

                    if (item == null)
                        item = new ItemRecord();
                    item.height = firstVisibleItemView.getHeight();
                    item.top = firstVisibleItemView.getTop();
                    itemRecords.append(firstVisibleItem, item);
                    int scroll = computeScrollOffset();
                    if (QFHouseListActivity.this.searchCacheView != null) {
                        // 滚过搜索记录头部后显示吸顶的筛选菜单
                        ItemRecord topItem = (ItemRecord) itemRecords.get(0);
                        if (topItem != null) {
                            if (scroll >= topItem.height) {
                                mDropDownMenu.setVisibility(View.VISIBLE);
                            } else {
                                mDropDownMenu.setVisibility(View.INVISIBLE);
                            }
                        }

                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll tracking runs only while the cache header exists; without it, every
                // scroll event keeps the in-list bar hidden.
                if (QFHouseListActivity.this.searchCacheView != null) {
                    recordScrollPosition(view, firstVisibleItem);
                } else if (QFHouseListActivity.this.headerFilterView != null) {
                    QFHouseListActivity.this.headerFilterView.setFilterVisibility(View.INVISIBLE);
                }
            }

            // Adds the recorded heights of the rows above the first visible one and subtracts that
            // row's top. Rows of 300 and 200 above a row whose top is -50 give 500 + 50 = 550.
            // Rows never recorded add nothing and are only logged.
            private int computeScrollOffset() {
                int headerHeight = 0;
                for (int i = 0; i < QFHouseListActivity.this.firstVisibleItem; i++) {
                    ItemRecord rc = (ItemRecord) QFHouseListActivity.this.itemRecords.get(i);
                    if (rc != null) {
                        headerHeight += rc.height;
                    } else {
                        Logger.d(" SparseArray size = " + QFHouseListActivity.this.itemRecords.size()
                                + "  mCurrentFirstVisibleItem = " + QFHouseListActivity.this.firstVisibleItem
                                + " i = " + i);
                    }
                }
                ItemRecord item = (ItemRecord) QFHouseListActivity.this.itemRecords.get(QFHouseListActivity.this.firstVisibleItem);
                if (item == null)
                    item = new ItemRecord();
                return headerHeight - item.top;
            }
        });
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void locateNearby() {
        Logger.d(" 允许定位权限.显示附近功能......");
        BDLocationHelper bdLocationHelper = new BDLocationHelper();
        bdLocationHelper.startLocation(getApplicationContext(), this);
    }

    @Override
    public void onLocationResult(BDLocation location) {
        BDLocationHelper.saveLocation(this, location);
    }

    /**
     * Puts params plus every filter field, the page, the sort and orderTag into the query of the
     * room-list URL. loadData calls this for each page, so all state must be set before loadData
     * runs.
     */
    protected String buildListUrl() {
        HashMap<String, String> param = RequestParamsHelper.getHouseListParams(params, pageSize, String.valueOf(page), regionId, priceRange,
                houseTypeFilter, sortOrder, regionParentId, regionChildId,
                featureType, decorationType, buildingAge, areaRange
                , bizType, keyWord, minPrice, maxPrice, null, null, gardenId, schoolId, orderTag
                , subwayLineId, metroStationId, keywordType, orientationType, floorType, regionFullPinyin, houseUseType, elevatorType);
        String result = UrlUtils.appendParams(IUrlRes.getRoomListUrl(), param);
        Logger.d("二手房租售列表的URl  " + result);
        return result;
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        RegionMetroMultipleFilter metroMultipleFilter = getRegionMetroFilter();
        if (metroMultipleFilter != null) {
            metroMultipleFilter.reloadData();
        }
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        RegionMetroMultipleFilter metroMultipleFilter = getRegionMetroFilter();
        if (metroMultipleFilter != null) {
            metroMultipleFilter.reloadData();
        }
    }

    /**
     * Adds the current selection as the newest entry of this city's recent-search list, first
     * removing a saved entry equal to it, then keeps the 10 newest. When the selection is empty
     * nothing is written.
     */
    protected void saveSearchCache() {
        ArrayList<HashMap<String, FilterBean>> list = (ArrayList<HashMap<String, FilterBean>>)
                CacheManager.readObject(searchCachePrefix + cacheId);
        if (list == null) list = new ArrayList<>();
        HashMap<String, ArrayList<HashMap<String, FilterBean>>> maps = new HashMap<>();
        if (selectedFilters != null && !selectedFilters.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, FilterBean> map = list.get(i);
                for (HashMap.Entry<String, FilterBean> item : map.entrySet()) {
                    FilterBean v = item.getValue();
                    Logger.i(" 关闭保存 key " + item.getKey() + "  k " + v.getDesc() + " v = " + v.getValue());
                }
                if (map != null && map.equals(selectedFilters)) {
                    list.remove(map);
                }
            }
            ArrayList<HashMap<String, FilterBean>> cacheList = new ArrayList<>();
            list.add(selectedFilters);
            // Keeps the newest 10. Reversing 11 entries puts the newest first; the first 10 of
            // that order are taken, and reversing them restores oldest-to-newest order, so only
            // the oldest entry is dropped.
            if (list.size() > 10) {
                Collections.reverse(list);
                List<HashMap<String, FilterBean>> subList = list.subList(0, 10);
                Collections.reverse(subList);
                cacheList.addAll(subList);
            } else {
                cacheList.addAll(list);
            }
            maps.put(cacheId, cacheList);
            // 最近搜索  缓存数量为10
            CacheManager.writeObject(cacheList, searchCachePrefix + cacheId);
        }
    }

    /**
     * Copies each non-empty title from the pinned menu to the same slot in the in-list bar so both
     * show the same selection. Slots without a title are skipped, and nothing is copied before
     * headerFilterView exists.
     */
    protected void syncHeaderFilterTitles() {
        int size = menuAdapter.getCount();
        for (int i = 0; i < size; i++) {
            String title = mDropDownMenu.getTitle(i);
            if (!TextUtils.isEmpty(title))
                if (headerFilterView != null) headerFilterView.setTitle(i, title);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "SALE".equals(bizType) ? "二手房列表" : "租房列表";
    }

    @Override
    protected void resetFilters() {
        keyWord = "";
        regionId = "";
        priceRange = "";
        minPrice = "";
        maxPrice = "";
        houseTypeFilter = "";
        subwayLineId = "";
        metroStationId = "";
        buildingAge = "";
        areaRange = "";
        decorationType = "";
        featureType = "";
        regionFullPinyin = "";
        orientationType = "";
        floorType = "";
        houseUseType = "";
        elevatorType = "";
        keywordType = null;
        selectedFilters.clear();
        mDropDownMenu.reset();
        regionParentId = "";
        regionChildId = "";
        if (headerFilterView != null) headerFilterView.resetTitles();
    }

    @Override
    protected void onLocationDenied() {
        RegionMetroMultipleFilter filter = getRegionMetroFilter();
        if (filter != null) filter.reloadData();
    }

    @Override
    protected void onOpenLocationSettings() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        QFHouseListActivityPermissionsDispatcher.showLocationWithPermissionCheck(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        showSearchCache = getIntent().getBooleanExtra("show_search_cache", true);
        cacheId = CacheManager.getCurrentCityKey();
        String bizType = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(bizType)) this.bizType = bizType;
        if (searchGardenType) keywordType = SearchTypeEnum.GARDEN.name();
        else if (searchSchoolType) keywordType = SearchTypeEnum.SCHOOL.name();

        ArrayList<ParamContentBean> param = getIntent().getParcelableArrayListExtra("param");
        if (param != null && param.size() != 0) {
            for (int i = 0; i < param.size(); i++) {
                ParamContentBean paramContentBean = param.get(i);
                String paramKey = paramContentBean.getParamKey();
                String paramValue = paramContentBean.getParamValue();
                Logger.e(" intent  paramKey " + paramKey + " paramValue " + paramValue);
                // Short keys map to filter fields; for example, a param with key b and value 2
                // sets houseTypeFilter to 2. Unknown keys are ignored.
                if ("region".equals(paramKey)) {
                    regionId = paramValue;
                } else if ("p".equals(paramKey)) {
                    priceRange = paramValue;
                } else if ("b".equals(paramKey)) {
                    houseTypeFilter = paramValue;
                } else if ("g".equals(paramKey)) {
                    buildingAge = paramValue;
                } else if ("a".equals(paramKey)) {
                    areaRange = paramValue;
                } else if ("r".equals(paramKey)) {
                    decorationType = paramValue;
                } else if ("t".equals(paramKey)) {
                    featureType = paramValue;
                } else if ("o".equals(paramKey)) {
                    sortOrder = paramValue;
                }
            }
        }

        String housetype = getIntent().getStringExtra("housetype");
        if (!TextUtils.isEmpty(housetype)) {
            houseTypeFilter = housetype;
        }

        String regionId = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(regionId)) {
            this.regionId = regionId;
        }

        String gardenId = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(gardenId)) {
            this.gardenId = gardenId;
        }

        referrerClassName = getIntent().getStringExtra("className");       //来源页面
        schoolId = getIntent().getStringExtra("schoolId");          //学校id
        schoolName = getIntent().getStringExtra("schoolName");      //学校名字
    }

    @Override
    protected void initData() {
        super.initData();
        // Looked up before restoreSearchCache gives it a scroll listener; the empty and error
        // paths later call loadMoreError on it.
        loadMoreListViewContainer = findViewById(R.id.load_more_list_view_container);

        iv_speech_search.setVisibility(View.VISIBLE);
        iv_speech_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the search screen go straight to search through the directToSearch extra.
                needRefresh = true;
                onSearchClick();
            }
        });
        searchHint = getString(R.string.please_input_garden_name_or_address);
        searchTitle.setHint(searchHint);
        presenter = new HouseListPresenter(this);
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        menuAdapter = new HouseDropMenuAdapter(this, bizType);
        if ("SALE".equals(bizType)) {
            analyticOrigin = AnalyticOriginEnum.SALE_LIST.getValue();
            // Garden, push-message and metro entries already fix the location, so filter data is
            // requested without regions and the four-title set is used. The title bar shows the
            // garden name, or the station name for metro entries.
            if (QFGardenDetailActivity.class.getName().equals(referrerClassName)
                    || PushStateListActivity.class.getName().equals(referrerClassName)
                    || "/metro/detail".equals(referrerClassName)) {
                menuTitles = SALE_TITLES;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterDataWithoutRegion(bizType);
                String bizName = getIntent().getStringExtra("gardenName");
                if (PushStateListActivity.class.getName().equals(referrerClassName)) {
                    // Lists opened from push messages send the MESSAGE_LIST order tag with each
                    // request.
                    orderTag = "MESSAGE_LIST";
                }
                if("/metro/detail".equals(referrerClassName)){
                    metroStationId = getIntent().getStringExtra("metro_station_id");
                    bizName = getIntent().getStringExtra("METRO_STATION_NAME");
                }
                showSimpleTitle(bizName);
            } else if ("/school/detail".equals(referrerClassName)) {
                menuTitles = SALE_TITLES;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterData(bizType);
                showSimpleTitle(schoolName);
            } else if ("ENTRUST_NEAR_HOUSE".equals(referrerClassName)) {
                menuTitles = SALE_TITLES;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterData(bizType);
                showSimpleTitle("附近房源");
                // Nearby lists hide the menu; requsetSucess hides it again after the filter data
                // arrives.
                mDropDownMenu.setVisibility(View.GONE);
            } else {
                menuTitles = SALE_TITLES_WITH_REGION;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterData(bizType);
            }
        } else {
            analyticOrigin = AnalyticOriginEnum.RENT_LIST.getValue();
            if (QFGardenDetailActivity.class.getName().equals(referrerClassName)
                    || "/metro/detail".equals(referrerClassName)) {
                menuTitles = RENT_TITLES;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterDataWithoutRegion(bizType);
                String bizName = getIntent().getStringExtra("gardenName");
                if("/metro/detail".equals(referrerClassName)){
                    metroStationId = getIntent().getStringExtra("metro_station_id");
                    bizName = getIntent().getStringExtra("METRO_STATION_NAME");
                }
                showSimpleTitle(bizName);
            } else if ("ENTRUST_NEAR_HOUSE".equals(referrerClassName)) { //附近房源
                menuTitles = SALE_TITLES;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterData(bizType);
                showSimpleTitle("附近房源");
                mDropDownMenu.setVisibility(View.GONE);
            } else {
                menuTitles = RENT_TITLES_WITH_REGION;
                ((HouseDropMenuAdapter) menuAdapter).requestFilterData(bizType);
            }
        }
        ((HouseDropMenuAdapter) menuAdapter).setMenuTitles(menuTitles);
        mDropDownMenu.setMenuAdapter(menuAdapter, false);                //菜单适配器
        MultiItemTypeSupport<Object> multiItemTypeSupport = new MultiItemTypeSupport<Object>() {
            @Override
            public int getItemViewType(int position, Object item) {
                return 1;
            }

            @Override
            public int getLayoutId(int position, Object item) {
                // The first matching class wins, and any other item gets the second-hand layout,
                // which matches onItemClick treating unlisted row types as second-hand listings.
                return item instanceof SearchGarden ? R.layout.qf_item_list_house_top     //搜索楼盘列表头部
                        : item instanceof SchoolDetailBean ? R.layout.layout_house_list_school_top    //搜索学校列表头部
                        : item instanceof HouseEmptyBean ? R.layout.qf_item_lv_house_empty    //房源为空以及搜索结果为空
                        : item instanceof HouseSplitBean ? R.layout.qf_item_lv_house_split_like  //列表猜你喜欢
                        : item instanceof ChangeDataSourBean ? R.layout.qf_item_lv_house_change_data_source  //切换城市推荐列表
                        : item instanceof ChangeHouseTypeBean ? R.layout.qf_item_lv_house_change_house_type   //切换房型推荐列表
                        : item instanceof NewHouseDetailBean ? R.layout.item_of_newhouse  //新房
                        : R.layout.item_of_second;                            //否则以二手房为item显示
            }

            @Override
            public int getViewTypeCount() {
                return 7;
            }
        };
        // Visited tags are loaded before tagSet is given to the adapter as its selected ids.
        loadCachedTags();
        adapter = new HouseListAdapter<>(this, multiItemTypeSupport);
        // Multiple choice mode lets several rows stay checked at once, one for each visited
        // listing.
        ptrListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        /**
         * 设置默认的选中标签
         */
        ((HouseListAdapter) adapter).setSelectedIds(tagSet);
        ((HouseListAdapter) adapter).setHouseType(bizType);

        // Twenty placeholder rows cover the list until showData, requestError or updateEmptyView
        // hides the skeleton.
        skeletonScreen = ValtavanSkeleton.bind(ptrListView)
                .adapter(adapter)
                .shimmer(false)
                .count(20)
                .frozen(false)
                .duration(1000)
                .angle(10)
                .load(R.layout.item_skeleton_house_list)
                .show();

        restoreSearchCache();
    }

    @Override
    public void loadData() {
        setLoadingState(0);
        statMonitor = new StatAppMonitor("二手房列表页");
        requestStartTime = System.currentTimeMillis();
        presenter.loadList(buildListUrl());
    }

    @Override
    protected void onFilterLoaded() {
        updateRegionFilter(regionId);
        updateHouseTypeFilter(houseTypeFilter);
        applyMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, featureType);
        applyMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, areaRange);
        applyMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, decorationType);

        String flagMsg = getIntent().getStringExtra("push_msg");
        if (!TextUtils.isEmpty(flagMsg) && filterBeans != null) {
            for (int i = 0; i < filterBeans.size(); i++) {
                FilterBean filter = filterBeans.get(i);
                if ((filter.getDesc()).contains("新上房源")) {
                    sortOrder = filter.getValue();
                }
            }
        }
    }

    /**
     * Marks a custom range in the price panel at slot 1 and titles the tab min-max万元, so 100 and
     * 200 give 100-200万元. If either bound is empty nothing changes.
     */
    private void updatePriceRange(String minurl, String maxurl) {
        if (TextUtils.isEmpty(minurl) || TextUtils.isEmpty(maxurl)) return;
        MultipulRecycleView multipulRecycleView = (MultipulRecycleView) mDropDownMenu.getFilterView(1);
        if (multipulRecycleView != null) {
            multipulRecycleView.setPriceRange(minurl, maxurl);
            String priceTitle = minurl + "-" + maxurl + "万元";
            mDropDownMenu.setSelectedTitle(1, priceTitle);
            syncHeaderFilterTitles();
        }
    }

    /**
     * Asks the region panel to select the station and line, and uses the text it returns as slot
     * 0's title. It returns early only when both ids are empty.
     */
    private void updateRegionMetro(String metroStationId, String metroLineValue) {
        if (TextUtils.isEmpty(metroStationId) && TextUtils.isEmpty(metroLineValue)) {
            return;
        }
        RegionMetroMultipleFilter filter = getRegionMetroFilter();
        if (filter != null) {
            String currentTitle = filter.resolveSelection(metroStationId, metroLineValue);
            if (!TextUtils.isEmpty(currentTitle)) {
                mDropDownMenu.setSelectedTitle(0, currentTitle);
                syncHeaderFilterTitles();
            }
        }
    }


    /**
     * Adds a white filler footer so short sale lists still fill the screen; once the list has
     * enough rows, any filler is removed. Rent lists are never padded.
     */
    private void padListToScreen(int count) {
        if ("RENT".equals(bizType)) return;
        int adapterCount = adapter.getCount();
        int screenType = DisplayUtil.getScreenHeight(this);
        //listview总共显示的条目数
        int screenItem = 8;
        // A screen height of 2340 or more is treated as fitting 11 rows instead of 8.
        if (screenType >= 2340) {
            screenItem = 11;
        }
        if (adapterCount < screenItem) {
            if (footerLayout == null) {
                footerLayout = new LinearLayout(this);
            } else {
                // The old footer is removed before the new one is added, so only one filler footer
                // is in the list.
                ptrListView.removeFooterView(footerLayout);
            }
            int footerHeight;
            // An empty result gets a footer of screen height minus the status bar minus
            // ConvertUtils.a(100). Otherwise the footer fills the missing rows: 3 rows of height
            // 260 on an 8-row screen give (8 - 3) * 260 = 1300.
            if (count == 0) {
                int statusHeight = StatusBarUtil.getStatusBarHeight(this);
                footerHeight = screenType - statusHeight - ConvertUtils.a(100);
            } else {
                int childrenHeight = ListviewUtils.getItemHeight(ptrListView);
                if (childrenHeight == 0) {
                    // When the list reports a row height of 0, ConvertUtils.a(260) is used as the
                    // row height.
                    childrenHeight = ConvertUtils.a(260);
                }
                footerHeight = (screenItem - adapterCount) * childrenHeight;
                Logger.d("childrenHeight:   listSize = [" + count + "]" + "childrenHeight= " + childrenHeight);
            }
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, footerHeight);
            footerLayout.setLayoutParams(lp);
            footerLayout.setBackgroundColor(getResources().getColor(R.color.white));
            ptrListView.addFooterView(footerLayout);
        } else {
            if (footerLayout != null) {
                ptrListView.removeFooterView(footerLayout);
            }
        }
    }

    /**
     * Hands the adapter the index of the split row; loadData passes 0 and showData passes the
     * count of normal rows before the split.
     */
    private void setLoadingState(int normalLastPosition) {
        if (adapter != null) {
            ((HouseListAdapter) adapter).setDisplayMode(normalLastPosition);
        }
    }

    /**
     * A line on its own is a metro selection with no station.
     */
    private void updateSubwayFilter(String subwayLineId) {
        updateRegionMetro(null, subwayLineId);
    }

    /**
     * Checks the preset price item whose value matches. Slot 1 is then titled 售价(n) when more than
     * one item is checked, otherwise with the checked item's desc, and 售价 if that desc is empty.
     */
    private void updateSinglePrice(String minPrice) {
        if (TextUtils.isEmpty(minPrice)) return;
        MultipulRecycleView multipulRecycleView = (MultipulRecycleView) mDropDownMenu.getFilterView(1);
        if (multipulRecycleView != null) {
            //选中相应的值
            multipulRecycleView.selectMatching(minPrice, (MultipulRecycleView.IntentTitle<FilterBean>) (index, element) -> {
                if (minPrice.equals(element.getValue())) {
                    return true;
                }
                return false;
            }, true);
            int count = multipulRecycleView.getCheckItemCount();
            String posTitle = "售价";
            if (count > 1) {
                posTitle = "售价(" + count + ")";
            } else {
                FilterBean bean = (FilterBean) multipulRecycleView.getFirstCheckItem();
                if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
                    posTitle = bean.getDesc();
                }
            }
            mDropDownMenu.setSelectedTitle(1, posTitle);
            syncHeaderFilterTitles();
        }
    }

    /**
     * Looks up the display text for the region id and titles slot 0 with it; an empty id or an
     * unknown region leaves the title as it was.
     */
    private void updateRegionFilter(String regionId) {
        if (TextUtils.isEmpty(regionId)) return;
        RegionMetroMultipleFilter filter = getRegionMetroFilter();
        if (filter != null) {
            String currentTitle = filter.getRegionDisplayText(regionId);
            if (!TextUtils.isEmpty(currentTitle)) {
                mDropDownMenu.setSelectedTitle(0, currentTitle);
                syncHeaderFilterTitles();
            }
        }
    }

    /**
     * Checks the house type item whose value matches. Slot 2 is then titled with the house type
     * text plus (n) when more than one is checked, otherwise with the checked item's desc, falling
     * back to the house type text.
     */
    private void updateHouseTypeFilter(String houType) {
        if (TextUtils.isEmpty(houType)) return;
        View anotherView = mDropDownMenu.getFilterView(2);
        if (anotherView != null && anotherView instanceof MultipulRecycleView) {
            MultipulRecycleView houseTypeView = (MultipulRecycleView) anotherView;
            //选中相应的值
            houseTypeView.selectMatching(houType, (MultipulRecycleView.IntentTitle<FilterBean>) (index, element) -> {
                if (houType.equals(element.getValue())) {
                    houseTypeView.setItemChecked(index, true);
                    return true;
                }
                return false;
            }, true);
            int count = houseTypeView.getCheckItemCount();
            String posTitle;
            if (count > 1) {
                posTitle = housTypeText + "(" + count + ")";
            } else {
                FilterBean filterBean = (FilterBean) houseTypeView.getFirstCheckItem();
                posTitle = filterBean != null ? (!TextUtils.isEmpty(filterBean.getDesc()) ? filterBean.getDesc() : housTypeText)
                        : housTypeText;
            }
            mDropDownMenu.setSelectedTitle(2, posTitle);
            syncHeaderFilterTitles();
        }
    }

    /**
     * Adds the keyword under the given key, with keywordType as its value when known. An
     * enter-search whose text already appears as the desc of a saved entry is not added, and
     * nothing happens without a keyword.
     */
    private void saveKeywordFilter(String key) {
        if (!TextUtils.isEmpty(keyWord)) {
            boolean skipAdd = false;
            if (SearchTypeEnum.ENTER_SEARCH.name().equalsIgnoreCase(searchType)) {
                for (Iterator<Map.Entry<String, FilterBean>> it = selectedFilters.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<String, FilterBean> entry = it.next();
                    FilterBean value = entry.getValue();
                    if (keyWord.equals(value.getDesc())) {
                        skipAdd = true;
                        break;
                    }
                }
            }
            if (!skipAdd) {
                FilterBean filterBean = new FilterBean();
                filterBean.setDesc(keyWord);
                if (!TextUtils.isEmpty(keywordType)) {
                    filterBean.setValue(keywordType);
                }
                selectedFilters.put(key, filterBean);
            }
        }
    }


    @Override
    public void showLoading() {
        Logger.e("showProgress  showProgress  showProgress");
        // The presenter's loading signal is passed on to onPageReady.
        onPageReady();
    }

    @Override
    public <T> void showData(T t) {
        hideSkeleton();
        long consume = System.currentTimeMillis() - requestStartTime;
        statMonitor.setMillisecondsConsume(consume);
        valtavanFrameLayout.showContent();
        QFJSONResult<RecommendsResultBean> result = (QFJSONResult) t;
        if (result == null || result.getResult() == null) {
            statMonitor.setResultType(1);
            // Entries from a garden or school detail show the frame's plain empty view instead of
            // the list's empty row.
            if (QFGardenDetailActivity.class.getName().equals(referrerClassName)
                    || "/school/detail".equals(referrerClassName)) {
                valtavanFrameLayout.showEmpty();
            } else {
                updateEmptyView(keyWord);
            }
            StatService.reportAppMonitorStat(this, statMonitor);
            return;
        }
        statMonitor.setReturnCode(200);
        statMonitor.setResultType(0);
        RecommendsResultBean recommendsResultBean = result.getResult();
        SearchGarden searchGarden = recommendsResultBean.getSearchGarden();     //楼盘
        SchoolDetailBean school = recommendsResultBean.getSearchSchool();
        maxPage = recommendsResultBean.getPageCount();
        List datas = recommendsResultBean.getRecommends();      //猜你喜欢
        List list = recommendsResultBean.getList();
        similarKeywords = recommendsResultBean.getSimilarKeywords();
        resultType = recommendsResultBean.getResultType();
        hideOrderByView(resultType == null ? null : resultType.name());
        // No special result type: any recommendations follow the normal rows after a split row.
        if (resultType == null) {
            if (datas != null && datas.size() > 0) {
                int normalLastPosition = 0;
                // With a garden or school match, the split index counts that header row too, so 20
                // rows and a garden give 21.
                if (searchGarden != null || school != null) {      //楼盘或者学校
                    if (list != null) {
                        normalLastPosition = list.size() + 1;
                    }
                } else {
                    if (list != null) {
                        normalLastPosition = list.size();
                    }
                }
                setLoadingState(normalLastPosition);
                // A null list with recommends starts from an empty list.
                if (list == null) list = new ArrayList();
                list.add(new HouseSplitBean());    //分隔item
                list.addAll(datas);
            }
            // datas now refers to the combined list; with no recommendations it is just list.
            datas = list;
        } else {
            // A special result type puts one banner row in front of the recommendations: a
            // switch-house-type row, a switch-city row, or an empty-list row.
            if (ResultTypeEnum.OTHERMENU == recommendsResultBean.getResultType()) {
                ChangeHouseTypeBean changeHouseTypeBean = new ChangeHouseTypeBean();
                changeHouseTypeBean.setKeyword(keyWord);
                changeHouseTypeBean.setHouseType(recommendsResultBean.getRecommendMenu());
                datas.add(0, changeHouseTypeBean);
            } else if (ResultTypeEnum.OTHERCITY == recommendsResultBean.getResultType()) {   //切换城市
                ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                changeDataSourBean.setKeyword(keyWord);
                changeDataSourBean.setRecommendCityList(recommendsResultBean.getRecommendCityList());
                datas.add(0, changeDataSourBean);
            } else {
                datas.add(0, new HouseEmptyBean());        //空列表(头部补充)
            }
        }
        // On page 1 a garden or school match goes in front of every other row; attachListPosition
        // subtracts one row for it.
        if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(keywordType) && 1 == page && searchGarden != null) {
            datas.add(0, searchGarden);                    //楼盘搜索结果（头部补充）
        }
        if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(keywordType) && 1 == page && school != null) {
            datas.add(0, school);                   //学校（头部）
        }
        // Each ad with garden data is counted as exposed. With two or more ads: up to 4 rows gets
        // all ads appended, fewer than 10 puts the first at index 4 and the second at the end,
        // otherwise at 4 and 9. A single ad goes to index 4 when there are more than 5 rows, else
        // at the end. With 12 rows and two ads, they land at 4 and 9.
        if (datas != null && datas.size() > 0) {
            ArrayList<NewHouseDetailBean> newHouseAdList = recommendsResultBean.getNewHouseAdList();
            if (newHouseAdList != null && !newHouseAdList.isEmpty() && 1 == page) {
                for (NewHouseDetailBean item : newHouseAdList) {
                    BaseHouseInfoBean garden = item.getGarden();
                    if (garden == null) {
                        continue;
                    }
                    new AnalyticPresenter(QFHouseListActivity.this).report(garden.getId(),
                            NewhouseAnalyticEnum.EXPOSURE_COUNT);
                }
                if (newHouseAdList.size() > 1) {
                    if (datas.size() <= 4) {
                        datas.addAll(newHouseAdList);
                    } else {
                        if (datas.size() < 10) {
                            datas.add(4, newHouseAdList.get(0));
                            datas.add(newHouseAdList.get(1));
                        } else {
                            datas.add(4, newHouseAdList.get(0));
                            datas.add(9, newHouseAdList.get(1));
                        }
                    }
                } else {
                    if (datas.size() > 5) {
                        datas.add(4, newHouseAdList.get(0));
                    } else {
                        datas.add(newHouseAdList.get(0));
                    }
                }
            }
            updateData(datas);
            if (page == 1) {
                // The total count tip is shown only for the first page.
                String recordCount = String.valueOf(recommendsResultBean.getRecordCount());
                showHouseCountTip(recordCount);
            }
        } else {
            updateEmptyView(keyWord);
        }
        StatService.reportAppMonitorStat(this, statMonitor);
    }

    /**
     * The default sort label becomes an empty sort value. Any sort change reloads from page 1 and
     * scrolls past the cache header.
     */
    protected void setOrder(String sortValue) {
        if ("默认排序".equals(sortValue)) {
            sortOrder = "";
        } else {
            sortOrder = sortValue;
        }
        page = 1;
        scrollToTopPending = true;
        loadData();
    }

    @Override
    public void hideLoading() {
        stopLoading();
    }

    @Override
    protected void updateEmptyView(String keyword) {
        super.updateEmptyView(keyword);
        hideSkeleton();
        mDropDownMenu.setVisibility(View.VISIBLE);
        Logger.d("QFHouseListActivity    footcount :   " + ptrListView.getFooterViewsCount());
        padListToScreen(0);
        loadMoreListViewContainer.loadMoreError(-1, "");
        if (searchCacheView != null) {
            scrollListToTop();
        }
    }


    @Override
    public void showMessage(String msg) {
        NToast.logMessage(this, msg);
    }

    /** 列表请求失败（presenter 的错误回调） */
    @Override
    public void showMessage3(String message) {
        showLoadError(message);
    }

    @Override
    protected synchronized <T> void updateData(List<T> dataList) {
        if (page == 1) {
            adapter.replaceAll(dataList);
            List adapterList = adapter.getListData();
            if (adapterList != null) {
                adapterList.clear();
                adapterList.addAll(dataList);
                if (searchCacheView != null) {
                    adapter.notifyDataSetChanged();
                    scrollListToTop();
                } else {
                    adapter.notifyDataSetInvalidated();
                }
                padListToScreen(dataList.size());
            }
        } else {
            adapter.addAll(dataList);
        }
    }

    /**
     * Calls the callback once for each comma-separated part, so 1,3 gives 1 then 3. A value
     * without commas is passed whole, and an empty or null one is not passed at all.
     */
    private void forEachCheckedValue(String checkValue, SetCheckedInterface checkInterface) {
        if (!TextUtils.isEmpty(checkValue)) {
            if (checkValue.contains(",")) {
                String[] values = checkValue.split(",");
                for (int i=0;i<values.length;i++) {
                    checkInterface.onChecked(values[i]);
                }
            } else {
                checkInterface.onChecked(checkValue);
            }
        }
    }

    /**
     * If no rows are loaded yet, the error page and filler footer are shown; if rows are already
     * shown, the failure only raises a message, so the loaded rows stay.
     */
    public void showLoadError(String msg) {
        statMonitor.setResultType(1);
        List adapterList = adapter.getListData();
        if (adapterList == null || adapterList.size() == 0) {
            valtavanFrameLayout.showError(msg);
            loadMoreListViewContainer.loadMoreError(-1, "");
            padListToScreen(0);
        } else {
            ToastUtils.a(msg);
        }
        StatService.reportAppMonitorStat(this, statMonitor);
    }

    /**
     * 保存筛选条件
     *
     * @param filterName 条件名称
     * @param filterDesc 条件描述
     * @param value value
     */
    private void saveFilterCondition(@NonNull String filterName, String filterDesc, String value) {
        if ("区域".equals(filterName)) {
            selectedFilters.remove("地铁站");
            selectedFilters.remove("地铁线");
        }

        if ("地铁站".equals(filterName) || "地铁线".equals(filterName)) {
            selectedFilters.remove("区域");
        }
        if (TextUtils.isEmpty(filterDesc) || TextUtils.isEmpty(value)) {
            selectedFilters.remove(filterName);
        } else {
            FilterBean filterBean = new FilterBean();
            filterBean.setDesc(filterDesc);
            filterBean.setValue(value);
            selectedFilters.put(filterName, filterBean);
            Logger.d("保存搜索条件    filterKey :   " + filterName + " key " + filterDesc + " value " + value);
        }
    }

    @Override
    protected void applyFilter(int index, String posTitle) {
        page = 1;
        scrollToTopPending = true;
        mDropDownMenu.close();
        headerFilterView.setTitle(index, posTitle);
        loadData();
    }

    /**
     * Turns a list position into the page and index the detail screen uses, taking 20 rows per
     * page. Position 25 with one header becomes 24, page 2, index 4. On page 1 a leading garden or
     * school row and a leading banner row each take one off, and an index at or past the split row
     * takes one more.
     */
    private void attachListPosition(int position, Intent intent) {
        int headViewCount = ptrListView.getHeaderViewsCount();      //头部View个数
        position -= headViewCount;

        int currentPositionPage = ((position) / 20) + 1;         //重新计算页面的页数(从第1页开始)
        int index = position % 20;                              //重新计算出页数后的跳转位置(下标)

        if (page == 1) {
            if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(keywordType)
                    || SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(keywordType)
                    || searchGardenType
                    || searchSchoolType) {
                if (index > 0) index -= 1;                                    //第0条属于楼盘搜索结果
            }
            if (resultType != null) {
                if (index > 0) index -= 1;                                    //第0条属于空列表
            }
        }

        int normalLastPosition = ((HouseListAdapter) adapter).getDisplayMode();
        if (normalLastPosition > 0) {
            if (index >= normalLastPosition) index -= 1;       //减去猜你喜欢的一条，以正常列表的下标为基准
        }

        Logger.i("index:" + index + " currentPositonPage:" + currentPositionPage + " headerCount:" + headViewCount + " normalLastPosition" + ((HouseListAdapter) adapter).getDisplayMode());
        intent.putExtra("list_item_index", index);
        intent.putExtra("currentPage", currentPositionPage);
    }

    /**
     * 更多条件筛选
     */
    private void applyMoreFilter(FilterMoreEnum filterMoreEnum, String featureType) {
        if (TextUtils.isEmpty(featureType)) return;
        View anotherView = mDropDownMenu.getFilterView(3);
        if (anotherView instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView moreView = (FilterRecycleMoreView) anotherView;
            //选中相应的值
            moreView.selectByValue(filterMoreEnum, featureType, true);
            int sum = moreView.getCheckCount();
            if (sum > 0) {
                String moreTitle = "更多(" + sum + ")";
                mDropDownMenu.setSelectedTitle(3, moreTitle);
            } else {
                mDropDownMenu.setNormalTitle(3, "更多");
            }
            syncHeaderFilterTitles();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_sec_house_dropdown_list;
    }
}
