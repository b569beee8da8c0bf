/*
 * Fetches one news article's detail by id over HTTP with OkHttpUtils and reports the outcome to a
 * listener set through updateView. loadDetail sends a GET with the id parameter. The callback
 * parses the body with Gson into ReturnResult<NewsDetailResponse>. onResponse then passes a
 * succeeded result to onShowDetail and an unsuccessful one to onDetailMessage with the server's
 * message. Request failures and exceptions thrown while parsing reach onDetailError. updateView
 * should be called before loadDetail, because the listener is read when the response arrives.
 */
package com.valtavan.androidclient.activities.news.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.news.impl.OnShowNewsDetailListener;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.news.NewsDetailResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class NewsDetailPresenter extends BasePresenter<OnShowNewsDetailListener> {
    /**
     * The callbacks read this field when they fire, so whichever listener is set at response time
     * receives the result.
     */
    private OnShowNewsDetailListener listener;

    public void updateView(OnShowNewsDetailListener listener) {
        this.listener = listener;
    }

    public void loadDetail(String infoId) {
        String url = IUrlRes.getArticleDetailUrl();
        OkHttpUtils.get().url(url).addParams("id", infoId).build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String raw = response.body().string();
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the generic argument at runtime,
                        // so Gson builds a ReturnResult whose result is a NewsDetailResponse
                        // rather than a generic map.
                        TypeToken<ReturnResult<NewsDetailResponse>> typeToken = new TypeToken<ReturnResult<NewsDetailResponse>>() {
                        };
                        return gson.fromJson(raw, typeToken.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // With no listener set, the failure appears only in the printed stack
                        // trace.
                        if (listener != null) {
                            listener.onDetailError();
                        }

                    }

                    @Override
                    public void onResponse(Object returnResult, int id) {
                        if (returnResult != null) {
                            // This cast matches the type produced in parseNetworkResponse, which
                            // is the only source of this object.
                            ReturnResult<NewsDetailResponse> result = (ReturnResult<NewsDetailResponse>)
                                    returnResult;
                            if (result != null) {
                                if (result.isSucceed()) {
                                    listener.onShowDetail(result.getResult());
                                } else {
                                    listener.onDetailMessage(result.getMessage());

                                }

                            } else {
                                listener.onDetailError();
                            }

                        }
                    }
                });
    }

}
