/*
 * Loads the detail pages (metro station, new house, second-hand, office, garden, school, overseas,
 * deal history, evaluation) as GET requests through OkHttpUtils and reports to the
 * OkRequestCallback given at construction. Each load calls onStart before sending and tags its
 * request with QFHouseDetailPresenter.TYPE_DETAIL; all but the evaluation load add a Referer
 * header from a non-empty city code and a fixed Current_Location tag. parseNetworkResponse turns
 * the body into QFJSONResult via GsonUtils, and most loads then pass through handleResult. The
 * monitor field, created only by the second-hand load, stays on the instance and is updated by
 * later handleResult calls too.
 */
package com.valtavan.baselibrary.basepresenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.MetroDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class QFHouseDetailModel {


    /**
     * Must be non-null; every load calls it before sending.
     */
    private OkRequestCallback callback;
    /**
     * Created by loadSecondhandDetail and never cleared, so later handleResult calls on this
     * instance also set its result type.
     */
    private StatAppMonitor monitor;
    private String parseErrorMessage = "数据解析错误";
    private String networkErrorMessage = "网络连接错误";
    /**
     * Header names used by most loads; loadMetroDetail and loadAbroadDetail write the same names
     * as literals.
     */
    private String refererHeader = "Referer";
    private String locationHeader = "Current_Location";

    public QFHouseDetailModel(OkRequestCallback okRequestCallback) {
        this.callback = okRequestCallback;
    }

    /**
     * 地铁详情
     */
    public void loadMetroDetail(String cityCode, String stationId) {
        // stationId is used as the complete request URL, not as an id appended to a base URL.
        String detailUrl = stationId;
        Logger.d("地铁详情   " + detailUrl);
        callback.onStart();

        Map<String, String> headers = new HashMap<>();
        String referer = cityCode;
        // TextUtils.isEmpty covers both null and empty, so a missing city code just leaves the
        // Referer header out.
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }

        String chName = "metro_station_detail";
        // Current_Location is always set, with a fixed tag for this page.
        headers.put("Current_Location", chName);

        // TYPE_DETAIL (6) comes back as id, so the presenter shows a success through showData and
        // a failure through showError.
        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).url(detailUrl).headers(headers).build().execute(new Callback<QFJSONResult<MetroDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onErrorWithCode(networkErrorMessage, id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<MetroDetailBean> response, int id) {
                handleResult(response, id);
            }

            @Override
            public QFJSONResult<MetroDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<MetroDetailBean>>() {
                }.getType());
            }
        });
    }

    /**
     * 新房详情
     */
    public void loadNewHouseDetail(String cityCode, String newHouseId) {
        // newHouseId is used as the complete request URL.
        String detailUrl = newHouseId;
        Logger.d("新房详情  detailUrl " + detailUrl);
        callback.onStart();
        Map<String, String> headers = new HashMap<>();
        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        String chName = "new_real_estate_detail";
        headers.put(locationHeader, chName);

        OkHttpUtils.get().url(detailUrl).headers(headers).id(QFHouseDetailPresenter.TYPE_DETAIL).build().execute(new Callback<QFJSONResult<NewHouseDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // This error passes 0 instead of the request id, so the presenter takes its
                // default branch, which also calls showError.
                callback.onErrorWithCode(networkErrorMessage, 0);
            }

            @Override
            public void onResponse(QFJSONResult<NewHouseDetailBean> response, int id) {
                // Unlike handleResult, success here is judged by isSucceed() rather than the C0000
                // status, and a failure gets a fixed removed-or-deleted message instead of the
                // server's text.
                callback.onFinish();
                if (response != null) {
                    if (response.isSucceed()) {
                        callback.onResponseWithCode(response, id);
                    } else {
                        callback.onErrorWithCode("该楼盘已下架或删除", id);
                    }
                } else {
                    // A null parse result becomes the parse-error message.
                    callback.onErrorWithCode(parseErrorMessage, id);
                }

            }

            @Override
            public QFJSONResult<NewHouseDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<NewHouseDetailBean>>() {
                }.getType());

            }
        });

    }

    /**
     * The URL comes from IUrlRes.getRoomDetailUrl() with the params map appended by UrlUtils, and
     * the page's timing and outcome are reported through StatService.
     */
    public void loadSecondhandDetail(Context context, String cityCode, String type, Map<String, String> params) {
        callback.onStart();
        Map<String, String> headers = new HashMap<>();

        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        // Compared ignoring case: "sale" or "SALE" gives the sale tag; any other value, null
        // included, gives the rent tag.
        if ("SALE".equalsIgnoreCase(type)) {
            String chName = "residence_sale_detail";
            headers.put(locationHeader, chName);
        } else {
            String chName = "residence_rent_detail";
            headers.put(locationHeader, chName);
        }

        //开启统计服务
        monitor = new StatAppMonitor("二手房详情页");
        // Captured before sending; onResponse subtracts it, e.g. start 1000 and end 1350 give 350
        // ms, a span that includes reading and parsing the body.
        final long start = System.currentTimeMillis();
        //加载参数
        String url = UrlUtils.appendParams(IUrlRes.getRoomDetailUrl(), params);
        OkHttpUtils.get().url(url).headers(headers).id(QFHouseDetailPresenter.TYPE_DETAIL).build().execute(new Callback<QFJSONResult<SecondhandDetailBean>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
                // A network failure marks the monitor with result type 1 and reports it at once,
                // because handleResult is never reached on this path.
                if (monitor != null) {
                    monitor.setResultType(1);
                    StatService.reportAppMonitorStat(context, monitor);
                }
            }

            @Override
            public void onResponse(QFJSONResult<SecondhandDetailBean> response, int id) {
                long end = System.currentTimeMillis();
                long result = end - start;
                if (monitor != null) {
                    monitor.setMillisecondsConsume(result);
                }
                // The elapsed time is set before handleResult and the report is sent after it, so
                // the report carries both the time and the result type that handleResult chose.
                handleResult(response, id);
                if (monitor != null) {
                    StatService.reportAppMonitorStat(context, monitor);
                }
            }

            @Override
            public QFJSONResult<SecondhandDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<SecondhandDetailBean>>() {
                }.getType());

            }
        });
    }

    /**
     * The parameters go through .params() on the office detail URL, and the body is parsed as
     * GardenDetailBean.
     */
    public void loadOfficeDetail(String cityCode, String type, Map<String, String> paramsMap) {
        callback.onStart();
        Map<String, String> headers = new HashMap<>();

        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        // Same case-insensitive SALE test as the second-hand load, with office tags.
        if ("SALE".equalsIgnoreCase(type)) {
            String chName = "office_building_sale_detail";
            headers.put(locationHeader, chName);
        } else {
            String chName = "office_building_rent_detail";
            headers.put(locationHeader, chName);
        }

        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).headers(headers).params(paramsMap).url(IUrlRes.getOfficeDetailUrl()).build().execute(new Callback<QFJSONResult<GardenDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
            }

            @Override
            public void onResponse(QFJSONResult<GardenDetailBean> response, int id) {
                handleResult(response, id);
            }

            @Override
            public QFJSONResult<GardenDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<GardenDetailBean>>() {
                }.getType());


            }
        });

    }

    /**
     * gardenId is used as the complete URL; isOffice is always sent as a parameter.
     */
    public void loadGardenDetail(String cityCode, String gardenId, String isOffice, int top) {
        String detailUrl = gardenId;
        Logger.d("小区详情  detailUrl " + detailUrl);
        callback.onStart();
        Map<String, String> headers = new HashMap<>();


        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        String chName = "garden_detail";
        headers.put(locationHeader, chName);

        Map<String, String> params = new HashMap<>();
        params.put("isOffice", isOffice);
        // A negative top leaves the parameter out: top = -1 sends only isOffice, while top = 5
        // adds "top" = "5".
        if (top >= 0) {
            params.put("top", String.valueOf(top));
        }

        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).url(detailUrl).params(params).headers(headers).build().execute(new Callback<QFJSONResult<GardenDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
            }

            @Override
            public void onResponse(QFJSONResult<GardenDetailBean> response, int id) {
                handleResult(response, id);

            }

            @Override
            public QFJSONResult<GardenDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<GardenDetailBean>>() {
                }.getType());
            }
        });
    }

    /**
     * The school id travels as a query parameter on a fixed school URL, and top follows the same
     * rule as in loadGardenDetail.
     */
    public void loadSchoolDetail(Context context, String cityCode, String schoolId, int top) {
        String detailUrl = IUrlRes.getSchoolDetailUrl();
        //加载参数
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        if (top >= 0) {
            params.put("top", String.valueOf(top));
        }
        Logger.d("学校详情  detailUrl " + detailUrl);
        callback.onStart();
        Map<String, String> headers = new HashMap<>();


        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        String chName = "school_detail";
        headers.put(locationHeader, chName);

        OkHttpUtils.get().url(detailUrl).params(params).headers(headers).id(QFHouseDetailPresenter.TYPE_DETAIL).build().execute(new Callback<QFJSONResult<SchoolDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
            }

            @Override
            public void onResponse(QFJSONResult<SchoolDetailBean> response, int id) {
                handleResult(response, id);
            }

            @Override
            public QFJSONResult<SchoolDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<SchoolDetailBean>>() {
                }.getType());

            }
        });
    }

    /**
     * The URL is built from id and type by IUrlRes.getRoomDetailPathUrl; inside the callbacks, the
     * int id parameter hides this String id.
     */
    public void loadAbroadDetail(String cityCode, String id, String type) {
        String detailUrl = IUrlRes.getRoomDetailPathUrl(id, type);
        Logger.d("海外详情页   " + detailUrl);
        callback.onStart();

        Map<String, String> headers = new HashMap<>();
        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }

        String chName = "oversea_real_estate_detail";
        headers.put("Current_Location", chName);

        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).url(detailUrl).headers(headers).build().execute(new Callback<QFJSONResult<AbroadDetailResult>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onErrorWithCode(networkErrorMessage, id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<AbroadDetailResult> response, int id) {
                // Judged by isSucceed() as in the new-house load, but the callback receives
                // response.getResult(), the inner payload, instead of the wrapper; a failure
                // reports a fixed no-data message.
                callback.onFinish();
                if (response != null) {
                    if (response.isSucceed()) {
                        callback.onResponseWithCode(response.getResult(), id);
                    } else {
                        callback.onErrorWithCode("暂无数据", id);
                    }

                } else {
                    callback.onErrorWithCode(parseErrorMessage, id);
                }
            }

            @Override
            public QFJSONResult<AbroadDetailResult> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<AbroadDetailResult>>() {
                }.getType());


            }
        });

    }

    /**
     * permalink is used as the complete request URL.
     */
    public void loadDealHistoryDetail(String cityCode, String permalink) {
        String detailUrl = permalink;
        Logger.d("成交历史详情  detailUrl " + detailUrl);
        callback.onStart();
        Map<String, String> headers = new HashMap<>();

        String referer = cityCode;
        if (!TextUtils.isEmpty(referer)) {
            headers.put(refererHeader, referer);
        }

        String chName = "transaction_detail";
        headers.put(locationHeader, chName);

        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).url(detailUrl).headers(headers).build().execute(new Callback<QFJSONResult<DealHistoryDetailBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {

                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
            }

            @Override
            public void onResponse(QFJSONResult<DealHistoryDetailBean> response, int id) {
                handleResult(response, id);

            }

            @Override
            public QFJSONResult<DealHistoryDetailBean> parseNetworkResponse(Response response, int id) throws Exception {

                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<DealHistoryDetailBean>>() {
                }.getType());
            }
        });
    }

    /**
     * Sends no headers at all, unlike the other loads, and goes straight through handleResult.
     */
    public void loadEvaluateResult(String evaluateUrl) {
        String detailUrl = evaluateUrl;
        Logger.d("评估结果详情  detailUrl " + detailUrl);
        callback.onStart();
        OkHttpUtils.get().id(QFHouseDetailPresenter.TYPE_DETAIL).url(detailUrl).build().execute(new Callback<QFJSONResult<EvaluateResultBean>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode(networkErrorMessage, id);
            }

            @Override
            public void onResponse(QFJSONResult<EvaluateResultBean> response, int id) {
                handleResult(response, id);

            }

            @Override
            public QFJSONResult<EvaluateResultBean> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return GsonUtils.fromJsonResult(jsonStr, new TypeToken<QFJSONResult<EvaluateResultBean>>() {
                }.getType());
            }
        });
    }

    /**
     * Calls onFinish first so the loading view is hidden whatever the outcome; then status "C0000"
     * passes the whole wrapper to onResponseWithCode, any other status passes the server's message
     * to onErrorWithCode, and a null result gives the parse-error text. For example, status C0000
     * with id 6 ends in the presenter's showData(result).
     */
    private void handleResult(QFJSONResult<?> result, int id) {
        callback.onFinish();
        if (result != null) {
            if ("C0000".equals(result.getStatus())) {
                callback.onResponseWithCode(result, id);
                // The monitor is updated only after the second-hand load has created it; success
                // records return code 200 and result type 0, and failure records result type 1.
                if (monitor != null) {
                    monitor.setReturnCode(200);
                    monitor.setResultType(0);
                }
            } else {
                callback.onErrorWithCode(result.getMessage(), id);
                if (monitor != null) {
                    monitor.setResultType(1);
                }
            }
        } else {
            callback.onErrorWithCode(parseErrorMessage, id);
            if (monitor != null) {
                monitor.setResultType(1);
            }
        }
    }
}
