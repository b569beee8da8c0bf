/*
 * Shows the detail page of an office building project. initData reads an optional deep link for
 * the id and asks the presenter to load the detail, then showData rebuilds the scroll container
 * section by section from the returned GardenDetailBean. When the bean has rent or sale listings,
 * a rent/sale block is added, and a pinned copy of its tabs and area-filter row
 * (llayout_parent_area holding recyclerview_filter_parent) shows while that block is scrolled
 * under the title bar. The two filter rows mirror each other's selection and horizontal scroll.
 * Scrolling also fades the title bar in and swaps its icons, and phone calls pass through the
 * generated permission dispatcher before dialling.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeLoupanDetailAreaFilterAdapter;
import com.valtavan.androidclient.activities.officeBuilding.widget.LoupanListOfDetailHouseView;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeGardneInfoView;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeLoupanDetailTopView;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeLoupanRentAndSaleView;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.qfenum.SearchTypeEnum;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.baselibrary.widget.history.DetailHistoryView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.baselibrary.widget.recyclerview.SpaceItemDecoration;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.garden.view.QFGardenDetailHouseTypeListView;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 写字楼楼盘详情
 */
@Route(path = "/office/loupandetail")
@RuntimePermissions
public class OfficeLoupanDetailActivity extends BaseDetailActivity implements BaseDetailActivity.OnSecondItemAndAllClickListener, BaseDetailActivity.OnGardenItemAndAllClickListener {

    private OfficeLoupanDetailTopView topView;
    private OfficeGardneInfoView gardenInfoView;
    private OfficeLoupanRentAndSaleView rentAndSaleView;
    /**
     * Created in showData only when the detail has rent or sale listings, together with
     * rentAndSaleView, and stays null otherwise; onAreaFilterSelected checks it before use.
     */
    private OfficeLoupanDetailAreaFilterAdapter areaFilterAdapter;
    /**
     * Pinned bar with the rent/sale tabs and filter row, shown only while the rent/sale block is
     * scrolled under the title bar.
     */
    @BindView(R.id.llayout_parent_area)
    protected LinearLayout llayout_parent_area;

    private GardenDetailBean gardenDetail;
    private List<FilterBean> saleAreaFilters;//售区域筛选列表
    private List<FilterBean> rentAreaFilters;//租区域筛选列表
    private List<GardenDetailBean> saleList;//在售楼盘
    private List<GardenDetailBean> rentList;//在租楼盘

    @BindView(com.valtavan.user.map.R.id.progressbar)
    protected ProgressBar progressbar;

    /**
     * Both are set from rl_title's height in showData; titleBarBottom is the threshold the
     * rent/sale block's screen y is compared with when deciding whether the pinned bar shows.
     */
    private int titleHeight;//titlebar的高度
    private int titleBarBottom;
    @BindView(R.id.recyclerview_filter_parent)
    protected RecyclerView recyclerview_filter_parent;
    /**
     * Screen y and height of the rent/sale block, refreshed on every scroll event.
     */
    private int rentAndSaleScreenY;
    private int rentAndSaleHeight;
    @BindView(com.valtavan.user.map.R.id.tv_garden_name)
    TextView tvGardenName;
    @BindView(R.id.tv_parent_rent)
    protected TextView tv_parent_rent;
    @BindView(R.id.tv_parent_sale)
    protected TextView tv_parent_sale;
    /**
     * Scroll distance in pixels over which the title bar goes from transparent to fully opaque.
     */
    private float alphaScrollDistance = 500.0F;
    private boolean titleAlphaEnabled = true;

    @Override
    protected String getAnalyticsPageName() {
        return "写字楼楼盘详情页";
    }

    @Override
    protected String getPageSource() {
        return "写字楼楼盘详情页";
    }

    @Override
    protected String getRoomType() {
        return "OFFICEGARDEN";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_office_loupan_detail;
    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean houseItem, String dataSource) {
        StartActivityUtils.startSecondHandHouseDetail(this, houseItem.getId(), dataSource, getComponentName().getClassName(), false);
    }

