/*
 * Shows a paged list of sale listings under a five-tab drop-down filter, keeps the filter choices
 * across launches, and opens a detail screen for the tapped row. Filter callbacks write fields and
 * the filterCache map, then reloadData resets to page 1 and requestData turns the fields into
 * request parameters for SaleHousePresenter. The presenter answers through onSuccess or onFailure,
 * where buildResultItems wraps houses, recommendations, marker rows and ads into
 * SecondMultipleItem rows for the adapter. Saved choices are read into fields at start, replayed
 * onto the tabs once the filter data loads, and written back in onStop. A fake filter bar in the
 * list header mirrors the real tab titles through refreshFakeFilterTabs.
 */
package com.valtavan.androidclient.activities.combine.fagment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.SecondMakeDetailBeanCacheUtils;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.QFHouseRecyclerViewMultipleAdapter;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.combine.ResponseFailUtils;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.combine.impl.CombineListActivityImpl;
import com.valtavan.baselibrary.combine.impl.SaleHousePresenter;
import com.valtavan.baselibrary.databinding.FragmentCombineSaleListBinding;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.SimilarKeyword;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.model.secondHandHouse.SecondHouseTopic;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.SearchFilterUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.HidingScrollListener;
import com.valtavan.baselibrary.widget.SecondListFakeFilterView;
import com.valtavan.baselibrary.widget.SetCheckedInterface;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.filter.adapter.HouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionTypeEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.filter.typeview.FilterRecycleMoreView;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.house.HouseFilterCacheView;
import com.valtavan.baselibrary.widget.house.QFSecondHandListTopView;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.recyclerview.FootViewUtils;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own request callback, row click listener, load-more listener and pull-to-refresh
 * listener, so the presenter, the adapter and the SwipeRefreshLayout all call back into this one
 * instance.
 */
