/*
 * Fetches the city-wide price summary and pages of recent deals, and hands the results to an
 * OnShowCityPriceListener view. Each public query first stores its arguments in fields, then calls
 * request with a request code. doInBackground and onSuccess both switch on that same code: the
 * first calls the matching QueryPriceAction method with the stored fields, and the second casts
 * the result and feeds the listener. Because arguments sit in shared fields rather than travelling
 * with the request, the values used are whatever the latest query stored. setListener should come
 * first, since results reach the view only through that listener.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.presenter;

import com.eldetec.framework.network.http.HttpException;
import com.eldetec.framework.presenter.BasePresenter;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.action.QueryPriceAction;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.LatestDealsResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.module.response.QueryCityPriceResponse;
import com.valtavan.androidclient.activities.homepage.queryprice.presenter.impl.OnShowCityPriceListener;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;

/**
 * 查询城市房价 presenter
 */
public class QueryCityPricePresenter extends BasePresenter<OnShowCityPriceListener> {

    /**
     * The view callback, set only through setListener; every UI update in this class goes through
     * it.
     */
    private OnShowCityPriceListener listener;
    /**
     * Request codes that tie each query to its branch in doInBackground and onSuccess, so they
     * must differ from each other.
     */
    private static final int REQ_QUERY_CITY_PRICE = 10;
    private static final int REQ_QUERY_LATEST_DEALS = 11;
    /**
     * Activity passed to QueryPriceAction, replaced by each query call.
     */
    private MyBaseActivity self;

    @Override
    public void setListener(OnShowCityPriceListener listener) {
        this.listener = listener;
    }

    /**
     * The city price request needs no arguments beyond the activity.
     */
    public void queryCityPrice(MyBaseActivity self) {
        this.self = self;
        request(REQ_QUERY_CITY_PRICE);
    }


    /**
     * Target and paging values for the latest-deals request, read from these fields by
     * doInBackground rather than captured per request.
     */
    private String type;
    private String id;
    private int currentPage;

    /**
     * Starts at 20, but queryLatestDeals always replaces it with the caller's value.
     */
    private int pageSize = 20;

    public void queryLatestDeals(MyBaseActivity self, String type, String id, int pageSize, int currentPage) {
        this.self = self;
        this.type = type;
        this.id = id;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        request(REQ_QUERY_LATEST_DEALS);
    }


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.showProgressBar();
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        // A fresh action per call; an unknown code leaves result null.
        QueryPriceAction action = new QueryPriceAction();
        ReturnResult result = null;
        switch (requestCode) {
            case REQ_QUERY_CITY_PRICE:
                result = action.queryCityPrice(self);
                break;
            case REQ_QUERY_LATEST_DEALS:
                result = action.queryLatestDeals(self, type, id, pageSize, currentPage);
                break;
        }
        return result;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        // Each branch casts without a check to the ReturnResult type that the matching action
        // returned for that code.
        switch (requestCode) {
            case REQ_QUERY_CITY_PRICE:
                ReturnResult<QueryCityPriceResponse> returnResult = (ReturnResult<QueryCityPriceResponse>) result;
                // A null or unsuccessful result skips every listener call and goes straight to
                // dismissing the progress bar.
                if (returnResult != null && returnResult.isSucceed()) {
                    QueryCityPriceResponse queryCityPriceResponse = returnResult.getResult();
                    if (queryCityPriceResponse != null && listener != null) {
                        // One response fans out to four view methods: the index, the trend (given
                        // the whole response), the area list and the recent deals.
                        listener.showCityPrice(queryCityPriceResponse.getCityPrice());
                        listener.showPriceTrend(queryCityPriceResponse);
                        listener.showAllAreasPriceAndTrend(queryCityPriceResponse.getAreaPrice());
                        listener.showQFLatestDeals(queryCityPriceResponse.getTranReports());
                    } else {
                        listener.onDataError();
                    }
                }
                break;
            case REQ_QUERY_LATEST_DEALS:
                ReturnResult<LatestDealsResponse> response = (ReturnResult<LatestDealsResponse>) result;
                // Here a null body shows nothing and raises no data error, unlike the city price
                // branch.
                if (null != response && response.isSucceed() && null != listener) {
                    if (null != response.getResult()) {
                        LatestDealsResponse latestDealsResponse = response.getResult();
                        listener.showQFLatestDeals(latestDealsResponse.getTranReports());
                    }
                }
                break;
        }
        // Runs after both branches, whether or not anything was shown.
        listener.dismissProgressBar();
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The superclass handles the failure first; the view then gets the same HTTP error
        // whichever request failed.
        super.onFailure(requestCode, state, result);
        if (listener != null) {
            listener.onHttpError();
        }
    }
}
