/*
 * Fetches a news list from a given URL and reports the outcome to a NewsListListener. The GET
 * request runs through OkHttpUtils. parseNetworkResponse turns the body into a ReturnResult of
 * NewsListResponse with Gson, and onResponse or onError then tells the listener either to show the
 * list or that loading failed.
 */
package com.valtavan.androidclient.activities.news;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 资讯
 */

public class InfoListPresenter {
    /**
     * This listener receives every result, so it must be set (via the constructor) before
     * loadInfoList is called.
     */
    private NewsListListener listener;

    public InfoListPresenter(NewsListListener listener) {
        this.listener = listener;
    }

    public void loadInfoList(String url) {
        Logger.d(" 资讯  " + url);
        getInfoList(url);
    }
    private void getInfoList(String url) {
        // execute returns at once, and the listener is called later from the callback methods
        // below.
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // The body can be read only once, so it is kept in result and parsed from there.
                String result = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
                // NewsListResponse inside the ReturnResult.
                Type type = new TypeToken<ReturnResult<NewsListResponse>>() {
                }.getType();
                ReturnResult<NewsListResponse> pojoResult = new Gson().fromJson(result, type);
                return pojoResult;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                ThrowableExtension.printStackTrace(e);
                listener.onError();
            }

            @Override
            public void onResponse(Object response, int i) {
                ReturnResult<NewsListResponse> pojoResult = (ReturnResult<NewsListResponse>) response;

                // A missing envelope or a missing payload counts as a failure, the same as a
                // server-side failure.
                if (pojoResult == null || pojoResult.getResult() == null){
                    listener.onError();
                    return;
                }

                // Only a succeeded envelope with a non-null payload reaches onShowInfoList; every
                // other case ends in onError.
                if (pojoResult.isSucceed()) {
                    NewsListResponse newInfoResponse = pojoResult.getResult();
                    listener.onShowInfoList(newInfoResponse);

                } else {
                    listener.onError();
                }
            }
        });
    }
}
