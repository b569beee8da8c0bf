/*
 * Loads the home page data and reports the outcome to a listener. getQFHomeDatas sends a GET
 * request, and the callback's parse step turns the body into a ReturnResult wrapping
 * QFHomeResponse. onResponse then either reports an error or passes the payload to
 * onShowQFHomeDatas, and network failures go to onError. Each listener call is guarded against a
 * null listener, so a request may finish with no one notified.
 */
package com.valtavan.androidclient.activities.homepage.home.presenter;

import com.eldetec.framework.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.home.module.response.QFHomeResponse;
import com.valtavan.androidclient.activities.homepage.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description: 返回首页的一些信息
 */
public class HomePresenter extends BasePresenter<OnShowHomePageListener> {

    /**
     * Kept in this class by overriding setListener; the callbacks read it when they run, so the
     * listener set at that moment is the one notified.
     */
    private OnShowHomePageListener listener;

    @Override
    public void setListener(OnShowHomePageListener listener) {
        this.listener = listener;
    }

    /**
     * The URL comes from the app's URL resource for the given activity; the call returns at once
     * and results arrive through the callback.
     */
    public void getQFHomeDatas(MyBaseActivity self) {
        String reqUrl = self.getXPTAPP().urlRes.getQFHomeData(self);

        // Sends needMap=true and platform=andriod, with the platform value spelled exactly as
        // written.
        OkHttpUtils.get().url(reqUrl)
                .addParams("needMap", "true")
                .addParams("platform", "andriod")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body stream can be read only once, so it is read a single time into
                        // a String before parsing.
                        String jsonResult = response.body().string();
                        Gson gson = new Gson();
                        // A TypeToken is needed because generic type arguments are erased at
                        // runtime; without it Gson could not build QFHomeResponse inside
                        // ReturnResult. Malformed JSON throws out of this method.
                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult = gson.fromJson(jsonResult,
                                new TypeToken<ReturnResult<QFHomeResponse>>() {
                                }.getType());
                        return qfHomeResponseReturnResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the progress indicator, then reports the error, in that order.
                        if (listener != null) {
                            listener.onDismissProgressBar();
                            listener.onDataError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The object is whatever parseNetworkResponse returned, so the unchecked
                        // cast holds only while that method keeps returning this type.
                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult =
                                (ReturnResult<QFHomeResponse>) response;
                        // A missing wrapper or one reporting failure leads to onDataError only;
                        // nothing else is called on this path.
                        if (qfHomeResponseReturnResult == null || !qfHomeResponseReturnResult.isSucceed()) {
                            if (listener != null) {
                                listener.onDataError();
                            }
                            return;
                        }
                        QFHomeResponse qfHomeResponse = qfHomeResponseReturnResult.getResult();
                        // A successful wrapper with a null result calls no listener method at all.
                        if (qfHomeResponse != null && listener != null) {
                            listener.onShowQFHomeDatas(qfHomeResponse);
                        }
                    }
                });
    }
}
