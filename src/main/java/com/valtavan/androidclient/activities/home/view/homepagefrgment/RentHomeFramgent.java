/*
 * Rental home tab with page type "rent": it sets the search hint and fills the shared container
 * with banner and quick-find entries, channel choices, an entrust entry, map search, metro search
 * and recommended listings. The "rent" type makes the base class's search tap open the rental
 * search.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;

import com.valtavan.androidclient.activities.home.widget.MainHomeChoiceView;
import com.valtavan.androidclient.activities.home.widget.MainHomeRecommedView;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.androidclient.activities.renthouse.widget.RentHomeEntrustView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeMapView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeMetroView;

public class RentHomeFramgent extends BaseHomeFragment {

    @Override
    public void initWithActivity(Activity activity) {
        super.initWithActivity(activity);
        commonSearchViewWithBack.setSearchHintText("输入小区名或位置搜索");
    }

    @Override
    void renderContent(QFHomeResponse qfHomeResponse) {
        // 轮播图
        bannerView = new BannerHomePageView(mContext);
        // Each section gets llContainer, which onHomePageLoaded has emptied just before this call.
        bannerView.addData(llContainer, qfHomeResponse.getBannerList(), "RENT", qfHomeResponse.getQuickFind());
        // 租房频道
        new MainHomeChoiceView(mContext).addData(llContainer, qfHomeResponse.getIndexConfig(), "RENT");
        // 租房委托
        new RentHomeEntrustView(mContext).addData(llContainer);
        // 地图找房
        new SecHomeMapView(mContext).addData(llContainer, qfHomeResponse.getMap(), "RENT");
        // 地铁找房
        new SecHomeMetroView(mContext).addData(llContainer, qfHomeResponse.getMetro());
        // 优选好房
        new MainHomeRecommedView(mContext, "RENT").addData(llContainer, qfHomeResponse.getRecommend(),qfHomeResponse.isNotData());
    }

    @Override
    public String getPageType() {
        return "rent";
    }
}
