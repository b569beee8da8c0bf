/*
 * Base screen for a listing detail page. It reads the listing id, business type, broker and city
 * from the launching Intent, shows a skeleton or progress frame, and passes network work to a
 * QFHouseDetailPresenter, which reports back through the QFHouseDetailView callbacks showData,
 * showItemAt, showItem and showError. onCreate must run setContentView, ButterKnife binding,
 * setupListeners and initData in that order, because the listeners and the data setup touch the
 * bound views. Follow, chat and appointment actions first check the cached login and bound phone,
 * send the user to login or phone binding with a request code, and resume the same action from
 * onActivityResult. Subclasses supply the page source, room type, refresh logic and the
 * onHouseDataLoaded and onPhoneCalled hooks, and may override the should* switches.
 */
package com.valtavan.baselibrary;

import com.valtavan.androidclient.utils.ExceptionReportUtil;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.basepresenter.QFHouseDetailPresenter;
import com.valtavan.baselibrary.event.CollectionEvent;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.baselibrary.qinterface.OnQchatClickListener;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.QFHouseDetailView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.umeng.socialize.UMShareAPI;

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
 * The annotation makes the PermissionsDispatcher processor generate
 * BaseDetailActivityPermissionsDispatcher, which this class calls for the share check and for
 * permission results. The annotated methods below are the granted, denied and never-ask targets.
 */
@RuntimePermissions
public abstract class BaseDetailActivity extends MyBaseActivity implements QFHouseDetailView, OnQchatClickListener {

    /**
     * Request codes are matched in onActivityResult. 0x11 is 17 and the two hex login codes are 1
     * and 2, so every code stays apart from the chat codes 10 and 11 and from the literal 16
     * handled there.
     */
    public static final int REQUEST_REPORT_HOUSE = 0x11;
    protected static final int REQUEST_LOGIN = 0x001;
    protected static final int REQUEST_BIND_PHONE = 0x002;
    protected static final int REQUEST_QCHAT_LOGIN = 10;
    protected static final int REQUEST_QCHAT_BIND_PHONE = 11;
    /**
     * Fallback returned by getShareUrl when the listing carries no wap share URL.
     */
    protected static final String DEFAULT_SHARE_URL = "http://m.house.example/shenzhen";
    /**
     * Analytics origin. It stays "other" unless the Intent carries an origin extra.
     */
    protected String origin = "other";
    /**
     * Listing id, read from the loupanId extra or from a deep-link path in parseUriData. It is
     * sent with every collection and appointment URL built below.
     */
    public String houseId;
    public String bizType;
    public String brokerId;
    public String referer;
    protected String fromPosition;
    /**
     * City code sent with collection requests. It falls back to the cached city when the Intent
     * has no roomCity extra.
     */
    protected String roomCity;
    protected String requestExtra;
    public String overseasCity;
    /**
     * Created in setupListeners. Its updateTitle(0) is called after data, after errors and on
     * destroy to reset the title bar.
     */
    protected HouseDetailScrollListener scrollListener;
    /**
     * One-based position of the listing in the list it was opened from, or -1 when the extra is
     * absent.
     */
    protected int listItemIndex;

