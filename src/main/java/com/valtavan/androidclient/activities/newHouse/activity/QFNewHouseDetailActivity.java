/*
 * Drives the new-house detail screen. It takes the house id from a deep link or from inherited
 * state, asks the inherited presenter for detail data, and rebuilds the page from the result as a
 * stack of modules inside the scroll container: top images, promotion, main layouts, news,
 * advisers, surroundings, nearby houses and a bottom bar. Two tab bars share the list tabNames and
 * are kept in step both ways. One sits in the content and one is pinned under the title. Tapping a
 * tab scrolls to its module, and scrolling selects the tab of the lowest module passed. Login and
 * phone-binding checks gate the promotion dialog and the VR layout view, and activity results
 * resume the blocked action or reload the page.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskSDKManager;
import cn.udesk.callback.IUdeskNewMessage;
import cn.udesk.config.UdeskConfig;
import cn.udesk.model.MsgNotice;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.utils.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.AppointSubmitActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.widegts.GroupBuyView;
import com.valtavan.androidclient.activities.newHouse.widegts.NearHouseNewhouseDetailView;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDetailCommonDialog;
import com.valtavan.androidclient.activities.newHouse.widegts.NewHouseDetailTopImageView;
import com.valtavan.androidclient.activities.newHouse.widegts.NewhouseDynamicView;
import com.valtavan.androidclient.activities.secondHandHouse.activity.VRActivity;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.analytics.NewhouseAnalyticEnum;
import com.valtavan.baselibrary.event.BookStatusEvent;
import com.valtavan.baselibrary.event.CollectionEvent;
import com.valtavan.baselibrary.event.GetNewHouseTejiaEvent;
import com.valtavan.baselibrary.event.NewHouseNotificationStatusEvent;
import com.valtavan.baselibrary.event.PreferenceStatusEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.baselibrary.utils.AnalyticPresenter;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.RecommendAgentView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.dialog.GetTejiaSuccessDialog;
import com.valtavan.baselibrary.widget.imageview.GyroscopeManager;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.user.map.R;
import com.valtavan.user.newhouse.widget.DetailNewhouseBottomView;
import com.valtavan.user.newhouse.widget.NewhouseDetailHousePicView;
import com.valtavan.user.newhouse.widget.PreferentialDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import udesk.core.model.Product;

/**
 * 新房详情页
 */
