/*
 * Shows the detail of one entrust (a sale or rental listing) and lets the user act on it. onCreate
 * reads the ids from the launching intent, and loadEntrustDetail fetches the detail.
 * bindEntrustDetail draws the response and resets the shared broker and hasValidBroker fields. The
 * toolbar dialog, the call and chat buttons and the EventBus handlers read those fields and
 * entrustDetail, so they act on whatever the latest successful load returned. A cancel, modify,
 * recover, evaluate or confirm result starts a fresh load. Phone calls pass through the
 * PermissionsDispatcher-generated helper so CALL_PHONE is granted before dialing.
 */
package com.valtavan.androidclient.activities.entrust;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.adapter.SelfAgentsAdapter;
import com.valtavan.androidclient.activities.entrust.dialog.EntrustBottomDialog;
import com.valtavan.androidclient.activities.entrust.presenter.EntrustPresenter;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.event.CallCancelEntrustEvent;
import com.valtavan.baselibrary.event.EntrustCancelBean;
import com.valtavan.baselibrary.event.EntrustDetailEvaluateEvent;
import com.valtavan.baselibrary.event.EntrustMofityBean;
import com.valtavan.baselibrary.event.EntrustRecoverBean;
import com.valtavan.baselibrary.event.PublishEntrustSuccessEvent;
import com.valtavan.baselibrary.model.base.house.RoomDynamicBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.entrust.DelegationStatusEnum;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.androidclient.activities.broker.activity.AgentDetailActivity;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 委托详情
 */
@RuntimePermissions
@Route(path = "/personal/entrust/detail")
public class EntrustDetailActivity extends MyBaseActivity implements OnQchatClickListener, QFRequestCallBack {

