/*
 * Shows one broker's detail screen and its contact, chat, message and share actions. onCreate
 * binds the views and calls setupViews, which reads the "agentId" extra, shows a skeleton
 * placeholder and starts the detail request. A successful response fills the container with
 * header, house-list tab and transaction-history views and reveals the bottom phone/chat bar. The
 * toolbar badge first shows the unread count cached in shared preferences, then follows presenter
 * replies (fetched in onResume for logged-in users) and event-bus events, and each update is
 * written back to the cache. Calling and sharing go through
 * AgentDetailActivityPermissionsDispatcher, which runs callPhone or share once the runtime
 * permission is held.
 */
package com.valtavan.androidclient.activities.broker.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.blankj.utilcode.utils.ToastUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.presenter.UnReadMsgListener;
import com.valtavan.androidclient.activities.base.presenter.UnReadMsgPresenter;
import com.valtavan.androidclient.activities.broker.presenter.BrokerPresenter;
import com.valtavan.androidclient.activities.broker.widget.AgentDetailHistoryView;
import com.valtavan.androidclient.activities.broker.widget.AgentHeaderView;
import com.valtavan.androidclient.activities.broker.widget.AgentHouseListTabLayoutView;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.UnReadPush.UnReadMsgResponse;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.presenter.impl.OnShareListener;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 经纪人详情页
 */
@RuntimePermissions
@Route(path = "/broker2/detail")
public class AgentDetailActivity extends MyBaseActivity implements View.OnClickListener ,OnShareListener, UnReadMsgListener {
    private static final String TAG = "AgentDetailActivity";
    @BindView(R.id.activity_agent_detail)
    View activity_agent_detail;
    @BindView(R.id.common_toolbar)
    CommonToolBar common_toolbar;
    /**
     * Filled from the "agentId" intent extra in setupViews; when it is null or empty
     * loadBrokerData sends nothing, so the skeleton stays up.
     */
    private String agentId;
    private BrokerPresenter brokerPresenter;
    /**
     * Null until the detail request succeeds; the share, phone and chat handlers check it, so taps
     * before loading do nothing (chat shows a toast instead).
     */
    private BrokerBean broker;
    /**
     * Created at the end of setupViews; refreshUnReadMessages skips the fetch while it is still
     * null.
     */
    private UnReadMsgPresenter unReadMsgPresenter;
    @BindView(R.id.llayout_phone_qchat)
    View llayout_phone_qchat;
    /**
     * Target container that the header, tab and history views each add themselves into, in that
     * order.
     */
    @BindView(R.id.llayout_container)
    LinearLayout lllayoutContainer;// 整个的内容区域

