/*
 * Shows the detail page for one residential compound. initData reads the launch URI for the id and
 * data source, then asks the presenter to load the detail, and showData builds the page from the
 * result. showData stacks one section view into the container for each part of the result that has
 * data, records a tab title for each section that has a tab, and then fills the top tab bar in
 * that same order. Tapping a tab scrolls to that section's top, while ordinary scrolling runs
 * syncTabWithScroll to highlight the section under the bars. Phone calls are gated on the
 * CALL_PHONE permission through QFGardenDetailActivityPermissionsDispatcher.
 */
package com.valtavan.user.garden.activity;

import android.Manifest;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.baselibrary.widget.garden.GardenListOfDetailHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailSchoolDistrictView;
import com.valtavan.user.garden.R;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHotSale;
import com.valtavan.user.garden.view.GardenCommentView;
import com.valtavan.androidclient.widgets.layout.housedetail.garden.GardenDetailTopView;
import com.valtavan.user.garden.view.GardenDeviceView;
import com.valtavan.user.garden.view.GardenInfoView;
import com.valtavan.user.garden.view.QFGardenDetailHouseTypeListView;
import com.valtavan.user.garden.view.RentSaleAndDealHouseView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 小区详情页
 *
 */
@Route(path = "/garden/detail")
@RuntimePermissions
public class QFGardenDetailActivity extends BaseDetailActivity implements BaseDetailActivity.OnGardenItemAndAllClickListener {
    /**
     * Tab titles double as keys: showData adds them to tabTitles, onTabSelected switches on a
     * tab's text, and selectTab finds the index by equality, so each constant must stay unique and
     * identical in all three places.
     */
    private static final String TAB_BASIC_INFO = "基本信息";
    private static final String TAB_GARDEN_OVERVIEW = "小区概况";
    private static final String TAB_HOUSE_TYPE = "户型";
    private static final String TAB_SURROUNDING = "周边配套";
    private static final String TAB_COMMENT = "点评";
    private static final String TAB_FACILITIES = "小区设施";
    private static final String TAB_RENT_SALE = "租售情况";
    private static final String TAB_PRICE_TREND = "房价走势";
    private static final String TAB_NEARBY_GARDENS = "周边小区";


    /**
     * Holder of the tab bar; syncTabWithScroll makes it INVISIBLE when the scroll position is
     * above every section, and selectTab makes it visible again.
     */
    @BindView(R.id.layout_tab_parent)
    LinearLayout layout_tab_parent;
    /**
     * 顶部的tab
     */
    @BindView(R.id.tabLayout_top)
    TabLayout tabLayout_top;
    /**
     * 户型列表
     */
    QFGardenDetailHouseTypeListView houseTypeListView;
    /**
     * 控制周边配套展示
     */
    PeripheralServiceView peripheralServiceView;
    /**
     * 控制用户点评展示
     */
    GardenCommentView commentView;
    /**
     * 小区设施列表
     */
    GardenDeviceView deviceView;
    /**
     * 在售 在租 成交
     */
    RentSaleAndDealHouseView rentSaleView;
    /**
     * 周边小区列表
     */
    GardenListOfDetailHouseView nearGardenListView;
    /**
     * 小区概况
     */
    GardenInfoView gardenInfoView;
    /**
     * 基本信息
     */
    View basicInfoView;
    /**
     * Title last chosen by scrolling, or null while the tab bar is hidden; selectTab compares
     * against it so the tab strip is only repositioned when the section changes.
     */
    private String currentTab;
    /**
     * 展开收起Title是否展示标记位
     */
    private boolean tabBarShown;
    /**
     * True from a tab tap until the scroll listener reports that scrolling finished; while set,
     * onScrolled skips syncTabWithScroll, so the smooth scroll passing over other sections does
     * not move the highlight.
     */
    private boolean tabClickActive;
    /**
     * Titles in the order their sections were added; tabLayout_top is filled from this list, so an
     * index here is the same index in the tab bar.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * 接口返回的详情对象
     */
    private GardenDetailBean gardenDetail;
    /**
     * 小区头部View
     */
    private GardenDetailTopView topView;


