/*
 * Sends the follow and favourite requests (add, cancel, check, flag query) and a share-image
 * download as GET requests through OkHttpUtils, and reports each outcome to the OkRequestCallback
 * given at construction. Each call tags its request with the caller's int id, and OkHttpUtils
 * hands that id back to onError and onResponse so the callback can tell requests apart. JSON
 * bodies are read as text in parseNetworkResponse and turned into QFJSONResult by Gson before
 * onResponse sees them. This model never calls onStart or onFinish, and it forwards any non-null
 * result without looking at its status.
 */
package com.valtavan.baselibrary.basepresenter;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.qinterface.OkRequestCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;
import okhttp3.Response;

public class CollectionDetailModel {

    /**
     * Receives every result and error; it must be non-null, since each handler calls it without a
     * check.
     */
    private OkRequestCallback callback;

    public CollectionDetailModel(OkRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * 取消关注
     */
    public void cancelCollection(String url, int id) {
        Logger.d("取消关注  url " + url);
        // The id set here comes back as the id argument of onError and onResponse, e.g.
        // TYPE_SCHOOL (3) when the presenter's cancelCollection sends it.
        OkHttpUtils.get().id(id).url(url)
                .build().execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<Object>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the fixed network-error text reaches the callback; the exception itself is
                // just printed.
                callback.onErrorWithCode("网络错误", id);
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                // A null parse result is dropped, so the callback then hears neither a response
                // nor an error for this request.
                if (response != null) {
                    callback.onResponseWithCode(response, id);
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read whole as a string here, because an OkHttp response body can be
                // consumed only once.
                String string = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type
                // QFJSONResult<Object> at runtime so Gson can build it.
                return new Gson().fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
            }
        });

    }

    /**
     * 详情页查询是否收藏
     */
    public void checkCollected(String detailUrl, final int typeGarden) {
        Logger.d("详情页查询是否收藏 " + detailUrl);
        // typeGarden serves only as the request id; the presenter passes TYPE_COLLECTION, whose
        // errors it drops and whose result it hands to showItem.
        OkHttpUtils.get().id(typeGarden).url(detailUrl)
                .build().execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<Boolean>>() {


            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                callback.onErrorWithCode("网络错误", id);
            }

            @Override
            public void onResponse(QFJSONResult<Boolean> response, int id) {
                if (response != null) {
                    callback.onResponseWithCode(response, id);
                }
            }

            @Override
            public QFJSONResult<Boolean> parseNetworkResponse(Response response, int id) throws Exception {

                String string = response.body().string();
                // Parsed as QFJSONResult<Boolean>, so its payload is a Boolean rather than the
                // generic Object used by the flag query below.
                return new Gson().fromJson(string, new TypeToken<QFJSONResult<Boolean>>() {
                }.getType());
            }
        });

    }

    /**
     * 详情页查询收藏标记
     */
    public void checkCollectedFlag(String detailUrl, final int typeGarden) {
        Logger.d("详情页查询是否收藏 " + detailUrl);
        // Same request shape as checkCollected but parsed as QFJSONResult<Object>; the presenter
        // sends it with TYPE_GARDEN, so an error becomes showMessage and the result goes to
        // showItemAt.
        OkHttpUtils.get().id(typeGarden).url(detailUrl).build()
                .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<Object>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        callback.onErrorWithCode("网络错误", id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        if (response != null) {
                            callback.onResponseWithCode(response, id);
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                        }.getType());
                    }
                });

    }

    /**
     * 加载分享的图片
     */
    public void loadShareImage(String url, final int requestId) {
        // No id is set on this request, so both handlers ignore the library's id and report with
        // the captured requestId instead.
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {

            @Override
            public void onResponse(Bitmap response, int id) {
                if (response != null) {
                    // The decoded Bitmap itself, not a QFJSONResult, is handed to the callback.
                    callback.onResponseWithCode(response, requestId);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onErrorWithCode("分享图片获取失败 ", requestId);
            }

        });
    }

    /**
     * 添加关注
     */
    public void addCollection(String url, int requestId) {
        Logger.d("添加关注 " + url);
            // A failure carries its own text and the request id; TYPE_HOUSE from the presenter
            // routes it to showMessage.
            OkHttpUtils.get().id(requestId).url(url).build()
                .execute(new com.zhy.http.okhttp.callback.Callback<QFJSONResult<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onErrorWithCode("关注失败", id);
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(QFJSONResult<Object> response, int id) {
                        if (response != null) {
                            callback.onResponseWithCode(response, id);
                        }
                    }

                    @Override
                    public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string, new TypeToken<QFJSONResult<Object>>() {
                        }.getType());
                    }


                });
    }
}
