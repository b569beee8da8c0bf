/*
 * Lists brokers near the user's current city and opens a chat with the tapped one. The first load
 * asks the Baidu location helper for the city. onLocationResult stores the city and runs
 * initTitleBar, which requests through a BrokerPresenter only when the city's pinyin matches the
 * cached data source. A tap routes by user state: to login with no cached user, to phone binding
 * without a phone, otherwise to the chat screen. That last route has a confirm dialog first when a
 * house and business type were passed in.
 */
package com.valtavan.user.broker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.PinyinUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.ParamtersUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user.broker.Adapter.NearBrokersAdapter;
import com.valtavan.user.broker.R;
import com.valtavan.user.broker.presenter.BrokerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NearBrokersActivity extends BaseCommanListActivity
        implements BDLocationHelper.LocationedOperateListener {

    /**
     * Cleared after the first location result that gives a city, so later results do not reload
     * the list.
     */
    boolean needsLocation = true;
    /**
     * Assigned only in onLocationResult, so the first page load always starts location.
     */
    private String city;
    private BaseHouseInfoBean houseInfo;
    private String bizType;


    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void loadNextPage() {
        initTitleBar();
    }

    @Override
    protected void loadFirstPage() {
        if (TextUtils.isEmpty(city)) {
            // 定位到当前城市,定位后重新请求列表
            new BDLocationHelper().startLocation(getApplicationContext(), this);
        } else {
            initTitleBar();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NearBrokersAdapter(this);
    }

    @Override
    protected void onPreInit() {
        Intent intent = getIntent();
        if (intent != null) {
            // House shared into the chat. Both it and bizType must be present for the confirm
            // dialog and for the house parameters in putBrokerParams.
            houseInfo = (BaseHouseInfoBean) intent.getSerializableExtra("loupan");
            bizType = intent.getStringExtra("bizType");
        }
    }

    @Override
    protected void onBeforeSetAdapter() {

        ptrListView.setDivider(ContextCompat.getDrawable(this, R.color.grey_e5e5e5));
        // Divider height is in pixels, giving a one-pixel grey line between rows.
        ptrListView.setDividerHeight(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        houseInfo = null;
        bizType = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        final BrokerBean broker = (BrokerBean) adapter.getItem(position);
        // A broker without a chat user id cannot be a message receiver, so the tap ends with a
        // toast before any login check.
        if (TextUtils.isEmpty(broker.getRcUserId())) {
            NToast.shortToast(activity, "经纪人信息不全,无法建立聊天");
            return;
        }
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                if (houseInfo != null &&
                        !TextUtils.isEmpty(bizType)) {
                    // With a house to share, sending needs confirmation, and the activity finishes
                    // after navigating to the chat.
                    new CustomerDialog.Builder(activity)
                            .setMessage("确定发送给" + broker.getName() + "吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Postcard postcard = ARouter.getInstance()
                                            .build("/qchat/conversationDetail");
                                    putBrokerParams(postcard, broker);
                                    postcard.navigation();
                                    finish();
                                }
                            })
                            .setPositiveTextColor(getResources().getColor(R.color.yellow))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create()
                            .show();
                } else {
                    Postcard postcard = ARouter.getInstance().build("/qchat/conversationDetail");
                    putBrokerParams(postcard, broker);
                    postcard.navigation();
                }
            } else {
                // A logged-in user without a phone is offered phone binding, and the broker
                // parameters travel with that route too.
                new CustomerDialog.Builder(activity)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Postcard postcard = ARouter.getInstance().build("/user/bindPhone");
                                putBrokerParams(postcard, broker);
                                postcard.navigation();
                            }
                        })
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                NToast.shortToast(activity, "绑定手机后才可以使用Q聊");
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create()
                        .show();
            }
        } else {
            // No cached user: go to login, still carrying the broker parameters.
            Postcard postcard = ARouter.getInstance().build("/user/login");
            putBrokerParams(postcard, broker);
            postcard.navigation();
        }
    }

    private void initTitleBar() {
        try {
            valtavanFrameLayout.showLoadingView();
            String lat = getIntent().getStringExtra("lat");
            String lng = getIntent().getStringExtra("lng");
            // Requests only when the city's pinyin equals the cached data source, compared after
            // upper-casing both. Any other city shows the base loading state instead.
            if (PinyinUtils.a(city).toUpperCase().equals(CacheManager.getDataSource().toUpperCase())) {

                Map<String, String> params = new HashMap<>();
                params.put("currentPage", String.valueOf(page));
                params.put("pageSize", String.valueOf(pageSize));

                params.put("currentCity",
                           PinyinUtils.a(city));
                params.put("longitude", lng);
                params.put("latitude", lat);

                // A new presenter and callback are built on every load. When the request starts,
                // the callback clears the rows and shows loading. On success it passes the
                // returned list, cast to brokers, to updateData.
                BrokerPresenter brokerPresenter = new BrokerPresenter(new QFRequestCallBack() {
                    @Override
                    public void onStart(int cookie) {
                        adapter.clear();
                        NearBrokersActivity.super.showLoading2();
                    }

                    @Override
                    public <T> void onSuccess(int cookie, T result) {
                        stopLoading();
                        updateData((ArrayList<BrokerBean>) result);
                    }

                    @Override
                    public void onFailure(int cookie, String code, String message) {
                        Logger.e("获取附近经纪人报错");
                        adapter.clear();
                        showNetworkError();
                    }
                }, this);

                brokerPresenter.loadNearbyBrokers(params, 2);

            } else {
                super.showLoading2();
            }
        } catch (Exception e) {
            Logger.e("获取附近经纪人报错");
            adapter.clear();
            showNetworkError();
        }
    }

    /**
     * The from marker is always set, even for a null broker. House fields are added under the same
     * condition that triggers the confirm dialog.
     */
    private void putBrokerParams(Postcard postcard, BrokerBean broker) {
        postcard.withString("from",
                            "key_qchat");
        if (broker != null) {
            postcard.withString("receiver_id", broker.getRcUserId());
            postcard.withString("receiver_name", broker.getName());
            postcard.withString("userid", broker.getId());
            postcard.withString("agent_head", broker.getPictureUrl());
            if (houseInfo != null && !TextUtils.isEmpty(bizType)) {
                ParamtersUtil.fillPostcardParams(postcard, houseInfo, bizType);
            }
        }
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Loading stops before the checks, so a null location or an ignored result still ends the
        // loading state.
        super.stopLoading();
        if (location == null) {
            return;
        }
        if (!needsLocation) {
            return;
        }
        String currentCity = location.getCity();
        if (!TextUtils.isEmpty(currentCity)) {
            // Drops the 市 character, e.g. 北京市 becomes 北京, before the pinyin conversion in
            // initTitleBar.
            city = currentCity.contains("市") ? currentCity.replace("市", "") : currentCity;
            initTitleBar();
            needsLocation = false;
        } else {
            // A location without a city shows the error view and leaves needsLocation set, so a
            // later result can still load the list.
            valtavanFrameLayout.showErrorView();
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "附近的经纪人";
    }

    @Override
    protected String getTitleText() {
        return "附近的经纪人";
    }
}
