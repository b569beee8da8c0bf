/*
 * Loads price details for a garden or for an area or circle, nearby gardens around a coordinate,
 * and paged garden or business lists under a region, and passes each to an
 * OnShowPriceDetailsListener view. Every public query records its arguments in fields and calls
 * request with one of five codes. doInBackground switches on the code to call the matching
 * QueryPriceAction method with those fields, and onSuccess switches again to cast the result and
 * pick the listener method. The type and id, the coordinates, regionId and the paging fields are
 * shared across queries, so each call's values replace the previous ones. The progress bar is
 * shown in onPreExecute and dismissed at the end of onSuccess.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.presenter;

import com.eldetec.framework.network.http.HttpException;
import com.eldetec.framework.presenter.BasePresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.action.QueryPriceAction;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.AreaOrCirclePriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryGardenPriceDetailsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.UnderAreaBusinessResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.UnderAreaOrCircleResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowPriceDetailsListener;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;

import java.util.ArrayList;

public class QueryPriceDetailsPresenter extends BasePresenter<OnShowPriceDetailsListener> {

    private OnShowPriceDetailsListener listener;
    /**
     * The five request codes select the branch in both doInBackground and onSuccess, so no two may
     * share a value.
     */
    private static final int REQ_GARDEN_PRICE = 10;
    private static final int REQ_AREAORCIRCLE_PRICE = 11;
    public static final int REQ_NEAR_GARDEN = 12;
    public static final int REQ_UNDER_DEALS = 13;
    public static final int REQ_BUSINESS_DEALS = 14;
    /**
     * Activity passed to every action call, replaced by each query.
     */
    private MyBaseActivity self;

    @Override
    public void setListener(OnShowPriceDetailsListener listener) {
        this.listener = listener;
    }

    private String type;
    private String id;

    /**
     * Only an exact, case-sensitive "GARDEN" takes the garden request. Any other type, including
     * null, goes to the area-or-circle request, which also receives type and id.
     */
    public void queryPriceDetails(MyBaseActivity self, String type, String id) {
        this.self = self;
        this.type = type;
        this.id = id;
        if ("GARDEN".equals(type)) {
            request(REQ_GARDEN_PRICE);
        } else {
            request(REQ_AREAORCIRCLE_PRICE);
        }
    }

    private String latitude;
    private String longitude;

    private String regionId;

    /**
     * Shortcut for the first page with 5 results.
     */
    public void queryNearGardenPrice(MyBaseActivity self, String latitude, String longitude) {
        queryNearGardenPrice(self, latitude, longitude, 5, 1);
    }

    /**
     * Default of 20, overwritten by every paged query before its request.
     */
    private int pageSize = 20;
    private int currentPage;

    /**
     * Later pages use 20 per page. Page 1 here therefore holds 20 gardens, while the two-argument
     * overload's page 1 holds 5.
     */
    public void queryNearGardenPrice(MyBaseActivity self, String latitude, String longitude, int currentPage) {
        queryNearGardenPrice(self, latitude, longitude, 20, currentPage);
    }

    /**
     * Shared worker for both public overloads. It stores all four values before calling request,
     * because doInBackground reads them from the fields.
     */
    private void queryNearGardenPrice(MyBaseActivity self, String latitude, String longitude, int pageSize, int currentPage) {
        this.self = self;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        request(REQ_NEAR_GARDEN);
    }

    /**
     * Paged gardens under a region, delivered through showUnderDeals.
     */
    public void queryUnderDeals(MyBaseActivity self, String regionId, int pageSize, int currentPage) {
        this.self = self;
        this.regionId = regionId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        request(REQ_UNDER_DEALS);
    }

    /**
     * Takes the same arguments as queryUnderDeals but calls queryBusinessPrice, and delivers
     * through showBusinessDeals. Both queries share regionId and the paging fields.
     */
    public void queryBusinessDeals(MyBaseActivity self, String regionId, int pageSize, int currentPage) {
        this.self = self;
        this.regionId = regionId;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        request(REQ_BUSINESS_DEALS);
    }

    @Override
    public void onPreExecute() {
        if (listener != null) {
            listener.showProgressBar();
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        QueryPriceAction action = new QueryPriceAction();
        // Typed as Object because each action returns a different ReturnResult type; an unknown
        // code gives null.
        Object result = null;
        switch (requestCode) {
            case REQ_GARDEN_PRICE:
                result = action.queryPriceDetails(self, type, id);
                break;
            case REQ_AREAORCIRCLE_PRICE:
                result = action.queryAreaOrCircleDetails(self, type, id);
                break;
            case REQ_NEAR_GARDEN:
                result = action.queryNearGardenprice(self, latitude, longitude, pageSize, currentPage);
                break;
            case REQ_UNDER_DEALS:
                result = action.queryUnderDeals(self, regionId, pageSize, currentPage);
                break;
            case REQ_BUSINESS_DEALS:
                result = action.queryBusinessPrice(self, regionId, pageSize, currentPage);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQ_GARDEN_PRICE:
                ReturnResult<QueryGardenPriceDetailsResponse> returnResult = (ReturnResult<QueryGardenPriceDetailsResponse>) result;
                // The garden and area branches need a non-null body and listener. No branch here
                // checks isSucceed.
                if (returnResult != null && null != returnResult.getResult() && listener != null) {
                    QueryGardenPriceDetailsResponse response = returnResult.getResult();
                    listener.showPriceDetails(response);
                }
                break;
            case REQ_AREAORCIRCLE_PRICE:
                ReturnResult<AreaOrCirclePriceDetailsResponse> areaOrCircleResult = (ReturnResult<AreaOrCirclePriceDetailsResponse>) result;
                if (areaOrCircleResult != null && null != areaOrCircleResult.getResult() && listener != null) {
                    AreaOrCirclePriceDetailsResponse response = areaOrCircleResult.getResult();
                    listener.showAreaOrCircleDetails(response);
                }
                break;
            case REQ_NEAR_GARDEN:
                ReturnResult<ArrayList<NearGarden>> gardenResult = (ReturnResult<ArrayList<NearGarden>>) result;
                // Only the wrapper is checked, so a null list is passed on to showNearGardenPrice
                // unchanged.
                if (null != gardenResult) {
                    ArrayList<NearGarden> nearGardens = gardenResult.getResult();
                    listener.showNearGardenPrice(nearGardens);
                }
                break;
            case REQ_UNDER_DEALS:
                ReturnResult<UnderAreaOrCircleResponse> response = (ReturnResult<UnderAreaOrCircleResponse>) result;
                if (null != response && null != response.getResult()) {
                    // The two under-region branches unwrap a list from the response body before
                    // passing it to the view.
                    ArrayList<GardenPrice> gardenPrices = response.getResult().getGardenPriceList();
                    listener.showUnderDeals(gardenPrices);
                }
                break;
            case REQ_BUSINESS_DEALS:
                ReturnResult<UnderAreaBusinessResponse> underAreaBusinessPriceReturnResult = (ReturnResult<UnderAreaBusinessResponse>) result;
                if (null != underAreaBusinessPriceReturnResult && null != underAreaBusinessPriceReturnResult.getResult()) {
                    ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices = underAreaBusinessPriceReturnResult.getResult().getBusinessPriceList();
                    listener.showBusinessDeals(underAreaBusinessPrices);
                }
                break;
        }
        // Runs after every branch, including when nothing was shown.
        listener.dismissProgressBar();
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The superclass handles the failure first; the view gets the same HTTP error for any of
        // the five requests.
        super.onFailure(requestCode, state, result);
        if (listener != null) {
            listener.onHttpError();
        }
    }
}
