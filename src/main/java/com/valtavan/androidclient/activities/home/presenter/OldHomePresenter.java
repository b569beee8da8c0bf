/*
 * Loads the home-page data over HTTP and reports the outcome to a listener set through
 * setListener. getQFHomeDatas sends a GET with needMap=true. The callback parses the body into a
 * ReturnResult of OldQFHomeResponse, and onResponse passes the result on. Each callback checks the
 * listener for null, so a result that arrives while no listener is set is dropped.
 */
package com.valtavan.androidclient.activities.home.presenter;

import com.eldetec.framework.network.utils.NLog;
import com.eldetec.framework.presenter.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.home.module.response.OldQFHomeResponse;
import com.valtavan.androidclient.activities.home.presenter.impl.OldOnShowHomePageListener;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class OldHomePresenter extends BasePresenter<OldOnShowHomePageListener> {

    private OldOnShowHomePageListener listener;

    @Override
    public void setListener(OldOnShowHomePageListener listener) {
        this.listener = listener;
    }

    /**
     * 获取首页数据
     */
    public void getQFHomeDatas() {
        Map<String, String> params = new HashMap<String, String>();
        String url = IUrlRes.getQFHomeData();
        NLog.e("main 首页" + url);
        // The params map is empty, so needMap is the only query parameter added here.
        OkHttpUtils.get().url(url).params(params).addParams("needMap", "true").build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String jsonResult = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build the
                // nested OldQFHomeResponse. Its return value is what onResponse later casts.
                ReturnResult<OldQFHomeResponse> qfHomeResponse = gson.fromJson(jsonResult, new TypeToken<ReturnResult<OldQFHomeResponse>>() {
                }.getType());
                return qfHomeResponse;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    // A network failure first dismisses the progress bar and then reports the
                    // error.
                    listener.onDismissProgressBar();
                    listener.onDataError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                ReturnResult<OldQFHomeResponse> qfHomeResponse = (ReturnResult<OldQFHomeResponse>) response;
                if (qfHomeResponse != null && qfHomeResponse.isSucceed()) {
                    OldQFHomeResponse qfHomeDetail = qfHomeResponse.getResult();
                    // onResponse never calls onDismissProgressBar, and a successful reply with a
                    // null result triggers no callback at all.
                    if (qfHomeDetail != null) {
                        if (listener != null) {
                            listener.onShowQFHomeDetail(qfHomeDetail);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onDataError();
                    }
                }
            }
        });
    }
}
