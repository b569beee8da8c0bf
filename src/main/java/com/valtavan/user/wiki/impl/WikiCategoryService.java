/*
 * Declares one Retrofit GET on wiki/type whose map entries become query parameters and whose
 * Observable yields a QFJSONResult wrapping WikiCategoryTypeBean.
 */
package com.valtavan.user.wiki.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryTypeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface WikiCategoryService {
    @HTTP(method = "GET", path = "wiki/type")
    Observable<QFJSONResult<WikiCategoryTypeBean>> fetchCategoryTypes(@QueryMap Map<String, String> params);
}
