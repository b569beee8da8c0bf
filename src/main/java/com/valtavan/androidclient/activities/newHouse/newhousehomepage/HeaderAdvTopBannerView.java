/*
 * Builds an auto-scrolling advertising banner and adds it as a header to a ListView, but only when
 * at least one banner picture has a non-empty Android URL. renderView inflates the header layout
 * and collects one ImageView per usable picture URL across all banners into bannerImages.
 * setupBanner then attaches the pager adapter, this page listener, a 2000 ms interval and
 * auto-scroll, and builds the dot indicators. bannerImages is shared by rendering, the adapter and
 * onPageSelected, which keeps at most one dot enabled.
 */
package com.valtavan.androidclient.activities.newHouse.newhousehomepage;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.BannerAdvPagerAdapter;
import com.valtavan.baselibrary.model.home.qfhome.Banner;
import com.valtavan.baselibrary.model.home.qfhome.PictureUrl;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.viewpager.AutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HeaderAdvTopBannerView extends HeaderViewInterface<List<Banner>> implements ViewPager.OnPageChangeListener {

    private Activity activity;

    AutoScrollViewPager bannerPager;

    LinearLayout indicatorLayout;

    /**
     * Holds one ImageView per usable picture URL. Its size is the page count that both the
     * indicator dots and onPageSelected rely on.
     */
    private List<ImageView> bannerImages = new ArrayList<>();

    protected HeaderAdvTopBannerView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void renderView(List<Banner> banners, ListView view) {
        // A null or empty list returns before anything is inflated, so no header is added.
        if (banners == null || banners.size() == 0) {
            return;
        }
        View headerAdv = inflater.inflate(R.layout.header_ad_layout, view, false);
        bannerPager = (AutoScrollViewPager) headerAdv.findViewById(R.id.vp_ad);
        //轮播图标容器
        indicatorLayout = (LinearLayout) headerAdv.findViewById(R.id.ll_index_container);
        if (banners == null || banners.size() == 0) {
            return;
        }
        // Cleared so that rendering again does not append to images from an earlier call.
        bannerImages.clear();
        // Flattens every banner's picture list into pages, and each image keeps its own banner.
        // For example, a banner with two non-empty URLs plus a banner whose only URL is empty
        // gives two pages.
        for (int i = 0; i < banners.size(); i++) {
            Banner banner = banners.get(i);
            List<PictureUrl> list = banner.getPictureUrlList();
            if (list == null || list.size() == 0) {
                continue;
            }
            for (int j = 0; j < list.size(); j++) {
                PictureUrl pictureUrl = list.get(j);
                if (!TextUtils.isEmpty(pictureUrl.getAndriod()))
                    bannerImages.add(createBannerImage(pictureUrl.getAndriod(), banners.get(i)));
            }
        }
        // If no picture had a usable URL, the inflated header is dropped without being set up or
        // added.
        if (bannerImages.size() == 0) {
            return;
        } else {
            setupBanner(banners);
            view.addHeaderView(headerAdv);
        }
    }

    /**
     * 设置轮播广告
     */
    private void setupBanner(List<Banner> banners) {
        // The adapter is built from bannerImages, the same list whose size drives the dots and the
        // selection index.
        bannerPager.setAdapter(new BannerAdvPagerAdapter(activity, bannerImages));
        //指示器跟随滑动
        bannerPager.addOnPageChangeListener(this);
        //设置间隔时间
        bannerPager.setInterval(2000);
        //开启 自动轮播
        bannerPager.startAutoScroll();
        // Indicators are built from the image count, so there is one dot per page.
        bannerPager.setCurrentItem(0);
        updateIndicators(bannerImages.size());
    }

    /**
     * 获取广告图片
     */
    private ImageView createBannerImage(String imageUrl, final Banner banners) {
        // Relies on bannerPager having been looked up already, which renderView does before its
        // loop. Called earlier, it would find the pager unset.
        ImageView imageView = new ImageView(bannerPager.getContext());
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The application context is used for image loading.
        GlideImageManager.loadImage(bannerPager.getContext().getApplicationContext(), imageUrl, imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return imageView;
    }

    /**
     * 更新轮播图标
     */
    private void updateIndicators(int size) {
        // Old dots are removed first so repeated calls do not stack new dots onto old ones.
        indicatorLayout.removeAllViews();
        // A single image gets no dots, so the container stays empty when size is 1.
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                ImageView oval = new ImageView(bannerPager.getContext());
                // Each dot is 5dp square, and every dot after the first gets a 7dp left gap.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayUtil.dip2px(bannerPager.getContext(), 5f), DisplayUtil.dip2px(bannerPager.getContext(), 5f));
                if (i != 0) {
                    lp.leftMargin = DisplayUtil.dip2px(bannerPager.getContext(), 7f);
                }
                oval.setLayoutParams(lp);
                oval.setBackgroundResource(R.drawable.selector_ova_newhouse_banner_adv_imageview);
                // The enabled state picks the selector's drawable. Only the first dot starts
                // enabled, which matches setCurrentItem(0).
                oval.setEnabled(false);
                if (i == 0) {
                    oval.setEnabled(true);
                }
                indicatorLayout.addView(oval);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        int size = bannerImages.size();
        if (bannerImages != null && size > 0) {
            // The position is reduced modulo the image count so every position maps to a dot. For
            // example, position 7 with 3 images gives index 1, which enables the second dot.
            int index = position % size;
            for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                // Only existing dots are visited, since a single page shows none.
                indicatorLayout.getChildAt(i).setEnabled(false);
                if (i == index) {
                    indicatorLayout.getChildAt(i).setEnabled(true);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
