/*
 * Builds the new-house section at the top of the home page: a rotating banner, shortcut entries
 * for new-house lists, a guide entry, a search bar and the current city label. initView binds the
 * layout and sizes the banner. addData then fills the section from a banner list and an optional
 * Menu, stores both for the click handlers and appends the view to the caller's layout. Banner
 * taps go through OnBannerClick to the static openHouseListOrWebView, which maps each banner's
 * jump type to a web page or an activity. Shortcut and search taps are routed by view id in
 * onBtnclick and onSearchClick.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import com.valtavan.baselibrary.qenums.JumpEnum;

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
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.NearCityWebActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.event.skipToSelectCityEvent;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.ImageUtils;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageLoader;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：首页新房板块的视图
 */
public class NewHouseHomeBannerAndMenuView extends BaseView implements OnBannerListener {

    /**
     * Rotating image banner; it is started only when addData receives a non-empty list, otherwise
     * it just shows the fallback background.
     */
    @BindView(R.id.banner_homepage)
    Banner            banner;
    @BindView(R.id.ll_all_new_house)
    LinearLayout      llAllNewHouse;
    @BindView(R.id.ll_group)
    LinearLayout      llGroup;
    @BindView(R.id.ll_new_open)
    LinearLayout      llNewOpen;
    @BindView(R.id.ll_new_house_guide)
    LinearLayout      llGuide;
    /**
     * Not bound by ButterKnife; it is looked up inside the banner in initView, so it stays null
     * until then.
     */
    LinearLayout      indicator;
    @BindView(R.id.rl_homepage)
    RelativeLayout    rlHomepage;
    @BindView(R.id.llayout_search)
    LinearLayout      llayout_search;
    @BindView(R.id.tv_city_top)
    TextView          tvCityTop;
    @BindView(R.id.iv_new_house_guide)
    ImageView         ivNewHouseGuide;
    @BindView(R.id.tv_new_house_guide)
    TextView          tvNewHouseGuide;
    /**
     * Kept from addData so OnBannerClick can map a tapped position back to its bean; positions
     * line up because parseList keeps one URL per bean in the same order.
     */
    private List<BannerBean> bannerBeanList;
    /**
     * Optional entry from addData; when non-null, it replaces the guide shortcut both in the label
     * that addData sets and in the destination chosen by onSearchClick.
     */
    private Menu             menu;

    public NewHouseHomeBannerAndMenuView(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // Binding must come first, because every annotated field used below and in addData is null
        // until ButterKnife assigns it.
        ButterKnife.bind(this);

        // The banner moves to the next slide every 5000 ms while auto-play is on.
        banner.setDelayTime(5000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置自动轮播
        banner.isAutoPlay(true);
        // The indicator is a child of the banner's own layout, so it is found through the banner
        // rather than through this view.
        indicator = (LinearLayout) banner.findViewById(R.id.circleIndicator);
        indicator.setMinimumHeight(200);
        int width = ScreenUtils.b();
        float drawHeight = ImageUtils.getHeightWidthRatio(mContext, R.mipmap.bg_home_banner_new_house);
        // The banner height comes from the screen width times the ratio that ImageUtils.getHeightWidthRatio reads
        // from the banner background drawable; for example, a 1080 px width with a ratio of 0.5
        // gives 540 px. The result is truncated to an int.
        float height     = width * drawHeight;
        DisplayUtil.setViewSize(banner, width, (int) height);
    }

    /**
     * Call this once, after binding, because it uses the bound views and Android rejects adding a
     * view that already has a parent. A null or empty bannerBeanList leaves the banner unstarted
     * on its background image with no banner listener set, so OnBannerClick is never reached.
     */
    public void addData(LinearLayout parentLayout, List<BannerBean> bannerBeanList, Menu menu) {
        this.menu = menu;
        // A non-null menu swaps the guide shortcut's icon and text; onSearchClick makes the same
        // check to choose where a tap goes, so the two checks must stay in step.
        if (menu != null) {
            ivNewHouseGuide.setImageResource(R.mipmap.ic_main_home_menu_near_of_sz);
            tvNewHouseGuide.setText("临深区域");
        } else {
            ivNewHouseGuide.setImageResource(R.mipmap.qf_icon_new_house_home_guide);
            tvNewHouseGuide.setText("新房导购");
        }
        this.bannerBeanList = bannerBeanList;

        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            banner.setBackgroundResource(R.mipmap.bg_home_banner_new_house);
        } else {
            ArrayList<String> list = parseList(bannerBeanList);
            // parseList yields one entry per bean, so this list is non-empty whenever
            // bannerBeanList is; a null picture URL still takes a slot, which keeps positions
            // aligned.
            if (list.size() != 0) {
                //设置图片加载器
                banner.setImages(list)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        //开始调用的方法，启动轮播图。
                        .start();
            }

        }
        // The city label keeps the layout's default text when there is no current city or its name
        // is empty.
        if (CacheManager.getCurrentCity() != null) {
            if (!TextUtils.isEmpty(CacheManager.getCurrentCity().getName())) {
                tvCityTop.setText(CacheManager.getCurrentCity().getName());
            }
        }
        parentLayout.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_new_house_home__banner_menu;
    }

