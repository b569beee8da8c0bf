/*
 * The header of the new-house home screen: an ad carousel, a city label, a search bar and shortcut
 * entries, plus a static router that opens a banner's target. initView binds the views and sizes
 * the carousel to the screen width, using the aspect ratio of the placeholder background. bindData
 * then picks the guide entry's icon and caption based on whether a menu was given, fills the
 * carousel or falls back to the placeholder, shows the cached city name, and adds the view to a
 * container. Search, city and guide clicks go to onSearchClick. Carousel clicks go to
 * OnBannerClick and then to openBannerTarget, which NewHouseBanner also calls.
 */
package com.valtavan.user.newhouse.widget;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ScreenUtils;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.baselibrary.event.skipToSelectCityEvent;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.qenums.JumpEnum;
import com.valtavan.baselibrary.qenums.SearchFromWhereEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.ImageUtils;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.utils.glide.GlideImageLoader;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  新房首页 banner + 四宫格入口view
 */
@Deprecated
public class NewHouseHomeBannerAndMenuView extends BaseView implements OnBannerListener {

    @BindView(R2.id.banner_homepage)
    Banner banner;


    @BindView(R2.id.tv_city_top)
    TextView tvCityTop;

    @BindView(3831)
    LinearLayout llAllNewHouse;

    @BindView(R2.id.ll_group)
    LinearLayout llGroup;

    @BindView(R2.id.ll_new_open)
    LinearLayout llNewOpen;


    @BindView(R2.id.ll_new_house_guide)
    LinearLayout llGuide;

    @BindView(R2.id.llayout_search)
    LinearLayout llayout_search;

    @BindView(R2.id.rl_homepage)
    RelativeLayout rlHomepage;

    /**
     * Not bound by ButterKnife; initView looks it up inside the banner's own view tree.
     */
    LinearLayout circleIndicator;

    private List<BannerBean> bannerList;

    /**
     * Set by bindData. When null, the guide entry opens the default new-house guide; otherwise it
     * opens the menu's URL with the menu's description as title.
     */
    private Menu menu;

    @BindView(R2.id.iv_new_house_guide)
    ImageView ivNewHouseGuide;

    @BindView(R2.id.tv_new_house_guide)
    TextView tvNewHouseGuide;

