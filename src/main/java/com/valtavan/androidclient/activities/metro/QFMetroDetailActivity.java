/*
 * Shows the detail page for one metro station. onCreate reads the station id (loupanId) and an
 * optional referer from the Intent, and requestDetail sends them through MetroDetailPresenter,
 * which is created with this activity. Results arrive in onSuccess, fail and empty. onSuccess
 * rebuilds the scrolling container from scratch with the header, price chart, nearby gardens, sale
 * and rent listings and transaction history. Pull-to-refresh and a station picked in
 * QFMetroSearchActivity both call requestDetail again; the search path first replaces loupanId.
 * The list widgets report clicks through the second-hand and garden interfaces, and those handlers
 * read metroDetail, so they depend on a successful load.
 */
package com.valtavan.androidclient.activities.metro;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenRecyclerViewListActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.metro.presenter.MetroDetailPresenter;
import com.valtavan.androidclient.activities.metro.widegts.MetroDetailHeadInfo;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.houseSearch.QFMetroSearchActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.MetroDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHistoryView;
import com.valtavan.androidclient.widgets.layout.housedetail.GardenListOfDetailHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.SaleOrRentHouseofSameGardenView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.baselibrary.listener.QfTopScrollListener;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:地铁站详情
 */
public class QFMetroDetailActivity extends MyBaseActivity implements QFRequestCallBack,
        BaseDetailActivity.OnSecondItemAndAllClickListener, BaseDetailActivity.OnGardenItemAndAllClickListener {

    /**
     * onActivityResult matches this code to recognise a result from the metro search screen.
     */
    private final int searchRequestCode = 111;
    private String referer;//跳转到哪个界面的
    /**
     * Sent as inId in every detail request. When it is empty at start, an error is shown and
     * nothing is loaded; a search result replaces it.
     */
    private String loupanId;//楼盘id
    /**
     * Holds the last successful response. It stays null until onSuccess runs, and the click
     * handlers below dereference it.
     */
    private MetroDetailBean metroDetail;
    private MetroDetailPresenter presenter;
    /**
     * Kept as a field so onDestroy can clear its child views; it is assigned only when a response
     * carries price data.
     */
    protected DetailChartLineView chartLineView;

    @BindView(R.id.ll_detail_container)
    LinearLayout container;
    @BindView(R.id.scroll_view)
    QFScrollView scrollView;
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;
    @BindView(R.id.qf_qframe)
    ValtavanFrameLayout qfQframe;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metro_detail);
        // Binding must come before initData, which uses swipeRefreshView, scrollView, rlTitle and
        // qfQframe.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        presenter = new MetroDetailPresenter(this);
        referer = getIntent().getStringExtra("referer");
        loupanId = getIntent().getStringExtra("loupanId");
        // A pull sends the request again with the current loupanId and referer, so it also reloads
        // a station picked through search.
        swipeRefreshView.setOnRefreshListener(() -> requestDetail());
        QfTopScrollListener topScrollListener = new QfTopScrollListener(QFMetroDetailActivity.this, rlTitle);
        scrollView.setScrollViewListener(topScrollListener);
        // Without a station id no request is made, and the frame keeps showing the parameter error
        // message.
        if (!TextUtils.isEmpty(loupanId)) {
            qfQframe.showLoadingView();
            requestDetail();
        } else {
            qfQframe.showEmptyView("参数错误,请重新进入.");
        }
    }

    private void requestDetail() {
        HashMap<String, String> map = new HashMap<>();
        // Referer is left out of the map, not sent empty, when the Intent had none.
        if (!TextUtils.isEmpty(referer)) {
            map.put("Referer", referer);
        }
        map.put("Current_Location", "metro_station_detail");//当前所在界面
        map.put("inId", loupanId);

        // Request code 1 is passed along, but none of the callbacks here read requestCode.
        presenter.requestDetail(map, 1);
    }


    @Override
    protected String getStatisticsTag() {
        return getString(R.string.google_statistics_metro_detail);
    }

    @Override
    public <T> void onSuccess(int requestCode, T response) {
        // The loading view and refresh spinner are cleared before the null checks, so even an
        // unusable response stops them.
        qfQframe.cancelAll();
        swipeRefreshView.setRefreshing(false);
        metroDetail = (MetroDetailBean) response;
        // The response is cast without a type check, so it must be a MetroDetailBean. A null
        // container stops the rebuild, because every section needs it.
        if (metroDetail == null || container == null) {
            return;
        }
        // Clearing first means that refreshes and search reloads replace the sections instead of
        // adding a second copy.
        container.removeAllViews();
        MetroDetailHeadInfo metroDetailHeadInfo = new MetroDetailHeadInfo(this);
        metroDetailHeadInfo.bindData(metroDetail, container);//头部信息布局绑定


        if (metroDetail.getStationPriceDatas() != null && metroDetail.getStationPriceDatas().size() > 0) {//房价走势折线图
            chartLineView = new DetailChartLineView(this);
            chartLineView.setDivideLineTop(0);
            // The chart title is the station name plus 房价走势; for example, a station named X gets
            // the title X房价走势.
            chartLineView.addMetroDetailData(container, metroDetail.getStationPriceDatas(), metroDetail.getName(), metroDetail.getName()+"房价走势");//折线图绑定数据
        }
        if (metroDetail.getGardenList() != null && metroDetail.getGardenList().size() > 0) {//周边小区
            GardenListOfDetailHouseView gardenListOfDetailHouseView = new GardenListOfDetailHouseView(this, this);
            gardenListOfDetailHouseView.addGardenListView("周边小区", metroDetail.getGardenList(), container);
        }

        // Unlike the chart and garden sections, the sale and rent sections are built without an
        // emptiness check here. Each one receives its list, a SALE or RENT tag, this class name
        // and the matching room count.
        SaleOrRentHouseofSameGardenView saleOrRentHouseofSameGardenView = new SaleOrRentHouseofSameGardenView(this, this);
        saleOrRentHouseofSameGardenView.addHouseList("在售房源", metroDetail.getQuickSeeSaleList(), container, "SALE", getComponentName().getClassName(), metroDetail.getSaleRoomCount());

        SaleOrRentHouseofSameGardenView rentHouseofSameGardenView = new SaleOrRentHouseofSameGardenView(this, this);
        rentHouseofSameGardenView.addHouseList("在租房源", metroDetail.getQuickSeeRentList(), container, "RENT", getComponentName().getClassName(), metroDetail.getRentRoomCount());


        // History is added when either the sale or the rent transaction data is present, and both
        // are passed even if one of them is null.
        if (metroDetail.getTransaction() != null || metroDetail.getRentTransaction() != null) {
            DetailHistoryView historyView = new DetailHistoryView(this);
            historyView.addTransactionData(SearchTypeEnum.METRO, metroDetail.getId(), "历史成交", metroDetail.getName(), metroDetail.getTransaction(), metroDetail.getRentTransaction(), container);
        }
    }

    @Override
    public void fail(int requestCode, String rCode, String errorMsg) {
        swipeRefreshView.setRefreshing(false);
        // errorMsg replaces the page content; rCode is not used.
        qfQframe.showEmptyView(errorMsg);
    }

    @Override
    public void empty(int requestCode) {
        swipeRefreshView.setRefreshing(false);
        qfQframe.showEmptyView();
    }

    /**
     * 返回、消息入口、搜索入口的点击
     */
    @OnClick({R.id.iv_back, R.id.layout_qchat_enter, R.id.tv_metro_detail_search})
    void submit(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.layout_qchat_enter: {
                Intent intent = new Intent();
                // The message entry needs a logged-in user with a phone number. With no user it
                // opens login, and with a user but no phone it opens phone binding. Both use
                // request code 16, which onActivityResult does not handle.
                UserInfo userInfo = getUserInfo();
                if (userInfo != null) {
                    String mobile = userInfo.getPhone();
                    if (!TextUtils.isEmpty(mobile)) {
                        intent.setClass(mContext, InformationActivity.class);
                        startActivity(intent);
                    } else {
                        intent.setClass(mContext, ThirdLoginBindMobileActivity.class);
                        startActivityForResult(intent, 16);
                    }
                } else {
                    intent.setClass(mContext, LoginActivity.class);
                    startActivityForResult(intent, 16);
                }
                break;
            }
            //进入搜索界面
            case R.id.tv_metro_detail_search: {
                Intent intent = new Intent(this, QFMetroSearchActivity.class);
                // Passes this class name under className; the chosen station comes back to
                // onActivityResult under searchRequestCode.
                intent.putExtra("className", getComponentName().getClassName());
                startActivityForResult(intent, searchRequestCode);
                break;
            }
        }
    }


    @Override
    public void onSecondhandItemClick(SecondhandDetailBean quickSeeSale, String houseType) {
        // Opens the house detail for the clicked item's id, passing houseType and this class name
        // through unchanged.
        StartActivityUtils.startSecondHandHouseDetail(this, quickSeeSale.getId(), houseType, getComponentName().getClassName(), false);
    }

    @Override
    public void onSecondhandAllClick(String houseType) {
        // Opens the full house list for this station. Its name and id are read from metroDetail,
        // so a load must have succeeded first.
        Intent intent = new Intent(this, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", houseType);
        intent.putExtra("METRO_STATION_NAME", metroDetail.getName());
        intent.putExtra("metro_station_id", metroDetail.getId());
        intent.putExtra("className", QFMetroDetailActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public void onGardenDetailClick(GardenDetailBean gardenDetail) {
        StartActivityUtils.openGardenDetail(this, gardenDetail.getId(), "metro_station_detail");
    }

    /**
     * 查看周边小区页面
     */
    @Override
    public void onGardenViewClick(TextView viewAll) {
        // Only a count above 3 shows the link. For example, 3 gardens leave viewAll as the caller
        // set it, while 4 shows 查看全部小区.
        if (metroDetail.getGardenCount() > 3) {//只有周边楼盘大于3个的时候才显示
            viewAll.setText("查看全部小区");
            viewAll.setVisibility(View.VISIBLE);
            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //周边小区的跳转
                    Intent intent = new Intent(QFMetroDetailActivity.this, QFGardenRecyclerViewListActivity.class);
                    // metroDetail is read at click time, so after a reload the list opens for the
                    // newly loaded station.
                    intent.putExtra("metro_station_id", metroDetail.getId());
                    intent.putExtra("METRO_STATION_NAME", metroDetail.getName());
                    intent.putExtra("className", QFMetroDetailActivity.class.getName());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful search result is handled, and data is expected to carry a SearchDetail
        // under qf_search.
        if (requestCode == searchRequestCode && resultCode == RESULT_OK) {
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            loupanId = searchDetail.getId();
            // The reload reports metro_search as its referer, and the scroll view is reset to the
            // top before the new station's sections arrive.
            referer = "metro_search";
            scrollView.scrollTo(0, 0);
            requestDetail();
        }
    }

    /**
     * EventBus delivers this on the main thread, so ivNewMessage can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent newMessage) {
        if (newMessage != null) {
            updateUnreadCount(newMessage.getUnReadMsgCount());
        }
    }

    private void updateUnreadCount(int unReadMsgCount) {
        // The badge shows only for a positive count, and the count is also saved under
        // KEY_TOTAL_UNREAD_COUNT.
        ivNewMessage.setVisibility(unReadMsgCount > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(mContext, "KEY_TOTAL_UNREAD_COUNT", unReadMsgCount);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chartLineView is null if no load so far has had price data.
        if (chartLineView != null) {
            chartLineView.removeAllViews();
        }
    }
}
