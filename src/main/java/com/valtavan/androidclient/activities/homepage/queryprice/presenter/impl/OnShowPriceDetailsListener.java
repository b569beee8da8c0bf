/*
 * View callbacks driven by QueryPriceDetailsPresenter: one display method for each of its five
 * request codes, plus progress and error signals.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;

import java.util.ArrayList;

public interface OnShowPriceDetailsListener {

    void showProgressBar();

    void dismissProgressBar();

    void showPriceDetails(QueryGardenPriceDetailsResponse response);

    /**
     * Receives the list exactly as returned, which may be null.
     */
    void showNearGardenPrice(ArrayList<NearGarden> nearGardens);

    /**
     * Receives the garden list unwrapped from the under-region response body.
     */
    void showUnderDeals(ArrayList<GardenPrice> gardenPrices);

    /**
     * Receives the business list unwrapped from its response body, after a paged region query.
     */
    void showBusinessDeals(ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices);

    void showAreaOrCircleDetails(AreaOrCirclePriceDetailsResponse response);

    void onDataError();

    /**
     * Raised from onFailure for any of the five detail requests.
     */
    void onHttpError();

}
