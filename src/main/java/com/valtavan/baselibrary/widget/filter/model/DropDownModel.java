/*
 * Fetches the option sets behind drop-down filter menus over HTTP GET and hands them to the one
 * RequestCallback given at construction. Each public load method builds its URL through
 * IUrlresFilters, starts an asynchronous OkHttpUtils request and parses the body into a
 * QFJSONResult wrapper in parseNetworkResponse. In onResponse it then decides between onResult,
 * tagged with a RequestType, and onFailure with a message. Two private handlers share that
 * decision for common-filter and area-list replies, and handleError turns transport and parse
 * errors into failures. Requests may overlap, and nothing links a callback to the call that
 * started it.
 */
package com.valtavan.baselibrary.widget.filter.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.abroad.AbroadFilterBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.AgentFilterBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanFilterBean;
import com.valtavan.baselibrary.model.metro.MetroFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.AreaFilterBean;
import com.valtavan.baselibrary.model.newhouse.module.model.FilterBean;
import com.valtavan.baselibrary.model.newhouse.module.response.CommonFilterBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlresFilters;
import com.valtavan.androidclient.widgets.filter.callback.RequestCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds no per-request state besides the callback, so several loads can run at once. When two of
 * them report the same RequestType, such as FILTER_DATA from loadFilters and loadRegionFilter, the
 * listener can tell them apart only by the shape of the payload: an unwrapped CommonFilterBean in
 * the first case, the whole QFJSONResult in the second.
 */
public class DropDownModel {

    private static final String TAG = "DropDownModel";

    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * Fallback failure text, sent through onFailure when the parsed response object is null. For
     * example, a loader that uses Gson directly turns an empty body into null and lands here.
     */
    private String errorMessage = "筛选接口返回错误";

    private RequestType requestType;

    /**
     * Receives every outcome and must be non-null: each loader except loadFloorPlanFilter calls it
     * without a null check.
     */
    private RequestCallback callback;

    // 缓存600秒
    CacheControl cacheControl = new CacheControl
            .Builder()
            .maxAge(600, TimeUnit.SECONDS)
            .build();

