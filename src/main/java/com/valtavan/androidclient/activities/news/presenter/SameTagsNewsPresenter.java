/*
 * Loads one page of news that share a label and hands it to a NewsListListener set through
 * updateView. loadNewsPage sends a GET with labelId, currentPage and a fixed page size of 20. The
 * response body is parsed with Gson into ReturnResult<NewsListResponse>. onResponse passes a
 * succeeded result to onShowInfoList and anything else to onError, and request or parse failures
 * also reach onError. The listener must be set before the response arrives.
 */
package com.valtavan.androidclient.activities.news.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.news.impl.NewsListListener;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.news.NewsListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class SameTagsNewsPresenter extends BasePresenter<NewsListListener> {

    private NewsListListener listener;

    public void updateView(NewsListListener listener) {
        this.listener = listener;
    }

    public void loadNewsPage(String labelId, int pageIndex) {
        String url = IUrlRes.getSameTagsNewsUrl();
        // Query values are strings, so the numbers are concatenated with an empty string; for
        // example, page 3 sends currentPage=3 and pageSize=20.
        OkHttpUtils.get().url(url).addParams("labelId", labelId).
            addParams("currentPage", pageIndex + "").addParams("pageSize", 20 + "").build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        String raw = response.body().string();
                        Gson gson = new Gson();
                        TypeToken<ReturnResult<NewsListResponse>> typeToken = new TypeToken<ReturnResult<NewsListResponse>>() {
                        };
                        return gson.fromJson(raw, typeToken.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A missing listener makes the failure silent.
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onResponse(Object returnResult, int id) {
                        if (returnResult != null) {
                            ReturnResult<NewsListResponse> result = (ReturnResult<NewsListResponse>) returnResult;
                            // An unsuccessful result carries no message to the view here; it is
                            // reported the same way as a transport failure.
                            if (result != null && result.isSucceed()) {
                                listener.onShowInfoList(result.getResult());
                            } else {
                                listener.onError();
                            }

                        }
                    }
                });
    }


}
