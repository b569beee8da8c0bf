package com.valtavan.androidclient.activities.homepage.home.presenter.impl;

import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.androidclient.activities.homepage.home.module.response.QFHomeResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.qfangmobile.entity.QFADResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;

public interface OnShowHomePageListener {

    void onShowProgressBar();

    void onDismissProgressBar();

    @Deprecated
    void onShowAds(QFADResult qfadResult);

    @Deprecated
    void onShowCityPrice(CityPrice cityPrice);

    /**
     * 展示推荐房源
     *
     * @param recommendRoomResult
     */
    @Deprecated
    void onShowRecommendHouses(QFSecondHandFangListResult recommendRoomResult);

    void onShowIntegral();

    @Deprecated
    void onGetCities(QFCityListResult cityResponse);

    void onShowQFHomeDatas(QFHomeResponse entities);

    void onDataError();
}