    public DropDownModel(RequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads metro lines for an area id and type, sending a Cache-Control max-age of 600 seconds so
     * a configured HTTP cache may answer with a reply up to that old. Unlike the other loaders it
     * never calls onFailure: a network error, a non-success status or a null parse result all
     * arrive as onResult(null, FILTER_METRO), so the listener must null-check the payload. On
     * success the payload is the whole QFJSONResult wrapping a list of AreaFilterBean, not the
     * list itself.
     */
    public void loadMetroFilter(String areaid, String type) {
        String url = IUrlresFilters.getSubwayNumsUrl(areaid, type);
        Logger.d("筛选  地铁 " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The anonymous TypeToken subclass keeps the full generic type, so the
                        // parser can build the nested list of AreaFilterBean instead of raw maps.
                        // An exception thrown while parsing is routed by OkHttpUtils to onError.
                        Type type = new TypeToken<QFJSONResult<List<AreaFilterBean>>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        callback.onResult(null, RequestType.FILTER_METRO);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult<List<AreaFilterBean>> result = (QFJSONResult<List<AreaFilterBean>>) response;
                            // Only the exact status string C0000 counts as success here; any other
                            // status, including null, falls to the else branch.
                            if ("C0000".equals(result.getStatus())) {
                                callback.onResult(result, RequestType.FILTER_METRO);
                            } else {

                                callback.onResult(null, RequestType.FILTER_METRO);
                            }
                        } else {
                            callback.onResult(null, RequestType.FILTER_METRO);
                        }
                    }
                });
    }

    /**
     * Loads second-hand listing filters for a code and type with the same 600-second max-age as
     * loadMetroFilter. The reply goes through handleCommonFilterResponse, so success reaches
     * onResult as the whole wrapper tagged FILTER_DATA.
     */
    public void loadSecondHandFilter(String code, String type) {
        String url = IUrlresFilters.getRoomFiltersUrl(code, type);
        Logger.d("二手房筛选  " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {}.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleCommonFilterResponse(response);
                    }
                });
    }

    /**
     * Loads new-house filters with no cache directive and no onStart. Unlike
     * handleCommonFilterResponse, success is judged by isSucceed() and the payload passed to
     * onResult is the unwrapped CommonFilterBean; a non-success reply forwards the server message
     * to onFailure.
     */
    public void loadFilters() {
        // Built once per call and captured by the anonymous callback, which requires the local to
        // be effectively final.
        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {
        }.getType();
        String url = IUrlresFilters.getNewhouseFiltersAltUrl();
        Logger.d("筛选  " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<CommonFilterBean>>() {
                    @Override
                    public QFJSONResult<CommonFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // Gson returns null for an empty body, which sends onResponse to the
                        // errorMessage branch below.
                        return new Gson().fromJson(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<CommonFilterBean> response, int id) {
                        if (response != null) {
                            // isSucceed() is the success test here, rather than the C0000 string
                            // comparison used by the untyped loaders.
                            if (response.isSucceed()) {
                                callback.onResult(
                                        response.getResult()
                                        , RequestType.FILTER_DATA);
                            } else {
                                callback.onFailure(response.getMessage());

                            }
                        } else {
                            callback.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Passes an empty string as type, the same value loadMapFilter passes to getRoomFiltersUrl.
     */
    public void loadSecondHandFilterWithDefault(String code) {
        loadSecondHandFilter(code,"");
    }

    /**
     * Calls onStart before the request is sent, so onStart comes before the matching outcome.
     * Success is reported as the whole CommonFilterBean wrapper tagged FILTER_DATA; the decision
     * below matches handleCommonFilterResponse but is written inline.
     */
    public void loadFilterConfig() {
        String url = IUrlresFilters.getGardenOfficeUrl();
        callback.onStart();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult<CommonFilterBean> result = (QFJSONResult<CommonFilterBean>) response;
                            if ("C0000".equals(result.getStatus())) {
                                callback.onResult(result, RequestType.FILTER_DATA);
                            } else {
                                callback.onFailure(result.getMessage());
                            }
                        } else {
                            callback.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Shared success and failure decision for loaders whose reply is a QFJSONResult of
     * CommonFilterBean: loadSecondHandFilter, loadFilterByParams, loadRegionFilter,
     * loadSchoolFilter and loadCommunityFilter. A null response sends errorMessage, and a status
     * other than C0000 sends the server message. C0000 sends the whole wrapper, not getResult(),
     * tagged FILTER_DATA.
     */
    private void handleCommonFilterResponse(Object response) {
        if (response != null) {
            // The cast is unchecked because of erasure, so callers must pass only objects parsed
            // with the CommonFilterBean TypeToken. Otherwise a ClassCastException appears later,
            // when the result is read as CommonFilterBean.
            QFJSONResult<CommonFilterBean> result = (QFJSONResult<CommonFilterBean>) response;
            if ("C0000".equals(result.getStatus())) {
                CommonFilterBean bean = result.getResult();
                callback.onResult(result, RequestType.FILTER_DATA);
            } else {
                callback.onFailure(result.getMessage());
            }
        } else {
            callback.onFailure(errorMessage);
        }
    }

    /**
     * Fetches query conditions for a type, code and user id, calling onStart first; the reply is
     * handled by handleCommonFilterResponse.
     */
    public void loadFilterByParams(String type, String code,String uid) {
        String url = IUrlresFilters.getQueryConditionsUrl(type, code,uid);
        callback.onStart();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleCommonFilterResponse(response);
                    }
                });
    }

    /**
     * Loads school-district areas for an area id as a list of AreaFilterBean and routes the reply
     * to handleRegionAreaResponse, so success arrives tagged FILTER_REGION_AREA. It sends no
     * onStart and no cache directive.
     */
    public void loadSchoolAreaFilter(String areaid) {
        String url = IUrlresFilters.getSchoolAreaUrl(areaid);
        Logger.d("学区  区域 筛选  " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<List<AreaFilterBean>>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleRegionAreaResponse(response);
                    }
                });
    }

    /**
     * Parses the reply as a CommonFilterBean and reports FILTER_DATA through
     * handleCommonFilterResponse, calling onStart first. loadRegionFilterWithParams, built on the
     * same getAreaFilterUrl with an extra argument, instead parses a list of AreaFilterBean and
     * reports FILTER_REGION_AREA.
     */
    public void loadRegionFilter(String cityid) {
        String url = IUrlresFilters.getAreaFilterUrl(cityid);
        callback.onStart();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleCommonFilterResponse(response);
                    }
                });
    }

    /**
     * Loads school filters for a city id, parsing with a plain Gson instance rather than
     * GsonUtils, and reports through handleCommonFilterResponse.
     */
    public void loadSchoolFilter(String cityid) {
        String url = IUrlresFilters.getSchoolFiltersUrl(cityid);
        Logger.d("学区筛选  " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp response body can be read only once, so the text is kept in a
                        // local before parsing.
                        String result = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {}.getType();
                        QFJSONResult<CommonFilterBean> qfJsonResult = (QFJSONResult<CommonFilterBean>) gson.fromJson(result, type);
                        return qfJsonResult;
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }
                    @Override
                    public void onResponse(Object response, int id) {
                        handleCommonFilterResponse(response);
                    }
                });
    }

    /**
     * Loads filters for a project alias, calling onStart first. On C0000 the listener gets the
     * unwrapped AbroadFilterBean tagged FILTER_DATA, so FILTER_DATA listeners may see this type as
     * well as CommonFilterBean payloads.
     */
    public void loadAbroadFilter(String projectAlias) {
        Type type = new TypeToken<QFJSONResult<AbroadFilterBean>>() {
        }.getType();
        String url = IUrlresFilters.getCommonFiltersUrl(projectAlias);
        Logger.d(" 筛选  " + url);
        callback.onStart();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult<AbroadFilterBean> qfJSONResult = (QFJSONResult<AbroadFilterBean>) response;
                            // A status other than C0000 forwards the server message; a null parse
                            // result falls back to errorMessage.
                            if ("C0000".equals(qfJSONResult.getStatus())) {
                                AbroadFilterBean result = qfJSONResult.getResult();
                                callback.onResult(
                                        result
                                        , RequestType.FILTER_DATA);
                            } else {
                                callback.onFailure(qfJSONResult.getMessage());
                            }
                        } else {
                            callback.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Area loader that also takes params and asks for a reply up to 600 seconds old. It adds a
     * timestamp header holding System.currentTimeMillis(), so the header value differs on every
     * call. The reply is parsed as a list of AreaFilterBean and handed to
     * handleRegionAreaResponse.
     */
    public void loadRegionFilterWithParams(String cityid, String params) {
        String url = IUrlresFilters.getAreaFilterUrl(cityid,params);
        Logger.d("筛选  区域 " + url);
        OkHttpUtils
                .get()
                .addHeader("timestamp",String.valueOf(System.currentTimeMillis()))
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<List<AreaFilterBean>>>() {
                        }.getType();
                        return GsonUtils.fromJsonResult(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleRegionAreaResponse(response);
                    }
                });
    }

    /**
     * Loads the community-list filters with no arguments, using the same parsing and handling path
     * as loadSchoolFilter.
     */
    public void loadCommunityFilter() {
        String url = IUrlresFilters.getGardenFiltersUrl();
        Logger.d("小区列表筛选  " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {}.getType();
                        QFJSONResult<CommonFilterBean> qfJsonResult = (QFJSONResult<CommonFilterBean>) gson.fromJson(result, type);
                        return qfJsonResult;
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleCommonFilterResponse(response);
                    }
                });
    }

    /**
     * Loads the metro list-page filters and reports the whole QFJSONResult of MetroFilterBean
     * tagged FILTER_METRO. loadMetroFilter uses the same tag for a wrapper of an AreaFilterBean
     * list and for null, so a FILTER_METRO listener has to check the payload type. Failures here
     * go to onFailure, not to onResult(null).
     */
    public void loadMetroListFilter() {
        String url = IUrlresFilters.getMetroFilterUrl();
        Logger.d("地铁列表页 筛选 " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<MetroFilterBean>>() {
                    @Override
                    public QFJSONResult<MetroFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        Type type = new TypeToken<QFJSONResult<MetroFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(response.body().string(), type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<MetroFilterBean> response, int id) {
                        if (response != null) {
                            if ("C0000".equals(response.getStatus())) {
                                callback.onResult(response, RequestType.FILTER_METRO);

                            } else {
                                callback.onFailure(response.getMessage());
                            }
                        } else {
                            callback.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Loads the FilterBean list from getBrokerGardenUrl for a type and keyword. Both C0000 and
     * E0000 count as delivered results: either way the listener gets the ArrayList of FilterBean
     * from getResult(), tagged FILTER_AGENT_GARDEN, not the wrapper.
     */
    public void loadAgentGardens(String type, String keyword) {
        String url = IUrlresFilters.getBrokerGardenUrl(type, keyword);
        Logger.d("经纪人名下的小区 " + url);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<QFJSONResult<ArrayList<FilterBean>>>() {
                        }.getType();
                        QFJSONResult<ArrayList<FilterBean>> qfJsonResult = (QFJSONResult<ArrayList<FilterBean>>) gson.fromJson(result, type);
                        return qfJsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult<ArrayList<FilterBean>> result = (QFJSONResult<ArrayList<FilterBean>>) response;
                            String status = result.getStatus();
                            if ("C0000".equals(status)) {
                                ArrayList<FilterBean> commonFilterBean = result.getResult();
                                callback.onResult(commonFilterBean, RequestType.FILTER_AGENT_GARDEN);
                            } else if ("E0000".equals(status)) {
                                ArrayList<FilterBean> commonFilterBean = result.getResult();
                                callback.onResult(commonFilterBean, RequestType.FILTER_AGENT_GARDEN);
                            } else {
                                callback.onFailure(result.getMessage());
                            }
                        } else {
                            callback.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * Loads the floor-plan filter from getCitiesUrl and passes the unwrapped FloorPlanFilterBean
     * tagged FILTER_DATA. Only transport and parse errors reach onFailure, through handleError. A
     * null response, or one where isSucceed() is false, produces no callback.
     */
    public void loadFloorPlanFilter() {
        String url = IUrlresFilters.getCitiesUrl();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        Type type = new TypeToken<QFJSONResult<FloorPlanFilterBean>>() {
                        }.getType();
                        QFJSONResult<FloorPlanFilterBean> qfJsonResult = gson.fromJson(result, type);
                        return qfJsonResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        if (response != null) {
                            QFJSONResult<FloorPlanFilterBean> qfJSONResult = (QFJSONResult<FloorPlanFilterBean>) response;
                            if (qfJSONResult != null && qfJSONResult.isSucceed()) {
                                if (callback != null) {
                                    FloorPlanFilterBean filterBean = qfJSONResult.getResult();
                                    callback.onResult(filterBean, RequestType.FILTER_DATA);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * 找经纪人筛选
     */
    public void loadAgentOrderFilter() {
        // Delivers the unwrapped AgentFilterBean as FIND_AGENT_ORDER only when isSucceed() is true
        // and the result is non-null. A null, unsuccessful or empty-result reply sends nothing,
        // and only network or parse errors reach onFailure.
        String url = IUrlresFilters.getBrokerFilterUrl();
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<AgentFilterBean>>() {
                    @Override
                    public QFJSONResult<AgentFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Type type = new TypeToken<QFJSONResult<AgentFilterBean>>() {
                        }.getType();
                        return new Gson().fromJson(result, type);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        handleError(call, e);
                    }

                    @Override
                    public void onResponse(QFJSONResult<AgentFilterBean> qfJSONResult, int id) {
                        if (qfJSONResult != null && qfJSONResult.isSucceed()) {
                            AgentFilterBean filterBean = qfJSONResult.getResult();
                            if (filterBean != null) {
                                callback.onResult(filterBean, RequestType.FIND_AGENT_ORDER);
                            }
                        }
                    }
                });
    }

    /**
     * 地图筛选
     */
    public void loadMapFilter(String channelType) {
        // Builds the same URL as loadSecondHandFilter(channelType, "") but sends no cache
        // directive. It reports the unwrapped CommonFilterBean tagged FILTER_MAP_HOUSE, so the map
        // listener receives a different payload shape from the FILTER_DATA wrapper.
        String url = IUrlresFilters.getRoomFiltersUrl(channelType, "");
        Logger.d("地图 筛选 " + url);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<CommonFilterBean>>() {
            @Override
            public QFJSONResult<CommonFilterBean> parseNetworkResponse(Response response, int id) throws Exception {
                Type type = new TypeToken<QFJSONResult<CommonFilterBean>>() {
                }.getType();
                return new Gson().fromJson(response.body().string(), type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                handleError(call, e);
            }

            @Override
            public void onResponse(QFJSONResult<CommonFilterBean> response, int id) {
                if (response != null) {
                    if ("C0000".equals(response.getStatus())) {
                        callback.onResult(response.getResult(), RequestType.FILTER_MAP_HOUSE);
                    } else {
                        callback.onFailure(response.getMessage());
                    }
                } else {
                    callback.onFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Shared decision for area-list replies from loadSchoolAreaFilter and
     * loadRegionFilterWithParams. C0000 sends the whole QFJSONResult wrapping
     * List<AreaFilterBean>, tagged FILTER_REGION_AREA. Other statuses send the server message, and
     * a null object sends errorMessage.
     */
    private void handleRegionAreaResponse(Object response) {
        if (response != null) {
            QFJSONResult<List<AreaFilterBean>> result = (QFJSONResult<List<AreaFilterBean>>) response;
            if ("C0000".equals(result.getStatus())) {
                callback.onResult(result, RequestType.FILTER_REGION_AREA);
            } else {
                callback.onFailure(result.getMessage());
            }
        } else {
            callback.onFailure(errorMessage);
        }
    }

    /**
     * Used by every loader except loadMetroFilter. The failure message is call.toString(), the
     * Call object's string form; the exception text is only printed to standard error.
     */
    private void handleError(Call call, Exception e) {
        e.printStackTrace();
        callback.onFailure(call.toString());
    }
}
