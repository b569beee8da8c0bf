/*
 * Shows news items as an auto-playing image carousel with a caption strip. addData stores the
 * items, turns each item's index picture URL into the carousel's image list, starts it, and
 * registers this view as both click listener and page-change listener. A page change maps the
 * reported position back to an item, then updates the caption and fades it in. A click opens the
 * detail screen for the clicked item's id. Both callbacks read the stored list and return at once
 * until addData has given them a non-empty one.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.news.NewsDetailWebActivity;
import com.valtavan.androidclient.activities.news.adapter.MultipleItemQuickAdapter;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.utils.glide.GlideImageLoader;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯-首页 banner
 */
public class BannerInfoHomePageView extends BaseView implements ViewPager.OnPageChangeListener, OnBannerListener {
    @BindView(R.id.banner_homepage)
    Banner banner;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.ll_info_title)
    LinearLayout llInfoTitle;
    private List<NewsListBean> bannerBeanList;

    public BannerInfoHomePageView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.info_home_page_banner;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // The banner advances one page every 5000 ms until stopBannerAutoPlay halts it.
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
    }

    /**
     * Fills the banner before registering it as a list header, so the header is already populated
     * when the adapter gets it.
     */
    public void addData(MultipleItemQuickAdapter listAdapter, List<NewsListBean> beans) {
        addData(beans);
        listAdapter.addHeaderView(this);
    }

    /**
     * On the news home page the banner is a section of the page's container.
     */
    public void addData(LinearLayout container, List<NewsListBean> beans) {
        addData(beans);
        container.addView(this);
    }

    public void addData(List<NewsListBean> bannerBeanList) {
        this.bannerBeanList = bannerBeanList;
        // With no items, the banner gets a fixed background and is never started, so no listeners
        // are attached and the caption keeps its layout text.
        if (bannerBeanList == null || bannerBeanList.size() == 0) {
            banner.setBackgroundResource(R.mipmap.bg_home_banner_sec);
        } else {
            // One URL per item, in list order, so carousel page i shows bannerBeanList item i.
            ArrayList<String> images = parseList(bannerBeanList);
            if (images.size() == 0) {
                return;
            }
            banner.setImages(images).setImageLoader(new GlideImageLoader())
                    .setOnBannerListener(this).start();
            banner.setOnPageChangeListener(this);
            // The first item's title is set by hand so the caption matches the first page before
            // any page change has been reported.
            tvInfoTitle.setText(bannerBeanList.get(0).getTitle());
        }
    }


    /**
     * Adds one entry per item even when the URL is null, so the result's size always equals the
     * input size.
     */
    protected ArrayList parseList(List<NewsListBean> modelList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            list.add(modelList.get(i).getIndexPictureUrl());
        }
        return list;
    }

    /**
     * 跳转资讯页 详情界面
     * {@link OnBannerListener} onBannerClick
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        // Clicks that arrive before data, or when the list is empty, are ignored; otherwise
        // position indexes bannerBeanList directly.
        if (bannerBeanList == null || bannerBeanList.isEmpty()) {
            return;
        }
        Logger.d(" position " + position + " id " + bannerBeanList.get(position).getInfoID());
        Intent intent = new Intent(mContext, NewsDetailWebActivity.class);
        // The clicked item's id is passed under the extra key "id".
        intent.putExtra("id", bannerBeanList.get(position).getInfoID());
        mContext.startActivity(intent);
    }

    /**
     * banner stays null until initView binds it, so the check lets callers invoke this at any
     * time.
     */
    public void stopBannerAutoPlay() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * {@link ViewPager.OnPageChangeListener} onPageScrolled
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * {@link ViewPager.OnPageChangeListener} onPageSelected
     * eg:  有10项轮播项，effective 显示 position, 0 --->11
     *
     * @param effective
     */
    @Override
    public void onPageSelected(int effective) {
        if (bannerBeanList == null || bannerBeanList.isEmpty()) {
            return;
        }
        // Position 0 is treated as 1 so the subtraction below can never give -1.
        if (effective == 0) {
            effective = 1;
        }
        // 监听到的position总比实际显示大1项
        int index = (effective - 1) % bannerBeanList.size();
        // With 3 items, reported position 4 gives (4 - 1) % 3 = 0, the first item; position 0
        // becomes 1 and also maps to index 0.
        Logger.d("BannerInfoHomePageView      listsize  " + bannerBeanList.size() + " index " + index + " pos " + effective);

        NewsListBean bannerItem = bannerBeanList.get(index);
        String title = bannerItem.getTitle();
        tvInfoTitle.setText(title);
        //底部字体切换动画
        Animation animationFatherForTitle = AnimationUtils.loadAnimation(mContext, R.anim.alpha_to_one);
        // The fade animation is assigned again on every page change, so each new title fades in.
        tvInfoTitle.setAnimation(animationFatherForTitle);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
