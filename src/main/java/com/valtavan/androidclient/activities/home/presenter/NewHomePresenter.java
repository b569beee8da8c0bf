/*
 * Loads a home page variant chosen by a type string and hands the parsed result to the registered
 * listener. getHomeDataByType picks the URL, adds the dataSource parameter and sends a GET
 * request. The callback parses the body into a ReturnResult wrapping QFHomeResponse, and
 * onResponse then either shows it or reports an error. Errors here only call onDataError; no
 * progress bar callback is made.
 */
package com.valtavan.androidclient.activities.home.presenter;

import android.text.TextUtils;

import com.eldetec.framework.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class NewHomePresenter extends BasePresenter<OnShowHomePageListener> {

    private OnShowHomePageListener listener;

    @Override
    public void setListener(OnShowHomePageListener listener) {
        this.listener = listener;
    }

    /**
     * 根据首页类型
     *
     * @param houseType
     */
    public void getHomeDataByType(String houseType) {

        // A null or empty type returns before any request, and the listener hears nothing, not
        // even an error.
        if (TextUtils.isEmpty(houseType)) {
            return;
        }

        String reqUrl;
        // Two types get fixed endpoints and every other value goes into the URL builder:
        // "hw_homekit" uses getHomeHaiWaiData, "VALTAVAN_INFO" uses getHomeInfoData, and for
        // example "abc" becomes getHomeDataByType("abc"). The match is exact and case-sensitive,
        // so "HW_HOMEKIT" takes the last branch.
        if ("hw_homekit".equals(houseType)) {
            reqUrl = IUrlRes.getHomeHaiWaiData();

        } else if ("VALTAVAN_INFO".equals(houseType)) {
            reqUrl = IUrlRes.getHomeInfoData();

        } else {
            reqUrl = IUrlRes.getHomeDataByType(houseType);
        }
        Logger.d(" 首页 url " + reqUrl);
        // dataSource is read from CacheManager at call time, so each request uses whatever value
        // is cached at that moment.
        OkHttpUtils.get().url(reqUrl)
                .addParams("dataSource",CacheManager.getDataSource())
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonResult = response.body().string();
                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult = new Gson().fromJson(jsonResult, new TypeToken<ReturnResult<QFHomeResponse>>() {
                        }.getType());
                        return qfHomeResponseReturnResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != listener) {
                            listener.onDataError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult = (ReturnResult<QFHomeResponse>) response;
                        // A failed or null wrapper reports an error; a succeeded one with a null
                        // result reports nothing.
                        if (qfHomeResponseReturnResult != null && qfHomeResponseReturnResult.isSucceed()) {
                            QFHomeResponse qfHomeResponse = qfHomeResponseReturnResult.getResult();
                            if (qfHomeResponse != null && listener != null) {
                                listener.onShowQFHomeDetail(qfHomeResponse);
                            }
                        } else {
                            if (null != listener) {
                                listener.onDataError();
                            }
                        }
                    }
                });

    }

}