    @Override
    public void onSecondhandAllClick(String typeName) {
        Intent intent = new Intent(OfficeLoupanDetailActivity.this, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", typeName);
        // Needs gardenDetail loaded. The garden name is passed both as the search keyword and as
        // the garden name, and QFGardenDetailActivity is named as the source class.
        intent.putExtra("keyWord", gardenDetail.getName());
        intent.putExtra("gardenName", gardenDetail.getName());
        intent.putExtra("gardenId", gardenDetail.getId());
        intent.putExtra("className", QFGardenDetailActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public void onGardenItemClick(GardenDetailBean gardenItem) {
        StartActivityUtils.openGardenDetail(this, gardenItem.getId(), "garden_detail");
    }

    @Override
    public void onAllClick(TextView tvAll) {

    }

    private void parseIntentData2() {
        // Only a deep link whose authority matches qfgardendetailactivity, ignoring case,
        // overrides houseId and switches city by its datasource parameter; a missing or other data
        // string keeps houseId as already set. Must run before buildDetailUrl.
        String url = getIntent().getDataString();
        if (!TextUtils.isEmpty(url)) {
            Uri data = Uri.parse(url);
            if (data != null) {
                String host = data.getAuthority();
                if (!TextUtils.isEmpty(host) && host.equalsIgnoreCase("qfgardendetailactivity")) {
                    String dataSource = data.getQueryParameter("datasource");
                    houseId = data.getQueryParameter("id");
                    switchCity(dataSource);
                }
            }
        }
    }

    private String buildDetailUrl() {

        return IUrlRes.getGardenDetailUrl(houseId);
    }

    /**
     * 显示出租tab
     */
    private void selectRentTab() {
        // Scrolls first so the block sits under the title bar, then enlarges and darkens the rent
        // label (18 against 14) and loads the rent area filters into the shared adapter.
        scrollToFilterArea();
        tv_parent_rent.setTextSize(18);
        tv_parent_rent.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.black_33333));
        tv_parent_sale.setTextSize(14);
        tv_parent_sale.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
        showRentAreaFilters();
    }

    /**
     * 显示出售tab
     */
    private void selectSaleTab() {
        // Same steps as selectRentTab with the labels swapped and the sale filters loaded.
        scrollToFilterArea();
        tv_parent_sale.setTextSize(18);
        tv_parent_sale.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.black_33333));
        tv_parent_rent.setTextSize(14);
        tv_parent_rent.setTextColor(getResources().getColor(com.valtavan.user.map.R.color.grey_999999));
        showSaleAreaFilters();
    }

    /**
     * 出租和出售区域筛选条件都走这里
     */
    private void onAreaFilterSelected(int position) {
        // Returns when no rent/sale block was built. Tapping the item that is already checked does
        // nothing, so a re-tap neither scrolls nor reselects.
        if (areaFilterAdapter == null) {
            return;
        }
        boolean isChecked = areaFilterAdapter.isChecked(position);
        if (isChecked) {
            return;
        }
        // 首先滚动到筛选条件位置
        scrollToFilterArea();
        // isChecked is false at this point, so this always checks the item; the block's own filter
        // row is then told to select the same position so both rows agree.
        areaFilterAdapter.selectItem(position, !isChecked);
        rentAndSaleView.selectArea(position);
    }

    /**
     * 根据滑动的距离调节标题栏图标的颜色 @param color 0=黑色图标，其他=白色图标
     */
    private void updateTopIconTheme(int color) {
        // 0 gives black icons and any other value white ones. The follow icon is left alone once
        // followed, so its followed image is not replaced.
        if (ivBack != null)
            ivBack.setImageResource(color == 0 ? com.valtavan.user.map.R.drawable.icon_common_return_black : com.valtavan.user.map.R.drawable.icon_common_return_white);
        if (ivShare != null)
            ivShare.setImageResource(color == 0 ? com.valtavan.user.map.R.mipmap.icon_detail_share_black : com.valtavan.user.map.R.mipmap.icon_detail_share_white);
        if (ivQchatEnter != null)
            ivQchatEnter.setImageResource(color == 0 ? com.valtavan.user.map.R.mipmap.icon_qchat_enter_black : com.valtavan.user.map.R.mipmap.icon_qchat_enter_white);
        if (ivAttention != null && !isAttentioned)
            ivAttention.setImageResource(color == 0 ? com.valtavan.user.map.R.mipmap.icon_attention_normal_black : com.valtavan.user.map.R.mipmap.icon_attention_normal_white);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showCallPhoneSettingsDialog() {
        // Reached when the user chose not to be asked again, so the only remaining route is the
        // app's system settings page.
        new AlertDialog.Builder(OfficeLoupanDetailActivity.this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                PermissionUtils.openAppSettings(getApplicationContext());
            }
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    /**
     * 滑动到区域筛选条件
     */
    void scrollToFilterArea() {
        // getTop is relative to the scroll content, so scrolling to top minus the title height
        // parks the block just below the title bar; for example top 1200 and title 150 gives
        // scrollTo(0, 1050).
        int top = rentAndSaleView.getTop();
        int scrolleScreenY = top - titleBarBottom;

        qfScrollView.scrollTo(0, scrolleScreenY);
    }

    /**
     * 显示出租筛选区域，加载对应的数据
     */
    public void showRentAreaFilters() {
        // Shows the row only when the detail and a non-empty rent filter list exist, and hides it
        // otherwise. Check state left from the other tab is cleared before the rent list is
        // swapped in.
        if (gardenDetail != null && rentAreaFilters != null && !rentAreaFilters.isEmpty()) {
            recyclerview_filter_parent.setVisibility(View.VISIBLE);
            areaFilterAdapter.clearChecked();
            areaFilterAdapter.resetSelection();
            areaFilterAdapter.setNewData(rentAreaFilters);
        } else
            recyclerview_filter_parent.setVisibility(View.GONE);
    }

    /**
     * 显示出售筛选区域，加载对应的数据
     */
    public void showSaleAreaFilters() {
        // Same as showRentAreaFilters but with the sale filter list.
        if (gardenDetail != null && saleAreaFilters != null && !saleAreaFilters.isEmpty()) {
            recyclerview_filter_parent.setVisibility(View.VISIBLE);
            areaFilterAdapter.clearChecked();
            areaFilterAdapter.resetSelection();
            areaFilterAdapter.setNewData(saleAreaFilters);
        } else
            recyclerview_filter_parent.setVisibility(View.GONE);
    }

    @Override
    protected String getShareTitle() {
        // Assumes the detail has loaded; gardenDetail is null until showData receives a result.
        return gardenDetail.getName();
    }

    @Override
    protected String getSmsBody() {
        return "我想咨询" + houseInfo.getName()+"写字楼 " + smsBodySuffix;
    }

    protected void changeTitleAlpha(int scrollY) {
        // Alpha grows linearly up to alphaScrollDistance: scrollY 250 gives (250 / 500) × 255 =
        // 127, while scrollY 500 or more gives 255. The absolute value keeps overscroll from
        // producing a negative alpha.
        int distance = (int) alphaScrollDistance;
        int alpha = Math.abs(scrollY) < distance ? (int) ((Math.abs(scrollY) / alphaScrollDistance) * 255) : 255;
        // View.GONE is 8 and View.VISIBLE is 0, so below the fade distance the icons are white and
        // at or past it they turn black against the opaque bar.
        if (Math.abs(scrollY) < distance) {
            updateTopIconTheme(View.GONE);
        } else {
            updateTopIconTheme(View.VISIBLE);
        }
        applyTitleAlpha(alpha);
    }

    public void applyTitleAlpha(int alpha) {
        if (null != rl_title && titleAlphaEnabled) {
            // Alpha 0 uses the shade image instead of a colour. Otherwise the background drawable
            // is mutated before setAlpha so the change applies to this view's drawable and not one
            // shared with other views; the title text fades by the same alpha.
            if (alpha == 0) {
                rl_title.setBackgroundResource(com.valtavan.user.map.R.mipmap.icon_detail_shade);
            } else {
                rl_title.setBackgroundColor(ContextCompat.getColor(activity, com.valtavan.user.map.R.color.white_f9f9f9));
                rl_title.getBackground().mutate().setAlpha(alpha);
                if (tvGardenName != null) {
                    tvGardenName.setTextColor(tvGardenName.getTextColors().withAlpha(alpha));
                }
                if (tvTopPrice != null) {
                    tvTopPrice.setTextColor(tvGardenName.getTextColors().withAlpha(alpha));
                }
            }

        }
    }

    @Override
    protected void initData() {
        // Order matters: the deep link must set houseId before the detail URL is built for the
        // load, and the bar starts in its transparent state with the shade image.
        super.initData();
        parseIntentData2();
        presenter.loadGarden(referer, buildDetailUrl(), "1", listItemIndex);
        applyTitleAlpha(0);
        ivAttention.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onHouseDataLoaded() {
        // Looks both views up again, hides the top price and shows only the name, using an empty
        // string when the name is missing.
        TextView tvGardenName = findViewById(com.valtavan.user.map.R.id.tv_garden_name);
        TextView tvTopPrice = findViewById(com.valtavan.user.map.R.id.tv_top_price);
        if (gardenDetail != null) {
            tvTopPrice.setVisibility(View.GONE);
            tvGardenName.setText(TextHelper.valueOrDefault(gardenDetail.getName(), ""));
        }
    }

    @Override
    protected void onPhoneCalled(String phone) {
        // The call goes through the permission check; the number is dialled in callPhone
        // once the permission is held.
        OfficeLoupanDetailActivityPermissionsDispatcher.callToAgentWithPermissionCheck(OfficeLoupanDetailActivity.this, phone);
    }

    /**
     * Called by the dispatcher only once CALL_PHONE is held, either already or after the user
     * grants it.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is required: without it a parked call never dials and the denial
        // handlers never run.
        OfficeLoupanDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void refreshData() {
        // Reloads with the same URL; showData then clears and rebuilds the whole page.
        presenter.loadGarden(referer, buildDetailUrl(), "1", listItemIndex);

    }

    @Override
    protected void setupListeners() {
        qfScrollView.setScrollViewListener(new QFScrollView.ScrollViewListener() {
            public void onTouchDown() {

            }

            @Override
            public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Runs on every scroll to fade the title bar, then decides whether the pinned tab
                // bar shows.
                changeTitleAlpha(y);
                if (rentAndSaleView != null) {
                    rentAndSaleHeight = rentAndSaleView.getHeight();
                    int[] rentAndSaleScreen = getViewScreenLocation(rentAndSaleView);
                    rentAndSaleScreenY = rentAndSaleScreen[1];
                    // The pinned bar shows while the block's top is at or above the title bar's
                    // bottom and its bottom is still below it; for example top 100, height 800 and
                    // title 150 keep it shown because 900 > 150. Once top plus height is 150 or
                    // less, the block has scrolled past and the bar hides again.
                    if (rentAndSaleScreenY <= titleBarBottom) {
                        llayout_parent_area.setVisibility(View.VISIBLE);
                        if (rentAndSaleScreenY + rentAndSaleHeight <= titleBarBottom) {
                            llayout_parent_area.setVisibility(View.GONE);
                        }
                    } else {
                        if (rentAndSaleScreenY > titleBarBottom) {
                            llayout_parent_area.setVisibility(View.GONE);
                        }
                    }
                }
            }

        });
    }

    @Override
    protected void showSkeleton() {
        skeletonScreen = Skeleton.a(swipeRefreshView).d(com.valtavan.user.map.R.layout.layout_skeleton_common_detail).c(1000).b(com.valtavan.user.map.R.color.gray_efefef).a(false).a();
    }

    @Override
    public <T> void showData(T list) {
        hideSkeleton();
        // The generic result is cast to QFJSONResult<GardenDetailBean>; a null result leaves the
        // current page untouched apart from hiding the skeleton.
        QFJSONResult<GardenDetailBean> data = (QFJSONResult<GardenDetailBean>) list;
        gardenDetail = data.getResult();
        if (gardenDetail != null) {

            if (container == null) return;
            // Clearing both containers keeps a refresh from stacking a second copy of every
            // section. houseInfo is set before super.showData so the base class works on this
            // detail.
            container.removeAllViews();
            llBottomView.removeAllViews();
            llBottomView.setVisibility(View.VISIBLE);
            houseInfo = gardenDetail;
            super.showData(gardenDetail);
            // The title height is read here, after the page has been laid out, and serves as the
            // pinned-bar threshold.
            titleBarBottom = titleHeight = rl_title.getHeight();
            //设置顶部视图
            topView = new OfficeLoupanDetailTopView(this, qfScrollView);
            topView.bindGarden(gardenDetail, OfficeLoupanDetailActivity.class.getSimpleName(), container, "SALE");
            //设置顶部楼盘描述和标签
            gardenInfoView = new OfficeGardneInfoView(this, OfficeLoupanDetailActivity.class.getSimpleName());
            gardenInfoView.showGardenInfo(gardenDetail, container);
            //设置租售组件
            if ((gardenDetail.getOfficeRentList() != null && !gardenDetail.getOfficeRentList().isEmpty()) || (gardenDetail.getOfficeSaleList() != null && !gardenDetail.getOfficeSaleList().isEmpty())) {
                // The block's tabs and filter row call the same handlers as the pinned bar, so a
                // click in either place has the same effect.
                rentAndSaleView = new OfficeLoupanRentAndSaleView(OfficeLoupanDetailActivity.this, new OfficeLoupanRentAndSaleView.OnFilterListener() {
                    @Override
                    public void onRentTabClicked() {
                        selectRentTab();
                    }

                    @Override
                    public void onSaleTabClicked() {
                        selectSaleTab();
                    }

                    @Override
                    public void onAreaItemClicked(int position) {
                        onAreaFilterSelected(position);
                    }

                    @Override
                    public void onLoadingStarted() {
                        progressbar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFinished() {
                        progressbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFilterScrolled(int scrollXDistance){
                        // Copies the block's filter scroll onto the pinned row only while the
                        // pinned bar is hidden. The outer listener forwards only while it is
                        // visible, so a forwarded scroll is not echoed back.
                        if (recyclerview_filter_parent != null && llayout_parent_area.getVisibility() == View.GONE) {
                            Logger.d("调用外部滑动scrollXDistance");
                            recyclerview_filter_parent.scrollBy(scrollXDistance, 0);
                        }
                    }
                });
                // These are the bean's own lists, so addAllAreaOption below changes them in place.
                rentAreaFilters = gardenDetail.getOfficeRentAreas();
                saleAreaFilters = gardenDetail.getOfficeSaleAreas();
                rentList = gardenDetail.getOfficeRentList();
                saleList = gardenDetail.getOfficeSaleList();


                //初始化适配器
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerview_filter_parent.setLayoutManager(linearLayoutManager);
                recyclerview_filter_parent.addItemDecoration(new SpaceItemDecoration(ConvertUtils.a(10), 0));
                areaFilterAdapter = new OfficeLoupanDetailAreaFilterAdapter(new ArrayList<FilterBean>());
                recyclerview_filter_parent.setAdapter(areaFilterAdapter);
                //条目点击事件
                areaFilterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        onAreaFilterSelected(position);
                    }
                });

                //条目滑动事件
                recyclerview_filter_parent.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        Logger.d("外部滑动监听" + dx);
                        // Forwards the pinned row's horizontal scroll to the block's filter row
                        // only while the pinned bar is on screen.
                        if (llayout_parent_area.getVisibility() == View.VISIBLE) {
                            rentAndSaleView.scrollFilter(dx);
                        }
                    }
                });


                // Tab layout depends on which listings exist. With only rent, the sale tab hides.
                // With only sale, the rent label is reused for the sale listings and the sale tab
                // hides. Only when both exist do the tabs get click handlers, and the page starts
                // on rent.
                if ((rentList == null || rentList.isEmpty()) && (saleList == null || saleList.isEmpty())) {
                    llayout_parent_area.setVisibility(View.GONE);
                } else if ((rentList != null && !rentList.isEmpty()) && (saleList == null || saleList.isEmpty())) {
                    tv_parent_sale.setVisibility(View.GONE);
                    addAllAreaOption(rentAreaFilters);
                    if (rentAreaFilters != null && !rentAreaFilters.isEmpty()) {
                        areaFilterAdapter.setNewData(rentAreaFilters);
                    }
                } else if ((rentList == null || rentList.isEmpty()) && (saleList != null && !saleList.isEmpty())) {
                    tv_parent_rent.setText("在售房源");
                    tv_parent_sale.setVisibility(View.GONE);
                    addAllAreaOption(saleAreaFilters);
                    if (saleAreaFilters != null && !saleAreaFilters.isEmpty()) {
                        areaFilterAdapter.setNewData(saleAreaFilters);
                    }
                } else if ((rentList != null && !rentList.isEmpty()) && (saleList != null && !saleList.isEmpty())) {
                    addAllAreaOption(rentAreaFilters);
                    addAllAreaOption(saleAreaFilters);
                    if (rentAreaFilters != null && !rentAreaFilters.isEmpty()) {
                        areaFilterAdapter.setNewData(rentAreaFilters);
                    }
                    tv_parent_rent.setOnClickListener(v -> {
                        // Restyles the pinned tabs and loads their filters, then switches the
                        // block itself to the same tab.
                        selectRentTab();
                        rentAndSaleView.switchToRent();
                    });
                    tv_parent_sale.setOnClickListener(v -> {
                        selectSaleTab();
                        rentAndSaleView.switchToSale();
                    });
                }
                // Bound after the filter lists have their all-areas entry and the adapter holds
                // its first list.
                rentAndSaleView.setup(gardenDetail, container);
            }
            // 设置户型组件
            if (gardenDetail.getGardenLayoutList() != null && !gardenDetail.getGardenLayoutList().isEmpty()) {
                // The total count comes from the detail and may differ from the number of layouts
                // in the list.
                int size = gardenDetail.getGardenLayoutTotal();
                QFGardenDetailHouseTypeListView houseTypeListView = new QFGardenDetailHouseTypeListView(this);
                houseTypeListView.showHouseTypes(gardenDetail.getGardenLayoutList(), gardenDetail.getId(), gardenDetail.getName(), size, container);
            }
            //设置租售成交组件
            if (gardenDetail.getTransaction() != null || gardenDetail.getRentTransaction() != null) {
                DetailHistoryView historyView = new DetailHistoryView(this);
                historyView.showSaleAndRentHistory(SearchTypeEnum.GARDEN, gardenDetail.getId(), "小区历史成交", gardenDetail.getName(), gardenDetail.getTransaction(), gardenDetail.getRentTransaction(), container);

            }

            //设置周边和地图
            if (!TextUtils.isEmpty(gardenDetail.getLatitude()) && !TextUtils.isEmpty(gardenDetail.getLongitude())) {
                PeripheralServiceView peripheralServiceView = new PeripheralServiceView(this.getApplicationContext());
                peripheralServiceView.addMapData(gardenDetail, container, OfficeLoupanDetailActivity.class.getSimpleName());
            }

            LoupanListOfDetailHouseView gardenOfficeList = new LoupanListOfDetailHouseView(this);
            // Added without checking whether the nearby list is empty.
            gardenOfficeList.show("周边楼盘", gardenDetail.getNearOfficeGardenList(), container);
            //设置底部推荐经纪人View
            DetailBottomBrokerView detailBottomBrokerView = new DetailBottomBrokerView(this);
            // The bottom broker bar reads houseInfo, which is the same bean as gardenDetail here.
            detailBottomBrokerView.setOnQchatClickListener(this);
            detailBottomBrokerView.bindBroker(container, llBottomView, houseInfo.getBroker());
        }

    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        // Hides the bottom broker bar and clears the title name so no old detail shows next to the
        // error.
        llBottomView.setVisibility(View.GONE);
        tvGardenName.setText("");
    }

    public int[] getViewScreenLocation(View view) {
        // Returns absolute screen x and y in a new two-element array.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 在首个位置添加“全部面积”
     *
     * @param areaFilters 要添加的筛选条目列表
     */
    private void addAllAreaOption(List<FilterBean> areaFilters) {
        // Null or empty lists are left alone. Otherwise an entry with a null value is inserted at
        // position 0 of the same list, so every later user of that list sees it first.
        if (areaFilters != null && !areaFilters.isEmpty()) {
            FilterBean allOption = new FilterBean();
            allOption.setDesc("全部面积");
            allOption.setValue(null);

            areaFilters.add(0, allOption);
        }
    }

}
