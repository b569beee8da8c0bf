/*
 * Shows the user's entrusted house listings, fetched with a GET request. From the list the user
 * can open an entry's detail, publish a new SALE or RENT listing, confirm or withdraw an entrust,
 * and call or chat with a broker. onCreate binds views, wires listeners and pull-to-refresh, then
 * initData shows the loading view and calls loadEntrusts. loadEntrusts runs again on an error-view
 * tap, a swipe, a published-entrust event and a successful status update, and each reply either
 * rebuilds the list or switches the frame layout to its empty view. Calls go through dialPhone and
 * the permission dispatcher, while status updates go through EntrustPresenter with
 * REQUEST_UPDATE_STATUS and are handled in onSuccess.
 */
package com.valtavan.androidclient.activities.entrust;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.adapter.MyEntrustAdapter;
import com.valtavan.androidclient.activities.entrust.dialog.NewCommonDialog;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.event.PublishEntrustSuccessEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.mine.entrust.EntrustEntity;
import com.valtavan.baselibrary.model.mine.entrust.MyEntrustsResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.androidclient.widgets.qframelayout.KProgressClickListener;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The CALL_PHONE handlers annotated below are invoked from
 * MyEntrustListActivityPermissionsDispatcher, which is reached through dialPhone and
 * onRequestPermissionsResult.
 */
