/*
 * Shows a channel home-page banner carousel and sends taps on its slides to the matching screen.
 * addData stores the bean list. When the list is empty it paints a channel-specific fallback
 * background; otherwise it feeds the picture URLs to the Banner widget, with a Glide loader and
 * this view as the click listener. OnBannerClick finds the tapped bean in the stored list, reports
 * an ad click when the bean has an id, and calls the static openHouseListOrWebView, which maps the
 * bean's jump type to a web page or to an activity with extras. The four-argument addData also
 * adds a rent quick-find section below the banner.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import com.valtavan.baselibrary.qenums.JumpEnum;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.EvaluateMyHouseActivity;
import com.valtavan.androidclient.activities.queryprice.view.activity.QueryPriceActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.glide.GlideImageLoader;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerHomePageView extends BaseView implements OnBannerListener {
    @BindView(R.id.banner_homepage)
    Banner banner;
    /**
     * Indexes match the banner's slide positions because parseList keeps the list order, so
     * OnBannerClick(position) can find the tapped bean here.
     */
    private List<BannerBean> bannerBeanList;

    public BannerHomePageView(Context context) {
        super(context);
    }

	/*
     * 调转链接
	 */
    public static void openHouseListOrWebView(Context context, BannerBean bannerBean, String dataSource) {
        Intent intent = new Intent();
        // A null bean or an empty jump type opens nothing and returns quietly.
        if(bannerBean ==null || TextUtils.isEmpty(bannerBean.getAdJumpEnum())){
            return;
        }

        // Each case sets its own target and extras on the shared intent. A jump type that matches
        // no listed case reaches default, and nothing opens.
        switch (JumpEnum.getJumpEnum(bannerBean.getAdJumpEnum())) {
            case URL:
                QFWebViewActivity.launchUrl(context, bannerBean.getTitle(), bannerBean.getUrl());
                break;
            case NEWHOUSE_LIST_PAGE:
                intent.setClass(context, QFNewhouseListActivity.class);
                // This list page adds the params whenever they are non-null, even when empty. The
                // other list pages go through setFilter, which also skips empty lists.
                if (bannerBean.getParamContentList() != null) {
                    intent.putExtra("top_adv_banner", bannerBean.getParamContentList());
                }
                context.startActivity(intent);
                break;
            case NEWHOUSE_DETAIL_PAGE:
                intent.setClass(context, QFNewHouseDetailActivity.class);
                // Every detail page passes the bean's entityId under "loupanId", along with the
                // caller's dataSource. Second-hand and office detail pages also add bizType.
                intent.putExtra("loupanId", bannerBean.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case SALE_LIST_PAGE:
                // Sale and rent lists open the same activity and differ only in the bizType extra.
                intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "SALE");
                setFilter(intent, bannerBean.getParamContentList());
                context.startActivity(intent);
                break;
            case SALE_DETAIL_PAGE:
                intent.setClass(context, QFHouseDetailActivity.class);
                intent.putExtra("bizType", "SALE");
                intent.putExtra("loupanId", bannerBean.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case RENT_LIST_PAGE:
                intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                intent.putExtra("bizType", "RENT");
                setFilter(intent, bannerBean.getParamContentList());
                context.startActivity(intent);
                break;
            case RENT_DETAIL_PAGE:
                intent.setClass(context, QFHouseDetailActivity.class);
                intent.putExtra("bizType", "RENT");
                intent.putExtra("loupanId", bannerBean.getEntityId());
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case OFFICE_RENT_LIST_PAGE:
                // Office lists pick rent or sale through the OfficeEnum value placed under
                // "OFFICE".
                intent.setClass(context, OfficeListActivity.class);
                intent.putExtra("OFFICE", OfficeEnum.RENT);
                setFilter(intent, bannerBean.getParamContentList());
                context.startActivity(intent);
                break;
            case OFFICE_RENT_DETAIL_PAGE:
                intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", bannerBean.getEntityId());
                intent.putExtra("bizType", "RENT");
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case OFFICE_SALE_LIST_PAGE:
                intent.setClass(context, OfficeListActivity.class);
                intent.putExtra("OFFICE", OfficeEnum.SALE);
                setFilter(intent, bannerBean.getParamContentList());
                context.startActivity(intent);
                break;
            case OFFICE_SALE_DETAIL_PAGE:
                intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                intent.putExtra("loupanId", bannerBean.getEntityId());
                intent.putExtra("bizType", "SALE");
                intent.putExtra("dataSource", dataSource);
                context.startActivity(intent);
                break;
            case NEWHOUSE_EXPRESS_DETAIL_PAGE:
                // Express guide pages open in a web view built from the target entityId.
                QFWebViewActivity.launchUrl(context, "导购详情", Utils.getNewHouseGuideUrl(bannerBean.getEntityId()));
                break;
            case HOUSE_PRICE:
                //查房价
                intent.setClass(context, QueryPriceActivity.class);
                context.startActivity(intent);
                break;
            case EVALUATE_HOUSE:
                //评估我的房子
                intent.setClass(context, EvaluateMyHouseActivity.class);
                context.startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * The "param" extra is set only for a non-null, non-empty list. Otherwise the target screen
     * gets no filter extra at all.
     */
    public static void setFilter(Intent intent, ArrayList<ParamContentBean> dateParams) {
        if (dateParams != null && !dateParams.isEmpty()) {
            intent.putExtra("param", dateParams);
        }
    }

    /**
     * banner 条目点击监听(BannerBean.adJumpEnum   点击跳转page类型)
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        Logger.d(" position " + position);
        //发送广告点击数据
        if(bannerBeanList.get(position)!=null && !TextUtils.isEmpty(bannerBeanList.get(position).getId())){
            new AnalyticsClickPresenter().sendAdClick(bannerBeanList.get(position).getId());
        }
        // The data source is read from CacheManager at click time, not when the banner was built.
        openHouseListOrWebView(mContext, bannerBeanList.get(position), CacheManager.getDataSource());
    }

    public void addData(LinearLayout llContainer, List<BannerBean> bannerBeanList, String type) {
        this.bannerBeanList = bannerBeanList;
        // With no beans the carousel never starts and only a background image shows. The type
        // picks the image; a null or unknown type falls back to the sale background, the same
        // image as "SALE".
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            if ("SALE".equals(type)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_sec);
            }else if("RENT".equals(type)){
                banner.setBackgroundResource(R.mipmap.bg_home_banner_rent);
            }else if("NEWHOUSE".equals(type)){
                banner.setBackgroundResource(R.mipmap.bg_home_banner_new_house);
            }else if("OFFICE".equals(type)){
                banner.setBackgroundResource(R.mipmap.bg_home_banner_office);
            }else if("HWSALE".equals(type)){
                banner.setBackgroundResource(R.mipmap.bg_home_banner_abroad);
            }else{
                banner.setBackgroundResource(R.mipmap.bg_home_banner_sec);
            }
        } else {
            // Slides show the beans' picture URLs in list order.
            ArrayList list = parseList(bannerBeanList);
            if (list.size() != 0) {
                // The chained calls set the images, the loader and the click listener, and start()
                // begins the carousel.
                banner.setImages(list)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        .start();
            }
        }
        // The view is added to the container in both branches, so even an empty banner takes its
        // place in the layout.
        llContainer.addView(this);
    }

    /**
     * The banner of a channel home page; on the rent page its quick-find entries follow right
     * under it.
     */
    public void addData(LinearLayout llContainer, List<BannerBean> bannerBeanList, String type, List<HomeDescriptionBean> quickFind) {
        // The banner is added first, so the quick-find view lands directly under it in the
        // container.
        addData(llContainer, bannerBeanList, type);
        // Quick-find entries are added only for the "RENT" type and only when there is at least
        // one entry.
        if ("RENT".equals(type) && quickFind != null && !quickFind.isEmpty()) {
            new RentHomeTopView(mContext).addData(llContainer, quickFind);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Slides advance every 5000 ms on their own until stopBannerAutoPlay is called.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
    }

    /**
     * Each bean adds one entry, even when its picture URL is null, so entry i always belongs to
     * bean i.
     */
    protected ArrayList parseList(List<BannerBean> bannerBeanList) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < bannerBeanList.size(); i++) {
            list.add(bannerBeanList.get(i).getPictureUrl());
        }
        return list;
    }

    public void stopBannerAutoPlay() {
        // The null check lets this be called before the views are bound without throwing.
        if (banner != null) banner.stopAutoPlay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comman_home_page_banner;
    }
}
