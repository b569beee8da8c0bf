/*
 * Builds the top block of a new-home detail screen: a picture pager with type tabs and a counter,
 * title, alias and sale status, feature tags, a two-column grid of price and property facts, an
 * address row that opens a map, and rows that open price-change and opening-notice dialogs. bind()
 * is the entry point. It stores the detail bean, fills each part in turn, then adds this view to
 * the caller's container. With no pictures, or on any exception, it shows a single blank pager
 * page instead. Tabs and pager stay in step through the first pager index of each picture category
 * and the two flags suppressTabChange and tabChanging.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.R;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.map.QFHouseLocationAndMatchingActivity;
import com.valtavan.baselibrary.model.QFLouPanRouteBean;
import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.utils.FakeBoldSpan;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.HouseDetailPropertyUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.ImagePagerAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.androidclient.activities.secondHandHouse.activity.BrowseNewHouseDetailImageActivity;
import com.yongchun.library.utils.GridSpacingItemDecoration;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields marked with BindView are filled by ButterKnife in initView, so every method that touches
 * them relies on initView having run first.
 */
public class NewHouseDetailTopImageView extends BaseView {
    @BindView(R.id.tv_all_detail)
    TextView tv_all_detail;

    @BindView(R.id.rlayout_newhouse_detail_map)
    LinearLayout rlayout_newhouse_detail_map;

    /**
     * Replaced on each setPictures or showPlaceholder call; bind reads it afterwards to pass the
     * house id.
     */
    private ImagePagerAdapter pagerAdapter;

    @BindView(R.id.tv_garden_alias_name)
    TextView tvGardenAliasName;
    @BindView(R.id.tv_vr_top)
    TextView tv_vr_top;

    @BindView(R.id.tv_kaipan)
    TextView tvKaipan;

    @BindView(R.id.iv_kaipan)
    ImageView ivKaipan;

    @BindView(R.id.rlayout_kaipan_notification)
    RelativeLayout rlayout_kaipan_notification;

    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;

    @BindView(R. id.iv_change_price)
    ImageView ivChangePrice;

    @BindView(R.id.rlayout_change_notification)
    RelativeLayout rlayout_change_notification;

    @BindView(R.id.rlayout_notification)
    LinearLayout rlayout_notification;

    private static final String TAG = "NewHouseDetailTopImageView";
    /**
     * Set by bind before any helper runs; setGardenAliasText, buildProperties and openImageList
     * dereference it without a null check.
     */
    private NewHouseDetailBean houseDetail;

    @BindView(R.id.tv_newhouse_address)
    TextView tvNewhouseAddress;