@Route(path = "/newhouse/detail")
@RuntimePermissions
public class QFNewHouseDetailActivity extends BaseDetailActivity
        implements PreferentialDialog.PreferentialListener, DetailNewhouseBottomView.NewHouseBottomClicklistener {
    /**
     * Request codes read in onActivityResult. The first two resume a pending VR layout view once
     * login or phone binding returns RESULT_OK.
     */
    private static final int REQUEST_LOGIN2 = 12;
    private static final int REQUEST_BIND_MOBILE = 13;
    /**
     * REQUEST_LOGIN_ACTION is started by the promotion login and bind dialogs. This class never
     * starts a request with REQUEST_REFRESH_DYNAMIC; it only reacts to that result by reloading
     * and opening the news subscribe dialog.
     */
    protected static final int REQUEST_LOGIN_ACTION = 33;
    public static final int REQUEST_REFRESH_DYNAMIC = 34;

    /**
     * Layout whose VR view is waiting on login or binding. openVRLayout stores it before any
     * check, and onActivityResult passes it back in after RESULT_OK.
     */
    private LayoutPicsBean pendingVRLayoutPic;
    /**
     * Holder of the pinned tab bar. Every render makes it INVISIBLE, and it stays that way until
     * scrolling or a tap reaches a module that has a tab.
     */
    @BindView(R.id.layout_tab_parent)
    LinearLayout layout_tab_parent;
    /**
     * In-content tab bar. It is inflated anew on each full render and is null until the first one.
     */
    private TabLayout tabLayout;
    @BindView(R.id.tabLayout_top)
    TabLayout tabLayout_top;
    /**
     * Module views built by renderDetail. Apart from the top image, each one stays null when its
     * data is missing, and updateTabForScroll treats a null module as absent.
     */
    private NewHouseDetailTopImageView topImageView;
    private GroupBuyView groupBuyView;
    private NewhouseDetailHousePicView housePicView;
    private NewhouseDynamicView dynamicView;
    private PeripheralServiceView peripheralView;
    private NearHouseNewhouseDetailView nearHouseView;

    /**
     * Set from a tab tap until the scroll listener reports that scrolling has finished. While it
     * is set, scroll positions don't reselect tabs, so the smooth scroll started by the tap can't
     * switch the highlighted tab midway.
     */
    private boolean isTabSwitching;
    /**
     * Tab titles in module order for the current render. Index i names tab i in both bars, and
     * selectTab maps a name to its index through this list. showData clears it before each reload.
     */
    private List<String> tabNames = new ArrayList<>();

    private NewHouseDetailBean houseDetail;
    private GardenDetailBean garden;
    private DetailNewhouseBottomView bottomView;
    /**
     * Name of the tab last chosen by scrolling. It is null while the page is above every tabbed
     * module.
     */
    private String currentTab;
    /**
     * True once both bars show currentTab, so selectTab skips the bar update while scrolling stays
     * within the same module.
     */
    private boolean tabSynced;
    /**
     * Tab titles. updateDestination switches on them as case labels. This compiles because final
     * fields initialised with string constants are constant variables.
     */
    private final String promotionTabName = "楼盘优惠";
    private final String mainHouseTypeTabName = "主力户型";
    private final String dynamicTabName = "楼盘动态";
    private final String peripheralTabName = "周边配套";
    /**
     * Set on a successful REQUEST_LOGIN_ACTION result so the next full render opens the promotion
     * dialog. refreshData clears it.
     */
    private boolean showGroupBuyDialog;
    /**
     * Cleared the first time the nearby-houses module scrolls into view. No render resets it, so
     * exposure is reported at most once per activity instance.
     */
    private boolean needReportNearHouseExposure = true;
    /**
     * Written only by updateAppointButton; nothing else in this class reads it.
     */
    private boolean bookedStatus = false;
    /**
     * Mirrors the collect button. renderDetail reapplies it to each new bottom bar.
     */
    private boolean isCollected = false;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean shouldShareAsImage() {
        return true;
    }

    @Override
    protected boolean shouldShowAppoint() {
        return true;
    }

    @Override
    protected String getPageSource() {
        return "新房详情页";
    }

    @Override
    protected boolean shouldFetchRoomStatus() {
        return true;
    }

    /**
     * Room type handed to the collect state, the collection tips, analytics and the appointment
     * intent.
     */
    @Override
    protected String getRoomType() {
        return "NEWHOUSE";
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.activity_qf_newhouse_detail;
    }

    @Override
    protected void updateAppointButton(Boolean status) {
        // Only records the status; no view changes here.
        bookedStatus = status;
    }

    @Override
    protected void initData() {
        // The deep link must be handled before the load, because it may set houseId, which
        // buildRequestParams sends with the request.
        super.initData();
        handleDeepLink();
        presenter.loadNewHouse(referer, buildRequestParams());
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // On each scroll the listener drives three things: the one-time exposure report for nearby
        // houses, tab selection (skipped during a tap-driven scroll) and the attention icon tint.
        scrollListener = new HouseDetailScrollListener(this, rl_title,
                new HouseDetailScrollListener.OnScrollListener() {
                    @Override
                    public void onScrolled(NestedScrollView sv, int l, int top, int oldl, int oldTop) {
                        reportNearHouseExposure(top);
                        if (!isTabSwitching) {
                            updateTabForScroll(top);
                        }
                    }

                    @Override
                    public void onScrollFinished() {
                        // Ends a tap-driven scroll so that later manual scrolling selects tabs
                        // again.
                        isTabSwitching = false;
                    }

                    @Override
                    public void onIconModeChanged(boolean isWhite) {
                        attentionIconWhite = isWhite;
                        // The new tint is stored either way, but the icon is swapped only while
                        // attention is unset; an active attention icon is left alone.
                        if (!isAttentioned) {
                            ivAttention.setImageResource(isWhite
                                    ? R.mipmap.icon_attention_normal_white
                                    : R.mipmap.icon_attention_normal_black);
                        }
                    }
                });

        qfScrollView.setScrollViewListener(scrollListener);
    }

    @Override
    protected void onHouseBeanReady() {
        houseDetail = (NewHouseDetailBean) getIntent().getSerializableExtra("house_list_detail_bean");
        hideSkeleton();
        houseInfo = houseDetail;
        garden = houseDetail.getGarden();
        super.showData(houseDetail);
        renderDetail(houseDetail, false);
    }

    @Override
    protected void onHouseDataLoaded() {
        // Fills the title bar with the garden name and average price. Without a garden the name
        // view is hidden.
        ivAttention.setVisibility(View.GONE);
        if (houseDetail != null) {
            if (garden != null) {
                tvGardenName.setText(TextHelper.valueOrDefault(garden.getName(), ""));
            } else {
                tvGardenName.setVisibility(View.GONE);
            }
            tvTopPrice.setVisibility(View.VISIBLE);
            // An empty average price shows the "to be decided" text directly. Otherwise TextHelper
            // formats the price with the per-square-metre unit and gets the same text as a
            // fallback.
            if (!TextUtils.isEmpty(houseDetail.getAvgPrice())) {
                tvTopPrice.setText(TextHelper.formatOrDefault(houseDetail.getAvgPrice(), "均价:待定",
                        getString(R.string.unit_price_per_square_meter), "均价:"));
            } else {
                tvTopPrice.setText("均价:待定");
            }
        }
    }

    @Override
    protected void onPhoneCalled(String phoneNumber) {
        // Routes the call through the generated dispatcher, so the CALL_PHONE permission is
        // checked before callAgent runs.
        QFNewHouseDetailActivityPermissionsDispatcher.callAgentWithCheck(this, phoneNumber);
    }

    @Override
    public void onContactClick() {
        // Nothing happens until detail data exists, or when it has no garden.
        if (houseDetail == null) return;
        GardenDetailBean gardenInfo = houseDetail.getGarden();
        if (gardenInfo != null) {
            String turn = gardenInfo.getTurn();
            String phoneNo = gardenInfo.getTel();
            String num = phoneNo;
            // The dial string joins the phone and the extension with "转" only when both are
            // present. For example, tel 4001234 and turn 88 give "4001234转88". Otherwise the phone
            // is used alone.
            if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(turn)) {
                num = phoneNo + "转" + turn;
            }
            // The confirm callback sends the contact analytics event first, then goes through the
            // permission check with the number the dialog hands back.
            CallPhoneManager.showCallConfirmDialog(this, "拨打" + num, num, (phoneNumber) -> {
                AnalyticsUtil.sendContactPhoneEvent(QFNewHouseDetailActivity.this, "新房详情页(电话咨询）", referer, fromPosition);
                QFNewHouseDetailActivityPermissionsDispatcher.callAgentWithCheck(this, phoneNumber);
            });
        }
    }

    @NeedsPermission("android.permission.CALL_PHONE")
    protected void callAgent(String phoneNumber) {
        CallPhoneManager.callPhone(this, phoneNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission results to the dispatcher so it can run the pending callAgent or
        // one of the handlers below.
        QFNewHouseDetailActivityPermissionsDispatcher.handleCallPermissionResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied("android.permission.CALL_PHONE")
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain("android.permission.CALL_PHONE")
    void onCallPhoneNeverAskAgain() {
        // After a permanent denial the app can no longer request the permission, so the dialog's
        // button opens the app settings instead.
        new AlertDialog.Builder(this)//默认AlertDialog风格
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @Override
    public void onAppointmentClick() {
        openOnlineService();
    }

    @Override
    public void onCollectClick() {
        // Passes the bottom bar's collect button to the inherited handler. bottomView exists only
        // after a full render.
        onCollectClick(bottomView.getBtnCollcetion());
    }

    @Override
    protected String getAnalyticsPageName() {
        return "新房详情页";
    }

    @Override
    public <T> void showData(T result) {
        hideSkeleton();
        houseDetail = (NewHouseDetailBean) ((QFJSONResult) result).getResult();
        if (houseDetail == null || container == null) return;
        container.removeAllViews();
        llBottomView.removeAllViews();
        if (tabLayout_top != null) tabLayout_top.removeAllTabs();
        if (tabLayout != null) tabLayout.removeAllTabs();
        tabNames.clear();
        houseInfo = houseDetail;
        garden = houseDetail.getGarden();
        super.showData(houseDetail);
        renderDetail(houseDetail, true);
    }

    @Override
    public <K> void showItemAt(K t, int order) {
        QFJSONResult result = (QFJSONResult) t;
        if (order == 1) {
            isCollected = result.isSucceed();
            if (bottomView != null) bottomView.setCollectState(result.isSucceed(), getRoomType());
            if (result.isSucceed()) {
                NToast.showToast(activity, getString(R.string.add_collection_success));
                showCollectionTipsOnce(this, getRoomType());
                EventBus.getDefault().post(new CollectionEvent(true));
            } else {
                NToast.showToast(activity, getString(R.string.add_collection_failed));
            }
        } else if (order == 2) {
            isCollected = result.isSucceed();
            if (bottomView != null) bottomView.setCollectState(result.isSucceed(), getRoomType());
        } else if (order == 3) {// 取消关注
            if (bottomView != null) bottomView.setCollectState(!result.isSucceed(), getRoomType());
            isCollected = !isCollected;
            EventBus.getDefault().post(new CollectionEvent(true));
            NToast.showToast(activity, result.isSucceed() ? getString(R.string.delete_collection_success) : "取消关注失败");
        }
    }

    /** Every module of a render goes into the container, so a new render starts from an empty one. */
    private void clearDetailViews() {
        container.removeAllViews();
    }

    private void renderDetail(NewHouseDetailBean detail, boolean isReload) {
        // The top image is always bound first, and isReload false stops here. A full render then
        // adds the inner tab bar and each module in a fixed order, adding a tab title only when
        // its module is built. This keeps tab order equal to module order. For example, a house
        // with news and coordinates but no promotion or layouts gets tabNames [楼盘动态, 周边配套].
        clearDetailViews();
        // The pinned bar stays hidden until scrolling or a tap reaches a tabbed module.
        layout_tab_parent.setVisibility(View.INVISIBLE);
        topImageView = new NewHouseDetailTopImageView(this);
        topImageView.bind(detail, container);
        if (!isReload) return;

        // The inner bar is inflated without a parent and added as a container child, so it scrolls
        // with the content. Each render replaces the tabLayout field with the new instance.
        View tablayoutView = LayoutInflater.from(activity).inflate(com.android.qfangpalm.R.layout.layout_tablayout, null);
        tabLayout = (TabLayout) tablayoutView.findViewById(com.android.qfangpalm.R.id.tablayout);
        container.addView(tablayoutView);
        // The promotion module is shown when a garden exists and either the first group-buy entry
        // is non-null or the flash-sale end time is non-zero. groupBuy is null whenever the list
        // is null or empty, so a house with only a flash sale passes null.
        if (garden != null && ((detail.getGroupBuyList() != null && !detail.getGroupBuyList().isEmpty()
                && detail.getGroupBuyList().get(0) != null) || detail.getFlashSaleEndTime() != 0)) {
            tabNames.add(promotionTabName);
            groupBuyView = new GroupBuyView(getApplicationContext());
            GroupBuy groupBuy = (detail.getGroupBuyList() == null || detail.getGroupBuyList().isEmpty())
                    ? null : detail.getGroupBuyList().get(0);
            groupBuyView.bindData(detail.isExistFlashSale(), groupBuy, garden.getName(),
                    detail.getFlashSaleEndTime(), container,
                    new GroupBuyView.GroupBuyListener() {
                        @Override
                        public void onFlashSaleClick() {
                            showFlashSaleDialog();
                        }

                        @Override
                        public void onGroupBuyClick(GroupBuy groupBuy, String gardenName) {
                            // needShow is the negation of the entry's enroll status, so the dialog
                            // opens only for an entry the user hasn't enrolled in yet.
                            showPreferentialDialog(groupBuy, gardenName, !groupBuy.isEnrollStatus());
                        }
                    });

            // Opens the dialog automatically when the intent extra asks for it or after a login
            // result. It needs a non-null group buy, and showPreferentialDialog still checks login
            // and phone first.
            boolean openDialog = getIntent().getBooleanExtra("newhouse_gourp_buy_dialog", false);
            if ((openDialog || showGroupBuyDialog) && groupBuy != null) {
                showPreferentialDialog(groupBuy, garden.getName(), !groupBuy.isEnrollStatus());
            }
        }

        if (garden != null && garden.getGroupLayoutListMap() != null && !garden.getGroupLayoutListMap().isEmpty()) {
            tabNames.add(mainHouseTypeTabName);
            // The method reference hands openVRLayout to the view as the callback for opening a
            // layout's VR view.
            housePicView = new NewhouseDetailHousePicView(this, detail, this::openVRLayout);
            housePicView.bindHousePics(garden, container);
        }

        if (detail.getNews() != null && !detail.getNews().isEmpty()) {
            tabNames.add(dynamicTabName);
            dynamicView = new NewhouseDynamicView(this);
            dynamicView.bind(detail, houseId, container);
        }

        // The adviser module has no tab, so tab positions skip it. It sits between news and
        // surroundings in the container.
        RecommendAgentView recommendAgentView = new RecommendAgentView(getApplicationContext());
        recommendAgentView.setTitle("推荐顾问");
        recommendAgentView.setNewhouseLabelVisible(true);
        recommendAgentView.addAgents(container, detail.getBrokerList());
        recommendAgentView.setOnQchatClickListener(this);

        // The surroundings module needs both latitude and longitude to be non-empty.
        if (garden != null && !TextUtils.isEmpty(garden.getLatitude()) &&
                !TextUtils.isEmpty(garden.getLongitude())) {
            tabNames.add(peripheralTabName);
            peripheralView = new PeripheralServiceView(this);
            peripheralView.addMapData(garden, container);
        }

        // Nearby houses get no tab. This view is the one whose top reportNearHouseExposure
        // measures against.
        if (detail.getNearNewhouses() != null && !detail.getNearNewhouses().isEmpty()) {
            nearHouseView = new NearHouseNewhouseDetailView(this);
            nearHouseView.bind(detail.getNearNewhouses(), container);
        }

        // Both bars receive the same titles in the same order, so a position in one means the same
        // module in the other. Listeners are attached only when at least one tab exists.
        if (!tabNames.isEmpty()) {
            for (String tabName : tabNames) {
                tabLayout.addTab(tabLayout.newTab().setText(tabName));
                tabLayout_top.addTab(tabLayout_top.newTab().setText(tabName));
            }
            setupTabListeners();
        }

        // A new bottom bar is built on each full render. The current collect state is reapplied
        // because the new view starts without it.
        bottomView = new DetailNewhouseBottomView(getApplicationContext());
        bottomView.setOnBottomClickListener(this);
        bottomView.setupBottomView(container, llBottomView, detail);
        bottomView.setCollectState(isCollected, getRoomType());

        // Callback handed to the Udesk manager. The badge update is posted with runOnUiThread so
        // the view is touched on the main thread, whichever thread delivers the notice; the notice
        // fields are only logged. onDestroy passes null to the same manager method.
        UdeskSDKManager.getInstance().a(new IUdeskNewMessage() {
            @Override
            public void onNewMessage(MsgNotice msgNotice) {
                QFNewHouseDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateUdeskUnread();
                    }
                });
                Logger.d("新房详情监听......msgNotice = " + msgNotice);
                if (msgNotice != null) {
                    Logger.d("onNewMessage:" + "   msgNotice = [" + msgNotice.a() +
                            "] id = " + msgNotice.b() + " type = " + msgNotice.c());
                }
            }
        });
        // Sets the badge once right away, without waiting for a new notice.
        updateUdeskUnread();

        llDivideLine.setVisibility(View.GONE);
    }

    private Product buildUdeskProduct() {
        // Builds the house card handed to the chat config: index image, garden name, share URL, a
        // custom JSON object and four text rows. Any exception is printed and null is returned,
        // and that null still goes to the config builder.
        try {
            BaseHouseInfoBean gardenInfo = houseDetail.getGarden();
            String name = gardenInfo != null ? gardenInfo.getName() : "";
            String imgUrl = houseDetail.getIndexPictureUrl();
            // The average price is formatted through TextHelper with the 元/㎡ suffix.
            String avgPrice = TextHelper.formatWithSuffix(houseDetail.getAvgPrice(), "元/㎡");
            String status = houseDetail.getSaleStatus();
            String url = houseDetail.getWapShareURL();

            Product product = new Product();
            product.setImgUrl(imgUrl);
            product.setName(name);
            product.setUrl(url);
            JSONObject customJson = new JSONObject();
            customJson.put("自定义key", "自定义value");
            customJson.put("key", "value");
            product.setCustomParameters(customJson);

            List<Product.ParamsBean> paramsString = new ArrayList<>();
            // Each row is set up with the same sequence of short-named setters: text, colour, two
            // booleans and the number 14. Only the booleans differ between the label rows and the
            // value rows.
            Product.ParamsBean title = new Product.ParamsBean();
            title.b("楼盘状态: ");
            title.a("#333333");
            title.b(false);
            title.a(false);
            title.a(14);

            Product.ParamsBean house_status = new Product.ParamsBean();
            house_status.b(status);
            house_status.a("#333333");
            house_status.b(true);
            house_status.a(true);
            house_status.a(14);

            Product.ParamsBean title1 = new Product.ParamsBean();
            title1.b("均 价 : ");
            title1.a("#333333");
            title1.b(false);
            title1.a(false);
            title1.a(14);

            Product.ParamsBean avg_price = new Product.ParamsBean();
            avg_price.b(avgPrice);
            avg_price.a("#333333");
            avg_price.b(true);
            avg_price.a(false);
            avg_price.a(14);

            // Row order is label then value, with the status pair before the price pair.
            paramsString.add(title);
            paramsString.add(house_status);
            paramsString.add(title1);
            paramsString.add(avg_price);
            product.setParams(paramsString);
            return product;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void updateUdeskUnread() {
        // Returns before the first full render, when there is no bottom bar to badge.
        if (bottomView == null) return;
        String sdkToken = JPushInterface.getRegistrationID(this);
        // The query is keyed by the JPush registration ID. The badge shows when the returned count
        // is above zero and is hidden at zero or below.
        int numberMsg = UdeskSDKManager.getInstance().a(this, sdkToken);
        Logger.d("新房详情页UdeskSDKManager sdkToken= " + sdkToken + " setUdeskUnreadMsg:  未读消息 = " + numberMsg);
        if (numberMsg > 0) {
            bottomView.setUdescMsgVisibility(View.VISIBLE);
        } else {
            bottomView.setUdescMsgVisibility(View.GONE);
        }
    }

    private void openOnlineService() {
        AnalyticsUtil.sendNewhouseServiceEvent(this, "新房详情在线客服");
        // Uses the same registration ID as the unread query, so both refer to one chat identity.
        String sdkToken = JPushInterface.getRegistrationID(this);
        Logger.d("UdeskSDKManager sdkToken:   " + sdkToken);
        // The builder receives the house card from buildUdeskProduct, which may be null.
        UdeskConfig.Builder builder = new UdeskConfig.Builder()
                .o(R.drawable.selector_qchat_sendhouse_bg)
                .p(R.color.black_33333)
                .n(10)
                .a(buildUdeskProduct());
        UdeskSDKManager.getInstance().entryChat(getApplicationContext(), builder.build(), sdkToken);
        // The badge is cleared once the chat screen has been opened.
        if (bottomView != null) bottomView.setUdescMsgVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDetailEvent(NewHouseNotificationStatusEvent event) {
        // Status 1 disables the change-price entry on the top image, status 2 disables the opening
        // entry, and other statuses are ignored. topImageView is set by every render, so it is
        // null only before the first one.
        if (event == null) return;
        if (1 == event.getStatus()) {
            topImageView.setChangePriceClickable(false);
        } else if (2 == event.getStatus()) {
            topImageView.setKaipanClickable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookStatus(BookStatusEvent event) {
        if (event == null || !event.getBooked()) return;
        // This runs only for a booked event. The dynamic module is built only when the house has
        // news, so it is updated only when it exists.
        if (dynamicView != null) dynamicView.updateBookState(event.getBooked());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTejiaStatus(GetNewHouseTejiaEvent event) {
        // Acts only on a true tejia event, and only when the promotion module was built. Otherwise
        // no status change and no dialog.
        if (event == null || !event.getTejia()) return;
        if (groupBuyView != null) {
            groupBuyView.setTejiaStatus(true);
            GetTejiaSuccessDialog dialog = new GetTejiaSuccessDialog(activity);
            dialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPreferenceStatus(PreferenceStatusEvent event) {
        // Marks the promotion module as enrolled when an enrollment event arrives and the module
        // exists.
        if (event != null && event.getPreference()) {
            if (groupBuyView != null) {
                groupBuyView.setEnrollStatus(true);
            }
        }
    }

    @Override
    protected String getShareUrl() {
        String url;
        // The server share URL is preferred. Without it, a path is built from the current city key
        // and the house id; for example, city key "sz" and id "123" give "/sz/newhouse/123".
        // Before any detail loads, a fixed city page is used.
        if (houseDetail != null) {
            if (!TextUtils.isEmpty(houseDetail.getWapShareURL())) {
                url = houseDetail.getWapShareURL();
            } else {
                url = "http://m.realty.example/" + CacheManager.getCurrentCityKey() + "/newhouse/" + houseId;
            }
        } else {
            url = "http://m.realty.example/shenzhen";
        }
        return url;
    }

    @Override
    protected String getSmsBody() {
        // Uses houseInfo, which both render paths assign before this can show data.
        return "我想咨询楼盘:" + houseInfo.getName() + " " + smsBodySuffix;
    }

    @Override
    protected void refreshData() {
        if (presenter != null) {
            // Clears the flag so a plain refresh doesn't reopen the promotion dialog requested by
            // an earlier login.
            showGroupBuyDialog = false;
            presenter.loadNewHouse(referer, buildRequestParams());
        }
    }

    /**
     * Handle deep link URI for newhouse detail screen and initialize house id.
     */
    private void handleDeepLink() {
        try {
            // Only a URI whose authority equals "qfnewhousedetailactivity", ignoring case, is read
            // here; any other URI goes to parseUriData. For a match, the id query parameter
            // replaces houseId (null when absent) and datasource is passed to switchCity.
            // Exceptions are reported, not thrown, so initData still issues the load with whatever
            // houseId holds.
            String url = getIntent().getDataString();
            if (TextUtils.isEmpty(url)) return;
            Uri uri = Uri.parse(url);
            if (uri == null) return;
            Logger.d(" intent getDataString  uri " + uri.toString());
            String className = uri.getAuthority();
            Logger.d("className = " + className);
            if (TextUtils.isEmpty(className) ||
                    !className.equalsIgnoreCase("qfnewhousedetailactivity")) {
                parseUriData();
                return;
            }
            String dataSource = uri.getQueryParameter("datasource");
            houseId = uri.getQueryParameter("id");
            switchCity(dataSource);
            Logger.d("tempDataSource " + dataSource + " id " + houseId);
        } catch (Exception e) {
            ExceptionReportUtil.report(QFNewHouseDetailActivity.class, e, "必要导出组件启动时异常");
        }
    }

    /**
     * 构建newhouse信息请求参数，保留top排名参数
     *
     * @return URL字符串
     */
    private String buildRequestParams() {
        // origin and id are always put, even when null. top is added only when listItemIndex is 0
        // or more: index 0 is sent as "0", and -1 leaves it out. phone is added only for a
        // logged-in user with a phone. IUrlRes turns the map into the request URL.
        HashMap<String, String> params = new HashMap<>();
        params.put("origin", origin);
        params.put("id", houseId);
        // 列表点击带入的排名
        if (listItemIndex >= 0) {
            params.put("top", String.valueOf(listItemIndex));
        }
        if (getUserInfo() != null && !TextUtils.isEmpty(getUserInfo().getPhone())) {
            params.put("phone", getUserInfo().getPhone());
        }
        return IUrlRes.getNewhouseDetailUrl(params);
    }

    private void showFlashSaleDialog() {
        // The dialog gets the flash-sale end time, the sale id and the house id.
        Dialog dialog = new NewHouseDetailCommonDialog(activity, R.mipmap.icon_tejia_dialog,
                "领取限时特价优惠", null, houseDetail.getFlashSaleEndTime(),
                NewHouseDetailCommonDialog.TypeEnum.FLASHSALE, houseDetail.getFlashSaleId(),
                houseDetail.getId());
        dialog.show();
        // The dialog's release is tied to cancellation, so it runs when the dialog is cancelled.
        dialog.setOnCancelListener(dialog1 -> {
            ((NewHouseDetailCommonDialog) dialog1).release();
        });
    }

    /**
     * 获取优惠成功回调
     */
    @Override
    public void onClaimSucceeded() {
        // Called through the listener set on PreferentialDialog in showPreferentialDialog. It
        // sends the offer analytics event, then marks the promotion module as enrolled.
        AnalyticsUtil.sendGetOfferEvent(activity, getAnalyticsPageName());
        Logger.d("已获取优惠");
        if (groupBuyView != null) {
            groupBuyView.setEnrollStatus(true);
        }
    }

    @Override
    public void onClaimFailed() {
    }

    /**
     * 登录且已绑定手机时弹出优惠报名弹窗
     */
    public void showPreferentialDialog(GroupBuy groupBuy, String gardenName, boolean needShow) {
        // The login check runs before needShow is looked at. A user who is not logged in gets the
        // login prompt even for an entry they are already enrolled in.
        if (!ensureLoginAndPhone()) {
            return;
        }
        if (needShow && groupBuy != null) {
            PreferentialDialog dialog = new PreferentialDialog(this, groupBuy, gardenName);
            dialog.setListener(this);
            dialog.show();
        }
    }

    /**
     * 登录/绑定手机检查，未满足时弹窗引导
     */
    private boolean ensureLoginAndPhone() {
        // Returns true only when a user is cached and has a non-empty phone. Otherwise it shows a
        // login or bind-phone dialog; both start their screen with REQUEST_LOGIN_ACTION, whose
        // result reloads the page and reopens the promotion dialog.
        UserInfo userInfo = CacheManager.getUserInfo();
        if (userInfo == null) {
            CustomerDialog customerDialog = new CustomerDialog.Builder(this)
                    .setMessage("请先登录再参与活动。")
                    .setPositiveButton("去登录", (dialog, which) -> {
                        dialog.dismiss();
                        navigateToLogin(REQUEST_LOGIN_ACTION);
                    })
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
            customerDialog.show();
            return false;
        }
        if (TextUtils.isEmpty(userInfo.getPhone())) {
            CustomerDialog customerDialog = new CustomerDialog.Builder(this)
                    .setTitle("请绑定手机")
                    .setMessage("优惠信息将发送到您的手机上。")
                    .setPositiveButton("去绑定手机", (dialog, which) -> {
                        dialog.dismiss();
                        navigateToBindPhone(REQUEST_LOGIN_ACTION);
                    })
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create();
            customerDialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected void navigateToAppoint() {
        if (houseDetail == null) return;

        // getPageSource here always returns a non-empty name, so the appointment analytics event
        // is always sent.
        if (!TextUtils.isEmpty(getPageSource())) {
            AnalyticsUtil.sendAppointEvent(activity, getRoomType(), null);
        }
        Intent intent = new Intent(this, AppointSubmitActivity.class);
        // Passes houseInfo as the appointment object together with the special-car flag from the
        // detail.
        intent.putExtra("object", houseInfo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("room_type", getRoomType());
        intent.putExtra("special_car", houseDetail.isSpecialCar());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act; a cancelled login or bind leaves the page unchanged.
        if (RESULT_OK != resultCode) return;
        switch (requestCode) {
            case REQUEST_LOGIN2:
            case REQUEST_BIND_MOBILE:
                // Resumes the VR view with checkAuth true, so the login and phone checks run again
                // before the view opens.
                openVRLayout(pendingVRLayoutPic, true);
                break;
            case REQUEST_LOGIN_ACTION:
                if (CacheManager.getUserInfo() != null) {
                    // 重新加载后弹出优惠报名弹窗
                    showGroupBuyDialog = true;
                    presenter.loadNewHouse(referer, buildRequestParams());
                }
                break;
            case REQUEST_REFRESH_DYNAMIC:
                if (CacheManager.getUserInfo() != null) {//登录
                    // 重新加载数据并刷新楼盘动态
                    presenter.loadNewHouse(referer, buildRequestParams());
                    // showSubscribeDialog is called on the news module that exists now, right
                    // after the reload request is issued.
                    if (dynamicView != null) dynamicView.showSubscribeDialog();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (groupBuyView != null) {
            // The promotion view is released and the field cleared, so later events find no module
            // to update.
            groupBuyView.release();
            groupBuyView = null;
        }
        // The same manager method that received the message callback in renderDetail gets null
        // here, before the base teardown.
        UdeskSDKManager.getInstance().a((IUdeskNewMessage) null);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration follows the visible lifecycle: registered in onResume, unregistered in
        // onPause, and skipped when the manager instance is null.
        if (GyroscopeManager.getInstance() != null) {
            GyroscopeManager.getInstance().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GyroscopeManager.getInstance() != null) {
            GyroscopeManager.getInstance().register(this);
        }
    }

    /**
     * 周边楼盘滚入屏幕时，上报其中推广楼盘的曝光（只上报一次）
     */
    private void reportNearHouseExposure(int scrollY) {
        // The visible bottom edge in content coordinates is scrollY plus screenHeight minus the
        // status bar and bottom bar heights. Once it passes the nearby view's top, the flag is
        // cleared, even for an empty list. Each bean with a non-empty spread type then reports
        // exposure by its advertise type id. For example, 400 + (1920 − 60 − 140) = 2120, which
        // passes a top of 2000.
        if (nearHouseView != null && needReportNearHouseExposure) {
            int screenHeight = ScreenUtils.a();
            int bottomHeight = bottomView != null ? bottomView.getHeight() : 0;
            if (scrollY + (screenHeight - StatusBarUtil.getStatusBarHeight(this) - bottomHeight)
                    > nearHouseView.getTop()) {
                needReportNearHouseExposure = false;
                List<NewHouseDetailBean> beanList = nearHouseView.getAdapterData();
                if (beanList != null && !beanList.isEmpty()) {
                    for (int i = 0; i < beanList.size(); i++) {
                        NewHouseDetailBean nearBean = beanList.get(i);
                        if (null != nearBean && !TextUtils.isEmpty(nearBean.getSpreadType())) {
                            Logger.e("周边楼盘  这个楼盘曝光了......");
                            // This local presenter shadows the inherited presenter field, and a
                            // new one is made for each reported bean.
                            AnalyticPresenter presenter = new AnalyticPresenter(this);
                            presenter.reportNewhouseAnalytic(nearBean.getAdvertiseTypeId(), NewhouseAnalyticEnum.EXPOSURE_COUNT);
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据滚动位置选中对应标签
     */
    private void updateTabForScroll(int scrollY) {
        // offset is the content position just below the pinned bar and the title. Modules are
        // checked from the lowest one up, so the deepest module passed wins. For example, scrollY
        // 1000, bar 120 and title 150 give 1270, which picks news when news starts at 1200 and
        // surroundings at 1800.
        int offset = scrollY + layout_tab_parent.getHeight() + rl_title.getHeight();
        if (peripheralView != null && offset >= peripheralView.getTop()) {
            selectTab(peripheralTabName);
        } else if (dynamicView != null && offset >= dynamicView.getTop()) {
            selectTab(dynamicTabName);
        } else if (housePicView != null && offset >= housePicView.getTop()) {
            selectTab(mainHouseTypeTabName);
        } else if (groupBuyView != null && offset >= groupBuyView.getTop()) {
            selectTab(promotionTabName);
        } else {
            // Above every tabbed module the pinned bar is hidden, currentTab is cleared and the
            // inner bar returns to position 0.
            layout_tab_parent.setVisibility(View.INVISIBLE);
            currentTab = null;
            if (tabLayout != null) tabLayout.setScrollPosition(0, 0.0F, true);
        }
    }

    private void selectTab(String targetTab) {
        // A change of tab clears tabSynced, so the bars are moved once per change rather than on
        // every scroll event.
        if (!targetTab.equals(currentTab)) {
            tabSynced = false;
        }
        if (!tabSynced) {
            layout_tab_parent.setVisibility(View.VISIBLE);
            tabSynced = true;
            // An unknown name falls back to index 0.
            int targetIndex = 0;
            for (int i = 0; i < tabNames.size(); i++) {
                String name = tabNames.get(i);
                if (targetTab.equals(name)) {
                    targetIndex = i;
                    break;
                }
            }
            // setScrollPosition moves the indicator without selecting the tab, so the selection
            // listeners don't fire and no scroll is triggered back.
            tabLayout_top.setScrollPosition(targetIndex, 0.0F, true);
            tabLayout.setScrollPosition(targetIndex, 0.0F, true);
        }
        currentTab = targetTab;
    }

    private void setupTabListeners() {
        // Inner-bar taps pass true so the pinned bar becomes visible. Both listeners set
        // isTabSwitching, move both bars and scroll to the module top minus the inner bar and
        // title heights. For example, news at 1200, a bar of 120 and a title of 150 scroll to 930.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e(BaseActivity.TAG, "选中内部切换标签...");
                if (tab.getText() == null) return;
                isTabSwitching = true;
                int position = tab.getPosition();
                tabLayout_top.setScrollPosition(position, 0.0F, true);
                tabLayout.setScrollPosition(position, 0.0F, true);
                String selectedTabName = tab.getText().toString();
                int yOffset = updateDestination(selectedTabName, true);
                qfScrollView.smoothScrollTo(0, yOffset - tabLayout.getHeight() - rl_title.getHeight());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting repeats the scroll, so tapping the current tab after a manual scroll
                // jumps back to its module.
                onTabSelected(tab);
            }
        });
        // Pinned-bar taps pass false because that bar is already showing.
        tabLayout_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e(BaseActivity.TAG, "选中外部切换标签...");
                if (tab.getText() == null) return;
                isTabSwitching = true;
                int position = tab.getPosition();
                tabLayout_top.setScrollPosition(position, 0.0F, true);
                tabLayout.setScrollPosition(position, 0.0F, true);
                String selectedTabName = tab.getText().toString();
                int yOffset = updateDestination(selectedTabName, false);
                qfScrollView.smoothScrollTo(0, yOffset - tabLayout.getHeight() - rl_title.getHeight());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    /**
     * 返回标签对应模块的顶部位置；showTabBar 为 true 时同时显示吸顶标签栏
     */
    private int updateDestination(String selectedTabName, boolean showTabBar) {
        // Returns the top of the module named by the tab, or 0 for an unknown name. Each tab name
        // is added only when its module is built, so a tab's module exists when its tab is tapped.
        switch (selectedTabName) {
            case promotionTabName:
                if (showTabBar) layout_tab_parent.setVisibility(View.VISIBLE);
                return groupBuyView.getTop();
            case mainHouseTypeTabName:
                if (showTabBar) layout_tab_parent.setVisibility(View.VISIBLE);
                return housePicView.getTop();
            case dynamicTabName:
                if (showTabBar) layout_tab_parent.setVisibility(View.VISIBLE);
                return dynamicView.getTop();
            case peripheralTabName:
                if (showTabBar) layout_tab_parent.setVisibility(View.VISIBLE);
                return peripheralView.getTop();
            default:
                return 0;
        }
    }

    private void openVRLayout(LayoutPicsBean layoutPic, boolean checkAuth) {
        // The layout is stored before any check so onActivityResult can resume it. With checkAuth
        // false the checks are skipped, and the VR intent gets detectStartVRCall false.
        this.pendingVRLayoutPic = layoutPic;
        if (checkAuth) {
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo == null) {
                startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_LOGIN2);
                return;
            }
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                startActivityForResult(new Intent(activity, ThirdLoginBindMobileActivity.class), REQUEST_BIND_MOBILE);
                return;
            }
        }
        if (houseDetail == null) return;
        // The call option requires both the ShieldUtil switch and a non-empty VR model id.
        boolean hasVRCallManage = ShieldUtil.hasNewHouseVRCall(getApplicationContext())
                && !TextUtils.isEmpty(layoutPic.getVrModelId());
        startActivity(buildVRIntent(layoutPic, hasVRCallManage, checkAuth));
    }

    private Intent buildVRIntent(LayoutPicsBean layoutPic, boolean hasVRCallManage, boolean detectStartVRCall) {
        // Builds two beans: the call request, keyed by the garden's internal id, and the house
        // card, keyed by the layout's internal id. A missing garden gives empty ids and names.
        VRCallCreateRequestParamsBean vrCallRequestPara = new VRCallCreateRequestParamsBean();
        vrCallRequestPara.setTargetId(houseDetail.getGarden() != null ? houseDetail.getGarden().getInternalID() : "");
        vrCallRequestPara.setLayoutId(layoutPic.getLayoutInternalID());
        vrCallRequestPara.setVrModelId(layoutPic.getVrModelId());
        vrCallRequestPara.setBizType("NEW_HOUSE");
        vrCallRequestPara.setHouseStatus("SALE");
        vrCallRequestPara.setGardenName(houseDetail.getGarden() != null ? houseDetail.getGarden().getName() : "");
        vrCallRequestPara.setLayoutName(layoutPic.getName());
        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("NEW_HOUSE");
        vrCallHouse.setTargetId(layoutPic.getLayoutInternalID());
        vrCallHouse.setVrModelId(layoutPic.getVrModelId());
        vrCallHouse.setVrModelUrl(layoutPic.getVrModelUrl());
        vrCallHouse.setCoverUrl(layoutPic.getVrPictureUrl());
        vrCallHouse.setHouseName(houseDetail.getGarden() != null ? houseDetail.getGarden().getName() : "");
        vrCallHouse.setHouseDesc("[" + houseDetail.getRoomCity() + "]" + houseDetail.getTitle());
        // The total price is rounded to an int by BigDecialUtils, then formatted with the 万/套 unit
        // and the 约 marker.
        vrCallHouse.setPriceDesc(TextHelper.formatWithAffixes(
                String.valueOf(BigDecialUtils.toRoundedInt(layoutPic.getTotalPrice())), "万/套", "约"));
        // A missing area falls back to 未知面积, and the ㎡ unit is added otherwise.
        vrCallHouse.setAreaDesc(FormatUtil.formatStringWithAffixes(
                layoutPic.getArea(), "未知面积", "㎡", null, null, null));
        vrCallHouse.setPattern(layoutPic.getApartmentLayout());
        Intent intent = new Intent(activity, VRActivity.class);
        intent.putExtra("url", layoutPic.getVrModelUrl());
        intent.putExtra("hasVRCall", hasVRCallManage);
        intent.putExtra("detectStartVRCall", detectStartVRCall);
        intent.putExtra("vrCallCreateRequestBean", vrCallRequestPara);
        intent.putExtra("vrCallHouse", vrCallHouse);
        return intent;
    }
}