    public NewHouseHomeBannerAndMenuView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_qf_layout_new_house_home_banner_menu;
    }

    public int getSearchBarTop() {
        // Offset of the search bar from the top of its parent, which is 0 until layout has run.
        return llayout_search.getTop();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);

        circleIndicator = banner.findViewById(R.id.circleIndicator);
        // setMinimumHeight takes pixels, so this is 200px on every density.
        circleIndicator.setMinimumHeight(200);

        // banner高度按背景图宽高比随屏幕宽度缩放
        int screenWidthPx = ScreenUtils.getScreenWidth();
        float scale = ImageUtils.getHeightWidthRatio(mContext, R.mipmap.bg_home_banner_new_house);
        // Example: a 1080px screen and a height-to-width ratio of 0.5 give a 1080 x 540 banner;
        // the int cast drops any fraction.
        DisplayUtil.setViewSize(banner, screenWidthPx, (int) (screenWidthPx * scale));
    }


    /**
     * 绑定数据 ,  banner + 四宫格入口
     */
    public void bindData(LinearLayout llNewHouseHomeTop, List<BannerBean> bannerList, Menu menu) {
        this.menu = menu;

        // The same menu test is repeated in onSearchClick, so the caption shown here always
        // matches where the entry leads.
        if (menu != null){
            ivNewHouseGuide.setImageResource(R.mipmap.ic_main_home_menu_near_of_sz);
            tvNewHouseGuide.setText("临深区域");
        }else {
            ivNewHouseGuide.setImageResource(R.mipmap.qf_icon_new_house_home_guide);
            tvNewHouseGuide.setText("新房导购");
        }

        this.bannerList = bannerList;
        // With no banners, the placeholder image becomes the background and the carousel is never
        // started, so no page clicks reach OnBannerClick.
        if (bannerList == null || bannerList.size() == 0) {
            banner.setBackgroundResource(R.mipmap.bg_home_banner_new_house);
        } else {
            ArrayList<String> bannerUrlList = getPictureUrls(bannerList);
            if (bannerUrlList.size() != 0) {
                banner.setImages(bannerUrlList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
            }

        }
        //设置城市
        if (CacheManager.getCurrentCity() != null && !TextUtils.isEmpty(CacheManager.getCurrentCity().getName())) {
            // When no cached city name exists, the label keeps its previous text.
            tvCityTop.setText(CacheManager.getCurrentCity().getName());
        }

        // Added last; a second bindData on the same instance would try to add a view that already
        // has a parent.
        llNewHouseHomeTop.addView(NewHouseHomeBannerAndMenuView.this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Only the ad-click report depends on the id. The target opens even when the id is empty,
        // and a null item is handed on to openBannerTarget, which returns for null.
        if (bannerList.get(position) != null && !TextUtils.isEmpty(bannerList.get(position).getId())) {
            new AnalyticsClickPresenter().reportHomeAdClick(bannerList.get(position).getId());
        }

        openBannerTarget(mContext, bannerList.get(position), CacheManager.getCityId());
    }

    /**
     * The annotation uses R2 ids for binding, while the body compares against R ids at run time to
     * tell the three views apart.
     */
    @OnClick({R2.id.tv_city_top, R2.id.llayout_search, R2.id.ll_new_house_guide})
    public void onSearchClick(View v) {
        int id = v.getId();
        if (id == R.id.llayout_search) {
            // Both the search_from and the className extras carry the NEW_HOUSE_HOME enum name.
            ARouter.getInstance().build("/search/newhouse").withString("search_from", SearchFromWhereEnum.NEW_HOUSE_HOME.name()).withString("className",SearchFromWhereEnum.NEW_HOUSE_HOME.name()).navigation();
        } else if (id == R.id.tv_city_top) {
            // Posts an event instead of navigating, so city selection is left to whichever
            // subscriber handles skipToSelectCityEvent.
            EventBus.getDefault().post(new skipToSelectCityEvent());
        } else if (id == R.id.ll_new_house_guide) {
            if (menu != null){//临深
                ARouter.getInstance().build("/qfweb/nearCity").withString("url", menu.getUrl()).withString("title", menu.getDesc()).navigation();

            }else {
                QFWebViewActivity.launchUrl(mContext, "新房导购", Utils.getNewHouseGuideUrl());
            }
        }
    }

    protected ArrayList getPictureUrls(List<BannerBean> bannerList) {
        // Keeps one entry per banner in list order, null URLs included, so click positions index
        // bannerList directly.
        ArrayList<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerUrlList.add(bannerList.get(i).getPictureUrl());
        }
        return bannerUrlList;
    }




    /**
     * 跳转banner目标路由
     *
     * @param context mContext
     * @param bannerBean
     */
    public static void openBannerTarget(Context context, BannerBean bannerBean, String cityId) {

        // Banners with no jump type are ignored, as is a null banner.
        if (bannerBean == null || TextUtils.isEmpty(bannerBean.getAdJumpEnum())) {
            return;
        }

        // Each case either builds a Postcard with extras, sets only a path, or launches directly
        // and leaves both empty. The dispatch after the switch relies on exactly this.
        String path = "";
        Postcard postcard = null;
        // Jump types not listed below reach default and return without navigating.
        switch (JumpEnum.getJumpEnum(bannerBean.getAdJumpEnum())) {
            case URL:
                // Opens the web page directly. Path stays empty and postcard null, so nothing
                // further happens after the switch.
                QFWebViewActivity.launchWebView(context, bannerBean.getTitle(), bannerBean.getUrl(),bannerBean.getRemark(),bannerBean.getPictureUrl(),true);
                break;
            case NEWHOUSE_LIST_PAGE:
                path ="/newhouse_module/list";
                postcard = ARouter.getInstance().build(path);

                // The new-house list receives the operator's parameters under top_adv_banner,
                // while the sale, rent and office lists use param.
                if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                    //新房的跳转需要特殊处理
                    postcard.withParcelableArrayList("top_adv_banner",bannerBean.getParamContentList());
                }

                break;
            case NEWHOUSE_DETAIL_PAGE:
                path ="/newhouse/detail";
                // Every detail route receives the entity id under loupanId, including the sale,
                // rent and office listings.
                postcard = ARouter.getInstance().build("/newhouse/detail").withString("loupanId",bannerBean.getEntityId());
                break;

            case SALE_LIST_PAGE:
                path = "/sale/list";
                postcard = ARouter.getInstance().build("/sale/list");
                if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                    postcard.withParcelableArrayList("param", bannerBean.getParamContentList());
                }
                postcard.withString("bizType","SALE");
                break;

            case SALE_DETAIL_PAGE:
                postcard =  ARouter.getInstance().build("/house/detail").withString("loupanId",bannerBean.getEntityId()).withString("bizType","SALE");
                path = "/house/detail";
                break;

            case RENT_LIST_PAGE:
                path = "/rent/list";
                postcard =ARouter.getInstance().build("/rent/list");
                if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                    postcard.withParcelableArrayList("param", bannerBean.getParamContentList());
                }
                postcard.withString("bizType","RENT");
                break;

            case RENT_DETAIL_PAGE:
                postcard = ARouter.getInstance().build("/house/detail").withString("loupanId",bannerBean.getEntityId()).withString("bizType","RENT");
                path = "/house/detail";
                break;

            case OFFICE_RENT_LIST_PAGE:
                path = "/office/list";
                postcard = ARouter.getInstance().build("/office/list");
                if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                    postcard.withParcelableArrayList("param", bannerBean.getParamContentList());
                }
                // Both office list cases share one route, and this OfficeEnum extra selects rent
                // or sale.
                postcard.withSerializable("OFFICE", OfficeEnum.RENT);

                break;
            case OFFICE_RENT_DETAIL_PAGE:
                postcard = ARouter.getInstance().build("/office/detail").withString("loupanId",bannerBean.getEntityId()).withString("bizType","RENT");
                path = "/office/detail";
                break;

            case OFFICE_SALE_LIST_PAGE:
                path = "/office/list";
                postcard =ARouter.getInstance().build("/office/list");
                if (bannerBean.getParamContentList() != null && !bannerBean.getParamContentList().isEmpty()) {
                    postcard.withParcelableArrayList("param", bannerBean.getParamContentList());
                }
                postcard.withSerializable("OFFICE", OfficeEnum.SALE);
                break;

            case OFFICE_SALE_DETAIL_PAGE:
                postcard =  ARouter.getInstance().build("/office/detail").withString("loupanId",bannerBean.getEntityId()).withString("bizType","SALE");
                path = "/office/detail";
                break;
                //导购详情
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                 // Guide details open in the base web page, with a URL built from the entity id.
                 postcard =  ARouter.getInstance().build("/qfweb_base/baseWeb").withString("title","导购详情").withString("url", Utils.getNewHouseGuideUrl(bannerBean.getEntityId()));
                 path = "/qfweb_base/baseWeb";
                break;

            case HOUSE_PRICE:
                // Only a path is set, so these two open with no extras through the plain
                // build(path) call at the end.
                path = "/house/queryPrice";
                break;

            case EVALUATE_HOUSE:
                path = "/house/evaluate";
                break;

            default:
                return;
        }

        // A built postcard, with its extras, takes precedence, and the path fallback is skipped.
        // Example: NEWHOUSE_DETAIL_PAGE with entity id 42 navigates to /newhouse/detail carrying
        // loupanId 42.
        if (postcard != null) {
            postcard.navigation();
            return;
        }
        if (!TextUtils.isEmpty(path)) {
            ARouter.getInstance().build(path).navigation();
        }
    }


    /**
     * 跳转携带 附加参数运营平台对房子存在搜索条件的限制
     * @param intent 跳转携带意图
     * @param paramList 跳转条件
     */
    public static void putParamExtra(Intent intent, ArrayList<ParamContentBean>  paramList) {
        // Nothing is added for a null or empty list, so in that case the receiving screen finds no
        // param extra.
        if (paramList != null && !paramList.isEmpty()) {
            intent.putExtra("param", paramList);
        }

    }

    /**
     * 停止banner 动画
     */
    public void stopBannerAutoPlay() {
        // banner stays null until ButterKnife has bound the view, so an early call does nothing.
        if(banner!= null) {
            banner.stopAutoPlay();
        }
    }
}
