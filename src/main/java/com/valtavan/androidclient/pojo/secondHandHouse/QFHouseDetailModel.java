/*
 * Fetches the JSON detail record for one kind of listing page and hands the outcome to a single
 * OkRequestCallback. Each request method follows the same path. It calls beforeRequest, builds
 * headers, and issues an OkHttpUtils GET tagged with id 6. It parses the body with Gson into a
 * QFJSONResult of the matching bean, then reports requestComplete followed by requestSuccess or
 * requestError. Most methods share porcessResponse, which treats status "C0000" as success. The
 * overseas and new-house methods test isSucceed() themselves. The statAppMonitor field is assigned
 * only by requestSecondHandHouseDetail, and porcessResponse updates it whenever it is non-null.
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.MetroDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.house.EvaluateResultBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 详情的通用表现层
 */

public class QFHouseDetailModel {
    /**
     * Receiver of every lifecycle event; set once in the constructor and used by all request
     * methods and their asynchronous callbacks.
     */
    private OkRequestCallback requestCallback;
    /**
     * Stays null until requestSecondHandHouseDetail creates it. Once set, it is kept, so
     * porcessResponse also records outcomes of later requests of other kinds on it.
     */
    private StatAppMonitor statAppMonitor;
    /**
     * Message sent to requestError when a response arrives but parsing produced null.
     */
    private String mDataPaserError = "数据解析错误";
    /**
     * Message sent to requestError from every onError, that is, when the request itself fails.
     */
    private String mErrorNetStr = "网络连接错误";
    /**
     * Header names shared by the methods that use the fields. requestAbroadDetail and
     * requestMetroDetail write the same names as literals.
     */
    private String mReferer="Referer";
    private String mCurrentLocation = "Current_Location";
    /**
     * The callback is not null-checked here. Every request method dereferences it immediately
     * through beforeRequest.
     */
    public QFHouseDetailModel(OkRequestCallback callback) {
        this.requestCallback=callback;
    }
    /**
     * The URL comes from IUrlRes built with id and tradeType. A successful call passes
     * response.getResult() to requestSuccess, not the whole QFJSONResult as the other methods do.
     */
    public void requestAbroadDetail(String roleFlag,String id,String tradeType) {
        String url = IUrlRes.getAbroadDetailUrl(id,tradeType);
        Logger.d("海外详情页   " + url);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        // roleFlag becomes the Referer header only when non-empty, so null or "" sends no Referer
        // at all.
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put("Referer", roleFlag);
        }
        headers.put("Current_Location", "oversea_real_estate_detail");
        // id(6) is echoed back as the id argument of every callback. All methods here use 6, so
        // the id cannot tell request kinds apart.
        OkHttpUtils.get()
                .id(6)
                .url(url)
                .headers(headers)
                .build()
                .execute(new Callback<QFJSONResult<AbroadDetailResult>>() {

                    @Override
                    public QFJSONResult<AbroadDetailResult> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read fully into a string once. Gson then maps it onto the
                        // generic wrapper through the anonymous TypeToken, which keeps the
                        // AbroadDetailResult type argument.
                        String string = response.body().string();
                        QFJSONResult<AbroadDetailResult> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<AbroadDetailResult>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The error path reports only requestError. requestComplete is not called
                        // for a failed request.
                        requestCallback.requestError(mErrorNetStr,id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<AbroadDetailResult> response, int id) {
                        // requestComplete fires before the result is inspected, so it precedes
                        // both success and error reports.
                        requestCallback.requestComplete();
                        if (response != null) {
                            if (response.isSucceed()) {
                                requestCallback.requestSuccess(response.getResult(),id);
                            } else {
                                // A parsed response whose isSucceed() is false gets a fixed
                                // message rather than the server's message.
                                requestCallback.requestError("暂无数据",id);
                            }
                        } else {
                            requestCallback.requestError(mDataPaserError,id);
                        }
                    }
                });
    }
    /**
     * detailUrl is used as given, with no query parameters added. The page tag sent in
     * Current_Location is "transaction_detail".
     */
    public void requestDealDetail(String roleFlag, String detailUrl) {
        Logger.d("成交历史详情  " + "detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        headers.put(mCurrentLocation, "transaction_detail");
        OkHttpUtils.get()
                .id(6)
                .url(detailUrl)
                .headers(headers)
                .build()
                .execute(new Callback<QFJSONResult<DealHistoryDetailBean>>() {

                    @Override
                    public QFJSONResult<DealHistoryDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<DealHistoryDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<DealHistoryDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<DealHistoryDetailBean> response, int id) {
                        // Success is decided by status "C0000" in the shared handler; isSucceed()
                        // is not used here.
                        porcessResponse(response, id);
                    }
                });
    }

    // status "C0000" means success; the monitor, if any, records the outcome
    private void porcessResponse(QFJSONResult<?> response, int id) {
        // Called first on every path, including a null response.
        requestCallback.requestComplete();
        if (response != null) {
            if ("C0000".equals(response.getStatus())) {
                // The whole QFJSONResult is passed, so receivers unwrap the result themselves.
                requestCallback.requestSuccess(response,id);
                if (statAppMonitor != null) {
                    // A return code is recorded only on success. Result type 0 marks success and 1
                    // marks failure in the branches below.
                    statAppMonitor.setReturnCode(200);
                    statAppMonitor.setResultType(0);
                }
            } else {
                // The server's own message is forwarded, so its text depends on the response
                // content.
                requestCallback.requestError(response.getMessage(),id);
                if (statAppMonitor != null) {
                    statAppMonitor.setResultType(1);
                }
            }
        } else {
            requestCallback.requestError(mDataPaserError,id);
            if (statAppMonitor != null) {
                statAppMonitor.setResultType(1);
            }
        }
    }

    /**
     * Sends no headers: neither Referer nor Current_Location is set for this request.
     */
    public void requestEvaluateResultDetail(String detailUrl) {
        Logger.d("评估结果详情  " + "detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        OkHttpUtils.get()
                .id(6)
                .url(detailUrl)
                .build()
                .execute(new Callback<QFJSONResult<EvaluateResultBean>>() {

                    @Override
                    public QFJSONResult<EvaluateResultBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<EvaluateResultBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<EvaluateResultBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<EvaluateResultBean> response, int id) {
                        porcessResponse(response, id);
                    }
                });
    }

    /**
     * isOffice is always added as a query parameter, even when null. top is added only when top >=
     * 0. For example, top = 3 sends top=3, while top = -1 leaves it out.
     */
    public void requestGardenDetail(String roleFlag, String detailUrl, String isOffice, int top) {
        Logger.d("小区详情  " + "detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        headers.put(mCurrentLocation, "garden_detail");
        Map<String, String> params = new HashMap<>();
        params.put("isOffice", isOffice);
        if (top >= 0) {
            params.put("top", String.valueOf(top));
        }
        OkHttpUtils.get()
                .id(6)
                .url(detailUrl)
                .params(params)
                .headers(headers)
                .build()
                .execute(new Callback<QFJSONResult<GardenDetailBean>>() {

                    @Override
                    public QFJSONResult<GardenDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        // Parses into GardenDetailBean, the same bean requsetOfficeDetail uses.
                        QFJSONResult<GardenDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<GardenDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<GardenDetailBean> response, int id) {
                        porcessResponse(response, id);
                    }
                });
    }

    /**
     * Same flow as requestDealDetail, with the page tag "metro_station_detail" and the header
     * names written as literals.
     */
    public void requestMetroDetail(String roleFlag, String detailUrl) {
        Logger.d("地铁详情   " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put("Referer", roleFlag);
        }
        headers.put("Current_Location", "metro_station_detail");
        OkHttpUtils.get()
                .id(6)
                .url(detailUrl)
                .headers(headers)
                .build()
                .execute(new Callback<QFJSONResult<MetroDetailBean>>() {

                    @Override
                    public QFJSONResult<MetroDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<MetroDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<MetroDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback is notified before the stack trace is printed; the order
                        // has no effect on what the callback receives.
                        requestCallback.requestError(mErrorNetStr,id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<MetroDetailBean> response, int id) {
                        porcessResponse(response, id);
                    }
                });
    }

    /**
     * This method does not go through porcessResponse. It checks isSucceed() itself and never
     * calls requestComplete, so callers see only a success or error report.
     */
    public void requestNewHouseDetail(String roleFlag, String detailUrl) {
        Logger.d("新房详情  " + "detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        headers.put(mCurrentLocation, "new_real_estate_detail");
        OkHttpUtils.get()
                .url(detailUrl)
                .headers(headers)
                .id(6)
                .build()
                .execute(new Callback<QFJSONResult<NewHouseDetailBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Reports a fixed id of 0 instead of the id passed to onError.
                        requestCallback.requestError(mErrorNetStr,0);
                    }

                    @Override
                    public QFJSONResult<NewHouseDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<NewHouseDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<NewHouseDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onResponse(QFJSONResult<NewHouseDetailBean> response, int id) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                // The whole response is passed, as in porcessResponse.
                                requestCallback.requestSuccess(response,id);
                            } else {
                                requestCallback.requestError("该楼盘已下架或删除",id);
                            }
                        } else {
                            requestCallback.requestError(mDataPaserError,id);
                        }
                    }
                });
    }



    /**
     * The URL always comes from IUrlRes.getSchoolDetailUrl(). schoolId goes in as a parameter, and
     * top is added only when top >= 0. context is declared final but not read in this method.
     */
    public void requestSchoolDetail(final Context context,String roleFlag, String schoolId, int top) {
        String detailUrl = IUrlRes.getSchoolDetailUrl();
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        if (top >= 0) {
            params.put("top", String.valueOf(top));
        }
        Logger.d("学校详情  " + "detailUrl " + detailUrl);
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        headers.put(mCurrentLocation, "school_detail");
        OkHttpUtils.get()
                .url(detailUrl)
                .params(params)
                .headers(headers)
                .id(6)
                .build()
                .execute(new Callback<QFJSONResult<SchoolDetailBean>>() {

                    @Override
                    public QFJSONResult<SchoolDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<SchoolDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<SchoolDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<SchoolDetailBean> response, int id) {
                        porcessResponse(response, id);
                    }
                });
    }

    /**
     * params is sent unchanged as the query string to IUrlRes.getRoomDetailUrl(). This is the only
     * method that times the request and reports the timing through StatService with the given
     * context.
     */
    public void requestSecondHandHouseDetail(final Context context,String roleFlag, String tradeType, Map<String, String> params) {
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        // The match ignores case, so "SALE" and "sale" select the sale tag. Any other value,
        // including null (equalsIgnoreCase returns false for null), selects the rent tag.
        if ("SALE".equalsIgnoreCase(tradeType)) {
            headers.put(mCurrentLocation, "residence_sale_detail");
        } else {
            headers.put(mCurrentLocation, "residence_rent_detail");
        }
        // A new monitor replaces any earlier one on each call. It is stored in the field so
        // porcessResponse can write the outcome into it.
        statAppMonitor = new StatAppMonitor("二手房详情页");
        // Captured before the request is sent. onResponse subtracts it to get the elapsed time;
        // for example, a start of 1000 ms and an end of 1350 ms records 350.
        final long startTime = System.currentTimeMillis();
        OkHttpUtils.get()
                .url(IUrlRes.getRoomDetailUrl())
                .headers(headers)
                .params(params)
                .id(6)
                .build()
                .execute(new Callback<QFJSONResult<SecondhandDetailBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                        if (statAppMonitor != null) {
                            // On a network failure the monitor is marked failed and reported right
                            // away, without an elapsed time.
                            statAppMonitor.setResultType(1);
                            StatService.reportAppMonitorStat(context, statAppMonitor);
                        }
                    }

                    @Override
                    public QFJSONResult<SecondhandDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<SecondhandDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<SecondhandDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onResponse(QFJSONResult<SecondhandDetailBean> response, int id) {
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (statAppMonitor != null) {
                            // The elapsed time is stored before porcessResponse, so the report
                            // below carries both the timing and the outcome.
                            statAppMonitor.setMillisecondsConsume(cost);
                        }
                        // porcessResponse sets the return code and result type on the monitor, so
                        // it must run before the report.
                        porcessResponse(response, id);
                        if (statAppMonitor != null) {
                            // Reporting happens after the callback has already been told the
                            // result.
                            StatService.reportAppMonitorStat(context, statAppMonitor);
                        }
                    }
                });
    }

    /**
     * Asks for the office record at IUrlRes.getGardenDetailUrl() and parses it as
     * GardenDetailBean. tradeType chooses the sale or rent page tag the same way as
     * requestSecondHandHouseDetail, so null or any value other than "SALE" in any case gives the
     * rent tag.
     */
    public void requsetOfficeDetail(String roleFlag, String tradeType, Map<String, String> params) {
        requestCallback.beforeRequest();
        HashMap<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(roleFlag)) {
            headers.put(mReferer, roleFlag);
        }
        if ("SALE".equalsIgnoreCase(tradeType)) {
            headers.put(mCurrentLocation, "office_building_sale_detail");
        } else {
            headers.put(mCurrentLocation, "office_building_rent_detail");
        }
        OkHttpUtils.get()
                .id(6)
                .headers(headers)
                .params(params)
                .url(IUrlRes.getGardenDetailUrl())
                .build()
                .execute(new Callback<QFJSONResult<GardenDetailBean>>() {

                    @Override
                    public QFJSONResult<GardenDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        QFJSONResult<GardenDetailBean> qfjsonResult = GsonUtils.fromJson(string, new TypeToken<QFJSONResult<GardenDetailBean>>() {
                        }.getType());
                        return qfjsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError(mErrorNetStr,id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<GardenDetailBean> response, int id) {
                        porcessResponse(response, id);
                    }
                });
    }
}
