/*
 * Retrofit endpoint for metro detail: a GET on metro/detail relative to the client's base URL,
 * with each map entry sent as a query parameter.
 */
package com.valtavan.user.metro.presenter;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.MetroDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface MetroService {
    /**
     * 地铁地图详情页
     */
    @HTTP(method = "GET", path = "metro/detail")
    public Observable<QFJSONResult<MetroDetailBean>> fetchDetail(@QueryMap Map<String, String> params);
}