    /**
     * Tag that the activity's own onSuccess checks for; results arriving there with any other tag
     * only dismiss the loading dialog.
     */
    private static final int CONFIRM_REQUEST_CODE = 10;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.iv_agent_header)
    CircleImageView ivAgentHeader;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_level)
    TextView tvAgentLevel;
    @BindView(R.id.tv_qchat)
    TextView tvQchat;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.layout_name)
    RelativeLayout layoutName;
    @BindView(R.id.tv_agent_info)
    TextView tvAgentInfo;
    @BindView(R.id.rlayout_garden_expert_bottom)
    RelativeLayout rlayoutGardenExpertBottom;
    @BindView(R.id.swipe_layout)
    SwipeRefreshView swipeLayout;
    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_entrust_price)
    TextView tvEntrustPrice;
    @BindView(com.android.qfangpalm.R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(com.android.qfangpalm.R.id.tv_house_status)
    TextView tvHouseStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * Request keys read from the launching intent in onCreate and sent unchanged with every detail
     * load; any of them may be null.
     */
    private String entrustId;
    private String houseId;
    /**
     * Broker from the latest detail response, or null. The click listeners set in
     * bindEntrustDetail read this field when tapped, not a copy, so they always act on the most
     * recent load.
     */
    private BrokerBean broker;
    private String bizType;
    private String entrustSource;
    @BindView(com.android.qfangpalm.R.id.tv_entrust_time)
    TextView tvEntrustTime;
    @BindView(com.android.qfangpalm.R.id.rlayout_qianshu)
    RelativeLayout rlayoutQianshu;
    @BindView(com.android.qfangpalm.R.id.tv_qianshu)
    TextView tvQianshu;
    @BindView(com.android.qfangpalm.R.id.rlayout_confirm)
    RelativeLayout rlayoutConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(com.android.qfangpalm.R.id.rlayout_self_recommend)
    RelativeLayout rlayoutSelfRecommend;
    @BindView(com.android.qfangpalm.R.id.tv_self_recommend)
    TextView tvSelfRecommend;
    @BindView(com.android.qfangpalm.R.id.tv_confirm_title)
    TextView tvConfirmTitle;
    @BindView(com.android.qfangpalm.R.id.recyclerview_agents)
    RecyclerView recyclerviewAgents;
    @BindView(com.android.qfangpalm.R.id.rlayout_bottom_entrust_info)
    RelativeLayout rlayout_bottom_entrust_info;
    @BindView(com.android.qfangpalm.R.id.tv_line)
    TextView tvLine;
    @BindView(com.android.qfangpalm.R.id.tv_hetong)
    TextView tvHetong;
    @BindView(com.android.qfangpalm.R.id.recyclerview_entrust_info)
    RecyclerView recyclerviewEntrustInfo;
    @BindView(com.android.qfangpalm.R.id.tv_dongtai_title)
    TextView tvDongtaiTitle;
    @BindView(com.android.qfangpalm.R.id.view_entrust_jindu)
    View view_entrust_jindu;
    @BindView(com.android.qfangpalm.R.id.tv_entrust_jindu)
    TextView tv_entrust_jindu;

    @BindView(com.android.qfangpalm.R.id.tv_agent_title)
    TextView tvAgentTitle;
    @BindView(com.android.qfangpalm.R.id.view_agent_title)
    View view_agent_title;

    /**
     * True only when the latest response had a broker with a non-empty id; it is passed on to
     * EntrustBottomDialog from the toolbar action.
     */
    private boolean hasValidBroker;

    /**
     * Last successful detail response. It stays null until the first load succeeds, and while it
     * is null the toolbar action does nothing and the phone fallback in callPhoneCancelEntrust
     * cannot use the broker list.
     */
    private EntrustDetailResponse entrustDetail;

    @BindView(com.android.qfangpalm.R.id.tv_info)
    TextView tvInfo;
    @BindView(com.android.qfangpalm.R.id.tv_recommend_title)
    TextView tvRecommendTitle;

    /**
     * Sends the four request keys with tag 6 through a new EntrustPresenter and a callback of its
     * own, so detail results never reach the activity's onSuccess or onFailure. Every branch of
     * that callback stops the pull-to-refresh spinner and the loading dialog. A failure shows no
     * message and leaves the previously bound detail on screen.
     */
    private void loadEntrustDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("entrustId", entrustId);
        map.put("houseId", houseId);
        map.put("bizType", bizType);
        map.put("entrustSource", entrustSource);
        new EntrustPresenter(this, new QFRequestCallBack() {
            @Override
            public void onStart(int tag) {
                LoadDialog.dismissLoading(activity);
                swipeLayout.setRefreshing(false);
            }

            @Override
            public <T> void onSuccess(int tag, T response) {
                swipeLayout.setRefreshing(false);
                LoadDialog.dismissLoading(activity);
                // The cast assumes the presenter delivers an EntrustDetailResponse for this call.
                // Storing it before binding lets the toolbar and call handlers use it afterwards.
                entrustDetail = (EntrustDetailResponse) response;
                bindEntrustDetail(entrustDetail);

            }

            @Override
            public void onFailure(int tag, String code, String msg) {
                swipeLayout.setRefreshing(false);

                LoadDialog.dismissLoading(activity);
            }

        }).getEntrustDetail(map, 6);

    }

    /**
     * Pull-to-refresh repeats loadEntrustDetail with the same stored ids; the request callback
     * turns the spinner off again on success or failure.
     */
    private void initSwipeRefresh() {
        swipeLayout.configureRefresh();
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadEntrustDetail();
            }
        });
        swipeLayout.setEnabled(true);
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Called by the generated dispatcher when the user refuses CALL_PHONE this time; only a toast
     * is shown and no call is placed.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * Called when CALL_PHONE was refused with "don't ask again", so a new request would show no
     * system prompt. The dialog's button closes it and opens the app's settings screen instead.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(EntrustDetailActivity.this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }


    /**
     * Reached only through callPhoneWithPermission. The generated check runs this at once when
     * CALL_PHONE is already granted, and otherwise requests it and runs it from
     * onRequestPermissionsResult.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void callPhone(String phone) {
        CallPhoneManager.callPhone(this, phone);

    }

    /**
     * 拨打经纪人电话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callPhoneCancelEntrust(CallCancelEntrustEvent cancelEvent) {
        // The number is chosen in order: the main broker's phone, then the phone of the first
        // broker in the list, then an empty string. For example, a broker with no phone plus a
        // list whose first entry has one uses that entry's phone.
        String tel;
        if (broker != null && !TextUtils.isEmpty(broker.getPhone())) {
            tel = broker.getPhone();
        } else if (entrustDetail != null && entrustDetail.getBrokerList() != null && !entrustDetail.getBrokerList().isEmpty()) {
            tel = entrustDetail.getBrokerList().get(0).getPhone();
        } else {
            tel = "";
        }
        // The confirm dialog hands back the number to dial, which still goes through the
        // permission check before the call is made.
        CallPhoneManager.showCallConfirmDialog(activity, cancelEvent.getEntrustId(), tel, new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String phoneNumber) {
                callPhoneWithPermission(phoneNumber);
            }

        });
    }


    /**
     * 撤销委托返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEntrustSucess(EntrustCancelBean cancelBean) {
        // Only a successful cancel acts. Other screens are told through
        // PublishEntrustSuccessEvent, then the detail reloads to show the new status.
        if (cancelBean.getCancelled()) {
            Logger.d("cancelEntrustSucess");
            EventBus.getDefault().post(new PublishEntrustSuccessEvent(true));

            loadEntrustDetail();
        }
    }

    /**
     * 修改委托返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifySucess(EntrustMofityBean mofityBean) {
        Logger.d("modifySucess");
        // An unsuccessful modify result is only logged; a successful one reloads the detail.
        if (mofityBean.getModified()) {
            loadEntrustDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.android.qfangpalm.R.layout.activity_entrust_detail);
        // Views must be bound here before initSwipeRefresh and the toolbar listeners touch them.
        ButterKnife.bind(this);
        initSwipeRefresh();
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolbar.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // The bottom dialog needs a loaded detail, so before the first successful load the
                // tap does nothing. The boolean passed is true only when the broker has a
                // non-empty phone. The title falls back to an empty string when the response has
                // no room.
                if (entrustDetail != null && entrustDetail.getApiDetail() != null) {
                    if (broker != null && !TextUtils.isEmpty(broker.getPhone())) {
                        String title = "";
                        if (entrustDetail.getRoom() != null) {
                            title = entrustDetail.getRoom().getTitle();
                        }
                        new EntrustBottomDialog(activity, entrustDetail.getApiDetail(), entrustId, title, broker, true, hasValidBroker).show();
                    } else {
                        String title = "";
                        if (entrustDetail.getRoom() != null) {
                            title = entrustDetail.getRoom().getTitle();
                        }
                        new EntrustBottomDialog(activity, entrustDetail.getApiDetail(), entrustId, title, broker, false, hasValidBroker).show();
                    }

                }
            }
        });
        // Extras "entrust_id", "entrust_houseId", "bizType" and "pattern" fill the request keys;
        // the "pattern" extra becomes entrustSource.
        Intent intent = getIntent();
        entrustId = intent.getStringExtra("entrust_id");
        houseId = intent.getStringExtra("entrust_houseId");
        bizType = intent.getStringExtra("bizType");
        entrustSource = intent.getStringExtra("pattern");
        // A load starts only when at least one of the two ids is non-empty. With neither, no
        // request is sent and the screen keeps its layout defaults.
        if (!TextUtils.isEmpty(entrustId) || !TextUtils.isEmpty(houseId)) {
            LoadDialog.showLoading(activity);
            loadEntrustDetail();
        }


    }

    /**
     * 评价成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluateSuccess(EntrustDetailEvaluateEvent detailEvent) {
        // Ignores a null event and any event that does not report a completed evaluation;
        // otherwise reloads so the new state shows.
        if (detailEvent != null && detailEvent.getEvaluated()) {
            loadEntrustDetail();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the generated dispatcher. A grant resumes the pending callPhone;
        // a refusal reaches onCallPhoneDenied or onCallPhoneNeverAskAgain.
        EntrustDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 恢复委托返回事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recoverEntrustSucess(EntrustRecoverBean recoverBean) {
        // Only a successful recover is logged and followed by a reload; other results are ignored.
        if (recoverBean.getRecovered()) {
            Logger.d(" recover sucesss  ");
            loadEntrustDetail();
        }
    }

    /**
     * Opens the chat screen only for a cached user with a phone on record. With no cached user
     * nothing happens. A user without a phone gets a dialog offering ThirdLoginBindMobileActivity.
     * The broker's chat id, name, id and picture plus the cached data source go along as extras.
     */
    private void startChatWithAgent(BrokerBean broker) {
        if (broker == null) {
            NToast.showToast(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                Intent intent = new Intent(activity, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                startActivity(intent);
            } else {
                CustomerDialog.Builder builder = new CustomerDialog.Builder(activity);
                builder.setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人").setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent launchIntent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                        startActivity(launchIntent);
                    }
                })
                        .setNegativeButton("不绑定", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .setPositiveTextColor(EntrustDetailActivity.this.getResources().getColor(R.color.orange_ff9933))
                        .create()
                        .show();
            }
        }

    }


    /**
     * 检查权限后拨打电话
     *
     * @param phoneNum 电话号码
     */
    private void callPhoneWithPermission(String phoneNum) {
        // Goes through the generated check so callPhone runs only once CALL_PHONE is granted.
        EntrustDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(this, phoneNum);
    }

    @Override
    public void onCallClick(BrokerBean broker) {
        String agentPhone = getAgentPhone(broker);

        // An empty or null number, including a null broker, stops here with a toast before any
        // dialog opens.
        if (TextUtils.isEmpty(agentPhone)) {
            NToast.showToast(this, "电话为空,不能拔出电话");
            return;
        }
        // A dash separates the main number from an extension. For example, "4001234567-890" is
        // shown as "拨打4001234567转890" and dialed as "4001234567890". Every dash is replaced, not
        // only the first.
        String show = "拨打" + agentPhone.replace("-", "转");
        String phoneNumber = agentPhone.replace("-", "");
        CallPhoneManager.showCallConfirmDialog(this, show, phoneNumber, new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String phoneNumber) {
                callPhoneWithPermission(phoneNumber);
            }

        });
    }

    /**
     * Prefers the broker's cornet400 number when it is non-empty, otherwise the plain phone;
     * returns null for a null broker.
     */
    protected String getAgentPhone(BrokerBean agent) {
        String phone = null;
        if (agent != null) {
            phone = !TextUtils.isEmpty(agent.getCornet400()) ? agent.getCornet400() : agent.getPhone();
        }
        return phone;
    }


    @Override
    public <T> void onSuccess(int tag, T response) {
        LoadDialog.dismissLoading(activity);

        if (CONFIRM_REQUEST_CODE == tag) {
            if (response != null) {
                NToast.showToast(activity, "已确认");
                loadEntrustDetail();
            }

        }
    }

    /**
     * Draws the whole response; a null response changes nothing. The broker fields are replaced
     * first, so a response without a broker clears the earlier one. Almost all views are set only
     * inside the apiDetail block, so a response without apiDetail leaves the listing text,
     * statuses, broker list and broker card as they were.
     */
    private void bindEntrustDetail(EntrustDetailResponse entrustDetailResponse) {
        if (entrustDetailResponse == null) {
            return;
        }
        BrokerBean brokerBean = entrustDetailResponse.getBroker();
        broker = brokerBean;
        hasValidBroker = brokerBean != null && !TextUtils.isEmpty(brokerBean.getId());
        EntrustBean apiDetail = entrustDetailResponse.getApiDetail();
        if (apiDetail != null) {
            commonToolbar.setTitleText(apiDetail.getGardenName());
            // Builds "garden building room" and skips a missing building or room. For example,
            // garden "A", building null and room "301" give "A 301".
            tvTitle.setText(apiDetail.getGardenName() + " " +
                    (apiDetail.getBuildName() == null ? "" : apiDetail.getBuildName() + " ") +
                    (apiDetail.getRoomNum() == null ? "" : apiDetail.getRoomNum()));
            // Only bizType "SALE" is priced in 万. Any other type is shown as monthly rent, with a
            // placeholder text when there is no price string.
            if ("SALE".equals(apiDetail.getBizType())) {
                tvEntrustPrice.setText("售价:" + apiDetail.getPriceStr() + "万");
            } else {
                tvEntrustPrice.setText("租金:" + (apiDetail.getPriceStr() != null ? apiDetail.getPriceStr() + "元/月" : "暂无租金"));

            }

            if (!TextUtils.isEmpty(apiDetail.getCreateDate())) {
                tvPublishTime.setText("发布时间:" + apiDetail.getCreateDate());
            } else {
                tvPublishTime.setText("");
            }
            // Hidden when the status text is empty. The colour follows the status: red with a "×"
            // prefix for CHECK_FAIL, blue for IN_CHECK, IN_SALE and IN_RENT, green for
            // CHECK_SUCCESS and TRANSACTED, and grey for EXPIRED and any other value.
            tvHouseStatus.setVisibility(TextUtils.isEmpty(apiDetail.getStatusStr()) ? View.GONE : View.VISIBLE);
            tvHouseStatus.setText(apiDetail.getStatusStr());
            if (DelegationStatusEnum.CHECK_FAIL == apiDetail.getStatus()) {
                tvHouseStatus.setText("×" + apiDetail.getStatusStr());
                tvHouseStatus.setTextColor(getResources().getColor(R.color.red_FF5860));
            } else if (DelegationStatusEnum.IN_CHECK == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));

            } else if (DelegationStatusEnum.IN_SALE == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));

            } else if (DelegationStatusEnum.IN_RENT == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));


            } else if (DelegationStatusEnum.CHECK_SUCCESS == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else if (DelegationStatusEnum.EXPIRED == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.grey_999999));

            } else if (DelegationStatusEnum.TRANSACTED == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else if (DelegationStatusEnum.CHECK_SUCCESS == apiDetail.getStatus()) {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else {
                tvHouseStatus.setTextColor(getResources().getColor(R.color.grey_999999));

            }

            // The progress header shows when any one of five things exists: a check date, a check
            // status text, a contract to sign, a pending confirmation or a self-recommend value.
            // It hides only when all five are absent.
            if (TextUtils.isEmpty(apiDetail.getCheckDate())
                    && TextUtils.isEmpty(apiDetail.getCheckStatusStr())
                    && !apiDetail.isSignContract()
                    && !apiDetail.isNeedConfirm()
                    && apiDetail.getSelfRecommend() == null) {
                view_entrust_jindu.setVisibility(View.GONE);
                tv_entrust_jindu.setVisibility(View.GONE);
            } else {
                view_entrust_jindu.setVisibility(View.VISIBLE);
                tv_entrust_jindu.setVisibility(View.VISIBLE);

            }


            // The submit time row follows the check date alone: hidden and blank when it is empty.
            tvEntrustTime.setVisibility(TextUtils.isEmpty(apiDetail.getCheckDate()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(apiDetail.getCheckDate())) {
                tvEntrustTime.setText("提交时间:" + apiDetail.getCheckDate());
            } else {
                tvEntrustTime.setText("");
            }


            // Both the bottom info block and tvStatus depend on the check status text. tvStatus is
            // coloured from getCheckStatus with the same mapping used for the house status above.
            rlayout_bottom_entrust_info.setVisibility(TextUtils.isEmpty(apiDetail.getCheckStatusStr()) ? View.GONE : View.VISIBLE);

            tvStatus.setVisibility(TextUtils.isEmpty(apiDetail.getCheckStatusStr()) ? View.GONE : View.VISIBLE);
            tvStatus.setText(apiDetail.getCheckStatusStr());
            if (DelegationStatusEnum.CHECK_FAIL == apiDetail.getCheckStatus()) {
                tvStatus.setText("×" + apiDetail.getCheckStatusStr());
                tvStatus.setTextColor(getResources().getColor(R.color.red_FF5860));

            } else if (DelegationStatusEnum.IN_CHECK == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));

            } else if (DelegationStatusEnum.IN_SALE == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));

            } else if (DelegationStatusEnum.IN_RENT == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.blue_1BA5F6));


            } else if (DelegationStatusEnum.CHECK_SUCCESS == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else if (DelegationStatusEnum.EXPIRED == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.grey_999999));

            } else if (DelegationStatusEnum.TRANSACTED == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else if (DelegationStatusEnum.CHECK_SUCCESS == apiDetail.getCheckStatus()) {
                tvStatus.setTextColor(getResources().getColor(R.color.green_09c062));

            } else {
                tvStatus.setTextColor(getResources().getColor(R.color.grey_999999));

            }


            // The sign row is shown only when a contract is to be signed; tapping it only shows a
            // toast.
            rlayoutQianshu.setVisibility(apiDetail.isSignContract() ? View.VISIBLE : View.GONE);
            tvQianshu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NToast.showToast(activity, "签署");
                }
            });
            rlayoutConfirm.setVisibility(apiDetail.isNeedConfirm() ? View.VISIBLE : View.GONE);
            // The listener gets this activity and the current apiDetail. The activity's onSuccess
            // handles results tagged CONFIRM_REQUEST_CODE.
            tvConfirm.setOnClickListener(new EntrustConfirmClickListener(this, apiDetail));
            // The self-recommend row is hidden when there is no value or the listing is
            // TRANSACTED. "ADD" opens the form and "LOOK" opens the result screen, which also gets
            // the city and bizType. Any other value shows the row with its text and click listener
            // left from the layout or an earlier bind.
            if (apiDetail.getSelfRecommend() == null) {
                rlayoutSelfRecommend.setVisibility(View.GONE);
            } else if (DelegationStatusEnum.TRANSACTED == apiDetail.getStatus()) {
                rlayoutSelfRecommend.setVisibility(View.GONE);
            } else {
                rlayoutSelfRecommend.setVisibility(View.VISIBLE);
                if ("ADD".equals(apiDetail.getSelfRecommend())) {
                    tvSelfRecommend.setText("立即填写");
                    tvSelfRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, RecommendOneSelfActivity.class);
                            intent.putExtra("entrustId", apiDetail.getPkEntrustId());
                            intent.putExtra("houseId", apiDetail.getHouseId());
                            intent.putExtra("publishId", apiDetail.getRoomId());
                            startActivity(intent);
                        }
                    });
                } else if ("LOOK".equals(apiDetail.getSelfRecommend())) {
                    tvSelfRecommend.setText("查看");
                    tvSelfRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, RecommendOneSelfResultActivity.class);
                            intent.putExtra("entrustId", apiDetail.getPkEntrustId());
                            intent.putExtra("houseId", apiDetail.getHouseId());
                            intent.putExtra("publishId", apiDetail.getRoomId());
                            intent.putExtra("city", apiDetail.getCity());
                            intent.putExtra("bizType", apiDetail.getBizType());
                            startActivity(intent);
                        }
                    });
                }
            }


            // The adapter and layout manager are rebuilt on every bind. The headings show only for
            // a non-empty list, and a null list is handed to the adapter as is.
            List<BrokerBean> brokerList = entrustDetailResponse.getBrokerList();

            view_agent_title.setVisibility(brokerList != null && !brokerList.isEmpty() ? View.VISIBLE : View.GONE);
            tvAgentTitle.setVisibility(brokerList != null && !brokerList.isEmpty() ? View.VISIBLE : View.GONE);
            SelfAgentsAdapter selfAgentsAdapter = new SelfAgentsAdapter(brokerList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewAgents.setLayoutManager(layoutManager);
            recyclerviewAgents.setAdapter(selfAgentsAdapter);

            // The card shows whenever a broker object exists, even without an id. Its click
            // re-checks the id at tap time before opening AgentDetailActivity.
            rlayoutGardenExpertBottom.setVisibility(broker != null ? View.VISIBLE : View.GONE);

            if (broker != null) {
                GlideImageManager.loadCroppedBitmap(getApplicationContext(),
                        broker.getPictureUrl(), ivAgentHeader);
                rlayoutGardenExpertBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (broker == null || TextUtils.isEmpty(broker.getId())) {
                            return;
                        }
                        Intent intent = new Intent(activity, AgentDetailActivity.class);
                        intent.putExtra("agentId", broker.getId());
                        startActivity(intent);
                    }
                });
                tvAgentName.setText(broker.getName());
                tvAgentLevel.setVisibility(!TextUtils.isEmpty(broker.getErpScoreLevel()) ? View.VISIBLE : View.GONE);
                tvAgentLevel.setText(broker.getErpScoreLevel());
                tvAgentInfo.setText(broker.getParentCompany());
                // The chat button shows only when the broker has a chat user id, which is also the
                // condition onQchatClick requires.
                tvQchat.setVisibility(!TextUtils.isEmpty(broker.getRcUserId()) ? View.VISIBLE : View.GONE);
                tvQchat.setText("在线咨询");
                tvQchat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onQchatClick(broker);
                    }
                });
                tvPhone.setText("电话咨询");
                // The phone button goes through onCallClick, so the cornet400 number wins over the
                // plain phone here, unlike callPhoneCancelEntrust.
                tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCallClick(broker);
                    }
                });


            }


        }
        // These views are only switched to visible in this class. A response without dynamics
        // leaves the section and its list in whatever state they had.
        if (entrustDetailResponse.getRoomDynamic() != null) {
            tvLine.setVisibility(View.VISIBLE);
            tvDongtaiTitle.setVisibility(View.VISIBLE);
            recyclerviewEntrustInfo.setVisibility(View.VISIBLE);

            RoomDynamicBean roomDynamicBean = entrustDetailResponse.getRoomDynamic();
            List<String> strings = new ArrayList<>();
            // A zero or rising rate gets an up arrow in #FF5860, and a falling rate gets a down
            // arrow in #09c062 with the sign dropped. For example, 3.0 gives " ↑3.0%" and -2.5
            // gives " ↓2.5%".
            double priceRate = roomDynamicBean.getPriceRate();
            String priceRateStr = "";
            if (priceRate >= 0) {
                priceRateStr = " ↑" + priceRate + "%";
            } else {
                priceRateStr = " ↓" + Math.abs(priceRate) + "%";
            }
            if (priceRate >= 0) {
                strings.add("当前房源所在小区均价环比上月 <font color='#FF5860'>" + priceRateStr + "</font>");
            } else {
                strings.add("当前房源所在小区均价环比上月 <font color='#09c062'>" + priceRateStr + "</font>");
            }
            // The sign picks "higher" or "lower" wording and is dropped from the number, with zero
            // counted as higher. For example, -8 gives "低于同小区同户型 <b>8%</b>".
            int percentageValue = roomDynamicBean.getPricePercentage();
            String persentStr = "";
            if (percentageValue >= 0) {
                persentStr = percentageValue + "%";
            } else {
                persentStr = Math.abs(percentageValue) + "%";
            }
            String string = "";

            // apiDetail may be null here because this block sits outside the apiDetail check; in
            // that case, and for any type other than "SALE", the rent wording is used.
            if (apiDetail != null && "SALE".equals(apiDetail.getBizType())) {
                string = "当前房源总价";
            } else {
                string = "当前房源租金";

            }
            if (roomDynamicBean.getPricePercentage() >= 0) {

                strings.add(string + "高于同小区同户型 <b>" + persentStr + "</b>");
            } else {
                strings.add(string + "低于同小区同户型 <b>" + persentStr + "</b>");

            }
            // The counts are inserted as returned. Each line is an HTML fragment that
            // EntrustInfoAdapter renders through Html.fromHtml.
            strings.add("房源总带看量 <b>" + roomDynamicBean.getLookCount() + "</b> 次");
            strings.add("用户浏览 <b>" + roomDynamicBean.getClickCount() + "</b> 次, <b>" + roomDynamicBean.getWatchCount() + "</b> 位用户在关注");

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerviewEntrustInfo.setLayoutManager(layoutManager);
            EntrustInfoAdapter adapter = new EntrustInfoAdapter();
            recyclerviewEntrustInfo.setAdapter(adapter);
            // Four lines in fixed order: area price trend, comparison with similar rooms, viewing
            // count, then clicks and followers.
            adapter.setNewData(strings);


        }


    }

    @Override
    public void onQchatClick(BrokerBean broker) {
        // A null broker and a broker without a chat id get the same toast; only a non-empty chat
        // id continues to startChatWithAgent.
        if (broker == null) {
            NToast.showToast(activity, "经纪人信息不全,无法发起聊天");

            return;
        }
        if (!TextUtils.isEmpty(broker.getRcUserId())) {
            startChatWithAgent(broker);

        } else {
            NToast.showToast(activity, "经纪人信息不全,无法发起聊天");

        }

    }

    @Override
    public void onStart(int tag) {
        // A request that reports to the activity itself dismisses the loading dialog as soon as it
        // starts.
        LoadDialog.dismissLoading(activity);

    }


    @Override
    public void onFailure(int tag, String code, String msg) {
        // Unlike the detail load, failures reported to the activity show the server message as a
        // toast.
        NToast.showToast(activity, msg);
        LoadDialog.dismissLoading(activity);

    }


    /**
     * An inner adapter that binds one HTML string per row into tv_content; a null item leaves the
     * row untouched.
     */
    class EntrustInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public EntrustInfoAdapter() {
            super(com.android.qfangpalm.R.layout.item_entrust_info);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item == null) {
                return;
            }
            // Html.fromHtml interprets the font colour and bold tags built in bindEntrustDetail.
            helper.setText(R.id.tv_content, Html.fromHtml(item));


        }
    }


    @Override
    protected String getAnalyticsPageName() {
        // Page name returned to the base activity for analytics.
        return "委托详情页";
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so this activity's @Subscribe handlers receive events; they run on the main
        // thread, so they can touch views directly.
        return true;
    }


}
