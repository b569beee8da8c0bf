package com.valtavan.androidclient.activities.base.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.UnReadPush.UnReadMsgResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Asks the server how many system messages arrived since the last query time and hands the
 * count to the listener; a failed request is reported through onError.
 */
public class UnReadMsgPresenter {
    private UnReadMsgListener listener;

    public void setListener(UnReadMsgListener listener) {
        this.listener = listener;
    }

    public void fetchUnReadMsg(String lastQueryTime) {
        OkHttpUtils.get().url(IUrlRes.getPushUnreadUrl())
                .addParams("lastQueryTime", lastQueryTime == null ? "" : lastQueryTime)
                .build().execute(new Callback<QFJSONResult<UnReadMsgResponse>>() {
            @Override
            public QFJSONResult<UnReadMsgResponse> parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<UnReadMsgResponse>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onResponse(QFJSONResult<UnReadMsgResponse> response, int id) {
                if (response != null && response.isSucceed() && listener != null) {
                    listener.onSuccess(response.getResult());
                }
            }
        });
    }
}
