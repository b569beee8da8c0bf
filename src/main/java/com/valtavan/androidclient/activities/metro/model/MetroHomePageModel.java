/*
 * Fetches metro data over HTTP GET and reports the outcome to one OkRequestCallback given at
 * construction. The two request methods tag their calls with different ids (HOME_TYPEID or
 * LIST_TYPEID), so one callback can tell the results apart by the id it receives. Each request
 * parses the body with Gson on the OkHttpUtils worker side, then hands the parsed object or an
 * error to the callback.
 */
package com.valtavan.androidclient.activities.metro.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.pojo.metro.MetroHomeResponse;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地铁数据请求
 */
public class MetroHomePageModel {

    /**
     * Request ids that are echoed back in requestSuccess and requestError; the home page uses 0
     * and the house list uses 1.
     */
    public static final int HOME_TYPEID = 0;
    public static final int LIST_TYPEID = 1;
    private OkRequestCallback requestCallback;

    public MetroHomePageModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }
    /**
     * 请求地铁首页的接口
     *
     */
    public void requestMetroHomePage(String homepageUrl) {
        Logger.d("地铁首页   " + homepageUrl);
        // Both requests send the same "version" header value, "v6_7".
        OkHttpUtils.get()
                .id(HOME_TYPEID)
                .url(homepageUrl)
                .addHeader("version", "v6_7")
                .build()
                .execute(new Callback<MetroHomeResponse>() {
                    @Override
                    public MetroHomeResponse parseNetworkResponse(Response response, int id) throws Exception {
                        // The body string can only be read once, so it is read here and parsed
                        // straight away.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, MetroHomeResponse.class);
                    }

                    @Override
                    public void onResponse(MetroHomeResponse response, int id) {
                        // The home response goes to the callback as parsed, with no status check,
                        // even when it is null.
                        requestCallback.requestSuccess(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback gets only the request id as a string, for example "0" for
                        // the home page, not the exception; the stack trace is printed here.
                        requestCallback.requestError(String.valueOf(id));
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 地铁房源列表接口
     *
     */
    public void requestMetroList(String metrolistURl) {
        OkHttpUtils.get()
                .id(LIST_TYPEID)
                .url(metrolistURl)
                .addHeader("version", "v6_7")
                .build()
                .execute(new Callback<QFJSONResult<MetroListResponse>>() {
                    @Override
                    public QFJSONResult<MetroListResponse> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        // A TypeToken keeps the generic type, so Gson builds MetroListResponse
                        // inside QFJSONResult instead of plain maps.
                        QFJSONResult<MetroListResponse> metroListBean = gson.fromJson(string, new TypeToken<QFJSONResult<MetroListResponse>>() {
                        }.getType());
                        return metroListBean;
                    }

                    @Override
                    public void onResponse(QFJSONResult<MetroListResponse> response, int id) {
                        // Success means a non-null result whose status is exactly "C0000". In that
                        // case only the inner result goes to the callback. Any other status is
                        // reported as an error carrying the list id, "1".
                        if (response!=null && "C0000".equals(response.getStatus())){
                            requestCallback.requestSuccess(response.getResult(),id);
                        }else
                            requestCallback.requestError(String.valueOf(id));

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestCallback.requestError(String.valueOf(id));
                        e.printStackTrace();
                    }
                });
    }

}
