/*
 * Shows house prices for a city, area or business district. onCreate reads the caller's extras,
 * builds a ListView with a header of price statistics and a trend chart, then asks
 * QueryPricePresenter for prices; the presenter answers through onPriceLoaded, onPriceEmpty or
 * onPriceFailed. A loaded response fills the header, stores type, areaId, areaPrice and the counts
 * that later taps rely on, and puts either a child price list (city or area) or a paged garden
 * list (business district) into the ListView. A search result from QueryPriceSearchActivity
 * restarts the query at page 1, and load-more pages only business results. Scrolling fades the
 * title bar in over the first 300 pixels.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.crashlytics.android.Crashlytics;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.queryprice.impl.OnShowPriceListener;
import com.valtavan.androidclient.activities.queryprice.presenter.QueryPricePresenter;
import com.valtavan.androidclient.activities.queryprice.view.activity.adapter.ShowAreasPriceAdapter;
import com.valtavan.androidclient.activities.houseSearch.QueryPriceSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.queryPrice.AreaOrBusinessPrice;
import com.valtavan.baselibrary.model.queryPrice.QueryPriceResponse;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.garden.GardenListAdapter;
import com.valtavan.baselibrary.widget.history.DealHistoryAdapter;
import com.valtavan.baselibrary.widget.listview.MyListView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;

import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.loadmore.OnPriceListViewScrollListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询城市、区域、商圈房价页面
 */

