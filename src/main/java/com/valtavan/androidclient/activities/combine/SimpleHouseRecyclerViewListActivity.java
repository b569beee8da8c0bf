/*
 * Shows a paged, filterable list of houses for sale or rent that is opened from several other
 * screens, and sends the user on to the detail screen for the tapped item. The Intent extras set
 * the deal type, the source screen and the fixed filters; the source screen then decides the menu
 * titles, the page title and which drop menu shows. Every filter change, pull to refresh, retry
 * and load-more sets the shared filter and paging fields and then calls requestHouseList, which
 * builds one query map for the presenter. Answers come back through the QFRequestCallBack methods,
 * which build the row list with any inserted ads and either replace or extend the adapter data
 * according to currentPage.
 */
package com.valtavan.androidclient.activities.combine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.SecondMakeDetailBeanCacheUtils;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.QFHouseRecyclerViewMultipleAdapter;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.combine.ResponseFailUtils;
import com.valtavan.baselibrary.combine.impl.SaleHousePresenter;
import com.valtavan.baselibrary.databinding.ActivityRecyclerviewDropMenuListSimpleBinding;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.SearchGarden;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.ChangeDataSourBean;
import com.valtavan.baselibrary.model.house.ChangeHouseTypeBean;
import com.valtavan.baselibrary.model.house.HouseEmptyBean;
import com.valtavan.baselibrary.model.house.HouseSplitBean;
import com.valtavan.baselibrary.model.house.ResultTypeEnum;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.androidclient.pojo.secondHandHouse.SecondMultipleItem;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.CollectionUtil;
import com.valtavan.baselibrary.utils.FunctionString;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.filter.adapter.BaseMenuAdapter;
import com.valtavan.baselibrary.widget.filter.adapter.HouseDropMenuAdapter;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterSimpleRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.FilterMoreEnum;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.map.R;

import com.valtavan.androidclient.activities.information.PushStateListActivity;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 从各个入口进入的房源列表
 */
@Route(path = "/house1/listsimple")
public class SimpleHouseRecyclerViewListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack {

    /**
     * Built in initDropMenu as a HouseDropMenuAdapter; setupMenuByOrigin casts it back to that
     * type, so it must be assigned before that method runs.
     */
    protected BaseMenuAdapter dropMenuAdapter;
    /**
     * Created with no data; rows come only from onSuccess through setNewData on page 1 or addData
     * on later pages.
     */
    protected QFHouseRecyclerViewMultipleAdapter houseAdapter;
    /**
     * Query parameters from the "More" filter, keyed "t", "a", "g", "r", "h", "direction",
     * "floorCondition", "rentType", "u" and "w"; onFilterMoreDone rewrites every key on each
     * change, and they are merged over the plain fields in requestHouseList.
     */
    protected Map<String, String> extraParams = new HashMap<>();
    protected String skipFrom;//跳转详情的入口
    /**
     * currentPage is 1-based and is sent with each request; pageCount is taken from the last
     * non-empty response and caps onLoadMoreRequested. Before any answer pageCount is 0.
     */
    protected int pageCount, currentPage = 1;

    /**
     * Kept as a String because it goes straight into the String-valued query map.
     */
    protected String pageSize = String.valueOf(20);// 默认每页显示房源
    /**
     * Ids are stored with CacheManager.getCachePrefix() in front of the house id, as added in the
     * item click handler.
     */
    protected HashSet<String> browsedHouseIds;//已经浏览过的房源
    /**
     * Filled by the drop menu's requestOrderList callback with the list it supplies.
     */
    protected List<FilterBean> filterBeans;
    protected String sortOrder;
    protected SkeletonScreen skeletonScreen;
    /**
     * Created in initData; requestHouseList relies on it, so no request may be sent before
     * initData runs.
     */
    private SaleHousePresenter presenter;
    private LinearLayoutManager layoutManager;
    private ActivityRecyclerviewDropMenuListSimpleBinding binding;
    // 二手房 出售类型（"SALE"）还是租赁类型（"RENT"）
    private String bizType = "SALE";
    /**
     * Current filter values; an empty string stands for no filter on that field.
     */
    private String houseType, priceRange, region, featureType, areaRange, decorationType, ageRange,
            metroLineId,
            fromPrice, toPrice;
    private String metroStationId;
    /**
     * 全拼：二手房列表：房源数据资源的区域
     * */
    private String areaPinyin;
    private String latitude;
    private String longitude;
    // for analytic
    private String origin;
    /**
     * Four drop menu titles per deal type; setupMenuByOrigin picks one array into menuTitles
     * before initDropMenu passes it to the adapter.
     */
    private static final String[] saleMenuTitles = {"售价", "户型", "更多", "排序"};
    private static final String[] rentMenuTitles = {"租金", "户型", "更多", "排序"};
    /**
     * Picked by setupMenuByOrigin; stays null if that method has not run yet.
     */
    private String[] menuTitles;
    // 定位周边城市区域名称
    private String aroundRegion;
    // 定位周边城市区域来源
    private String aroundRegionSource;
    // 二手房列表渲染数据结果的类型
    private ResultTypeEnum resultType;
    /**
     * Source screen taken from the "className" extra; compared against route paths, the
     * PushStateListActivity class name and "ENTRUST_NEAR_HOUSE" to choose menus, titles and the
     * detail referer.
     */
    private String className;
    /**
     * 楼盘Id
     */
    private String gardenId;


