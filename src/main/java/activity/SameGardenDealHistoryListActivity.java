/*
 * Shows a paged list of past sale or rent deals, which can be narrowed to one garden, broker,
 * school or metro station, with a drop-down filter menu above it. readIntentExtras seeds the
 * filter fields from the launching intent. onRetry then picks the tab titles and, for scoped
 * entries, copies dataId into the matching id field. Every filter change writes its field and goes
 * through resetAndLoadFirstPage, which resets paging and state before requestDealList sends all
 * fields as GET query parameters and fills the adapter page by page. When the first page carries
 * garden data, a header view and a mirror filter row are inserted, and scrolling past the header
 * reveals the real drop-down menu.
 */
package activity;

import adapter.DealDropMenuAdapter;
import adapter.QFDealHistoryRecycleViewAdapter;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.BaseDropMenuRecyclerViewActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.RegionMetroTypeEnum;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.HidingScrollListener;
import com.valtavan.baselibrary.widget.SecondListFakeFilterView;
import com.valtavan.baselibrary.widget.SetCheckedInterface;
import com.valtavan.baselibrary.widget.baseadapter.CustomerLoadMoreViewNormalList;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.filter.interfaces.DropMenuAdapterRequestListener;
import com.valtavan.androidclient.widgets.filter.interfaces.SimpleOnFilterDoneListener;
import com.valtavan.baselibrary.widget.filter.newtypeview.RegionMetroMultipleFilter;
import com.valtavan.baselibrary.widget.filter.typeview.MultipulRecycleView;
import com.valtavan.baselibrary.widget.recyclerview.FootViewUtils;
import com.valtavan.user.deal.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import entity.SameGardenDealHistoryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import widget.DealSameGardenListTopView;

/**
 * Registered with ARouter under this path and with PermissionsDispatcher, whose generated
 * dispatcher class handles the CALL_PHONE permission flow. It implements OnQchatClickListener so
 * the header view can pass call and chat taps back to this activity.
 */
@Route(path = "/deal/samegarden")
@RuntimePermissions
public class SameGardenDealHistoryListActivity extends BaseDropMenuRecyclerViewActivity implements OnQchatClickListener {
    /**
     * 登录后查看成交详情
     */
    protected static final int LOGIN_REQUEST_CODE = 1;
    /**
     * 搜索页返回
     */
    private static final int SEARCH_REQUEST_CODE = 10;
    /**
     * Tag for Logger output from the filter-option request error and from the scroll-distance
     * logs.
     */
    private static final String LOG_TAG = "SameGardenDealHistoryActivity";
    /**
     * Set in onRetry to one of the four arrays below. Its length, 4 or 5, decides which tab index
     * means area and which means house type in onFilterTypeDone and updateHouseTypeFilter.
     */
    private String[] filterTitles;
    /**
     * 筛选对应的类型-出售
     */
    private String bizType = "SALE";
    /**
     * 楼盘id
     */
    private String gardenId;
    /**
     * Raw "id" extra. onRetry copies it into gardenId, metroStationId or schoolId, depending on
     * searchType.
     */
    private String dataId;
    /**
     * Used only to build the simple top title, gardenName followed by 历史成交.
     */
    private String gardenName;
    /* 经济人id */
    private String brokerId;
    /**
     * 最高价格
     */
    private String toPrice;
    /**
     * 最低价格
     */
    private String fromPrice;
    /**
     * 地铁路线
     */
    private String metroLineId;
    /**
     * 地铁站点
     */
    private String metroStationId;
    /**
     * 面积筛选
     */
    private String areaFilter;
    /**
     * 区域板块筛选
     */
    private String region;
    /**
     * 户型筛选
     */
    private String businessTags;
    /**
     * 价格筛选
     */
    private String priceSegment;
    /**
     * Five-tab layouts with the region tab first, used for general search entry. Here index 2 is
     * area and index 3 is house type.
     */
    private String[] saleRegionTitles = {"区域", "售价", "面积", "户型", "排序"};
    /**
     * Four-tab layouts without a region tab, used when the list is already scoped. Here index 1 is
     * area and index 2 is house type.
     */
    private String[] saleTitles = {"售价", "面积", "户型", "排序"};
    private String[] rentRegionTitles = {"区域", "租金", "面积", "户型", "排序"};
    private String[] rentTitles = {"租金", "面积", "户型", "排序"};

