/*
 * Retrofit contract for the topic list: a GET to "topic/list" carrying every map entry as a query
 * parameter. It emits the wrapped recommendation response.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface GoodHouseRecommendService {
    @HTTP(method = "GET",path = "topic/list")
    Observable<QFJSONResult<GoodHouseRecommendResponse>> getTopicList(@QueryMap Map<String,String> map);
}