@Route(path = "/house/queryPrice")
public class QueryPriceActivity extends MyBaseActivity implements View.OnClickListener, OnShowPriceListener,
        OnPriceListViewScrollListener {


    private static final String TAG = "QueryPriceActivity";
    /**
     * City id queried when the screen was not opened from a child row of this activity with an
     * areaPrice extra, and on retry when there is no earlier search.
     */
    private static final String DEFAULT_CITY_ID = "1";
    /**
     * Request code that onActivityResult matches to tell a search result from other returning
     * screens.
     */
    private static final int REQUEST_CODE_SEARCH = 1;
    // 在售房源
    private int saleCount = 0;
    // 在租房源
    private int rentCount = 0;
    // 近三个月成交套数
    private int monthBargainCount = 0;
    // 查询类型
    private String type = "";
    // 跳转界面名称
    private String className = "";
    // 是否有历史成交
    private boolean hasHistBargain = true;

    private ValtavanFrameLayout frameLayout;
    private CommonSearchViewWithBack searchView;
    private ListView listView;
    private RelativeLayout titleLayout;
    private RelativeLayout rlStatistics, rlayoutDealTitle;
    private TextView tvTitle, tvMonth, tvAreaPrice, tvUnit, tvRate;
    private TextView tvEntrustPrice, tvLatestDealCount, tvLatestTitle, tvPriceListTitle, tvPriceListMonth, tvCompare;
    private LinearLayout layoutLastTransaction;
    private LinearLayout llHouseAndDealData;
    private DetailChartLineView chartView;
    private LoadMoreListViewContainer loadMoreContainer;
    /**
     * pageIndex starts at 1 and is reset to 1 on each new search; pageCount comes from the garden
     * list and bounds business paging.
     */
    private int pageIndex = 1, pageCount;
    private QueryPricePresenter presenter;
    private GardenListAdapter gardenAdapter;
    private TextView tvSaleCount;
    /**
     * Last loaded response, null until the first successful load; the load-more handler and the
     * tap handlers read its type and area price.
     */
    private QueryPriceResponse response;
    /**
     * cityName starts from the extras and is replaced when a response's area is a city; it is
     * passed to the chart and to child screens. areaId follows the current area and is sent to the
     * deal list.
     */
    private String cityName, areaId;
    /**
     * Starts as the intent extra and is replaced by each response's area price, so retry and
     * business paging query the area that was last shown.
     */
    private AreaOrBusinessPrice areaPrice;
    private ShowAreasPriceAdapter areasPriceAdapter;
    private View rootView;
    private View viewTopLine;
    private SkeletonScreen skeletonScreen;
    /**
     * Most recent search result; retry prefers it over the opener's area or the default city.
     */
    private SearchDetail lastSearchDetail;

    @Override
    protected String getTitleString() {
        return "查询城市,区域,商圈房价";
    }

    @Override
    protected boolean isTitleBarShown() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_query_price);

        initViews();
        initData();
    }

    /**
     * Acts on the skeleton only while pageIndex is 1, so a page that arrives through load-more
     * leaves it alone.
     */
    private void hideSkeleton(){
        if(skeletonScreen != null && pageIndex == 1){
            skeletonScreen.b();
        }
    }

    /**
     * Must run after initViews, because updateUnreadCount uses searchView and the skeleton binds
     * to rootView. It restores the unread badge from preferences, binds the skeleton, and creates
     * the presenter before issuing the first query.
     */
    private void initData() {
        int unReadMsgCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (unReadMsgCount > 0)
            updateUnreadCount(unReadMsgCount);
        skeletonScreen = Skeleton.bind(rootView)
                .d(com.android.qfangpalm.R.layout.layout_skeleton_query_price)
                .c(1000)
                .b(R.color.gray_efefef)
                .shimmer(false)
                .a(0)
                .show();
        presenter = new QueryPricePresenter(getApplicationContext());
        presenter.setView(this);

        // A child row opens this screen with its own class name and that row's
        // AreaOrBusinessPrice, so that area is queried; any other opener gets the default city at
        // page 1.
        if (QueryPriceActivity.class.getName().equals(className) && areaPrice != null) {
            presenter.queryPrice(areaPrice.getId(), areaPrice.getAreaType(), pageIndex);
        } else {
            presenter.queryPrice(DEFAULT_CITY_ID, SearchTypeEnum.CITY.name(), pageIndex);
        }
    }

    private void initViews() {
        // Extras are read before any view lookup, and areaId is derived from the areaPrice extra
        // when one was passed.
        className = getIntent().getStringExtra("className");
        Logger.d("跳转界面名称" + className);
        areaPrice = (AreaOrBusinessPrice) getIntent().getSerializableExtra("areaPrice");
        cityName = getIntent().getStringExtra("cityName");
        if (areaPrice != null) {
            areaId = areaPrice.getId();
        }

        rootView = findViewById(com.android.qfangpalm.R.id.activity_query_price);
        frameLayout = (ValtavanFrameLayout) findViewById(com.android.qfangpalm.R.id.qf_frame);
        // onRetryClick checks presenter for null because the listener is installed here, before
        // initData creates it.
        frameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onRetryClick() {
                if (presenter != null) {
                    // Retry repeats the last search if there was one, otherwise the same choice as
                    // initData, with identical parameters and the current pageIndex.
                    if (lastSearchDetail != null) {
                        searchPrice(lastSearchDetail);
                    } else if (QueryPriceActivity.class.getName().equals(className) && areaPrice != null) {
                        presenter.queryPrice(areaPrice.getId(), areaPrice.getAreaType(), pageIndex);
                    } else {
                        presenter.queryPrice(DEFAULT_CITY_ID, SearchTypeEnum.CITY.name(), pageIndex);
                    }
                }
            }

            @Override
            public void onEmptyViewClick() {

            }
        });
        searchView = (CommonSearchViewWithBack) findViewById(R.id.common_search_back);
        searchView.setBackImageResource(R.drawable.icon_common_return_white);
        searchView.setRightImageResource(R.mipmap.icon_qchat_enter_white);
        // Clicks that reach this listener close the screen; the search and message taps have their
        // own listeners below.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this class name and the current search text; the chosen SearchDetail
                // comes back through onActivityResult under REQUEST_CODE_SEARCH.
                Intent intent = new Intent(activity, QueryPriceSearchActivity.class);
                intent.putExtra("className", getComponentName().getClassName());
                String keyword = searchView.getSearchText();
                if (!TextUtils.isEmpty(keyword)) {
                    intent.putExtra("keyWord", keyword);
                }

                startActivityForResult(intent, REQUEST_CODE_SEARCH);
            }
        });
        searchView.setEnterMessageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQChat();
            }
        });

        titleLayout = (RelativeLayout) findViewById(R.id.rlayout_search_title);
        // The background is mutated so that changing its alpha does not change other views sharing
        // the same drawable; it starts fully transparent, and onScroll raises it.
        titleLayout.getBackground().mutate().setAlpha(0);

        listView = (ListView) findViewById(com.android.qfangpalm.R.id.lv_deal_price);
        View headerView = LayoutInflater.from(this).inflate(com.android.qfangpalm.R.layout.header_query_price, null);
        // The header is added to the ListView, so position 0 in the item click listeners is the
        // header; getItemAtPosition returns null for it, which is why each listener checks for
        // null.
        listView.addHeaderView(headerView);

        loadMoreContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
        // Registers this activity for scroll callbacks, which drive the title fade in onScroll.
        loadMoreContainer.setPriceListViewScrollListener(this);
        setupLoadMore(loadMoreContainer);

        rlStatistics = (RelativeLayout) headerView.findViewById(R.id.rl_statistics);
        tvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvMonth = (TextView) headerView.findViewById(R.id.tv_month);
        tvAreaPrice = (TextView) headerView.findViewById(R.id.tv_area_price);
        tvUnit = (TextView) headerView.findViewById(R.id.tv_unit);
        tvRate = (TextView) headerView.findViewById(R.id.tv_rate);
        tvEntrustPrice = (TextView) headerView.findViewById(R.id.tv_entrust_price);
        tvSaleCount = (TextView) headerView.findViewById(R.id.tv_sale_count);
        tvLatestDealCount = (TextView) headerView.findViewById(R.id.tv_latest_deal_count);
        tvLatestTitle = (TextView) headerView.findViewById(R.id.tv_latest_title);
        viewTopLine = headerView.findViewById(R.id.view_top_line);
        ImageView evaluate = (ImageView) headerView.findViewById(com.android.qfangpalm.R.id.iv_evaluate);
        evaluate.setOnClickListener(this);

        tvPriceListTitle = (TextView) headerView.findViewById(com.android.qfangpalm.R.id.tv_price_list_title);
        tvPriceListMonth = (TextView) headerView.findViewById(com.android.qfangpalm.R.id.tv_price_list_month);
        tvCompare = (TextView) headerView.findViewById(com.android.qfangpalm.R.id.tv_compare);
        CommonFormLayout commonFormLayout = (CommonFormLayout) headerView.findViewById(com.android.qfangpalm.R.id.commonlayout_latest_deals_title);
        commonFormLayout.initLayout();

        LinearLayout llSaleCount = (LinearLayout) headerView.findViewById(R.id.ll_sale_count);
        llSaleCount.setOnClickListener(this);
        LinearLayout llLatestDealCount = (LinearLayout) headerView.findViewById(R.id.ll_latest_deal_count);
        llLatestDealCount.setOnClickListener(this);

        TextView tvSeeMoreDeal = (TextView) headerView.findViewById(com.android.qfangpalm.R.id.tv_see_more_deal);
        tvSeeMoreDeal.setOnClickListener(this);
        layoutLastTransaction = (LinearLayout) headerView.findViewById(com.android.qfangpalm.R.id.layout_last_transaction);
        rlayoutDealTitle = (RelativeLayout) headerView.findViewById(com.android.qfangpalm.R.id.rlayout_deal_title);
        llHouseAndDealData = (LinearLayout) headerView.findViewById(R.id.ll_house_and_deal_data);
        chartView = (DetailChartLineView) headerView.findViewById(com.android.qfangpalm.R.id.linchart);
    }

    /**
     * Used only by load-more: for a business response it queries the current areaPrice, which
     * onPriceLoaded set to the shown district, at the already advanced pageIndex; other types
     * issue no request.
     */
    private void reloadPrice() {
        if (response != null && SearchTypeEnum.BUSINESS.name().equals(response.getType())) {
            if (areaPrice != null)
                presenter.queryPrice(areaPrice.getId(), areaPrice.getAreaType(), pageIndex);
        }
    }


    private void openQChat() {
        // Opens the message screen by its router path; it is reached from the right-hand icon and
        // from one returning request code.
        ARouter.getInstance().build("/qchatmodule/informations")
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled search keeps the current data.
        if(RESULT_OK == resultCode){
            if (REQUEST_CODE_SEARCH == requestCode) {
                // The loading view is shown before the new query and replaced when a presenter
                // callback arrives.
                frameLayout.showLoadingView();
                SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
                if (searchDetail != null) {
                    // Each new search starts at page 1, so hideSkeleton and paging behave as for a
                    // first load.
                    pageIndex = 1;
                    searchView.setSearchText(searchDetail.getKeyword());
                    searchView.setSearchTextColor(getResources().getColor(R.color.black_33333));

                    // The garden adapter is dropped so that showGardenList builds a new one
                    // instead of appending the new district's gardens to the old list.
                    if (gardenAdapter != null) {
                        gardenAdapter.clear();
                        gardenAdapter = null;
                    }

                    if (areasPriceAdapter != null) {
                        areasPriceAdapter.clearData();
                    }

                    // 设置加载更多
                    if (SearchTypeEnum.BUSINESS.name().equals(searchDetail.getType()))
                        loadMoreContainer.loadMoreFinish(false, false);
                    else
                        loadMoreContainer.a(true, false, true);
                    // Saved before the query so that a failed search can be repeated by the retry
                    // button.
                    lastSearchDetail = searchDetail;
                    searchPrice(searchDetail);
                }
            } else if (16 == requestCode) {
                openQChat();
            }
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The title only changes while the header is the first visible item; once it scrolls off,
        // the last state set stays. Example: header top at -150 gives alpha 150 / 300 * 255 =
        // 127.5, cast to 127, with white icons; from 300 on the bar is opaque with black icons.
        if (firstVisibleItem == 0) {
            View v = listView.getChildAt(0);
            if (v != null) {
                float top = Math.abs(v.getTop());
                if (top < 300) {
                    titleLayout.getBackground().mutate().setAlpha((int) ((top / 300) * 255));

                    searchView.setBackImageResource(R.drawable.icon_common_return_white);
                    searchView.setRightImageResource(R.mipmap.icon_qchat_enter_white);
                } else {
                    titleLayout.getBackground().mutate().setAlpha(255);

                    searchView.setBackImageResource(R.drawable.icon_common_return_black);
                    searchView.setRightImageResource(R.mipmap.icon_qchat_enter_black);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (com.android.qfangpalm.R.id.iv_evaluate == id) {
            Intent intent = new Intent(activity, EvaluateMyHouseActivity.class);
            startActivity(intent);
        } else if (R.id.ll_sale_count == id) {
            // A zero sale count makes the tile do nothing.
            if (saleCount != 0) {
                Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                // The region filter is sent only for area and business results, with the area's
                // full pinyin, or an empty value when no area price was loaded.
                if (type != null && (type.equals(SearchTypeEnum.AREA.name()) || type.equals(SearchTypeEnum.BUSINESS.name()))) {
                    ArrayList<ParamContentBean> param = new ArrayList<>();
                    ParamContentBean bean = new ParamContentBean();
                    bean.setParamKey("region");
                    bean.setParamValue((response != null && response.getAreaPrice() != null) ? response.getAreaPrice().getFullPinyin() : "");
                    param.add(bean);
                    putParamList(intent, param);
                }
                startActivity(intent);
            }
        } else if (R.id.ll_latest_deal_count == id) {
            // Mirrors onPriceLoaded: with deal history the tile shows deals of the last three
            // months and opens the deal list, otherwise it shows rentals and opens the rent
            // listing.
            if (hasHistBargain) {
                if (monthBargainCount != 0) {
                    Postcard build = ARouter.getInstance().build("/deal/list");
                    if (!TextUtils.isEmpty(areaId)) {
                        build.withString("id", areaId);
                    }
                    if (!TextUtils.isEmpty(type))
                        build.withSerializable("object", SearchTypeEnum.QUERY_PRICE_TREND);
                    if (response != null && response.getAreaPrice() != null) {
                        build.withString("name", response.getAreaPrice().getAreaName());
                        // The region depends on the response type: city and business pass the full
                        // pinyin, while an area with a dash passes the second dash-separated part.
                        // For example, "x-y" or "x-y-z" gives "y", and a value with no dash is
                        // passed whole.
                        build.withString("region", SearchTypeEnum.CITY.name().equals(response.getType()) ? response.getAreaPrice().getFullPinyin() :
                                SearchTypeEnum.AREA.name().equals(response.getType()) ? (response.getAreaPrice().getFullPinyin().contains("-")
                                ? response.getAreaPrice().getFullPinyin().split("-")[1] : response.getAreaPrice().getFullPinyin()) : response.getAreaPrice().getFullPinyin());
                    }
                    build.navigation();

                }
            } else {
                if (rentCount != 0) {
                    Intent intent = new Intent(activity, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "RENT");
                    if (type != null && (type.equals(SearchTypeEnum.AREA.name()) || type.equals(SearchTypeEnum.BUSINESS.name()))) {
                        ArrayList<ParamContentBean> param = new ArrayList<>();
                        ParamContentBean bean = new ParamContentBean();
                        bean.setParamKey("region");
                        bean.setParamValue((response != null && response.getAreaPrice() != null) ? response.getAreaPrice().getFullPinyin() : "");
                        param.add(bean);
                        putParamList(intent, param);
                    }
                    startActivity(intent);
                }
            }

        } else if (com.android.qfangpalm.R.id.tv_see_more_deal == id) {
            // Opens the same deal list as the deal tile, but without checking hasHistBargain or
            // the count.
            Postcard build = ARouter.getInstance().build("/deal/list");
            if (!TextUtils.isEmpty(areaId)) {
                build.withString("id", areaId);
            }
            if (!TextUtils.isEmpty(type))
                build.withSerializable("object", SearchTypeEnum.QUERY_PRICE_TREND);
            if (response != null && response.getAreaPrice() != null) {
                build.withString("name", response.getAreaPrice().getAreaName());
                build.withString("region", SearchTypeEnum.CITY.name().equals(response.getType()) ? response.getAreaPrice().getFullPinyin() :
                        SearchTypeEnum.AREA.name().equals(response.getType()) ? (response.getAreaPrice().getFullPinyin().contains("-")
                        ? response.getAreaPrice().getFullPinyin().split("-")[1] : response.getAreaPrice().getFullPinyin()) : response.getAreaPrice().getFullPinyin());
            }
            build.navigation();
        }
    }

    /**
     * EventBus delivers this event on the main thread, so the badge view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadCount(event.getUnreadCount());
        }
    }

    /**
     * The count is saved so that a newly created screen shows the badge from preferences in
     * initData.
     */
    private void updateUnreadCount(int totalUnreadCount) {
        searchView.setNewMessageVisible(totalUnreadCount > 0);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", totalUnreadCount);
    }

    @Override
    public void onPriceFailed() {
        // Both failure callbacks release the skeleton first, then switch the frame to its error or
        // empty view; retry is wired to the error view's click listener.
        hideSkeleton();
        frameLayout.showErrorView();
    }

    @Override
    public void onPriceEmpty() {
        hideSkeleton();
        frameLayout.showEmptyView();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Sets up automatic load-more; the handler below decides per result type whether another page
     * exists.
     */
    private void setupLoadMore(LoadMoreListViewContainer loadMoreContainer) {
        if (loadMoreContainer != null) {
            loadMoreContainer.b();
            loadMoreContainer.setAutoLoadMore(true);
            loadMoreContainer.setShowLoadingForFirstPage(true);
            loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
                @Override
                public void onLoadMore(LoadMoreContainer container) {
                    // Business results advance pageIndex and request the next page while it is
                    // within pageCount. Example: with pageCount 3 and pageIndex 3, it becomes 4
                    // and the container is finished instead; pageIndex stays at 4 until the next
                    // search resets it.
                    if (SearchTypeEnum.BUSINESS.name().equals(response.getType())) {
                        pageIndex++;
                        if (pageIndex <= pageCount) {
                            reloadPrice();
                        } else {
                            loadMoreContainer.loadMoreFinish(true, false);
                        }
                    } else {
                        loadMoreContainer.a(true, false, true);
                    }
                }
            });
        }
    }

    /**
     * Queries with the current pageIndex, which onActivityResult has reset to 1 for a new search;
     * retry reuses whatever pageIndex holds at that time.
     */
    private void searchPrice(SearchDetail searchDetail) {
        if (presenter != null) {
            if (searchDetail != null)
                presenter.queryPrice(searchDetail.getId(), searchDetail.getType(), pageIndex);
        }
    }

    @Override
    public void onPriceLoaded(QueryPriceResponse response) {
        hideSkeleton();
        frameLayout.showContentView();
        // Returns the list to the top for each loaded page, including load-more pages.
        listView.scrollTo(0, 0);
        this.response = response;
        hasHistBargain = response.isHasHistBargain();
        //区域房价
        if (response.getAreaPrice() != null) {
            // The response's area replaces the opener's area, so later retries, paging and child
            // rows use the area that was actually loaded.
            areaPrice = response.getAreaPrice();
            areaId = response.getAreaPrice().getId();
            // cityName is updated only when the loaded area is a city, so area and business
            // screens keep the city name they were given.
            if (SearchTypeEnum.CITY.name().equals(response.getAreaPrice().getAreaType())) {
                cityName = response.getAreaPrice().getAreaName();
            }
            showAreaPrice(response.getAreaPrice());
        }

        // The counts are kept in fields because the header tap handlers check them later.
        saleCount = response.getRoomSaleCount();
        rentCount = response.getRoomRentCount();
        monthBargainCount = response.getMonthBargainCount();
        //在售房源与成交(或在租)房源数量都为0时,隐藏整个房源信息和成交房源部分
        if (hasHistBargain) {
            // With history, the block is judged on the sale and deal counts; without history, it
            // is judged on the sale and rent counts, matching what the second tile shows.
            if (saleCount == 0 && monthBargainCount == 0) {
                llHouseAndDealData.setVisibility(View.GONE);
            } else {
                llHouseAndDealData.setVisibility(View.VISIBLE);
                viewTopLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (saleCount == 0 && rentCount == 0) {
                llHouseAndDealData.setVisibility(View.GONE);
            } else {
                llHouseAndDealData.setVisibility(View.VISIBLE);
                viewTopLine.setVisibility(View.VISIBLE);
            }
        }


        //在售房源
        tvSaleCount.setText(saleCount != 0 ? saleCount + "套" : "--");
        //近三个月成交套数
        if (hasHistBargain) {
            // The second tile's title and count switch together with hasHistBargain; a zero count
            // is shown as "--".
            tvLatestTitle.setText("近3个月成交");
            tvLatestDealCount.setText(monthBargainCount != 0 ? monthBargainCount + "套" : "--");
        } else {
            tvLatestTitle.setText("在租房源");
            tvLatestDealCount.setText(rentCount != 0 ? rentCount + "套" : "--");
        }
        //最近一次成交
        if (response.getTransaction() != null) {
            layoutLastTransaction.setVisibility(View.VISIBLE);
            // The last transaction is shown in a nested list with one item; its click listener is
            // installed again on every load.
            MyListView lvLatestTrans = (MyListView) layoutLastTransaction.findViewById(com.android.qfangpalm.R.id.lv_last_transaction);
            lvLatestTrans.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition can return null, so a missing row is ignored instead of
                    // opening a detail screen.
                    DealHistoryDetailBean info = (DealHistoryDetailBean) parent.getItemAtPosition(position);
                    if (info == null)
                        return;
                    Postcard build = ARouter.getInstance().build("/deal/detail");
                    build.withString("loupanId", info.getId());
                    if (info.getGarden() != null)
                        build.withString("garden_id", info.getGarden().getId());
                    build.withString("referer", "transaction_list_detail");
                    build.navigation();
                }
            });
            
            DealHistoryDetailBean historyDetailBean = response.getTransaction();
            // A new adapter holding only this one transaction replaces the previous one on each
            // load.
            DealHistoryAdapter dealHistoryAdapter = new DealHistoryAdapter(this, "SALE");
            dealHistoryAdapter.add(historyDetailBean);
            lvLatestTrans.setAdapter(dealHistoryAdapter);
        } else {
            layoutLastTransaction.setVisibility(View.GONE);
        }

        //区域或商圈列表
        if (SearchTypeEnum.CITY.name().equals(response.getType())) {
            rlayoutDealTitle.setVisibility(View.VISIBLE);
            type = SearchTypeEnum.CITY.name();
            // City and area results list their child areas or districts, and each row opens this
            // screen again for that child.
            showChildPrices(response.getAreaPrice(), response.getChildPriceList());
        } else if (SearchTypeEnum.AREA.name().equals(response.getType())) {
            rlayoutDealTitle.setVisibility(View.VISIBLE);
            type = SearchTypeEnum.AREA.name();
            showChildPrices(response.getAreaPrice(), response.getChildPriceList());
        } else if (SearchTypeEnum.BUSINESS.name().equals(response.getType())) {
            rlayoutDealTitle.setVisibility(View.GONE);
            type = SearchTypeEnum.BUSINESS.name();
            // Business results list gardens instead, and later pages are appended by
            // showGardenList.
            showGardenList(response);
        }
        //没有下级房价列表时隐藏列表标题
        if (response.getChildPriceList() == null || response.getChildPriceList().isEmpty()) {
            // The list title is hidden whenever there are no child prices, which also hides it for
            // city or area results with an empty child list.
            rlayoutDealTitle.setVisibility(View.GONE);
        }

        if (chartView != null) {
            // The chart receives the full response plus the city name and type, so it can label
            // the trend for the current level.
            chartView.addQueryPriceTrendsData(response, cityName, response.getType());
        }
    }


    /**
     * 区域房价
     *
     * @param areaPrice
     */
    public void showAreaPrice(AreaOrBusinessPrice areaPrice) {
        // An empty string or "0" is treated as missing and shown as "--". For example, a current
        // month of "5" shows "5月参考均价", while "0" shows "--".
        if (areaPrice == null) return;
        tvTitle.setText(areaPrice.getAreaName());
        tvMonth.setText(!TextUtils.isEmpty(areaPrice.getCurrentMonth()) && !"0".equals(areaPrice.getCurrentMonth()) ? areaPrice.getCurrentMonth() + "月参考均价" : "--");
        //判断是否显示单位
        if (!TextUtils.isEmpty(areaPrice.getCurrentMonthPrice()) && !"0".equals(areaPrice.getCurrentMonthPrice())) {
            tvAreaPrice.setText(areaPrice.getCurrentMonthPrice());
            tvUnit.setVisibility(View.VISIBLE);
        } else {
            tvAreaPrice.setText("--");
            tvUnit.setVisibility(View.GONE);
        }
        //判断房源均价是否为0
        if (!TextUtils.isEmpty(areaPrice.getHousePrice()) && !"0".equals(areaPrice.getHousePrice())) {
            tvEntrustPrice.setText(areaPrice.getHousePrice() + "元/㎡");
        } else {
            tvEntrustPrice.setText("--");
        }

        // An empty rate is read as 0, which showMonthRate hides.
        double rate = Double.parseDouble(!TextUtils.isEmpty(areaPrice.getMonthRate()) ? areaPrice.getMonthRate() : "0");
        showMonthRate(rate);
    }

    /**
     * 环比上涨或下降
     *
     * @param rate
     */
    private void showMonthRate(double rate) {
        // Rounds to two decimals with Locale.US symbols, so the formatted text uses '.' and can be
        // parsed back by Double.valueOf. Example: 1.236 becomes 1.24 and shows a rise of 1.24% in
        // red; -0.004 formats to "-0.00", which compares equal to 0 and hides the label.
        try {
            //设置rate保留两位小数
            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            // Comparing the rounded value means rates that round to 0.00 are treated as no change.
            double rateNew = Double.valueOf(df.format(rate));
            if (rateNew == 0) {
                rlStatistics.setBackgroundResource(com.android.qfangpalm.R.drawable.img_queryprice_down);
                tvRate.setVisibility(View.GONE);
            } else {
                tvRate.setVisibility(View.VISIBLE);
                tvRate.setText(rateNew == 0 ? "与上月没有区别哦" : rateNew > 0 ? "环比上月上涨" + rateNew + "%" : "环比上月下降" + Math.abs(rateNew) + "%");
                // Rises use the red shape and the up background; falls use the green shape and the
                // down background.
                tvRate.setBackgroundResource(rateNew > 0 ? com.android.qfangpalm.R.drawable.shape_queryprice_red_bg : com.android.qfangpalm.R.drawable.shape_query_green_bg);
                rlStatistics.setBackgroundResource(rateNew > 0 ? com.android.qfangpalm.R.drawable.img_queryprice_up : com.android.qfangpalm.R.drawable.img_queryprice_down);
            }
        } catch (Exception e) {
            //Crashlytics 记录自定义异常日志
            Crashlytics.logException(e);
            // A failure is reported with the city and area so it can be traced, and the rate
            // display is left as it was.
            Crashlytics.log("城市：" + cityName);
            if (areaPrice != null) {
                Crashlytics.log("区域：" + areaPrice.getAreaName() + "/类型：" + areaPrice.getAreaType());
            }
        }
    }

    /**
     * Does nothing unless both the parent area and the child list exist. The column title reads
     * "区域" under a city and "商圈" under anything else.
     */
    public void showChildPrices(AreaOrBusinessPrice areaPrice, ArrayList<AreaOrBusinessPrice> childPrices) {
        if (areaPrice == null || childPrices == null) return;
        tvPriceListTitle.setText(SearchTypeEnum.CITY.name().equals(areaPrice.getAreaType()) ? "区域" : "商圈");
        tvPriceListMonth.setText(areaPrice.getCurrentMonth() + "月均价");
        tvCompare.setText("比上月");
        // A new adapter replaces whatever the ListView held, including a garden adapter from an
        // earlier business result.
        areasPriceAdapter = new ShowAreasPriceAdapter(activity, childPrices);
        listView.setAdapter(areasPriceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AreaOrBusinessPrice info = (AreaOrBusinessPrice) parent.getItemAtPosition(position);
                if (info == null)
                    return;
                Intent intent = new Intent(activity, QueryPriceActivity.class);
                // The child screen receives this class name and the row's AreaOrBusinessPrice,
                // which makes its initData query that row instead of the default city.
                intent.putExtra("className", getComponentName().getClassName());
                intent.putExtra("areaPrice", info);
                if (!TextUtils.isEmpty(cityName)) {
                    intent.putExtra("cityName", cityName);
                }
                startActivity(intent);
            }
        });
        listView.setFocusable(false);
    }

    private void showGardenList(QueryPriceResponse response) {

        if (response == null || response.getGardenList() == null)
            return;
        // pageCount is refreshed from every garden page and bounds the load-more handler.
        pageCount = response.getGardenList().getPageCount();
        List<GardenDetailBean> adapterEntities = response.getGardenList().getItems();

        // With no item list, an adapter is built from null and the method returns before load-more
        // is finished and before the item click listener is set.
        if (response.getGardenList().getItems() == null) {
            gardenAdapter = new GardenListAdapter(this, adapterEntities);
            listView.setAdapter(gardenAdapter);
            return;
        }

        // The first page creates the adapter, and later pages append to it. The adapter lives
        // until onActivityResult clears it for a new search.
        if (gardenAdapter == null) {
            gardenAdapter = new GardenListAdapter(this, adapterEntities);
            listView.setAdapter(gardenAdapter);
        } else {
            gardenAdapter.addAll(adapterEntities);
        }
        // Marks the page as loaded so the container can request another one; the end is reached
        // through pageCount in onLoadMore.
        if (loadMoreContainer != null)
            loadMoreContainer.loadMoreFinish(false, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GardenDetailBean info = (GardenDetailBean) parent.getItemAtPosition(position);
                if (info != null) {
                    // Each garden row opens the garden detail screen with its id; the header
                    // position yields null and is skipped.
                    Intent mIntent = new Intent(activity, QFGardenDetailActivity.class);
                    mIntent.putExtra("loupanId", info.getId());
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * 设置参数
     */
    private static void putParamList(Intent intent, ArrayList<ParamContentBean> params) {
        // An empty or null list adds no "param" extra, so the listing opens without a filter.
        if (params == null || params.isEmpty()) {
            return;
        }
        intent.putExtra("param", params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Chart child views are removed when the screen is destroyed.
        if (chartView != null) {
            chartView.removeAllViews();
        }
    }
}
