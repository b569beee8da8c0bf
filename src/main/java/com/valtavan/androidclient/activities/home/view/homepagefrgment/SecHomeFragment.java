/*
 * Builds the second-hand housing home page from a single home response. renderContent creates each
 * section view and lets it append itself to llContainer. The call order is therefore the order the
 * sections appear on screen, from the banner and top view down to recommendations, with an end
 * image added last. Sections that need the sale context receive the SALE tag, and both
 * getHouseType and getPageType report sale.
 */
package com.valtavan.androidclient.activities.home.view.homepagefrgment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeChoiceView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeEntrustView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeMapView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeMetroView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeValtavanTanView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeRecentMarketView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeRecommedView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeSchoolView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeToolsView;
import com.valtavan.androidclient.widgets.layout.homeview.SecHomeTopView;

/**
 * 描述：二手房首页fragment
 */
public class SecHomeFragment extends BaseHomeFragment {

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new SecHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void renderContent(QFHomeResponse homeResponse) {
        // Stored in the inherited bannerView field rather than a local, unlike the other sections,
        // which are held only in locals.
        bannerView = new BannerHomePageView(mContext);
        bannerView.addData(llContainer, homeResponse.getBannerList(), "SALE");
        //头部
        SecHomeTopView secHomeTopView = new SecHomeTopView(mContext);
        secHomeTopView.addData(llContainer, homeResponse.getQuickFind(),homeResponse.getInfo());

        SecHomeRecentMarketView secHomeRecentMarketView = new SecHomeRecentMarketView(mContext);
        secHomeRecentMarketView.addData(llContainer, homeResponse);

        SecHomeValtavanTanView valtavanTanView = new SecHomeValtavanTanView(mContext);
        valtavanTanView.addData(llContainer, homeResponse);

        SecHomeEntrustView entrustView = new SecHomeEntrustView(mContext);
        // The entrust section gets only the SALE tag, no data from the response.
        entrustView.addData(llContainer, "SALE");

        SecHomeSchoolView schoolView = new SecHomeSchoolView(mContext);
        schoolView.addData(llContainer, homeResponse.getSchool());

        SecHomeMapView secHomeMapView = new SecHomeMapView(mContext);
        secHomeMapView.addData(llContainer, homeResponse.getMap(), "SALE");

        SecHomeMetroView metroView = new SecHomeMetroView(mContext);
        metroView.addData(llContainer, homeResponse.getMetro());

        SecHomeToolsView homeToolsView = new SecHomeToolsView(mContext);
        homeToolsView.addData(llContainer, homeResponse.getTools());

        SecHomeChoiceView choiceView = new SecHomeChoiceView(mContext);
        choiceView.addData(llContainer, homeResponse.getIndexConfig(), "SALE");

        SecHomeRecommedView recommedView = new SecHomeRecommedView(mContext);
        recommedView.addData(llContainer, homeResponse.getRecommend());

        // Added after every section so the end image stays at the bottom of the page.
        addBottomImageView();
    }

    /**
     * Lower-case sale, unlike the upper-case SALE passed to the section views.
     */
    public String getHouseType() {
        return "sale";
    }

    @Override
    public String getPageType() {
        return "sale";
    }

}
