/*
 * Sends metro GET requests through OkHttpUtils and reports each outcome to the one
 * OkRequestCallback given at construction. Each request is tagged with an id that comes back in
 * every callback, so the shared callback can tell the home request from the list request.
 * parseNetworkResponse turns the body text into objects with Gson, then onResponse or onError
 * forwards the outcome.
 */
package com.valtavan.androidclient.pojo.metro;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MetroHomePageModel {
    /**
     * These ids are set with id(...) and echoed back as the id argument, for example 1 for a list
     * response.
     */
    public static final int HOME_TYPEID = 0;
    public static final int LIST_TYPEID = 1;

    /**
     * Called by both requests without a null check, so it must not be null.
     */
    private OkRequestCallback requestCallback;

    public MetroHomePageModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    public void requestMetroHomePage(String path) {
        Logger.d("地铁首页   " + path);
        OkHttpUtils.get().id(HOME_TYPEID).url(path).build().execute(new Callback<MetroHomeResult>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the request id goes to the callback as text, for example "0"; the exception
                // is just printed.
                requestCallback.requestError(String.valueOf(id));
                e.printStackTrace();
            }

            @Override
            public void onResponse(MetroHomeResult response, int id) {
                // The parsed object is forwarded whole with no status check, unlike
                // requestMetroList.
                requestCallback.onSuccess(response, id);

            }

            @Override
            public MetroHomeResult parseNetworkResponse(Response response, int id)
                    throws Exception {
                // The body is read once as a string; it cannot be read again afterwards.
                String result = response.body().string();
                Gson gson = new Gson();
                return gson.fromJson(result, MetroHomeResult.class);
            }
        });
    }

    //地铁列表请求
    public void requestMetroList(String path) {
        OkHttpUtils.get().id(LIST_TYPEID).url(path).build().execute(new Callback<QFJSONResult<MetroListResponse>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                requestCallback.requestError(String.valueOf(id));
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<MetroListResponse> response, int id) {
                // Only status "C0000" counts as success, and then just getResult() is passed on; a
                // null response or any other status becomes requestError("1").
                if (null != response && "C0000".equals(response.getStatus())) {
                    requestCallback.onSuccess(response.getResult(), id);
                } else {
                    requestCallback.requestError(String.valueOf(id));
                }

            }

            @Override
            public QFJSONResult<MetroListResponse> parseNetworkResponse(Response response, int id)
                    throws Exception {
                String result = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument MetroListResponse,
                // which Gson needs; a plain class literal would lose it.
                Type type = new TypeToken<QFJSONResult<MetroListResponse>>() {
                }.getType();
                return gson.fromJson(result, type);
            }
        });
    }
}