@Route(path = "/personal/entrust/list", extras = 8001)
@RuntimePermissions
public class MyEntrustListActivity extends MyBaseActivity implements OnQchatClickListener,
        QFRequestCallBack {

    /**
     * These view fields are filled by MyEntrustListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call and again after unbind.
     */
    @BindView(R.id.btn_entrust_sale)
    Button btnEntrustSale;
    @BindView(R.id.btn_entrust_rent)
    Button btnEntrustRent;
    @BindView(com.valtavan.user.map.R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.qf_frame)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.recyclerview_entrust)
    RecyclerView recyclerview_entrust; //委托列表
    @BindView(R.id.layout_tip)
    LinearLayout layout_tip;
    @BindView(com.valtavan.user.map.R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.layout_entrust)
    LinearLayout layout_entrust;
    // 下拉刷新控件
    @BindView(com.valtavan.user.map.R.id.swipe_layout)
    SwipeRefreshView swipeLayout;

    /**
     * Holds the city passed in the "qfCity" extra, or one returned later in onActivityResult. It
     * may stay null, so showEmptyView falls back to the cached current city.
     */
    private QFCity currentCity;
    /**
     * Request code handed to EntrustPresenter.confirmEntrust and matched in onSuccess, which then
     * reloads the list after a status change.
     */
    private static final int REQUEST_UPDATE_STATUS = 10;


    /**
     * Must run after ButterKnife.bind, because it touches valtavanFrameLayout; the loading view stays
     * up until loadEntrusts reports back.
     */
    private void initData() {
        userInfo = CacheManager.getUserInfo();
        currentCity = (QFCity) getIntent().getSerializableExtra("qfCity");
        valtavanFrameLayout.showLoadingView();
        loadEntrusts();
    }

    private void bindListeners() {
        commonToolbar.setOnBackClickListener(() -> finish());
        // Both publish buttons pass the cached current city, not currentCity, together with a
        // bizType of SALE or RENT.
        btnEntrustSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ReleaseHouseActivity.class);
                intent.putExtra("qfCity", CacheManager.getCurrentCity());
                intent.putExtra("bizType", "SALE");
                startActivity(intent);
            }
        });
        btnEntrustRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ReleaseHouseActivity.class);
                intent.putExtra("qfCity", CacheManager.getCurrentCity());
                intent.putExtra("bizType", "RENT");
                startActivity(intent);
            }
        });

        // Only a tap on the error view retries the load. Taps on the empty, search-empty and
        // loading views do nothing.
        valtavanFrameLayout.setKProgressClickListener(new KProgressClickListener() {
            @Override
            public void onEmptyViewClick() {

            }

            @Override
            public void onSearchEmptyViewClick(int position) {

            }

            @Override
            public void onErrorViewClick() {
                loadEntrusts();

            }

            @Override
            public void onLoadingViewClick() {

            }
        });

    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public String getPageTitle() {
        return "我的委托";
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.applyStatusBar(this);
    }

    /**
     * 委托列表
     */
    private void loadEntrusts() {
        // Both onError and onResponse stop the swipe-refresh spinner, so a pull-to-refresh ends
        // whether the request fails or replies.
        Callback<QFJSONResult<MyEntrustsResponse>> callback = new
                Callback<QFJSONResult<MyEntrustsResponse>>() {

                    @Override
                    public QFJSONResult<MyEntrustsResponse> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // The TypeToken keeps the nested generic type
                        // QFJSONResult<MyEntrustsResponse> for Gson; a plain class literal would
                        // lose the MyEntrustsResponse parameter.
                        QFJSONResult<MyEntrustsResponse> qfjsonResult =
                                new Gson().fromJson(string, new TypeToken<QFJSONResult<MyEntrustsResponse>>() {
                                }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse failure leaves the error view up, and tapping it
                        // calls loadEntrusts again through the listener set in bindListeners.
                        valtavanFrameLayout.showErrorView();
                        swipeLayout.setRefreshing(false);// 下拉刷新
                    }

                    @Override
                    public void onResponse(QFJSONResult<MyEntrustsResponse> response, int id) {
                        swipeLayout.setRefreshing(false);// 下拉刷新
                        // The content view is shown before the result is checked; showEmptyView
                        // then replaces it when there is nothing to list.
                        valtavanFrameLayout.showContentView();

                        if (response != null && response.getResult() != null) {
                            // The tip row is only ever made visible here, never hidden, so after a
                            // reload that brings no phone it keeps showing the earlier number.
                            if (!TextUtils.isEmpty(response.getResult().getCustomerPhone())) {
                                layout_tip.setVisibility(View.VISIBLE);
                                tv_phone.setText(response.getResult().getCustomerPhone());
                                tv_phone.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Dials the text currently in the view, which is the
                                        // customer phone from the latest response that carried
                                        // one.
                                        dialPhone(tv_phone.getText().toString());
                                    }
                                });
                            }

                            List<EntrustEntity> entrusts = response.getResult().getEntrustList();
                            // A null or empty entrust list ends in showEmptyView, just as a null
                            // response or result does.
                            if (entrusts == null || entrusts.isEmpty()) {
                                showEmptyView();
                            } else {
                                // Each successful load builds a new adapter with fresh listeners
                                // and sets it on the RecyclerView, replacing the previous one.
                                final MyEntrustAdapter adapter = new MyEntrustAdapter
                                        (MyEntrustListActivity.this.activity, MyEntrustListActivity.this);
                                adapter.setOnEntrustConfirmListener(new MyEntrustAdapter.OnEntrustConfirmListener() {
                                    @Override
                                    public void onConfirm(EntrustEntity entrust) {
                                        if (entrust == null) {
                                            return;
                                        }
                                        // The message joins the garden name, building name and
                                        // room number into one house label, with no separators
                                        // between them.
                                        NewCommonDialog commonDialog = new NewCommonDialog(activity, R.mipmap.icon_entrust_confirm, "委托确认", "您的房源“" + entrust.getGardenName() + entrust.getBuildName() + entrust.getRoomNum() +
                                                "”正在由安居平台代理~", "取消委托", "确认委托", new INewCommonOperate() {
                                            // Both buttons dismiss the dialog, show the loading
                                            // dialog and send the house id with a checkStatus to
                                            // confirmEntrust. The confirm button sends
                                            // CHECKREJECTED and the cancel button sends
                                            // CHECKRELEASE.
                                            @Override
                                            public void onDialogConfirm(NewCommonDialog dialog) {
                                                dialog.dismiss();
                                                LoadDialog.showLoading(activity);
                                                // This activity is passed as both constructor
                                                // arguments; it implements QFRequestCallBack, and
                                                // its onSuccess handles REQUEST_UPDATE_STATUS.
                                                EntrustPresenter presenter = new EntrustPresenter(MyEntrustListActivity.this, MyEntrustListActivity.this);
                                                Map<String, String> map = new HashMap<>();
                                                map.put("houseId", entrust.getPkHouseId());
                                                map.put("checkStatus", "CHECKREJECTED");
                                                presenter.confirmEntrust(map, REQUEST_UPDATE_STATUS);
                                            }

                                            @Override
                                            public void onDialogCancel(NewCommonDialog dialog) {
                                                dialog.dismiss();
                                                LoadDialog.showLoading(activity);
                                                EntrustPresenter presenter = new EntrustPresenter(MyEntrustListActivity.this, MyEntrustListActivity.this);
                                                Map<String, String> map = new HashMap<>();
                                                map.put("houseId", entrust.getPkHouseId());
                                                map.put("checkStatus", "CHECKRELEASE");
                                                presenter.confirmEntrust(map, REQUEST_UPDATE_STATUS);
                                            }
                                        });
                                        commonDialog.show();
                                    }
                                });
                                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerview_entrust.setLayoutManager(layoutManager);
                                recyclerview_entrust.setAdapter(adapter);
                                adapter.setNewData(entrusts);
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Reads the tapped row from the adapter passed to the
                                        // listener and forwards its entrust id, house id, bizType,
                                        // city and source to EntrustDetailActivity.
                                        EntrustEntity entrust = (EntrustEntity) adapter.getItem(position);
                                        if (entrust == null) {
                                            return;
                                        }
                                        Intent intent = new Intent(MyEntrustListActivity.this.activity, EntrustDetailActivity.class);
                                        intent.putExtra("entrust_id", entrust.getPkEntrustId());
                                        intent.putExtra("entrust_houseId", entrust.getPkHouseId());
                                        intent.putExtra("bizType", entrust.getBizType());
                                        intent.putExtra(CacheManager.Keys.CITY, entrust.getEntrustCity());
                                        intent.putExtra("pattern", entrust.getEntrustSource());
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            showEmptyView();
                        }
                    }
                };
        String url = IUrlRes.getEntrustUrl();
        // The request runs asynchronously, and the callback built above handles both its result
        // and its failure.
        OkHttpUtils.get().url(url).build().execute(callback);
    }


    private void showEmptyView() {
        // INVISIBLE hides the list container but keeps its layout space while the frame layout
        // shows the empty view with an add-listing button.
        layout_entrust.setVisibility(View.INVISIBLE);
        QFCity city = CacheManager.getCurrentCity();
        // When the cached city reports isNewHouseCity() as true, the empty view receives a null
        // button listener instead of the jump to ReleaseHouseActivity.
        valtavanFrameLayout.showEmptyView("您还没委托过~", com.valtavan.user.map.R.mipmap.qf_icon_entrust_empty, "新增委托房源", city.isNewHouseCity() ? null : new KProgressLayout.OnEmptyButtonClickListener() {
            @Override
            public void onEmptyButtonClick() { //跳转到我要放盘页面
                Intent intent = new Intent(activity, ReleaseHouseActivity.class);
                // Prefers currentCity and falls back to the cached current city when none was
                // passed in or returned.
                intent.putExtra("qfCity", currentCity != null ? currentCity : CacheManager.getCurrentCity());
                intent.putExtra("bizType", "SALE");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置下拉刷新
     */
    private void setupSwipeRefresh() {
        // A pull-to-refresh calls loadEntrusts without showing the loading view, so the current
        // list stays on screen until the reply arrives.
        swipeLayout.configureRefresh();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEntrusts();
            }
        });
        swipeLayout.setEnabled(true);
    }

    private void dialPhone(String phone) {
        // All dialing, from the tip phone and from broker calls, goes through the dispatcher. It
        // calls callPhone at once when CALL_PHONE is held, and otherwise asks for the permission
        // first.
        MyEntrustListActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, phone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // Used after the user refused the permission with never-ask-again. The dialog's one button
        // closes it and opens the app's settings screen.
        new AlertDialog.Builder(this).setPositiveButton(
                "去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                }).setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(String phone) {
        // Reached only with CALL_PHONE granted, either directly from the dispatcher or through its
        // pending request once the grant arrives.
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 12323 is handled: a non-null "city" extra replaces currentCity,
            // which later feeds the empty-view button. Other codes are ignored.
            case 12323:
                if (data != null) { // 获取切换城市信息
                    QFCity city = (QFCity) data.getSerializableExtra("city");
                    if (city != null) {
                        currentCity = city;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views must be bound before bindListeners, setupSwipeRefresh and
        // initData touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_entrust);
        ButterKnife.bind(this);
        bindListeners();
        setupSwipeRefresh();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishEventSuccess(PublishEntrustSuccessEvent event) {
        // Reloads only for a non-null event whose getPublished() is true, and shows the loading
        // view first, unlike a swipe refresh.
        if (event != null && event.getPublished()) {
            valtavanFrameLayout.showLoadingView();
            loadEntrusts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the dispatcher, which runs the pending call or the denied
        // and never-ask-again handlers.
        MyEntrustListActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * A chat needs a broker and a cached user with a phone number. Without a phone the user is
     * offered to bind one, and with no cached user nothing happens.
     */
    private void startChat(BrokerBean broker) {
        if (broker == null) {
            NToast.showToast(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                Intent intent = new Intent(activity, IMChatActivity.class);
                // The broker's rcUserId, name, id and picture URL, plus the cached data source,
                // are passed to IMChatActivity as extras.
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                startActivity(intent);
            } else {
                new CustomerDialog.Builder(activity).setTitle("请绑定手机").setMessage(
                        "我们不会将您的手机号透露给经纪人").setPositiveButton("去绑定", new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                                startActivity(intent);
                            }
                        }).setNegativeButton("不绑定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveTextColor(getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933)).create
                        ().show();
            }
        }
    }

    @Override
    public void onQchatClick(BrokerBean broker) {
        // A null broker is silently ignored, and a broker without an rcUserId only gets a toast.
        if (broker != null) {
            if (!TextUtils.isEmpty(broker.getRcUserId())) {
                startChat(broker);
            } else {
                NToast.showToast(activity, "经纪人信息不全,无法发起聊天");
            }
        }
    }

    @Override
    public void onCallClick(BrokerBean broker) {
        // Example: a phone of 4001234567-890 shows the prompt 拨打4001234567转890 and dials
        // 4001234567890. The confirmed number still passes through dialPhone and its permission
        // check.
        String phone = getBrokerPhone(broker);
        if (TextUtils.isEmpty(phone)) {
            NToast.showToast(this, "电话为空,不能拔出电话");
            return;
        }
        // 显示确认拨打框
        CallPhoneManager.showCallConfirmDialog(this, "拨打" + phone.replace("-", "转"),
                phone.replace("-", ""), new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallConfirmed(String phone) {
                        dialPhone(phone);
                    }
                });
    }

    /**
     * 获取经纪人电话号码,优先使用400短号
     */
    protected String getBrokerPhone(BrokerBean broker) {
        if (broker != null) {
            // A non-empty 400 short number wins over the plain phone. A null broker gives null,
            // which onCallClick treats as empty.
            return !TextUtils.isEmpty(broker.getCornet400()) ? broker.getCornet400() : broker
                    .getPhone();
        }
        return null;
    }

    @Override
    public void onStart(int requestCode) {
        // Closes the loading dialog as soon as a request reports its start.
        LoadDialog.dismissLoading(activity);
    }

    @Override
    public void onFailure(int requestCode, String errCode, String errMsg) {
        // Shows the server's message and closes the loading dialog; the list is not reloaded after
        // a failure.
        NToast.showToast(activity, errMsg);
        LoadDialog.dismissLoading(activity);
    }

    @Override
    public <T> void onSuccess(int requestCode, T result) {
        LoadDialog.dismissLoading(activity);
        switch (requestCode) {
            // Only REQUEST_UPDATE_STATUS with a non-null result shows a toast and reloads. The
            // reload does not show the loading view, so the old rows stay until the new reply
            // replaces them.
            case REQUEST_UPDATE_STATUS:

                if (result != null) {
                    NToast.showToast(activity, "已确认");
                    loadEntrusts();
                }
                break;
            default:
                break;
        }
    }


}
