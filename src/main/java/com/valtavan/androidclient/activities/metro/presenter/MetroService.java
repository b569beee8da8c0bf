/*
 * Declares a Retrofit GET call to the relative path metro/detail, sending each map entry as a
 * query parameter and returning the reply as an Observable.
 */
package com.valtavan.androidclient.activities.metro.presenter;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.house.MetroDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface MetroService {
    @HTTP(method = "GET", path = "metro/detail")
    Observable<QFJSONResult<MetroDetailBean>> getDetail(@QueryMap Map<String, String> params);
}
