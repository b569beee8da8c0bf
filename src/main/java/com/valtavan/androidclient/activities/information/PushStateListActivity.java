/*
 * Shows one category of push messages as a paged, pull-to-refresh list and opens a matching screen
 * when a message is tapped. The category comes from the "msgType" intent extra, which sets the
 * toolbar title, the request filter, the row layouts and the tap routing. initViews builds the
 * adapter, shows a skeleton and hands the activity to a PushPresenter, which reports each page
 * back through onSuccess or onError. currentPage, pageCount and sixMonthsDataQueryOver are shared
 * by onRefresh, onLoadMoreRequested and onSuccess: a refresh resets to page 1, and each load-more
 * advances one page. A page-1 response replaces the list, and any later page is appended.
 */
package com.valtavan.androidclient.activities.information;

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
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryDetailActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.home.impl.OnShowPushListListener;
import com.valtavan.androidclient.activities.home.presenter.PushPresenter;
import com.valtavan.androidclient.activities.information.adapter.PushStateListAdapter;
import com.valtavan.androidclient.activities.mine.feedback.FeedbacksActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.PushAnalyticEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.home.PushListMultipleItem;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.baselibrary.utils.CacheManager;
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

/**
 * Desc  ：推送信息列表页面
 */

public class PushStateListActivity extends MyBaseActivity implements OnShowPushListListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bound by ButterKnife in onCreate. Its title is chosen from msgType in initViews.
     */
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;

    private PushStateListAdapter adapter;

    private PushPresenter presenter;
    /**
     * 1-based page index. onLoadMoreRequested raises it before requesting, onRefresh resets it to
     * 1, and onSuccess uses 1 to decide between replacing and appending rows.
     */
    private int currentPage = 1;
    private static final int pageSize = 20;
    /**
     * Total page count from the latest response. It stays 0 until the first success, so a
     * load-more before then goes straight to loadMoreEnd.
     */
    private int pageCount;
    /**
     * Holds the intent extra, with "SERVER" rewritten to "SERVICE" in initViews. It is sent as the
     * request filter and also picks item types and tap routing.
     */
    private String msgType;
    /**
     * Placeholder over rootView, shown once in initViews and hidden on the first page-1 response
     * or error.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * 请求推送信息列表
     */
    private void requestPushList() {
        // The presenter is only assigned near the end of initViews, so this guard turns any
        // earlier call into a no-op.
        if (presenter != null) {
            Map params = new HashMap();
            // The JPush registration id ties the query to this device's push registration. Every
            // value is sent as a string.
            params.put("registrationId", JPushInterface.getRegistrationID(mContext));
            // The page number is converted to text, so the second load-more sends "3".
            params.put("currentPage", currentPage+"");
            params.put("pageSize", "20");
            params.put("msgType", msgType);
            presenter.loadPushList(params);
        }
    }
    /**
     * Only a page-1 response hides the skeleton, because load-more pages arrive after it is
     * already gone.
     */
    private void hideSkeleton() {
        if (skeletonScreen != null && currentPage == 1) {
            skeletonScreen.hide();
        }
    }

    @BindView(R.id.rv_house_state)
    RecyclerView rvHouseState;
    @BindView(R.id.qf_framelayout)
    ValtavanFrameLayout qfFramelayout;
    @BindView(R.id.swipe_layout)
    SwipeRefreshView swipeLayout;
    /**
     * Looked up by hand rather than bound, so it is only usable after initViews. onResume sets its
     * visibility.
     */
    private View openTipLayout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rootView)
    View rootView;

    /**
     * Must run after ButterKnife.bind because every bound field is used here. The presenter must
     * exist before the closing requestPushList call.
     */
    private void initViews() {

        openTipLayout = findViewById(R.id.include_open_tip);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationUtil.openNotificationSetting(mContext);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip only until the next onResume, which recomputes its visibility.
                openTipLayout.setVisibility(View.GONE);
            }
        });

        qfFramelayout.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onLoadingViewClick() {

            }

            @Override
            public void onErrorViewClick() {
                // A tap on the error view reloads page 1 through onRefresh, which also clears any
                // six-month footer.
                onRefresh();
            }

            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onSearchEmptyViewClick(int listSize) {

            }
        });

        commonToolbar.setOnBackClickListener(() -> finish());
        swipeLayout.setOnRefreshListener(this);

        // Other values leave the toolbar's default title. Later comparisons use "SERVICE", so a
        // "SERVER" extra must be rewritten here.
        msgType = getIntent().getStringExtra("msgType");
        if ("SALE".equals(msgType)) {
            commonToolbar.setTitleText("二手房动态");
        } else if ("NEWHOUSE".equals(msgType)) {
            commonToolbar.setTitleText("新房动态");
        } else if ("SERVER".equals(msgType)) {
            commonToolbar.setTitleText("服务通知");
            msgType = "SERVICE";
        } else if ("VALTAVAN".equals(msgType)) {
            commonToolbar.setTitleText("Q房网团队");
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvHouseState.setLayoutManager(layoutManager);
        // Starts empty and is filled by onSuccess. The load-more listener is tied to the recycler
        // view so that scrolling to the end calls onLoadMoreRequested.
        adapter = new PushStateListAdapter(new ArrayList<PushListMultipleItem>());
        adapter.setLoadMoreView(new CustomerLoadMoreVIewPushState());
        adapter.setOnLoadMoreListener(this, rvHouseState);
        rvHouseState.setAdapter(adapter);

        //设置item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Each row wraps a PushNotificationModel as its content, which was put there in
            // appendItems.
            PushListMultipleItem item = (PushListMultipleItem) adapter.getItem(position);
            PushNotificationModel model = (PushNotificationModel) item.getContent();
            // The intent has no target until a branch sets one. Branches that match nothing leave
            // it empty, and the check before startActivity then skips the launch.
            Intent intent = new Intent();
            if (model != null) {
                if ("SALE".equals(msgType)) {
                    // SALE_INFO opens the deal history. Its loupanId extra is written again with
                    // the same target id after the branch.
                    if (PushTypeEnum.SALE_INFO.name().equals(model.getMobileNotifyType())) {
                        //二手楼盘成交
                        intent.setClass(mContext, QFDealHistoryDetailActivity.class);
                        intent.putExtra("loupanId", model.getTargetId());
                    } else if (PushTypeEnum.GARDEN_ADDROOM.name().equals(model.getMobileNotifyType())) {
                        //楼盘新增在售房源
                        intent.setClass(mContext, QFHouseRecyclerViewListActivity.class);
                        intent.putExtra("bizType", "SALE");
                        intent.putExtra("gardenId", model.getTargetId());
                        intent.putExtra("className", PushStateListActivity.class.getName());
                        intent.putExtra("gardenName", model.getGardenName());
                    } else if (PushTypeEnum.SALE_PRICE.name().equals(model.getMobileNotifyType())) {
                        //SALE_PRICE 楼盘在售房源降价
                        intent.setClass(mContext, QFHouseDetailActivity.class);
                        // Only bizType is set here. The target id reaches the detail screen
                        // through the shared loupanId extra added below.
                        intent.putExtra("bizType", "SALE");
                    }
                } else if ("NEWHOUSE".equals(msgType)) {
                    //NEWHOUSE_INFO 楼盘成交动态
                    //NEWHOUSE_PREFERENTIAL 最新优惠活动提示（含未开楼盘开盘提醒）
                    //NEWHOUSE_PRICE 楼盘降价
                    intent.setClass(mContext, QFNewHouseDetailActivity.class);
                } else if ("SERVICE".equals(msgType)) {
                    //	服务通知 (关联模块：预约、自助委托、线下委托、成交录入、反馈列表)
                    //TRANSACTION	成交录入
                    //ENTRUST	自助委托
                    //OFFLINEENTRUST	线下委托
                    //ENTRUSTHOUSELOOK、COMMENT	我的预约列表
                    //ADVICE	客户反馈
                    intent.setClass(mContext, QFNewHouseDetailActivity.class);

                    // Each matched case replaces the preset new-house class. An unknown type shows
                    // a toast and returns without launching or reporting.
                    switch (model.getMobileNotifyType()) {
                        case "TRANSACTION":
                            //成交录入
                            intent.setClass(mContext, MyDealDetailActivity.class);
                            intent.putExtra("id",model.getTargetId());
                            break;

                        // A self-service entrust with an empty target id opens the entrust list.
                        // Otherwise it opens the detail screen with the id and city.
                        case "ENTRUST":
                            //自助委托
                            if (TextUtils.isEmpty(model.getTargetId())) {
                                intent.setClass(mContext, MyEntrustActivity.class);
                            } else {
                                intent.setClass(mContext, EntrustDetailActivity.class);
                                intent.putExtra("entrust_id", model.getTargetId());
                                intent.putExtra(CacheManager.Keys.CITY, model.getRoomCity());
                            }
                            break;

                        case "OFFLINEENTRUST":
                            //线下委托，没有id时进入委托列表
                            if (TextUtils.isEmpty(model.getTargetId())) {
                                intent.setClass(mContext, MyEntrustActivity.class);
                            } else {
                                intent.setClass(mContext, EntrustDetailActivity.class);
                                // Offline entrusts pass the id under "entrust_houseId" rather than
                                // "entrust_id", so the detail screen can tell which kind it
                                // received.
                                intent.putExtra("entrust_houseId", model.getTargetId());
                                intent.putExtra(CacheManager.Keys.CITY, model.getRoomCity());
                            }

                            break;
                        // With no break, COMMENT falls through to ENTRUSTHOUSELOOK, and both open
                        // the appointment list.
                        case "COMMENT":
                            //拉页（点评）通知 -> 我的预约列表
                        case "ENTRUSTHOUSELOOK":
                            intent.setClass(mContext, MyAppointListActivity.class);
                            break;
                        case "ADVICE":
                            //客户反馈
                            intent.setClass(mContext, FeedbacksActivity.class);
                            break;
                        default:
                            NToast.show(mContext, "暂不支持此消息类型");
                            return;
                    }
                } else if ("VALTAVAN".equals(msgType)) {
                    // VALTAVAN items open their pushUrl in a web view. They skip the shared extras
                    // and the click report below.
                    QFWebViewActivity.launchUrl(mContext, "Q房网团队", model.getPushUrl());
                    return;
                }

                // A target exists only when a branch matched. For example, NEWHOUSE always sets
                // one, while a SALE item with another notify type leaves it unset.
                if (intent.getComponent() != null) {
                    // The city extras are added only when the model has a non-empty roomCity.
                    if (!TextUtils.isEmpty(model.getRoomCity())) {
                        intent.putExtra("temp_data_source", model.getRoomCity());
                        intent.putExtra("city", model.getRoomCity());
                    }
                    // Every launched screen gets loupanId, which overwrites the value put there by
                    // the SALE_INFO branch.
                    intent.putExtra("loupanId", model.getTargetId());
                    startActivity(intent);
                    //统计后加入点击状态，修改未读数
                    if (!model.isClickFlag()) {
                        // The click is reported only for messages not yet marked clicked, after
                        // the screen has been started.
                        new AnalyticsClickPresenter().reportPushClick(PushAnalyticEnum.INNERCLICK.toString(), model.getPushId());
                    }
                }
            }

        });

        //绑定Presenter
        presenter = new PushPresenter(this);
        // The activity serves as the presenter's view, so responses come back through onSuccess
        // and onError.
        presenter.updateView(this);
        skeletonScreen = Skeleton.bind(rootView)
                .load(R.layout.layout_skeleton_push_list)
                .duration(1500)//骨架屏滑光过程时间
                .shimmer(true)
                .color(R.color.gray_efefef)
                .show();

        // The first page-1 request. Later requests come only from onRefresh and
        // onLoadMoreRequested.
        requestPushList();
    }

    @Override
    protected void applyStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    /**
     * Ends all three loading indicators together. It runs on both success and error, so no spinner
     * is left running.
     */
    protected void stopRefreshing() {
        swipeLayout.setRefreshing(false);
        qfFramelayout.cancelAll();
        adapter.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_state);
        // Must come before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onError() {
        // The empty view appears over whatever rows are already loaded. The adapter data is not
        // cleared.
        hideSkeleton();
        stopRefreshing();
        qfFramelayout.showEmptyView("暂无数据");
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the check. For example, with pageCount 3 and page 3 shown, the next
        // call sets 4, which exceeds 3 and ends paging.
        currentPage++;

        if (currentPage <= pageCount) {//没有加载完
            // Once the server reports that the six-month window is exhausted, paging stops with
            // the footer text even if pages remain.
            if (sixMonthsDataQueryOver) {//6月的提示

                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 32);
                textView.setTextColor(getResources().getColor(R.color.grey_999999));
                textView.setTextSize(12);
                textView.setText("最多显示6个月的消息哦~");

                adapter.addFooterView(textView);


                // Passing true hides the adapter's own end view, so only the footer text is shown.
                adapter.loadMoreEnd(true);

            } else {
                requestPushList();

            }
        } else {


            if (sixMonthsDataQueryOver) {//6月的提示

                TextView textView = new TextView(mContext);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(0, 8, 0, 32);
                textView.setTextColor(getResources().getColor(R.color.grey_999999));
                textView.setTextSize(12);
                textView.setText("最多显示6个月的消息哦~");

                adapter.addFooterView(textView);
                adapter.loadMoreEnd(true);

            } else {
                // The normal end state when every page has loaded within the window.
                adapter.loadMoreEnd();//加载完了
            }


        }
    }

    /**
     * Set true only from a response. It is cleared, and the footer removed, only in onRefresh.
     */
    private boolean sixMonthsDataQueryOver = false;


    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, and onSuccess then replaces the list instead of
        // appending.
        currentPage = 1;

        //查询完毕，但没有之前的数据，footerview 重新设置状态
        if (sixMonthsDataQueryOver) {//有footerview,但是没数据了，需要还原标记
            sixMonthsDataQueryOver = false;
            adapter.removeAllFooterView();
        }

        requestPushList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The tip shows only when notifications are disabled and a user is logged in, and it is
        // checked again on every resume.
        boolean isSqManagerCheckOpen = NotificationManagerCompat.from(mContext).areNotificationsEnabled();
        openTipLayout.setVisibility((isSqManagerCheckOpen || CacheManager.getUserInfo() == null) ? View.GONE : View.VISIBLE);
    }

    /**
     * Picks a base row type from msgType: SALE 1, NEWHOUSE 2, SERVICE 3, VALTAVAN 5, and any other
     * value keeps 0. A null or empty list gives an empty list, never null.
     */
    private List<PushListMultipleItem> toMultipleItems(List<PushNotificationModel> pushestList) {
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
            case "VALTAVAN":
                itemType = 5;
                break;
        }
        List<PushListMultipleItem> items = new ArrayList<>();
        if (pushestList != null && !pushestList.isEmpty()) {
            appendItems(items, pushestList, itemType);

        }
        return items;
    }

    @Override
    public void onSuccess(CommonResponseModel<PushNotificationModel> advice) {
        hideSkeleton();
        stopRefreshing();
        if (advice != null) {
            // The flag can only become true here, so it stays true across pages until a refresh.
            if (advice.isSixMonthsDataQueryOver()) {
                sixMonthsDataQueryOver = true;
            }
            // Overwritten on every response, including load-more pages.
            pageCount = advice.getPageCount();
            List<PushNotificationModel> pushestList = advice.getList();

            List<PushListMultipleItem> items = toMultipleItems(pushestList);

            // A page-1 response replaces the list, so a refresh drops the old rows, while later
            // pages append.
            if (currentPage == 1) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
            }

            //显示空页面
            if (currentPage == 1 && (pushestList == null || pushestList.isEmpty()) && (items == null || items.isEmpty())) {

                // Only an empty first page shows this. The text is the six-month notice when that
                // flag is set.
                qfFramelayout.showEmptyView(sixMonthsDataQueryOver ? "最多显示6个月的消息哦~" : "暂无消息");

            }
        } else {

            // A null response leaves the existing rows in place and only shows the empty view.
            qfFramelayout.showEmptyView(sixMonthsDataQueryOver ? "最多显示6个月的消息哦~" : "暂无消息");
        }


    }

    /**
     * Maps the base type to per-item layout types. For SALE, SALE_PRICE stays 1 and GARDEN_ADDROOM
     * becomes 4. For VALTAVAN, PUSHA becomes 6 and PUSHB becomes 7. Anything else keeps the base
     * type, so a VALTAVAN item with another pushType stays 5.
     */
    private void appendItems(List<PushListMultipleItem> items, List<PushNotificationModel> pushestList, int itemType) {
        if (pushestList != null && !pushestList.isEmpty()) {
            for (int i = 0; i < pushestList.size(); i++) {
                int type = itemType;
                PushNotificationModel model = pushestList.get(i);
                if (1 == itemType && model != null) {
                    //二手房：在售房源降价、楼盘新增在售房源使用各自的布局
                    if ("SALE_PRICE".equals(model.getMobileNotifyType())) {
                        type = 1;
                    } else if ("GARDEN_ADDROOM".equals(model.getMobileNotifyType())) {
                        type = 4;
                    }
                }
                if (5 == itemType && model != null) {
                    if ("PUSHA".equals(model.getPushType())) {
                        type = 6;
                    } else if ("PUSHB".equals(model.getPushType())) {
                        type = 7;
                    }
                }

                // Null models are still added, with the base type.
                items.add(new PushListMultipleItem(type, pushestList.get(i)));
            }
        }
    }

    @Override
    protected String getPageName() {
        // The name the base activity uses for this page.
        return "推送通知列表页";
    }

    /**
     * Tap routing compares mobileNotifyType with the names of SALE_INFO, GARDEN_ADDROOM and
     * SALE_PRICE. Service types are matched as string literals.
     */
    enum PushTypeEnum {
        SALE_INFO,//二手楼盘成交动态
        GARDEN_ADDROOM,//楼盘新增在售房源
        SALE_PRICE,//楼盘在售房源降价
        NEWHOUSE_PREFERENTIAL,//最新优惠活动提示（含未开楼盘开盘提醒）
        NEWHOUSE_INFO,//楼盘成交动态
        NEWHOUSE_PRICE,//楼盘降价
        TRANSACTION, //成交录入
        ENTRUST,//自助委托
        COMMENT,//拉页（点评）通知
        ENTRUSTHOUSELOOK,
        ADVICE, //客户反馈
        OFFLINEENTRUST,//线下委托
        WITHLOOK,
        GARDEN_DEAL//楼盘成交动态
    }

}
