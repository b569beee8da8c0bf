/*
 * Binds a Retrofit GET on wiki/search, sending each map entry as a query parameter and yielding a
 * WikiSearchResultBean wrapped in QFJSONResult through an Observable.
 */
package com.valtavan.user.wiki.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiSearchResultBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface WikiSearchService {
    @HTTP(method = "GET", path = "wiki/search")
    Observable<QFJSONResult<WikiSearchResultBean>> searchWiki(@QueryMap Map<String, String> params);
}
