/*
 * Declares four Retrofit GET endpoints, each returning an RxJava Observable of QFJSONResult, with
 * the params map sent as query parameters.
 */
package com.valtavan.baselibrary.model.home;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface MainService {

    @HTTP(method = "GET", path = "index")
    Observable<QFJSONResult<MainHomeFragmentBean>> getSecondMainData(@QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "index/newhouse")
    Observable<QFJSONResult<QFHomeResponse>> getNewMainData(@QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "index/rent")
    Observable<QFJSONResult<QFHomeResponse>> getRentMainData(@QueryMap Map<String, String> params);

    /**
     * Shares the "index" path with getSecondMainData. Which server it reaches depends only on the
     * Retrofit instance that created the proxy.
     */
    @HTTP(method = "GET", path = "index")
    Observable<QFJSONResult<QFHomeResponse>> getAbroadMainData(@QueryMap Map<String, String> params);
}
