/*
 * Lists brokers near coordinates passed in the launching intent and opens chat with a tapped
 * broker. When the city is unknown, loadData starts a Baidu location request, and onLocationResult
 * removes 市 from the city name, stores currentCity and calls requestNearAgents. That method
 * queries BrokerPresenter only when the city matches the cached data source. Tapping a broker
 * routes by login state: to login, to phone binding, or to chat, with a confirmation first when a
 * house and bizType were passed in. putChatExtras supplies the same broker extras to all three
 * targets.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.android.qfangpalm.R;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.utils.PinyinUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.broker.activity.Adapter.NearAgentsAdapter;
import com.valtavan.androidclient.activities.broker.presenter.BrokerPresenter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.baidulocation.BDLocationHelper;
import com.valtavan.androidclient.utils.base.ParamtersUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p/>
 * 附近经纪人
 */
public class NearAgentsActivity extends BaseCommanListActivity implements
        BDLocationHelper.LocationedOperateListener {

    /**
     * Set from the "loupan" extra in onPreInit. Together with a non-empty bizType it makes taps
     * confirm before chatting and adds business params to the chat extras.
     */
    private BaseHouseInfoBean houseInfo;
    private String bizType;

    private String currentCity;
    /**
     * Cleared after the first location result that carries a city, so later location callbacks
     * don't start another request.
     */
    boolean needLocate = true;

    private void requestNearAgents() {
        try {
            valtavanFrameLayout.showLoadingView();
            // Coordinates are read as strings, and an absent extra puts a null value into the
            // request map.
            String lat = getIntent().getStringExtra("lat");
            String lng = getIntent().getStringExtra("lng");
            //先判断是否跟当前城市一致，如果不一致则无结果
            if (!(PinyinUtils.a(currentCity).toUpperCase()).equals(CacheManager.getDataSource().toUpperCase())) {
                super.showEmptyView();
                return;
            }

            // Paging values come from the base list activity, and the same PinyinUtils.a result is
            // sent as currentCity.
            Map<String, String> info = new HashMap<>();
            info.put("currentPage", String.valueOf(currentPage));
            info.put("pageSize", String.valueOf(pageSize));
            info.put("currentCity", PinyinUtils.a(currentCity));
            info.put("longitude", lng);
            info.put("latitude", lat);

            new BrokerPresenter(new QFRequestCallBack() {
                @Override
                public void empty(int pageType) {
                    // Both empty and fail clear the adapter so earlier rows don't remain under the
                    // empty or error view.
                    adapter.clear();
                    NearAgentsActivity.super.showEmptyView();
                }

                @Override
                public void fail(int errorCode, String msg, String detailMsg) {
                    Logger.e("获取附近经纪人报错");
                    adapter.clear();
                    showNetworkError();
                }

                @Override
                public <T> void onSuccess(int code, T data) {
                    // Loading is ended before the received page is handed to setListData.
                    finishLoading();
                    ArrayList<BrokerBean> brokerBeans = (ArrayList<BrokerBean>) data;
                    setListData(brokerBeans);
                }
            }, this).getNearBrokers(info, 2);
        } catch (Exception e) {
            // Any exception while building or sending the request is handled like a request
            // failure.
            Logger.e("获取附近经纪人报错");
            adapter.clear();
            showNetworkError();
        }
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);
    }

    @Override
    protected void reloadData() {
        requestNearAgents();
    }

    @Override
    protected void loadData() {
        // Location is requested only while the city is still unknown. After a successful location,
        // loads and reloads go straight to the request.
        if (TextUtils.isEmpty(currentCity)) {
            new BDLocationHelper().startLocation(
                    this.getApplicationContext(), this);
        } else {
            requestNearAgents();
        }
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new NearAgentsAdapter(this);
    }

    @Override
    protected void onPreInit() {
        //取出传递过来的楼盘信息
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be absent; a null houseInfo or empty bizType selects the direct-chat
            // path in onItemClick.
            houseInfo = (BaseHouseInfoBean) intent
                    .getSerializableExtra("loupan");
            bizType = intent.getStringExtra("bizType");
        }
    }

    @Override
    protected void onBeforeSetAdapter() {
        // Draws 1-pixel grey dividers between rows.
        ptrListView.setDivider(ContextCompat.getDrawable(this, R.color.grey_e5e5e5));
        ptrListView.setDividerHeight(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the house context after the base teardown.
        houseInfo = null;
        bizType = null;

    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
                            int position, long id) {

        final BrokerBean broker = (BrokerBean) adapter.getItem(position);

        //该经纪人没有融云userId,无法建立聊天
        if (TextUtils.isEmpty(broker.getRcUserId())) {
            // Without an IM user id no chat can be opened, so the tap ends with a toast.
            NToast.shortToast(context, "经纪人信息不全,无法建立聊天");
            return;
        }

        //判断是否已经登录
        UserInfo userInfo = CacheManager.getUserInfo();
        // A null cached user means not logged in, and a user without a phone must bind one before
        // chatting.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                // With house context the user confirms sending to this broker. On confirm the chat
                // opens and this screen finishes, while the direct path below leaves it open.
                if (houseInfo != null && !TextUtils.isEmpty(bizType)) {
                    //需要布局楼盘信息
                    new CustomerDialog.Builder(context)
                            .setMessage("确定发送给" + broker.getName() + "吗?")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();

                                            Intent intent = new Intent(
                                                    context,
                                                    IMChatActivity.class);
                                            // Records the launching screen's class name as an
                                            // extra for the chat screen.
                                            intent.putExtra("className", getComponentName().getClassName());
                                            putChatExtras(intent, broker);
                                            context.startActivity(intent);
                                            finish();
                                        }
                                    })
                            .setPositiveTextColor(
                                    getResources().getColor(R.color.yellow))
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();

                } else {
                    //直接发送信息

                    Intent intent = new Intent(context, IMChatActivity.class);
                    intent.putExtra("className", getComponentName().getClassName());
                    putChatExtras(intent, broker);
                    context.startActivity(intent);
                }

            } else {
                //如果没有绑定手机号跳转到手机绑定的页面
                new CustomerDialog.Builder(context)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(
                                                context,
                                                ThirdLoginBindMobileActivity.class);
                                        // The bind screen receives the chat extras but no
                                        // className.
                                        putChatExtras(intent, broker);
                                        startActivity(intent);
                                    }
                                })
                        .setNegativeButton("不绑定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                        // Declining only shows a toast and opens no chat.
                                        NToast.shortToast(context,
                                                "绑定手机后才可以使用Q聊");
                                    }
                                })
                        .setPositiveTextColor(
                                getResources().getColor(R.color.orange_ff9933))
                        .create().show();

            }
        } else {
            //跳转到登录页面
            Intent intent = new Intent(context, LoginActivity.class);
            // The login screen also receives the chat extras, so the chosen broker travels with
            // it.
            putChatExtras(intent, broker);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageTitle() {
        return "附近的经纪人";
    }

    @Override
    protected String getToolbarTitle() {
        return "附近的经纪人";
    }


    private void putChatExtras(Intent intent, BrokerBean broker) {
        intent.putExtra("from", "key_qchat");
        // A null broker adds only from=key_qchat. Business params need both houseInfo and bizType,
        // the same condition that triggers the confirm dialog.
        if (broker != null) {
            intent.putExtra("receiver_id", broker.getRcUserId());
            intent.putExtra("receiver_name", broker.getName());
            intent.putExtra("userid", broker.getId());
            intent.putExtra("agent_head", broker.getPictureUrl());
            if (houseInfo != null && !TextUtils.isEmpty(bizType)) {
                //发送给客户的参数
                ParamtersUtil.putBizParams(intent, houseInfo, bizType);
            }
        }
    }


    @Override
    public void onLocationResult(BDLocation location) {
        // Loading is finished on every callback, including null or ignored results.
        super.finishLoading();
        if (location == null) return;
        // Once a city has been handled, further results are ignored.
        if (!needLocate) return;

        String city = location.getCity();
        if (!TextUtils.isEmpty(city)) {
            // Every 市 in the name is removed, not only a trailing one, so "X市" becomes "X".
            currentCity = city.contains("市") ? city.replace("市", "") : city;
            //先判断是否在当前城市
            requestNearAgents();
            // The flag is cleared only after the request has been started.
            needLocate = false;
        } else {
            // A result without a city shows the empty view and leaves needLocate set, so a later
            // result can still trigger the request.
            valtavanFrameLayout.showEmptyView();
        }
    }
}
