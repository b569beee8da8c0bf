/*
 * Fetches the list of large school districts for one school type and passes the outcome to a view
 * listener. setView must be called before requestBigSchoolDistricts, or the request throws. The
 * HTTP callback parses the JSON body into a QFJSONResult wrapping a BigSchoolDistrictListResponse.
 * onResponse then hands the view either the loaded districts, onLoadFailed, or, on a transport
 * error, onRequestError.
 */
package com.valtavan.user.school.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.BigSchoolDistrictListResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.user.school.presenter.impl.OnShowBigSchoolDistrictListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BigSchoolDistrictPresenter extends BasePresenter<OnShowBigSchoolDistrictListener> {
    private static final java.lang.String TAG = "BigSchoolDistrictPresenter";
    /**
     * The presenter keeps its own reference to the view, set only through setView. Every callback
     * reports through it.
     */
    private OnShowBigSchoolDistrictListener listener;

    public BigSchoolDistrictPresenter(Context context) {
        super(context);
    }

    @Override
    public void setView(OnShowBigSchoolDistrictListener onShowBigSchoolDistrictListener) {
        this.listener = onShowBigSchoolDistrictListener;
    }

    public void requestBigSchoolDistricts(String schoolType) {

        // The check runs before any request starts, so a missing view fails at once rather than
        // inside an async callback.
        if (null == listener) {
            throw new RuntimeException("onShowBigDistrictListener can not be null");
        }

        String url = IUrlRes.getSchoolBlockUrl();

        // A GET to the school-block URL, with schoolType as the only query parameter.
        OkHttpUtils.get()
                .url(url)
                .addParams("schoolType", schoolType)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Connection or parse failures land here, separate from responses the
                        // server marks as failed.
                        listener.onRequestError();
                        Logger.d("请求大学区出错" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                        // Any exception while unpacking, such as a failed cast, is turned into
                        // onLoadFailed rather than escaping the callback.
                        try {
                            QFJSONResult result = (QFJSONResult) response;
                            // A missing body or missing result payload is treated the same as a
                            // response the server did not mark as succeeded.
                            if (result != null && result.getResult() != null) {
                                if (result.isSucceed()) {
                                    listener.onBigSchoolDistrictsLoaded((BigSchoolDistrictListResponse) result.getResult());
                                } else {
                                    listener.onLoadFailed();
                                }
                            } else {
                                listener.onLoadFailed();
                            }

                        } catch (Exception e){
                            e.printStackTrace();
                            listener.onLoadFailed();
                        }
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // Whatever this method returns is the object later passed to onResponse,
                        // so its type must match the cast there.
                        String json = response.body().string();
                        QFJSONResult result = null;

                        result = new Gson().fromJson(json, new TypeToken<QFJSONResult<BigSchoolDistrictListResponse>>() {
                        }.getType());

                        return result;
                    }
                });
    }
}
