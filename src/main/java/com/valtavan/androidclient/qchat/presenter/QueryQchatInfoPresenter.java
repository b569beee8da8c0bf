/*
 * Fetches qchat info with one GET request and hands the parsed result to whichever listener was
 * last set through updateView. The HTTP callback runs in two stages: parseNetworkResponse turns
 * the raw body into a QFJSONResult, and that returned object becomes the response argument of
 * onResponse. A missing or unsuccessful result and a transport error both end in
 * listener.onError(). If updateView has not been called by the time the callback fires, the
 * outcome is dropped silently.
 */
package com.valtavan.androidclient.qchat.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.QchatInfoResponse;
import impl.OnQueryQchatInfoListener;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class QueryQchatInfoPresenter extends BasePresenter<OnQueryQchatInfoListener> {

    private OnQueryQchatInfoListener listener;

    public void queryInfo() {
        final String url = IUrlRes.getQchatInfoUrl();
        // parseNetworkResponse runs before onResponse, and its return value is the object
        // onResponse receives, which is why the cast below is sound.
        OkHttpUtils.get().url(url).build().execute(new Callback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                @SuppressWarnings("unchecked")
                QFJSONResult<QchatInfoResponse> qfResponse = (QFJSONResult<QchatInfoResponse>) response;

                // Gson returns null for an empty body, so a null here means an empty reply, not
                // only a failure flag.
                if (qfResponse == null || !qfResponse.isSucceed()) {
                    if (listener != null) {
                        listener.onError();
                    }
                } else {
                    if (listener != null) {
                        // Success does not guarantee a non-null result, and the value is passed on
                        // without a check.
                        QchatInfoResponse result = qfResponse.getResult();
                        listener.onQchatInfoLoaded(result);
                    }
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) throws Exception {
                // string() consumes the body stream, so it can be read only once per response.
                String string = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // QchatInfoResponse inside the wrapper rather than a generic map.
                QFJSONResult<QchatInfoResponse> result = gson.fromJson(string, new TypeToken<QFJSONResult<QchatInfoResponse>>() {
                }.getType());
                return result;
            }
        });
    }

    @Override
    public void updateView(OnQueryQchatInfoListener listener) {
        this.listener = listener;
    }


}
