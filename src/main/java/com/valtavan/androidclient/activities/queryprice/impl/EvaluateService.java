/*
 * Retrofit contract that sends a GET to a caller-supplied full URL and emits the wrapped
 * evaluation result as an Observable.
 */
package com.valtavan.androidclient.activities.queryprice.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;

import io.reactivex.Observable;

import retrofit2.http.HTTP;
import retrofit2.http.Url;

public interface EvaluateService {
    @HTTP(method = "GET")
    Observable<QFJSONResult<EvaluateResultBean>> fetchEvaluate(@Url String Url);
}
