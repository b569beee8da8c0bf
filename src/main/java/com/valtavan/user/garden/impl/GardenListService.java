/*
 * Declares the Retrofit endpoints for the garden module as relative GET paths. Each takes its
 * query parameters from a string map and emits one parsed QFJSONResult through an RxJava
 * Observable.
 */
package com.valtavan.user.garden.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface GardenListService {
    @HTTP(method = "GET", path = "garden/list")
    Observable<QFJSONResult<RecommendsResultBean<GardenDetailBean>>> getGardenList(
            @QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "browsing/cacheGardenIds")
    Observable<QFJSONResult<String[]>> getCacheGardenIds(
            @QueryMap Map<String, String> params);
}
