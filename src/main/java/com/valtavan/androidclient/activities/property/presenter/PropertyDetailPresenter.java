/*
 * Fetches one property detail with a GET request and reports the outcome to the
 * PropertyDetailListener given at construction. Gson parses the response body into a QFJSONResult
 * wrapper in the callback's parse step. onResponse then sends a succeeded result to
 * onDetailLoaded, and every other outcome, including request failures, goes to onDetailError.
 */
package com.valtavan.androidclient.activities.property.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyDetailPresenter {

    private PropertyDetailListener listener;

    public PropertyDetailPresenter(PropertyDetailListener listener) {
        this.listener = listener;
    }

    public void loadDetail(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures and exceptions thrown while parsing arrive here. The
                        // listener gets the fixed parse-error text, not the exception's message.
                        e.printStackTrace();
                        listener.onDetailError("数据解析错误");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        QFJSONResult<PropertyDetailBean> QFJSONResult = (QFJSONResult<PropertyDetailBean>) response;
                        // Gson returns null for an empty body, and that case is reported with the
                        // same parse-error text.
                        if (QFJSONResult != null) {
                            if (QFJSONResult.isSucceed()) {
                                listener.onDetailLoaded(QFJSONResult.getResult());
                            } else {
                                listener.onDetailError(QFJSONResult.getMessage());
                            }
                        } else {
                            listener.onDetailError("数据解析错误");
                        }
                    }

                    @Override
                    public QFJSONResult<PropertyDetailBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp body can be read only once, so it is read into a string before
                        // Gson sees it.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        // The TypeToken keeps the PropertyDetailBean type argument, so the nested
                        // result is built as that bean rather than as a generic map.
                        QFJSONResult<PropertyDetailBean> QFJSONResult = gson.fromJson(string, new TypeToken<QFJSONResult<PropertyDetailBean>>() {
                        }.getType());
                        return QFJSONResult;
                    }


                });

    }

}
