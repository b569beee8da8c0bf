/*
 * Fetches a page of second-hand house listings by GET, with or without query parameters, and hands
 * the parsed result or an error text to the presenter. Both methods follow the same steps: a cache
 * policy that accepts responses up to a minute old, a Gson parse of the body into a generic result
 * wrapper, and a status check in which only "C0000" counts as success. Outcomes split into a
 * transport failure, a non-success status and a null parse result, and each reaches the presenter
 * through a different requestError call.
 */
package com.valtavan.androidclient.pojo.secondHandHouse;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseListPresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 房源列表Model
 */

public class HouseListModel {
    /**
     * Results go to the presenter. Errors and empty results reach it through different methods:
     * either requestError with a message string and the id, or requestError without the id.
     */
    private HouseListPresenter presenter;

    /**
     * The parameter is named requestCallback but is the presenter; it isn't null-checked, so a
     * null value fails on the first result.
     */
    public HouseListModel(HouseListPresenter requestCallback) {
        this.presenter = requestCallback;
    }


    /**
     * 按地址查询房源列表
     *
     * @param url
     */
    public void requsetHouseList(String url) {
        // 60 seconds
        CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(60, TimeUnit.SECONDS)
                .build();
        // The max-age request header lets a client-side HTTP cache answer with a stored response
        // instead of going to the network; with no cache installed, it is only a header sent to
        // the server.
        OkHttpUtils.get()
                .url(url)
                .build()
                .cacheControl(cacheControl)
                .execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        presenter.requestError("网络错误", id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response,
                                           int id) {
                        // The try also covers the presenter calls, so an exception thrown inside
                        // requestSuccess is caught and reported again as a network error with the
                        // id.
                        try {
                            if (response != null) {
                                // With the literal on the left, a null status falls to the else
                                // branch instead of throwing; for example, status "C0000" reaches
                                // requestSuccess, and any other value calls requestError with a
                                // message and no id.
                                if ("C0000".equals(response.getStatus())) {
                                    presenter.requestSuccess(response, id);
                                } else {
                                    // This overload leaves out the id, so the presenter can't tie
                                    // this error to a request.
                                    presenter.requestError("暂无数据");
                                }
                            } else {
                                // A null parse result goes through requestError with the id, a
                                // different path from a non-success status.
                                presenter.requestError("暂无数据", id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            presenter.requestError("网络错误", id);
                        }
                    }

                    @Override
                    public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response,
                                                                                                         int id) throws Exception {
                        // The whole body is read once into a string before parsing; an empty body
                        // makes Gson return null, which lands in the null branch of onResponse.
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                                }.getType());
                    }
                });
    }

    /**
     * 添加参数查询
     *
     * @param url 请求地址
     */
    public void requsetHouseList(String url, Map<String, String> params) {
        // 60 seconds
        CacheControl cacheControl = new CacheControl.Builder()
                .maxAge(60, TimeUnit.SECONDS)
                .build();
        // Same flow as the URL-only version; the map is added to the GET request as query
        // parameters.
        OkHttpUtils.get()
                .url(url)
                .params(params)
                .build()
                .cacheControl(cacheControl)
                .execute(new Callback<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        presenter.requestError("网络错误", id);
                    }

                    @Override
                    public void onResponse(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> response,
                                           int id) {
                        try {
                            if (response != null) {
                                if ("C0000".equals(response.getStatus())) {
                                    presenter.requestSuccess(response, id);
                                } else {
                                    // As in the first method, a non-success status drops the id
                                    // here too.
                                    presenter.requestError("暂无数据");
                                }
                            } else {
                                presenter.requestError("暂无数据", id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            presenter.requestError("网络错误", id);
                        }
                    }

                    @Override
                    public QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> parseNetworkResponse(Response response,
                                                                                                         int id) throws Exception {
                        String string = response.body().string();
                        return new Gson().fromJson(string,
                                new TypeToken<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                                }.getType());
                    }
                });
    }

}
