/*
 * An image carousel placed as a header on a list adapter. bindBannerData stores the banner list,
 * loads one picture URL per item with Glide, sets timing, indicator position and margins, and adds
 * this view to the adapter's header. A click returns a page position, which indexes the stored
 * list in the same order. The click is reported as an ad click and an analytics event, and the
 * target then opens through NewHouseHomeBannerAndMenuView.openBannerTarget with the cached city
 * id.
 */
package com.valtavan.user.newhouse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.valtavan.baselibrary.AnalyticsClickPresenter;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.glide.GlideImageLoader;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.newhouse.R;
import com.valtavan.user.newhouse.R2;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class NewHouseBanner extends BaseView implements OnBannerListener {

    @BindView(R2.id.banner_homepage)
    Banner banner;
    private List<BannerBean> bannerList;

    public NewHouseBanner(Context context) {
        super(context);
    }

    @Override
    public void OnBannerClick(int position) {
        // Only items that are non-null and have a non-empty id are reported and opened; clicks on
        // other items do nothing.
        if (bannerList.get(position) != null && !TextUtils.isEmpty(bannerList.get(position).getId())) {
            new AnalyticsClickPresenter().reportHomeAdClick(bannerList.get(position).getId());

            AnalyticsUtil.sendNewhouseMainModuleEvent(mContext, "Banner广告位");

            NewHouseHomeBannerAndMenuView.openBannerTarget(mContext, bannerList.get(position), CacheManager.getCityId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newhouse_layout_newhouse_banner;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void bindBannerData(BaseMultiItemQuickAdapter adapter, List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        // With a null or empty list it returns before reaching addHeaderView, so no header is
        // shown. The list is still stored, so later clicks index that value.
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }

        ArrayList bannerUrlList = getPictureUrls(bannerList);
        if (bannerUrlList.size() != 0) {
            banner.setImages(bannerUrlList)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }

        // The delay is in milliseconds, so auto-play moves to the next page every 5 seconds.
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        //添加左右边距
        BannerViewPager bvp = (BannerViewPager) banner.findViewById(R.id.bannerViewPager);
        // A 16dp gap between pages, together with 16dp side margins on the pager below, insets
        // each page from the banner's edges.
        bvp.setPageMargin(ConvertUtils.dp2px(16));
        // The cast requires the pager's parent in the banner layout to be a RelativeLayout; any
        // other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bvp.getLayoutParams();
        layoutParams.leftMargin = ConvertUtils.dp2px(16);
        layoutParams.rightMargin = ConvertUtils.dp2px(16);
        bvp.setLayoutParams(layoutParams);
        adapter.addHeaderView(this);
    }

    /**
     * Produces one URL per banner in list order, null URLs included, so carousel positions match
     * bannerList indexes.
     */
    private ArrayList getPictureUrls(List<BannerBean> bannerList) {
        ArrayList<String> bannerUrlList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            bannerUrlList.add(bannerList.get(i).getPictureUrl());
        }
        return bannerUrlList;
    }
}
