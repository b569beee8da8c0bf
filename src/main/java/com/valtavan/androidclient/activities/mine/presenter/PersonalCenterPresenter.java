/*
 * Sends one GET request per call, for the first page of 20 assets or for the entrust list of the
 * cached data source. request parses each JSON body with Gson into the QFJSONResult type that the
 * caller passed, then reports to the one shared QFRequestCallBack. Each report carries the
 * caller's requestCode, so the one callback can tell the two rows apart. The two requests are
 * independent and can run at the same time.
 */
package com.valtavan.androidclient.activities.mine.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.entrust.MyEntrustsResponse;
import com.valtavan.baselibrary.model.property.PropertyListBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads the two rows of the personal center: the user's properties (assets) and entrusts. Each
 * request calls onStart with the caller's request code when it is sent (the row hides while it
 * loads), then onSuccess with the data, or onFailure on an error or an empty result.
 */
public class PersonalCenterPresenter {
    /**
     * Kept as strings because IUrlRes.getAssetsListUrl takes the page number and page size as
     * strings.
     */
    private static final String FIRST_PAGE = "1";
    private static final String PAGE_SIZE = "20";
    private final QFRequestCallBack callBack;

    public PersonalCenterPresenter(QFRequestCallBack callBack) {
        this.callBack = callBack;
    }

    public void loadAssets(int requestCode) {
        request(IUrlRes.getAssetsListUrl(FIRST_PAGE, PAGE_SIZE), requestCode,
                new TypeToken<QFJSONResult<PropertyListBean>>() {
                }.getType());
    }

    public void loadEntrusts(int requestCode) {
        request(IUrlRes.getMyEntrustsUrl(CacheManager.getDataSource()), requestCode,
                new TypeToken<QFJSONResult<MyEntrustsResponse>>() {
                }.getType());
    }

    /**
     * T is never checked against type at compile time: Gson builds the object from the Type alone,
     * so the TypeToken passed in sets what onSuccess receives.
     */
    private <T> void request(String url, final int requestCode, final Type type) {
        // onStart is called before the request is queued, so for a given code it always comes
        // before that code's onSuccess or onFailure.
        callBack.onStart(requestCode);
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<T>>() {
            @Override
            public QFJSONResult<T> parseNetworkResponse(Response response, int id) throws Exception {
                // The full generic Type is needed here because T is erased at run time; without it
                // Gson could not build the nested result bean.
                return new Gson().fromJson(response.body().string(), type);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.onFailure(requestCode, null, "网络错误");
            }

            @Override
            public void onResponse(QFJSONResult<T> response, int id) {
                // The checks run in order: no parsed body, then a failure reported by the server
                // (its status and message are passed on), then a success with no result. A success
                // with no result is reported as a failure with 暂无数据, never as an empty success.
                if (response == null) {
                    callBack.onFailure(requestCode, null, "数据解析错误");
                } else if (!response.isSucceed()) {
                    callBack.onFailure(requestCode, response.getStatus(), response.getMessage());
                } else if (response.getResult() == null) {
                    callBack.onFailure(requestCode, response.getStatus(), "暂无数据");
                } else {
                    callBack.onSuccess(requestCode, response.getResult());
                }
            }
        });
    }
}
