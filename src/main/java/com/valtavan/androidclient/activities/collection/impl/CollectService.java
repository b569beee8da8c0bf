/*
 * Declares the Retrofit endpoints that CollectPresenter calls; each is a GET whose map entries
 * become query parameters, and each reply arrives as an RxJava Observable of a QFJSONResult
 * wrapper.
 */
package com.valtavan.androidclient.activities.collection.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface CollectService {

	/**
	 * The paths have no leading slash, so Retrofit resolves them against the base URL set up in
	 * RetrofitUtil.
	 */
	@HTTP(path = "user/collection/category", method = "GET")
	public Observable<QFJSONResult<ArrayList<BaseHouseTypeBean>>> getCategories(@QueryMap Map<String, String> map);

	@HTTP(path = "user/collection/queryCollections", method = "GET")
	public Observable<QFJSONResult<CommonResponseModel<BaseCollectModel>>> queryCollections(@QueryMap Map<String, String> map);

	@HTTP(path = "user/collection/updateRemark", method = "GET")
	Observable<QFJSONResult<Object>> updateRemark(@QueryMap Map<String, String> params);


}
