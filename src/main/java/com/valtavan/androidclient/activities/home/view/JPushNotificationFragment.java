/*
 * Shows the signed-in user's push notification history in a paged, pull-to-refresh list and opens
 * a matching screen when an entry is tapped. After the activity is created it registers a receiver
 * for a refresh broadcast, attaches a PushNotificationAdapter, and loads data. The requestData and
 * onLoadMore hooks of the base class call the same loader. loadPushNotifications reads the cached
 * user and builds a request from the JPush registration id, the user's id and token, and the
 * inherited paging fields. Its response either fills the list or switches the base view to an
 * empty or network-error state. The receiver registered at creation is unregistered in onDestroy.
 */
package com.valtavan.androidclient.activities.home.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.AppointListActivity;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.mine.entrust.activity.MyEntrustActivity;
import com.valtavan.androidclient.activities.home.view.adapter.PushNotificationAdapter;
import com.valtavan.androidclient.activities.mine.feedback.FeedbacksActivity;
import com.valtavan.androidclient.activities.mine.myDealRecord.MyDealDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  推送消息
 */
public class JPushNotificationFragment extends BasePtrPullToRefreshFragment {

    /*===========网络数据相关==========*/
    private UserInfo userInfo;
    /**
     * userId and userToken are re-read from the cached user on every load, so a changed login is
     * picked up on the next request.
     */
    private String userId;
    private String userToken;

