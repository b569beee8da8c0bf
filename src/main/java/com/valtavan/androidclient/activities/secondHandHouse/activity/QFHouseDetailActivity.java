/*
 * Shows the detail page of a house for sale or for rent, with bizType ("SALE" or "RENT") choosing
 * which sections and labels appear. initData reads deep-link parameters and asks the presenter for
 * the detail. showData takes a QFJSONResult holding a SecondhandDetailBean and rebuilds the scroll
 * container one section at a time. On SALE pages each optional section that gets built also adds
 * its title to tabTitles; tapping a tab scrolls to that section, and scrolling picks the tab whose
 * section has been reached, with tabSelectedByUser stopping the two from fighting during a
 * tab-driven scroll. VR viewing and in-app chat need a logged-in user with a bound phone, and
 * phone calls go through the generated CALL_PHONE permission dispatcher.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.utils.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.LookRecordView;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.qchat.activity.IMChatActivity;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailNearHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHouseGardenInfoView;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.OwnerRecommendView;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.ReportView;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.SecDetailInfoView;
import com.valtavan.androidclient.activities.secondHandHouse.view.HouseDetailSameFloorPlanView;
import com.valtavan.androidclient.activities.secondHandHouse.view.SecondhouseChangeView;
import com.valtavan.androidclient.activities.secondHandHouse.widgets.DetailCalculatorAndTaxView;
import com.valtavan.androidclient.activities.secondHandHouse.widgets.PriceChangeView;
import com.valtavan.androidclient.widgets.layout.housedetail.HouseDetailCommentView;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.secondHandHouse.RentHouseDetailFacilityEnum;
import com.valtavan.baselibrary.model.vrcall.VRCallCreateRequestParamsBean;
import com.valtavan.baselibrary.model.vrcall.VRCallHouse;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.RentDetailFacilitiesView;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.RecommendAgentView;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.imageview.GyroscopeManager;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailSchoolDistrictView;
import com.valtavan.user.garden.view.RentSaleAndDealHouseView;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/house/detail")
@RuntimePermissions
public class QFHouseDetailActivity extends BaseDetailActivity {

    /**
     * Tab titles act both as visible labels and as switch keys: onTabSelected matches a tab's text
     * against these constants, so editing one string changes the label and the routing together.
     */
    private static final String TAB_TITLE_0 = "基本信息";
    private static final String TAB_TITLE_1 = "房源点评";
    private static final String TAB_TITLE_2 = "动态";
    private static final String TAB_TITLE_3 = "小区";
    private static final String TAB_TITLE_4 = "相关推荐";
    /**
     * Request codes handled in onActivityResult to resume VR viewing after login or phone binding;
     * the chat flow uses 10 and 11, which only reach super.
     */
    private static final int LOGIN_REQUEST_CODE = 12;
    private static final int BIND_MOBILE_REQUEST_CODE = 13;
    /**
     * Section views kept for tab scrolling; each is assigned in showData only when its section is
     * built, and selectTabForScroll null-checks them so absent sections are skipped.
     */
    SecDetailInfoView secDetailInfoView;
    HouseDetailCommentView houseCommentView;
    SecondhouseChangeView changeView;
    PeripheralServiceView peripheralServiceView;
    DetailNearHouseView nearHouseView;
    /**
     * Title of the tab last chosen by scrolling; null while the scroll is above the first section.
     */
    private String currentTab;
    /**
     * False forces the next selectTab call to show the tab bar and move the indicator; it is reset
     * whenever the chosen tab changes.
     */
    private boolean tabBarShown;
    @BindView(R.id.layout_tab_parent)
    LinearLayout layout_tab_parent;
    @BindView(R.id.tabLayout_top)
    TabLayout tabLayout_top;
    /**
     * True from a tab tap until the scroll listener reports the scroll finished, so scroll events
     * caused by the tap don't re-pick a tab.
     */
    private boolean tabSelectedByUser;
    /**
     * Titles in the order their sections were added; a title's index here is the tab position used
     * by selectTab.
     */
    private List<String> tabTitles = new ArrayList<>();
    private SecondhandDetailBean secondhandDetail;
    private GardenDetailBean gardenDetail;
    /**
     * Sent as "data_provider" in refreshData; empty unless the launching intent sets the boolean
     * "origin" extra, which makes it "bd".
     */
    private String dataOrigin = "";


    /**
     * Feature switches overriding the base detail activity; this page turns on appointments,
     * sharing as an image, EventBus and room-status fetching.
     */
    @Override
    protected boolean shouldShowAppoint() {
        return true;
    }

    @Override
    protected boolean shouldShareAsImage() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean shouldFetchRoomStatus() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 处理深度链接跳转的信息
     */
    private void handleDeepLink() {
        try {

            String url = getIntent().getDataString();
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    Logger.d(" intent getDataString  uri " + uri.toString());
                    String className = uri.getAuthority();
                    String className0 = className;
                    Logger.d("className = " + className0);
                    // The authority is compared ignoring case, so "QFHouseDetailActivity" and
                    // "qfhousedetailactivity" both take this branch.
                    if (!TextUtils.isEmpty(className0) && className0.equalsIgnoreCase("qfhousedetailactivity")) {
                        String tempDataSource = uri.getQueryParameter("datasource");
                        // getQueryParameter returns null for a missing key, so a URI lacking
                        // biztype or id replaces any value already held with null.
                        bizType = uri.getQueryParameter("biztype");
                        houseId = uri.getQueryParameter("id");
                        CacheManager.setTempDataSource(tempDataSource);
                        if (!TextUtils.isEmpty(bizType)) {
                            // Upper-casing makes a link with biztype=sale match the "SALE".equals
                            // checks used across the page.
                            bizType = bizType.toUpperCase();
                        }
                        Logger.d("tempDataSource " + tempDataSource + " id " + houseId + " bizType " + bizType);
                    } else {
                        // URIs whose authority is anything else are handed to parseUriData.
                        parseUriData();
                    }
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(QFHouseDetailActivity.class, e, "必要导出组件启动时异常");
        }
    }


    /**
     * Adds the listener that turns a tab tap into a scroll to the matching section. It is called
     * from showData only for SALE pages that have at least one tab.
     */
    private void setupTabListener() {
        tabLayout_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e(BaseActivity.TAG, "选中外部切换标签...");
                // A tab without text can't be matched to a section, so it is ignored.
                if (tab.getText() == null) {
                    return;
                }
                // Set before scrolling so onScrolled skips selectTabForScroll until
                // onScrollFinished clears it.
                tabSelectedByUser = true;
                int position = tab.getPosition();
                tabLayout_top.setScrollPosition(position, 0, true);
                int y = 0;
                switch (tab.getText().toString()) {
                    case TAB_TITLE_0:
                        y = secDetailInfoView.getTop();
                        break;
                    case TAB_TITLE_1:
                        y = houseCommentView.getTop();
                        break;
                    case TAB_TITLE_2:
                        y = changeView.getTop();
                        break;
                    case TAB_TITLE_3:
                        y = peripheralServiceView.getTop();
                        break;
                    case TAB_TITLE_4:
                        y = nearHouseView.getTop();
                        break;
                }
                // Subtracts both bars so the section lands just below them: a section top of 1200
                // with a 44 px tab bar and a 56 px title bar scrolls to 1100.
                qfScrollView.smoothScrollTo(0, y - tabLayout_top.getHeight() - rl_title.getHeight());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again scrolls back to the start of its section.
                onTabSelected(tab);
            }
        });
    }

    /**
     * vr看房
     */
    private void openVRAfterLogin() {
        UserInfo user = CacheManager.getUserInfo();
        if (user == null) {
            startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
        } else {
            if (TextUtils.isEmpty(user.getPhone())) {
                startActivityForResult(new Intent(activity, ThirdLoginBindMobileActivity.class), BIND_MOBILE_REQUEST_CODE);
            } else {
                if (secondhandDetail == null) {
                    return;
                }
                // The detector flag is true here and false on the image pager's VR button, so only
                // this path asks VRActivity to detect a VR call start.
                Intent intent = createVRIntent(ShieldUtil.hasSecondHouseVRCall(getApplicationContext()), true);
                startActivity(intent);
            }
        }
    }

    /**
     * Called on every scroll event, but it only shows the bar and moves the indicator when the tab
     * changes or the bar was hidden; repeated events within one section only store currentTab.
     */
    private void selectTab(String tab) {
        if (!tab.equals(currentTab)) {
            tabBarShown = false;
        }

        if (!tabBarShown) {
            layout_tab_parent.setVisibility(View.VISIBLE);
            tabBarShown = true;
            // A title missing from tabTitles falls back to position 0.
            int position = 0;
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tab.equals(tabTitles.get(i))) {
                    position = i;
                    break;
                }
            }
            // setScrollPosition moves the indicator without selecting the tab, so onTabSelected
            // doesn't fire and start a scroll.
            tabLayout_top.setScrollPosition(position, 0, true);
        }

        currentTab = tab;
    }

    /**
     * 拒绝后无法发起电话
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * 用户选择了不在询问
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                })
                .show();
    }


    @Override
    protected String getAnalyticsPageName() {
        // Any bizType other than "SALE", including null, gets the rental label; getPageSource
        // returns the same label.
        return ("SALE".equals(bizType) ? "二手房" : "租房") + "详情页";
    }

    @Override
    protected String getPageSource() {
        return ("SALE".equals(bizType) ? "二手房" : "租房") + "详情页";
    }

    @Override
    protected String getRoomType() {
        return bizType;
    }

    @Override
    protected QChatFromType getQchatFromType() {
        return "SALE".equals(bizType) ? QChatFromType.SALE : QChatFromType.RENT;
    }

    @Override
    protected String getSmsBody() {
        // Needs secondhandDetail and houseInfo loaded. The price is formatted in wan for sales and
        // with a per-month suffix for rentals, with "- -" when missing, and smsBodySuffix comes
        // last.
        return "我想咨询房源:" + TextHelper.formatPlain(secondhandDetail.getName()) + houseInfo.getFangTing()
                + " " + FormatUtil.formatStringWithUnit(houseInfo.getArea(), "暂无数据", "㎡")
                + " " + ("SALE".equals(bizType) ? TextHelper.formatWanPrice(houseInfo.getPrice(), "- -") : TextHelper.formatWithSuffixOrDefault(houseInfo.getPrice(), "- -", "元/月"))
                + smsBodySuffix;
    }

    @Override
    protected void startQchatConversation(BrokerBean broker) {
        if (broker == null) {
            NToast.showToast(activity, "暂无经纪人信息,无法进行聊天");
            return;
        }

        // Kept in the inherited field before any login or binding detour, so the broker is still
        // known when the flow resumes.
        this.broker = broker;
        AnalyticsUtil.sendQchatEvent(this, getPageSource());
        UserInfo user = CacheManager.getUserInfo();
        if (user != null) {
            String phone = user.getPhone();
            if (TextUtils.isEmpty(phone)) {
                CustomerDialog.Builder builder = new CustomerDialog.Builder(activity);
                builder.setTitle("请绑定手机")
                        .setMessage("我们不会将您的手机号透露给经纪人")
                        .setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(activity, ThirdLoginBindMobileActivity.class);
                                intent.putExtra("from", "key_qchat");
                                startActivityForResult(intent, 11);
                            }
                        })
                        .setNegativeButton("不绑定", (DialogInterface.OnClickListener) (dialog, which) -> {
                            dialog.dismiss();
                            NToast.showToast(QFHouseDetailActivity.this, "绑定手机后才可以使用Q聊");
                        })
                        .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                        .create()
                        .show();

            } else {
                Intent intent = new Intent(activity, IMChatActivity.class);
                intent.putExtra("receiver_id", broker.getRcUserId());
                intent.putExtra("receiver_name", broker.getName());
                intent.putExtra("userid", broker.getId());
                intent.putExtra("agent_head", broker.getPictureUrl());
                intent.putExtra("dataSource", CacheManager.getDataSource());
                // The ask-agent tip is set by SecDetailInfoView's message callback just before
                // this method is called from there.
                if (!TextUtils.isEmpty(getAskAgentTip())) {
                    intent.putExtra("key_ask_agent_tip", getAskAgentTip());
                }
                // House context and VR model extras are added only when the chat type's value is
                // positive.
                if (getQchatFromType().getTypeValue() > 0) {
                    intent.putExtra("messageType", getQchatFromType().getTypeValue());
                    intent.putExtra("loupan", houseInfo);
                    intent.putExtra("targetId", secondhandDetail.getInternalID());
                    intent.putExtra("vrModelId", secondhandDetail.getVrModelId());
                    intent.putExtra("vrModelUrl", secondhandDetail.getVrModelUrl());
                }
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("from", "key_qchat");
            startActivityForResult(intent, 10);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        handleDeepLink();
        if (getIntent().getBooleanExtra("origin", false)) {
            dataOrigin = "bd";
        }
        refreshData();
    }

    @Override
    protected void onHouseDataLoaded() {
        TextView tvGardenName = (TextView) findViewById(R.id.tv_garden_name);
        TextView tvTopPrice = (TextView) findViewById(R.id.tv_top_price);
        if (secondhandDetail != null) {
            gardenDetail = secondhandDetail.getGarden();
            if (gardenDetail != null) {
                tvGardenName.setText(TextHelper.valueOrDefault(gardenDetail.getName(), ""));
            }
            tvTopPrice.setVisibility(View.VISIBLE);
            if ("SALE".equals(bizType)) {
                // Sale format: wan price, layout and area with a ㎡ suffix, each separated by two
                // spaces.
                tvTopPrice.setText(TextHelper.formatWanPrice(secondhandDetail.getPrice(), "")
                        + "  " + TextHelper.valueOrDefault(secondhandDetail.getFangTing(), "")
                        + "  " + FormatUtil.formatStringWithAffixes(secondhandDetail.getArea(), null, "㎡", null, null, null)
                );
            } else {
                // Rental format: the price goes through BigDecialUtils.parseToFixedString with 0
                // before the 元/月 suffix.
                tvTopPrice.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, secondhandDetail.getPrice()), "", "元/月")
                        + "  " + TextHelper.valueOrDefault(secondhandDetail.getFangTing(), "")
                        + "  " + FormatUtil.formatStringWithAffixes(secondhandDetail.getArea(), null, "㎡", null, null, null)
                );
            }
        }
    }

    @Override
    protected void onPhoneCalled(String phone) {
        QFHouseDetailActivityPermissionsDispatcher.callAgentWithPermissionCheck(this, phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && secondhandDetail != null) {
            if (requestCode == LOGIN_REQUEST_CODE || requestCode == BIND_MOBILE_REQUEST_CODE) {
                openVRAfterLogin();
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (GyroscopeManager.getInstance() != null) {
            GyroscopeManager.getInstance().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QFHouseDetailActivityPermissionsDispatcher.onCallPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复陀螺仪监听
        if (GyroscopeManager.getInstance() != null) {
            GyroscopeManager.getInstance().register(this);
        }
    }

    @Override
    protected void onHouseBeanReady() {
        SecondhandDetailBean secondhandDetailBean = (SecondhandDetailBean) getIntent().getSerializableExtra("house_list_detail_bean");
        hideSkeleton();
        qfScrollView.setBackgroundResource(R.color.grey_f5f5f5);
        ImagePagerView imagePagerView = new ImagePagerView(this, qfScrollView, QFHouseDetailActivity.class.getSimpleName());
        imagePagerView.showPictures(null, container);
        SecDetailInfoView secDetailInfoView = new SecDetailInfoView(this, bizType);
        secDetailInfoView.bindDetail(container, secondhandDetailBean);
        if ("RENT".equals(bizType)) {
            RentDetailFacilitiesView view = new RentDetailFacilitiesView(activity);
            view.addFacilitiesData(container, secondhandDetailBean.getFacilityDesc());
        }
    }


    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callAgent(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }


    @Override
    protected void refreshData() {
        extras.put("origin", origin);
        extras.put("id", houseId);
        extras.put("bizType", bizType);
        extras.put("personId", brokerId);
        if (listItemIndex >= 0) {
            extras.put("top", String.valueOf(listItemIndex));
        }
        extras.put("data_provider", dataOrigin);
        if (extras != null) {
            extras.putAll(extras);
        }
        presenter.loadSecondhand(this, referer, bizType, extras);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        scrollListener = new HouseDetailScrollListener(this, rl_title, new HouseDetailScrollListener.OnScrollListener() {
            @Override
            public void onScrollFinished() {
                // A finished scroll ends a tab-driven scroll, so scroll tracking resumes.
                tabSelectedByUser = false;
            }

            @Override
            public void onScrolled(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Tab tracking runs only on SALE pages, the only ones that get tabs.
                if (!tabSelectedByUser) {
                    if ("SALE".equals(bizType)) {
                        selectTabForScroll(y);
                    }
                }
            }

            @Override
            public void onIconModeChanged(boolean isWhite) {
                attentionIconWhite = isWhite;
                // Once followed, the icon is left alone; only the unfollowed icon switches between
                // its white and black versions.
                if (!isAttentioned) {
                    ivAttention.setImageResource(isWhite ? R.mipmap.icon_attention_normal_white : R.mipmap.icon_attention_normal_black);
                }

            }
        });
        qfScrollView.setScrollViewListener(scrollListener);
    }

    /**
     * Picks the tab for the current scroll by testing sections from the bottom up and taking the
     * first whose top is at or above total. Example: y 900, a 44 px tab bar and a 56 px title bar
     * give 1000; with the comment section at 950 and the change section at 1300, TAB_TITLE_1 is
     * chosen. Above the first section the bar is hidden and currentTab is cleared, so the next
     * match shows it again.
     */
    private void selectTabForScroll(int y) {
        int total = y + layout_tab_parent.getHeight() + rl_title.getHeight();
        if (nearHouseView != null && total >= nearHouseView.getTop()) {
            selectTab(TAB_TITLE_4);
        } else if (peripheralServiceView != null && total >= peripheralServiceView.getTop()) {
            selectTab(TAB_TITLE_3);
        } else if (changeView != null && total >= changeView.getTop()) {
            selectTab(TAB_TITLE_2);
        } else if (houseCommentView != null && total >= houseCommentView.getTop()) {
            selectTab(TAB_TITLE_1);
        } else if (secDetailInfoView != null && total >= secDetailInfoView.getTop()) {
            selectTab(TAB_TITLE_0);
        } else {
            layout_tab_parent.setVisibility(View.INVISIBLE);
            currentTab = null;
        }
    }

    @Override
    public <T> void showData(T data) {
        hideSkeleton();
        // The cast assumes data is a QFJSONResult whose result is a SecondhandDetailBean.
        secondhandDetail = (SecondhandDetailBean) ((QFJSONResult) data).getResult();
        if (secondhandDetail == null || container == null) {
            return;
        }
        container.removeAllViews();
        llBottomView.removeAllViews();
        if (tabLayout_top != null) {
            tabLayout_top.removeAllTabs();
            tabTitles.clear();
        }
        // houseInfo is set before super.showData, since getSmsBody and the chat intent read it.
        houseInfo = secondhandDetail;
        super.showData(secondhandDetail);
        imagePagerView = new ImagePagerView(this, qfScrollView, QFHouseDetailActivity.class.getSimpleName());
        imagePagerView.setRcUserId(secondhandDetail.getBroker() != null ? secondhandDetail.getBroker().getRcUserId() : "");
        imagePagerView.setSecondhandDetailBean(secondhandDetail);
        imagePagerView.setOpenVRListener(new ImagePagerView.OpenVRListener() {
            @Override
            public void onVrClick() {
                // The VR call option needs both the VR-call switch and a non-empty VR model id.
                boolean hasVRCall = ShieldUtil.hasSecondHouseVRCall(getApplicationContext()) && !TextUtils.isEmpty(secondhandDetail.getVrModelId());
                Intent intent = createVRIntent(hasVRCall, false);
                startActivity(intent);
            }
        });
        imagePagerView.showPictures(secondhandDetail.getRoomPictures(), container);
        tabTitles.add(TAB_TITLE_0);
        // Its contact callback goes through the login gate in openVRAfterLogin; its message
        // callback stores the tip and starts chat with the listing's broker.
        secDetailInfoView = new SecDetailInfoView(this, bizType, new SecDetailInfoView.ContactAgentListener() {
            @Override
            public void onContactClick() {
                openVRAfterLogin();
            }

            @Override
            public void onContactMessage(String msg) {
                if (secondhandDetail != null) {
                    setAskAgentTip(msg);
                    startQchatConversation(secondhandDetail.getBroker());
                }
            }
        });
        secDetailInfoView.bindDetail(container, secondhandDetail);
        if ("RENT".equals(bizType)) {
            RentDetailFacilitiesView modelView = new RentDetailFacilitiesView(activity);
            modelView.addFacilitiesData(container, secondhandDetail.getFacilityDesc());
        }
        //价格变动
        if ("SALE".equals(bizType) && secondhandDetail.getRoomChange() != null && secondhandDetail.getRoomChange().size() > 0) {
            PriceChangeView priceChangeView = new PriceChangeView(getApplicationContext());
            priceChangeView.showPriceChanges(secondhandDetail.getRoomChange(), houseId, container);
        }

        //业主推荐
        if (!TextUtils.isEmpty(secondhandDetail.getRecommend())) {
            OwnerRecommendView ownerRecommendView = new OwnerRecommendView(this);
            ownerRecommendView.bindRecommend(container, secondhandDetail.getRecommend());
        }

        //房源点评
        if (secondhandDetail.getRealRoomEvaluateList() != null && secondhandDetail.getRealRoomEvaluateList().size() > 0) {
            // The comment tab exists only when there are evaluations, which keeps tabs and
            // sections matching.
            tabTitles.add(TAB_TITLE_1);
            houseCommentView = new HouseDetailCommentView(this);
            houseCommentView.addData(secondhandDetail.getRealRoomEvaluateList(), container);
        }

        //来访记录
        if ("RENT".equalsIgnoreCase(bizType)) {
            if (secondhandDetail.getLeadPersons() != null && secondhandDetail.getLeadPersons().size() > 0) {
                LookRecordView recordView = new LookRecordView(getApplicationContext());
                recordView.bindHouseInfo(secondhandDetail, bizType, container, phone -> {
                    // An empty phone from the record view is ignored, so no permission prompt
                    // appears.
                    if (!TextUtils.isEmpty(phone)) {
                        QFHouseDetailActivityPermissionsDispatcher.callAgentWithPermissionCheck(QFHouseDetailActivity.this, phone);
                    }
                });
            }
        } else {//动态
            if (secondhandDetail.getRoomDynamic() != null) {
                tabTitles.add(TAB_TITLE_2);
                changeView = new SecondhouseChangeView(this);
                changeView.showHouseChange(secondhandDetail, bizType, container);
            }
        }
        RecommendAgentView agentView = new RecommendAgentView(this);
        agentView.addAgents(container, secondhandDetail.getBrokerList());
        agentView.setOnQchatClickListener(this);

        //就学信息
        if (gardenDetail != null) {
            DetailSchoolDistrictView detailSchoolDistrictView = new DetailSchoolDistrictView(this);
            detailSchoolDistrictView.processData(container, gardenDetail.getPrimarySchools(), gardenDetail.getMiddleSchools());
        }
        // 小区信息
        if ("RENT".equalsIgnoreCase(bizType)) {
            DetailHouseGardenInfoView houseGardenInfoView = new DetailHouseGardenInfoView(this, QFHouseDetailActivity.class.getSimpleName());
            houseGardenInfoView.fillGardenDetailView(secondhandDetail.getGarden(), container);
        }


        //周边配套
        if (gardenDetail != null && !TextUtils.isEmpty(gardenDetail.getLatitude()) && !TextUtils.isEmpty(gardenDetail.getLongitude())) {
            // The surrounding-services tab needs both latitude and longitude, since the view shows
            // map data.
            tabTitles.add(TAB_TITLE_3);
            peripheralServiceView = new PeripheralServiceView(getApplicationContext());
            peripheralServiceView.addMapData(gardenDetail, container, QFHouseDetailActivity.class.getSimpleName());
        }

        //价格走势
        if ("SALE".equals(bizType) && gardenDetail != null && gardenDetail.getPriceTrends() != null && gardenDetail.getPriceTrends().size() > 0) {
            chartLineView = new DetailChartLineView(getApplication().getApplicationContext());
            chartLineView.addSecDetailData(secondhandDetail, container);
        }

        //租/售/成交房源
        if (gardenDetail != null && gardenDetail.hasRentSaleAndDealHistory())
            new RentSaleAndDealHouseView(this).bindWithBizType(container, gardenDetail, bizType);


        //房贷计算器,房产税
        if ("SALE".equals(bizType) && !TextUtils.isEmpty(secondhandDetail.getPrice())) {
            DetailCalculatorAndTaxView view = new DetailCalculatorAndTaxView(getApplicationContext());
            view.bindDetail(secondhandDetail, container);
        }

        //更多相似房型
        if (secondhandDetail != null) {
            HouseDetailSameFloorPlanView floorPlanView = new HouseDetailSameFloorPlanView(this, bizType);
            floorPlanView.setOrigin(AnalyticOriginEnum.DETAIL_RECOMMEND.getValue());
            floorPlanView.showFloorPlans(secondhandDetail.getRecommendHouseList(), container);
        }

        //附近房源
        if (secondhandDetail.getNearbyHouses() != null) {
            // Added whenever the list object exists, even if it is empty, so the last tab can
            // point to an empty section.
            tabTitles.add(TAB_TITLE_4);
            nearHouseView = new DetailNearHouseView(getApplicationContext(), bizType, getComponentName().getClassName());
            nearHouseView.setOrigin(AnalyticOriginEnum.DETAIL_RECOMMEND.getValue());
            nearHouseView.showNearHouses(secondhandDetail, container);
        }

        //房源举报
        if ("SALE".equals(bizType) && secondhandDetail.isReportStatus()) {
            ReportView reportView = new ReportView(this);
            reportView.attachTo(this, container, secondhandDetail);
        }

        // 二手房说明
        TextView tipTv = new TextView(this);
        tipTv.setText(getString(R.string.second_house_tip));
        tipTv.setTextColor(ContextCompat.getColor(this, R.color.grey_999999));
        tipTv.setTextSize(11);
        tipTv.setBackgroundResource(R.color.grey_f5f5f5);
        int padding0 = ConvertUtils.a(6);
        int padding1 = ConvertUtils.a(16);
        tipTv.setPadding(padding1, padding0, padding1, padding0);
        container.addView(tipTv);

        // Set after every section is added, so only later additions and removals are animated.
        LayoutTransition transition = new LayoutTransition();
        container.setLayoutTransition(transition);

        DetailBottomBrokerView bottomBrokerView = new DetailBottomBrokerView(this);
        bottomBrokerView.setOnQchatClickListener(this);
        // The broker bar goes into llBottomView, which was cleared at the start, so it doesn't
        // pile up across reloads.
        bottomBrokerView.bindBroker(container, llBottomView, secondhandDetail.getBroker());

        // Tabs are created only for sales with at least one title, in tabTitles order, so each tab
        // position equals the index selectTab looks up.
        if ("SALE".equals(bizType) && !tabTitles.isEmpty()) {
            for (String title : tabTitles
                    ) {
                tabLayout_top.addTab(tabLayout_top.newTab().setText(title));
            }
            setupTabListener();
        }

    }

    /**
     * Builds the VRActivity intent from secondhandDetail, which must be loaded. The request bean
     * always uses "RESOLD_HOUSE" with the room type as house status. The house bean's type is
     * always "SALE", while its description starts with [售] or [租] from the room type and its price
     * format follows the same choice; a missing garden gives an empty name.
     */
    private Intent createVRIntent(boolean hasVRCall, boolean needDectector) {
        VRCallCreateRequestParamsBean requestParamsBean = new VRCallCreateRequestParamsBean();
        requestParamsBean.setTargetId(secondhandDetail.getInternalID());
        requestParamsBean.setVrModelId(secondhandDetail.getVrModelId());
        requestParamsBean.setBizType("RESOLD_HOUSE");
        requestParamsBean.setHouseStatus(getRoomType());

        VRCallHouse vrCallHouse = new VRCallHouse();
        vrCallHouse.setType("SALE");
        vrCallHouse.setTargetId(secondhandDetail.getInternalID());
        vrCallHouse.setVrModelId(secondhandDetail.getVrModelId());
        vrCallHouse.setVrModelUrl(secondhandDetail.getVrModelUrl());
        vrCallHouse.setCoverUrl(secondhandDetail.getVrCoverUrl());
        vrCallHouse.setHouseName(gardenDetail != null ? gardenDetail.getName() : "");
        vrCallHouse.setHouseDesc((("SALE".equals(getRoomType()) ? "[售]" : "[租]") + (gardenDetail != null ? gardenDetail.getName() : "")));
        StringBuilder vrPrice = new StringBuilder();
        if ("SALE".equals(getRoomType())) {
            vrPrice.append(TextHelper.formatWanPrice(secondhandDetail.getPrice(), "未知价格"));
        } else {
            vrPrice.append(TextHelper.formatWithSuffixOrDefault(secondhandDetail.getPrice(), "未知价格", "元/月"));
        }
        vrCallHouse.setPriceDesc(vrPrice.toString());
        vrCallHouse.setAreaDesc(FormatUtil.formatStringWithAffixes(secondhandDetail.getArea(), "未知面积", "㎡", null, null, null));
        // Rooms are joined as bedrooms then living rooms: 3 and 2 give "3室2厅".
        vrCallHouse.setPattern(secondhandDetail.getBedRoom() + "室" + secondhandDetail.getLivingRoom() + "厅");

        Intent intent = new Intent(activity, VRActivity.class);
        intent.putExtra("url", secondhandDetail.getVrModelUrl());
        intent.putExtra("hasVRCall", hasVRCall);
        // hasVRCall and detectStartVRCall come straight from the caller; openVRAfterLogin passes
        // true for detection and the image pager passes false.
        intent.putExtra("detectStartVRCall", needDectector);
        intent.putExtra("vrCallCreateRequestBean", requestParamsBean);
        intent.putExtra("vrCallHouse", vrCallHouse);
        return intent;
    }


}