    /**
     * 朝向，楼层，房屋用途，梯户比
     */
    private String direction, floorCondition, houseUseType, elevatorType;
    /**
     * Read from the Intent; schoolId is sent as the "internalId" query value and schoolName may
     * become the page title.
     */
    private String schoolId, schoolName;



    @Override
    protected void setupWindow() {
        StatusBarUtil.setLightStatusBar(this);
    }


    /**
     * Sets the listed filter fields to empty strings so requestHouseList sends no value for them;
     * sortOrder, extraParams and gardenId are left as they are.
     */
    protected void resetFilters() {
        // 清空筛选条件
        region = priceRange = fromPrice = toPrice = houseType = metroLineId = metroStationId = ageRange = areaRange = decorationType = featureType = "";
        areaPinyin = "";
        latitude = longitude = "";
        aroundRegion = "";
    }


    /**
     * Only non-empty extras replace the defaults for bizType, houseType, region and gardenId, so
     * bizType stays "SALE" when no deal type is passed; className and the school values are copied
     * even when null.
     */
    protected void readIntentExtras() {
        String strBizType = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(strBizType)) {
            bizType = strBizType;
        }
        String strHouseType = getIntent().getStringExtra("housetype");
        if (!TextUtils.isEmpty(strHouseType))
            houseType = strHouseType;
        String strRegion = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(strRegion))
            region = strRegion;
        String strGardenId = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(strGardenId)) {
            gardenId = strGardenId;
        }
        // Must be read before bindListeners, because initDropMenu and setupMenuByOrigin branch on
        // it.
        className = getIntent().getStringExtra("className");

        schoolId = getIntent().getStringExtra("schoolId");
        schoolName = getIntent().getStringExtra("schoolName");

    }


    @Override
    protected String getAnalyticsPageName() {
        return "SALE".equals(bizType) ? "二手房列表页" : "租房列表页";
    }

    /**
     * Reads the set cached under this activity's local class name; when nothing is cached an empty
     * set is returned so later add calls always have a target.
     */
    protected HashSet<String> loadBrowsedHouseIds() {
        HashSet<String> ids = (HashSet<String>) CacheManager.readObject(getLocalClassName());
        if (ids != null) {
            return ids;
        }
        return new HashSet<String>();
    }

    /**
     * Acts only while on page 1, the only page loaded behind the placeholder list from
     * initSkeleton.
     */
    protected void hideSkeleton(){
        if (skeletonScreen!=null&&currentPage==1){//只有第一页的时候需要占位加载
            skeletonScreen.b();
        }
    }

    /**
     * A saved unread count above zero shows the message dot at once; a stored 0 leaves the dot in
     * its layout state until an event arrives. The presenter is built here, just before the first
     * request.
     */
    protected void initData() {

        int count = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (count > 0) {
            updateUnreadCount(count);
        }
        presenter = new SaleHousePresenter(this, this);

        requestHouseList();
    }

    /**
     * Back to page 1 with the current filters; the existing rows are replaced when the answer
     * arrives, because onSuccess calls setNewData on page 1.
     */
    protected void reloadFirstPage() {
        currentPage = 1;
        requestHouseList();
    }

    /**
     * Sets the analytics origin, the menu titles, the deal type on the drop menu and the page
     * title from bizType and className. Garden, metro and (for sale) message list sources use
     * changeDealType and take the title from "gardenName", while other sources use setDealType.
     */
    protected void setupMenuByOrigin() {
        String title = "附近房源";
        if ("SALE".equals(bizType)) {
            origin = AnalyticOriginEnum.SALE_LIST.getValue();
            // For sale, the garden detail, message list and metro detail sources share one branch;
            // a message list source also sets skipFrom to "MESSAGE_LIST", which is then sent with
            // each request.
            if ("/garden/detail".equals(className) || PushStateListActivity.class.getName().equals(className)
                    || "/metro/detail".equals(className)) {
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).changeDealType(bizType);
                title = getIntent().getStringExtra("gardenName");
                if (PushStateListActivity.class.getName().equals(className)) {
                    skipFrom = "MESSAGE_LIST";
                }
                if ("/metro/detail".equals(className)) {
                    // For a metro source the station extra becomes a fixed filter and the station
                    // name replaces the garden name as title.
                    metroStationId= getIntent().getStringExtra("metro_station_id");
                    title = getIntent().getStringExtra("METRO_STATION_NAME");
                }
            } else if ("/school/detail".equals(className)) {
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).setDealType(bizType);
                title = schoolName;
            }else if("ENTRUST_NEAR_HOUSE".equals(className)){
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).setDealType(bizType);
                // The "ENTRUST_NEAR_HOUSE" source hides the drop menu entirely and leaves title
                // unchanged, so the "附近房源" default stays unless it is empty.
                binding.dropDownMenu.setVisibility(View.GONE);
            } else {
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).setDealType(bizType);
                title = null;
            }
        } else {
            origin = AnalyticOriginEnum.RENT_LIST.getValue();
            if ("/garden/detail".equals(className)||"/metro/detail".equals(className)) {
                menuTitles = rentMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).changeDealType(bizType);
                title = getIntent().getStringExtra("gardenName");
                if ("/metro/detail".equals(className)) {
                    metroStationId= getIntent().getStringExtra("metro_station_id");
                    title = getIntent().getStringExtra("METRO_STATION_NAME");
                }
            }
            else if("ENTRUST_NEAR_HOUSE".equals(className)){
                // For rent, this source is given the sale menu titles, unlike every other rent
                // branch.
                menuTitles = saleMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).setDealType(bizType);
                binding.dropDownMenu.setVisibility(View.GONE);
            }
            else {
                menuTitles = rentMenuTitles;
                ((HouseDropMenuAdapter) dropMenuAdapter).setDealType(bizType);
                title = null;
            }
        }
        // A null or empty title from the branches above falls back to the "keyWord" extra, so for
        // example a plain sale source with keyWord "X" shows "X".
        if (TextUtils.isEmpty(title)) {
            String currentNearbyArea = getIntent().getStringExtra("keyWord");
            binding.tvHouselistTitle.setText(currentNearbyArea);
        } else {
            binding.tvHouselistTitle.setText(title);
        }
    }

    /**
     * Used by every filter callback: goes to page 1 and closes the open drop menu before the
     * request is sent.
     */
    private void resetAndReload() {
        currentPage = 1;
        binding.dropDownMenu.closeMenu();
        requestHouseList();
    }

    /**
     * Returns the first drop menu panel only when it is a RegionMetroMultipleFilter, else null.
     */
    private RegionMetroMultipleFilter getRegionFilter() {
        View view = binding.dropDownMenu.getFilterView(0);
        RegionMetroMultipleFilter regionMetroMultipleFilter = null;
        if (view instanceof RegionMetroMultipleFilter) {
            regionMetroMultipleFilter = (RegionMetroMultipleFilter) view;
            return regionMetroMultipleFilter;
        }
        return null;
    }

    /**
     * Does nothing when the first panel is not a region filter.
     */
    private void clearRegionFilter() {
        RegionMetroMultipleFilter regionFilter = getRegionFilter();
        if (regionFilter != null) {
            regionFilter.reloadData();
        }
    }


    /**
     * Order matters here: initDropMenu needs bizType and className, the adapter must exist before
     * setOnLoadMoreListener and initSkeleton, and browsedHouseIds must be loaded before the
     * adapter is given it.
     */
    protected void bindListeners() {
        binding.ivBack.setOnClickListener((view) -> finish());
        binding.swiperefreshlayout.configureRefresh();
        // Pull to refresh reloads page 1 with the current filters.
        binding.swiperefreshlayout.setOnRefreshListener(() -> {
            currentPage = 1;
            requestHouseList();
        });



        // 监听空白区域的点击事件
        binding.qfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                reloadFirstPage();
            }

            // A tap on the empty view first reruns setupMenuByOrigin, which resets titles and, for
            // metro sources, the station id from the Intent, then reloads page 1.
            @Override
            public void onEmptyViewClick() {
                setupMenuByOrigin();
                reloadFirstPage();
            }

        });

        // 设置回到顶部
        binding.tvReturnTop.setOnClickListener((view) -> binding.recyclerView.scrollToPosition(0));

        binding.ivQchatEnter.setOnClickListener(view -> {
            ARouter.getInstance().build("/qchatmodule/informations").navigation();
        });



        initDropMenu();
        // 存放已经点击过的房源ID
        browsedHouseIds = loadBrowsedHouseIds();

        // Built with null data; the first call to setNewData in onSuccess fills it.
        houseAdapter = new QFHouseRecyclerViewMultipleAdapter(null);

        // The same set that the click handler adds to, so tapped houses can be marked as browsed.
        houseAdapter.setSelectedIds(browsedHouseIds);
        houseAdapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        houseAdapter.setOnLoadMoreListener(this, binding.recyclerView);

        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 由列表传进记录的bizType

        houseAdapter.setBizType(bizType);
        // Rows only open a screen when their content is a known type; divider, empty and switch
        // rows stop early, school rows open through a route, and all others go through
        // startActivity at the end.
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                Object content = null;
                if (item instanceof SecondMultipleItem) {
                    content = ((SecondMultipleItem) item).getContent();
                }
                if (content == null) {
                    return;
                }
                Intent intent = new Intent();

                // These row types carry no item to open, so a tap on them does nothing.
                if (content instanceof HouseSplitBean || content instanceof HouseEmptyBean
                        || content instanceof ChangeDataSourBean
                        || content instanceof ChangeHouseTypeBean) {
                    return;
                }else if (content instanceof SearchGarden) {
                    intent.setClass(SimpleHouseRecyclerViewListActivity.this, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", ((SearchGarden) content).getId());
                }else if (content instanceof SchoolDetailBean) {
                    SchoolDetailBean schoolBean = (SchoolDetailBean) content;
                    ARouter.getInstance().build("/school/detail").withString("loupanId", schoolBean.getId()).withString("referer", "favorite_list").navigation();
                    return;
                }else if (content instanceof NewHouseDetailBean) {
                    GardenDetailBean qfNorthMapRecommendBean = ((NewHouseDetailBean) content).getGarden();
                    if (qfNorthMapRecommendBean == null) return;
                    intent.setClass(SimpleHouseRecyclerViewListActivity.this, QFNewHouseDetailActivity.class);
                    intent.putExtra("loupanId", qfNorthMapRecommendBean.getId());
                    intent.putExtra("temp_data_source", qfNorthMapRecommendBean.getCity());
                } else {
                    // Any content not matched above is taken to be a second-hand house.
                    SecondhandDetailBean houseDetailBean = (SecondhandDetailBean) content;
                    // Ad-only rows report the click and open the ad page in the web view instead
                    // of the house detail.
                    if (houseDetailBean.isOnlyAd() && houseDetailBean.getAdFlow() != null) {
                        new AnalyticsClickPresenter().reportAdClick(houseDetailBean.getAdFlow().getId());
                        QFWebViewActivity.launchUrl(getApplicationContext(), houseDetailBean.getAdFlow().getContent(), houseDetailBean.getAdFlow().getRedirectUrl());
                        return;
                    }
                    intent.setClass(SimpleHouseRecyclerViewListActivity.this, QFHouseDetailActivity.class);
                    intent.putExtra("house_list_detail_bean", SecondMakeDetailBeanCacheUtils.copyBean(houseDetailBean));
                    intent.putExtra("loupanId", houseDetailBean.getId());
                    intent.putExtra("origin", origin);
                    // When a nearby-city region is selected, its data source is sent on so the
                    // detail screen can use it.
                    if (!TextUtils.isEmpty(aroundRegion)) {
                        intent.putExtra("temp_data_source", aroundRegionSource);
                    }
                    // The referer is set only for an empty source or the garden detail source;
                    // other sources send none.
                    if (TextUtils.isEmpty(className)) {
                        if ("SALE".equalsIgnoreCase(bizType)) {
                            intent.putExtra("referer", "residence_sale_list");
                        } else {
                            intent.putExtra("referer", "residence_rent_list");
                        }
                    }else if("/garden/detail".equals(className)){
                        if ("SALE".equalsIgnoreCase(bizType)) {
                            intent.putExtra("referer", "garden_residence_sale_list");
                        } else {
                            intent.putExtra("referer", "garden_residence_rent_list");
                        }
                    }

                    intent.putExtra("bizType", bizType);
                    // 保存已经浏览过的房源Id
                    String id = houseDetailBean.getId();
                    // Marks the house as browsed in the set shared with the adapter, stored with
                    // the cache prefix in front of the id.
                    String bID = CacheManager.getCachePrefix();
                    browsedHouseIds.add(bID + id);
                }
                startActivity(intent);
            }
        });
        // Needs houseAdapter to exist, since the skeleton is built around it.
        initSkeleton();
    }

    /**
     * Built once over the recycler view with the house adapter and the item_skeleton_house_list
     * layout; it is cleared only by hideSkeleton.
     */
    protected void initSkeleton(){
         skeletonScreen = Skeleton.a(binding.recyclerView)
                .a(houseAdapter)
                .b(false)
                .a(20)
                .a(false)
                .d(1000)
                .c(10)
                .e(R.layout.item_skeleton_house_list)
                .b(R.color.gray_efefef)
                 .a();
    }

    /**
     * On page 1 the whole list area shows the error; on later pages only a toast shows and
     * currentPage steps back one, so the next load-more asks for the same page again.
     */
    protected void showLoadError(String result) {
        hideSkeleton();
        houseAdapter.loadMoreFail();
        if (currentPage == 1) {
            binding.qfangframelayout.showErrorView(result);
        } else {
            NToast.showToast(activity, result);
            // Keeps the page from going below 1.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    /**
     * 第一页加载成功时提示找到的房源数量
     */
    protected void showHouseCountTip(String count) {
        // Shown only for a first page with a count other than empty or "0"; for example a record
        // count of 35 shows "共找到35套房源" centred on screen.
        if (!TextUtils.isEmpty(count) && !"0".equals(count) && currentPage == 1) {
            Toast toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_house_count_tip, null);
            ((TextView) view.findViewById(R.id.tv_count)).setText("共找到" + count + "套房源");
            toast.setView(view);
            toast.show();
        }
    }


    /**
     * Each filter callback writes the fields sent by requestHouseList and then calls
     * resetAndReload, so every filter change starts again from page 1 with the menu closed.
     */
    private void initDropMenu() {
        dropMenuAdapter = new HouseDropMenuAdapter(this, bizType);
        dropMenuAdapter.setRequestListener(new DropMenuAdapterSimpleRequestListener() {

            @Override
            public <K> void requsetSucess(K data) {
                super.requsetSucess(data);
                // The menu is hidden again after it refreshes, so the "ENTRUST_NEAR_HOUSE" source
                // keeps it hidden.
                if("ENTRUST_NEAR_HOUSE".equals(className)){
                    binding.dropDownMenu.setVisibility(View.GONE);
                }
                binding.dropDownMenu.refreshMenu();
            }

            @Override
            public void requestSuccess() {
               hideSkeleton();
            }

            @Override
            public <T> void requestOrderList(List<T> list) {
                filterBeans = (List<FilterBean>) list;
            }
        });

        // Must run before setMenuTitles, since it picks menuTitles and casts dropMenuAdapter,
        // which was assigned just above.
        setupMenuByOrigin();

        // The titles are set on the adapter before the adapter is handed to the menu.
        dropMenuAdapter.setMenuTitles(menuTitles);
        binding.dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearLocationParams();
                resetAndReload();
            }

            // Region, metro, coordinates, pinyin and nearby-region filters exclude each other, so
            // each location callback clears all of them before setting its own.
            private void clearLocationParams() {
                region = "";// 全城的区域
                metroLineId = "";// 地铁线路
                metroStationId = ""; // 地铁站
                latitude = ""; // 纬度
                longitude = ""; // 经度
                areaPinyin = "";
                aroundRegion="";
                aroundRegionSource="";
            }

            @Override
            public void onFilterTypeDone(int position, String title, String value, String dealType) {
                // "不限" means no limit, so it is sent as an empty house type.
                if ("不限".equals(value)) {
                    value = "";
                }
                houseType = value;
                Logger.d("二手房 houseType pos  " + position + " title " + title + " value " + value);
                resetAndReload();
            }

            @Override
            public <T> void onFilterAreaLocation(T quickLocationParam, String latitude, String longitude) {
                super.onFilterAreaLocation(quickLocationParam, latitude, longitude);
                clearLocationParams();
                // Coordinates are kept only when a bean is passed; a null bean leaves all location
                // filters cleared and still reloads.
                AreaFilterBean bean = (AreaFilterBean) quickLocationParam;
                if (bean != null) {
                    String fullPinyin = bean.getFullPinyin();
                    areaPinyin = fullPinyin;
                    SimpleHouseRecyclerViewListActivity.this.latitude = latitude;
                    SimpleHouseRecyclerViewListActivity.this.longitude = longitude;
                }
                resetAndReload();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum regionMetroTypeEnum, String region, String id, String areaName,
                          String lat, String lng) {
                super.onFilterNewAreaDone(regionMetroTypeEnum, region, id, areaName, lat, lng);
                Logger.d("区域筛选" + region + " " + id);
                clearLocationParams();

                // The region parameter shadows the field, hence the qualified assignment.
                SimpleHouseRecyclerViewListActivity.this.region = region;
                resetAndReload();

            }

            @Override
            public void onFilterAroundRegionDone(RegionMetroTypeEnum regionMetroTypeEnum, String region, String id, String
                    areaName, String lat, String
                                  dataSource, String lng) {
                super.onFilterAroundRegionDone(regionMetroTypeEnum, region, id, areaName, lat, dataSource, lng);
                Logger.d("周边城市区域筛选" + region + " " + id + " " + dataSource);
                clearLocationParams();

                // Stores both the nearby-city region and its data source; the source is later sent
                // to the detail screen.
                SimpleHouseRecyclerViewListActivity.this.aroundRegion = region;
                SimpleHouseRecyclerViewListActivity.this.aroundRegionSource = dataSource;
                resetAndReload();
            }

            @Override
            public void onFilterMetroLine(String id, String lineName) {
                super.onFilterMetroLine(id, lineName);
                Logger.d("地铁线路:   id = [" + id + "], lineName = [" + lineName + "]");
                clearLocationParams();

                SimpleHouseRecyclerViewListActivity.this.metroLineId = id;
                resetAndReload();
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName, String pathId, String lat, String lng) {
                super.onFilterMetroStation(stationId, stationName, pathId, lat, lng);
                Logger.d("地铁站:   id = [" + stationId + "], lineName = [" + stationName + "]");
                clearLocationParams();

                metroStationId = stationId;
                resetAndReload();
            }

            @Override
            public void onFilterPriceCustom(int position, String title, String from, String to) {
                super.onFilterPriceCustom(position, title, from, to);
                // Custom prices are cleared first; when the title is "不限" they stay empty and no
                // reload is made here.
                fromPrice = toPrice = "";
                if (!"不限".equals(title)) {
                    fromPrice = from;
                    toPrice = to;
                    resetAndReload();
                }

            }

            @Override
            public void onFilterPriceDone(int position, int labelPosition, String title, String value, String
                    from, String to) {
                super.onFilterPriceDone(position, labelPosition, title, value, from, to);
                // A price choice clears any custom range, so only one of priceRange or the from
                // and to range is ever sent.
                priceRange = fromPrice = toPrice = "";
                if (!"不限".equals(value)) {
                    priceRange = value;
                }
                resetAndReload();
            }

            /**
             * 设置“更多”筛选的请求参数
             */
            @Override
            public <T> void onFilterMoreDone(int position, T value, int labelPosition) {
                // Every key is cleared first, so a group left out of the new selection is dropped
                // from the next request.
                Map<FilterMoreEnum, List<FilterBean>> values = (Map<FilterMoreEnum, List<FilterBean>>) value;
                extraParams.put("t", "");
                extraParams.put("a", "");
                extraParams.put("g", "");
                extraParams.put("r", "");
                extraParams.put("h", "");
                extraParams.put("direction", "");
                extraParams.put("floorCondition", "");
                extraParams.put("rentType", "");
                extraParams.put("u", "");
                extraParams.put("w", "");
                // For an empty or null selection all keys stay empty, but the title is still
                // updated and the list reloaded.
                if (values != null && values.size() != 0) {
                    StringBuilder sbFeatures = new StringBuilder(),
                            sbAges = new StringBuilder();
                    FilterBean currentFilterBean;
                    String currentValue;
                    Set<Map.Entry<FilterMoreEnum, List<FilterBean>>> entries = values.entrySet();
                    StringBuilder sbDesc = new StringBuilder();
                    for (Map.Entry<FilterMoreEnum, List<FilterBean>> entry : entries) {
                        sbFeatures.setLength(0);
                        sbAges.setLength(0);
                        sbDesc.setLength(0);
                        for (int i = 0; i < entry.getValue().size(); i++) {
                            currentFilterBean = entry.getValue().get(i);
                            // currentValue is the whole comma-joined text built so far for this
                            // group, so the last put per group holds the full list; for features
                            // "x" then "y" the key "t" gets "x" and then "x,y".
                            currentValue = appendFilterValue(sbFeatures, i, ",", (o) -> o.getValue(), currentFilterBean);
                            appendFilterValue(sbDesc, i, ",", (o) -> o.getDesc(), currentFilterBean);

                            // Maps each filter group to its own query key; groups not listed here
                            // only affect the analytics text.
                            if (FilterMoreEnum.FILTER_MORE_FEATURES == entry.getKey()) {
                                extraParams.put("t", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_AREA == entry.getKey()) {
                                extraParams.put("a", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_AGE == entry.getKey()) {
                                extraParams.put("g", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_DECORATION == entry.getKey()) {
                                extraParams.put("r", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_HEATING == entry.getKey()) {
                                extraParams.put("h", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_ORIENTATION == entry.getKey()) {
                                extraParams.put("direction", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_LOUCENG == entry.getKey()) {
                                extraParams.put("floorCondition", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_RENT_TYPE == entry.getKey()) {
                                extraParams.put("rentType", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_HOUSE_USE_TYPE == entry.getKey()) {
                                extraParams.put("u", currentValue);
                            } else if (FilterMoreEnum.FILTER_MORE_ELEVATOR == entry.getKey()) {
                                extraParams.put("w", currentValue);
                            }
                        }
                        // One analytics event per group, with that group's comma-joined
                        // descriptions.
                        AnalyticsUtil.sendFilterEventList(SimpleHouseRecyclerViewListActivity.this, bizType, sbDesc.toString());
                    }
                }
                // Adds the label position to the current menu title and marks it as selected only
                // when the position is above 0.
                String currentTitle = binding.dropDownMenu.getCurrentTitle();
                currentTitle = currentTitle + TextHelper.formatWithAffixes(String.valueOf(labelPosition), ")", "(");
                binding.dropDownMenu.setCurrentTitle(currentTitle, labelPosition > 0);
                resetAndReload();
            }

            @Override
            public <T> void onFilterOrderby(T sortParam) {
                // A null sort value keeps the old sort order and does not reload.
                FilterBean bean = (FilterBean) sortParam;
                if (bean != null) {
                    sortOrder = bean.getValue();
                    resetAndReload();
                }
            }

            // Puts the separator before every value but the first and returns the builder's full
            // text so far.
            @NonNull
            protected String appendFilterValue(StringBuilder sbItems, int i, String
                    regex, FunctionString<FilterBean> functionString, FilterBean currentFilterBean) {
                if (i > 0)
                    sbItems.append(regex);
                sbItems.append(functionString.apply(currentFilterBean));
                return sbItems.toString();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before readIntentExtras and bindListeners, which use its views.
        binding = ActivityRecyclerviewDropMenuListSimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Extras first, then listeners and menu, then data: the menu depends on the extras and the
        // first request depends on the presenter made in initData.
        readIntentExtras();
        bindListeners();
        initData();
    }

    // 请求房源列表
    private void requestHouseList() {
        // Builds the full query each time from the fields; null or empty values are all put in and
        // the map is handed to CollectionUtil.removeEmptyValues before the presenter gets it.
        Map<String, String> map = new HashMap<>();
        map.put("t", featureType);
        map.put("r", decorationType);
        map.put("g", ageRange);
        map.put("a", areaRange);
        map.put("region", region);
        map.put("b", houseType);
        map.put("p", priceRange);
        map.put("o", sortOrder);

        map.put("latitude", latitude);
        map.put("longitude", longitude);

        map.put("bizType", bizType);
        map.put("pageSize", pageSize);
        map.put("currentPage", String.valueOf(currentPage));
        map.put("fromPrice", fromPrice);
        map.put("toPrice", toPrice);

        map.put("direction", direction);
        map.put("floorCondition", floorCondition);
        map.put("u", houseUseType);
        map.put("w", elevatorType);
        // Merged after the plain fields, so the "More" values for "t", "r", "g", "a", "direction",
        // "floorCondition", "u" and "w" replace those put above.
        if (extraParams != null) {
            map.putAll(extraParams);
        }

        // These are put after the merge, so the "More" values cannot replace them.
        map.put("gardenId", gardenId);
        map.put("internalId", schoolId);
        map.put("skipFrom", skipFrom);
        map.put("l", metroLineId);
        map.put("s", metroStationId);
        map.put("k", areaPinyin);
        map.put("aroundRegion", aroundRegion);
        // The answer comes back through onSuccess or onFailure.
        presenter.loadSaleHouseList(CollectionUtil.removeEmptyValues(map));
    }


    @Override
    public void onLoadMoreRequested() {
        // Pre-increments before comparing, so the page number advances even when no request is
        // sent; once past pageCount the footer is ended instead. The page rolls back in
        // showLoadError and in onFailure.
        if (++currentPage <= pageCount) {
            requestHouseList();
        } else {
            houseAdapter.loadMoreEnd();
        }
    }

    /****************************
     * eventbus 更新未读消息个数
     **************************/
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        // A null event is ignored; otherwise the count updates the dot and the saved value.
        if (event != null) {
            int count = event.getUnreadCount();
            updateUnreadCount(count);
        }
    }

    /**
     * Shows the message dot only for a count above 0 and saves the count so initData can restore
     * it next time.
     */
    private void updateUnreadCount(int count) {
        binding.ivNewMessage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", count);
    }

    /**
     * 显示网络错误信息
     */
    protected void showNetworkError() {
        showLoadError(getString(R.string.list_network_error));
    }

    /*****************************************网络请求回调*****************************************/
    @Override
    public void onStart(int requestCode) {
        // On request start the list views are left as they are until the request answers.
    }

    /**
     * Stops the refresh state and shows the content first, then builds rows from the response.
     */
    @Override
    public <T> void onSuccess(int requestCode, T response) {
        // 取消刷新动画
        finishRefresh(binding.swiperefreshlayout, binding.qfangframelayout);
        // The response is cast to a list of second-hand houses; a null response is handled as an
        // empty page.
        RecommendsResultBean<SecondhandDetailBean> result = (RecommendsResultBean<SecondhandDetailBean>) response;
        if (result != null) {
            List<SecondMultipleItem> items = buildHouseItems(result, result.getRecommends(), result.getList());
            if (!items.isEmpty()) {
                // The page number and page count come from the server and are only updated when
                // rows were built.
                currentPage = result.getCurrentPage();
                pageCount = result.getPageCount();
                if (currentPage == 1) {
                    houseAdapter.setNewData(items);
                    showHouseCountTip(String.valueOf(result.getRecordCount()));
                } else {
                    houseAdapter.addData(items);
                }
            } else {
                // Empty rows are handled by ResponseFailUtils with the current page and the empty
                // view.
                ResponseFailUtils.handleEmptyResult(currentPage, houseAdapter, binding.qfangframelayout, KProgressLayout::showEmpty);
            }
        } else {
            ResponseFailUtils.handleEmptyResult(currentPage, houseAdapter, binding.qfangframelayout, KProgressLayout::showEmpty);
        }

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        requestHouseList();
    }

    @Override
    public void onFailure(int requestCode, String errorNo, String strMsg) {
        // 取消刷新动画
        finishRefresh(binding.swiperefreshlayout, binding.qfangframelayout);
        ResponseFailUtils.handleFailure(currentPage, houseAdapter, binding.qfangframelayout, strMsg, KProgressLayout::showError);
        // Rolls back the page a failed load-more had moved to, after the failure helper has seen
        // the failed page number.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * 构造条目，根据二手房房源渲染数据结果的类型
     *
     * @param result
     * @param recommends
     * @param list
     * @return
     */
    private List<SecondMultipleItem> buildHouseItems(RecommendsResultBean<SecondhandDetailBean> result, List<SecondhandDetailBean> recommends, List<SecondhandDetailBean> list) {
        // Row type 1 is a house, 5 a divider before recommendations, 6 the searched school, 7 the
        // searched garden and 2 a new-house ad.
        List<SecondMultipleItem> items = new ArrayList<>();
        resultType = result.getResultType();
        // With no result type, the normal list comes first and the recommendations follow after a
        // divider; with a result type only the recommendations are shown.
        if (resultType == null) {
            appendItems(items, list, 1);
            if (recommends != null && recommends.size() > 0) {
                items.add(new SecondMultipleItem(5, new HouseSplitBean()));
                appendItems(items, recommends, 1);
            }
        } else {
            appendItems(items, recommends, 1);
        }
        SchoolDetailBean bean = result.getSearchSchool();
        SearchGarden garden = result.getSearchGarden();
        // School and garden header rows are added only on page 1, each at index 0, so a garden row
        // ends up above a school row.
        if (1 == currentPage && bean != null) {
            items.add(0, new SecondMultipleItem(6, bean));
        }
        if (1 == currentPage && garden != null) {
            items.add(0, new SecondMultipleItem(7, garden));
        }
        // 构造广告
        if (!items.isEmpty()) {
            ArrayList<NewHouseDetailBean> ads = result.getNewHouseAdList();
            if (ads != null && !ads.isEmpty() && 1 == currentPage) {
                // Ads are placed only on page 1 and only when there is at least one row.
                if (ads.size() > 1) {
                    // With two or more ads and at most 5 rows, every ad is appended at the end;
                    // for example 3 rows and 2 ads give 5 rows with both ads last.
                    if (items.size() <= 5) {
                        for (int i = 0; i < ads.size(); i++) {
                            items.add(new SecondMultipleItem(2, ads.get(i)));
                        }

                    } else if (items.size() < 10) {
                        // With 6 to 9 rows only the first two ads are used: one at index 4 and one
                        // at the end; for 7 rows the result has 9 rows.
                        items.add(4, new SecondMultipleItem(2, ads.get(0)));
                        items.add(new SecondMultipleItem(2, ads.get(1)));
                    } else {
                        // With 10 or more rows the first ad goes to index 4 and the second to
                        // index 9, counted after the first insert, so 10 houses sit between the
                        // two ads as 4, ad, 4, ad, 2.
                        items.add(4, new SecondMultipleItem(2, ads.get(0)));
                        items.add(9, new SecondMultipleItem(2, ads.get(1)));
                    }
                } else {
                    // A single ad goes to index 4 when there are more than 5 rows, otherwise to
                    // the end.
                    if (items.size() > 5)
                        items.add(4, new SecondMultipleItem(2, ads.get(0)));
                    else
                        items.add(new SecondMultipleItem(2, ads.get(0)));
                }
            }
        }
        return items;
    }

    /**
     * A null or empty list adds nothing; each item becomes a row of the given type in list order.
     */
    private void appendItems(List<SecondMultipleItem> items, List<SecondhandDetailBean> normalItems, int type) {
        if (normalItems != null && !normalItems.isEmpty()) {
            for (int i = 0; i < normalItems.size(); i++) {
                items.add(new SecondMultipleItem(type, normalItems.get(i)));
            }
        }
    }

    /**
     * 完成刷新，并且显示内容
     *
     * @param swipeRefresh
     * @param houseListRoot
     */
    protected void finishRefresh(SwipeRefreshView swipeRefresh, ValtavanFrameLayout houseListRoot) {
        // Called at the start of both onSuccess and onFailure, so the skeleton, the spinner and
        // the load-more footer are all ended before the result is applied.
        hideSkeleton();
        // 取消刷新动画
        swipeRefresh.setRefreshing(false);
        // Shows the content first; the empty or error helpers called afterwards can then replace
        // it.
        houseListRoot.showContent();
        // 完成加载更多
        houseAdapter.loadMoreComplete();
    }
}