    /*===========广播相关============*/
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("ACTION_JPUSH_NOTIFICATION_REFRESH")) { //刷新广播
                // The qualified super call lets the anonymous receiver run the base fragment's
                // onRefresh.
                JPushNotificationFragment.super.onRefresh();
            }
        }
    };

    /*============= Overrided methods =============*/
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // adapter, listview, context and the paging fields used below are inherited from
        // BasePtrPullToRefreshFragment.
        super.onActivityCreated(savedInstanceState);
        /*===========注册推送消息刷新广播=================*/
        registerRefreshReceiver();

        adapter = new PushNotificationAdapter(getActivity());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a position with no model is ignored.
                PushNotificationModel pushNoti = (PushNotificationModel) adapter.getItem(position);

                if (pushNoti == null) {
                    return;
                }
                Intent intent = new Intent();

                // A missing type gets the same upgrade prompt as an unknown type, and nothing is
                // opened.
                String type = pushNoti.getMobileNotifyType();
                if (TextUtils.isEmpty(type)) {
                    NToast.show(context, "当前版本不支持此消息类型，请尽快升级到最新版本");
                    return;
                }
                String mobileNotifyType = type;
                // Each case sets a target class plus any extras it needs. The default case leaves
                // the intent without a component, so the block below is skipped and nothing
                // starts. For example, "ENTRUST" opens MyEntrustActivity and receives only the
                // shared city and loupanId extras added below.
                switch (mobileNotifyType) {
                    case "ENTRUSTHOUSELOOK":
                        intent.setClass(context, AppointListActivity.class);
                        break;
                    case "SALE_PRICE":
                        intent.setClass(context, QFHouseDetailActivity.class);
                        intent.putExtra("bizType", "SALE");
                        break;
                    case "GARDEN_ADDROOM":
                        // 跳转到房源列表页面
                        intent.setClass(context, QFHouseListActivity.class);
                        intent.putExtra("bizType", "SALE");
                        intent.putExtra("gardenId", pushNoti.getTargetId());
                        // Passes this fragment's class name to the list screen as the caller.
                        intent.putExtra("className", JPushNotificationFragment.class.getName());
                        intent.putExtra("gardenName", pushNoti.getGardenName());
                        break;
                    case "TRANSACTION":
                        intent.setClass(context, MyDealDetailActivity.class);
                        intent.putExtra("id", pushNoti.getTargetId());
                        intent.putExtra("city", pushNoti.getRoomCity());
                        break;
                    case "ENTRUST":
                        intent.setClass(context, MyEntrustActivity.class);
                        break;
                    case "OFFLINEENTRUST":
                        intent.setClass(context, MyEntrustActivity.class);
                        break;
                    case "COMMENT":
                        intent.setClass(context, AppointListActivity.class);
                        break;
                    case "NEWHOUSE_PRICE": // 新楼盘房价推送
                        intent.setClass(context, QFNewHouseDetailActivity.class);
                        intent.putExtra("loupanId", pushNoti.getTargetId()); // 楼盘id
                        intent.putExtra("dataSource", CacheManager.getDataSource());
                        break;
                    case "NEWHOUSE_PREFERENTIAL": // 新楼盘优惠推送
                        intent.setClass(context, QFNewHouseDetailActivity.class);
                        break;
                    case "ADVICE":
                        intent.setClass(context, FeedbacksActivity.class);
                        break;
                    default:
                        NToast.show(context, "当前版本不支持此消息类型，请尽快升级到最新版本");
                        break;
                }
                // True only when a case above set a target class.
                if (intent.getComponent() != null) {
                    // 告诉该页面的上一个页面是哪个城市
                    if (!TextUtils.isEmpty(pushNoti.getRoomCity())) {
                        intent.putExtra(CacheManager.Keys.CITY, pushNoti.getRoomCity());
                    }

                    // Added for every type, so the value set in the NEWHOUSE_PRICE case is
                    // overwritten with the same targetId.
                    intent.putExtra("loupanId", pushNoti.getTargetId());
                    startActivity(intent);
                    // 埋点统计
                    if (!pushNoti.isClickFlag()) {
                        new AnalyticsClickPresenter().reportPushClick("INNERCLICK", pushNoti.getPushId());//内部消息推送被点击
                    }
                }
            }
        });

        loadPushNotifications();
    }

    @Override
    protected void requestData() {
        // Both pull-to-refresh and load-more use one loader, and the page requested is whatever
        // currentPage holds at that moment.
        loadPushNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onLoadMore() {
        loadPushNotifications();
    }

    /**
     * 接口调用
     */
    private void loadPushNotifications() {
        // With no cached user the empty view is shown and no request is made.
        userInfo = (UserInfo) CacheManager.getCache(CacheManager.Keys.USER_INFO);
        if (userInfo == null) {
            JPushNotificationFragment.super.showEmpty();
            return;
        }
        userId = userInfo.getId();
        userToken = userInfo.getUser_token();
        // currentPage is sent as a string, while pageSize is passed to the params helper as it is.
        String url = UrlUtils.appendParams(IUrlRes.getPushNotificationUrl(),
                RequestParamsHelper.getPushNotificationParams(JPushInterface.getRegistrationID(context.getApplicationContext()),
                        userId, userToken, String.valueOf(currentPage), pageSize));
        OkHttpUtils.get().url(url).build().execute(new Callback() {

            @Override
            public QFJSONResult<CommonResponseModel<PushNotificationModel>> parseNetworkResponse(Response response, int id) throws
                    Exception {
                String result = response.body().string();
                QFJSONResult<CommonResponseModel<PushNotificationModel>> jsonResult = new Gson().
                        fromJson(result, new TypeToken<QFJSONResult<CommonResponseModel<PushNotificationModel>>>() {
                        }
                                .getType());
                return jsonResult;
            }

            @Override
            public void onResponse(Object response, int id) {
                Logger.d("Push .........");

                // The refresh indicator stops before the status check, so it ends on every
                // response that reaches this callback.
                stopRefreshing();
                QFJSONResult<CommonResponseModel<PushNotificationModel>> jsonResult =
                        (QFJSONResult<CommonResponseModel<PushNotificationModel>>) response;
                // Only status "C0000" counts as success; a null result or any other status shows
                // the network-error view.
                if (jsonResult != null && "C0000".equals(jsonResult.getStatus())) {
                    CommonResponseModel<PushNotificationModel> model = jsonResult.getResult();
                    if (model != null) {
                        // Paging state is overwritten with the server's values, which the next
                        // load-more request then uses.
                        currentPage = model.getCurrentPage();
                        pageCount = model.getPageCount();
                        List<PushNotificationModel> pushNotifications = model.getList();
                        // An empty or null list shows the empty view whichever page was requested.
                        if (pushNotifications == null || pushNotifications.size() == 0) {
                            JPushNotificationFragment.super.showEmpty();
                            return;
                        }
                        // For example, currentPage 3 and pageCount 3 gives 4 > 3, so no-more-data
                        // is shown, while currentPage 2 and pageCount 3 gives 3 > 3, which is
                        // false, and paging stays open.
                        if (currentPage + 1 > pageCount) {
                            loadMoreListViewContainer.showNoMoreData();
                        }
                        // The list is still handed to setData after the no-more-data footer is
                        // shown.
                        setData(pushNotifications);
                    } else {
                        JPushNotificationFragment.super.showEmpty();
                    }
                } else {
                    JPushNotificationFragment.super.showNetworkError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Transport and parse failures share the same network-error view as a non-success
                // status.
                JPushNotificationFragment.super.showNetworkError();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onActivityCreated, using the same inherited context.
        context.unregisterReceiver(refreshReceiver);
    }

    public void registerRefreshReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_JPUSH_NOTIFICATION_REFRESH");
        // Registered on the inherited context, so the same context must be used when it is
        // unregistered.
        context.registerReceiver(refreshReceiver, filter);
    }

}