    /**
     * Views bound by ButterKnife in onCreate. They are null until bind runs, so no code may use
     * them before that.
     */
    @BindView(R.id.rl_title)
    protected View rl_title;
    @BindView(R.id.iv_qchat_enter)
    protected ImageView ivQchatEnter;
    @BindView(R.id.layout_qchat_enter)
    protected RelativeLayout layoutQchatEnter;
    @BindView(R.id.ll_bottom_view)
    protected LinearLayout llBottomView;
    @BindView(R.id.ll_appoint)
    protected LinearLayout llAppoint;
    @BindView(R.id.rlayout_detail_root)
    protected View rlayout_detail_root;
    @BindView(R.id.iv_attention)
    protected ImageView ivAttention;
    @BindView(R.id.container)
    protected LinearLayout container;
    @BindView(R.id.card_swipe_refresh)
    protected SwipeRefreshView swipeRefreshView;
    @BindView(R.id.qffl_root)
    protected ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.ll_divide_line)
    protected View llDivideLine;
    @BindView(R.id.tv_top_price)
    protected TextView tvTopPrice;
    @BindView(R.id.tv_garden_name)
    protected TextView tvGardenName;
    @BindView(R.id.iv_back)
    protected ImageView ivBack;
    @BindView(R.id.iv_share)
    protected ImageView ivShare;
    @BindView(R.id.iv_new_message)
    protected ImageView ivNewMessage;
    @BindView(R.id.qfScrollView)
    protected QFScrollView qfScrollView;
    protected Map<String, String> extras = new HashMap<>();
    /**
     * 预约看房栏是否移动过了
     */
    private boolean isAppointBarMoved = false;
    /**
     * 预约看房栏平移的距离
     */
    private int appointOffsetPx = ConvertUtils.a(69);
    /**
     * Set by showSkeleton. It stays null when shouldShowLoading is false, and hideSkeleton and
     * showError both check for that.
     */
    protected SkeletonScreen skeletonScreen;

    /**
     * Listing bean. It starts as the serializable extra passed from the list, which may be null.
     * Sharing, appointment booking and the chat postcard all read it.
     */
    protected BaseHouseInfoBean houseInfo;
    /**
     * Created in initData and set to null in onDestroy, so onResume skips its requests once the
     * presenter is gone.
     */
    protected QFHouseDetailPresenter presenter;

    /**
     * Last broker passed to startQchatConversation. It is kept so the chat can reopen after the
     * login or phone-binding screen returns.
     */
    protected BrokerBean broker;

    protected String smsBodySuffix = ",请尽快与我联系。来自[示例房产App]";

    /**
     * 进入Q聊时附带的提示语
     */
    protected String askAgentTip;

    /**
     * Pull-to-refresh calls the subclass refreshData. showData and showError stop the spinner when
     * a result arrives.
     */
    private void initSwipeRefresh() {
        swipeRefreshView.configureRefresh();
        swipeRefreshView.setOnRefreshListener(this::refreshData);
        swipeRefreshView.setEnabled(true);
    }

    /**
     * A positive count shows the badge and is saved under KEY_TOTAL_UNREAD_COUNT, so the next
     * detail page starts with it. When chat is disabled, both the entry and the badge are hidden
     * and nothing is stored.
     */
    private void updateUnreadCount(int count) {
        if (shouldShowQchat()) {
            ivNewMessage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", count);
        } else {
            ivQchatEnter.setVisibility(View.GONE);
            ivNewMessage.setVisibility(View.GONE);
        }
    }

    /**
     * These switches are read at several points, so a subclass should return a fixed value.
     * shouldShowAppoint, for example, is checked in setupListeners, showData and showError.
     */
    protected boolean shouldShowQchat() {
        return true;
    }

    protected boolean shouldShowAppoint() {
        return false;
    }

    protected boolean shouldShareAsImage() {
        return false;
    }

    /**
     * Called after the user confirms the call dialog in onCallClick, with the number already
     * stripped of dashes.
     */
    protected abstract void onPhoneCalled(String phone);

    protected boolean shouldShowLoading() {
        return true;
    }

    protected boolean shouldRefreshDetail() {
        return true;
    }

    protected boolean shouldFetchRoomStatus() {
        return false;
    }

    /**
     * Reloads the page. It is triggered by pull-to-refresh and by tapping the error view.
     */
    protected abstract void refreshData();

    protected void setAskAgentTip(String askAgentTip) {
        this.askAgentTip = askAgentTip;
    }

    /**
     * Message body for the SMS fallback in onQchatClick. It is null by default, so the sms_body
     * extra is null.
     */
    protected String getSmsBody() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The share SDK receives every result first, whatever the result code. After that, only
     * RESULT_OK resumes anything: a login or phone binding for an appointment re-runs
     * checkLoginAndAppoint, and the chat codes reopen the chat with the stored broker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_LOGIN:
                case REQUEST_BIND_PHONE:
                    checkLoginAndAppoint();
                    break;
                case REQUEST_REPORT_HOUSE:
                    Logger.i("ReportHouseActivity    :   举报房源成功");
                    break;
                case REQUEST_QCHAT_BIND_PHONE:
                case REQUEST_QCHAT_LOGIN:
                    startQchatConversation(broker);
                    break;
                // Re-sends a click to the chat entry icon, which goes through submitClick to the
                // message-list route.
                case 16:
                    ivQchatEnter.performClick();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId picks the layout so subclasses can supply their own, as long as it contains
        // the ids bound below.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // activity_common_detail holds both detail bases' frames, gone; this base's is qffl_root.
        valtavanFrameLayout.setVisibility(View.VISIBLE);
        // setupListeners needs the bound views. initData runs after it, so subclass code in
        // onHouseBeanReady finds the listeners already in place.
        setupListeners();
        initData();
    }

    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    /**
     * True only when the list screen passed a non-null listing bean. showError uses this to keep
     * preloaded content visible instead of the error view.
     */
    protected boolean hasHouseDetailBean() {
        return getIntent().hasExtra("house_list_detail_bean") && null != getIntent().getSerializableExtra("house_list_detail_bean");
    }

    protected void initData() {
        initSwipeRefresh();
        houseInfo = (BaseHouseInfoBean) getIntent().getSerializableExtra("house_list_detail_bean");
        brokerId = getIntent().getStringExtra("broker_id");
        bizType = getIntent().getStringExtra("bizType");
        houseId = getIntent().getStringExtra("loupanId");
        referer = getIntent().getStringExtra("referer");
        if (getIntent().hasExtra("origin")) {
            origin = getIntent().getStringExtra("origin");
        }
        // The extra key is spelled frferer_position. Its value goes into the call analytics event
        // in onCallClick.
        fromPosition = getIntent().getStringExtra("frferer_position");

        if (getIntent().hasExtra("roomCity")) {
            roomCity = getIntent().getStringExtra("roomCity");
        } else {
            roomCity = CacheManager.getCityCode();
        }
        // Loading is covered either by the skeleton placeholder or by the frame's progress view.
        // hideLoading hides only the progress view.
        if (shouldShowLoading()) {
            showSkeleton();
        } else {
            valtavanFrameLayout.showProgress();
        }

        presenter = new QFHouseDetailPresenter(this);
        // A list position of 0 becomes 1 and 4 becomes 5. The -1 default is left unchanged.
        listItemIndex = getIntent().getIntExtra("list_item_index", -1);
        if (listItemIndex >= 0) {
            listItemIndex++;
        }

        // A page view is sent when either name exists, and the page source wins. For example, an
        // empty source with a page name of "detail" sends "detail".
        if (!TextUtils.isEmpty(getPageSource()) || !TextUtils.isEmpty(getPageName())) {
            AnalyticsUtil.sendPageViewEvent(this, TextUtils.isEmpty(getPageSource()) ? getPageName() : getPageSource());
        }
        // Restores the badge from the saved count. A saved count of zero or less leaves the badge
        // as laid out.
        int totalUnreadCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (totalUnreadCount > 0) {
            updateUnreadCount(totalUnreadCount);
        }

        // Lets a subclass render the preloaded bean straight away. The default hook does nothing.
        if (hasHouseDetailBean()) {
            onHouseBeanReady();
        }
    }

    /**
     * 从外部链接的路径中解析城市、业务类型和房源id
     */
    protected void parseUriData() {
        // With three segments the path reads city/type/id: /sz/sale/123 gives bizType SALE,
        // houseId 123 and switchCity("sz"). Any type other than sale becomes RENT.
        try {
            Uri data = getIntent().getData();
            if (data == null) {
                return;
            }
            List<String> pathSegments = data.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                if (pathSegments.size() == 3) {
                    String city = pathSegments.get(0);
                    String type = pathSegments.get(1);
                    houseId = pathSegments.get(2);
                    if ("sale".equalsIgnoreCase(type)) {
                        bizType = "SALE";
                    } else {
                        bizType = "RENT";
                    }
                    switchCity(city);
                } else if (pathSegments.size() == 4) {
                    if ("office".equalsIgnoreCase(pathSegments.get(1))) {
                        String city = pathSegments.get(0);
                        String type = pathSegments.get(2);
                        houseId = pathSegments.get(3);
                        if ("sale".equalsIgnoreCase(type)) {
                            bizType = "SALE";
                        } else {
                            bizType = "RENT";
                        }
                        switchCity(city);
                    } else if ("haiwai".equalsIgnoreCase(pathSegments.get(0))) {
                        overseasCity = pathSegments.get(1);
                        houseId = pathSegments.get(3);
                    }
                }
            }
        } catch (Exception e) {
            // Any parsing failure is reported and swallowed, keeping whatever fields were set
            // before it.
            ExceptionReportUtil.report(getClass(), e, "必要导出组件启动时异常");
        }
    }

    protected void onHouseBeanReady() {

    }

    /**
     * Re-queries the follow state and the appointment state each time the page comes back, so
     * changes made on other screens show up. It needs both a logged-in user and a live presenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != userInfo && null != presenter) {
            if (shouldRefreshDetail()) {
                presenter.queryCollectionFlag(buildHasCollectionUrl());
            }
            if (shouldFetchRoomStatus()) {
                presenter.checkCollected(buildHasAppointUrl());
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the generated dispatcher, which then calls shareHouse,
        // onWriteStorageDenied or showStoragePermissionSettings.
        BaseDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called from showData after the spinner stops and the title resets, and before the
     * appointment margin is adjusted.
     */
    protected abstract void onHouseDataLoaded();

    /**
     * Resets the title, clears the chart views, destroys the presenter and nulls it so later null
     * checks skip it, and releases the share SDK before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (null != scrollListener) {
            scrollListener.updateTitle(0);
        }
        if (null != chartLineView) {
            chartLineView.removeAllViews();
        }
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
        UMShareAPI.get(this).release();
        super.onDestroy();
    }


    /**
     * One click handler for the title and bottom bars. Back finishes the page, the heart toggles
     * the follow state, the chat icon opens the message list, share goes through the permission
     * check, and the appointment bar starts the login, phone and appointment chain.
     */
    @OnClick({R.id.iv_qchat_enter, R.id.iv_attention, R.id.iv_back, R.id.iv_share, R.id.ll_appoint})
    void submitClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.iv_attention) {
            onCollectClick(ivAttention);
        } else if (id == R.id.iv_qchat_enter) {
            ARouter.getInstance().build("/qchatmodule/informations").navigation();
        } else if (id == R.id.iv_share) {
            BaseDetailActivityPermissionsDispatcher.shareHouseWithPermissionCheck(this);
        } else if (id == R.id.ll_appoint) {
            checkLoginAndAppoint();
        }
    }

    /**
     * When the appointment bar is in use and the listing has no broker, the bar's bottom margin is
     * set from ConvertUtils.a(116). A null houseInfo throws inside the try and is only reported.
     */
    protected void updateAppointMargin() {
        try {
            if (shouldShowAppoint() && houseInfo.getBroker() == null) {
                if (null != llAppoint) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llAppoint.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, ConvertUtils.a(116));
                    // Setting the same params object again makes the view request a new layout
                    // with the changed margin.
                    llAppoint.setLayoutParams(llAppoint.getLayoutParams());
                }
            }

        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }

    }

    protected void setupListeners() {
        // Tapping the error view retries through refreshData.
        valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                refreshData();
            }
        });

        scrollListener = new HouseDetailScrollListener(this, rl_title, new HouseDetailScrollListener.OnScrollListener() {
            @Override
            public void onScrolled(NestedScrollView mNestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }

            @Override
            public void onIconModeChanged(boolean isNormalMode) {
                // Remembers the title mode so setAttentioned can pick the matching outline icon
                // later. The filled followed icon is left alone.
                attentionIconWhite = isNormalMode;
                if (!isAttentioned) {
                    ivAttention.setImageResource(isNormalMode ? R.mipmap.icon_attention_normal_white : R.mipmap.icon_attention_normal_black);
                }
            }

            @Override
            public void onScrollFinished() {
            }
        });
        qfScrollView.setScrollViewListener(scrollListener);
        if (shouldShowAppoint()) {
            llAppoint.setVisibility(View.VISIBLE);
            // On each drag the listener slides the appointment bar aside once, unless the scroll
            // view is at the top or the bottom, and starts the stop check that brings the bar
            // back.
            qfScrollView.setOnTouchListener((v, event) -> {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        //在顶部的时候
                        if (qfScrollView.getScrollY() == 0) {
                            return false;
                        }
                        //到底的时候
                        if (qfScrollView.getChildAt(0).getHeight() - qfScrollView.getHeight() == qfScrollView.getScrollY()) {
                            return false;
                        }
                        if (!isAppointBarMoved) {
                            //滚动停止前只移动一次
                            isAppointBarMoved = true;
                            animateAppointBar(0, appointOffsetPx);
                            qfScrollView.startScrollCheck();
                        }
                        break;
                }
                // Returning false leaves the touch to the scroll view, so scrolling itself is
                // unaffected.
                return false;
            });

            // Reverses the slide once scrolling stops. The flag stops a second stop event from
            // animating again.
            qfScrollView.setOnScrollStoppedListener(new QFScrollView.OnScrollStoppedListener() {
                @Override
                public void onScrollStopped() {
                    if (isAppointBarMoved) {
                        isAppointBarMoved = false;
                        animateAppointBar(appointOffsetPx, 0);
                    }

                }
            });
        }
    }
    /**
     * Chat origin type. When its type value is above zero, the chat also receives a messageType
     * and the listing bean.
     */
    protected  QChatFromType getQchatFromType(){
        return QChatFromType.QCHATDEFAULT;
    }
    /**
     * Stores the broker first so onActivityResult can reopen the chat after login or binding. It
     * then routes by the cached user: with a phone it opens the conversation, without a phone it
     * asks the user to bind one using REQUEST_QCHAT_BIND_PHONE, and when logged out it goes to
     * login with REQUEST_QCHAT_LOGIN.
     */
    protected void startQchatConversation(BrokerBean broker) {
        if (broker == null) {
            NToast.show(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }
        this.broker = broker;
        AnalyticsUtil.sendQchatEvent(this, getPageSource());
        // Reads the user from CacheManager, not from the inherited userInfo field that
        // onCollectClick and onResume use.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                Postcard postcard = ARouter.getInstance().build("/qchat/conversationDetail");
                postcard.withString("receiver_id", broker.getRcUserId())
                        .withString("receiver_name", broker.getName())
                        .withString("userid", broker.getId())
                        .withString("agent_head", broker.getPictureUrl())
                        .withString("dataSource", CacheManager.getCityCode());

                // The ask-agent tip is sent only when it is set. onQchatClick clears it for chats
                // started from a broker card.
                if (!TextUtils.isEmpty(getAskAgentTip())) {
                    postcard.withString("key_ask_agent_tip", getAskAgentTip());
                }
                if(getQchatFromType().getTypeValue()>0){
                    postcard.withInt("messageType",getQchatFromType().getTypeValue());
                    postcard.withSerializable("loupan", houseInfo);
                }
                postcard.navigation();

            } else {
                new CustomerDialog.Builder(activity)
                        .setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ARouter.getInstance()
                                        .build("/user/bindPhone")
                                        .withString("from", "key_qchat")
                                        .navigation(BaseDetailActivity.this, REQUEST_QCHAT_BIND_PHONE);
                            }
                        }).setNegativeButton("不绑定", (dialog, which) -> {
                    // Declining only explains that chat needs a bound phone. No result comes back,
                    // so nothing resumes.
                    dialog.dismiss();
                    NToast.show(BaseDetailActivity.this, "绑定手机后才可以使用Q聊");
                }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create().show();
            }
        } else {
            ARouter.getInstance()
                    .build("/user/login")
                    .withString("from", "key_qchat")
                    .navigation(BaseDetailActivity.this, REQUEST_QCHAT_LOGIN);
        }
    }

    /**
     * A plain denial and a permanent denial both end in the settings dialog.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onWriteStorageDenied() {
        showStoragePermissionSettings();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStoragePermissionSettings() {
        // The dialog cannot be cancelled and offers only the settings button, which opens the
        // app's permission settings.
        new AlertDialog.Builder(BaseDetailActivity.this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                PermissionUtils.openAppSettings(BaseDetailActivity.this);
            }
        }).setCancelable(false).setMessage("未取得存储权限,请去应用权限设置中打开权限。").show();
    }

    /**
     * Runs once storage permission is granted. With no listing it does nothing, and any failure
     * while building the dialog is reported instead of crashing.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void shareHouse() {
        try {
            if (null == houseInfo) {
                return;
            }
            String pictureUrl = getIndexPictureUrl();

            String title = getShareTitle();
            String houseDesc = houseInfo.getShareDesc();
            String shareUrl = getShareUrl();
            String wxShareUrl = houseInfo.getwXShareURL();
            // The image-share switch is passed as the mini-program flag, alongside the listing's
            // WeChat share path.
            boolean isAsImg = shouldShareAsImage();
            List<ShareTypeEnum> types = houseInfo.getShareTypes();
            ShareDialog shareDialog = new ShareDialog.Builder(this, getPageSource())
                    .setImageUrl(pictureUrl)
                    .setTitle(title)
                    .setDescription(houseDesc)
                    .setUrl(shareUrl)
                    .setMiniProgramPath(wxShareUrl)
                    .setUseMiniProgram(isAsImg)
                    .setShareTypes(types)
                    .setExtraParam(bizType)
                    .setHouseInfo(houseInfo)
                    .createDialog();
            shareDialog.show();
        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e);
        }
    }

    /**
     * A null or empty wap URL falls back to DEFAULT_SHARE_URL. This method, getIndexPictureUrl and
     * getShareTitle all expect houseInfo to be set.
     */
    protected String getShareUrl() {
        return (TextUtils.isEmpty(houseInfo.getWapShareURL())) ? DEFAULT_SHARE_URL : houseInfo.getWapShareURL();
    }

    protected String getIndexPictureUrl() {
        return houseInfo.getIndexPictureUrl();
    }

    /**
     * Page name used for page views and for the share, chat, follow and call events.
     */
    protected abstract String getPageSource();

    protected String getShareTitle() {
        return houseInfo.getTitle();
    }

    /**
     * Callback pair for a community item and its view-all text view.
     */
    public interface OnGardenItemAndAllClickListener {

        void onGardenItemClick(GardenDetailBean gardenDetailBean);

        void onAllClick(TextView textView);
    }

    /**
     * Callback pair for a second-hand item, together with its code, and for its view-all action.
     */
    public interface OnSecondItemAndAllClickListener {

        void onSecondhandAllClick(String params);

        void onSecondhandItemClick(SecondhandDetailBean secondhandDetailBean, String code);
    }

    /**
     * Delivered on the main thread, so the badge views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (null != event) {
            updateUnreadCount(event.getUnreadCount());
        }
    }

    @Override
    public void showMessage(String message) {
        NToast.show(activity, message);
    }

    /**
     * Stops the skeleton and spinner and resets the title. The full-screen error replaces the
     * content only when no preloaded bean exists or the message is the removed-listing text. The
     * appointment bar is hidden in either case.
     */
    @Override
    public void showError(String error) {
        if (shouldShowLoading() && skeletonScreen != null) {
            hideSkeleton();
        }
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }

        if (null != scrollListener) {
            scrollListener.updateTitle(0);
        }

        if (!hasHouseDetailBean() || "房源已下架或已删除".equals(error)) {
            valtavanFrameLayout.hideProgress();
            valtavanFrameLayout.showError(error);
        }

        if (shouldShowAppoint()) {
            llAppoint.setVisibility(View.GONE);
        }
    }

    protected void hideSkeleton() {
        if (skeletonScreen != null) {
            skeletonScreen.b();
        }
    }

    protected int getSkeletonLayoutId() {
        return R.layout.layout_skeleton_common_detail;
    }

    /**
     * Keeps the returned screen so hideSkeleton can dismiss it. The layout comes from
     * getSkeletonLayoutId so a subclass can match its own page.
     */
    protected void showSkeleton() {
        skeletonScreen = Skeleton.bind(rlayout_detail_root).d(getSkeletonLayoutId())
                .c(1000)
                .b(R.color.gray_efefef)
                .a(false).a();
    }

    /**
     * Analytics fires only when a room type is known. The appointment screen receives the business
     * type, the room type and the listing bean, which can be null.
     */
    protected void navigateToAppoint() {
        if (!TextUtils.isEmpty(getRoomType())) {
            AnalyticsUtil.sendAppointEvent(activity, getRoomType(), bizType);
        }
        ARouter.getInstance().build("/appoint/commit")
                .withString("bizType", bizType)
                .withString("room_type", getRoomType())
                .withSerializable("object", houseInfo)
                .navigation();
    }

    /**
     * Started for a result so onActivityResult can resume the pending action when the code is
     * returned.
     */
    protected void navigateToLogin(int loginRequestCode) {
        ARouter.getInstance()
                .build("/user/login")
                .withString("from", BaseDetailActivity.class.getSimpleName())
                .navigation(this, loginRequestCode);
    }

    /**
     * Phone binding is also started for a result. An OK result with the given code re-enters
     * onActivityResult.
     */
    protected void navigateToBindPhone(int code) {
        ARouter.getInstance()
                .build("/user/bindPhone")
                .withString("from", BaseDetailActivity.class.getSimpleName())
                .navigation(this, code);
    }

    /**
     * Steps run in order: appointment visibility first, then the spinner and title reset, then the
     * subclass hook, and last the margin, which reads houseInfo after onHouseDataLoaded has run.
     */
    @Override
    public <T> void showData(T data) {
        if (shouldShowAppoint()) {
            updateAppointVisibility(houseInfo);
        }
        if (null != swipeRefreshView) {
            swipeRefreshView.setRefreshing(false);
        }

        if (null != scrollListener) {
            scrollListener.updateTitle(0);
        }
        onHouseDataLoaded();

        updateAppointMargin();
    }

    /**
     * The bar is visible only for the SALE, RENT, OFFICE and NEWHOUSE room types, and only when
     * the listing's SaaS rule does not hide it. A null listing or any other type hides the bar.
     */
    private void updateAppointVisibility(BaseHouseInfoBean houseInfo) {
        if (null != houseInfo) {
            String roomType = getRoomType();
            if ("SALE".equals(roomType) || "RENT".equals(roomType)
                    || "OFFICE".equals(roomType) || "NEWHOUSE".equals(roomType)) {
                llAppoint.setVisibility(houseInfo.getApiSaasPatternRuler() != null
                        && houseInfo.getApiSaasPatternRuler().isHideAppoint() ? View.GONE : View.VISIBLE);
            } else {
                llAppoint.setVisibility(View.GONE);
            }
        } else {
            llAppoint.setVisibility(View.GONE);
        }
    }

    /**
     * Each missing step sends the user away with REQUEST_LOGIN or REQUEST_BIND_PHONE, and an OK
     * result calls this method again. The chain therefore ends at navigateToAppoint once login and
     * phone are both present.
     */
    protected void checkLoginAndAppoint() {
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo == null) {
            navigateToLogin(REQUEST_LOGIN);
        } else {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                new CustomerDialog.Builder(this).setTitle("请绑定手机")
                        .setMessage("经纪人带您看房时将联系您绑定的手机。")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                navigateToBindPhone(REQUEST_BIND_PHONE);
                            }
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .setNegativeButton("不绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                navigateToAppoint();
            }
        }
    }

    protected abstract String getRoomType();

    /**
     * Follow results are keyed by index. Index 1 applies the outcome of adding (success toast,
     * one-time tip and CollectionEvent), 2 applies the queried state, and 3 applies the inverse of
     * a cancel's success. Nothing is updated while the heart is hidden.
     */
    @Override
    public <K> void showItemAt(K data, int indexes) {
        QFJSONResult jsonResult = (QFJSONResult) data;
        //收藏按钮可见时才更新收藏状态
        if (ivAttention.getVisibility() == View.VISIBLE) {
            if (1 == indexes) {
                setAttentioned(jsonResult.isSucceed());
                if (jsonResult.isSucceed()) {
                    NToast.show(activity, getString(R.string.add_collection_success));
                    showCollectionTipsOnce(this, getRoomType());
                    EventBus.getDefault().post(new CollectionEvent(true));
                } else {
                    NToast.show(activity, "关注失败");
                }
            } else if (2 == indexes) {
                ivAttention.setVisibility(View.VISIBLE);
                setAttentioned(jsonResult.isSucceed());
            } else if (3 == indexes) {
                setAttentioned(!jsonResult.isSucceed());
                EventBus.getDefault().post(new CollectionEvent(true));
                NToast.show(activity, jsonResult.isSucceed() ? getString(R.string.delete_collection_success) : "取消关注失败");
            }
        }
    }

    /**
     * Only index 7 with a non-null result is handled. The result is cast to Boolean, so it has to
     * hold one.
     */
    @Override
    public <K> void showItem(K data, int indexes) {
        QFJSONResult jsonResult = (QFJSONResult) data;
        if (7 == indexes && jsonResult.getResult() != null) {
            updateAppointButton((Boolean) jsonResult.getResult());
        }
    }

    /**
     * A true result shows the booked label and disables the bar. The caller has already checked
     * that the result is not null.
     */
    protected void updateAppointButton(Boolean result) {
        TextView tvAppointDesc = (TextView) llAppoint.findViewById(R.id.tv_appoint_desc);
        if (result) {
            if (tvAppointDesc != null) {
                tvAppointDesc.setText("已预约");
            }
            llAppoint.setEnabled(false);
        } else {
            if (tvAppointDesc != null) {
                tvAppointDesc.setText("预约看房");
            }
            llAppoint.setEnabled(true);
        }
    }

    /**
     * 更新关注按钮的选中状态和图标
     *
     * @param isAttentioned
     */
    protected void setAttentioned(boolean isAttentioned) {
        // The selected state set here is what onCollectClick reads to choose between cancelling
        // and adding.
        this.isAttentioned = isAttentioned;
        if (isAttentioned) {
            ivAttention.setSelected(true);
            ivAttention.setImageResource(R.mipmap.icon_attentioned);
        } else {
            ivAttention.setSelected(false);
            ivAttention.setImageResource(attentionIconWhite ? R.mipmap.icon_attention_normal_white : R.mipmap.icon_attention_normal_black);
        }
    }

    /**
     * White outline icon by default. The scroll listener's icon mode changes it.
     */
    protected boolean attentionIconWhite = true;
    protected boolean isAttentioned = false;

    /**
     * All four URL builders take the same parameter map from RequestParamsHelper, built from the
     * id, city, business type, extra and room type.
     */
    protected String buildHasCollectionUrl() {
        return UrlUtils.appendParams(IUrlRes.getCollectionHasCollectionUrl(), RequestParamsHelper.buildHouseParams(houseId, roomCity, bizType, requestExtra, getRoomType()));
    }

    protected String buildCancelCollectUrl() {
        return IUrlRes.getCancelCollectUrl(RequestParamsHelper.buildHouseParams(houseId, roomCity, bizType, requestExtra, getRoomType()));
    }

    protected String buildHasAppointUrl() {
        Map<String, String> params = RequestParamsHelper.buildHouseParams(houseId, roomCity, bizType, requestExtra, getRoomType());
        // The appointment check also sends roomId, set to the same houseId.
        params.put("roomId", houseId);
        return UrlUtils.appendParams(IUrlRes.getHasAppointUrl(), params);
    }

    @Override
    public void hideLoading() {
        valtavanFrameLayout.hideProgress();
    }

    @Override
    public void showLoading() {

    }

    protected ImagePagerView imagePagerView;
    protected DetailChartLineView chartLineView;


    /**
     * Unlike the other builders, this one passes the room city to the base URL as well.
     */
    protected String buildAddCollectUrl() {
        return UrlUtils.appendParams(IUrlRes.getCollectUrl(roomCity), RequestParamsHelper.buildHouseParams(houseId, roomCity, bizType, requestExtra, getRoomType()));
    }

    /**
     * Needs a user with an id. Taps within 1000 ms of the last one are dropped. A logged-out tap
     * opens login without a request code, so onActivityResult does not resume the follow.
     */
    protected void onCollectClick(View collectView) {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            if (DoubleClickUtils.isFastClickWithin(1000)) {
                return;
            }
            if (collectView.isSelected()) {
                presenter.cancelCollection(buildCancelCollectUrl());
            } else {
                if (!TextUtils.isEmpty(getPageSource())) {
                    AnalyticsUtil.sendWatchEvent(activity, getPageSource());
                }
                presenter.addCollection(buildAddCollectUrl());
            }
        } else {
            ARouter.getInstance()
                    .build("/user/login")
                    .withString("from", "collect")
                    .navigation();
        }
    }

    /**
     * The number is shown with each dash turned into 转 and dialed with the dashes removed. For
     * example, 111-22 is shown as 拨打111转22 and dialed as 11122.
     */
    @Override
    public void onCallClick(final BrokerBean brokerBean) {
        final String phoneNumber = getContactPhone(brokerBean);
        if (TextUtils.isEmpty(phoneNumber)) {
            NToast.show(this, "电话为空,不能拔出电话");
            return;
        }
        String des;

        des = "拨打" + phoneNumber.replace("-", "转");

        CallPhoneManager.showCallConfirmDialog(BaseDetailActivity.this,
                des,
                phoneNumber.replace("-", ""),
                new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallConfirmed(String phoneNumber) {
                        // The call analytics event carries the page source and the referer and
                        // list position taken from the Intent.
                        AnalyticsUtil.sendContactPhoneEvent(BaseDetailActivity.this, getPageSource(), referer, fromPosition);

                        BaseDetailActivity.this.onPhoneCalled(phoneNumber);
                    }
                });
    }

    protected String getAskAgentTip() {
        return this.askAgentTip;
    }

    /**
     * A broker with a chat user id gets a chat without the ask-agent tip. Other brokers fall back
     * to an SMS composer addressed to getContactPhone, with getSmsBody as the text.
     */
    @Override
    public void onQchatClick(BrokerBean broker) {
        if (null != broker) {
            if (!TextUtils.isEmpty(broker.getRcUserId())) {
                setAskAgentTip(null);
                startQchatConversation(broker);
            } else {
                Uri uri = Uri.parse("smsto:" + getContactPhone(broker));
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra("sms_body", getSmsBody());
                startActivity(it);
            }
        }
    }

    /**
     * Prefers a non-empty cornet400 number over the plain phone. A null broker gives null.
     */
    protected String getContactPhone(BrokerBean broker) {
        String phone = null;
        if (null != broker) {
            if (!TextUtils.isEmpty(broker.getCornet400())) {
                phone = broker.getCornet400();
            } else {
                phone = broker.getPhone();
            }
        }
        return phone;
    }
    
    /**
     * Animates translationX from startX to endX over 500 ms.
     */
    private void animateAppointBar(int startX, int endX) {
        // Each call starts a fresh animator. The flag in setupListeners keeps slide-out and
        // slide-back calls alternating.
        ObjectAnimator appointAnimator = ObjectAnimator.ofFloat(llAppoint, "translationX", startX, endX);
        appointAnimator.setDuration(500);
        appointAnimator.start();
    }


    /**
     * SALE, RENT and OFFICE share the key collect_SaleAndOffice, so following any of them uses up
     * one tip. Other types get their own key; NEWHOUSE, for example, uses collect_NEWHOUSE. An
     * empty type shows nothing.
     */
    protected void showCollectionTipsOnce(Activity activity, String collectionType) {
        if (TextUtils.isEmpty(collectionType)) return;

        final String collectKey;
        if ("SALE".equals(collectionType) || "RENT".equals(collectionType)
                || "OFFICE".equals(collectionType)) {
            collectKey = "collect_SaleAndOffice";
        } else {
            collectKey = "collect_" + collectionType;
        }

        boolean firstShow = PreferencesUtils.getBoolean(activity, collectKey, true);
        Logger.d("collectionType " + collectKey + "  firstShow " + firstShow);
        if (firstShow) {
            // The flag is cleared in both preference stores before the dialog is built, so a
            // dialog that never appears still counts as shown.
            PreferencesUtils.putBoolean(activity, collectKey, false);
            MySharedPreferences.saveBoolean(activity, collectKey, false);
            // The dialog is posted one second later on a Handler for the current thread, and it is
            // skipped if the activity is finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (null!=activity && !activity.isFinishing()) {
                            Dialog collectTipsDialog = new CustomerDialog.Builder(activity)
                                    .setTitle(getString(R.string.dialog_detail_collect_tips))
                                    .setMessage(getCollectionTips(collectionType))
                                    .setPositiveButton(activity.getString(R.string.tps_dialog_iknow), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).setPositiveTextColor(ContextCompat.getColor(activity, R.color.orange_ff9933))
                                    .create();
                            collectTipsDialog.setCanceledOnTouchOutside(false);
                            collectTipsDialog.show();
                        }
                    } catch (Resources.NotFoundException e) {
                        // A missing string resource is printed and the tip is dropped.
                        e.printStackTrace();
                    }

                }
            }, 1000);
        }
    }

    /**
     * Maps the room type to its tip text, and unknown types fall back to the new-house text. The
     * caller's empty check keeps null out of the string switch, which would throw on it.
     */
    private String getCollectionTips(String collectionType) {
        String collectionTips = null;
        switch (collectionType) {
            case "SALE":
            case "RENT":
            case "OFFICE"://二手房，租房，写字楼
                collectionTips = getString(R.string.dialog_detail_collection_house_office_tips);
                break;
            case "NEWHOUSE"://新房
                collectionTips = getString(R.string.dialog_detail_collection_newhouse_tips);
                break;
            case "GARDEN"://小区
                collectionTips = getString(R.string.dialog_detail_collection_garden_tips);
                break;
            case "SCHOOL"://学区房
                collectionTips = getString(R.string.dialog_detail_collection_school_tips);
                break;
            case "HWSALE":
                collectionTips = getString(R.string.dialog_detail_collection_abroad_tips);
                break;
            case "HWNEWHOUSE":
                collectionTips = getString(R.string.dialog_detail_collection_abroad_tips);
                break;
            case "OFFICEGARDEN":
                collectionTips = "我们会推送给您该楼盘的最新信息";
                break;
            case "unrelease":
                collectionTips = getString(R.string.dialog_detail_collection_garden_tips);
                break;
            case "APARTMENT"://公寓
                collectionTips = "您可以在个人中心查看已关注的房源。";
                break;
            default:
                collectionTips = getString(R.string.dialog_detail_collection_newhouse_tips);
                break;
        }
        return collectionTips;
    }


}
