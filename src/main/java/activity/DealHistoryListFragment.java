package activity;

import adapter.DealDropMenuAdapter;
import adapter.QFDealHistoryRecycleViewAdapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.combine.ResponseFailUtils;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.databinding.FragmentCombineGardenListBinding;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;

import impl.DealHistoryPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists deal history for sale or rent with drop-down filters and paging; presenter results arrive
 * through the QFRequestCallBack methods.
 */
public class DealHistoryListFragment extends BaseCombineFragment implements QFRequestCallBack, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept per instance; onFilterOption tells the layout apart by its
     * length, 4 tabs without region or 5 with it.
     */
    private String[] currentMenuTitles;
    private static final String TAG = "QFDealHistoryRecyclerViewActivity";
    private DealDropMenuAdapter dropMenuAdapter;
    private DealHistoryPresenter presenter;
    protected static final int REQUEST_LOGIN = 1;

    private String area;
    private String districtId;

    private SearchTypeEnum searchType;

    private String subDistrictId;
    private String houseType;
    private String priceLabel;
    private String metroLineId;
    private String metroStationId;
    private String gardenId;
    private String targetId;
    private String internalId;
    private int clickedPosition = 0;
    private String brokerId;
    private String fromPrice;
    private String toPrice;
    private String bizType = "SALE";
    private String region;
    private String sortOrder;
    private String saleMenuWithRegion[] = {"区域", "售价", "面积", "户型", "排序"};
    private String saleMenuNoRegion[] = {"售价", "面积", "户型", "排序"};
    private String rentMenuWithRegion[] = {"区域", "租金", "面积", "户型", "排序"};
    private String rentMenuNoRegion[] = {"租金", "面积", "户型", "排序"};
    private boolean showSearch = true;

    private FragmentCombineGardenListBinding binding;
    private LinearLayoutManager layoutManager;

    private Activity activity;
    private BaseQuickAdapter adapter;
    private List<FilterBean> filterBeans;
    /** The page asked for (the server's current page once it answers), and the number of pages. */
    private int currentPage = 1;
    private int pageCount = 1;
    private int pageSize = 20;
    private Map<String, String> extraParams;
    private String skipFrom;

    public static BaseCombineFragment newInstance(int index) {
        DealHistoryListFragment fragment = new DealHistoryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_index", index);
        fragment.setArguments(bundle);
        return fragment;

    }

    private UserInfo getUserInfo() {
        return CacheManager.getUserInfo();
    }


    /**
     * Empty filters are sent as empty strings and never-set ones as null. The extra params are
     * applied after the filter fields, so they override those keys, but skipFrom, metro and school
     * keys are written afterwards and always win.
     */
    private HashMap<String, String> buildQueryParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("currentPage", String.valueOf(currentPage));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("bizType", bizType);
        map.put("gardenId", gardenId);
        map.put("brokerId", brokerId);
        map.put("keyword", keyword);
        map.put("a", area);
        map.put("region", region);

        map.put("b", houseType);
        map.put("p", priceLabel);
        map.put("o", sortOrder);
        map.put("fromPrice", fromPrice);
        map.put("toPrice", toPrice);
        if (this.extraParams != null) {
            map.putAll(this.extraParams);
        }
        map.put("skipFrom", skipFrom);

        map.put("l", metroLineId);
        map.put("s", metroStationId);
        map.put("internalId", internalId);
        return map;
    }

    private void setupDropMenu() {

        // Garden, school, metro and price-trend screens, or a hidden search, show no region tab;
        // the target id becomes that screen's fixed filter.
        if ((searchType != null && (SearchTypeEnum.GARDEN == searchType)) || SearchTypeEnum.SCHOOL == searchType || SearchTypeEnum.METRO == searchType || SearchTypeEnum.QUERY_PRICE_TREND == searchType || !showSearch) {
            if (SearchTypeEnum.GARDEN == searchType) {
                gardenId = targetId;
            }
            if (SearchTypeEnum.METRO == searchType) {
                metroStationId = targetId;
            }
            if (SearchTypeEnum.SCHOOL == searchType) {
                internalId = targetId;
            }
            // The "1" argument and the titles choice must match, because onFilterOption maps tab
            // positions by the titles' length.
            currentMenuTitles = "SALE".equals(bizType) ? saleMenuNoRegion : rentMenuNoRegion;
            dropMenuAdapter.updateFilter(bizType, "1");
        } else {
            currentMenuTitles = "SALE".equals(bizType) ? saleMenuWithRegion : rentMenuWithRegion;
            dropMenuAdapter.refresh("1");
        }
    }

    @Override
    public void requestData() {
        HashMap<String, String> map = buildQueryParams();
        presenter.loadDealHistory(map);
    }


    /**
     * Clears the filters and keyword only; gardenId, brokerId, bizType, sortOrder and internalId
     * are kept.
     */
    protected void resetFilters() {
        keyword = "";
        region = "";
        priceLabel = "";
        fromPrice = "";
        toPrice = "";
        houseType = "";
        metroLineId = "";
        metroStationId = "";
        area = "";
        districtId = "";
        subDistrictId = "";
    }

    /**
     * Any filter change restarts from page 1 so onSuccess replaces the list instead of appending.
     */
    @Override
    public void refreshData() {
        binding.dropDownMenu.closeMenu();
        currentPage = 1;
        requestData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_LOGIN:
                // After a successful login, retries opening the item that was tapped before.
                openDealDetail(clickedPosition);
                break;
            // 44 is the request code used by onSearchKeyword. The new keyword and region replace
            // all earlier filters, and the menu reset keeps the tabs in step.
            case 44:
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    resetFilters();
                    binding.dropDownMenu.resetMenu();
                    keyword = searchDetail.getKeyword();
                    String pinyin = searchDetail.getFullPinyin();
                    region = pinyin;
                    selectRegionByPinyin(pinyin);
                    refreshData();
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
        openDealDetail(position);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the check, so after the last page currentPage is
        // pageCount + 1 until the next refresh.
        if (++currentPage <= pageCount) {
            requestData();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /** Pull to refresh: page 1 again with the current filters. */
    @Override
    public void onRefresh() {
        refreshData();
    }

    protected void readIntentArgs() {
        showSearch = activity.getIntent().getBooleanExtra("showSearch", true);

        searchType = (SearchTypeEnum) activity.getIntent().getSerializableExtra("object");

        // Intent values replace the defaults only when non-empty, so a missing bizType keeps
        // "SALE".
        String gardenId = activity.getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(gardenId)) {
            this.gardenId = gardenId;
        }
        targetId = activity.getIntent().getStringExtra("id");
        brokerId = activity.getIntent().getStringExtra("brokerId");
        String bizType = activity.getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(bizType)) {
            this.bizType = bizType;
        }
        String region = activity.getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(region)) {
            this.region = region;
        }
    }

    protected void initRecyclerView() {
        binding.swiperefreshlayout.setOnRefreshListener(this);
        binding.dropDownMenu.setVisibility(View.VISIBLE);
        QFDealHistoryRecycleViewAdapter dealAdapter = new QFDealHistoryRecycleViewAdapter(null);
        dealAdapter.setDealType(bizType);
        adapter = dealAdapter;
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        // The presenter is created before the first request; requestData would fail if it were
        // null.
        presenter = new DealHistoryPresenter((LifecycleOwner) activity, this);
        binding.recyclerView.setAdapter(adapter);
        requestData();

    }

    protected void initFilterMenu() {
        binding.swiperefreshlayout.setOnRefreshListener(this);
        binding.swiperefreshlayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {

                // Reporting the child as scrollable while the drop-down is open blocks
                // pull-to-refresh.
                if (binding.dropDownMenu.isShowing()) {
                    return true;
                }
                return false;
            }
        });
        binding.qfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                refreshData();
            }
        });
        dropMenuAdapter = new DealDropMenuAdapter(activity, bizType);
        // Titles are only known after setupDropMenu, so it must run before setTitles.
        setupDropMenu();
        dropMenuAdapter.setMenuTitles(currentMenuTitles);
        binding.dropDownMenu.setMenuAdapter(dropMenuAdapter, false);

        dropMenuAdapter.setRequestListener(new DropMenuAdapterRequestListener() {
            @Override
            public void requestError() {
                Logger.t(TAG).e("请求筛选条件错误...");
            }

            @Override
            public void requestSuccess() {
                binding.dropDownMenu.setVisibility(View.VISIBLE);
                binding.dropDownMenu.refreshTabs();
            }

            @Override
            public <T> void requestOrderList(List<T> t) {
                filterBeans = (List<FilterBean>) t;
            }

        });
        dropMenuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Region, metro line and station are mutually exclusive, so each location choice first
            // clears the others.
            private void clearLocationFilters() {
                region = "";
                metroLineId = "";
                metroStationId = "";
                districtId = "";
                subDistrictId = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                clearLocationFilters();
                refreshData();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum typeEnum, String districtId, String districtName, String subDistrictId, String subDistrictName, String fullPinyin) {
                super.onFilterNewAreaDone(typeEnum, districtId, districtName, subDistrictId, subDistrictName, fullPinyin);
                Logger.d(districtId + " " + districtName);
                clearLocationFilters();
                region = districtId;
                refreshData();
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");
                clearLocationFilters();
                metroLineId = lineId;
                refreshData();
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName, String districtId, String districtName, String subDistrictName) {
                super.onFilterMetroStation(stationId, stationName, districtId, districtName, subDistrictName);
                Logger.d("onFilterMetroStation:   id = [" + stationId + "], stationName = [" + stationName + "]");
                clearLocationFilters();
                metroStationId = stationId;
                refreshData();
            }

            @Override
            public void onFilterPriceDone(int tabPosition, int itemIndex, String tabText, String label, String subLabel, String param) {
                super.onFilterPriceDone(tabPosition, itemIndex, tabText, label, subLabel, param);
                priceLabel = "";
                fromPrice = "";
                toPrice = "";
                // "不限" means no limit; the price fields stay empty and no price filter is sent.
                if (!"不限".equals(label)) {
                    priceLabel = label;
                }
                refreshData();
            }

            @Override
            public void onFilterPriceCustom(int tabPosition, String tabText, String minPrice, String maxPrice) {
                super.onFilterPriceCustom(tabPosition, tabText, minPrice, maxPrice);
                fromPrice = "";
                toPrice = "";
                priceLabel = "";
                // Choosing "不限" on the custom price tab clears the fields but does not reload.
                if (!"不限".equals(tabText)) {
                    fromPrice = minPrice;
                    toPrice = maxPrice;
                    refreshData();
                }
            }

            @Override
            public void onFilterTypeDone(int tabPosition, String tabText, String label) {
                if ("不限".equals(label)) {
                    label = "";
                }
                // With 4 tabs, area is tab 1 and layout tab 2; the region tab shifts them to 2 and
                // 3 in the 5-tab menu.
                if (currentMenuTitles.length == 4) {
                    if (tabPosition == 1) {
                        area = label;
                    }
                    if (tabPosition == 2) {
                        houseType = label;
                    }
                } else {
                    if (tabPosition == 2) {
                        area = label;
                    }
                    if (tabPosition == 3) {
                        houseType = label;
                    }
                }
                refreshData();
            }


            @Override
            public <T> void onFilterOrderby(T object) {
                FilterBean data = (FilterBean) object;
                if (data != null) {
                    sortOrder = data.getValue();
                    refreshData();
                }

            }

        });

    }

    public void navigateToLogin() {
        ARouter.getInstance().build("/user/login")
                .withString("from", BaseDetailActivity.class.getSimpleName())
                .navigation(activity, REQUEST_LOGIN);
    }

    private void openDealDetail(int position) {
        DealHistoryDetailBean data = (DealHistoryDetailBean) adapter.getItem(position);
        if (data == null) {
            return;
        }
        // Logged-out users opening a login-only deal get a prompt instead of the detail page.
        if (data.isLoginAccess() && getUserInfo() == null) {
            CustomerDialog dialog = new CustomerDialog.Builder(activity)
                    .setMessage("登录后才能查看30天内的成交详情")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            navigateToLogin();
                        }
                    }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, QFDealHistoryDetailActivity.class);
        intent.putExtra("temp_data_source", data.getRoomCity());
        intent.putExtra("loupanId", data.getId());
        intent.putExtra("bizType", bizType);
        if (data.getGarden() != null) {
            intent.putExtra("garden_id", data.getGarden().getId());
        }
        intent.putExtra("referer", "transaction_list_detail");
        startActivity(intent);
    }

    private void selectRegionByPinyin(String pinyin) {
        if (!TextUtils.isEmpty(pinyin)) {
            // Tab 0 is the region tab; the label changes only when that tab's view can resolve the
            // pinyin.
            View regionView = binding.dropDownMenu.getFilterView(0);
            if (null != regionView && regionView instanceof RegionMetroMultipleFilter) {
                String selectText = ((RegionMetroMultipleFilter) regionView).getSelectionText(pinyin);
                if (!TextUtils.isEmpty(selectText)) {
                    binding.dropDownMenu.setTabText(0, selectText);
                }
            }
        }
    }

    @Override
    public <T> void onSuccess(int requestCode, T result) {
        finishRefreshing(binding.swiperefreshlayout, binding.qfangframelayout);
        CommonResponseModel responseModel = (CommonResponseModel) result;
        if (responseModel != null) {
            List<DealHistoryDetailBean> mList = (List<DealHistoryDetailBean>) responseModel.getList();
            // The server's page number is trusted; page 1 replaces the list and shows the count,
            // later pages append.
            if (mList != null && !mList.isEmpty()) {
                pageCount = responseModel.getPageCount();
                currentPage = responseModel.getCurrentPage();
                if (currentPage == 1) {
                    adapter.setNewData(mList);
                    showRecordCount(String.valueOf(responseModel.getRecordCount()));
                } else {
                    adapter.addData(mList);
                    adapter.loadMoreComplete();
                }
            } else {
                // Null or empty results are handled like a failure with an empty view.
                ResponseFailUtils.handleResponseFail(currentPage, adapter, binding.qfangframelayout, KProgressLayout::showEmptyView);
            }
        } else {
            ResponseFailUtils.handleResponseFail(currentPage, adapter, binding.qfangframelayout, KProgressLayout::showEmptyView);
        }
    }

    @Override
    public boolean isDropMenuShowing() {
        try {
            return binding.dropDownMenu.isShowing();
        } catch (Exception ex) {
            return false;
        }

    }

    @Override
    public CombineTitleBeanEnum getCombineTitle() {
        return CombineTitleBeanEnum.DEALHISTORY;
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentCombineGardenListBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void initView(Activity activity) {
        this.activity = activity;
        readIntentArgs();
        initFilterMenu();
        initRecyclerView();
    }

    @Override
    public void closeDropMenu() {
        try {
            binding.dropDownMenu.closeMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(int requestCode) {
        // Called when a request starts; the refresh and result handling happen in onSuccess and
        // onFailure.
    }

    @Override
    public void onFailure(int requestCode, String message, String errorMsg) {
        finishRefreshing(binding.swiperefreshlayout, binding.qfangframelayout);
        ResponseFailUtils.handleResponseFail(currentPage, adapter, binding.qfangframelayout, KProgressLayout::showErrorView);
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onSearchKeyword(String keyword) {
        this.keyword = keyword;
        // Rent searches add a "rent" suffix to the class name so the result can be told apart from
        // sale.
        Postcard postcard = "SALE".equals(bizType) ? ARouter.getInstance().build("/search/dealSale") : ARouter.getInstance().build("/search/dealRent");
        postcard.withString("property", "APARTMENT")
                .withString("keyWord", keyword)
                .withString("search_from", SearchFromWhereEnum.HISTORY_HOUSE_DEAL.name())
                .withString("className", "SALE".equals(bizType) ? activity.getComponentName().getClassName() : activity.getComponentName().getClassName() + "rent")
                .navigation(activity, 44);
    }

    private void finishRefreshing(SwipeRefreshLayout swipeRefreshLayout, KProgressLayout frameLayout) {
        swipeRefreshLayout.setRefreshing(false);
        frameLayout.cancelAll();
    }

    /** Tells how many deals the filters found. */
    private void showRecordCount(String count) {
        if (!TextUtils.isEmpty(count) && !"0".equals(count)) {
            NToast.shortToast(activity, "共找到" + count + "条成交");
        }
    }
}
