/*
 * Loads a page of second-hand house listings over HTTP and reports back through
 * HouseListPresenter's onResponseWithCode and onErrorWithCode. Both load methods send a GET
 * through OkHttpUtils with a 60-second max-age cache control and parse the body with Gson into a
 * QFJSONResult of SecondhandDetailBean items. Only the status "C0000" counts as success. The id
 * passed back is the request id given to the OkHttpUtils callback; neither method sets one
 * explicitly.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Response;

public class HouseListModel {
    /**
     * Every result and error goes to this presenter; it is set once by the constructor.
     */
    private HouseListPresenter presenter;

    public HouseListModel(HouseListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Sends the URL as given, so any query string must already be part of it.
     */
    public void loadList(String url) {
        // 请求服务器
        // 设置个缓存时间
        int maxStale = 60;

        // 设置缓存控制
        CacheControl tempCacheControl = new CacheControl.Builder()
                .maxAge(maxStale, TimeUnit.SECONDS).build();

        // The 60 goes to maxAge on the request, so if the client has a cache, a stored response up
        // to 60 seconds old may be accepted; a repeat call 30 seconds later can then skip the
        // network.
        OkHttpUtils.get().url(url).build().cacheControl(tempCacheControl).execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
            @Override
            public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                // The TypeToken keeps the nested generic types so Gson builds
                // RecommendsResultBean<SecondhandDetailBean> rather than raw maps; an empty body
                // makes Gson return null, which onResponse handles.
                String jsonStr = response.body().string();
                return new Gson().fromJson(jsonStr, new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                }.getType());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                presenter.onErrorWithCode("网络错误", id);
            }

            @Override
            public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response, int id) {
                // The try also covers the presenter and view calls, so an exception thrown while
                // showing data is reported with the same fixed message as a transport error.
                try {
                    if (response != null) {
                        // An exact match with "C0000" is required; any other status, including
                        // null, gets a fixed message instead of the server's own text.
                        if ("C0000".equals(response.getStatus())) {
                            presenter.onResponseWithCode(response, id);
                        } else {
                            // This branch passes the id, like the other branches.
                            presenter.onErrorWithCode("暂无数据", id);
                        }

                    } else {
                        presenter.onErrorWithCode("暂无数据", id);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    presenter.onErrorWithCode("网络错误", id);
                }
            }
        });
    }

    /**
     * Same as loadList except params are added as query parameters; responses and failures are
     * handled identically.
     */
    public void loadListWithParams(String url, Map<String, String> params) {
        // 请求服务器
        // 设置个缓存时间
        int maxStale = 60;

        // 设置缓存控制
        CacheControl tempCacheControl = new CacheControl.Builder()
                .maxAge(maxStale, TimeUnit.SECONDS).build();

        OkHttpUtils.get().url(url).params(params).build().cacheControl(tempCacheControl).execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
            @Override
            public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                return new Gson().fromJson(jsonStr, new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                }.getType());

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                presenter.onErrorWithCode("网络错误", id);
            }

            @Override
            public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response, int id) {
                try {
                    if (response != null) {
                        if ("C0000".equals(response.getStatus())) {
                            presenter.onResponseWithCode(response, id);
                        } else {
                            presenter.onErrorWithCode("暂无数据", id);
                        }

                    } else {
                        presenter.onErrorWithCode("暂无数据", id);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    presenter.onErrorWithCode("网络错误", id);
                }
            }
        });
    }
}
