/*
 * Adds the home page's banner carousel as one module. BannerHomePageView fills this view with the
 * banners under the fixed "SALE" type, and the view is then added to the list adapter.
 */
package com.valtavan.androidclient.activities.home.widget;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.baselibrary.model.home.BannerBean;

import java.util.List;

/**
 * 首页轮播图: the home's banners (BannerHomePageView), each opening what it advertises.
 */
public class BannerMainHomeView extends MainHomeModuleView {

    public BannerMainHomeView(Context context) {
        super(context);
    }

    public void bindBannerData(BaseQuickAdapter adapter, List<BannerBean> banners) {
        // A new BannerHomePageView is made on every call and is not kept; it only fills this view.
        new BannerHomePageView(getContext()).addData(this, banners, "SALE");
        addTo(adapter);
    }
}
