/*
 * Loads the images of one house listing and hands them to the OnShowImageListener registered
 * through updateView. loadBrowseImages builds the URL from activity.getXPTAPP().urlRes with the
 * fixed arguments "ALL" and "1". It parses the reply with Gson and then calls either showImages or
 * onImageLoadError.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.qinterface.OnShowImageListener;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.BroseImageResponse;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BrowseImagePresenter extends BasePresenter<OnShowImageListener> {
    /**
     * Read when each reply arrives, so a listener set or replaced after the request still gets the
     * result; while it is null, results are dropped.
     */
    private OnShowImageListener listener;

    @Override
    public void updateView(OnShowImageListener listener) {
        this.listener = listener;
    }

    public void loadBrowseImages(MyBaseActivity activity,String pageNo) {
        String url = activity.getXPTAPP().urlRes.getHouseImagesUrl("ALL", pageNo,String.valueOf(1));
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<List<BroseImageResponse>>>() {
            @Override
            public void onError(Call call, Exception e, int i) {
               if (listener != null)
                   listener.onImageLoadError();
            }

            @Override
            public void onResponse(QFJSONResult<List<BroseImageResponse>> listQFJSONResult, int i) {
                // A successful reply with null data calls neither showImages nor onImageLoadError,
                // while a failed or null reply calls onImageLoadError.
                if (listQFJSONResult != null && listQFJSONResult.isSucceed()) {
                    List<BroseImageResponse> data = listQFJSONResult.getResult();
                    if (data != null && listener != null) {
                        listener.showImages(data);
                    }
                } else if (listener != null) {
                    listener.onImageLoadError();
                }
            }

            @Override
            public QFJSONResult<List<BroseImageResponse>> parseNetworkResponse(Response response, int i) throws Exception {
                String json = response.body().string();
                Gson gson = new Gson();
                QFJSONResult<List<BroseImageResponse>> jsonResult = gson.fromJson(json,
                        new TypeToken<QFJSONResult<List<BroseImageResponse>>>() {
                        }.getType());
                return jsonResult;
            }
        });
    }
}
