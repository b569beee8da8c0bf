/*
 * Loads the picture list for one id with a direct OkHttpUtils GET rather than through
 * AsyncTaskManager. It reports to the OnShowImageListener set through setView: onShowImages for a
 * successful result with a non-null list, and onShowImageDismissed for a transport error or an
 * unsuccessful or missing result.
 */
package com.valtavan.baselibrary.framework;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.BroseImageResponse;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.qinterface.OnShowImageListener;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BrowseImagePresenter extends BasePresenter<OnShowImageListener> {


    private OnShowImageListener listener;

    public BrowseImagePresenter(Context context) {
        super(context);
    }

    @Override
    public void setView(OnShowImageListener view) {
        listener = view;
    }

    public void loadImages(String id) {
        String url = IUrlRes.getNewhousePicturesUrl("ALL", id, String.valueOf(1));
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (listener != null) {
                    listener.onShowImageDismissed();
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                QFJSONResult result = (QFJSONResult) response;
                // A null result and one whose isSucceed is false both end in onShowImageDismissed;
                // a successful result with a null list produces no callback at all.
                if (result == null || !result.isSucceed()) {
                    listener.onShowImageDismissed();
                    return;
                }
                List<BroseImageResponse> images = (List<BroseImageResponse>) result.getResult();
                if (images == null) {
                    return;
                }
                if (listener != null) {
                    listener.onShowImages(images);
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once and parsed with Gson into
                // QFJSONResult<List<BroseImageResponse>>; the object returned here is the response
                // that onResponse receives and casts.
                String resultString = response.body().string();
                Gson gson = new Gson();
                Object object = gson.fromJson(
                        resultString,
                        new TypeToken<QFJSONResult<List<BroseImageResponse>>>() {
                        }.getType()
                );
                return object;
            }
        });
    }
}