    @BindView(R.id.guidePages)
    ViewPager viewPager;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tvPicCount)
    TextView tvPicCount;

    @BindView(R.id.tv_sale_status)
    TextView tvSaleStatus;

    /**
     * vrType is both a tab label and the picture type matched in setupTabs and indexOfTab;
     * onTabSelected compares tab text against literals equal to these three labels.
     */
    final String vrType = "VR";
    final String layoutType = "户型";
    final String pictureType = "图片";

    @BindView(R.id.tab_type)
    TabLayout tabType;

    /**
     * First pager position of each picture category, with -1 meaning none; setupTabs only writes
     * them while they are still negative, so they keep the first match.
     */
    int vrIndex = -1;
    int layoutIndex = -1;
    int otherIndex = -1;
    /**
     * Total picture count; the page listener reads it to render the "n/total" counter.
     */
    int pictureCount;

    /**
     * Set when a tab tap moves the pager, so that the resulting onPageSelected does not reselect a
     * tab; cleared after each page selection when there is more than one tab.
     */
    boolean suppressTabChange = false;

    /**
     * True while the pager listener is selecting a tab itself, so onTabSelected does not move the
     * pager back; every onTabSelected call resets it.
     */
    boolean tabChanging = false;

    /**
     * Category keys in tab order, so a key's index in this list equals its tab position.
     */
    ArrayList<String> tabTypes = new ArrayList<>();
    @BindView(R.id.ll_feature)
    LinearLayout llfeatures;

    private void setFeatures(List<String> bean) {
        // 处理标签
        llfeatures.removeAllViews();
        // A null or empty list hides the whole tag row.
        if (bean == null || bean.size() == 0) {
            llfeatures.setVisibility(GONE);
        } else {
            for (int i = 0; i < bean.size(); i++) {
                // Caps the row at three tags, indexes 0 to 2; a list of five shows only the first
                // three.
                if (i > 2) {
                    break;
                }
                addFeatureView(mContext, llfeatures, i, bean.get(i));
            }
            llfeatures.setVisibility(VISIBLE);
        }
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public NewHouseDetailTopImageView(Context context) {
        super(context);


    }

    /**
     * The first line shows position one of the total and the second line a "view all" label; for
     * 12 pictures it reads "1/12".
     */
    private void setPictureCountText(int count) {
        tvPicCount.setVisibility(VISIBLE);
        tvPicCount.setText(1 + "/" + count + "\n" + "查看全部");
    }

    /**
     * An empty or null list leaves the pager untouched.
     */
    private void setPictures(final List<PicturesBean> pictures) {
        if (pictures == null || pictures.size() == 0) {
            return;
        }
        pagerAdapter = new ImagePagerAdapter(mContext, pictures);
        pagerAdapter.setNewHouseDetailBean(houseDetail);
        pagerAdapter.setOpenVRListener(new ImagePagerAdapter.OpenVRListener() {
            @Override
            public void onVrClick() {
                // The VR click always uses the first picture's VR model URL, whatever page is
                // showing; without pictures it shows a toast instead.
                if (houseDetail != null && houseDetail.getPictures() != null && !houseDetail.getPictures().isEmpty()) {
                    ARouter.getInstance().build("/vr/activity")
                            .withString("url", houseDetail.getPictures().get(0).getVrModelUrl())
                            .navigation();
                }else {
                    NToast.showToast(mContext, "暂无VR户型");
                }


            }
        });
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setBackground(null);

    }

    private void setRecycleView(List<HouseDetailProperty> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Lays the properties out as a two-column grid with 10-dip spacing; an empty list leaves
        // the grid unset.
        int spacing = ScreenUtils.dip2px(mContext, 10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        BaseQuickAdapter adapter = new BaseQuickAdapter<HouseDetailProperty, BaseViewHolder>(R.layout.item_newhouse_detail_top_imageview, list) {
            @Override
            protected void convert(BaseViewHolder helper, HouseDetailProperty item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tv_title, item.getTitle() + ":");
                helper.setText(R.id.tv_content, item.getContent());
                // Only the average-price and total-price rows get a red colour span plus a
                // FakeBoldSpan; every other row keeps the plain text set just above.
                if ("均价".equals(item.getTitle())||"总价".equals(item.getTitle())) {
                    helper.setText(R.id.tv_content, new Spanny()
                            .append(item.getContent(),
                                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_FF5860)),
                            new FakeBoldSpan(ConvertUtils.a(0.3f))));
                }

            }

        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        bindListeners();
    }

    /**
     * Passing false disables the row and dims its icon and text to half opacity.
     */
    public void setChangePriceClickable( boolean clickable)
    {
        rlayout_change_notification.setClickable(clickable);
        if (!clickable)
        {
            ivChangePrice.setAlpha(0.5f);
            tvChangePrice.setAlpha(0.5f);
        }
    }
    /**
     * Same handling as the price row, applied to the opening-notice row.
     */
    public void setKaipanClickable( boolean clickable)
    {
        rlayout_kaipan_notification.setClickable(clickable);
        if (!clickable)
        {
            ivKaipan.setAlpha(0.5f);
            tvKaipan.setAlpha(0.5f);
        }
    }
    private void bindListeners() {
        // Tapping the counter opens the full image browser.
        tvPicCount.setOnClickListener(v -> {
            openImageList();
        });
    }

    /**
     * The alias stays hidden unless a garden exists and its alias is non-empty; the alias is
     * formatted through TextHelper with the "别名:" label.
     */
    private void setGardenAliasText() {
        // 手动处理显示逻辑, 对于空的情况需要隐藏
        BaseHouseInfoBean garden = houseDetail.getGarden();
        if (garden != null) {
            String alias = garden.getAlias();
            if (!TextUtils.isEmpty(alias)) {
                tvGardenAliasName.setVisibility(View.VISIBLE);
                tvGardenAliasName.setText(TextHelper.formatWithAffixes(alias,"", "别名:"));
            } else {
                tvGardenAliasName.setVisibility(View.GONE);
            }
        } else {
            tvGardenAliasName.setVisibility(View.GONE);
        }


    }

    /**
     * A single pass records the first index of each category, and any type other than VR or LAYOUT
     * counts as a plain picture. Tabs are added in the fixed order VR, pictures, layouts, not in
     * pager order. For types [VR, X, LAYOUT, X] this gives vrIndex 0, otherIndex 1, layoutIndex 2
     * and tabTypes [VR, OTHER, LAYOUT].
     */
    private void setupTabs(final List<PicturesBean> pictures) {
        try {
            for (int i = 0; i < pictures.size(); i++) {
                PicturesBean pic = pictures.get(i);
                if (vrType.equals(pic.getPictureType())) {
                    vrIndex = vrIndex < 0 ? i : vrIndex;
                } else if ("LAYOUT".equals(pic.getPictureType())) {
                    layoutIndex = layoutIndex < 0 ? i : layoutIndex;
                } else {
                    otherIndex = otherIndex < 0 ? i : otherIndex;
                }
            }
            if (vrIndex >= 0) {
                tabTypes.add("VR");
                tabType.addTab(tabType.newTab().setText(vrType));
            }
            if (otherIndex >= 0) {
                tabTypes.add("OTHER");
                tabType.addTab(tabType.newTab().setText(pictureType));
            }
            if (layoutIndex >= 0) {
                tabTypes.add("LAYOUT");
                tabType.addTab(tabType.newTab().setText(layoutType));
            }
            // With only one category the tab bar would be redundant, so it is hidden.
            if (tabTypes.size() <= 1) {
                tabType.setVisibility(GONE);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    try {
                        if (tabTypes.size() > 1) {
                            // Maps the page's picture type to a tab position; in the example
                            // above, position 3 has type X and so maps to the OTHER tab at
                            // position 1.
                            int tabPostion = indexOfTab(pictures.get(position).getPictureType());

                            // Only a swipe, not a tab tap, may select a tab; tabChanging is raised
                            // first so that onTabSelected leaves the pager alone.
                            if (!suppressTabChange) {
                                tabChanging = tabPostion != tabType.getSelectedTabPosition();
                                if (tabChanging) {
                                    tabType.getTabAt(tabPostion).select();
                                }
                            }
                            if (!suppressTabChange) {
                                tabChanging = tabPostion != tabType.getSelectedTabPosition();
                                if (tabChanging) {
                                    tabType.getTabAt(tabPostion).select();
                                }
                            }
                            // Clearing here means one tab tap suppresses exactly one page
                            // selection.
                            suppressTabChange = false;
                        }
                        // 更新index
                        if (pictureCount > 0) {
                            tvPicCount.setText((position + 1) + "/" + pictureCount+"\n"+"查看全部");
                        } else {
                            tvPicCount.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Failures are reported rather than thrown, so a bad page does not crash
                        // the pager.
                        ExceptionReportUtil.report(this.getClass(), e);
                    }
                }

                @Override
                public void onPageScrolled(int position,float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Tab taps jump the pager, with a smooth scroll, to the first picture of the chosen
            // category.
            tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab selected by the pager listener arrives with tabChanging set, so the
                    // pager is not moved again.
                    if (!tabChanging) {
                        suppressTabChange = true;
                        if ("VR".equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(vrIndex, true);
                        }
                        if ("图片".equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(otherIndex, true);
                        }
                        if ("户型".equals(tab.getText().toString())) {
                            viewPager.setCurrentItem(layoutIndex, true);
                        }
                    }
                    // Reset on every call, so the next selection counts as a user tap unless the
                    // pager sets the flag again.
                    tabChanging = false;
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

        } catch (Exception e) {
            // Any setup failure is reported; tabs and listeners may then be only partly in place.
            ExceptionReportUtil.report(NewHouseDetailTopImageView.class, e);
        }
    }

    /**
     * Always opens the browser at index 0, passing the house id and the whole detail bean; the
     * new-task flag lets a non-activity context start it.
     */
    private void openImageList() {
        Intent intent = new Intent(mContext, BrowseNewHouseDetailImageActivity.class);
        intent.putExtra("selectedIndex", 0);
        intent.putExtra("id", houseDetail.getId());
        intent.putExtra("newHouseDetailBean", houseDetail);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Builds six rows in a fixed order, each with a placeholder when its value is missing. The
     * first two titles must match the price check in the grid adapter to get the red styling.
     */
    private List<HouseDetailProperty> buildProperties() {
        List<HouseDetailProperty> properties = new ArrayList<>();
        properties.add(HouseDetailPropertyUtils.createProperty("均价",
                TextHelper.formatWithSuffixOrDefault(houseDetail.getAvgPrice(), "暂无数据", "元/㎡")));
        properties.add(HouseDetailPropertyUtils.createProperty("总价",
                TextHelper.formatWithSuffixOrDefault(houseDetail.getTotalPrice(), "售价待定", "万/套起")));
        properties.add(HouseDetailPropertyUtils.createProperty("类型",
                TextHelper.valueOrDefault(houseDetail.getPropertyType(), "暂无数据")));
        properties.add(HouseDetailPropertyUtils.createProperty("开盘",
                TextHelper.valueOrDefault(houseDetail.getOpenDateStr(), "暂无数据")));
        properties.add(HouseDetailPropertyUtils.createProperty("建面",
                TextHelper.valueOrDefault(houseDetail.getAreaRegion(), "暂无数据")));
        properties.add(HouseDetailPropertyUtils.createProperty("户型",
                TextHelper.valueOrDefault(houseDetail.getLayoutsStr(), "暂无数据")));
        return properties;
    }

    /**
     * VR and LAYOUT map to their own tabs and every other type maps to OTHER; indexOf returns -1
     * if that key was never added.
     */
    private int indexOfTab(String type) {
        if (vrType.equals(type) || "LAYOUT".equals(type)) {
            return tabTypes.indexOf(type);
        } else {
            return tabTypes.indexOf("OTHER");
        }

    }

    /**
     * A null detail returns at once and adds nothing to the container.
     */
    public void bind(NewHouseDetailBean detail, LinearLayout mContainer) {
        if (detail == null) {
            return;
        }
        houseDetail = detail;
        try {
            // 数据
            List<PicturesBean> pictures = detail.getPictures();

            // 图片部分的数据操作
            if (pictures == null || pictures.isEmpty()) {
                // With no pictures the placeholder page is shown and no tabs or counter are set
                // up.
                showPlaceholder(mContainer);
            } else {
                pictureCount = pictures.size();
                setPictureCountText(pictureCount);
                setPictures(pictures);
                if (pagerAdapter != null) {
                    pagerAdapter.setHouseId(detail.getId());
                }
                // Runs after setPictures because it attaches its page listener to the pager that
                // now holds the adapter.
                setupTabs(detail.getPictures());
            }
            // 判断是否显示VR入口
            if (detail.getGarden() != null && detail.getGarden().getGroupLayoutListMap()!=null && !detail.getGarden().getGroupLayoutListMap().isEmpty()){
                for (GroupLayout groupLayout:detail.getGarden().getGroupLayoutListMap()){
                    if (groupLayout.getList()!=null && !groupLayout.getList().isEmpty()){
                        for (LayoutPicsBean layoutPicsBean:groupLayout.getList()){
                            if (ShieldUtil.hasNewHouseVRCall(mContext)&&!TextUtils.isEmpty(layoutPicsBean.getVrModelId())){
                                tv_vr_top.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }

            // Opens the full-info route, carrying the whole detail bean as a serializable extra.
            tv_all_detail.setOnClickListener(view -> {
                if (detail != null){
                    ARouter.getInstance().build("/newhouse_module/allinfo")
                            .withSerializable("newHouseDetailBean",detail)
                            .navigation();
                }
            });
            // 楼盘名称
            tvTitleName.setText(TextUtils.isEmpty(detail.getTitle()) && detail.getGarden() != null ? detail.getGarden().getName() : detail.getTitle());

            // 楼盘别名
            setGardenAliasText();

            // 楼盘状态和最新开盘标志
            if (TextUtils.isEmpty(detail.getSaleStatus())){
                tvSaleStatus.setVisibility(View.GONE);
            } else {
                tvSaleStatus.setText(detail.getSaleStatus());
                // Sold-out homes hide the notification rows.
                rlayout_notification.setVisibility("售罄".equals(detail.getSaleStatus()) ? View.GONE : View.VISIBLE);
                // Chooses the status badge background. An unrecognised status hides the badge even
                // though its text was already set.
                switch (detail.getSaleStatus()) {
                    case "在售":
                    case "最新开盘":
                        tvSaleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_newhouse_list_status_red));
                        break;
                    case "即将开盘":
                    case "待售":
                        tvSaleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_newhouse_list_status_green));
                        break;
                    case "售罄":
                        tvSaleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_999999_2dp));
                        break;
                    default:
                        tvSaleStatus.setVisibility(View.GONE);
                }
            }

            // 标签
            setFeatures(detail.getFeatures());

            // 布局
            setRecycleView(buildProperties());

            // 楼盘地址
            tvNewhouseAddress.setText(!TextUtils.isEmpty(detail.getAddress()) ? detail.getAddress() :
                    detail.getGarden() != null ? detail.getGarden().getAddress() : "楼盘地址");
            // The map page needs a garden with both latitude and longitude. It receives a route
            // bean, selected index 0 and the basic POI category list.
            rlayout_newhouse_detail_map.setOnClickListener(v -> {
                // 跳转新的地图页, 在地图页点击地图

                if (detail.getGarden() == null) {
                    return;
                }

                BaseHouseInfoBean garden = detail.getGarden();

                String lat = garden.getLatitude();
                String lon = garden.getLongitude();


                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lon)) {
                    NToast.showToast(mContext, "经纬度为空,不能打开地图");
                    return;
                }

                Intent intent = new Intent(mContext, QFHouseLocationAndMatchingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                QFLouPanRouteBean routeBean = new QFLouPanRouteBean();
                routeBean.setLatitude(lat);
                routeBean.setLongitude(lon);
                routeBean.setLoupanName(garden.getName());
                intent.putExtra("route", routeBean);
                intent.putExtra("selectedIndex", 0);
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(QFHouseLocationAndMatchingActivity.poiCategoriesBasic));
                intent.putStringArrayListExtra("object", arrayList);
                mContext.startActivity(intent);
            });
            // Each tap builds a new dialog for this house id; cancelling it calls the dialog's own
            // handleCancel.
            rlayout_change_notification.setOnClickListener(v -> {
                Dialog mChangePriceDialog = new NewHouseDetailCommonDialog(mContext,
                        R. mipmap.icon_change_price_notification,
                        "变价通知我",
                        "当前楼盘价格有变动会第一时间短信通知您哦~",
                        0,
                        NewHouseDetailCommonDialog.TypeEnum.PRICE_CHANGE, null, detail.getId());
                mChangePriceDialog.show();
                mChangePriceDialog.setOnCancelListener(v1 -> ((NewHouseDetailCommonDialog) v1).handleCancel());
            });

            rlayout_kaipan_notification.setOnClickListener(v -> {
                Dialog mKaipanDialog = new NewHouseDetailCommonDialog(mContext,
                        R.mipmap.icon_kaipan_notification,
                        "开盘通知我",
                        "当前楼盘开盘后会第一时间短信通知您哦~",
                        0,
                        NewHouseDetailCommonDialog.TypeEnum.OPEN_NOTICE, null, detail.getId());
                mKaipanDialog.show();
                mKaipanDialog.setOnCancelListener(v1 -> ((NewHouseDetailCommonDialog) v1).handleCancel());
            });

            // A row stays clickable only while no notice of that kind exists; the helper calls
            // that follow also dim the rows that are disabled.
            rlayout_change_notification.setClickable(!detail.isExistPriceChangeNotice());
            rlayout_kaipan_notification.setClickable(!detail.isExistOpenNotice());
            setChangePriceClickable(!detail.isExistPriceChangeNotice());
            setKaipanClickable(!detail.isExistOpenNotice());
            // The view joins the container only after every part has been filled.
            mContainer.addView(this);
        } catch (Exception e) {
            // Any failure while filling falls back to the placeholder, which clears the container
            // and re-adds this view.
            e.printStackTrace();
            showPlaceholder(mContainer);
        }

    }

    /**
     * Clears the container and hides the counter. One empty PicturesBean gives the pager a single
     * blank page, and then this view is added.
     */
    private void showPlaceholder(final ViewGroup container) {
        container.removeAllViews();
        tvPicCount.setVisibility(View.GONE);
        ArrayList<PicturesBean> list = new ArrayList<>();
        list.add(new PicturesBean());
        pagerAdapter = new ImagePagerAdapter(mContext, list);
        viewPager.setAdapter(pagerAdapter);

        container.addView(this);
    }

    /**
     * Empty names add no view. Every tag after the first gets a left margin so that the tags are
     * spaced apart.
     */
    private void addFeatureView(Context context, LinearLayout llfeatrue, int position, String txtName) {
        TextView textView = new TextView(context);
        textView.setBackground(context.getResources().getDrawable(R.drawable.shape_school_features_1ridus));
        textView.setTextColor(Color.parseColor("#6789B2"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        if (!TextUtils.isEmpty(txtName)) {
            if (position != 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = ConvertUtils.a(10);
                textView.setLayoutParams(lp);
            }
            int dp8 = ConvertUtils.a(8);
            int dp1 = ConvertUtils.a(1);
            textView.setPadding(dp8, dp1, dp8, dp1);
            textView.setText(txtName);
            llfeatrue.addView(textView);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_top;
    }

}
