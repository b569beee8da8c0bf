/*
 * Shows one category of push notifications as a paged, pull-to-refresh list, and opens the
 * matching screen when a row is tapped. The category arrives as the msgType intent extra.
 * initViews reads it before the first page is requested, and it sets the toolbar title, the row
 * layout types and the tap routing. Each page request carries the JPush registration ID, the page
 * number and the page size. onSuccess replaces or appends rows depending on currentPage, which
 * onLoadMoreRequested and onRefresh move. A server flag marking the six-month history limit is
 * kept across pages until a refresh clears it.
 */
package com.valtavan.androidclient.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.valtavan.androidclient.activities.appoint.MyAppointListActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.home.adapter.PushStateListAdapter;
import com.valtavan.androidclient.activities.home.impl.OnShowPushListListener;
import com.valtavan.androidclient.activities.home.presenter.PushPresenter;
import com.valtavan.androidclient.activities.mine.feedback.FeedbacksActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.PushAnalyticEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.home.PushListMultipleItem;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.androidclient.utils.NotificationUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.baseadapter.CustomerLoadMoreVIewPushState;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushStateListActivity extends MyBaseActivity implements OnShowPushListListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Rows requested per page, sent as the pageSize parameter.
     */
    private static final int pageSize = 20;
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.qf_framelayout)
    ValtavanFrameLayout qfFramelayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshView swipeLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rootView)
    View rootView;
    /**
     * 1-based page of the latest request. The value 1 means the result replaces the list instead
     * of being appended, and only then is the skeleton hidden.
     */
    private int currentPage = 1;
    private PushStateListAdapter pushListAdapter;
    private PushPresenter pushPresenter;
    /**
     * Total pages reported by the last successful response; onLoadMoreRequested stops paging once
     * currentPage passes it.
     */
    private int pageCount;
    private SkeletonScreen skeletonScreen;
    /**
     * Category sent to the server and used for routing. A SERVER extra is stored as SERVICE; any
     * other value is kept as received.
     */
    private String msgType;
    /**
     * Set when a response reports the six-month limit and stays set until onRefresh, so later
     * load-more calls end with the tip footer instead of fetching.
     */
    private boolean sixMonthsQueryOver = false;
    /**
     * Banner asking the user to enable notifications; onResume decides whether it is shown.
     */
    private View openTipView;

    @Override
    protected String getPageTitle() {
        return "推送通知列表页";
    }

    /**
     * Does nothing until pushPresenter exists, so initViews must create the presenter before the
     * first call. Page values are sent as strings, and msgType may be null if the extra was
     * absent.
     */
    private void loadPushList() {
        if (pushPresenter != null) {
            Map<String, String> map = new HashMap<>();
            map.put("registrationId", JPushInterface.getRegistrationID(context));
            map.put("currentPage", "" + currentPage);
            map.put("pageSize", "" + pageSize);
            map.put("msgType", msgType);//消息类型
            pushPresenter.loadPushList(map);
        }
    }

    /**
     * Only a first-page result hides the skeleton; later pages load under the load-more footer
     * instead.
     */
    private void hideSkeleton() {
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.hide();
        }
    }

    private void initViews() {
        openTipView = findViewById(R.id.include_open_tip);
        tvOpen.setOnClickListener(v -> NotificationUtil.openNotificationSettings(context));
        // Hides the banner only until the next onResume checks it again.
        ivClose.setOnClickListener(v -> openTipView.setVisibility(View.GONE));

        qfFramelayout.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // Retrying from the error view restarts at page 1 and clears the six-month state.
                onRefresh();
            }

            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onLoadingViewClick() {

            }

            @Override
            public void onSearchEmptyViewClick(int status) {

            }
        });
        commonToolbar.setOnBackClickListener(() -> finish());
        swipeLayout.setOnRefreshListener(this);
        // Read before any request, because loadPushList and the click handler both depend on it.
        msgType = getIntent().getStringExtra("msgType");
        if ("SALE".equals(msgType)) {
            commonToolbar.setTitleText("二手房动态");
        } else if ("NEWHOUSE".equals(msgType)) {
            commonToolbar.setTitleText("新房动态");
        } else if ("SERVER".equals(msgType)) {
            commonToolbar.setTitleText("服务通知");
            // Routing and the server both use SERVICE, so the SERVER extra is rewritten here, and
            // every later comparison checks SERVICE.
            msgType = "SERVICE";
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvHouseState.setLayoutManager(linearLayoutManager);
        // Starts empty; the first onSuccess fills it through setNewData.
        pushListAdapter = new PushStateListAdapter(new ArrayList());
        pushListAdapter.setLoadMoreView(new CustomerLoadMoreVIewPushState());
        // Ties load-more to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        pushListAdapter.setOnLoadMoreListener(this, rvHouseState);
        rvHouseState.setAdapter(pushListAdapter);
        // Picks the target screen from msgType and the row's notify type; a tap that leaves no
        // target class set is ignored.
        pushListAdapter.setOnItemClickListener((adapter, view, position) -> {
            PushListMultipleItem item = (PushListMultipleItem) adapter.getItem(position);
            PushNotificationModel model = (PushNotificationModel) item.getContent();
            Intent intent = new Intent();
            if (model == null) {
                return;
            }
            if (TextUtils.isEmpty(model.getMobileNotifyType())) {
                NToast.showToast(context, "暂不支持此消息类型");
                return;
            }
            // SALE notify types are matched by enum name. A SALE row of any other type leaves the
            // intent without a component, and the component check below drops it.
            if ("SALE".equals(msgType)) {
                if (PushTypeEnum.SALE_INFO.name().equals(model.getMobileNotifyType())) {
                    intent.setClass(context, QFDealHistoryDetailActivity.class);
                    intent.putExtra("loupanId", model.getTargetId());
                } else if (PushTypeEnum.GARDEN_ADDROOM.name().equals(model.getMobileNotifyType())) {
                    intent.setClass(context, QFHouseListActivity.class);
                    intent.putExtra("bizType", "SALE");
                    intent.putExtra("gardenId", model.getTargetId());
                    intent.putExtra("className", PushStateListActivity.class.getName());
                    intent.putExtra("gardenName", model.getGardenName());
                } else if (PushTypeEnum.SALE_PRICE.name().equals(model.getMobileNotifyType())) {
                    intent.setClass(context, QFHouseDetailActivity.class);
                    intent.putExtra("bizType", "SALE");
                }
            } else if ("NEWHOUSE".equals(msgType)) {
                // Every new-house row goes to the detail page, which gets its id from the loupanId
                // extra added below.
                intent.setClass(context, QFNewHouseDetailActivity.class);
            } else if ("SERVICE".equals(msgType)) {
                // Each case below replaces this class, and the default case returns before it
                // could be used.
                intent.setClass(context, QFNewHouseDetailActivity.class);
                switch (model.getMobileNotifyType()) {
                    case "ENTRUSTHOUSELOOK":
                        intent.setClass(context, MyAppointListActivity.class);
                        break;
                    case "TRANSACTION":
                        intent.setClass(context, MyDealDetailActivity.class);
                        intent.putExtra("id", model.getTargetId());
                        break;
                    case "ENTRUST":
                        // With a target id the entrust detail opens; without one, the entrust list
                        // opens.
                        if (!TextUtils.isEmpty(model.getTargetId())) {
                            intent.setClass(context, EntrustDetailActivity.class);
                            intent.putExtra("entrust_id", model.getTargetId());
                            intent.putExtra("entrust_city",model.getRoomCity());
                        } else {
                            intent.setClass(context, MyEntrustActivity.class);
                        }
                        break;
                    case "OFFLINEENTRUST":
                        if (!TextUtils.isEmpty(model.getTargetId())) {
                            intent.setClass(context, EntrustDetailActivity.class);
                            intent.putExtra("entrust_id", model.getTargetId());
                            intent.putExtra("entrust_city", model.getRoomCity());
                        } else {
                            intent.setClass(context, MyEntrustActivity.class);
                        }
                        break;
                    case "COMMENT":
                        intent.setClass(context, MyAppointListActivity.class);
                        break;
                    case "ADVICE":
                        intent.setClass(context, FeedbacksActivity.class);
                        break;
                    default:
                        NToast.showToast(context, "暂不支持此消息类型");
                        return;
                }
            }
            // No component means no branch chose a screen, for example an unhandled SALE notify
            // type or a msgType outside the three handled ones.
            if (intent.getComponent() == null) {
                return;
            }
            // City extras are added only when the row carries a city.
            if (!TextUtils.isEmpty(model.getRoomCity())){
                intent.putExtra("temp_data_source", model.getRoomCity());
                intent.putExtra("city", model.getRoomCity());
            }
            // Added for every destination; for SALE_INFO it rewrites the same target id already
            // put above.
            intent.putExtra("loupanId", model.getTargetId());
            startActivity(intent);

            // The click is reported only for rows not already flagged as clicked, so the same push
            // is not counted again.
            if (!model.isClickFlag()) {
                //未插入过 点击事件的  发起统计数据
                AnalyticsClickPresenter analyticsClickPresenter = new AnalyticsClickPresenter();
                analyticsClickPresenter.reportPushClick(PushAnalyticEnum.INNERCLICK.toString(),model.getPushId());
            }
        });
        pushPresenter = new PushPresenter(this);
        pushPresenter.updateView(this);
        // The placeholder layout covers rootView until the first page's success or error hides it.
        skeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.layout_skeleton_push_list)
                .duration(1000)
                .shimmer(false)
                .a(0)
                .show();
        // First request for page 1, made after msgType, the adapter and the presenter are all set
        // up.
        loadPushList();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.initStatusBar(this);
    }

    /**
     * Resets the refresh spinner, the frame layout's states and the load-more state. Both result
     * callbacks call this before changing the list or the status views.
     */
    protected void finishLoading() {
        swipeLayout.setRefreshing(false);
        qfFramelayout.cancelAll();
        pushListAdapter.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_state);
        // Binding must come before initViews, which uses the bound views right away.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Any failed request shows the error view, including a failed load-more page.
     */
    @Override
    public void onError() {
        hideSkeleton();
        finishLoading();
        qfFramelayout.showErrorView();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the check. For example, with pageCount 3 and currentPage 3,
        // the next call makes it 4, which exceeds 3 and ends paging.
        currentPage++;
        if (currentPage <= pageCount) {
            // Still within range but past the six-month limit, so no request is made. The tip
            // footer is added and loadMoreEnd(true) hides the load-more view.
            if (sixMonthsQueryOver) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 32);
                textView.setTextColor(getResources().getColor(R.color.grey_999999));
                textView.setTextSize(12);
                textView.setText("最多显示6个月的消息哦~");
                pushListAdapter.addFooterView(textView);
                pushListAdapter.loadMoreEnd(true);
            } else {
                loadPushList();
            }
        } else {
            if (sixMonthsQueryOver) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 32);
                textView.setTextColor(getResources().getColor(R.color.grey_999999));
                textView.setTextSize(12);
                textView.setText("最多显示6个月的消息哦~");
                pushListAdapter.addFooterView(textView);
                pushListAdapter.loadMoreEnd(true);
            } else {
                // Normal end of data with no six-month tip, so the adapter's own end view is used.
                pushListAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging and the six-month state and removes the tip footer, so the next result
        // replaces the list.
        currentPage = 1;
        sixMonthsQueryOver = false;
        pushListAdapter.removeAllFooterView();
        loadPushList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the banner goes away after the user enables notifications in
        // settings and returns.
        openTipView.setVisibility(NotificationManagerCompat.from(context).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
    }

    /**
     * Maps msgType to a base layout type: SALE 1, NEWHOUSE 2, SERVICE 3, anything else 0. Always
     * returns a list, which is empty when models is null or empty.
     */
    private List<PushListMultipleItem> convertToMultipleItems(List<PushNotificationModel> models) {
        int itemType = 0;
        switch (msgType) {
            case "SALE":
                itemType = 1;
                break;
            case "NEWHOUSE":
                itemType = 2;
                break;
            case "SERVICE":
                itemType = 3;
                break;
        }
        List<PushListMultipleItem> items = new ArrayList<>();
        if (models != null && !models.isEmpty()) {
            addMultipleItems(items, models, itemType);
        }
        return items;
    }

    @Override
    public void onSuccess(CommonResponseModel<PushNotificationModel> model) {
        hideSkeleton();
        finishLoading();
        String textTip = "最多显示6个月的消息哦~";
        if (model != null) {
            // The flag is only set here, never cleared, so one response reporting the limit
            // affects every later page until a refresh.
            if (model.isSixMonthsDataQueryOver()) {
                sixMonthsQueryOver = true;
            }
            pageCount = model.getPageCount();
            List<PushNotificationModel> list = model.getList();
            List<PushListMultipleItem> items = convertToMultipleItems(list);
            if (currentPage == 1) {
                pushListAdapter.setNewData(items);
            } else {
                pushListAdapter.addData(items);
            }
            if (currentPage == 1) {
                // items is built from list, so both are empty together. An empty first page shows
                // the six-month tip if the limit was reached, and the plain empty text otherwise.
                if ((list == null || list.isEmpty()) && (items == null || items.isEmpty())) {
                    qfFramelayout.showEmptyView(!sixMonthsQueryOver ? "暂无消息" : textTip);
                }
            }
        } else {
            // A null response shows the empty view on any page.
            qfFramelayout.showEmptyView(!sixMonthsQueryOver ? "暂无消息" : textTip);
        }
    }

    /**
     * For SALE lists the layout type follows the notify type: SALE_PRICE gives 1 and
     * GARDEN_ADDROOM gives 4. type is reset per row, so any other notify type, or a null
     * model, gets the list's base type.
     */
    private void addMultipleItems(List<PushListMultipleItem> result, List<PushNotificationModel> models, int itemType) {
        // Leaves result untouched when there is nothing to add.
        if (models == null || models.isEmpty()) {
            return;
        }
        int type = itemType;
        for (int i = 0; i < models.size(); i++) {
            type = itemType;
            PushNotificationModel model = models.get(i);
            if (1 == itemType) {//二手房消息按推送类型区分布局
                if (model != null) {
                    if ("SALE_PRICE".equals(model.getMobileNotifyType())) {
                        type = 1;
                    } else if ("GARDEN_ADDROOM".equals(model.getMobileNotifyType())) {
                        type = 4;
                    }
                }
            }

            result.add(new PushListMultipleItem(type, models.get(i)));
        }
    }

  /**
   * Notify-type names. The click handler matches SALE rows through name(), while the SERVICE
   * switch and addMultipleItems compare the same text as string literals.
   */
  enum PushTypeEnum {
        //二手房
        SALE_INFO,
        GARDEN_ADDROOM,SALE_PRICE,

        //新房
        NEWHOUSE_PREFERENTIAL,NEWHOUSE_INFO,
        NEWHOUSE_PRICE,

        //后台通知
         TRANSACTION,ENTRUST, COMMENT, ENTRUSTHOUSELOOK, ADVICE,OFFLINEENTRUST,
        WITHLOOK,//带看消息推送
        GARDEN_DEAL//小区成交信息推送
    }
}
