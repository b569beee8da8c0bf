/*
 * A Retrofit interface with one GET to the relative path index. Every map entry is sent as a query
 * parameter, and the reply arrives as an RxJava Observable of QFJSONResult.
 */
package com.valtavan.user.abroad.presenter;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.QFHomeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface AbroadService {
	@HTTP(method = "GET", path = "index")
	Observable<QFJSONResult<QFHomeResponse>> getAbroadMainData(@QueryMap Map<String, String> params);

}
