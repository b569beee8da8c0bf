/*
 * Office-building home tab with page type "office": it sets the search hint, and on load adds a
 * banner with quick-find entries, hot business areas and featured buildings to the shared
 * container. The "office" type also makes a tap on the base class's search bar open
 * OfficeLoupanSearchActivity.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.app.Activity;

import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.androidclient.widgets.layout.homeview.OfficeHotBuildingView;
import com.valtavan.androidclient.widgets.layout.homeview.OfficeHotBusinessView;

public class OfficeHomeFragment extends BaseHomeFragment {

    @Override
    public void initWithActivity(Activity activity) {
        super.initWithActivity(activity);
        // Runs after super, which has already wired the search bar's click to the office search.
        commonSearchViewWithBack.setSearchHintText("输入楼盘名或位置搜索");
    }

    @Override
    void renderContent(QFHomeResponse qfHomeResponse) {
        // 轮播图
        bannerView = new BannerHomePageView(mContext);
        bannerView.addData(llContainer, qfHomeResponse.getBannerList(), "OFFICE", qfHomeResponse.getQuickFind());
        // 热门商圈
        new OfficeHotBusinessView(mContext).addData(llContainer, qfHomeResponse.getHotBusiness());
        // 优选楼盘
        new OfficeHotBuildingView(mContext).addData(llContainer, qfHomeResponse.getHotOfficeGarden());
    }

    @Override
    public String getPageType() {
        return "office";
    }
}
