/*
 * Retrofit declaration of a GET request that fetches international phone codes as a list of
 * CountryBean objects, wrapped in QFJSONResult and returned as an RxJava Observable.
 */
package com.valtavan.androidclient.activities.mine.login.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.CountryBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * 类动能：国家及代码信息接口
 */
public interface CountryService {
    @HTTP(method = "GET", path = "enums/intelTelCode")
    Observable<QFJSONResult<ArrayList<CountryBean>>> getCountryCodes(@QueryMap Map<String, String> params);

}
