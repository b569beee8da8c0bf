/*
 * Sends the collect, uncollect, collect-status, bespeak-status and share-image GET requests
 * through OkHttpUtils and reports results to one shared OkRequestCallback. Each JSON call tags the
 * request with the caller's id, parses the body with Gson into a ReturnResult<Object> in
 * parseNetworkResponse, then passes non-null results to requestSuccess and failures to
 * requestError with that same id, so the callback tells the calls apart by id. Adding and removing
 * also show a toast when the result reports success. share instead loads a Bitmap and reports
 * under shareId.
 */
package com.valtavan.androidclient.activities.secondHandHouse.module;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class CollectionDetailModel {

    /**
     * Receives every result of this model; the ids passed to each method are the only way it can
     * tell which request finished.
     */
    private OkRequestCallback requestCallback;

    public CollectionDetailModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    public void addCollect(String url, int collectionId) {
        Logger.d("添加关注 " + url);
        // The id set on the request is handed back to each callback method as id, which is why
        // onError and onResponse forward id rather than collectionId.
        OkHttpUtils.get().id(collectionId).url(url)
                .build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body can be read once; an empty body makes Gson return null, which
                // onResponse then drops.
                String string = response.body().string();
                ReturnResult<Object> result = new Gson().fromJson(string, new TypeToken<ReturnResult<Object>>(){}.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                requestCallback.requestError("关注失败", id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                // A null result reaches neither requestSuccess nor requestError, so the caller
                // gets no callback at all.
                if (response != null) {
                    // Forwarded whether or not isSucceed is true; only the toast depends on it, so
                    // the callback must check isSucceed itself.
                    requestCallback.requestSuccess(response, id);
                    if (response.isSucceed()) {
                        ToastUtil.showMessage("关注成功");
                    }


                }
            }
        });

    }

    /**
     * Same flow as queryCollect, with no toast on either outcome; bespeakId comes back as id.
     */
    public void queryBespeak(String url, int bespeakId) {
        Logger.d("详情页查询是否收藏 " + url);
        OkHttpUtils.get().id(bespeakId).url(url)
                .build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                ReturnResult<Object> result = new Gson().fromJson(string, new TypeToken<ReturnResult<Object>>() {}.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError("网络错误", id);
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                if (response != null) {
                    requestCallback.requestSuccess(response, id);
                }
            }
        });
    }

    public void queryCollect(String url, int collectionId) {
        Logger.d("详情页查询是否收藏 " + url);
        OkHttpUtils.get().id(collectionId).url(url)
                .build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                ReturnResult<Object> result = new Gson().fromJson(string, new TypeToken<ReturnResult<Object>>() {}.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                requestCallback.requestError("网络错误", id);
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                if (response != null) {
                    requestCallback.requestSuccess(response, id);
                }
            }
        });
    }

    /**
     * Mirrors addCollect: a non-null result is forwarded, and the success toast shows only when
     * isSucceed is true.
     */
    public void deleteCollect(String url, int queryCollectionId) {
        Logger.d("取消关注  url " + url);
        OkHttpUtils.get().id(queryCollectionId).url(url).build().execute(new Callback<ReturnResult<Object>>() {
            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                ReturnResult<Object> result = new Gson().fromJson(string, new TypeToken<ReturnResult<Object>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                requestCallback.requestError("网络错误", id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                if (response != null) {
                    requestCallback.requestSuccess(response, id);
                    if (response.isSucceed()) {
                        ToastUtil.showMessage("取消关注成功");
                    }
                }
            }
        });
    }

    public void share(String imageUrl, int shareId){
        // No id is set on this request, so the callbacks ignore their id argument and report under
        // the captured shareId.
        OkHttpUtils.get().url(imageUrl).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Unlike the JSON calls, a failure here also shows a toast before the callback
                // hears of it.
                ToastUtil.showMessage("分享图片获取失败");
                requestCallback.requestError("分享图片获取失败 ", shareId);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (response != null) {
                    requestCallback.requestSuccess(response, shareId);
                }
            }
        });
    }

}