    /**
     * Default text of the house-type tab. It is also the prefix of the count label when several
     * types are checked.
     */
    @BindString(5664)
    String houseTypeText;
    /**
     * Read from the "object" extra. When it is null or one of the unscoped types, onRetry uses the
     * five-tab search layout, unless showSearch is false.
     */
    private SearchTypeEnum searchType;
    private String schoolId;
    private String secondaryFilter;
    private String tertiaryFilter;
    /**
     * Kept as a field because the filter-click scroll and the filler footer's sizing both need it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Header row that mirrors the drop-down tabs. It stays null until a first page with garden
     * data arrives, so syncFilterTitles checks it first.
     */
    private SecondListFakeFilterView fakeFilterView;
    /**
     * Null until the first page with garden data arrives. The scroll listener, the filter click
     * and the footer sizing all check it before use.
     */
    private DealSameGardenListTopView topView;
    /**
     * 小区信息
     */
    private GardenDetailBean garden;
    /**
     * 经纪人信息
     */
    private BrokerBean broker;
    /**
     * 是否显示搜索
     */
    private boolean showSearch = true;
    /**
     * 是否从经济人打开
     */
    private boolean fromAgentDetail = false;
    /**
     * 点击列表选中
     */
    private int clickedPosition = 0;

    /**
     * 请求无结果时为true，此时滑动不隐藏筛选栏
     */
    private boolean noResults = false;

    /**
     * Q聊登录
     */
    private static final int QCHAT_LOGIN_REQUEST_CODE = 12;

    /**
     * 探底加载view
     */
    private View loadMoreFootView;
    /**
     * 标题头部数量    topview + 假条例目
     */
    private int headerCount = 2;
    private static final int BIND_PHONE_REQUEST_CODE = 13;
    /**
     * 列表累计滑动距离
     */
    private int scrollOffset = 0;
    /**
     * 筛选条目点击触发的列表滑动标识
     */
    private boolean fromFilterClick;

    /**
     * Clears the keyword and every filter field to empty strings rather than null, so later
     * requests send them as empty parameters. bizType and the sort value extraKeyword are left
     * unchanged.
     */
    @Override
    protected void resetFilters() {
        keyWord = "";
        region = "";
        priceSegment = "";

        fromPrice = "";
        toPrice = "";
        businessTags = "";

        metroLineId = "";
        metroStationId = "";

        areaFilter = "";

        secondaryFilter = "";
        tertiaryFilter = "";
    }

