/*
 * Binds a Retrofit GET on wiki/index, sending each map entry as a query parameter and yielding the
 * WikiHomeBean reply wrapped in QFJSONResult.
 */
package com.valtavan.user.wiki.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiHomeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface WikiHomeService {
    @HTTP(method = "GET", path = "wiki/index")
    Observable<QFJSONResult<WikiHomeBean>> fetchHomeIndex(@QueryMap Map<String, String> params);
}
