/*
 * Fetches the configuration of many filter menus over HTTP and hands the parsed answer to the
 * RequestCallback given at construction. Each request method builds its URL from IUrlresFilters
 * and runs it asynchronously through OkHttpUtils. Its parseNetworkResponse turns the body into a
 * QFJSONResult with Gson, and its onResponse reports through the callback, mostly requestSuccess
 * tagged with a RequestType, or requestError. The commonBeans flag, fixed per instance, picks the
 * bean classes the JSON becomes. The helpers parseError, parseNewHouseResponse and
 * parseFilterAreaResponse hold the error and status handling that several requests share.
 */
package com.valtavan.androidclient.widgets.filter.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.abroad.AbroadFilterBean;
import com.valtavan.androidclient.pojo.apartment.ApartmentFilterBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.broker.AgentFilterBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanFilterBean;
import com.valtavan.androidclient.pojo.metro.MetroFilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.androidclient.pojo.newhouse.module.response.NewHouseFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.utils.base.IUrlresFilters;
import com.valtavan.androidclient.widgets.filter.callback.RequestCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Response;

public class DropDownModel {

    private static final String TAG = "DropDownModel";
    public static final int FILTER_DATA = 0;
    public static final int FILTER_AREA = 1;
    public static final int FILTER_METRO = 2;
    /**
     * Message passed to requestError when onResponse receives null, for example when parsing turns
     * an empty body into null.
     */
    private String mErrorDesc = "筛选接口返回错误";
    /**
     * Receiver of every result. It is set once by the constructor and read from every callback,
     * and most paths call it without a null check, so it must be non-null whenever a request is
     * started.
     */
    private RequestCallback callback;
    private RequestType enumTpye;
    /**
     * Shared by the second-hand, region and metro-line requests. Each sends Cache-Control
     * max-age=600, telling the HTTP layer that a cached answer up to 600 seconds (ten minutes) old
     * is acceptable.
     */
    CacheControl cacheControl = new CacheControl.Builder().maxAge(600, TimeUnit.SECONDS).build();

    /**
     * True for the baselibrary menus: they read the baselibrary beans (CommonFilterBean and its
     * AreaFilterBean, MetroFilterBean, AgentFilterBean) of the same answers; the app's own menus
     * read NewHouseFilterBean and the androidclient ones.
     */
    private final boolean commonBeans;

    public DropDownModel(RequestCallback callback) {
        // Defaults to the app's own beans: commonBeans is false.
        this(callback, false);
    }

    public DropDownModel(RequestCallback callback, boolean commonBeans) {
        this.callback = callback;
        this.commonBeans = commonBeans;
    }

    /** QFJSONResult of the filter bean the menu reads. */
    private Type filterType() {
        // Each anonymous TypeToken subclass keeps its full generic type at runtime despite
        // erasure. Gson can then build the nested bean rather than a generic map. A new token is
        // built on every call.
        return commonBeans ? new TypeToken<QFJSONResult<CommonFilterBean>>() {
        }.getType() : new TypeToken<QFJSONResult<NewHouseFilterBean>>() {
        }.getType();
    }

    /** QFJSONResult of the region / metro list the menu reads. */
    private Type areaListType() {
        // Same choice for list answers. With commonBeans it uses the baselibrary AreaFilterBean,
        // written fully qualified because the androidclient one is imported; otherwise it uses the
        // imported androidclient AreaFilterBean.
        return commonBeans ? new TypeToken<QFJSONResult<List<com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean>>>() {
        }.getType() : new TypeToken<QFJSONResult<List<AreaFilterBean>>>() {
        }.getType();
    }

