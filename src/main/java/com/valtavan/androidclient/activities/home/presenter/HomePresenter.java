/*
 * Fetches the home page data over HTTP and reports the outcome to a single registered listener.
 * setListener must be called before getQFHomeDatas for any result to be delivered, because every
 * callback checks for a null listener and otherwise does nothing. The request callback first turns
 * the response body into a ReturnResult wrapping QFHomeResponse. That object then arrives in
 * onResponse, which either shows the data or reports an error.
 */
package com.valtavan.androidclient.activities.home.presenter;

import com.eldetec.framework.network.utils.NLog;
import com.eldetec.framework.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowHomePageListener;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomePresenter extends BasePresenter<OnShowHomePageListener> {

    private OnShowHomePageListener listener;

    @Override
    public void setListener(OnShowHomePageListener listener) {
        this.listener = listener;
    }

    public void getQFHomeDatas() {
        // The map stays empty; it only seeds the builder's parameters before needMap=true is
        // added, so the request carries that single query parameter.
        final Map<String, String> parameters = new HashMap<>();

        String reqUrl = IUrlRes.getQFHomeData();
        NLog.e("main 首页" + reqUrl);
        GetBuilder basebuilder = OkHttpUtils.get().url(reqUrl);

        basebuilder.params(parameters)
                .addParams("needMap", "true")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String jsonResult = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds a QFHomeResponse inside the wrapper instead of a generic map;
                        // malformed JSON makes fromJson throw out of this method.
                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult = new Gson().fromJson(jsonResult, new TypeToken<ReturnResult<QFHomeResponse>>() {
                        }.getType());
                        return qfHomeResponseReturnResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure dismisses the progress bar before reporting the error.
                        if (null != listener) {
                            listener.onDismissProgressBar();
                            listener.onDataError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                        ReturnResult<QFHomeResponse> qfHomeResponseReturnResult = (ReturnResult<QFHomeResponse>) response;
                        // A null wrapper, or one not marked as succeeded, is reported as an error.
                        // A succeeded wrapper with a null result calls nothing, and this path
                        // never calls onDismissProgressBar.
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
