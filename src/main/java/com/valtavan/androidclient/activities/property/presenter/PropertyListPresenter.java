/*
 * Fetches a property list with a GET request and reports the outcome to the PropertyListListener
 * given at construction. The requested URL is logged first. Gson parses the body into a
 * QFJSONResult wrapper in the callback's parse step. onResponse then routes a succeeded result to
 * onListLoaded, and every other outcome goes to onListError.
 */
package com.valtavan.androidclient.activities.property.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.property.PropertyListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyListPresenter {

    private PropertyListListener listener;

    public PropertyListPresenter(PropertyListListener listener) {
        this.listener = listener;
    }

    public void loadList(String url) {
        Logger.d(" mainhome url  "+url);
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // Request failures and parse exceptions both show the network-trouble text
                        // here. The text differs from the parse-error text used below for a null
                        // wrapper.
                        listener.onListError("网络开了小差");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        QFJSONResult<PropertyListBean> QFJSONResult = (QFJSONResult<PropertyListBean>) response;
                        // A null wrapper is what Gson returns for an empty body.
                        if (QFJSONResult != null) {
                            if (QFJSONResult.isSucceed()) {
                                listener.onListLoaded(QFJSONResult.getResult());
                            } else {
                                listener.onListError(QFJSONResult.getMessage());
                            }
                        } else {
                            listener.onListError("数据解析错误");
                        }
                    }

                    @Override
                    public QFJSONResult<PropertyListBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // The body can be consumed only once, so it is read fully into a string
                        // first.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        // The TypeToken carries the PropertyListBean type argument, so Gson builds
                        // the result field as that bean.
                        QFJSONResult<PropertyListBean> QFJSONResult = gson.fromJson(string, new TypeToken<QFJSONResult<PropertyListBean>>() {
                        }.getType());
                        return QFJSONResult;
                    }
                });
    }

}
