/*
 * Sends GET requests to caller-given URLs and reports each outcome to the one callback passed to
 * the constructor. Four methods parse the body into a generic result wrapper and differ only in
 * log text, error message and payload type; the fifth downloads a Bitmap. Each method hands its
 * caller-chosen id back with the result, so one callback can tell the requests apart. A null parse
 * result or a null bitmap reaches neither callback method.
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 二手房关注公共数据层
 */

public class CollectionDetailModel {
    /**
     * Held for the model's lifetime and never null-checked, so the constructor needs a non-null
     * callback or the first result will throw.
     */
    private OkRequestCallback requestCallback;

    public CollectionDetailModel(OkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    /**
     * The id is set on the request so the library passes it back to onError and onResponse, which
     * forward it unchanged.
     */
    public void addCollect(String url, final int id) {
        Logger.d("添加关注 " + url);
        // The request runs asynchronously; the callbacks fire later, after this method has already
        // returned.
        OkHttpUtils
                .get()
                .id(id)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures pass a message string to requestError, while successes pass the
                        // parsed result object to requestSuccess.
                        requestCallback.requestError("关注失败", id);
                        e.printStackTrace();
                    }

                    // A null response is dropped silently, so a caller waiting on this id receives
                    // neither success nor error.
                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        if (response != null) {
                            requestCallback.requestSuccess(response, id);
                        }
                    }

                    // The TypeToken keeps the generic argument that erasure would otherwise drop;
                    // an empty body makes Gson return null, which onResponse then ignores.
                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response,
                                                                     int id) throws Exception {
                        // The body can be read only once, so it is consumed here into a string and
                        // parsing works from that copy.
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<Object>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Same flow as addCollect; only the log text and the failure message differ.
     */
    public void deleteCollect(String url, final int id) {
        Logger.d("取消关注  url " + url);
        OkHttpUtils
                .get()
                .id(id)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestCallback.requestError("网络错误", id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        if (response != null) {
                            requestCallback.requestSuccess(response, id);
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response,
                                                                     int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<Object>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Same flow, but the body is parsed as a Boolean-valued result, so its success payload has a
     * different type from queryCollect's.
     */
    public void queryBespeak(String url, final int id) {
        Logger.d("详情页查询是否收藏 " + url);
        OkHttpUtils
                .get()
                .id(id)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<Boolean>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError("网络错误", id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<Boolean> response, int id) {
                        if (response != null) {
                            requestCallback.requestSuccess(response, id);
                        }
                    }

                    @Override
                    public QFJSONResult<Boolean> parseNetworkResponse(Response response,
                                                                      int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<Boolean>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Logs the same text as queryBespeak, so the two can be told apart in the logs only by their
     * URL.
     */
    public void queryCollect(String url, final int id) {
        Logger.d("详情页查询是否收藏 " + url);
        OkHttpUtils
                .get()
                .id(id)
                .url(url)
                .build()
                .execute(new Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        requestCallback.requestError("网络错误", id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        if (response != null) {
                            requestCallback.requestSuccess(response, id);
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response,
                                                                     int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<Object>>() {
                                }.getType());
                    }
                });
    }

    /**
     * Downloads the image at the given URL as a Bitmap. No id is set on the request, so the
     * library's id is ignored and the captured shareId is reported instead.
     */
    public void share(String picture, final int shareId) {
        OkHttpUtils.get()
                .url(picture)
                .build()
                .execute(new BitmapCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        requestCallback.requestError("分享图片获取失败 ", shareId);
                    }

                    @Override
                    public void onResponse(Bitmap bitmap, int id) {
                        // A null bitmap, such as from a body that can't be decoded, triggers
                        // neither callback.
                        if (bitmap != null) {
                            requestCallback.requestSuccess(bitmap, shareId);
                        }

                    }
                });
    }
}