    /**
     * Set on each successful load; the share button reads its drawable to get the image to share.
     */
    private AgentHeaderView headerView;// 经纪人头部条
    private SkeletonScreen skeletonScreen;
    @BindView(R.id.qf_qframe)
    ValtavanFrameLayout qf_frame;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_qchat)
    TextView tv_qchat;

    /**
     * Sends the detail request with the single "brokerId" parameter. A new presenter is built on
     * each call, so the retry from the error or empty view replaces the previous one. Every
     * callback branch first hides the skeleton and clears the frame's loading states before
     * showing its own view.
     */
    private void loadBrokerData(){
        if (!TextUtils.isEmpty(agentId)) {
            Map<String, String> map = new HashMap<>();
            map.put("brokerId", agentId);
            brokerPresenter = new BrokerPresenter(new QFRequestCallBack() {
                @Override
                public void empty(int method) {
                    hideSkeleton();
                    qf_frame.cancelAll();
                    qf_frame.showEmptyView();
                }

                @Override
                public void fail(int method, String code, String msg) {
                    hideSkeleton();
                    qf_frame.cancelAll();
                    qf_frame.showErrorView();
                }

                @Override
                public <T> void onSuccess(int method, T response) {
                    hideSkeleton();
                    qf_frame.cancelAll();
                    // The unchecked cast assumes the presenter delivers a BrokerBean for this
                    // request; any other type would throw a ClassCastException here.
                    broker = (BrokerBean) response;
                    // 显示内容区域
                    scrollview.setVisibility(View.VISIBLE);
                    llayout_phone_qchat.setVisibility(View.VISIBLE);
                    // 判断有没有Q聊
                    if (TextUtils.isEmpty(broker.getRcUserId())) {
                        tv_qchat.setText("短信咨询");
                    }
                    // 经纪人头部信息--------------------------------
                    headerView = new AgentHeaderView(AgentDetailActivity.this);
                    headerView.bind(lllayoutContainer, broker);

                    // 中间滑动切换----------------------------------
                    AgentHouseListTabLayoutView tabLayout = new AgentHouseListTabLayoutView(AgentDetailActivity.this);
                    tabLayout.bindBroker(lllayoutContainer, broker);

                    // 累计成交数据展示
                    AgentDetailHistoryView historyView = new AgentDetailHistoryView(AgentDetailActivity.this);
                    historyView.showDealHistory(lllayoutContainer, broker.getLastTransactions());

                }
            }, this);
            brokerPresenter.getBrokerDetail(map, 3);
        }
    }


    /**
     * 请求未读消息
     */
    private void refreshUnReadMessages() {
        if (unReadMsgPresenter != null) {
            // The stored "last_query_time" string is passed as the query time for the unread
            // fetch.
            String thisTime = MySharedPreferences.getString(mContext, "last_query_time");
            unReadMsgPresenter.fetchUnReadMsg(thisTime);
        }
    }

    /**
     * Null-safe so the callbacks can call it even if setupViews has not built the skeleton.
     */
    private void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

        /**
         * 配置视图
         */
    private void setupViews(){
        //加载框的点击事件
        qf_frame.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // Both the error view and the empty view rerun the full detail request.
                loadBrokerData();
            }

            @Override
            public void onEmptyViewClick() {
                loadBrokerData();
            }
        });
        // 返回按钮的点击
        common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                AgentDetailActivity.this.finish();
            }
        });
        // 信息
        common_toolbar.setOnRightImage2InLeftClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                openInformation();
            }
        });
        // 分享
        common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Needs both a loaded broker and a header view. The drawable is cast to
                // BitmapDrawable, so any other drawable type would throw; a null drawable goes to
                // onShareFinished, which closes the loading dialog and shows the share-failed
                // toast.
                if (broker != null && headerView != null) {
                    // 得到bitmap
                    BitmapDrawable d = (BitmapDrawable) headerView.getDrawable();
                    if (d != null ) {
                        Bitmap bmp = d.getBitmap();
                        onBitmapReady(bmp);
                    } else {
                        onShareFinished();
                    }
                }
            }
        });

        // 接收传递下来的数据
        agentId = getIntent().getStringExtra("agentId");

        // Shown over the root view before the request starts, so every request callback can hide
        // it; agentId must be read above, because loadBrokerData depends on it.
        skeletonScreen = Skeleton.bind(activity_agent_detail)
                .load(R.layout.layout_skeleton_agent_detail)
                .duration(1000)
                .color(R.color.gray_efefef)
                .shimmer(false).angle(0)
                .show();
        // 加载信息
        loadBrokerData();

        // 1.先取本地本地的显示  2.再发起请求，获取最新未读消息数。
        int localUnReadCount = MySharedPreferences.getInt(mContext, "KEY_TOTAL_UNREAD_COUNT");
        // 设置未读消息数
        updateUnReadBadge(localUnReadCount);
        // 获取最新的未读消息数
        unReadMsgPresenter = new UnReadMsgPresenter();
        // No fetch is started here; the first one comes from onResume, which runs after onCreate,
        // so the presenter already exists by then.
        unReadMsgPresenter.setListener(this);
    }

    /**
     * 开启Q聊
     */
    private void startQchat() {

        // Reached only from onClick after broker and its chat user id are known to be non-empty.
        // Gate: logged in with a phone opens chat directly; logged in without a phone asks to bind
        // one; not logged in opens login. Both detours carry the chat extras from putChatExtras.
        AnalyticsUtil.logQchat(mContext, "经纪人详情页");
        // 1> 判断是否有登陆信息
        UserInfo ui = CacheManager.getUserInfo();
        if (ui != null) {
            // 2.判断手机号是否绑定
            if (!TextUtils.isEmpty(ui.getPhone())) {
                Intent intent = new Intent(mContext, IMChatActivity.class);
                // Passes this activity's class name to the chat screen.
                intent.putExtra("className", this.getComponentName().getClassName());
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head"  , broker.getPictureUrl());
                mContext.startActivity(intent);
            } else {
                // 未绑定手机号信息
                CustomerDialog dlg = new CustomerDialog.Builder(mContext).setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent bindIntent = new Intent(mContext, ThirdLoginBindMobileActivity.class);
                                putChatExtras(bindIntent, broker);
                                startActivity(bindIntent);
                            }
                        }).setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create();
                dlg.show();
            }
        } else {
            // 3.用户未登陆
            Intent loginIntent = new Intent(mContext, LoginActivity.class);
            putChatExtras(loginIntent, broker);
            startActivity(loginIntent);
        }
    }

    /**
     * 打开消息页
     */
    private void openInformation() {
        // 判断用户登陆状态
        Intent intent = new Intent();
        UserInfo ui = getLoginUser();
        if (ui != null) {
            // 判断是否绑定手机号
            if (!TextUtils.isEmpty(ui.getPhone())) {
                // 如果以登陆，打开
                intent.setClass(mContext, InformationActivity.class);
                startActivity(intent);
            } else {
                intent.setClass(mContext, ThirdLoginBindMobileActivity.class);
                // Request code 16 is matched in onActivityResult, which calls openInformation
                // again on RESULT_OK so the login and phone checks run once more.
                startActivityForResult(intent, 16);
            }
        } else {
            intent.setClass(mContext, LoginActivity.class);
            startActivityForResult(intent, 16);
        }
    }


    @Override
    protected String getTitleText() {
        return "经纪人详情";
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Called by the dispatcher when CALL_PHONE is denied while a rationale can still be shown, or
     * when an app targeting below Android 6.0 lacks it.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied(){
        NToast.shortToast(mContext, "拒绝后无法打电话");
    }

    /**
     * Called when the user has chosen never to be asked again; the dialog can be dismissed, or its
     * button opens the app's system settings.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showCallPhoneSettingsDialog(){
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 到设置
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Storage denial reuses the never-ask-again dialog, which is not cancelable, so it stays open
     * until its settings button is pressed.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        showStorageSettingsDialog();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorageSettingsDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // 到设置
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(false)
                .setMessage("未取得存储权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Called only by the dispatcher once CALL_PHONE is held. It logs the contact event, then dials
     * the number.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phoneNumber) {
        AnalyticsUtil.logContactPhone(this, "经纪人详情",null,null);
        //打电话 -- 拨号
        CallPhoneManager.dialPhone(this, phoneNumber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录或绑定手机成功后重新打开消息页
        if (16 == requestCode && resultCode == RESULT_OK) {
            openInformation();
        }
    }

    /**
     * 点击事件的监听
     *
     * @param v
     */
    @Override
    @OnClick({R.id.tv_phone, R.id.tv_qchat})
    public void onClick(View v) {

        int id = v.getId();
        if (R.id.tv_phone == id) {
            // 经纪人的点击电话事件 --> 有400号码则拨打400转分机；否则，打手机。
            if (broker != null) {
                // The 400 number takes priority over the mobile. Every "-" is replaced: "转" in the
                // label and "," in the number to dial, where a comma is the dialer's pause before
                // the extension. Example: "4001234567-890" shows "拨打4001234567转890" and dials
                // "4001234567,890".
                if (!TextUtils.isEmpty(broker.getCornet400())) {
                    String cornet = broker.getCornet400();
                    CallPhoneManager.showCallDialog(this, "拨打"+cornet.replace("-", "转"),
                            cornet.replace("-", ","), new CallPhoneManager.CallPhoneListener() {
                        @Override
                        public void onCallPhone(String phone) {
                            AgentDetailActivityPermissionsDispatcher.callPhoneWithCheck(AgentDetailActivity.this, phone);
                        }
                    });
                } else if (!TextUtils.isEmpty(broker.getPhone())) {
                    // Falls back to the trimmed mobile number; when both numbers are empty the tap
                    // does nothing.
                    String phone = broker.getPhone().trim();
                    CallPhoneManager.showCallDialog(this, "拨打"+phone,
                            phone, new CallPhoneManager.CallPhoneListener() {
                        @Override
                        public void onCallPhone(String callPhone) {
                            AgentDetailActivityPermissionsDispatcher.callPhoneWithCheck(AgentDetailActivity.this, callPhone);
                        }
                    });
                }
            }

        } else if (R.id.tv_qchat == id) {
            // 聊天
            if (broker != null && !TextUtils.isEmpty(broker.getRcUserId())) {
                startQchat();
            } else {
                ToastUtils.c("该经纪人暂未开通Q聊，请选择其他经纪人.");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife binds the views, and setupViews
        // uses those bound views.
        setContentView(R.layout.activity_agent_detail);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void onError() {
        // A failed unread fetch is only logged; the badge keeps its current value.
        Logger.d("onError:   ");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which resumes the pending call or share, or
        // routes to the denial handlers.
        AgentDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unread counts are refreshed only for a logged-in user, both after creation and on every
        // return to this screen.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            refreshUnReadMessages();
        }
    }

    /**
     * 接收事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        Logger.d("经纪人详情页收到事件receiveUnReadMessage...");
        if (event != null) {
            updateUnReadBadge(event.getUnReadMsgCount());
        }
    }

    @Override
    public void onShareFinished() {
        LoadDialog.dismiss(mContext);
        NToast.shortToast(mContext, "分享失败");
    }

    /**
     * 执行分享
     *
     * @param bitmap
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void share(Bitmap bitmap) {
        // Closes the loading dialog even when nothing is shared. The description depends on which
        // counts are positive; for example, 3 for sale and 0 for rent yields the name sentence
        // plus "在售房源3套。". The dialog shares the bitmap, the wap link and a mini-program path.
        LoadDialog.dismiss(mContext);

        if (bitmap != null && broker != null) {
            StringBuilder desBuilder = new StringBuilder();
            int saleRoomCount = broker.getSaleRoomCount();
            int rentRoomCount = broker.getRentRoomCount();
            String brokerName = broker.getName();
            if (saleRoomCount > 0 && rentRoomCount > 0) {
                desBuilder.append("示例地产经纪人" + brokerName + "的名片,");
                desBuilder.append("在售房源" + broker.getSaleRoomCount() + "套,");
                desBuilder.append("在租房源" + broker.getRentRoomCount() + "套。");
            } else if (saleRoomCount > 0) {
                desBuilder.append("示例地产经纪人" + brokerName + "的名片,");
                desBuilder.append("在售房源" + broker.getSaleRoomCount() + "套。");
            } else if (rentRoomCount > 0) {
                desBuilder.append("示例地产经纪人" + brokerName + "的名片,");
                desBuilder.append("在租房源" + broker.getRentRoomCount() + "套。");
            } else {
                desBuilder.append("示例地产经纪人" + brokerName + "的名片。");
            }
            String webLinkUrl = broker.getWapUrl();
            ShareDialog dialog = new ShareDialog.Builder(this, getTitleText()).setBitmap(bitmap).setTitle(brokerName).setDescription(desBuilder.toString())
                    .setUrl(webLinkUrl).setShowBroker(false).setUseMiniProgram(true).setMiniProgramPath(broker.getWeChatUrl()).createDialog();
            dialog.show();
        }

    }

    /**
     * 设置聊天附属信息
     * @param intent
     * @param brokerBean
     */
    private void putChatExtras(Intent intent, BrokerBean brokerBean) {
        // Same keys as the direct chat intent, plus a "from" marker and without the class name;
        // brokerBean must be non-null, since its getters are called directly.
        intent.putExtra("from", "key_qchat");
        intent.putExtra("receiver_id", brokerBean.getRcUserId());
        intent.putExtra("receiver_name", brokerBean.getName());
        intent.putExtra("userid", brokerBean.getId());
        intent.putExtra("agent_head", brokerBean.getPictureUrl());
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // 准备好了，执行分享
        AgentDetailActivityPermissionsDispatcher.shareWithCheck(this, bitmap);
    }

    @Override
    public void onSuccess(UnReadMsgResponse response) {
        // A null response leaves the badge as it is. The count is saved here, and
        // updateUnReadBadge saves it again.
        if (response != null) {
            // 当前系统消息的总数
            int totalCount = response.getCount();
            MySharedPreferences.saveInt(mContext, "KEY_TOTAL_UNREAD_COUNT", totalCount);
            updateUnReadBadge(totalCount);
        }
    }

    /**
     * 更新未读消息
     *
     * @param unReadCount
     */
    private void updateUnReadBadge(int unReadCount) {
        // Any count above zero shows the red-dot icon; zero or a negative count shows the plain
        // one. The cached value is what setupViews shows first the next time the screen opens.
        common_toolbar.setRightImage2InLeftResource(unReadCount > 0 ?
                R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
        // 缓存未读消息数
        MySharedPreferences.saveInt(mContext, "KEY_TOTAL_UNREAD_COUNT", unReadCount);
    }

    @Override
    protected boolean useEventBus() {
        // Lets the base activity deliver event-bus events such as receiveUnReadMessage.
        return true;
    }
}
