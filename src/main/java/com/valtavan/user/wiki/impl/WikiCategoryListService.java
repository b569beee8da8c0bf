/*
 * Declares Retrofit GET bindings for the relative path wiki/list; both methods send the given map
 * as query parameters and return an Observable of the wrapped WikiCategoryList.
 */
package com.valtavan.user.wiki.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryList;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface WikiCategoryListService {


    @HTTP(method = "GET", path = "wiki/list")
    Observable<QFJSONResult<WikiCategoryList>> fetchCategoryList(@QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "wiki/list")
    Observable<QFJSONResult<WikiCategoryList>> fetchCategoryListByParams(@QueryMap Map<String, String> params);

}
