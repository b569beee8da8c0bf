/*
 * Shows a home-page banner carousel, or a fallback background image when there are no banners.
 * showBanners stores the list, picks the background from the top-bar flag when the list is empty,
 * or loads the picture URLs into the Banner with itself as click listener, then adds itself to the
 * given layout. A click looks up the bean at that position and passes it to jumpToBanner, which
 * resolves the jump type but starts no navigation for URL or NOJUMP. stopBanner stops auto-play.
 */
package com.valtavan.user.abroad.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.home.BannerBean;
import com.valtavan.baselibrary.model.newhouse.module.model.ParamContentBean;
import com.valtavan.baselibrary.qenums.JumpEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.glide.GlideImageLoader;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.abroad.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerHomePageView extends BaseView implements OnBannerListener {
    Banner banner;
    /**
     * Set by showBanners and indexed by click position; the picture URLs are built in the same
     * order, so positions line up.
     */
    private List<BannerBean> bannerList;

    public BannerHomePageView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abroad_model_home_banner;
    }


    @Override
    protected void initView() {
        banner = (Banner) findViewById(R.id.banner_homepage);
    }


    @Override
    public void OnBannerClick(int position) {
        Logger.d(" position " + position);
        if (bannerList.get(position) != null) {
            String bannerId = bannerList.get(position).getId();
            if (!TextUtils.isEmpty(bannerId)) {
            }
        }
        // Runs even when the bean at this position is null; jumpToBanner checks for null itself.
        jumpToBanner(mContext, bannerList.get(position), CacheManager.getTopbarFlag());
    }

    public void showBanners(LinearLayout visitLayout, List<BannerBean> bannerList, String mTopbarFlag) {
        this.bannerList = bannerList;
        // With no banners the flag picks the background: SALE, RENT, NEWHOUSE, OFFICE and HWSALE
        // each have their own, and any other flag falls back to the SALE image.
        if (bannerList == null || bannerList.size() == 0) {
            //设置banner的默认背景色
            if ("SALE".equals(mTopbarFlag)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_sec);
            } else if ("RENT".equals(mTopbarFlag)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_rent);
            } else if ("NEWHOUSE".equals(mTopbarFlag)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_new_house);
            } else if ("OFFICE".equals(mTopbarFlag)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_office);
            } else if ("HWSALE".equals(mTopbarFlag)) {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_abroad);
            } else {
                banner.setBackgroundResource(R.mipmap.bg_home_banner_sec);
            }
        } else {
            ArrayList pictureUrlsList = getPictureUrls(bannerList);
            if (pictureUrlsList.size() != 0)
                banner.setImages(pictureUrlsList).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();
        }
        visitLayout.addView(this);
    }

    /**
     * 得到图片地址的合集
     */
    protected ArrayList getPictureUrls(List<BannerBean> list) {
        // One URL per bean, in list order, so the carousel index matches bannerList.
        ArrayList pictureUrls = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            pictureUrls.add(list.get(i).getPictureUrl());
        }

        return pictureUrls;
    }


    public static void jumpToBanner(Context context, BannerBean bannerBean, String mTopbarFlag) {
        Intent intent = new Intent();
        // A null bean or an empty jump type skips the enum lookup.
        if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getAdJumpEnum())) {
            JumpEnum jumpEnum = JumpEnum.getJumpEnum(bannerBean.getAdJumpEnum());
            // no jump type leads to any navigation here
            switch (jumpEnum) {
                case URL:
                    break;
                case NOJUMP:
                    break;
            }
        }

    }


    public static void putParamList(Intent intent, ArrayList<ParamContentBean> paramList) {
        // A null or empty list leaves the intent unchanged; otherwise the list goes under the
        // "param" key.
        if (paramList == null || paramList.isEmpty()) {
            return;
        } else {
            intent.putExtra("param", paramList);
        }
    }


    public void stopBanner() {
        // Guards against being called before initView has found the banner.
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

}
