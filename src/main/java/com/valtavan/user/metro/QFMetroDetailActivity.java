/*
 * Shows the detail page of one metro station. It reads the station id from the launching intent,
 * asks a presenter for the data, and on success rebuilds a vertical container with sections for
 * basic info, price trend, nearby gardens, sale and rental listings, and transaction history. The
 * activity is its own request callback, so onStart, onSuccess and onFailure switch the frame
 * between empty, content and error states and stop the pull-to-refresh spinner. The search button
 * returns a new station through onActivityResult, which swaps the id and reloads. The listing
 * callbacks route to lists and details, and an EventBus subscriber toggles the unread-message
 * icon.
 */
package com.valtavan.user.metro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.listener.QfTopScrollListener;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.MetroDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.garden.GardenListOfDetailHouseView;
import com.valtavan.baselibrary.widget.history.DetailHistoryView;
import com.valtavan.baselibrary.widget.house.SaleOrRentHouseofSameGardenView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.user.metro.presenter.MetroDetailPresenter;
import com.valtavan.user.metro.widegts.MetroDetailHeadInfoView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/metro/detail")
public class QFMetroDetailActivity extends BaseActivity implements QFRequestCallBack, BaseDetailActivity.OnSecondItemAndAllClickListener, BaseDetailActivity.OnGardenItemAndAllClickListener, View.OnClickListener {
    private LinearLayout detailContainer;
    private SwipeRefreshView refreshView;
    private QFScrollView scrollView;
    private MetroDetailPresenter presenter;
    /**
     * Station id, sent as "inId"; it is replaced when a search result comes back.
     */
    private String loupanId;
    /**
     * Optional source tag, sent as the Referer parameter and passed on to garden details; it
     * becomes "metro_search" after a search.
     */
    private String referer;
    /**
     * Null until the first successful load; the listing callbacks read its id, name and garden
     * count.
     */
    private MetroDetailBean metroDetail;
    /**
     * Request code for the search page; onActivityResult's parameter of the same name shadows it,
     * hence this.requestCode there.
     */
    private final int requestCode = 111;
    private ValtavanFrameLayout qfFrameLayout;
    private ImageView newMessageIcon;
    /**
     * Kept only so that onDestroy can clear it; each load that has price data replaces it with a
     * new chart.
     */
    private DetailChartLineView priceChartView;
    private LinearLayout titleLayout;

