/*
 * Fetches the big school districts for one school type over HTTP and reports the outcome to a
 * listener attached through updateView. The request runs asynchronously: parseNetworkResponse
 * turns the body into a typed result wrapper with Gson, then onResponse unwraps it and hands the
 * district list to onBigSchoolDistrictLoaded. A transport error ends in onFinish. updateView must
 * be called before loadBigSchoolDistricts, because the listener is checked up front and used in
 * every callback.
 */
package com.valtavan.androidclient.activities.school.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowBigSchoolDistrictListener;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BigSchoolDistrictPresenter extends BasePresenter<OnShowBigSchoolDistrictListener> {

    private static final String logTag = "BigSchoolDistrictPresenter";
    /**
     * Set only by updateView and read by every callback below at the moment it fires, so replacing
     * it during a request sends that request's outcome to the new listener.
     */
    private OnShowBigSchoolDistrictListener listener;

    @Override
    public void updateView(OnShowBigSchoolDistrictListener listener) {
        this.listener = listener;
    }

    /**
     * Fails fast with a RuntimeException when no listener is set, before any request is built. The
     * school type is sent as the schoolType query parameter.
     */
    public void loadBigSchoolDistricts(final String schoolType) {
        if (listener == null) {
            throw new RuntimeException("onShowBigDistrictListener can not be null");
        }
        String url = IUrlRes.getBigSchoolDistrictUrl();
        OkHttpUtils.get()
                .url(url)
                .addParams("schoolType", schoolType)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onFinish();
                        Logger.d("请求大学区出错" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object object, int id) {
                        try {
                            // The cast matches the object parseNetworkResponse returns. A
                            // ClassCastException here, like any other exception in this block, is
                            // caught below.
                            QFJSONResult qfjsonResult = (QFJSONResult) object;
                            if (qfjsonResult == null || qfjsonResult.getResult() == null) {
                                listener.onStart();
                            } else {
                                if (qfjsonResult.isSucceed()) {
                                    BigSchoolDistrictListResponse bigSchoolDistrictListResponse = (BigSchoolDistrictListResponse) qfjsonResult.getResult();
                                    listener.onBigSchoolDistrictLoaded(bigSchoolDistrictListResponse);
                                } else {
                                    listener.onStart();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onStart();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws
                            Exception {
                        QFJSONResult qfjsonResult = null;
                        String json = response.body().string();
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds the inner result as a BigSchoolDistrictListResponse rather than a
                        // plain map, which the cast in onResponse depends on.
                        TypeToken<QFJSONResult<BigSchoolDistrictListResponse>> typeToken = new TypeToken<QFJSONResult<BigSchoolDistrictListResponse>>() {
                        };
                        qfjsonResult = new Gson().fromJson(json, typeToken.getType());
                        return qfjsonResult;
                    }
                });
    }

}
