/*
 * Fetches home page data over HTTP for a given key and passes the parsed result to a listener.
 * loadHomePage chooses one of three URLs, issues an asynchronous GET through OkHttpUtils, and
 * parses the body with Gson into a QFJSONResult of QFHomeResponse. The callbacks then report
 * through the listener stored by setListener, so that listener should be set before loading.
 */
package com.valtavan.androidclient.activities.home.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.eldetec.framework.presenter.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页请求获取响应数据！
 */
public class HomePresenter1 extends BasePresenter<OnShowHomePageListener> {
    /**
     * Read when a callback fires, not when the request starts, so a listener set or cleared in
     * between decides who hears the result.
     */
    private OnShowHomePageListener listener;

    @Override
    public void setListener(OnShowHomePageListener listener) {
        this.listener = listener;
    }

    public void loadHomePage(String city) {
        // A null or empty key returns without a request, so neither listener callback fires.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        String url = null;
        // The two fixed keys select dedicated endpoints, and any other non-empty value is treated
        // as a city code.
        if ("hw_homekit".equals(city)) {
            url = IUrlRes.getHwHomekitUrl();
        } else if ("VALTAVAN_INFO".equals(city)) {
            url = IUrlRes.getValtavanInfoHomeUrl();
        } else {
            url = IUrlRes.getHomeUrl(city);
        }

        Logger.d(" 首页 url " + url);
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                QFJSONResult<QFHomeResponse> jsonResult = new Gson().fromJson(result, new
                        TypeToken<QFJSONResult<QFHomeResponse>>() {
                        }.getType());
                return jsonResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onHomePageError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult result = (QFJSONResult) response;
                // Success needs both a non-null result and isSucceed; a successful result carrying
                // a null model notifies neither callback.
                if (result != null && result.isSucceed()) {//数据解析成功，显示界面
                    QFHomeResponse model = (QFHomeResponse) result.getResult();
                    if (model != null && listener != null) {
                        listener.onHomePageLoaded(model);
                    }
                } else {
                    if (listener != null) {
                        listener.onHomePageError();
                    }
                }
            }
        });
    }
}
