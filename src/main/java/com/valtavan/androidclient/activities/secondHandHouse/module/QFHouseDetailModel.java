/*
 * Fetches detail pages for several listing kinds (second-hand homes, offices, gardens, schools,
 * new homes, overseas properties, metro stations and deal history) with OkHttpUtils GET requests
 * and reports each outcome through the one OkRequestCallback given to the constructor. Each
 * request method follows the same path: it builds the URL, calls beforeRequest, builds a header
 * map with an optional Referer and a fixed Current_Location tag, then sends the request with id 6.
 * On a background parse step the body is read as a string and turned into a result type by Gson.
 * Most responses are then handed to porcessResponse, which signals completion and then success or
 * error from the status code; the new-home and overseas requests inspect their own responses
 * instead.
 */
package com.valtavan.androidclient.activities.secondHandHouse.module;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.bean.AbroadDetailResponse;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.deal.DealHistoryBean;
import com.valtavan.androidclient.pojo.garden.GardenDetailResponse;
import com.valtavan.androidclient.pojo.metro.MetroDdetailResponse;
import com.valtavan.androidclient.pojo.newhouse.NewHouseDetailResponse;
import com.valtavan.androidclient.pojo.school.SchoolDetailResponse;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.qfangmobile.entity.QFSecondHandFangDetailResult;
import com.valtavan.qfangmobile.entity.QFXZLDetailResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no per-request state besides the shared callback and fixed strings, so several requests
 * may run at once and all report to the same callback with the same id 6.
 */
public class QFHouseDetailModel {
    /**
     * Receives beforeRequest, requestComplete, requestSuccess and requestError for every request
     * made through this model; it is set once in the constructor and never replaced.
     */
    private OkRequestCallback requestCallback;
    /**
     * Message reported when the parsed response comes back null, for example when the second-hand
     * parser swallows a JsonSyntaxException.
     */
    private String mDataPaserError = "数据解析错误";
    /**
     * Message reported from every onError handler, whatever the exception was.
     */
    private String mErrorNetStr = "网络连接错误";
    /**
     * Header names used by most methods; requestAbroadDetail and requestMetroDetail write the same
     * names as literals.
     */
    private String mReferer = "Referer";
    private String mCurrentLocation = "Current_Location";