public class SaleHouseListFragment extends BaseCombineFragment implements QFRequestCallBack, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private FragmentCombineSaleListBinding binding;
    private HouseDropMenuAdapter dropMenuAdapter;

    /**
     * Set from defaultFilterTitles in initFilterTabs; cache saving, state replay and the top
     * header all act only when it has five entries, so changing the default titles turns those
     * features off.
     */
    private String[] filterTabTitles;

    private SaleHousePresenter presenter;
    private static final String TAG_ACTIVITY = "QFHouseRecyclerViewListActivity";
    public static final String PUSH_MSG_KEY = "push_msg";

    /**
     * Current filter and search state; requestData sends each of these as a request parameter, and
     * an empty string stands for no choice on that filter.
     */
    private String subwayLineId, stationId, regionId, houseTypeValue, priceValue, latitude, longitude, nearbyRegionId, sortValue,
            searchType, aroundRegion, aroundRegionParent,
            pageSource, origin, minPrice, maxPrice, gardenId, internalId, keywordType, directionValue, floorCondition,
            houseUseType, elevatorValue,
            areaValue, buildingAge, decorationValue, featuresValue;
    /**
     * Never reassigned in the shown code; it still picks the referer strings, the adapter's biz
     * type, the analytics events and whether the top header is added.
     */
    private String bizType = "SALE";
    private boolean gardenSearch = false;

    /**
     * Taken from the last successful response and handed to the search screen by openSearch.
     */
    private List<SimilarKeyword> similarKeywords;
    /**
     * Created in addTopHeader only when a top header exists and null otherwise; every use checks
     * for null.
     */
    private SecondListFakeFilterView fakeFilterView;

    private LinearLayoutManager layoutManager;
    /**
     * Set by reloadData and used up once by adjustScrollPosition on the next first-page result.
     */
    private boolean scrollToTop = false;
    private FilterBean pendingFilter;
    private ResultTypeEnum resultType;
    /**
     * Maps Key labels to the chosen FilterBean; it is merged from persistent storage at start,
     * edited by each filter callback and saved back in onStop.
     */
    private HashMap<String, FilterBean> filterCache = new HashMap<>();
    private QFSecondHandListTopView topView;
    /**
     * Subtracted from the adapter's item count in showLoadMoreEnd to estimate how many house rows
     * are shown.
     */
    private int headerCount = 2;
    private View footView;
    /**
     * While true the scroll listener leaves the real filter menu visible; requestData sets it back
     * to false.
     */
    private boolean refreshing = false;
    /**
     * Lets addTopHeader build the saved-filter header only the first time a top header is created.
     */
    private boolean firstLoad = true;
    private String pendingKeyword;
    private Activity activity;
    private BaseQuickAdapter listAdapter;
    /**
     * currentPage is the page last loaded or about to be requested; pageCount comes from the last
     * non-empty response and bounds onLoadMoreRequested.
     */
    private int currentPage = 1, pageCount;
    /**
     * Sent as the page size on every request.
     */
    private String pageSize = String.valueOf(20);
    private String skipFrom;
    private boolean directToSearch;
    /**
     * Shared with the adapter through setSelectedIds, so ids added on click are seen by the
     * adapter too; entries are the cache key prefix joined to the house id.
     */
    private HashSet<String> seenHouseIds;
    /**
     * Sort options delivered by the drop-down adapter; restoreFilterState reads them when the host
     * intent carries PUSH_MSG_KEY.
     */
    private List<FilterBean> filterOptions;
    /**
     * Request parameters from the more tab; onFilterMoreDone rewrites all of its keys, and
     * requestData copies it over the single fields.
     */
    private Map<String, String> moreFilterParams = new HashMap<>();

    /**
     * Stores the index under "fragment_index" in the arguments bundle, which the platform keeps
     * when the fragment is recreated.
     */
    public static BaseCombineFragment newInstance(int index) {
        BaseCombineFragment fragment = new SaleHouseListFragment();
        Bundle args = new Bundle();
        args.putInt("fragment_index", index);
        fragment.setArguments(args);
        return fragment;
    }

    protected void prepareData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one openSearch passes when it opens the search screen, and -1
        // equals Activity.RESULT_OK, so only a completed search is handled here.
        if (11 == requestCode && -1 == resultCode) {
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (null != searchDetail) {
                // Earlier filters are cleared first so the new keyword is not combined with stale
                // region or price choices.
                resetFilters();
                binding.dropDownMenu.resetAll();
                searchType = searchDetail.getType();
                keyword = searchDetail.getKeyword();
                // gardenSearch is true for GARDEN and HOT_SEARCH; keywordType below, compared
                // ignoring case, is kept only for GARDEN or SCHOOL and set to null otherwise, so
                // requestData leaves it out.
                gardenSearch = SearchTypeEnum.GARDEN.name().equals(searchType) || SearchTypeEnum.HOT_SEARCH.name().equals(searchType);
                //添加GARDEN类型
                if (SearchTypeEnum.GARDEN.name().equalsIgnoreCase(searchType)) {
                    keywordType = SearchTypeEnum.GARDEN.name();
                } else if (SearchTypeEnum.SCHOOL.name().equalsIgnoreCase(searchType)) {
                    keywordType = SearchTypeEnum.SCHOOL.name();
                } else {
                    keywordType = null;
                }
                // Community searches leave the region empty; any other type uses the result's full
                // pinyin as region id and shows its name on tab 0 when the region filter knows it.
                if (!SearchTypeEnum.COMMUNITY.name().equals(searchType)) {
                    regionId = searchDetail.getFullPinyin();
                    updateRegionTab(regionId);
                }
                refresh();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are SecondMultipleItem wrappers; any other item, or a wrapper with no content, is
        // ignored.
        Object item = adapter.getItem(position);
        if (null == item) {
            return;
        }
        Object content = null;
        if (item instanceof SecondMultipleItem) {
            content = ((SecondMultipleItem) item).getContent();
        }
        if (null == content) {
            return;
        }
        Intent intent = new Intent();
        // Split, empty, change-source and change-type rows are only informational and never
        // navigate.
        if (content instanceof HouseSplitBean || content instanceof HouseEmptyBean
                || content instanceof ChangeDataSourBean || content instanceof ChangeHouseTypeBean) {
            return; //do nothing
        }

        // Garden and new-house rows open their detail activities; school rows are routed by path
        // and return before startActivity.
        if (content instanceof SearchGarden) {
            SearchGarden searchGarden = (SearchGarden) content;
            intent.setClass(activity, QFGardenDetailActivity.class);
            intent.putExtra("loupanId", searchGarden.getId());
        } else if (content instanceof SchoolDetailBean) {
            SchoolDetailBean searchSchool = (SchoolDetailBean) content;
            ARouter.getInstance().build("/school/detail")
                    .withString("loupanId", searchSchool.getId())
                    .withString("referer", "favorite_list")
                    .navigation();
            return;
        } else if (content instanceof NewHouseDetailBean) {
            NewHouseDetailBean bean = (NewHouseDetailBean) content;
            GardenDetailBean gardenBean = bean.getGarden();
            // A new-house row without garden data has no id to open, so the tap is dropped.
            if (gardenBean == null) {
                return;
            }
            intent.setClass(activity, QFNewHouseDetailActivity.class);
            intent.putExtra("loupanId", gardenBean.getId());
            intent.putExtra("temp_data_source", gardenBean.getCity());
        } else {
            // The last branch casts, so it relies on rows holding only the types tested above or
            // SecondhandDetailBean.
            SecondhandDetailBean bean = (SecondhandDetailBean) content;
            // Ad-only rows report the click and open the ad's redirect URL in a web view instead
            // of a house detail.
            if (bean.isOnlyAd() && bean.getAdFlow() != null) {
                //添加广告点击上报
                new AnalyticsClickPresenter().reportAdClick(bean.getAdFlow().getId());
                QFWebViewActivity.launchUrl(activity.getApplicationContext(), bean.getAdFlow().getContent(), bean.getAdFlow().getRedirectUrl());
                return;
            }
            intent.setClass(activity, QFHouseDetailActivity.class);
            // A copy made by SecondMakeDetailBeanCacheUtils goes along as an extra, together with
            // the id, origin and bizType.
            intent.putExtra("house_list_detail_bean", SecondMakeDetailBeanCacheUtils.copyBean(bean));
            intent.putExtra("loupanId", bean.getId());
            intent.putExtra("origin", origin);
            // temp_data_source carries the parent name only while a surrounding-city region is
            // active.
            if (!TextUtils.isEmpty(aroundRegion)) {
                intent.putExtra("temp_data_source", aroundRegionParent);
            }
            // With no pageSource the plain list referer is sent; "/garden/detail" gives the garden
            // variant; any other pageSource sends no referer at all.
            if (TextUtils.isEmpty(pageSource)) {
                if ("SALE".equalsIgnoreCase(bizType)) {
                    intent.putExtra("referer", "residence_sale_list");
                } else {
                    intent.putExtra("referer", "residence_rent_list");
                }
            } else if ("/garden/detail".equals(pageSource)) {
                if ("SALE".equalsIgnoreCase(bizType)) {
                    intent.putExtra("referer", "garden_residence_sale_list");
                } else {
                    intent.putExtra("referer", "garden_residence_rent_list");
                }
            }
            intent.putExtra("bizType", bizType);
            String houseId = bean.getId();
            // The id is recorded under the current cache key prefix; because the adapter holds
            // this same set, it sees the new id on its next bind.
            String db_key = CacheManager.getCacheKeyPrefix();
            seenHouseIds.add(db_key + houseId);
        }
        startActivity(intent);
    }

    /**
     * The counter moves forward before the check: with pageCount 3 and currentPage 3 it becomes 4,
     * which exceeds the count, so the end footer is shown instead of a request.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage = currentPage + 1;
        if (currentPage <= pageCount) {
            requestData();
        } else {
            showLoadMoreEnd();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Persists the in-memory filter map under the house-list prefix so the next launch can
        // restore it; skipped when the tab set is not the five defaults.
        if (null != filterTabTitles && filterTabTitles.length == 5) {
            SearchFilterUtils.saveFilterCache(filterCache, "house_list_search_filter_cache_");
        }
    }

    /**
     * Order matters: the drop-down adapter must exist before initFilterTabs calls setDealType on
     * it, seen ids are loaded before the adapter receives them, and the presenter is built before
     * initialize calls requestData.
     */
    private void initViews() {
        dropMenuAdapter = new HouseDropMenuAdapter(activity, bizType);
        initFilterTabs();

        dropMenuAdapter.setMenuTitles(filterTabTitles);
        binding.dropDownMenu.setMenuAdapter(dropMenuAdapter, false);
        seenHouseIds = loadSeenHouseIds();

        listAdapter = new QFHouseRecyclerViewMultipleAdapter(null);
        ((QFHouseRecyclerViewMultipleAdapter) listAdapter).setSelectedIds(seenHouseIds);
        listAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        listAdapter.setOnLoadMoreListener(this, binding.recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((QFHouseRecyclerViewMultipleAdapter) listAdapter).setBizType(bizType);
        listAdapter.setOnItemClickListener(this);
        // The host activity is cast to LifecycleOwner, so it must implement that interface.
        presenter = new SaleHousePresenter((LifecycleOwner) activity, this);
        initRecyclerView(binding.recyclerView);
        // Fills fields only, because the filter views have no data yet; the tabs are retitled
        // later by restoreFilterCache(true), and the first request already carries the cached
        // filters.
        restoreFilterCache(false);
    }

    protected void setListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Reporting that the child can scroll up blocks the pull gesture, so pulling while the
        // filter menu is open does not start a refresh.
        binding.swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                if (binding.dropDownMenu.isShowing()) {
                    //筛选菜单展开就不能下刷新
                    return true;
                }
                return false;
            }
        });
        binding.valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                super.onRetryClick();
                refresh();
            }
        });
        binding.returnTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row without animation and hides the button until the scroll
                // listener shows it again.
                layoutManager.scrollToPositionWithOffset(0, 0);
                binding.returnTopView.setVisibility(View.GONE);
            }
        });
        binding.recyclerView.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onShow(int scrolledY) {
                // The return-to-top button appears only once scrolledY exceeds 6000.
                if (scrolledY > 6000) {
                    binding.returnTopView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (null == topView) {
                    return;
                }
                // The real menu becomes visible once the list has scrolled at least the top
                // header's height, and is hidden again above that point unless refreshing is set.
                if (getScrollDistance() >= topView.getHeight()) {
                    binding.dropDownMenu.setVisibility(View.VISIBLE);
                } else {
                    if(!refreshing){
                        binding.dropDownMenu.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onHide() {
                binding.returnTopView.setVisibility(View.GONE);
            }

            @Override
            public void onTopReached(int newState) {
                // Reaching the top while idle hides the return-to-top button; other scroll states
                // leave it alone.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.returnTopView.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return;
            }
        });
        dropMenuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {
            @Override
            public <K> void requsetSucess(K data) {
                super.requsetSucess(data);
                // Screens opened with pageSource ENTRUST_NEAR_HOUSE keep the real menu hidden.
                if ("ENTRUST_NEAR_HOUSE".equals(pageSource)) {
                    binding.dropDownMenu.setVisibility(View.GONE);
                }
                binding.dropDownMenu.refreshMenu();
                // The filter views only have data now, so saved values are replayed onto the tabs:
                // first from the fields, then from the persistent cache with view updates.
                restoreFilterState();
                restoreFilterCache(true);
            }

            @Override
            public void requestError() {
                onFilterRequestFailed();
            }

            @Override
            public <T> void requestOrderList(List<T> optionItems) {
                // Unchecked cast; the sort options are assumed to be FilterBean items.
                filterOptions = (List<FilterBean>) optionItems;
            }
        });
        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {
            // Adds the divider before every element except the first and returns the builder's
            // whole text so far; for values 2 then 3 with "," the second call returns "2,3".
            @NonNull
            protected String appendOption(StringBuilder sb, int position, String divide, FunctionString<FilterBean> function, FilterBean value) {
                if (position > 0) {
                    sb.append(divide);
                }
                String newValue = function.apply(value);
                sb.append(newValue);
                return sb.toString();
            }

            // Region, subway, nearby and surrounding-city choices exclude each other: each region
            // callback calls this first, so the latest choice replaces any other.
            private void clearRegionState() {
                regionId = "";
                subwayLineId = "";
                stationId = "";
                latitude = "";
                longitude = "";
                nearbyRegionId = "";
                aroundRegion = "";
                aroundRegionParent = "";
                // The fields and the matching filterCache entries for every region kind are cleared.
                filterCache.remove(Key.REGION);
                filterCache.remove(Key.REGION_NEAR);
                filterCache.remove(Key.SUBWAY_LINE);
                filterCache.remove(Key.SUBWAY_STATION);
                filterCache.remove(Key.SUBWAY_LINE_INNER);
                filterCache.remove(Key.AROUND_REGION);
                // Hands the trimmed map to SearchFilterUtils.updateFilterCache under the same
                // prefix onStop uses, without waiting for onStop.
                SearchFilterUtils.updateFilterCache(filterCache, "house_list_search_filter_cache_");
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearRegionState();
                reloadData();
            }

            @Override
            public void onFilterTypeDone(int position, String title, String value, String houseKey) {

                // "不限" becomes an empty value, so no house type is sent; any other value, such as
                // "2", is kept and cached under HOUSE_TYPE with houseKey as its description.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseTypeValue = value;
                Logger.d("二手房 houseType pos  " + position + " title " + title + " value " + value);

                saveFilterCache(Key.HOUSE_TYPE, houseKey, value);

                reloadData();
            }

            @Override
            public <T> void onFilterRegionLeftListItemClickListener(int pos, T data) {
                super.onFilterRegionLeftListItemClickListener(pos, data);
                Logger.d("onFilterRegionLeftListItemClickListener:   pos = [" + pos + "], item = [" + data + "]");
                // The left column item is an AreaFilterBean; the entry named like
                // RegionTypeEnum.NEAR_TYPE asks the host, which must implement
                // CombineListActivityImpl, to handle nearby filtering.
                AreaFilterBean areaFilterBean = (AreaFilterBean) data;
                if (null != areaFilterBean) {
                    String name = areaFilterBean.getName();
                    if (RegionTypeEnum.NEAR_TYPE.getName().equals(name)) {
                        ((CombineListActivityImpl) activity).filterViewNearby();
                        Logger.i("onFilterRegionLeftListItemClickListener:    [  附近点击   ]");
                    }
                }
            }

            @Override
            public <T> void onFilterAreaLocation(T data, String latitude2, String longitude2) {
                super.onFilterAreaLocation(data, latitude2, longitude2);

                // The nearby id comes from the bean's full pinyin, and the two coordinates are
                // kept for requestData to send as latitude and longitude.
                clearRegionState();

                AreaFilterBean bean = (AreaFilterBean) data;
                if (null != bean) {
                    final String fullPinyin = bean.getFullPinyin();
                    nearbyRegionId = fullPinyin;
                    latitude = latitude2;
                    longitude = longitude2;
                    saveFilterCache(Key.REGION_NEAR, bean.getName(), fullPinyin);
                }
                reloadData();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum e, String second, String subId, String name, String desc, String fullPinyin) {
                super.onFilterNewAreaDone(e, second, subId, name, desc, fullPinyin);
                Logger.d("区域筛选" + second + " " + subId);
                clearRegionState();
                // regionId takes the second argument, while the cache stores subId as the
                // description.
                regionId = second;
                saveFilterCache(Key.REGION, subId, second);
                reloadData();
            }

            @Override
            public void onFilterAroundRegionDone(RegionMetroTypeEnum selectPos, String second, String third, String levelName, String subId, String name, String latlon) {
                super.onFilterAroundRegionDone(selectPos, second, third, levelName, subId, name, latlon);
                Logger.d("周边城市区域筛选" + second + " " + third + " " + name);
                clearRegionState();
                aroundRegion = second;
                aroundRegionParent = name;
                // Stored with the parent name in the extra slot, which restoreFilterCache reads
                // back through getRengionParent.
                SearchFilterUtils.putFilterCondition(filterCache, Key.AROUND_REGION, third, second, name);
                reloadData();
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {

                //地铁线路筛选
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("地铁线路:   id = [" + lineId + "], lineName = [" + lineName + "]");
                clearRegionState();
                subwayLineId = lineId;
                reloadData();
                saveFilterCache(Key.SUBWAY_LINE, lineName, lineId);
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName, String latitude2, String longitude2, String lineId) {
                //地铁站筛选
                super.onFilterMetroStation(stationId, stationName, latitude2, longitude2, lineId);
                Logger.d("地铁站:   id = [" + stationId + "], lineName = [" + stationName + "]");
                clearRegionState();
                // The parameter shadows the field of the same name, so the field is written
                // through the outer instance.
                SaleHouseListFragment.this.stationId = stationId;
                reloadData();
                // SUBWAY_LINE_INNER keeps the line id as its value; restoreFilterCache needs it to
                // rebuild subwayLineId and the station title.
                saveFilterCache(Key.SUBWAY_LINE_INNER, longitude2, lineId);
                saveFilterCache(Key.SUBWAY_STATION, stationName, stationId);
            }

            @Override
            public void onFilterPriceCustom(int operateIndex, String min, String max, String desc) {

                super.onFilterPriceCustom(operateIndex, min, max, desc);
                // Both bounds are cleared first; any choice other than "不限" replaces the preset
                // price entry in the cache with MIN_PRICE and MAX_PRICE entries and reloads.
                minPrice = "";
                maxPrice = "";
                if ("不限".equals(min)) {

                } else {
                    minPrice = max;
                    maxPrice = desc;
                    filterCache.remove(Key.PRICE);
                    saveFilterCache(Key.MIN_PRICE, minPrice, minPrice);
                    saveFilterCache(Key.MAX_PRICE, maxPrice, maxPrice);
                    reloadData();
                }
            }

            @Override
            public void onFilterPriceDone(int pos, int itemCount, String invalid, String value, String name, String divide) {
                super.onFilterPriceDone(pos, itemCount, invalid, value, name, divide);

                // A preset price and a custom range exclude each other: choosing a preset clears
                // the range fields and their cache entries, and "不限" clears the preset entry too.
                priceValue = "";
                minPrice = "";
                maxPrice = "";

                filterCache.remove(Key.MIN_PRICE);
                filterCache.remove(Key.MAX_PRICE);

                if ("不限".equals(value)) {
                    filterCache.remove(Key.PRICE);
                } else {
                    priceValue = value;
                    saveFilterCache(Key.PRICE, divide, value);
                }
                reloadData();
            }

            @Override
            public <T> void onFilterMoreDone(int pos, T second, int thirdKey) {

                //moreFilter
                Map<FilterMoreEnum, List<FilterBean>> selectedFilterList = (Map<FilterMoreEnum, List<FilterBean>>) second;
                String currentTitle;

                // Every more-filter key is reset to empty before the selection is applied, so
                // deselected categories stop being sent; rentType is reset as well but is never
                // cached.
                moreFilterParams.put("t", "");
                moreFilterParams.put("a", "");
                moreFilterParams.put("g", "");
                moreFilterParams.put("r", "");
                moreFilterParams.put("h", "");
                moreFilterParams.put("direction", "");//朝向
                moreFilterParams.put("floorCondition", "");//楼层

                moreFilterParams.put("rentType", "");

                moreFilterParams.put("u", "");
                moreFilterParams.put("w", "");

                // The matching cache entries are dropped too, so only categories still selected
                // are saved again below.
                filterCache.remove(Key.FEATURES);
                filterCache.remove(Key.AREA);
                filterCache.remove(Key.BUILDING_AGE);
                filterCache.remove(Key.DECORATION);
                filterCache.remove(Key.HEATING);
                filterCache.remove(Key.ORIENTATION);
                filterCache.remove(Key.LOUCENG);
                filterCache.remove(Key.HOUSE_USE_TYPE);
                filterCache.remove(Key.ELEVATOR);

                if (null == selectedFilterList || selectedFilterList.size() == 0) {

                } else {
                    StringBuilder valueBuilder = new StringBuilder();
                    StringBuilder descBuilder = new StringBuilder();
                    StringBuilder umengBuilder = new StringBuilder();
                    // Builders are emptied per category, so each category is joined on its own:
                    // area values 1 and 2 give "1,2" for "a", with the descriptions joined by
                    // spaces for the cache.
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> moreFilterBeanListEntry : selectedFilterList.entrySet()) {

                        valueBuilder.setLength(0);
                        descBuilder.setLength(0);
                        umengBuilder.setLength(0);

                        for (int i = 0; i < moreFilterBeanListEntry.getValue().size(); i++) {
                            FilterBean item = moreFilterBeanListEntry.getValue().get(i);

                            String value = appendOption(valueBuilder, i, ",", FilterBean::getValue, item);
                            String desc = appendOption(descBuilder, i, " ", FilterBean::getDesc, item);
                            appendOption(umengBuilder, i, ",", FilterBean::getDesc, item);

                            // Parameter and cache entry are rewritten on every pass of the inner
                            // loop; the last pass leaves the full joined text for the category.
                            if (FilterMoreEnum.FILTER_MORE_FEATURES == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("t", value);
                                saveFilterCache(Key.FEATURES, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_AREA == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("a", value);
                                saveFilterCache(Key.AREA, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_AGE == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("g", value);
                                saveFilterCache(Key.BUILDING_AGE, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_DECORATION == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("r", value);
                                saveFilterCache(Key.DECORATION, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_HEATING == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("h", value);
                                saveFilterCache(Key.HEATING, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_ORIENTATION == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("direction", value);
                                saveFilterCache(Key.ORIENTATION, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_LOUCENG == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("floorCondition", value);//楼层
                                saveFilterCache(Key.LOUCENG, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_RENT_TYPE == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("rentType", value);
                            } else if (FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("u", value);
                                saveFilterCache(Key.HOUSE_USE_TYPE, desc, value);
                            } else if (FilterMoreEnum.FILTER_MORE_ELEVATOR == moreFilterBeanListEntry.getKey()) {
                                moreFilterParams.put("w", value);
                                saveFilterCache(Key.ELEVATOR, desc, value);
                            }

                        }
                        // One analytics event per category, carrying its comma-joined
                        // descriptions.
                        AnalyticsUtil.sendFilterEventList(activity, bizType, umengBuilder.toString());
                    }
                }
                // The tab title is the current title plus thirdKey formatted by
                // TextHelper.formatWithAffixes; the flag passed alongside is true only when
                // thirdKey is above zero.
                binding.dropDownMenu.setCurrentTitle(currentTitle = binding.dropDownMenu.getCurrentTitle() + TextHelper.formatWithAffixes(String.valueOf(thirdKey), ")", "("), thirdKey > 0);
                reloadData();
            }

            @Override
            public <T> void onFilterOrderby(T sort) {
                // The sort choice is not written to filterCache, so it is not restored on the next
                // launch.
                FilterBean sortBean = (FilterBean) sort;
                if (null != sortBean) {
                    sortValue = sortBean.getValue();
                    reloadData();
                }
            }
        });
    }

    /**
     * Shared by every filter callback: back to page 1, flag a scroll for the next first-page
     * result, close the menu, mirror titles to the fake bar, then request.
     */
    private void reloadData() {
        currentPage = 1;
        scrollToTop = true;
        binding.dropDownMenu.closeMenu();
        refreshFakeFilterTabs();
        requestData();
    }

    /**
     * Shows the region filter's display text for the key on tab 0; an empty key, no region view or
     * a key with no display text leaves the tab unchanged.
     */
    private void updateRegionTab(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            String displayName = regionFilter.getRegionDisplayText(key);
            if (!TextUtils.isEmpty(displayName)) {
                binding.dropDownMenu.setTabTitle(0, displayName, false);
                refreshFakeFilterTabs();
            }
        }
    }

    /**
     * Selects the matching room option on tab 2 and retitles that tab from the selection.
     */
    private void updateHouseTypeTab(String value) {
        if (TextUtils.isEmpty(value)) return;

        String title = "户型";
        View roomTab = binding.dropDownMenu.getFilterView(2);
        if (roomTab instanceof MultipulRecycleView) {

            MultipulRecycleView recycleView = (MultipulRecycleView) roomTab;
            final String finalValue = value;
            // isMatch also checks the item itself when its value equals the given one; the
            // trailing true is passed to selectMatching as is.
            recycleView.selectMatching(finalValue, new MultipulRecycleView.IntentTitle<FilterBean>() {
                @Override
                public boolean isMatch(int index, FilterBean item) {
                    if (finalValue.equals(item.getValue())) {
                        recycleView.setItemChecked(index, true);
                        return true;
                    }
                    return false;
                }
            }, true);
            // With more than one item checked the title counts them, e.g. two give "户型(2)";
            // otherwise the first checked item's description is used, or "户型" when there is none.
            int selectedCount = recycleView.getCheckItemCount();
            if (selectedCount > 1) {
                title = "户型(" + selectedCount + ")";
            } else {
                FilterBean bean = (FilterBean) recycleView.getFirstCheckItem();
                if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
                    title = bean.getDesc();
                }
            }
            binding.dropDownMenu.setTabTitle(2, title, false);
            refreshFakeFilterTabs();
        }
    }

    /**
     * After a filter change with a top header present, the list is placed at position 1 with the
     * offset from ConvertUtils.a(50.0F); every other first-page load goes to position 0.
     */
    private void adjustScrollPosition() {

        if (scrollToTop) {
            if (topView != null) {
                //顶部固定用
                layoutManager.scrollToPositionWithOffset(1, ConvertUtils.a(50.0F));
            } else {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
            scrollToTop = false;
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * 带地铁站详情的线路刷新
     *
     * @param station
     * @param subwayId
     */
    private void updateSubwayStationTab(String station, String subwayId) {
        // Returns only when both are empty, so a line alone still updates the tab; the region
        // filter resolves the pair into the tab 0 title.
        if (TextUtils.isEmpty(station) && TextUtils.isEmpty(subwayId)) {
            return;
        }
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            String displayName = regionFilter.resolveSelection(station, subwayId);
            if (!TextUtils.isEmpty(displayName)) {
                binding.dropDownMenu.setTabTitle(0, displayName, false);
                refreshFakeFilterTabs();
            }
        }
    }

    /**
     * A line without a station goes through the same resolver with a null station.
     */
    private void updateSubwayLineTab(String subwayLineId) {
        updateSubwayStationTab(null, subwayLineId);
    }

    /**
     * Uses the five default titles and tells the drop-down adapter the deal type; it must run
     * after dropMenuAdapter is created.
     */
    protected void initFilterTabs() {

        filterTabTitles = defaultFilterTitles;
        dropMenuAdapter.setDealType(bizType);
    }

    /**
     * Replays field values onto the filter views after their data loads: region or subway on tab
     * 0, price presets or range on tab 1, house type on tab 2 and more-filter values on tab 3.
     * Comma-joined values are applied one part at a time.
     */
    protected void restoreFilterState() {
        if (null != filterTabTitles && filterTabTitles.length == 5) {
            updateRegionTab(regionId);
            updateSubwayLineTab(subwayLineId);
            // The station title is only resolved when pendingFilter is set, using its value as the
            // line id.
            if (null != pendingFilter) {
                updateSubwayStationTab(stationId, pendingFilter.getValue());
            }
            // Runs after the region and line updates, so when several are set the later call
            // decides the tab 0 title.
            updateRegionTab(nearbyRegionId);
            applyFilterValues(priceValue, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updatePriceTab(value);
                }
            });

            applyFilterValues(minPrice, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updatePriceTab(value);
                }
            });

            applyFilterValues(maxPrice, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updatePriceTab(value);
                }
            });

            // Runs after the preset price updates, so a stored range overrides the tab 1 title
            // when both bounds exist.
            updatePriceRange(minPrice, maxPrice);
            updateHouseTypeTab(houseTypeValue);

            updateMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, featuresValue);
            updateMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, areaValue);
            updateMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, decorationValue);

            applyFilterValues(directionValue, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updateMoreFilter(FilterMoreEnum.FILTER_MORE_ORIENTATION, value); //朝向
                }
            });

            applyFilterValues(floorCondition, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updateMoreFilter(FilterMoreEnum.FILTER_MORE_LOUCENG, value); //楼层
                }
            });

            applyFilterValues(buildingAge, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updateMoreFilter(FilterMoreEnum.FILTER_MORE_AGE, value);
                }
            });
            applyFilterValues(houseUseType, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updateMoreFilter(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, value);
                }
            });

            applyFilterValues(elevatorValue, new SetCheckedInterface() {
                @Override
                public void onChecked(String value) {
                    updateMoreFilter(FilterMoreEnum.FILTER_MORE_ELEVATOR, value);
                }
            });

            // Recounts checked more-filter items at the end so the tab title is right even when
            // none of the values above was set.
            updateMoreTab();
        }

        // With a PUSH_MSG_KEY extra and known sort options, the sort becomes the option whose
        // description contains "新上房源"; with several matches the last one wins. Only sortValue
        // changes; no request is made here.
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra(PUSH_MSG_KEY)) && filterOptions != null) {
            for (int i = 0; i < filterOptions.size(); i++) {
                FilterBean bean = filterOptions.get(i);
                if (bean.getDesc().contains("新上房源")) {
                    sortValue = bean.getValue();
                }
            }

        }
    }

    /**
     * Splits comma-joined values and calls back once per part: "1,3" calls onChecked("1") then
     * onChecked("3"); a value without a comma is passed whole and an empty one is skipped.
     */
    private void applyFilterValues(String values, SetCheckedInterface second) {
        if (!TextUtils.isEmpty(values)) {
            if (values.contains(",")) {
                String[] splitValues = values.split(",");
                for (int i = 0; i < splitValues.length; i++) {
                    String value = splitValues[i];
                    second.onChecked(value);
                }
            } else {
                second.onChecked(values);
            }
        }
    }

    /**
     * Selects the matching price option on tab 1 and retitles it: more than one checked gives
     * "售价(n)", otherwise the first checked description or "售价".
     */
    private void updatePriceTab(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        // The tab 1 view is cast directly, so it must be a MultipulRecycleView.
        MultipulRecycleView priceTab = (MultipulRecycleView) binding.dropDownMenu.getFilterView(1);
        if (priceTab != null) {
            priceTab.selectMatching(value, new MultipulRecycleView.IntentTitle<FilterBean>() {
                @Override
                public boolean isMatch(int index, FilterBean item) {
                    return value.equals(item.getValue());
                }
            }, true);
            String title = "售价";
            int selectedCount = priceTab.getCheckItemCount();
            if (selectedCount > 1) {
                title = "售价" + "(" + selectedCount + ")";
            } else {
                FilterBean bean = (FilterBean) priceTab.getFirstCheckItem();
                if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
                    title = bean.getDesc();
                }
            }
            binding.dropDownMenu.setTabTitle(1, title, false);
            refreshFakeFilterTabs();
        }
    }

    /**
     * 更新滤条件tab标题，有匹配则默认选中
     *
     * @param moreEnum
     * @param value
     */
    private void updateMoreFilter(FilterMoreEnum moreEnum, String value) {
        // Selects the value within the given category on tab 3 and retitles the tab from the total
        // checked count, e.g. three give "更多(3)", or resets it to "更多" when nothing is checked.
        if (TextUtils.isEmpty(value)) return;
        View moreTab = binding.dropDownMenu.getFilterView(3);
        if (moreTab instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView moreTabRoot = (FilterRecycleMoreView) moreTab;

            moreTabRoot.selectByValue(moreEnum, value, true);
            int count = moreTabRoot.getCheckCount();

            if (count > 0) {
                String title = "更多" + "(" + count + ")";
                binding.dropDownMenu.setTabTitle(3, title, false);
            } else {
                binding.dropDownMenu.resetTabTitle(3, "更多");
            }
            refreshFakeFilterTabs();
        }
    }

    /**
     * Same title rule as updateMoreFilter, without selecting anything first.
     */
    private void updateMoreTab() {
        View view = binding.dropDownMenu.getFilterView(3);
        if (view instanceof FilterRecycleMoreView) {
            FilterRecycleMoreView moreTab = (FilterRecycleMoreView) view;
            int count = moreTab.getCheckCount();

            if (count > 0) {
                String title = "更多" + "(" + count + ")";
                binding.dropDownMenu.setTabTitle(3, title, false);
            } else {
                binding.dropDownMenu.resetTabTitle(3, "更多");
            }
            refreshFakeFilterTabs();
        }
    }

    /**
     * Needs both bounds: min "100" and max "200" set the range on the price view and title tab 1
     * "100-200万元".
     */
    private void updatePriceRange(String min, String max) {
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            return;
        }

        MultipulRecycleView priceTab = (MultipulRecycleView) binding.dropDownMenu.getFilterView(1);
        if (priceTab != null) {
            priceTab.setPriceRange(min, max);

            String title = min + "-" + max + "万元";
            binding.dropDownMenu.setTabTitle(1, title, false);
            refreshFakeFilterTabs();
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The other methods reach every view through this binding, so they depend on it being
        // inflated here first.
        binding = FragmentCombineSaleListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    /**
     * Counts house rows as items minus headerCount; with filter tabs and fewer than 7 rows, e.g.
     * 4, a footer from FootViewUtils sized by header height and row count is attached and
     * loadMoreEnd gets true. Otherwise load-more simply ends.
     */
    private void showLoadMoreEnd() {
        int count = listAdapter.getItemCount() - headerCount;
        if (hasFilterTabs() && count < 7) {
            // The footer is built once and reused; each call removes all footers before adding it
            // back, so it is never attached twice.
            if (footView == null) {
                int headerHeight = 0;
                if (topView != null) {
                    headerHeight = binding.dropDownMenu.getHeight() + topView.getHeight();
                }
                footView = FootViewUtils.createFooterView(activity, layoutManager, headerHeight, count, 335, 1500);
                Logger.d("onLoadMore:  使用 officeLoadMoreView  避免太短无法滑动 listcount=   " + count + " toolbarheight = " + headerHeight);
            }

            listAdapter.removeAllFooterView();
            listAdapter.addFooterView(footView);
            listAdapter.loadMoreEnd(true);
        } else {
            listAdapter.loadMoreEnd();
        }
    }

    /**
     * True when the tab titles have the same count as the five defaults.
     */
    private boolean hasFilterTabs() {
        return filterTabTitles.length == defaultFilterTitles.length;
    }

    /**
     * Entry point from the host: stores the activity, which later code casts to LifecycleOwner and
     * CombineListActivityImpl, builds views, then listeners, which need dropMenuAdapter, and
     * issues the first request.
     */
    @Override
    public void initialize(Activity activity) {
        this.activity = activity;
        prepareData();
        initViews();
        setListeners();
        requestData();
    }

    /**
     * The tab 0 view when it is a RegionMetroMultipleFilter, otherwise null.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View v = binding.dropDownMenu.getFilterView(0);
        if (v instanceof RegionMetroMultipleFilter) {
            return (RegionMetroMultipleFilter) v;
        }

        return null;
    }

    /**
     * 添加顶部趋势
     */
    private void addTopHeader(List<SecondHouseTopic> data) {
        // Reached only on page 1 when topics exist and the adapter has no header. With five tabs
        // at most three topics are kept, e.g. five become the first three, and the header is added
        // to the list only for SALE.
        List<SecondHouseTopic> bean = data;
        if (null != filterTabTitles && filterTabTitles.length == 5) {
            if (bean != null && bean.size() > 3) {
                bean = bean.subList(0, 3);
            }

            topView = new QFSecondHandListTopView(activity, bean);

            if ("SALE".equals(bizType)) {
                listAdapter.addHeaderView(topView);
            }
        }

        //添加顶部topView
        if (topView != null) {

            // The fake filter bar is given the tab titles and the adapter, and its taps are routed
            // to the real menu below.
            fakeFilterView = new SecondListFakeFilterView(activity);
            fakeFilterView.setHeaderData(filterTabTitles, listAdapter);
            fakeFilterView.setOnFilterClickListener(new SecondListFakeFilterView.OnFilterClickListener() {
                @Override
                public void onFilterClick(int position) {
                    // Scrolls to position 1 with the same offset as adjustScrollPosition, shows
                    // the real menu and opens the tapped tab there.
                    if (topView != null) {
                        //顶部固定用
                        layoutManager.scrollToPositionWithOffset(1, ConvertUtils.a(50.0F));
                        binding.dropDownMenu.setVisibility(View.VISIBLE);
                        binding.dropDownMenu.openMenu(position);
                    }
                }
            });


            // The saved-filter header is considered only the first time, and built only when the
            // persistent cache holds entries.
            if (firstLoad) {
                firstLoad = false;

                HashMap<String, FilterBean> filterBeanHashMap = SearchFilterUtils.getFilterCache("house_list_search_filter_cache_");
                if (filterBeanHashMap != null && !filterBeanHashMap.isEmpty()) {
                    HouseFilterCacheView filterCacheHeader = new HouseFilterCacheView(activity, listAdapter);
                    filterCacheHeader.setClearListener(new HouseFilterCacheView.ClearListener() {
                        // Resets both tab bars and the fields, requests page 1 with the cleared
                        // fields, then empties the in-memory and persistent caches and the filter
                        // views' selections.
                        @Override
                        public void onClear() {
                            binding.dropDownMenu.resetTabs();
                            resetFilters();
                            if (fakeFilterView != null) {
                                fakeFilterView.getDropDownMenu().resetTabs();
                            }

                            refresh();
                            filterCache.clear();
                            clearFilters();
                            SearchFilterUtils.clearFilterCache("house_list_search_filter_cache_");

                            Logger.d("onClick:   filterCacheHeader = 移除筛选缓存.");
                        }
                    });
                }
            }
            // INVISIBLE keeps the real menu's layout space while the fake bar in the header stands
            // in for it; the scroll listener shows it again past the header height.
            binding.dropDownMenu.setVisibility(View.INVISIBLE);
            refreshFakeFilterTabs();
            fakeFilterView.setHeaderVisibility(View.VISIBLE);

        } else {
            // Without a top header there is no fake bar, so the real menu stays visible.
            binding.dropDownMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears selections on the region, price, room and more views; fields and caches are left to
     * the caller.
     */
    private void clearFilters() {
        clearCheckedFilters();
        View priceTab = binding.dropDownMenu.getFilterView(1);
        if (priceTab instanceof MultipulRecycleView) {
            ((MultipulRecycleView) priceTab).clearSelection();
        }

        View roomTab = binding.dropDownMenu.getFilterView(2);
        if (roomTab instanceof MultipulRecycleView) {
            ((MultipulRecycleView) roomTab).clearSelection();
        }
        //more filter
        View moreFilter = binding.dropDownMenu.getFilterView(3);
        if (moreFilter instanceof FilterRecycleMoreView) {
            ((FilterRecycleMoreView) moreFilter).reset();
        }
    }

    /**
     * Reloads the region filter view's data when that view exists.
     */
    private void clearCheckedFilters() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        // Loading state is cleared before the data is examined, so even an empty or null answer
        // stops the spinner.
        finishRefresh(binding.swipeRefreshLayout, binding.valtavanFrameLayout);

        RecommendsResultBean<SecondhandDetailBean> baseBean = (RecommendsResultBean<SecondhandDetailBean>) data;
        if (null != baseBean) {

            similarKeywords = baseBean.getSimilarKeywords();

            List<SecondMultipleItem> list = buildResultItems(baseBean, baseBean.getRecommends(), baseBean.getList());
            if (!list.isEmpty()) {
                // Paging state is taken from the response only when rows came back.
                currentPage = baseBean.getCurrentPage();
                pageCount = baseBean.getPageCount();
                // The first page replaces the rows and may add the header; later pages append.
                if (currentPage == 1) {
                    adjustScrollPosition();
                    // The top header is added once: only on page 1, with topics, and while the
                    // adapter has no header.
                    if (baseBean.getTopics() != null && !baseBean.getTopics().isEmpty() && listAdapter.getHeaderLayoutCount() == 0) {
                        addTopHeader(baseBean.getTopics());
                    }

                    listAdapter.setNewData(list);

                    // A short first page with filter tabs ends loading at once, adding the footer
                    // from showLoadMoreEnd.
                    if (hasFilterTabs() && list.size() < 7) {
                        showLoadMoreEnd();
                    }
                    showRecordCount(String.valueOf(baseBean.getRecordCount()));
                } else {
                    listAdapter.addData(list);
                }
            } else {
                // An empty built list with filter tabs always takes the first branch, because size
                // 0 is below 7; on page 1 it first drops the old rows. The no-data path is only
                // reached when the tab count differs from the defaults.
                if (hasFilterTabs() && list.size() < 7) {
                    if (currentPage == 1) {
                        listAdapter.setNewData(list);
                    }
                    showLoadMoreEnd();
                } else {
                    // Leaves the no-data display to ResponseFailUtils with the current page.
                    ResponseFailUtils.handleNoData(currentPage, listAdapter, binding.valtavanFrameLayout, KProgressLayout::showEmptyView);
                }
            }
        } else {
            ResponseFailUtils.handleNoData(currentPage, listAdapter, binding.valtavanFrameLayout, KProgressLayout::showEmptyView);
        }
    }

    /**
     * Passes the count to the adapter's setMode; requestData calls it with 0 before every request.
     */
    private void setHeaderSpace(int countOfHeaderLayout) {
        ((QFHouseRecyclerViewMultipleAdapter) listAdapter).setMode(countOfHeaderLayout);
    }

    /**
     * On request start the list views are left as they are until the request answers.
     */
    @Override
    public void onStart(int operateId) {
    }

    @Override
    public void onFailure(int operateId, String statusCode, String error_msg) {
        // Only operateId 1 touches the list: loading stops, ResponseFailUtils shows the error, and
        // a page above 1 is stepped back so the next load-more asks for it again; a failed page 3
        // leaves currentPage at 2.
        if (1 == operateId) {
            finishRefresh(binding.swipeRefreshLayout, binding.valtavanFrameLayout);
            ResponseFailUtils.handleFailure(currentPage, listAdapter, binding.valtavanFrameLayout, error_msg, KProgressLayout::showErrorView);
            if (currentPage > 1) {
                currentPage--;
            }
        } else {
            Logger.d("fail:   operateId = [" + operateId + "], errorCode = [" + statusCode + "], msg = [" + error_msg + "]");
        }
    }

    /**
     * Public entry that reloads the region filter view's data, the same work as
     * clearCheckedFilters.
     */
    public void resetRegionState() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads page 1 without changing filters.
        refresh();
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(listAdapter);
    }

    /** 完成刷新，并且显示内容 */
    private void finishRefresh(SwipeRefreshView swipeRefreshLayout, ValtavanFrameLayout frameLayout) {
        // Stops the pull spinner, shows the content layer and completes the adapter's load-more
        // state.
        swipeRefreshLayout.setRefreshing(false);
        frameLayout.showContent();
        listAdapter.loadMoreComplete();
    }

    /** 第一页加载成功时提示找到的房源数量 */
    private void showRecordCount(String count) {
        // Only on page 1 with a non-empty count other than "0": count "35" shows a centered toast
        // reading "共找到35套房源" from the custom layout.
        if (!TextUtils.isEmpty(count) && !"0".equals(count) && currentPage == 1) {
            Toast toast = Toast.makeText(activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(activity).inflate(com.android.qfangpalm.R.layout.layout_house_count_tip, null);
            ((TextView) view.findViewById(com.android.qfangpalm.R.id.tv_count)).setText("共找到" + count + "套房源");
            toast.setView(view);
            toast.show();
        }
    }

    /** 筛选条件加载失败：提示用户，列表仍按当前条件显示 */
    private void onFilterRequestFailed() {
        // Logs the failure and shows a short toast; the list request is not affected.
        Logger.d("onFilterRequestFailed:   筛选条件加载失败");
        NToast.shortToast(activity, "筛选条件加载失败");
    }

    /**
     * Unlike reloadData, leaves the scroll flag and the menu alone; it only resets the page and
     * requests.
     */
    @Override
    public void refresh() {
        currentPage = 1;
        requestData();
    }

    /**
     * Any exception from the menu is treated as not showing.
     */
    @Override
    public boolean isFilterMenuShowing() {

        try {
            if (binding.dropDownMenu.isShowing()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void closeFilterMenu() {
        // Exceptions from closing the menu are printed and otherwise ignored.
        try {
            binding.dropDownMenu.closeMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CombineTitleBeanEnum getTitleType() {
        return CombineTitleBeanEnum.SALE;
    }

    /**
     * Clears keyword, region, subway, price, house type, nearby, location, surrounding city and
     * four more-filter fields, plus filterCache and both tab bars; moreFilterParams, sortValue and
     * keywordType keep their values.
     */
    protected void resetFilters() {
        keyword = "";
        regionId = "";
        priceValue = "";
        subwayLineId = "";
        stationId = "";
        houseTypeValue = "";
        minPrice = "";
        maxPrice = "";
        buildingAge = "";
        areaValue = "";
        decorationValue = "";
        featuresValue = "";
        nearbyRegionId = "";
        filterCache.clear();
        binding.dropDownMenu.resetTabs();
        longitude = "";
        latitude = "";
        aroundRegion = "";

        if (fakeFilterView != null) {
            fakeFilterView.getDropDownMenu().resetTabs();
        }
    }

    /**
     * Reads the set stored under this class's name, or returns a new empty set when nothing was
     * cached.
     */
    protected HashSet<String> loadSeenHouseIds() {
        HashSet<String> houseIds = (HashSet<String>) CacheManager.readCache(SaleHouseListFragment.class.getName());
        if (houseIds != null) {
            return houseIds;
        }

        return new HashSet<String>();
    }

    /**
     * Copies each non-empty real tab title into the fake bar at the same index; does nothing while
     * the fake bar is null.
     */
    protected void refreshFakeFilterTabs() {
        int count = dropMenuAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String menuTitle = binding.dropDownMenu.getTabTitle(i);
            if (!TextUtils.isEmpty(menuTitle)) {
                if (fakeFilterView != null) {
                    fakeFilterView.updateTab(i, menuTitle);
                    Logger.d("setFakeFilterTab:    i = " + i + " menuTitle = " + menuTitle);
                }
            }
        }
    }

    /**
     * Builds the parameter map from the current fields and passes it through
     * CollectionUtil.removeEmptyValues before the presenter sends it.
     */
    @Override
    public void requestData() {
        // Resets the adapter mode to 0 and clears the refreshing flag before each request.
        setHeaderSpace(0);
        refreshing = false;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("t", featuresValue);
        params.put("r", decorationValue);
        params.put("g", buildingAge);
        params.put("a", areaValue);
        params.put("region", regionId);
        params.put("b", houseTypeValue);
        params.put("p", priceValue);
        params.put("o", sortValue);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("bizType", bizType);
        params.put("pageSize", pageSize);
        params.put("currentPage", String.valueOf(currentPage));
        params.put("keyword", keyword);
        params.put("fromPrice", minPrice);
        params.put("toPrice", maxPrice);
        params.put("direction", directionValue);
        params.put("floorCondition", floorCondition);
        params.put("u", houseUseType);
        params.put("w", elevatorValue);

        // keywordType is added only when set, so searches other than garden or school do not carry
        // it.
        if (!TextUtils.isEmpty(keywordType)) {
            params.put("keywordType", keywordType);
        }
        // Copied after the single fields, so its keys, including "t", "a", "g", "r", "direction",
        // "floorCondition", "u" and "w", replace the values put above once onFilterMoreDone has
        // filled it.
        if (null != moreFilterParams) {
            params.putAll(moreFilterParams);
        }
        params.put("gardenId", gardenId);
        params.put("internalId", internalId);
        params.put("skipFrom", skipFrom);
        params.put("l", subwayLineId);
        params.put("s", stationId);
        params.put("k", nearbyRegionId);
        params.put("aroundRegion", aroundRegion);

        presenter.requestHouseList(CollectionUtil.removeEmptyValues(params));
    }

    private List<SecondMultipleItem> buildResultItems(RecommendsResultBean<SecondhandDetailBean> bean, List recomments, List data) {
        List<SecondMultipleItem> list = new ArrayList<>();

        ResultTypeEnum resultType = bean.getResultType();
        // Kept in a field for later reads; the local copy drives the layout choice below.
        this.resultType = resultType;

        // Without a result type, house rows come first, then a split row and the recommendations
        // if there are any; with a result type only recommendations are listed, under a leading
        // marker row chosen by the type.
        if (null == resultType) {
            addItems(list, data, 1);
            if (null != recomments && recomments.size() > 0) {
                list.add(new SecondMultipleItem(5, new HouseSplitBean()));
                addItems(list, recomments, 1);
            }
        } else {

            addItems(list, recomments, 1);
            if (ResultTypeEnum.OTHERMENU == resultType) {
                ChangeHouseTypeBean changeHouseTypeBean = new ChangeHouseTypeBean();
                changeHouseTypeBean.setKeyword(keyword);

                changeHouseTypeBean.setHouseType(bean.getRecommendMenu());
                list.add(0, new SecondMultipleItem(3, changeHouseTypeBean));
            } else {
                if (ResultTypeEnum.OTHERCITY == resultType) {
                    ChangeDataSourBean changeDataSourBean = new ChangeDataSourBean();
                    changeDataSourBean.setKeyword(keyword);
                    changeDataSourBean.setRecommendCityList(bean.getRecommendCityList());
                    list.add(0, new SecondMultipleItem(4, changeDataSourBean));
                } else {
                    HouseEmptyBean resultTypeBean = new HouseEmptyBean();
                    list.add(0, new SecondMultipleItem(8, resultTypeBean));
                }
            }
        }

        SchoolDetailBean searchSchool = bean.getSearchSchool();
        SearchGarden searchGarden = bean.getSearchGarden();
        // On page 1 the school and then the garden are put at index 0, so the garden ends first
        // and the school second, ahead of any marker row.
        if (1 == currentPage && null != searchSchool) {
            list.add(0, new SecondMultipleItem(6, searchSchool));
        }
        if (1 == currentPage && null != searchGarden) {
            list.add(0, new SecondMultipleItem(7, searchGarden));
        }

        // Ads go only into a non-empty page 1. Two or more: up to 5 rows get all appended; 6 to 9
        // rows get the first at index 4 and the second at the end; 10 or more get the first at 4
        // and the second at 9, counted after the first insert. One ad goes to 4 above 5 rows, else
        // to the end.
        if (!list.isEmpty()) {
            // 将新房广告加入列表
            ArrayList<NewHouseDetailBean> newHouseAdList = bean.getNewHouseAdList();
            if (newHouseAdList != null && !newHouseAdList.isEmpty() && 1 == currentPage) {
                if (newHouseAdList.size() > 1) {
                    if (list.size() <= 5) {
                        for (int i = 0; i < newHouseAdList.size(); i++) {
                            list.add(new SecondMultipleItem(2, newHouseAdList.get(i)));
                        }
                    } else if (list.size() < 10) {
                        list.add(4, new SecondMultipleItem(2, newHouseAdList.get(0)));
                        list.add(new SecondMultipleItem(2, newHouseAdList.get(1)));
                    } else {
                        list.add(4, new SecondMultipleItem(2, newHouseAdList.get(0)));
                        list.add(9, new SecondMultipleItem(2, newHouseAdList.get(1)));
                    }
                } else {
                    if (list.size() > 5) {
                        list.add(4, new SecondMultipleItem(2, newHouseAdList.get(0)));
                    } else {
                        list.add(new SecondMultipleItem(2, newHouseAdList.get(0)));
                    }
                }
            }
        }

        return list;
    }

    /**
     * Wraps each element with the given type; null or empty input adds nothing.
     */
    private void addItems(List<SecondMultipleItem> list, List data, int type) {
        if (null != data && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                list.add(new SecondMultipleItem(type, data.get(i)));
            }
        }
    }

    /**
     * Opens the search screen with request code 11, which onActivityResult handles; similar
     * keywords go along only when some were received.
     */
    @Override
    public void openSearch(String target) {
        keyword = target;
        Postcard postcard = ARouter.getInstance().build("/search/secondHandHouse");
        if (null != similarKeywords && !similarKeywords.isEmpty()) {
            postcard.withSerializable("similarKeywords", (Serializable) similarKeywords);
        }
        postcard.withString("property", "APARTMENT")
                .withBoolean("directToSearch", directToSearch)
                .withString("keyWord", keyword)
                .withString("search_from", SearchFromWhereEnum.SECOND_HOUSE_LIST.name())
                .withString("className", SearchFromWhereEnum.SECOND_HOUSE_HOME.name())
                .withSerializable("framgent_name", CombineTitleBeanEnum.SALE)
                .navigation(activity, 11);
    }

    /**
     * Stores the description and value under the key with no parent name.
     */
    private void saveFilterCache(@NonNull String key, String desc, String value) {
        SearchFilterUtils.putFilterCondition(filterCache, key, desc, value, null);
    }

    /**
     * Merges the persistent cache into filterCache and sets the matching fields; with updateView
     * true it also retitles the tabs. A station needs SUBWAY_LINE_INNER and a minimum price needs
     * MAX_PRICE before the paired field and tab are updated.
     */
    private void restoreFilterCache(boolean updateView) {
        HashMap<String, FilterBean> cacheFilterCondition = SearchFilterUtils.getFilterCache("house_list_search_filter_cache_");

        if (null != cacheFilterCondition && !cacheFilterCondition.isEmpty()) {
            filterCache.putAll(cacheFilterCondition);
            for (Map.Entry<String, FilterBean> filterCacheEntry : cacheFilterCondition.entrySet()) {
                String key = filterCacheEntry.getKey();
                FilterBean filterBean = filterCacheEntry.getValue();
                Logger.i(" 筛选缓存    key:   " + key + "  filterBean= " + filterBean.getDesc() + " value = " + filterBean.getValue());
                if (null != filterBean) {
                    String value = filterBean.getValue();
                    // MAX_PRICE and HEATING have no case of their own; MAX_PRICE is only read
                    // together with MIN_PRICE.
                    switch (key) {
                        case Key.REGION:
                            regionId = value;
                            if (updateView) {
                                updateRegionTab(value);
                            }
                            break;

                        case Key.REGION_NEAR:
                            nearbyRegionId = value;
                            if (updateView) {
                                updateRegionTab(value);
                            }
                            break;

                        case Key.SUBWAY_LINE:
                            subwayLineId = value;
                            if (updateView) {
                                updateSubwayLineTab(value);
                            }
                            break;

                        case Key.SUBWAY_STATION:
                            stationId = value;
                            FilterBean subwayLineFilterCache = cacheFilterCondition.get(Key.SUBWAY_LINE_INNER);
                            if (null != subwayLineFilterCache) {
                                subwayLineId = subwayLineFilterCache.getValue();
                                if (updateView) {
                                    updateSubwayStationTab(stationId, subwayLineId);
                                }
                            }
                            break;

                        case Key.AROUND_REGION:
                            aroundRegion = value;
                            aroundRegionParent = filterBean.getRengionParent();
                            if (updateView) {
                                updateRegionTab(value);
                            }
                            break;

                        case Key.PRICE:
                            priceValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value12) -> updatePriceTab(value12));
                            }
                            break;
                        case Key.MIN_PRICE:
                            minPrice = value;
                            FilterBean maxFilterCache = cacheFilterCondition.get(Key.MAX_PRICE);
                            if (null != maxFilterCache) {
                                maxPrice = maxFilterCache.getValue();
                                if (updateView) {
                                    // The callback ignores each split part and sets the range from
                                    // the two fields.
                                    applyFilterValues(value, (String value1) -> updatePriceRange(minPrice, maxPrice));
                                }
                            }
                            break;

                        case Key.HOUSE_TYPE:
                            houseTypeValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateHouseTypeTab(value1));
                            }
                            break;

                        case Key.AREA:
                            areaValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_AREA, value1));
                            }
                            break;

                        case Key.FEATURES:
                            featuresValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_FEATURES, value1));
                            }
                            break;

                        case Key.ORIENTATION:
                            directionValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_ORIENTATION, value1));
                            }
                            break;

                        case Key.LOUCENG:
                            floorCondition = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_LOUCENG, value1));
                            }
                            break;

                        case Key.DECORATION:
                            decorationValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_DECORATION, value1));
                            }
                            break;

                        case Key.BUILDING_AGE:
                            buildingAge = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_AGE, value1));
                            }
                            break;

                        case Key.HOUSE_USE_TYPE:
                            houseUseType = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE, value1));
                            }
                            break;
                        case Key.ELEVATOR:
                            elevatorValue = value;
                            if (updateView) {
                                applyFilterValues(value, (String value1) -> updateMoreFilter(FilterMoreEnum.FILTER_MORE_ELEVATOR, value1));
                            }
                            break;

                    }

                    Logger.v("addHeaderTopicView:   key = [" + key + "] value  = " + value);
                }
            }
        }
    }


    /**
     * Estimates pixels scrolled as if every row above were as tall as the first visible one:
     * position 3, height 200 and top -50 give 3*200 + 50 = 650.
     */
    private int getScrollDistance() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisibleItem);
        return firstVisibleItem * firstView.getHeight() - firstView.getTop();
    }

    /**
     * Five titles; the tab-set checks compare against this count, and tabs 0 to 3 are addressed by
     * index as region, price, house type and more.
     */
    private static final String[] defaultFilterTitles = new String[]{"区域", "售价", "户型", "更多", "排序"};
    private static final int PAGE_SIZE = 10;

    /**
     * Labels used as filterCache keys and saved with the cache, so entries saved under an older
     * label would no longer match a case in restoreFilterCache.
     */
    private static final class Key {
        public static final String REGION = "区域";
        public static final String REGION_NEAR = "区域-附近";
        public static final String SUBWAY_LINE = "地铁线";
        public static final String SUBWAY_STATION = "地铁站";

        public static final String SUBWAY_LINE_INNER = "地铁线站对应线路";

        public static final String PRICE = "房屋价格";

        public static final String HOUSE_TYPE = "户型";
        public static final String MIN_PRICE = "房屋最低价";
        public static final String MAX_PRICE = "房屋最高价";

        public static final String AROUND_REGION = "周边城市";

        public static final String FEATURES = "特色";
        public static final String AREA = "面积";
        public static final String BUILDING_AGE = "楼龄";
        public static final String DECORATION = "装修";
        public static final String HEATING = "供暖";

        public static final String ORIENTATION = "朝向";

        public static final String LOUCENG = "楼层";

        public static final String HOUSE_USE_TYPE = "房屋用途";

        public static final String ELEVATOR = "电梯";
    }

}
