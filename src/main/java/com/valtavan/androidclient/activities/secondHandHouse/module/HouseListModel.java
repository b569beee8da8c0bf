/*
 * Fetches one page of second-hand house listings with a GET and hands the result to the
 * HouseListPresenter. The body is parsed into QFSecondHandFangListResult with Gson; onResponse
 * then routes a "C0000" status to requestSuccess and anything else, including a null result or an
 * exception, to requestError.
 */
package com.valtavan.androidclient.activities.secondHandHouse.module;

import com.google.gson.Gson;
import com.valtavan.androidclient.activities.secondHandHouse.presenter.HouseListPresenter;
import com.valtavan.qfangmobile.entity.QFSecondHandFangListResult;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class HouseListModel {
    private HouseListPresenter presenter;

    public HouseListModel(HouseListPresenter presenter) {
        this.presenter = presenter;
    }

    public void requsetHouseList(String url) {
        OkHttpUtils.get().url(url).build().execute(new Callback<QFSecondHandFangListResult>() {
            @Override
            public QFSecondHandFangListResult parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                QFSecondHandFangListResult newHouseListItemResponse = new Gson().fromJson(string, QFSecondHandFangListResult.class);
                return newHouseListItemResponse;
            }

            @Override
            public void onResponse(QFSecondHandFangListResult response, int id) {
                try {
                    if (response != null) {
                        // Only this exact status counts as success; the comparison is written this
                        // way round so a null status is treated as failure instead of throwing.
                        if ("C0000".equals(response.getStatus())) {
                            presenter.requestSuccess(response, id);
                        } else {
                            // Passes the server's message through the one-argument requestError,
                            // so no id accompanies this failure.
                            presenter.requestError(response.getMessage());
                        }
                    } else {
                        presenter.requestError("网络错误", id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    presenter.requestError("网络错误", id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                presenter.requestError("网络错误", id);
            }
        });
    }
}
