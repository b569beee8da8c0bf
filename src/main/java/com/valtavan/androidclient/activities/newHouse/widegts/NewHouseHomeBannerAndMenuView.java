/*
 * Builds the top of a new-house home page: the banner carousel, shortcut entries, a guide entry,
 * the search bar and the city label. initView binds the views and sizes the banner from the screen
 * width. bindData picks the guide icon and text, loads the pictures or a fallback background,
 * shows the city, and adds this view to the given container. Banner taps go through the static
 * openHouseListOrWebView, which maps an ad's jump kind to an activity and its extras;
 * NewHouseBanner reuses it. bannerBeans and guideMenu are set in bindData and read by the click
 * handlers.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ScreenUtils;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFPreferentialGardenActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.NearCityWebActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.event.skipToSelectCityEvent;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.ImageUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageLoader;
import com.valtavan.baselibrary.qenums.JumpEnum;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHouseHomeBannerAndMenuView extends BaseView implements OnBannerListener {

    @BindView(R.id.banner_homepage)
    Banner banner;

    @BindView(R.id.llayout_search)
    LinearLayout llayout_search;

    // indicator container inside the banner, looked up in initView
    LinearLayout circleIndicator;

    @BindView(R.id.ll_all_new_house)
    LinearLayout llAllNewHouse;

    @BindView(R.id.ll_new_open)
    LinearLayout llNewOpen;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;

    @BindView(R.id.rl_homepage)
    RelativeLayout rlHomepage;
    @BindView(R.id.ll_new_house_guide)
    LinearLayout llGuide;

    @BindView(R.id.iv_new_house_guide)
    ImageView ivNewHouseGuide;
    @BindView(R.id.tv_new_house_guide)
    TextView tvNewHouseGuide;

    @BindView(R.id.tv_city_top)
    TextView tvCityTop;


    /**
     * Null means the default guide entry is shown; onSearchClick reads it.
     */
    private Menu guideMenu;

    /**
     * The same list given to the carousel, so a click position indexes it directly.
     */
    private List<BannerBean> bannerBeans;

    public NewHouseHomeBannerAndMenuView(Context context) {
        super(context);

    }

    /**
     * One URL per bean, kept in order, so carousel positions line up with bannerBeans.
     */
    protected ArrayList parseList(List<BannerBean> banner) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            urls.add(banner.get(i).getPictureUrl());
        }
        return urls;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Timing, indicator and auto play are set here once, before any pictures are loaded.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        circleIndicator = (LinearLayout) banner.findViewById(R.id.circleIndicator);
        // Minimum height of 200 px for the indicator container.
        circleIndicator.setMinimumHeight(200);

        // Height is the width times the ratio returned for the fallback drawable, cut to an int; a
        // width of 1080 and a ratio of 0.4 gives 432. The banner then keeps the fallback image's
        // proportions.
        int mWidth = ScreenUtils.b();
        float mHeight = mWidth * ImageUtils.getHeightWidthRatio(mContext, R.mipmap
                .bg_home_banner_new_house);
        DisplayUtil.setViewSize(banner, mWidth, (int) mHeight);
    }

    @Override
    public void OnBannerClick(int position) {
        // Only the analytics call needs an id; navigation happens either way. bindData registers
        // this listener only for a non-empty list, so bannerBeans is set when a tap arrives.
        if (bannerBeans.get(position) != null && !TextUtils.isEmpty(bannerBeans.get(position).getId())) {
            new AnalyticsClickPresenter().sendAdClick(bannerBeans.get(position).getId());
        }
        openHouseListOrWebView(mContext, bannerBeans.get(position), CacheManager.getDataSource());
    }

    /**
     * Static so other views can route banners too. It does nothing for a null item or an empty
     * jump kind, and kinds not listed fall to default and are ignored.
     */
    public static void openHouseListOrWebView(Context context, BannerBean item, String dataSource) {
        Intent intent = new Intent();
        if (item == null || TextUtils.isEmpty(item.getAdJumpEnum())) {
            return;
        }
        switch (JumpEnum.getJumpEnum(item.getAdJumpEnum())) {
            // Unlike setFilter, this passes the parameter list even when it is empty, as long as
            // it is not null.
            case NEWHOUSE_LIST_PAGE:
                intent.setClass(context, QFNewhouseListActivity.class);
                if (item.getParamContentList() != null)
                    intent.putExtra("top_adv_banner", item.getParamContentList());
                context.startActivity(intent);
                break;
            // Detail pages pass the entity id under "loupanId", plus the data source.
            case NEWHOUSE_DETAIL_PAGE:
                intent.setClass(context, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", item.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            // Sale and rent lists share one activity; only bizType tells them apart.
            case SALE_LIST_PAGE:
                intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, item.getParamContentList());
                context.startActivity(intent);
                break;
            case SALE_DETAIL_PAGE:
                intent.setClass(context, QFHouseDetailActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("loupanId", item.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case RENT_LIST_PAGE:
                intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                setFilter(intent, item.getParamContentList());
                context.startActivity(intent);
                break;
            case RENT_DETAIL_PAGE:
                intent.setClass(context, QFHouseDetailActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("loupanId", item.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            // Office lists tell rent and sale apart with an OfficeEnum under "OFFICE", not with
            // bizType.
            case OFFICE_RENT_LIST_PAGE:
                intent.setClass(context, OfficeListActivity.class);
                intent.putExtra("OFFICE", OfficeEnum.RENT);
                setFilter(intent, item.getParamContentList());
                context.startActivity(intent);
                break;
            case OFFICE_RENT_DETAIL_PAGE:
                intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", item.getEntityId());
                intent.putExtra("bizType", "RENT");
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case OFFICE_SALE_LIST_PAGE:
                intent.setClass(context, OfficeListActivity.class);
                intent.putExtra("OFFICE", OfficeEnum.SALE);
                setFilter(intent, item.getParamContentList());
                context.startActivity(intent);
                break;
            case OFFICE_SALE_DETAIL_PAGE:
                intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", item.getEntityId());
                intent.putExtra("bizType", "SALE");
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            // URL and express-detail kinds open a web view directly, so the prepared intent goes
            // unused.
            case URL:
                QFWebViewActivity.launchWebView(context, item.getTitle(), item.getUrl(), item.getRemark(), item
                        .getPictureUrl(), true);
                break;
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                QFWebViewActivity.launchUrl(context, "导购详情", Utils.getNewHouseGuideUrl(item.getEntityId()));
                break;
            // Price query and house evaluation start with no extras.
            case HOUSE_PRICE:
                intent.setClass(context, QueryPriceActivity.class);
                context.startActivity(intent);
                break;
            case EVALUATE_HOUSE:
                intent.setClass(context, EvaluateMyHouseActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Adds "param" only for a non-empty list, so receivers find no extra rather than an empty one.
     */
    public static void setFilter(Intent intent, ArrayList<ParamContentBean> list) {
        if (list != null && !list.isEmpty()) {
            intent.putExtra("param", list);
        }
    }

    /**
     * Two entries open the same list activity; the new-open entry also passes a sort label and the
     * order value "o4". The activity starts after the switch for every registered id.
     */
    @OnClick({R.id.ll_group, R.id.ll_all_new_house, R.id.ll_new_open})
    public void onBtnclick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_group:
                intent.setClass(mContext, QFPreferentialGardenActivity.class);
                break;
            case R.id.ll_all_new_house:
                intent.setClass(mContext, QFNewhouseListActivity.class);
                break;
            case R.id.ll_new_open:
                intent.setClass(mContext, QFNewhouseListActivity.class);
                intent.putExtra("house_list_order_desc", "最新开盘在前");
                intent.putExtra("house_list_order_value", "o4");
                break;
        }
        mContext.startActivity(intent);
    }

    /**
     * The guide entry opens guideMenu's URL and description when bindData supplied a menu, and
     * otherwise the default guide URL. The city label only posts an event on the default EventBus.
     */
    @OnClick({R.id.ll_new_house_guide, R.id.llayout_search, R.id.tv_city_top})
    public void onSearchClick(View view) {
        switch (view.getId()) {
            case R.id.llayout_search:
                StartActivityUtils.openNewHouseSearch(mContext);
                break;
            case R.id.ll_new_house_guide:
                if (guideMenu != null) {
                    Intent intent = new Intent(mContext, NearCityWebActivity.class);
                    intent.putExtra("url", guideMenu.getUrl());
                    intent.putExtra("title", guideMenu.getDesc());

                    mContext.startActivity(intent);
                } else {
                    QFWebViewActivity.launchUrl(mContext, "新房导购", Utils.getNewHouseGuideUrl());
                }
                break;
            case R.id.tv_city_top:
                EventBus.getDefault().post(new skipToSelectCityEvent());
                break;
            default:
                break;
        }
    }

    /**
     * The llayout_search parameter hides the bound field of the same name, so this view is added
     * to the caller's container. A second call would add a view that already has a parent, which
     * Android rejects.
     */
    public void bindData(LinearLayout llayout_search, List<BannerBean> beans, Menu model) {
        this.guideMenu = model;
        /**新房首页运营位配置非空，则换为咨询【临深区域】**/
        if (guideMenu != null) {
            ivNewHouseGuide.setImageResource(R.mipmap.ic_main_home_menu_near_of_sz);
            tvNewHouseGuide.setText("临深区域");
        } else {
            /**默认返回【新房导购】*/
            ivNewHouseGuide.setImageResource(R.mipmap.qf_icon_new_house_home_guide);
            tvNewHouseGuide.setText("新房导购");
        }
        this.bannerBeans = beans;
        // With no banners, only the fallback background is set and no click listener is
        // registered, so taps on the carousel do nothing.
        if (beans == null || beans.size() == 0) {
            banner.setBackgroundResource(R.mipmap.bg_home_banner_new_house);

        } else {
            ArrayList banners = parseList(beans);
            if (banners.size() != 0) {
                banner.setImages(banners)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        .start();
            }
        }

        // When the current city has no name, the label keeps the text from its layout.
        if (CacheManager.getCurrentCity() != null && !TextUtils.isEmpty(CacheManager.getCurrentCity().getName())) {
            tvCityTop.setText(CacheManager.getCurrentCity().getName());
        }
        llayout_search.addView(this);
    }

    /**
     * Reads the bound search bar inside this layout, so the value is relative to its parent and is
     * 0 before layout.
     */
    public int getSearchBarTop() {
        return llayout_search.getTop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_new_house_home__banner_menu;
    }

    /**
     * The null check covers a call made before the views are bound.
     */
    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }
}