    /**
     * Collects each bean's picture URL in list order, one entry per bean.
     */
    protected ArrayList parseList(List<BannerBean> bannerBeanList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            list.add(bannerBeanList.get(i).getPictureUrl());
        }
        return list;
    }

    /**
     * The ad click is reported only when the bean has a non-empty id, but navigation is attempted
     * either way. position indexes bannerBeanList directly; for example, tapping the third slide
     * opens bannerBeanList.get(2).
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerBeanList.get(position) != null && !TextUtils.isEmpty(bannerBeanList.get(position).getId())) {
            new AnalyticsClickPresenter().sendAdClick(bannerBeanList.get(position).getId());
        }
        openHouseListOrWebView(mContext, bannerBeanList.get(position), CacheManager.getDataSource());
    }

    /**
     * URL and express-detail types open the web view. List types start a list activity with filter
     * parameters. Detail types pass the bean's entity id as loupanId, together with dataSource. A
     * null bean or an empty jump type returns at once, and a jump type with no case below starts
     * nothing.
     */
    public static void openHouseListOrWebView(Context context, BannerBean bean, String dataSource) {
        Intent i = new Intent();
        if (bean == null || TextUtils.isEmpty(bean.getAdJumpEnum())) {
            return;
        }
        JumpEnum jumpEnum = JumpEnum.getJumpEnum(bean.getAdJumpEnum());
        switch (jumpEnum) {
            case URL:
                QFWebViewActivity.launchUrl(context, bean.getTitle(), bean.getUrl());
                break;
            case NEWHOUSE_LIST_PAGE:
                i.setClass(context, QFNewhouseListActivity.class);
                // Unlike the lists that go through setFilter, the new-house list receives its
                // parameters under top_adv_banner even when the list is empty; only a null list is
                // skipped.
                if (bean.getParamContentList() != null)
                    i.putExtra("top_adv_banner", bean.getParamContentList());
                context.startActivity(i);
                break;
            case NEWHOUSE_DETAIL_PAGE:
                i.setClass(context, QFNewHouseDetailActivity.class);
                i.putExtra("loupanId", bean.getEntityId());
                i.putExtra("dataSource", dataSource);
                context.startActivity(i);
                break;
            case SALE_LIST_PAGE:
                i.setClass(context, QFHouseListActivity.class);
                // bizType selects sale or rent listings within the shared house list activity; the
                // detail cases use it the same way for the shared detail activity.
                i.putExtra("bizType", "SALE");
                setFilter(i, bean.getParamContentList());
                context.startActivity(i);
                break;
            case SALE_DETAIL_PAGE:
                i.setClass(context, QFHouseDetailActivity.class);
                i.putExtra("bizType", "SALE");
                i.putExtra("loupanId", bean.getEntityId());
                i.putExtra("dataSource", dataSource);
                context.startActivity(i);
                break;
            case RENT_LIST_PAGE:
                i.setClass(context, QFHouseListActivity.class);
                i.putExtra("bizType", "RENT");
                setFilter(i, bean.getParamContentList());
                context.startActivity(i);
                break;
            case RENT_DETAIL_PAGE:
                i.setClass(context, QFHouseDetailActivity.class);
                i.putExtra("bizType", "RENT");
                i.putExtra("loupanId", bean.getEntityId());
                i.putExtra("dataSource", dataSource);
                context.startActivity(i);
                break;
            case OFFICE_RENT_LIST_PAGE:
                i.setClass(context, OfficeBuildingListActivity.class);
                i.putExtra("bizType", "RENT");
                setFilter(i, bean.getParamContentList());
                context.startActivity(i);
                break;
            case OFFICE_RENT_DETAIL_PAGE:
                i.setClass(context, QFOfficeBuildingDetailActivity.class);
                i.putExtra("loupanId", bean.getEntityId());
                i.putExtra("bizType", "RENT");
                i.putExtra("dataSource", dataSource);
                context.startActivity(i);
                break;
            case OFFICE_SALE_LIST_PAGE:
                i.setClass(context, OfficeBuildingListActivity.class);
                i.putExtra("bizType", "SALE");
                setFilter(i, bean.getParamContentList());
                context.startActivity(i);
                break;
            case OFFICE_SALE_DETAIL_PAGE:
                i.setClass(context, QFOfficeBuildingDetailActivity.class);
                i.putExtra("loupanId", bean.getEntityId());
                i.putExtra("bizType", "SALE");
                i.putExtra("dataSource", dataSource);
                context.startActivity(i);
                break;
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                // The title is fixed and the URL is built from the entity id, whereas the URL case
                // uses the bean's own title and URL.
                QFWebViewActivity.launchUrl(context, "导购详情", Utils.getNewHouseGuideUrl(bean.getEntityId()));
                break;
            case HOUSE_PRICE:
                i.setClass(context, QueryPriceActivity.class);
                context.startActivity(i);
                break;
            case EVALUATE_HOUSE:
                i.setClass(context, EvaluateMyHouseActivity.class);
                context.startActivity(i);
                break;
        }
    }

    /**
     * Attaches the filter under param only when it holds at least one entry, so a null or empty
     * list adds no param extra.
     */
    public static void setFilter(Intent i, ArrayList<ParamContentBean> beans) {
        if (beans != null && !beans.isEmpty()) {
            i.putExtra("param", beans);
        }
    }

    /**
     * The null check covers calls made before binding or after the bindings have been cleared.
     */
    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }


    /**
     * Only these three ids are bound to this handler, and each case sets a target class before the
     * activity is started. ll_new_open reuses the new-house list activity with an order preset: a
     * display label and the sort value o4.
     */
    @OnClick({R.id.ll_all_new_house, R.id.ll_group, R.id.ll_new_open})
    public void onBtnclick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_all_new_house:
                intent.setClass(mContext, QFNewhouseListActivity.class);
                break;
            case R.id.ll_group:
                intent.setClass(mContext, QFPreferentialGardenActivity.class);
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
     * Only the guide branch with a menu builds an Intent to start at the end. The other branches
     * launch their screen or post an event themselves, so i stays null. The city label posts
     * skipToSelectCityEvent on the default EventBus and leaves the city picker to whichever
     * subscriber handles that event.
     */
    @OnClick({R.id.ll_new_house_guide, R.id.llayout_search, R.id.tv_city_top})
    public void onSearchClick(View view) {
        Intent i = null;
        switch (view.getId()) {
            case R.id.ll_new_house_guide:
                if (menu != null) {
                    i = new Intent(mContext, NearCityWebActivity.class);
                    i.putExtra("url", menu.getUrl());
                    i.putExtra("title", menu.getDesc());
                } else {
                    QFWebViewActivity.launchUrl(mContext, "新房导购", Utils.getNewHouseGuideUrl());
                }
                break;
            case R.id.llayout_search:
                StartActivityUtils.openNewHouseSearch(mContext);
                break;
            case R.id.tv_city_top:
                EventBus.getDefault().post(new skipToSelectCityEvent());
                break;
        }
        if (null != i) {
            mContext.startActivity(i);
        }
    }

    /**
     * 获取输入框的top
     */
    public int getSearchBarTop() {
        // getTop is measured from the search bar's parent and is 0 until a layout pass has run, so
        // it should be read after layout.
        return llayout_search.getTop();
    }
}
