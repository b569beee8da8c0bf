/*
 * Requests a picture verification code by HTTP GET, sending the cached data source and a code key
 * supplied by the caller. Gson parses the JSON body into ReturnResult<GetPictureCodeResponse>, and
 * the outcome goes to the OnPictureCodeListener set through updateView. A network failure, an
 * unsuccessful result or a missing payload each lead to onGetPictureCodeError. A payload leads to
 * onGetPictureCodeSuccess, with the same code key and level 0. The listener is read only when a
 * callback fires, so updateView must have run before the response arrives.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.framework.BasePresenter;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取图形验证码
 */

public class PictureCodePresenter extends BasePresenter<OnPictureCodeListener> {
    /**
     * Read by the callbacks at the moment they fire, so replacing it while a request is running
     * sends the result to the new listener.
     */
    OnPictureCodeListener listener;

    public void updateView(OnPictureCodeListener listener) {
        this.listener = listener;
    }

    public void fetchPictureCode(final String codeKey) {
        String dataSource = CacheManager.getDataSource();
        String url = IUrlRes.getPictureCodeUrl();
        NLog.a("GetPictureCodePresenter", "获取图片列表验证码"+url);
        OkHttpUtils.get()
                .url(url)
                .addParams("dataSource", dataSource)
                .addParams("codeKey", codeKey)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id)
                            throws Exception {
                        // The TypeToken keeps the generic payload type, so Gson builds a
                        // GetPictureCodeResponse rather than a map, and the object returned here
                        // is the argument onResponse receives.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        ReturnResult<GetPictureCodeResponse> t;
                        t = gson.fromJson(string,
                                new TypeToken<ReturnResult<GetPictureCodeResponse>>() {
                                }.getType());
                        return t;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        if (listener != null) {
                            listener.onGetPictureCodeError();
                        }
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        ReturnResult<GetPictureCodeResponse> result = (ReturnResult<GetPictureCodeResponse>) response;
                        if (result != null && result.isSucceed()) {
                            GetPictureCodeResponse pictureCode = result.getResult();
                            if (pictureCode != null) {
                                // The code key is the one this request was made with, captured by
                                // the anonymous callback, and the level passed is always 0.
                                listener.onGetPictureCodeSuccess(pictureCode, codeKey, 0);
                            }else{
                                listener.onGetPictureCodeError();
                            }
                        } else {
                            listener.onGetPictureCodeError();
                        }
                    }
                });
    }

}