    /**
     * 根据城市id查询海外筛选信息
     * @param cityId
     */
    public void requestAbraodFilterData(String cityId) {

        // requestAgentGardensFilter builds its URL with the two-argument IUrlresFilters.brokerGardenUrl.
        String mUrl = IUrlresFilters.commonFiltersUrl(cityId);

        Logger.d(" 筛选  " + mUrl);
        // Lets the receiver react before the call is queued. Only this,
        // requestNewOfficeBuildingFilterData, requestOfficeBuildingFilterData and
        // requestOfficeLoupanListFilterData call it first.
        callback.beforeRequest();
        com.zhy.http.okhttp.OkHttpUtils.get().url(mUrl).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                parseError(call, e);
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null response gives mErrorDesc. Status C0000 passes getResult(), the bean
                // itself, tagged FILTER_DATA. Any other status passes the server's message. Unlike
                // parseNewHouseResponse, the receiver gets the unwrapped bean, not the
                // QFJSONResult.
                if (response != null) {
                    com.valtavan.baselibrary.model.base.QFJSONResult requestResult = (com.valtavan.baselibrary.model.base.QFJSONResult) response;
                    if ("C0000".equals(requestResult.getStatus())) {
                        Object filterBeen = requestResult.getResult();

                        callback.requestSuccess(filterBeen, RequestType.FILTER_DATA);
                    } else {
                        callback.requestError(requestResult.getMessage());
                    }
                } else {
                    callback.requestError(mErrorDesc);
                }

            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The wrapper is the imported QFJSONResult in both branches, since the fully
                // qualified name is the same class. Only the bean differs: the baselibrary
                // AbroadFilterBean with commonBeans, the imported androidclient one otherwise.
                Type token = commonBeans ? new TypeToken<QFJSONResult<com.valtavan.baselibrary.model.abroad.AbroadFilterBean>>() {
                }.getType() : new TypeToken<com.valtavan.baselibrary.model.base.QFJSONResult<AbroadFilterBean>>() {
                }.getType();
                // body().string() reads the whole body and closes it, so it can be read only once.
                // The object returned here is what onResponse receives.
                return GsonUtils.fromJson(response.body().string(), token);
            }
        });
    }

    /**
     * 通过城市id 和商圈id  获取筛选
     * @param cityId
     * @param areaId
     */
    public void requestNewOfficeBuildingFilterData(String cityId, String areaId,String pid) {

        // The city, area and parent ids go straight into the URL. Parsing and status handling are
        // the shared filter-data path: filterType here, then parseNewHouseResponse.
        String mUrl = IUrlresFilters.queryConditionsUrl(cityId,areaId,pid);

        callback.beforeRequest();
        com.zhy.http.okhttp.OkHttpUtils.get().url(mUrl).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                parseError(call, e);
            }

            @Override
            public void onResponse(Object response, int id) {
                parseNewHouseResponse(response);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // filterType reads commonBeans when each response arrives, so the bean class
                // follows this instance's flag.
                Type token = filterType();
                return GsonUtils.fromJson(response.body().string(), token);
            }
        });
    }

    public void requestSecondHouseFilterData(String cityId) {
        // Convenience overload: passes an empty area id on to roomFilterUrl.
        requestSecondHouseFilterData(cityId, "");
    }

    /**
     * 二手房获取定制筛选
     */
    public void requestSecondHouseFilterData(String cityId, String areaId) {
        String mUrl = IUrlresFilters.roomFilterUrl(cityId, areaId);

        Logger.d("二手房筛选  " + mUrl);
        // This request adds the shared cacheControl and does not call beforeRequest. The receiver
        // hears only the final requestSuccess or requestError.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .cacheControl(cacheControl)
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseNewHouseResponse(response);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type token = filterType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }

    /**
     * 花园新房没有属性
     * 新房属性获取定制筛选
     */
    public void requestNewHouseFilterData() {
        // Default path: a successful answer reaches the receiver as the whole QFJSONResult,
        // through parseNewHouseResponse.
        requestNewHouseFilterData(false);
    }

    /**
     * 新房筛选：the same answer as requestNewHouseFilterData, handed over unwrapped (the common
     * new-house drop-down menu reads the CommonFilterBean itself, not the QFJSONResult).
     */
    public void requestNewHouseCommonFilterData() {
        // Same URL and parsing as the default path; only the shape handed to requestSuccess
        // changes.
        requestNewHouseFilterData(true);
    }

    private void requestNewHouseFilterData(final boolean unwrapped) {
        String mUrl = IUrlresFilters.newhouseFilterUrl();

        Logger.d( "筛选  " + mUrl);
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Worked cases: unwrapped true with status C0000 sends getResult(), the
                        // filter bean, tagged FILTER_DATA. Unwrapped true with any other status,
                        // or a null response, fails this test, and parseNewHouseResponse then
                        // reports requestError. Unwrapped false with C0000 sends the full
                        // QFJSONResult. The null test comes before the cast, so getStatus is never
                        // called on null.
                        if (unwrapped && response != null && "C0000".equals(((QFJSONResult) response).getStatus())) {
                            callback.requestSuccess(((QFJSONResult) response).getResult(), RequestType.FILTER_DATA);
                        } else {
                            parseNewHouseResponse(response);
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type token = filterType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }

    /**
     * 写字楼获取定制筛选
     */
    public void requestOfficeBuildingFilterData(String id) {
        String mUrl = IUrlresFilters.officeFilterUrl(id);

        callback.beforeRequest();

        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Shares parseNewHouseResponse: success arrives as the whole QFJSONResult
                        // tagged FILTER_DATA, and the receiver unwraps it.
                        parseNewHouseResponse(response);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type token = filterType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }

    /**
     * 写字楼筛选服务
     */
    public void requestOfficeLoupanListFilterData() {
        String mUrl = IUrlresFilters.gardenOfficeUrl();

        callback.beforeRequest();

        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult requestResult = (QFJSONResult) response;
                            if ("C0000".equals(requestResult.getStatus())) {
                                // The same checks as parseNewHouseResponse, written inline: C0000
                                // passes the whole QFJSONResult, tagged FILTER_DATA.
                                callback.requestSuccess(requestResult, RequestType.FILTER_DATA);
                            } else {
                                callback.requestError(requestResult.getMessage());
                            }
                        } else {
                            callback.requestError(mErrorDesc);
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type token = filterType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }

    /**
     * 地铁页 地铁列表筛选
     */

    public void requestMetroFilter() {
        String mUrl = IUrlresFilters.metroFilterUrl();
        Logger.d("地铁列表页 筛选 " + mUrl);

        // Typed callback: the library hands onResponse the object that parseNetworkResponse
        // returns, so no cast is written. Success keeps the wrapper and is tagged FILTER_METRO.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(mUrl)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<MetroFilterBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<MetroFilterBean> response, int id) {
                        if (response != null) {
                            if ("C0000".equals(response.getStatus())) {
                                callback.requestSuccess(response, RequestType.FILTER_METRO);
                            } else {
                                callback.requestError(response.getMessage());
                            }
                        } else {
                            callback.requestError(mErrorDesc);
                        }
                    }

                    @Override
                    public QFJSONResult<MetroFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // With commonBeans the JSON becomes the baselibrary MetroFilterBean,
                        // although the callback is declared with the androidclient one. Generics
                        // are erased at runtime, so the object passes through unchanged and the
                        // receiver has to treat it as the baselibrary bean.
                        Type token = commonBeans ? new TypeToken<QFJSONResult<com.valtavan.baselibrary.model.metro.MetroFilterBean>>() {
                        }.getType() : new TypeToken<QFJSONResult<MetroFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(response.body().string(), token);
                    }
                });
    }

    public void requestFindAgentOrder() {
        String url = IUrlresFilters.brokerFilterUrl();
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<AgentFilterBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<AgentFilterBean> response, int id) {
                        // Only a non-null response whose isSucceed() is true and whose result is
                        // non-null reaches the receiver, as the unwrapped bean tagged
                        // FIND_AGENT_ORDER. Any other answer produces no callback at all. Only a
                        // network failure reaches requestError, through parseError.
                        if (response != null) {
                            if (response.isSucceed()) {
                                Object result = response.getResult();
                                if (result != null) {
                                    callback.requestSuccess(result, RequestType.FIND_AGENT_ORDER);
                                }
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<AgentFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // Same erasure as in requestMetroFilter: with commonBeans the result
                        // object is the baselibrary AgentFilterBean.
                        Type token = commonBeans ? new TypeToken<QFJSONResult<com.valtavan.baselibrary.model.broker.AgentFilterBean>>() {
                        }.getType() : new TypeToken<QFJSONResult<AgentFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(response.body().string(), token);
                    }
                });

    }

    public void requestAgentGardensFilter(String id, String cityId) {
        String url = IUrlresFilters.brokerGardenUrl(id, cityId);
        Logger.d("经纪人名下的小区 " + url);
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult requestResult = (QFJSONResult) response;
                            String status = requestResult.getStatus();
                            // C0000 and E0000 are handled alike: both pass the result list, tagged
                            // FILTER_AGENT_GARDEN, and only other statuses give requestError. The
                            // cast to ArrayList<FilterBean> matches what parseNetworkResponse
                            // asked Gson to build.
                            if ("C0000".equals(status)) {
                                ArrayList<FilterBean> mData = (ArrayList<FilterBean>) requestResult.getResult();
                                callback.requestSuccess(mData, RequestType.FILTER_AGENT_GARDEN);
                            } else if ("E0000".equals(status)) {
                                ArrayList<FilterBean> mData = (ArrayList<FilterBean>) requestResult.getResult();
                                callback.requestSuccess(mData, RequestType.FILTER_AGENT_GARDEN);
                            } else {
                                callback.requestError(requestResult.getMessage());
                            }
                        } else {
                            callback.requestError(mErrorDesc);
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        // Always parsed into the baselibrary FilterBean; commonBeans is not
                        // consulted.
                        Type token = new TypeToken<QFJSONResult<ArrayList<FilterBean>>>() {
                        }.getType();
                        return new Gson().fromJson(result, token);
                    }
                });

    }

    private void parseError(Call call, Exception e) {
        e.printStackTrace();
        // Shared network-failure path. It prints the stack trace, then passes the Call's
        // toString() to requestError, so the receiver gets a description of the call rather than
        // the exception's message.
        callback.requestError(call.toString());
    }

    /**
     * 处理新房系列的返回
     * @param response
     */
    private void parseNewHouseResponse(Object response) {
        // Status handling for the filter-data requests. Null gives requestError(mErrorDesc).
        // Status C0000 gives requestSuccess with the whole QFJSONResult, tagged FILTER_DATA. Any
        // other status with message "x" gives requestError("x").
        if (response != null) {
            QFJSONResult requestResult = (QFJSONResult) response;
            if ("C0000".equals(requestResult.getStatus())) {
                callback.requestSuccess(requestResult, RequestType.FILTER_DATA);
            } else {
                callback.requestError(requestResult.getMessage());
            }
        } else {
            callback.requestError(mErrorDesc);
        }
    }

    /**
     * Same rules as parseNewHouseResponse but tagged FILTER_REGION_AREA. Used by the region and
     * school-area list requests.
     */
    private void parseFilterAreaResponse(Object response) {
        if (response != null) {
            QFJSONResult requestResult = (QFJSONResult) response;
            if ("C0000".equals(requestResult.getStatus())) {
                callback.requestSuccess(requestResult, RequestType.FILTER_REGION_AREA);
            } else {
                callback.requestError(requestResult.getMessage());
            }
        } else {
            callback.requestError(mErrorDesc);
        }
    }

    public void requestFloorPlanFilter() {
        String url = IUrlresFilters.layoutFilterUrl();

        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Only success reaches the receiver. A null response, a false isSucceed()
                        // or a null callback produces no call at all, and only network failures
                        // reach requestError. The cast to FloorPlanFilterBean matches the type
                        // Gson is asked to build below.
                        if (response != null) {
                            QFJSONResult mData = (QFJSONResult) response;
                            if (mData != null) {
                                if (mData.isSucceed()) {
                                    if (callback != null) {
                                        FloorPlanFilterBean result = (FloorPlanFilterBean) mData.getResult();
                                        callback.requestSuccess(result, RequestType.FILTER_DATA);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        // Always the baselibrary FloorPlanFilterBean; commonBeans is not
                        // consulted.
                        Type token = new TypeToken<QFJSONResult<FloorPlanFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(result, token);
                    }
                });

    }

    /**
     * 小区列表筛选
     */
    public void requestGardenFilter() {
        String url = IUrlresFilters.gardenFilterUrl();
        Logger.d("小区列表筛选  " + url);

        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // Garden filters follow the shared filter-data path: filterType for
                        // parsing, parseNewHouseResponse for status.
                        parseNewHouseResponse(response);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Type token = filterType();
                        return new Gson().fromJson(result, token);
                    }
                });
    }


    public void requestApartmentFilter() {
        String url = IUrlresFilters.zufangFilterUrl();
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<ApartmentFilterBean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<ApartmentFilterBean> response, int id) {
                        // As with floor plans, only a non-null, successful response reaches the
                        // receiver, as the unwrapped ApartmentFilterBean tagged FILTER_DATA. Other
                        // answers produce no callback. The bean type is fixed and ignores
                        // commonBeans.
                        if (response != null) {
                            if (response.isSucceed()) {
                                ApartmentFilterBean result = response.getResult();
                                if (callback != null) {
                                    callback.requestSuccess(result, RequestType.FILTER_DATA);
                                }
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<ApartmentFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Type token = new TypeToken<QFJSONResult<ApartmentFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(result, token);
                    }
                });

    }


    /**
     * 区域 和 地铁线路数据
     */
    public void requestFilterAreaData(String cityId, String parentId) {
        String url = IUrlresFilters.areaUrl(cityId, parentId);

        Logger.d("筛选  区域 " + url);
        // Each call sends a timestamp header holding the current time in milliseconds, plus the
        // shared cacheControl. The answer is a list parsed by areaListType, and
        // parseFilterAreaResponse tags it FILTER_REGION_AREA.
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .addHeader("timestamp", String.valueOf(System.currentTimeMillis()))
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        parseError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseFilterAreaResponse(response);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type token = areaListType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }


    /**
     * 地铁线路数据
     */
    public void requestFilterMetroData(String cityId, String parentId) {
        String url = IUrlresFilters.subwayNumsUrl(cityId, parentId);

        Logger.d("筛选  地铁 " + url);
        com.zhy.http.okhttp.OkHttpUtils.get()
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new com.zhy.http.okhttp.callback.Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                       e.printStackTrace();
                        // This request never calls requestError. A network failure, a null
                        // response and any status other than C0000 all arrive as
                        // requestSuccess(null, FILTER_METRO), so a receiver of that tag must
                        // accept null data.
                        callback.requestSuccess(null, RequestType.FILTER_METRO);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult mData = (QFJSONResult) response;
                            if ("C0000".equals(mData.getStatus())) {
                                callback.requestSuccess(mData, RequestType.FILTER_METRO);
                            } else {
                                callback.requestSuccess(null, RequestType.FILTER_METRO);
                            }
                        } else {
                            callback.requestSuccess(null, RequestType.FILTER_METRO);
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // Metro lines are parsed with the same list type as regions.
                        Type token = areaListType();
                        return GsonUtils.fromJson(response.body().string(), token);
                    }
                });
    }

    //学区筛选  区域 地铁 都用这个
    public void requestSchoolFilterArea(String cityid) {
        String mUrl = IUrlresFilters.schoolAreaUrl(cityid);

        Logger.d("学区  区域 筛选  " + mUrl);

        com.zhy.http.okhttp.OkHttpUtils.get().url(mUrl).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                parseError(call, e);
            }

            @Override
            public void onResponse(Object response, int id) {
                // Same list parsing and FILTER_REGION_AREA tag as requestFilterAreaData, but
                // without the timestamp header or cacheControl. The same request serves both the
                // region and the metro menus.
                parseFilterAreaResponse(response);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                Type token = areaListType();
                return GsonUtils.fromJson(response.body().string(), token);
            }
        });
    }

    /**
     * 学区房筛选
     * @param id
     */
    public void requestSchoolFilter(String id) {
        String mUrl = IUrlresFilters.schoolFilterUrl(id);

        Logger.d("学区筛选  " + mUrl);

        com.zhy.http.okhttp.OkHttpUtils.get().url(mUrl).build().execute(new com.zhy.http.okhttp.callback.Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                parseError(call, e);
            }

            @Override
            public void onResponse(Object response, int id) {
                // School filters follow the shared filter-data path: filterType for parsing,
                // parseNewHouseResponse for status.
                parseNewHouseResponse(response);
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                Type token = filterType();
                return new Gson().fromJson(result, token);
            }
        });
    }
}