    /**
     * Reads the launch data URI. If its authority is missing or is not this page's name, parsing
     * is left to parseUriData; otherwise the id query parameter becomes houseId and the datasource
     * parameter goes to switchCity. Any exception is reported and swallowed, so initData still
     * goes on to load.
     */
    private void parseIntentData4() {
        try {
            String dataStr = getIntent().getDataString();  //获取uri
            if (!TextUtils.isEmpty(dataStr)) {
                Uri uri = Uri.parse(dataStr);  //解析uri
                if (uri != null) {
                    String activityName = uri.getAuthority(); //获取路径信息中的组件名
                    Logger.d("className = " + activityName);
                    // The name check ignores case, so an authority written as
                    // "QFGardenDetailActivity" or in all lower case takes the else branch.
                    if (TextUtils.isEmpty(activityName) || !activityName.equalsIgnoreCase("qfgardendetailactivity")) {
                        parseUriData();
                    } else {
                        String dataSource = uri.getQueryParameter("datasource");
                        //房源id
                        houseId = uri.getQueryParameter("id");
                        switchCity(dataSource);

                    }
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(QFGardenDetailActivity.class, e, "必要导出组件启动时异常");
        }
    }


    /**
     * The URL depends only on houseId, so the launch data must be parsed before this is called.
     */
    private String buildDetailUrl() {
        return IUrlRes.getGardenDetailUrl(houseId);
    }

    @Override
    protected int getSkeletonLayoutId() {
        return R.layout.garden_activity_detail_skeleton;
    }

    @Override
    protected String getShareTitle() {
        // Relies on showData having already stored gardenDetail.
        return gardenDetail.getName();
    }

    @Override
    protected String getSmsBody() {
        // After showData, houseInfo is the same object as gardenDetail, so this is the compound
        // name followed by smsBodySuffix.
        return "我想咨询" + houseInfo.getName() + "的房源 " + smsBodySuffix;
    }

    @Override
    protected void initData() {
        super.initData();
        // 解析uri启动参数
        parseIntentData4();
        // Runs after parseIntentData4 because buildDetailUrl reads the houseId it sets.
        presenter.loadGarden(referer, buildDetailUrl(), "", listItemIndex);
    }


    @Override
    protected void onHouseDataLoaded() {
        // Hides the top price and shows the compound name, or an empty string when the name is
        // null, once a detail has been loaded.
        TextView tvGardenName = findViewById(R.id.tv_garden_name);
        TextView TvTopPrice = findViewById(R.id.tv_top_price);
        if (gardenDetail != null) {
            TvTopPrice.setVisibility(View.GONE);
            tvGardenName.setText(TextHelper.valueOrDefault(gardenDetail.getName(), ""));
        }
    }

    @Override
    protected void onPhoneCalled(String phoneNumLeftPart) {
        // Calls straight through to callPhone when CALL_PHONE is already held; otherwise the
        // dispatcher requests it and calls back from onRequestPermissionsResult.
        QFGardenDetailActivityPermissionsDispatcher.callPhoneCheckedWithPermissionCheck(this, phoneNumLeftPart);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Must be forwarded so the dispatcher can run the pending call or choose the denied or
        // never-ask-again handler.
        QFGardenDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE})
    void onCallPhoneDenied() {
        // Used when the user refuses but the system may still ask again.
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE})
    void onCallPhoneNeverAskAgain() {
        // Once the system will no longer prompt, the app settings screen is the only place left to
        // grant the permission, so the dialog offers a link to it.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Reached only through the dispatcher, after CALL_PHONE is known to be held.
     */
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    void callPhone(String phoneNumLeftPart) {
        CallPhoneManager.callPhone(this, phoneNumLeftPart);
    }

    @Override
    protected void refreshData() {
        // Uses the same request as initData, so the response goes through showData again, which
        // clears and rebuilds the sections and tabs.
        presenter.loadGarden(referer, buildDetailUrl(), "", listItemIndex);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // Replaces the listener set up by the base class; it drives both the title icon colour and
        // the tab highlight.
        scrollListener = new HouseDetailScrollListener(QFGardenDetailActivity.this, rl_title, new HouseDetailScrollListener.OnScrollListener() {

            @Override
            public void onIconModeChanged(boolean attentionIconWhite) {
                QFGardenDetailActivity.this.attentionIconWhite = attentionIconWhite;
                // Only the not-followed icon switches between its white and black versions; the
                // followed icon is left alone.
                if (!isAttentioned) {
                    ivAttention.setImageResource(
                            attentionIconWhite ? R.mipmap.icon_attention_normal_white : R.mipmap.icon_attention_normal_black);
                }
            }


            @Override
            public void onScrolled(NestedScrollView v,
                                   int scrollX, int scrollY,
                                   int oldScrollX, int oldScrollY) {
                // Ignores scroll events caused by a tab tap until onScrollFinished clears the
                // flag.
                if (tabClickActive) {

                    return;
                }

                syncTabWithScroll(scrollY);
            }


            @Override
            public void onScrollFinished() {
                // 滚动结束后重置标签点击标记,恢复根据滚动位置同步标签
                tabClickActive = false;
            }
        });
        qfScrollView.setScrollViewListener(scrollListener);
    }

    @Override
    public <T> void showData(T data) {
        // The skeleton is hidden first, so a null result or missing container still removes it,
        // leaving the page without sections.
        hideSkeleton();
        gardenDetail = ((QFJSONResult<GardenDetailBean>) data).getResult();
        if (gardenDetail == null) {
            return;
        }
        if (container == null) {
            return;
        }
        // Clears the previous sections, bottom bar and tabs so a reload through refreshData does
        // not add duplicates.
        container.removeAllViews();
        llBottomView.removeAllViews();
        if (tabLayout_top != null) {
            tabLayout_top.removeAllTabs();
            tabTitles.clear();
        }
        // The base page gets its shared fields from the same object before the sections are
        // stacked under the header.
        houseInfo = gardenDetail;
        houseInfo.getBroker();
        super.showData(houseInfo);
        // Basic info and overview always get tabs; every later tab is added only when its data
        // exists.
        tabTitles.add(TAB_BASIC_INFO);
        topView = new GardenDetailTopView(this);
        topView.fillGardenView(gardenDetail, container);
        // The tab scrolls to this inner container of the header, not to the header view itself.
        basicInfoView = topView.findViewById(R.id.ll_top_container);
        tabTitles.add(TAB_GARDEN_OVERVIEW);
        gardenInfoView = new GardenInfoView(this, QFGardenDetailActivity.class.getSimpleName());
        gardenInfoView.showGeneralInfo(gardenDetail, container);
        int totalHouseLayout = gardenDetail.getGardenLayoutTotal();
        if (gardenDetail.getGardenLayoutList() != null && !gardenDetail.getGardenLayoutList().isEmpty()) {
            tabTitles.add(TAB_HOUSE_TYPE);
            houseTypeListView = new QFGardenDetailHouseTypeListView(this);
            houseTypeListView.showHouseTypes(gardenDetail.getGardenLayoutList(), gardenDetail.getId(), gardenDetail.getName(), totalHouseLayout, container);
        }

        // 小区亮点
        if (!TextUtils.isEmpty(gardenDetail.getGardenLightSpot())) {
            // The highlights and school sections are added without tabs, so they take no index in
            // tabTitles.
            DetailHotSale detailHotSale = new DetailHotSale(this);
            detailHotSale.addGardenData(gardenDetail, container);
        }

        //有经纬度时展示周边配套
        if (!TextUtils.isEmpty(gardenDetail.getLatitude())
                && !TextUtils.isEmpty(gardenDetail.getLongitude())) {
            tabTitles.add(TAB_SURROUNDING);
            peripheralServiceView = new PeripheralServiceView(getApplicationContext());
            peripheralServiceView.addMapData(gardenDetail, container);
            peripheralServiceView.setDividerVisible(View.GONE);
        }

        // 学区
        if (gardenDetail.getMiddleSchools() != null || gardenDetail.getPrimarySchools() != null) {
            DetailSchoolDistrictView schoolDistrictView = new DetailSchoolDistrictView(this);
            schoolDistrictView.processData(container, gardenDetail.getPrimarySchools(),
                    gardenDetail.getMiddleSchools());
        }

        // 如果有用户点评，则展示
        if (!TextUtils.isEmpty(gardenDetail.getGardenWeakness())
                || !TextUtils.isEmpty(gardenDetail.getGardenMerit())) {
            tabTitles.add(TAB_COMMENT);
            commentView = new GardenCommentView(this);
            commentView.bindData(container, gardenDetail);
        }
        if (gardenDetail.getGardenSupportingFacilityNames() != null && !gardenDetail.getGardenSupportingFacilityNames().isEmpty()) {
            tabTitles.add(TAB_FACILITIES);
            deviceView = new GardenDeviceView(this);
            deviceView.addDeviceGroups(container, gardenDetail.getGardenSupportingFacilityNames());
        }
        // Each section's view field is only assigned in its own branch, so a tab title exists only
        // for a section created on this pass.
        if (gardenDetail.hasRentSaleAndDealHistory()) {
            tabTitles.add(TAB_RENT_SALE);
            rentSaleView = new RentSaleAndDealHouseView(this);
            rentSaleView.bindGarden(container, gardenDetail);
        }

        if (gardenDetail.getPriceTrends() != null && !gardenDetail.getPriceTrends().isEmpty()) {
            tabTitles.add(TAB_PRICE_TREND);
            chartLineView = new DetailChartLineView(this);
            chartLineView.addGardenDetailData(gardenDetail, gardenDetail.getCityName(), container);
        }
        if (gardenDetail.getNearGardenList() != null && !gardenDetail.getNearGardenList().isEmpty()) {
            tabTitles.add(TAB_NEARBY_GARDENS);
            nearGardenListView = new GardenListOfDetailHouseView(this, this);
            nearGardenListView.bindGardens(TAB_NEARBY_GARDENS, gardenDetail.getNearGardenList(), container);
        }
        // The broker view is always added, binding into both the content container and the bottom
        // bar.
        DetailBottomBrokerView bottomBrokerView = new DetailBottomBrokerView(this);
        bottomBrokerView.setOnQchatClickListener(this);
        bottomBrokerView.bindBroker(container, llBottomView, (gardenDetail.getBroker()));
        // Tabs are added in tabTitles order, keeping tab positions equal to list indices for
        // selectTab.
        if (!tabTitles.isEmpty()) {
            for (String tabTitle : tabTitles) {
                tabLayout_top.addTab(tabLayout_top.newTab().setText(tabTitle));
            }
            initTabListener();
        }
    }

    private void initTabListener() {
        // Listens for tab taps and scrolls to the tapped tab's section.
        tabLayout_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.e(TAG, "选中外部切换标签...");
                if (tab.getText() == null) {
                    return;
                }
                // Set before scrolling so the onScrolled events produced by smoothScrollTo do not
                // reselect a tab midway.
                tabClickActive = true;
                int position = tab.getPosition();
                // Moves the indicator at once instead of waiting for the scroll position to catch
                // up.
                tabLayout_top.setScrollPosition(position, 0f, true);
                String tabName = tab.getText().toString();
                // y becomes the chosen section's top offset. For example, a top of 1200 with a tab
                // bar 48 high and a title bar 56 high scrolls to 1096, so the section starts just
                // below both bars. Unknown text leaves y at 0.
                int y = 0;
                switch (tabName) {
                    case TAB_BASIC_INFO:
                        y = basicInfoView.getTop();
                        break;
                    case TAB_GARDEN_OVERVIEW:
                        y = gardenInfoView.getTop();
                        break;

                    case TAB_HOUSE_TYPE:
                        y = houseTypeListView.getTop();

                        break;
                    case TAB_SURROUNDING:
                        y = peripheralServiceView.getTop();

                        break;
                    case TAB_COMMENT:
                        y = commentView.getTop();

                        break;

                    case TAB_FACILITIES:
                        y = deviceView.getTop();

                        break;

                    case TAB_RENT_SALE:
                        y = rentSaleView.getTop();


                        break;

                    case TAB_PRICE_TREND:
                        y = chartLineView.getTop();


                        break;

                    case TAB_NEARBY_GARDENS:
                        y = nearGardenListView.getTop();
                        break;

                    default:
                        break;

                }
                //滚动到顶部标签距离的高度还要减去总楼盘导航的高度
                qfScrollView.smoothScrollTo(0, y - tabLayout_top.getHeight() - rl_title.getHeight());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the current tab again repeats the scroll, jumping back to that section's
            // start.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    /**
     * Checks sections from the last one to the first and selects the first whose top has reached
     * the line just below the title and tab bars. If none has, it hides the tab bar.
     */
    private void syncTabWithScroll(int totalScrollY) {
        //标签的高度加上顶部导航栏的高度

        int height = layout_tab_parent.getHeight() + rl_title.getHeight();
        // Example: scrollY 900, tab holder 48 and title 56 give 1004; with the price chart at 1500
        // and rent/sale at 980, the rent/sale tab is chosen.
        int heightAll = totalScrollY + height;
        if (nearGardenListView != null && heightAll >= nearGardenListView.getTop()) {
            selectTab(TAB_NEARBY_GARDENS);
        } else if (chartLineView != null && heightAll >= chartLineView.getTop()) {

            selectTab(TAB_PRICE_TREND);
        } else if (rentSaleView != null && heightAll >= rentSaleView.getTop()) {
            selectTab(TAB_RENT_SALE);
        } else if (deviceView != null && heightAll >= deviceView.getTop()) {
            selectTab(TAB_FACILITIES);
        } else if (commentView != null && heightAll >= commentView.getTop()) {
            selectTab(TAB_COMMENT);
        } else if (peripheralServiceView != null && heightAll >= peripheralServiceView.getTop()) {
            selectTab(TAB_SURROUNDING);
        } else if (houseTypeListView != null && heightAll >= houseTypeListView.getTop()) {
            selectTab(TAB_HOUSE_TYPE);
        } else if (gardenInfoView != null && heightAll >= gardenInfoView.getTop()) {
            selectTab(TAB_GARDEN_OVERVIEW);
        } else if (basicInfoView != null && heightAll >= basicInfoView.getTop()) {
            selectTab(TAB_BASIC_INFO);
        } else {
            // Above the basic info section the tab bar is hidden and currentTab cleared, so the
            // next selectTab shows it again.
            layout_tab_parent.setVisibility(View.INVISIBLE);
            currentTab = null;
        }
    }

    private void selectTab(String tabName) {
        // A change of section forces the block below to run again; repeated calls for the same
        // section only rewrite currentTab.
        if (!tabName.equals(currentTab)) {
            tabBarShown = false;
        }
        if (!tabBarShown) {
            layout_tab_parent.setVisibility(View.VISIBLE);
            tabBarShown = true;
            int index = 0;
            // Looks up the tab index by title; a title not in the list falls back to index 0.
            for (int i = 0; i < tabTitles.size(); i++) {
                if (tabName.equals(tabTitles.get(i))) {
                    index = i;
                    break;
                }
            }
            tabLayout_top.setScrollPosition(index, 0.0f, true);
        }
        currentTab = tabName;
    }

    @Override
    public void onGardenItemClick(GardenDetailBean rentHouseRecomList) {
        // Opens another copy of this page for the tapped nearby compound, passing its id as
        // "loupanId" and "garden_detail" as the referer.
        ARouter.getInstance()
                .build("/garden/detail")
                .withString("loupanId", rentHouseRecomList.getId())
                .withString("referer", "garden_detail")
                .navigation();
    }

    @Override
    public void onAllClick(TextView mBtnRoomHql) {

    }

    @Override
    protected String getAnalyticsPageName() {
        return "小区详情页";
    }

    @Override
    protected String getPageSource() {
        return "小区详情页";
    }

    @Override
    protected String getRoomType() {
        // Fixed labels that the base page uses to identify this page type.
        return "GARDEN";
    }
}
