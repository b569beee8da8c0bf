/*
 * View callbacks driven by QueryCityPricePresenter: progress show and hide around requests, four
 * display methods fed from one city price response, and two error signals.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.model.CityPrice;
import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryCityPriceResponse;

import java.util.ArrayList;

public interface OnShowCityPriceListener {

    void showProgressBar();

    void dismissProgressBar();

    /*找房指数*/
    void showCityPrice(CityPrice cityPrice);

    /*市场趋势*/
    void showPriceTrend(QueryCityPriceResponse response);

    /*所有的区域呀，商圈啊...*/
    void showAllAreasPriceAndTrend(ArrayList<AreaPrice> areaPrice);

    /**
     * Called with the recent deals from a city price response, and with each page from
     * queryLatestDeals.
     */
    void showQFLatestDeals(TranReport tranReports);

    /**
     * Raised when a successful city price result has no body.
     */
    void onDataError();

    /**
     * Raised from onFailure, whichever request failed.
     */
    void onHttpError();
}
