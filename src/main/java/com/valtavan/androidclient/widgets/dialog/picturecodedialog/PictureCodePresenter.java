/*
 * Fetches a new set of picture-code images. getPictureCode issues a GET to the picture code URL
 * with the cached data source and the given codeKey, parses the JSON body with Gson into
 * QFJSONResult<GetPictureCodeResponse>, and reports to the listener. Success is reported only when
 * the result is non-null, marked succeeded and carries a payload; every other outcome, including a
 * transport error, goes to onGetPictureCodeError.
 */
package com.valtavan.androidclient.widgets.dialog.picturecodedialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.framework.BasePresenter;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @ClassName PictureCodePresenter
 * @Description 获取图片验证码
 */
public class PictureCodePresenter extends BasePresenter<OnPictureCodeListener> {

    private static final String TAG = "GetPictureCodePresenter";
    /**
     * Target for all callbacks; updateView assigns it, and it must be set before a response
     * arrives.
     */
    OnPictureCodeListener listener;

    @Override
    public void updateView(OnPictureCodeListener listener) {
        this.listener = listener;
    }


    /**
     * 获取图片验证码
     * @param codeKey 验证码key
     */
    public void getPictureCode(final String codeKey) {
        // dataSource is read once per request and sent as a query parameter alongside codeKey.
        final String dataSource = CacheManager.getDataSource();
        String url = IUrlRes.getPictureCodeUrl();
        NLog.a(TAG, "获取图片列表验证码" + url);
        OkHttpUtils.get().url(url).addParams("dataSource", dataSource).addParams("codeKey", codeKey).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read to a string once here, and the typed result object is what
                // onResponse receives.
                String string = response.body().string();
                Gson gson = new Gson();
                // The TypeToken keeps the generic payload type so getResult() returns a
                // GetPictureCodeResponse rather than a raw map.
                QFJSONResult<GetPictureCodeResponse> QFJsonResult = gson.fromJson(string, new TypeToken<QFJSONResult<GetPictureCodeResponse>>() {
                }.getType());
                return QFJsonResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are reported only when a listener has been set.
                if (listener != null) {
                    listener.onGetPictureCodeError();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult<GetPictureCodeResponse> result = (QFJSONResult<GetPictureCodeResponse>) response;
                if (result != null && result.isSucceed()) {
                    GetPictureCodeResponse getPictureCodeResponse = result.getResult();
                    if (getPictureCodeResponse != null) {
                        // codeKey is echoed back to the listener and the position passed is always
                        // 0.
                        listener.onGetPictureCodeSuccess(getPictureCodeResponse, codeKey, 0);
                    } else {
                        listener.onGetPictureCodeError();
                    }
                } else {
                    listener.onGetPictureCodeError();
                }
            }
        });

    }

}