    @Override
    protected void readIntentExtras() {
        // Base extras are read first, so the fields set below override any matching values the
        // base class sets.
        super.readIntentExtras();
        showSearch = getIntent().getBooleanExtra("showSearch", true);
        searchType = (SearchTypeEnum) getIntent().getSerializableExtra("object");
        gardenName = getIntent().getStringExtra("name");
        // gardenId is changed only by a non-empty extra. Otherwise it keeps its earlier value,
        // which is null on a fresh instance.
        String garden_id = getIntent().getStringExtra("gardenId");
        if (!TextUtils.isEmpty(garden_id)) {
            gardenId = garden_id;
        }
        dataId = getIntent().getStringExtra("id");
        // bizType keeps its default "SALE" unless the extra is non-empty, for example "RENT".
        String deal_type = getIntent().getStringExtra("bizType");
        brokerId = getIntent().getStringExtra("brokerId");
        /*是否从经济人列表打开*/
        fromAgentDetail = getIntent().getBooleanExtra("fromAgentDetail", false);
        if (!TextUtils.isEmpty(deal_type)) {
            bizType = deal_type;
        }
        // Maps short param keys to filter fields: region, p to priceSegment, b to businessTags, a
        // to areaFilter and o to extraKeyword. Unknown keys are ignored. Repeated b entries are
        // comma-joined, so b=3 then b=4 gives "3,4". Repeated keys of any other kind keep the last
        // value.
        ArrayList<ParamContentBean> params = getIntent().getParcelableArrayListExtra("param");
        if (params != null && params.size() != 0) {
            for (int i = 0; i < params.size(); i++) {
                ParamContentBean content = params.get(i);
                String param = content.getParamKey();
                String value = content.getParamValue();
                Logger.e(" intent  paramKey " + param + " paramValue " + value);
                if ("region".equals(param)) {
                    region = value;
                } else if ("p".equals(param)) {
                    priceSegment = value;
                } else if ("b".equals(param)) {
                    if (TextUtils.isEmpty(businessTags)) {
                        businessTags = value;
                    } else {
                        businessTags = businessTags + "," + value;
                    }
                } else if ("a".equals(param)) {
                    areaFilter = value;
                } else if ("o".equals(param)) {
                    extraKeyword = value;
                }
            }
        }

        // Applied after the param list, so a non-empty "region" extra overrides a region param
        // entry.
        String defaultKey = getIntent().getStringExtra("region");
        if (!TextUtils.isEmpty(defaultKey)) {
            region = defaultKey;
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        ivMap.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(keyWord)) {
            searchTitle.setText(keyWord);
        }
        // menuAdapter must exist before onRetry runs, because onRetry casts it and calls refresh
        // or updateFilter on it.
        menuAdapter = new DealDropMenuAdapter(this, bizType);
        onRetry();
        menuAdapter.setMenuTitles(filterTitles);
        dropDownMenu.setMenuAdapter(menuAdapter, false);
        // Starts with no data. The first page arrives through setNewData in requestDealList, and
        // the deal type is passed on so rows can show sale or rent wording.
        adapter = new QFDealHistoryRecycleViewAdapter(null);
        ((QFDealHistoryRecycleViewAdapter) adapter).setDealType(bizType);
        adapter.setLoadMoreView(new CustomerLoadMoreViewNormalList());
        // Load-more requests are tied to recyclerView and fire only after setLayoutManager and the
        // adapter are in place.
        adapter.setOnLoadMoreListener(this, recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is kept in a field so that a successful login, handled in
                // onActivityResult, can reopen the same deal.
                clickedPosition = position;
                openDealDetail();
            }
        });
        initSkeleton();
    }


    @Override
    protected void onLoadFinished() {
        super.onLoadFinished();
        // 移除补位用的底部视图
        if (adapter.getFooterLayoutCount() == 1 && loadMoreFootView != null) {
            adapter.removeFooterView(loadMoreFootView);
            Logger.d("requestComplete:  移除底部 视图  footView........");
            loadMoreFootView = null;
        }
    }

    @Override
    protected void onRetry() {
        // Scoped entry covers GARDEN, SCHOOL, METRO and QUERY_PRICE_TREND, or any entry with
        // showSearch false. It uses four tabs and updateFilter, while every other case uses five
        // tabs, a search hint and refresh("1").
        if ((searchType != null && SearchTypeEnum.GARDEN == searchType)
                || SearchTypeEnum.SCHOOL == searchType
                || SearchTypeEnum.METRO == searchType
                || SearchTypeEnum.QUERY_PRICE_TREND == searchType
                || !showSearch) {
            // dataId goes to exactly one field by type. For example, METRO with id "s12" sets
            // metroStationId to "s12", which requestDealList sends as "s".
            if (SearchTypeEnum.GARDEN == searchType) {
                gardenId = dataId;
            }
            if (SearchTypeEnum.METRO == searchType) {
                metroStationId = dataId;
            }
            if (SearchTypeEnum.SCHOOL == searchType) {
                schoolId = dataId;
            }

            // When opened from a broker's detail page, the filter bar, search box and map icon are
            // hidden and a fixed title is shown instead of the garden title.
            if (fromAgentDetail) {
                dropDownMenu.setVisibility(View.GONE);
                loupanSearch.setVisibility(View.GONE);
                ivMap.setVisibility(View.INVISIBLE);
                tvHouseListTitle.setVisibility(View.VISIBLE);
                tvHouseListTitle.setText("经纪人成交房源");
                hideDropDownMenu();
            } else {
                setupSimpleTopTitle(gardenName + "历史成交");
            }
        } else {
            searchHint = "输入小区名或位置搜索";
            searchTitle.setHint("输入小区名或位置搜索");
            // filterTitles is chosen here, so onRetry must run before setMenuTitles
            // in setupContent.
            filterTitles = "SALE".equals(bizType) ? saleRegionTitles : rentRegionTitles;

            ((DealDropMenuAdapter) menuAdapter).refresh("1");
            return;
        }
        // Scoped layouts have no region tab, so the four-title arrays are used.
        filterTitles = "SALE".equals(bizType) ? saleTitles : rentTitles;
        ((DealDropMenuAdapter) menuAdapter).updateFilter(bizType, "1");
    }

    @Override
    protected void loadData() {
        // Both the first page and later pages load here, and currentPage selects which one.
        requestDealList();
    }

    @Override
    protected void refreshFilterMenu() {
        // Re-checks each comma-separated businessTags value in the house-type tab after the filter
        // options reload, then copies the tab texts to the mirror row.
        applyCheckedValues(businessTags, new SetCheckedInterface() {
            @Override
            public void onChecked(String value) {
                updateHouseTypeFilter(value);
            }
        });
        syncFilterTitles();
    }

    private void requestDealList() {
        // Cleared on every request. Only an empty or missing list sets it again, which keeps the
        // drop-down menu shown while scrolling.
        noResults = false;
        String url = IUrlRes.getTransactionListUrl();
        Map<String, String> params = new HashMap<>();
        params.put("currentPage", String.valueOf(currentPage));
        params.put("pageSize", String.valueOf(pageSizeText));
        params.put("bizType", bizType);
        params.put("gardenId", gardenId);
        params.put("brokerId", brokerId);//经济人id
        params.put("keyword", keyWord);
        params.put("a", areaFilter);
        params.put("region", region);
        params.put("b", businessTags);
        params.put("p", priceSegment);
        params.put("o", extraKeyword);
        params.put("fromPrice", fromPrice);
        params.put("toPrice", toPrice);
        // Extra base-class parameters are added after the filter fields, so they can replace any
        // key put above. The four keys put below still take precedence over them.
        if (this.requestParams != null) {
            params.putAll(requestParams);
        }
        params.put("skipFrom", requestKey);
        params.put("l", metroLineId);
        params.put("s", metroStationId);
        params.put("internalId", schoolId);//学校ID
        // All parameters become the query string of a single GET request.
        String queryUrl = UrlUtils.appendParams(url, params);
        OkHttpUtils
                .get()
                .url(queryUrl)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        e.printStackTrace();
                        onNetworkError();
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int requestCode) throws Exception {
                        String body = response.body().string();
                        // TypeToken keeps the generic type, which is erased at runtime, so Gson
                        // can build the nested response object.
                        Type type = new TypeToken<QFJSONResult<SameGardenDealHistoryResponse>>() {
                        }.getType();
                        return GsonUtils.fromJson(body, type);
                    }

                    @Override
                    public void onResponse(Object object, int i) {
                        // Called before the result is inspected, so the loading state ends and any
                        // filler footer is removed even when the list turns out empty.
                        onLoadFinished();
                        try {
                            QFJSONResult<SameGardenDealHistoryResponse> jsonResult = (QFJSONResult<SameGardenDealHistoryResponse>) object;
                            // Data counts only when the result and its list are present and the
                            // list is non-empty. Any other case, on any page, goes to the empty
                            // state.
                            if (jsonResult != null && jsonResult.getResult() != null && jsonResult.getResult().getList() != null && !jsonResult.getResult().getList().isEmpty()) {
                                // pageCount is refreshed from each page's response.
                                totalPages = jsonResult.getResult().getPageCount();
                                garden = jsonResult.getResult().getGarden();
                                broker = jsonResult.getResult().getGarden() != null ? jsonResult.getResult().getGarden().getBroker() : null;
                                List<DealHistoryDetailBean> data = jsonResult.getResult().getList();
                                if (currentPage == 1) {
                                    // The header is added once. It needs garden data and no
                                    // existing header, and headerCount assumes these two header
                                    // rows.
                                    if (garden != null && adapter.getHeaderLayoutCount() == 0) {
                                        initTopViewAndFilter();
                                    }
                                    adapter.setNewData(data);
                                    // A first page under six rows, for example four, gets the
                                    // filler footer and ends paging.
                                    if (data.size() < 6) {
                                        updateLoadMoreFooter();
                                    }
                                } else {
                                    // Later pages are appended, leaving the header and earlier
                                    // rows in place.
                                    adapter.addData(data);
                                }
                            } else {
                                noResults = true;
                                updateContentState(keyWord);
                            }
                        } catch (NumberFormatException e) {
                            ExceptionReportUtil.report(this.getClass(), e);
                            qfangframelayout.showErrorView();
                        }
                    }
                });
    }

    /**
     * 列表过短时添加补位底部视图，避免无法滑动
     */
    private void updateLoadMoreFooter() {
        // headerCount removes the two header rows. For example, an item count of 6 gives listCount
        // 4, which is under 6, so the filler branch is taken.
        int listCount = adapter.getItemCount() - headerCount;
        if (listCount < 6) {
            if (loadMoreFootView == null) {
                // Stays 0 when no garden header was built, so the filler is sized without the menu
                // and header heights.
                int toolbarHeight = 0;
                if (topView != null) {
                    toolbarHeight = dropDownMenu.getHeight() + topView.getHeight();
                }
                loadMoreFootView = FootViewUtils.createFootView(this, layoutManager, toolbarHeight, listCount, 0, 1600);
                Logger.d("onLoadMore:  使用 officeLoadMoreView  避免太短无法滑动" + " listCount=   " + listCount + " toolbarHeight = " + toolbarHeight);
            }
            // loadMoreEnd(true) hides the adapter's end-of-list view, so only the filler shows
            // below the rows.
            adapter.addFooterView(loadMoreFootView);
            adapter.loadMoreEnd(true);
        } else {
            // Longer lists end paging with the normal end-of-list view.
            adapter.loadMoreEnd();
        }
    }

    private void openDealDetail() {
        // getItem gives null for a position outside the data, and then nothing opens.
        DealHistoryDetailBean item = (DealHistoryDetailBean) adapter.getItem(clickedPosition);
        if (item == null) {
            return;
        }
        // 需登录才能查看的成交，未登录时提示去登录
        if (item.isLoginAccess() && getLoginUser() == null) {
            new CustomerDialog.Builder(this)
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
                    .create()
                    .show();
            return;
        }
        // The detail screen receives the city, deal id, bizType and, when present, the garden id.
        Intent intent = new Intent();
        intent.setClass(this, QFDealHistoryDetailActivity.class);
        intent.putExtra("temp_data_source", item.getRoomCity());
        intent.putExtra("loupanId", item.getId());
        intent.putExtra("bizType", bizType);
        if (item.getGarden() != null) {
            intent.putExtra("garden_id", item.getGarden().getId());
        }
        intent.putExtra("referer", "transaction_list_detail");
        startActivity(intent);
    }

    @Override
    protected void openMap() {
        // Any bizType other than "SALE" opens the rent map search.
        if ("SALE".equals(bizType)) {
            MapUtil.openMapSearch(null, "SALE", "SALE");
            return;
        }
        MapUtil.openMapSearch(null, "RENT", "RENT");
    }

    @Override
    protected void openSearch() {
        // Picks the sale or rent search route. The "rent" suffix on className tells the search
        // screen which list launched it, and the result comes back under SEARCH_REQUEST_CODE.
        Postcard build = null;
        if ("SALE".equals(bizType)) {
            build = ARouter.getInstance().build("/search/dealSale");
        } else {
            build = ARouter.getInstance().build("/search/dealRent");
        }
        build.withString("property", "APARTMENT");
        build.withString("keyWord", keyWord);
        build.withSerializable("search_from", SearchFromWhereEnum.HISTORY_HOUSE_DEAL);
        build.withString("className", "SALE".equals(bizType) ? getComponentName().getClassName() : getComponentName().getClassName() + "rent");
        build.navigation(activity, SEARCH_REQUEST_CODE);
    }


    /**
     * Runs through the generated dispatcher when the call permission is refused once, and shows a
     * short notice.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPermissionDenied() {
        NToast.showShort(activity, "拒绝后无法打电话");
    }

    /**
     * Runs when the call permission is permanently refused, and offers to open this app's settings
     * page.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPermissionNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Shorthand for resetAndLoadFirstPage with no tab index or title.
     */
    protected void reloadList() {
        resetAndLoadFirstPage(-1, "");
    }

    protected void hideDropDownMenu() {
        dropDownMenu.setVisibility(View.GONE);
    }

    /**
     * Copies each non-empty drop-down tab text to the same index on the mirror row. Nothing is
     * copied before that row exists.
     */
    protected void syncFilterTitles() {
        int count = menuAdapter.getCount();
        for (int i = 0; i < count; i++) {
            String filterTitle = dropDownMenu.getTabText(i);
            if (!TextUtils.isEmpty(filterTitle) && fakeFilterView != null) {
                fakeFilterView.updateTab(i, filterTitle);
            }
        }
    }

    /**
     * Called only through the generated dispatcher, which checks CALL_PHONE first.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the generated dispatcher, so the annotated methods above
        // run.
        SameGardenDealHistoryListActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed screens change nothing.
        if (-1 != resultCode) {
            return;
        }
        if (LOGIN_REQUEST_CODE == requestCode) {
            openDealDetail();
        } else if (SEARCH_REQUEST_CODE == requestCode) {
            // A search result replaces every filter. The fields and tab titles are reset, then the
            // keyword and region come from the search, tab 0's text is updated and the base class
            // refresh reloads the list.
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail != null) {
                resetFilters();
                dropDownMenu.resetTitles();


                keyWord = searchDetail.getKeyword();
                if (!TextUtils.isEmpty(keyWord)) {
                    searchTitle.setText(keyWord);
                }
                region = searchDetail.getFullPinyin();

                updateRegionFilter(region);
                super.onRefresh();
            }

        }
    }

    /**
     * Login opened from here returns under LOGIN_REQUEST_CODE, which reopens the clicked deal.
     */
    public void openLogin() {
        ARouter.getInstance().build("/user/login").withString(
                "from", BaseDetailActivity.class.getSimpleName()).navigation(activity, LOGIN_REQUEST_CODE);
    }

    private void updateHouseTypeFilter(String houseType) {
        if (TextUtils.isEmpty(houseType)) {
            return;
        }

        // 户型 is at index 2 in the 4-title layout and at index 3 when the 区域 tab comes first.
        int houseTypeIndex = filterTitles.length == 4 ? 2 : 3;
        View menuView = dropDownMenu.getMenuView(houseTypeIndex);
        if (menuView instanceof MultipulRecycleView) {
            MultipulRecycleView recyclerView = (MultipulRecycleView) menuView;

            // Checks every option whose value equals houseType. When called once per value of
            // "3,4", options 3 and 4 both end up checked.
            recyclerView.selectMatching(houseType, (MultipulRecycleView.IntentTitle<FilterBean>) (position, title) -> {
                if (houseType.equals(title.getValue())) {
                    recyclerView.setItemChecked(position, true);
                    return true;
                }
                return false;
            }, true);

            int checkItemCount = recyclerView.getCheckItemCount();
            String tabText;
            // Label rule: two or more checked options give the default text plus the count, for
            // example "(2)". One checked option shows its description, or the default text when
            // the description is empty. None checked shows the default text.
            if (checkItemCount > 1) {
                tabText = houseTypeText + "(" + checkItemCount + ")";
            } else {
                FilterBean filterBean = (FilterBean) recyclerView.getFirstCheckItem();
                if (filterBean != null) {
                    if (!TextUtils.isEmpty(filterBean.getDesc())) {
                        tabText = filterBean.getDesc();
                    } else {
                        tabText = houseTypeText;
                    }
                } else {
                    tabText = houseTypeText;
                }
            }
            dropDownMenu.setTabText(houseTypeIndex, tabText, false);
        }
    }

    private void updateRegionFilter(String regionCode) {
        // Only updates the label when tab 0 is a region-and-metro filter and it yields non-empty
        // text for the code. Otherwise the tab keeps its current title.
        if (!TextUtils.isEmpty(regionCode)) {
            View menuView = dropDownMenu.getMenuView(0);
            if (menuView != null) {
                if (menuView instanceof RegionMetroMultipleFilter) {
                    RegionMetroMultipleFilter regionMetroMultipleFilter = (RegionMetroMultipleFilter) menuView;
                    String tabTitle = regionMetroMultipleFilter.getSelectionText(regionCode);
                    if (!TextUtils.isEmpty(tabTitle)) {
                        dropDownMenu.updateTabText(0, tabTitle);
                    }
                }
            }

        }
    }

    @Override
    public void onLocationResult(BDLocation bdLocation) {

    }

    /**
     * Same reload as reloadList. The index is passed on, but resetAndLoadFirstPage does not read
     * it.
     */
    protected void resetAndReload(int index) {
        resetAndLoadFirstPage(index, "");
    }

    @Override
    protected void initListeners(boolean isFirstTimeInit) {
        super.initListeners(isFirstTimeInit);
        menuAdapter.setRequestListener(new DropMenuAdapterRequestListener() {

            @Override
            public void requestError() {
                Logger.t(LOG_TAG).e("请求筛选条件错误...");
            }

            @Override
            public void requestSuccess() {
                // Once filter options load, the menu is rebuilt and the filters carried in from
                // the intent are checked again.
                dropDownMenu.refreshMenu();
                refreshFilterMenu();
            }

            @Override
            public <T> void requestOrderList(List<T> object) {
                // Sort options are stored for the base class, unchecked cast from the generic
                // list.
                filterBeans = (List<FilterBean>) object;
            }

        });
        menuAdapter.setFilterDoneListener(new SimpleOnFilterDoneListener() {

            // Region, metro line and metro station are mutually exclusive. Each area, line or
            // station choice clears all of them, then sets one. For example, picking a station
            // after a line leaves only "s" set.
            private void resetFilterFields(){
                region = "";
                metroLineId = "";
                metroStationId = "";
                secondaryFilter = "";
                tertiaryFilter = "";
            }

            @Override
            public void onFilterRegionClearAll() {
                super.onFilterRegionClearAll();
                resetFilterFields();
                reloadList();
            }

            @Override
            public void onFilterNewAreaDone(RegionMetroTypeEnum object, String area, String areaName, String streetId, String streetName, String groupName) {
                super.onFilterNewAreaDone(object, area, areaName, streetId, streetName, groupName);
                Logger.d(area + " " + areaName);
                resetFilterFields();
                region = area;
                resetAndLoadFirstPage(-1, "");
            }

            @Override
            public void onFilterMetroLine(String lineId, String lineName) {
                super.onFilterMetroLine(lineId, lineName);
                Logger.d("onFilterMetroLine:   id = [" + lineId + "], lineName = [" + lineName + "]");
                resetFilterFields();
                metroLineId = lineId;
                resetAndLoadFirstPage(-1, "");
            }

            @Override
            public void onFilterMetroStation(String stationId, String stationName, String longitude, String latitude, String aroundDistance) {
                super.onFilterMetroStation(stationId, stationName, longitude, latitude, aroundDistance);
                Logger.d("onFilterMetroStation:   id = [" + stationId + "], stationName = [" + stationName + "]");
                resetFilterFields();
                metroStationId = stationId;
                resetAndLoadFirstPage(-1, "");
            }

            @Override
            public void onFilterPriceDone(int position, int subPosition, String titleName, String value, String groupName, String jumpPrice) {
                super.onFilterPriceDone(position, subPosition, titleName, value, groupName, jumpPrice);
                // A preset price segment clears any custom range. With "不限" all three stay empty.
                priceSegment = "";
                fromPrice = "";
                toPrice = "";
                if (!"不限".equals(value)) {
                    priceSegment = value;
                }
                reloadList();
            }

            @Override
            public void onFilterPriceCustom(int position, String name, String from, String to) {
                super.onFilterPriceCustom(position, name, from, to);
                // A custom range clears the preset segment. When the name is "不限" the fields are
                // emptied but no reload is issued here.
                fromPrice = "";
                toPrice = "";
                priceSegment = "";
                if (!"不限".equals(name)) {
                    fromPrice = from;
                    toPrice = to;
                    reloadList();
                }
            }

            @Override
            public void onFilterTypeDone(int index, String title, String value) {
                // "不限" is mapped to an empty value, so that filter is dropped from the request.
                if ("不限".equals(value)) {
                    value = "";
                }
                // For example, with five titles, index 3 and value "2" set businessTags to "2",
                // while with four titles the same field is index 2.
                if (filterTitles.length == 4) {//小区内，没有区域筛选
                    if (index == 1) {
                        areaFilter = value;
                    }
                    if (index == 2) {
                        businessTags = value;
                    }
                } else {//其它情况，都有区域筛选
                    if (index == 2) {
                        areaFilter = value;
                    }
                    if (index == 3) {
                        businessTags = value;
                    }
                }
                resetAndLoadFirstPage(index, title);
            }

            @Override
            public <T> void onFilterOrderby(T object) {
                // The chosen sort value is stored in extraKeyword, which is sent as "o". A null
                // bean changes nothing.
                FilterBean filterBean = (FilterBean) object;
                if (filterBean != null) {
                    extraKeyword = filterBean.getValue();
                    resetAndLoadFirstPage(-1, "");
                }
            }

        });
    }


    protected void resetAndLoadFirstPage(int index, String title) {
        // Every filter change goes back to page 1 with the scroll state reset, so the offset
        // tracking starts fresh for the new list.
        dropDownMenu.close();
        currentPage = 1;
        scrollOffset = 0;//重置距离
        fromFilterClick = false;//重置滑动
        syncFilterTitles();
        loadData();
    }

    protected String getBrokerPhone(BrokerBean brokerBean) {
        // Prefers the cornet400 number when it is non-empty, then the plain phone number. A null
        // broker gives null, which onCallClick treats as empty.
        return brokerBean != null ? !TextUtils.isEmpty(brokerBean.getCornet400()) ? brokerBean.getCornet400() : brokerBean.getPhone() : null;
    }

    private void applyCheckedValues(String checkedStr,
                                    SetCheckedInterface setCheckedInterface) {
        // "3,4" calls onChecked with "3" then "4", and a value without commas is passed whole. An
        // empty string does nothing.
        if (TextUtils.isEmpty(checkedStr)) {
            return;
        }
        if (checkedStr.contains(",")) {
            String[] values = checkedStr.split(",");
            for (int i = 0; i < values.length; i++) {
                setCheckedInterface.onChecked(values[i]);
            }
        } else {
            setCheckedInterface.onChecked(checkedStr);
        }
    }

    protected void startQchatChat(BrokerBean brokerBean) {
        // Four outcomes: no broker shows a notice, and a logged-in user with a phone opens the
        // conversation. A logged-in user without a phone gets a bind-phone dialog, and a guest
        // goes to login under QCHAT_LOGIN_REQUEST_CODE.
        if (brokerBean == null) {
            NToast.showShort(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }
        UserInfo user = CacheManager.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getPhone())) {
                Postcard build = ARouter.getInstance().build("/qchat/conversationDetail");
                build.withString("receiver_id", brokerBean.getRcUserId());
                build.withString("receiver_name", brokerBean.getName());
                build.withString("userid", brokerBean.getId());
                build.withString("agent_head", brokerBean.getPictureUrl());
                build.withString("dataSource", CacheManager.getDataSource());
                build.navigation();
            } else {
                new CustomerDialog.Builder(activity)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", (dialog, which) -> {
                            dialog.dismiss();
                            // 引导用户去绑定手机页面
                            ARouter.getInstance().build("/user/bindPhone")
                                    .withString("from", "key_qchat")
                                    .navigation(SameGardenDealHistoryListActivity.this, BIND_PHONE_REQUEST_CODE);
                        })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showShort(this, "绑定手机后才可以使用Q聊");
                        })
                        .setPositiveTextColor(getResources().getColor(com.valtavan.baselibrary.R.color.orange_ff9933))
                        .create()
                        .show();
            }
        } else {
            ARouter.getInstance().build("/user/login")
                    .withString("from", "key_qchat")
                    .navigation(this, QCHAT_LOGIN_REQUEST_CODE);
        }
    }

    @Override
    public void onCallClick(BrokerBean brokerBean) {
        // For example, a hypothetical "400-123" is shown as 拨打400转123 and dialed as "400123".
        // After confirmation, the generated dispatcher checks the call permission before dialing.
        final String phone = getBrokerPhone(brokerBean);
        if (TextUtils.isEmpty(phone)) {
            NToast.showShort(this, "电话为空,不能拔出电话");
            return;
        }

        CallPhoneManager.showCallConfirmDialog(this, "拨打" + phone.replace("-", "转"), phone.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String phoneNumber) {
                SameGardenDealHistoryListActivityPermissionsDispatcher.callToAgent(SameGardenDealHistoryListActivity.this, phoneNumber);
            }
        });
    }

    @Override
    public void onQchatClick(BrokerBean broker) {
        // Chat taps from the header go through the same checks as startQchatChat.
        startQchatChat(broker);
    }

    @Override
    protected String getAnalyticsPageName() {
        return "同小区历史成交列表";
    }


    private void initTopViewAndFilter() {
        // The header is built from the garden and broker of the first page. The mirror filter row
        // registers itself with the adapter as the second header.
        topView = new DealSameGardenListTopView(activity, garden, broker);
        topView.setOnQchatClickListener(this);
        adapter.addHeaderView(topView);
        fakeFilterView = new SecondListFakeFilterView(this);
        fakeFilterView.setHeaderData(filterTitles, adapter);


        fakeFilterView.setOnFilterClickListener(new SecondListFakeFilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Scrolls so that adapter position 1 sits 50dp below the top, shows the real menu,
                // then opens the tapped tab 300 ms later. fromFilterClick stops the scroll
                // listener from hiding the menu during this scroll.
                if (topView != null) {
                    fromFilterClick = true;
                    //先滑动到顶部
                    layoutManager.scrollToPositionWithOffset(1, DisplayUtil.dp2px(activity, 50.0F));
                    //显示筛选，并且选定对应的筛选条目
                    dropDownMenu.setVisibility(View.VISIBLE);
                    dropDownMenu.postDelayed(() -> {
                                dropDownMenu.setCurrentTab(position);
                                dropDownMenu.showCurrentMenu();
                            }, 300L
                    );
                }
            }
        });
        //筛选条默认隐藏
        dropDownMenu.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = ConvertUtils.a(50.0F);
        qfangframelayout.setLayoutParams(layoutParams);
        syncFilterTitles();

        fakeFilterView.setHeaderVisibility(View.VISIBLE);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any user touch ends the filter-click mode, so the next drags count toward the
                // scroll offset again. Returning false leaves the touch to the list.
                fromFilterClick = false;
                return false;
            }
        });

        recyclerView.addOnScrollListener(new HidingScrollListener() {


            @Override
            public void onHide() {
            }

            @Override
            public void onShow(int resultNum) {
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onTopReached(int position) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (topView != null) {
                    int topViewHeight = topView.getHeight();
                    // During a filter-click scroll, the offset is pinned to minus the header
                    // height, so later user scrolling starts as if the header were already passed.
                    if (fromFilterClick) {
                        scrollOffset = -topViewHeight;
                        return;
                    }
                    // Scrolling down gives positive dy, so the offset turns negative. For example,
                    // with a 400px header, 450px of scrolling gives -450, which shows the menu,
                    // and scrolling back under 400 hides it again unless the last request had no
                    // results.
                    scrollOffset = scrollOffset - dy;
                    Logger.t(LOG_TAG).e("滑动距离" + scrollOffset);
                    Logger.t(LOG_TAG).e("topView高度" + topViewHeight);
                    if (Math.abs(scrollOffset) >= topViewHeight) {
                        dropDownMenu.setVisibility(View.VISIBLE);
                    } else {
                        if (!noResults) {
                            dropDownMenu.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

}