    /**
     * Wires up the views and listeners and starts the first load. It must
     * run after setContentView, or every findViewById returns null.
     */
    private void initViews() {
        detailContainer = findViewById(R.id.ll_detail_container);
        scrollView = findViewById(R.id.scroll_view);
        refreshView = findViewById(R.id.swipeRefreshView);
        qfFrameLayout = findViewById(R.id.qf_qframe);
        newMessageIcon = findViewById(R.id.iv_new_message);
        //标题
        titleLayout = findViewById(R.id.rl_title);
        findViewById(R.id.tv_metro_detail_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        //--------------Q-Chat 对话--------------
        findViewById(R.id.layout_qchat_enter).setOnClickListener(this);
        // The activity passes itself, so the presenter's results arrive in onStart, onSuccess and
        // onFailure below.
        presenter = new MetroDetailPresenter(this);
        referer = getIntent().getStringExtra("referer");
        loupanId = getIntent().getStringExtra("loupanId");
        // Pull-to-refresh repeats the same request with the current id and referer.
        refreshView.setOnRefreshListener(() -> loadData());
        QfTopScrollListener qfTopScrollListener = new QfTopScrollListener(this, titleLayout);
        scrollView.setScrollViewListener(qfTopScrollListener);
        // Without an id, no request is made and the page stays on an error message.
        if (!TextUtils.isEmpty(loupanId)) {
            qfFrameLayout.showLoadingView();
            loadData();
        } else {
            qfFrameLayout.showErrorView("参数错误,请重新进入.");
        }
    }

    /**
     * Builds the parameters anew on each call, so a changed id or referer takes effect; after a
     * search the map holds Referer=metro_search, Current_Location and the new inId. The callbacks
     * do not check the request code 1.
     */
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(referer)) {
            params.put("Referer", referer);
        }
        params.put("Current_Location", "metro_station_detail");
        params.put("inId", loupanId);
        presenter.loadDetail(params, 1);
    }

    /**
     * Besides toggling the icon, saves the count under KEY_TOTAL_UNREAD_COUNT; zero or a negative
     * count hides the icon.
     */
    private void updateUnreadCount(int totalMessageCount) {
        newMessageIcon.setVisibility(totalMessageCount > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", totalMessageCount);
    }

    @Override
    protected String getAnalyticsPageName() {
        return getString(R.string.google_statistics_metro_detail);
    }

    @Override
    public void onFailure(int requestCode, String error_code, String error) {
        // Stops the spinner so that a failed pull-to-refresh does not keep spinning, then shows
        // the error text in place of the content.
        refreshView.setRefreshing(false);
        qfFrameLayout.showErrorView(error);
    }


    @Override
    public <T> void onSuccess(int requestCode, T object) {
        qfFrameLayout.showContentView();
        refreshView.setRefreshing(false);
        // The cast assumes the presenter delivers a MetroDetailBean; any other type throws
        // ClassCastException.
        metroDetail = (MetroDetailBean) object;
        if (metroDetail != null && detailContainer != null) {
            // Clearing first keeps a refresh or a new search from stacking a second set of
            // sections; the sections below are appended in this order.
            detailContainer.removeAllViews();
            //基本信息
            MetroDetailHeadInfoView headInfoView = new MetroDetailHeadInfoView(this);
            headInfoView.bindData(metroDetail, detailContainer);
            //价格走势图
            if (metroDetail.getStationPriceDatas() != null && metroDetail.getStationPriceDatas().size() > 0) {
                priceChartView = new DetailChartLineView(this);
                priceChartView.setDivideLineTop(0);
                priceChartView.addMetroDetailData(detailContainer, metroDetail.getStationPriceDatas(), metroDetail.getName(), metroDetail.getName() + "房价走势");
            }
            //周边小区
            if (metroDetail.getGardenList() != null && metroDetail.getGardenList().size() > 0) {
                GardenListOfDetailHouseView gardenListOfDetailHouseView = new GardenListOfDetailHouseView(this, this);
                gardenListOfDetailHouseView.bindGardens("周边小区", metroDetail.getGardenList(), detailContainer);
            }
            //在售房源
            SaleOrRentHouseofSameGardenView saleOrRentHouseofSameGardenView = new SaleOrRentHouseofSameGardenView(this, this);
            saleOrRentHouseofSameGardenView.show("在售房源", metroDetail.getQuickSeeSaleList(), detailContainer, "SALE", getComponentName().getClassName(), metroDetail.getSaleRoomCount());
            //在租房源
            saleOrRentHouseofSameGardenView = new SaleOrRentHouseofSameGardenView(this, this);
            saleOrRentHouseofSameGardenView.show("在租房源", metroDetail.getQuickSeeRentList(), detailContainer, "RENT", getComponentName().getClassName(), metroDetail.getRentRoomCount());
            //成交记录
            if (metroDetail.getTransaction() != null || metroDetail.getRentTransaction() != null) {
                DetailHistoryView detailHistoryView = new DetailHistoryView(this);
                detailHistoryView.showSaleAndRentHistory(SearchTypeEnum.METRO, metroDetail.getId(), "历史成交", metroDetail.getName(), metroDetail.getTransaction(), metroDetail.getRentTransaction(), detailContainer);
            }
        }
    }


    @Override
    public void onSecondhandAllClick(String bizType) {
        // Opens the sale or rent list filtered to this station, with bizType taken from the
        // clicked section.
        ARouter.getInstance().build("/sale/list")
                .withString("bizType", bizType)
                .withString("METRO_STATION_NAME", metroDetail.getName())
                .withString("metro_station_id", metroDetail.getId())
                .withString("className", "/metro/detail").navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, such as 16 from the chat entry, are ignored, and so
        // are cancelled searches.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The chosen station replaces the current one, and the page scrolls to the top before
            // reloading.
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            loupanId = searchDetail.getId();
            referer = "metro_search";
            scrollView.scrollTo(0, 0);
            loadData();
        }
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (R.id.tv_metro_detail_search == vId) {
            // Launched for a result so that the chosen station comes back to onActivityResult.
            ARouter.getInstance().build("/search/metro")
                    .withString("className", "/metro/detail")
                    .navigation(activity, this.requestCode);
        } else if (R.id.iv_back == vId) {
            finish();
        } else if (R.id.layout_qchat_enter == vId) {
            //点击从其他入口点击进入q-chat页面
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    ARouter.getInstance().build("/qchatmodule/informations").navigation();
                } else {
                    ARouter.getInstance().build("/user/bindPhone").navigation(activity, 16);
                }
            } else {
                //调到登录页面
                ARouter.getInstance().build("/user/login").navigation(activity, 16);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metro_activity_metro_detail);

        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the most recently built chart is cleared, since the field holds a single reference.
        if (priceChartView != null) {
            priceChartView.removeAllViews();
        }
    }

    /**
     * EventBus实现界面通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        // Null events are ignored; the MAIN thread mode runs this handler on the main thread,
        // where views may be changed.
        if (event != null) {
            updateUnreadCount(event.getUnreadCount());
        }
    }

    @Override
    public void onStart(int requestCode) {
        // This is the request callback, not the lifecycle method; it stops the spinner and shows
        // the empty view.
        refreshView.setRefreshing(false);
        qfFrameLayout.showEmptyView();
    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean secondDetail, String bizType) {
        // Opens the listing detail, tagging this page as the referer and passing origin as false.
        ARouter.getInstance().build("/house/detail")
                .withString("loupanId", secondDetail.getId())
                .withString("bizType", bizType)
                .withString("referer", "metro_station_detail")
                .withBoolean("origin", false)
                .navigation();
    }

    @Override
    public void onGardenItemClick(GardenDetailBean gardenDetailBean) {
        // Passes this page's own referer, which may be null, on to the garden detail.
        ARouter.getInstance().build("/garden/detail")
                .withString("loupanId", gardenDetailBean.getId())
                .withString("referer", referer)
                .navigation();
    }

    @Override
    public void onAllClick(TextView tvGardenAll) {
        // The link is shown only when the station has more than three gardens; e.g. 5 shows it and
        // a click opens the full garden list, while 3 leaves the view as it was.
        if(metroDetail.getGardenCount() > 3) {
            tvGardenAll.setText("查看全部小区");
            tvGardenAll.setVisibility(View.VISIBLE);
            tvGardenAll.setOnClickListener(view -> {
            ARouter.getInstance().build("/garden/list")
                    .withString("metro_station_id", metroDetail.getId())
                    .withString("METRO_STATION_NAME", metroDetail.getName())
                    .withString("className", "/metro/detail")
                    .navigation();
            });
        }
    }
}
