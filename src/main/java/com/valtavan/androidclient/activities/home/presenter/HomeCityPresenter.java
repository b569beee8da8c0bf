/*
 * Loads the full city list with each city's menus over HTTP and reports the outcome to an
 * OnShowCityMenuListener. getAllCityData shows progress first, then parses the response body with
 * Gson and hands the result to onResponse. Transport errors and unsuccessful results both end in
 * onDataError.
 */
package com.valtavan.androidclient.activities.home.presenter;

import com.google.gson.Gson;
import com.valtavan.androidclient.activities.home.presenter.impl.OnShowCityMenuListener;
import com.valtavan.androidclient.pojo.city.QFCityListResult;
import com.valtavan.androidclient.utils.base.IUrlresFilters;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页城市菜单：请求全部城市（每个城市带它的首页菜单），交给首页按当前城市建立各个tab
 */
public class HomeCityPresenter {

    private OnShowCityMenuListener listener;

    public HomeCityPresenter(OnShowCityMenuListener listener) {
        this.listener = listener;
    }

    /**
     * 获取全部城市及其菜单
     */
    public void getAllCityData() {
        listener.showProgress();
        OkHttpUtils.get().url(IUrlresFilters.citiesUrl()).build().execute(new Callback<QFCityListResult>() {
            @Override
            public QFCityListResult parseNetworkResponse(Response response, int id) throws Exception {
                // The whole body is read into a string and parsed by a new Gson instance on every
                // call.
                return new Gson().fromJson(response.body().string(), QFCityListResult.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                listener.onDataError();
            }

            @Override
            public void onResponse(QFCityListResult response, int id) {
                // A null parse result and one the server marks unsuccessful are reported the same
                // way as a transport error. This class never hides the progress it showed, so the
                // listener's error and data callbacks are where progress has to end.
                if (response == null || !response.isSucceed()) {
                    listener.onDataError();
                    return;
                }
                listener.onShowCityMenuData(response);
            }
        });
    }
}
