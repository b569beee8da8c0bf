/*
 * Adds a header to a multi-item quick adapter that shows a carousel of banner pictures and opens
 * the page for a tapped banner. bindBanners stores the list, gives its picture URLs to the Banner,
 * sets timing, indicator and side margins, and then adds itself as a header. OnBannerClick indexes
 * the same stored list, so carousel positions match list positions, and it routes through
 * NewHouseHomeBannerAndMenuView.openHouseListOrWebView.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.AnalyticsClickPresenter;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.glide.GlideImageLoader;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewHouseBanner extends BaseView implements OnBannerListener {

    @BindView(R.id.banner_homepage)
    Banner banner;

    private List<BannerBean> bannerBeans;

    public NewHouseBanner(Context context) {
        super(context);
    }

    /**
     * One URL per bean, kept in list order, so carousel index equals bean index.
     */
    private ArrayList parseList(List<BannerBean> banner) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            urls.add(banner.get(i).getPictureUrl());
        }
        return urls;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void OnBannerClick(int position) {
        // Banners without an id are neither logged nor opened.
        if (bannerBeans.get(position) != null && !TextUtils.isEmpty(bannerBeans.get(position).getId())) {
            new AnalyticsClickPresenter().sendAdClick(bannerBeans.get(position).getId());
            AnalyticsUtil.logNewhouseMainModule(mContext, "Banner广告位");
            NewHouseHomeBannerAndMenuView.openHouseListOrWebView(mContext, bannerBeans.get(position), CacheManager.getDataSource());
        }
    }

    public void bindBanners(BaseMultiItemQuickAdapter adapter, List<BannerBean> list) {
        bannerBeans = list;
        // An empty or null list returns before addHeaderView, so no header is added.
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            return;
        }
        ArrayList banners = parseList(list);
        if (banners.size() != 0) {
            banner.setImages(banners)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }
        // These settings are applied after start(): a 5000 ms delay between pages, a centred
        // indicator and auto play.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        BannerViewPager bvp = banner.findViewById(R.id.bannerViewPager);
        // The pager gets a page margin and left and right margins, all from the same ConvertUtils
        // value, so the neighbouring pages show at the sides.
        bvp.setPageMargin(ConvertUtils.a(16.0F));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bvp.getLayoutParams();
        lp.leftMargin = ConvertUtils.a(16.0F);
        lp.rightMargin = ConvertUtils.a(16.0F);
        bvp.setLayoutParams(lp);
        // The header is added only after the banner is fully set up.
        adapter.addHeaderView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_banner;
    }
}
