/*
 * Issues two GET requests through OkHttpUtils and hands their results to one OkRequestCallback,
 * tagging each with HOME_ID or LIST_ID so the receiver can tell them apart. For each request,
 * parseNetworkResponse reads the body as a string and maps it with Gson, then onResponse or
 * onError forwards the outcome. The list request checks a status code and the home-page request
 * does not. Both report errors as the request id converted to a string.
 */
package com.valtavan.user.metro.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.metro.MetroHomeResult;
import com.valtavan.baselibrary.model.metro.MetroListResponse;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MetroHomePagePresenter {
    private OkRequestCallback callback;
    /**
     * These ids travel with each request and come back as the int id in onResponseWithCode and,
     * through String.valueOf, as the text passed to onError.
     */
    public static final int HOME_ID = 0;
    public static final int LIST_ID = 1;

    public MetroHomePagePresenter(OkRequestCallback callback) {
        this.callback = callback;
    }

    public void requestMetroList(String url) {
        OkHttpUtils
                .get()
                .id(LIST_ID)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<MetroListResponse>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(String.valueOf(id));
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<MetroListResponse> response, int id) {
                        if (response != null) {
                            // Only status C0000 counts as success. Any other status, or a null
                            // parse result, goes to onError with the list id.
                            if ("C0000".equals(response.getStatus())) {
                                callback.onResponseWithCode(response.getResult(), id);
                            } else {
                                callback.onError(String.valueOf(id));
                            }
                        } else {
                            callback.onError(String.valueOf(id));
                        }
                    }

                    @Override
                    public QFJSONResult<MetroListResponse> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read in full as a string before Gson parses it, and a body
                        // that is not valid JSON makes Gson throw JsonSyntaxException out of this
                        // method.
                        String result = response.body().string();
                        QFJSONResult<MetroListResponse> baseData = new Gson().fromJson(result, new TypeToken<QFJSONResult<MetroListResponse>>() {
                        }.getType());
                        return baseData;
                    }
                });
    }

    public void requestHomePage(String url) {
        Logger.d("地铁首页   " + url);
        OkHttpUtils
                .get()
                .id(HOME_ID)
                .url(url)
                .build()
                .execute(new Callback<MetroHomeResult>() {
                    @Override
                    public void onResponse(MetroHomeResult response, int id) {
                        // The parsed home result is forwarded with no status check, even when it
                        // is null.
                        callback.onResponseWithCode(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onError(String.valueOf(id));
                        e.printStackTrace();
                    }

                    @Override
                    public MetroHomeResult parseNetworkResponse(Response response, int id) throws Exception {
                        String homeStr = response.body().string();
                        return new Gson().fromJson(homeStr, MetroHomeResult.class);
                    }
                });
    }
}