    /**
     * The callback is dereferenced on every request with no null check, so it must be non-null
     * before any request method is called.
     */
    public QFHouseDetailModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }


    public void requestSeconFangDetail(String referer, String id, String bizType,
                                       String personId, int currentPage, int index, Map<String, String> paramsMap, String data_provider) {
        // The query string is built by RequestParamsHelper from the listing id, business type,
        // paging values, data_provider and any extra params, then joined onto the base detail URL.
        String detailUrl = UrlUtils.spliceUrl(IUrlRes.getSecondDetail(), RequestParamsHelper.getSecondDetail(id, bizType, personId, currentPage, index, data_provider, paramsMap));
        Logger.d("二手房详情  detailUrl " + detailUrl);
        // beforeRequest runs synchronously before the request is queued, so the caller sees it
        // before any response callback.
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        // Referer is only sent when non-empty; a null or empty referer leaves the header out
        // rather than sending a blank value.
        if (!TextUtils.isEmpty(referer)) {
            headers.put(mReferer, referer);
        }
        // The location tag depends on bizType alone: "sale" or "SALE" gives residence_sale_detail,
        // while "RENT", null or any other value falls to residence_rent_detail, since
        // equalsIgnoreCase returns false for null.
        if ("SALE".equalsIgnoreCase(bizType)) {
            headers.put(mCurrentLocation, "residence_sale_detail");
        } else {
            headers.put(mCurrentLocation, "residence_rent_detail");
        }
        OkHttpUtils.get().url(detailUrl).headers(headers).id(6).build().execute(new Callback<QFSecondHandFangDetailResult>() {

            @Override
            public QFSecondHandFangDetailResult parseNetworkResponse(Response response, int id) throws Exception {

                // The body can be read only once, so it is taken as a string here and parsed from
                // that copy.
                String responseString = response.body().string();
                QFSecondHandFangDetailResult secondHandFangDetailResult = null;

                // Unlike the other parsers, a malformed body here is caught and yields null, which
                // porcessResponse then reports with the data-parse message instead of the network
                // message.
                try {
                    secondHandFangDetailResult = new Gson().fromJson(responseString, QFSecondHandFangDetailResult.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, id);

            }

            @Override
            public void onResponse(QFSecondHandFangDetailResult response, int id) {
                // The parsed type is passed as a QFJSONResult<?>, so the success check rests on
                // its status field.
                porcessResponse(response, id);
            }
        });
    }


    public void requsetOfficeDetail(String referer, String id, String bizType,
                                    String personId, int currentPage, int index, Map<String, String> paramsMap) {
        // Reuses the second-hand parameter builder with a null data_provider, against the office
        // detail base URL.
        String detailUrl = UrlUtils.spliceUrl(IUrlRes.getOfficeDetail(), RequestParamsHelper.getSecondDetail(id, bizType, personId, currentPage, index, null, paramsMap));
        Logger.d("写字楼详情  detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(referer)) {
            headers.put(mReferer, referer);
        }
        // Same rule as the residence request: only a case-insensitive "SALE" picks the sale tag,
        // anything else the rent tag.
        if ("SALE".equalsIgnoreCase(bizType)) {
            headers.put(mCurrentLocation, "office_building_sale_detail");
        } else {
            headers.put(mCurrentLocation, "office_building_rent_detail");
        }
        OkHttpUtils.get().id(6).headers(headers).url(detailUrl).build().execute(new Callback<ReturnResult<QFXZLDetailResult>>() {

            @Override
            public ReturnResult<QFXZLDetailResult> parseNetworkResponse(Response response, int id) throws Exception {

                String responseString = response.body().string();

                // An anonymous TypeToken subclass keeps the generic argument, so Gson can build
                // the inner QFXZLDetailResult rather than a raw map.
                Type type = new TypeToken<ReturnResult<QFXZLDetailResult>>() {
                }.getType();
                ReturnResult<QFXZLDetailResult> secondHandFangDetailResult = new Gson().fromJson(responseString, type);

                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, id);

            }

            @Override
            public void onResponse(ReturnResult<QFXZLDetailResult> response, int id) {
                porcessResponse(response, id);
            }
        });
    }

    /**
     * Takes a ready-made detail URL; only isOffice is added as a query parameter.
     */
    public void requestGardenDetail(String backUrl, String detailUrl,String isOffice) {
        Logger.d("小区详情  detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put(mReferer, backUrl);
        }
        headers.put(mCurrentLocation, "garden_detail");
        // addParams appends isOffice to the query of detailUrl.
        OkHttpUtils.get().id(6).addParams("isOffice",isOffice).url(detailUrl).headers(headers).build().execute(new Callback<GardenDetailResponse>() {

            @Override
            public GardenDetailResponse parseNetworkResponse(Response response, int id) throws Exception {

                String responseString = response.body().string();
                GardenDetailResponse secondHandFangDetailResult = new Gson().fromJson(responseString, GardenDetailResponse.class);

                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, id);

            }

            @Override
            public void onResponse(GardenDetailResponse response, int id) {
                porcessResponse(response, id);
            }
        });
    }


    /**
     * The URL comes from IUrlRes and the school id travels only as the schoolId query parameter.
     */
    public void requestSchoolDetail(Context context, String backUrl, String schoolId) {
        String detailUrl = IUrlRes.getSchoolDetail();
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("schoolId", schoolId);
        Logger.d("学校详情  detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put(mReferer, backUrl);
        }
        headers.put(mCurrentLocation, "school_detail");
        OkHttpUtils.get().url(detailUrl).params(parameters).headers(headers).id(6).build().execute(new Callback<SchoolDetailResponse>() {

            @Override
            public SchoolDetailResponse parseNetworkResponse(Response response, int id) throws Exception {

                String responseString = response.body().string();

                SchoolDetailResponse secondHandFangDetailResult = new Gson().fromJson(responseString,
                        SchoolDetailResponse.class);

                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, id);

            }

            @Override
            public void onResponse(SchoolDetailResponse response, int id) {
                porcessResponse(response, id);
            }
        });
    }

    /**
     * Takes a ready-made URL and checks the status itself rather than going through
     * porcessResponse.
     */
    public void requestNewHouseDetail(String backUrl, String detailUrl) {
        Logger.d("新房详情  detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put(mReferer, backUrl);
        }
        headers.put(mCurrentLocation, "new_real_estate_detail");
        OkHttpUtils.get().url(detailUrl).headers(headers).id(6).build().execute(new Callback<NewHouseDetailResponse>() {

            @Override
            public NewHouseDetailResponse parseNetworkResponse(Response response, int id) throws Exception {

                String responseString = response.body().string();

                NewHouseDetailResponse secondHandFangDetailResult = new Gson().fromJson(responseString,
                        NewHouseDetailResponse.class);

                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, 0);

            }

            @Override
            public void onResponse(NewHouseDetailResponse response, int id) {
                // Same status test as porcessResponse: "C0000" passes the whole response to
                // requestSuccess, any other status passes the server message to requestError, and
                // null gives the data-parse message.
                if (response != null) {
                    if ("C0000".equals(response.getStatus())) {
                        requestCallback.requestSuccess(response, id);
                    } else {
                        requestCallback.requestError(response.getMessage(), id);
                    }
                } else {
                    requestCallback.requestError(mDataPaserError, id);
                }
            }
        });
    }

    /**
     * The URL is built from the country name and property id, and the response is wrapped in
     * ReturnResult.
     */
    public void requestAbroadDetail(String backUrl, String countryName, String propertyId) {
        String detailUrl = IUrlRes.getAbroadDetailUrl(countryName,propertyId);
        Logger.d("海外详情页   " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put("Referer", backUrl);
        }
        headers.put("Current_Location", "oversea_real_estate_detail");

        // Besides the shared header map, this request sends a version header.
        OkHttpUtils.get().id(6)
                .url(detailUrl).headers(headers).addHeader("version","v6_7").build().execute(new Callback<ReturnResult<AbroadDetailResponse>>() {

            @Override
            public ReturnResult<AbroadDetailResponse> parseNetworkResponse(Response response, int i) throws Exception {

                String responseString = response.body().string();

                Type type = new TypeToken<ReturnResult<AbroadDetailResponse>>() {
                }.getType();
                ReturnResult<AbroadDetailResponse> newHouseGuideResponse = new Gson().fromJson(responseString, type);

                return newHouseGuideResponse;
            }

            @Override
            public void onResponse(ReturnResult<AbroadDetailResponse> abroadDetailBeanReturnResult, int id) {
                // Completion is signalled before the result is checked, so it precedes both
                // outcomes.
                requestCallback.requestComplete();
                // A response with a null inner result counts as a parse error even if its status
                // would say success.
                if (abroadDetailBeanReturnResult == null || abroadDetailBeanReturnResult.getResult() == null) {
                    requestCallback.requestError(mDataPaserError, id);
                } else {
                    // Success is decided by isSucceed on the wrapper, not by the C0000 check used
                    // elsewhere, and only the unwrapped AbroadDetailResponse reaches
                    // requestSuccess.
                    if (abroadDetailBeanReturnResult.isSucceed()) {
                        requestCallback.requestSuccess(abroadDetailBeanReturnResult.getResult(), id);
                    } else {
                        requestCallback.requestError(abroadDetailBeanReturnResult.getMessage(), id);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                requestCallback.requestError(mErrorNetStr, id);
                e.printStackTrace();
            }
        });

    }

    /**
     * Takes a ready-made metro detail URL; the response goes through the shared status check.
     */
    public void requestMetroDetail(String backUrl, String metroDetailUrl) {
        Logger.d("地铁详情   " + metroDetailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put("Referer", backUrl);
        }
        headers.put("Current_Location", "metro_station_detail");
        OkHttpUtils.get().id(6)
                .url(metroDetailUrl).headers(headers).build().execute(new Callback<MetroDdetailResponse>() {

            @Override
            public MetroDdetailResponse parseNetworkResponse(Response response, int i) throws Exception {

                String responseString = response.body().string();

                MetroDdetailResponse newHouseListItemBean = new Gson().fromJson(responseString, MetroDdetailResponse.class);

                return newHouseListItemBean;
            }

            @Override
            public void onResponse(MetroDdetailResponse metroDdetailResponse, int id) {

                porcessResponse(metroDdetailResponse, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                requestCallback.requestError(mErrorNetStr, id);
                e.printStackTrace();
            }
        });
    }

    /**
     * Deal history is parsed as QFJSONResult<DealHistoryBean> through a TypeToken so the generic
     * payload type survives, then checked like the others.
     */
    public void requestDealDetail(String backUrl, String url) {
        Logger.d("成交历史详情  detailUrl " + url);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(backUrl)) {
            headers.put(mReferer, backUrl);
        }
        headers.put(mCurrentLocation, "transaction_detail");
        OkHttpUtils.get().id(6).url(url).headers(headers).build().execute(new Callback<QFJSONResult<DealHistoryBean>>() {

            @Override
            public QFJSONResult<DealHistoryBean> parseNetworkResponse(Response response, int id) throws Exception {

                String responseString = response.body().string();

                Type type = new TypeToken<QFJSONResult<DealHistoryBean>>() {
                }.getType();
                QFJSONResult<DealHistoryBean> secondHandFangDetailResult = new Gson().fromJson(responseString, type);

                return secondHandFangDetailResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError(mErrorNetStr, id);

            }

            @Override
            public void onResponse(QFJSONResult<DealHistoryBean> response, int id) {
                porcessResponse(response, id);
            }
        });
    }

    // Status "C0000" marks a successful response
    private void porcessResponse(QFJSONResult<?> response, int id) {
        // Called before either outcome, so on every response that reaches here the callback sees
        // completion ahead of success or error.
        requestCallback.requestComplete();
        if (response != null) {
            if ("C0000".equals(response.getStatus())) {
                // The whole response object is passed on, not an inner payload, so the receiver
                // must cast it to the type its request asked for.
                requestCallback.requestSuccess(response, id);
            } else {
                requestCallback.requestError(response.getMessage(), id);
            }
        } else {
            // A null response means the body could not be turned into an object, so the data-parse
            // message is used rather than a server message.
            requestCallback.requestError(mDataPaserError, id);
        }
    }
}
