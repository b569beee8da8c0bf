/*
 * Retrofit interface for the rental apartment endpoints: both calls send GET requests with the
 * entries of a query map as parameters. Each returns an RxJava Observable that emits the response
 * wrapped in QFJSONResult.
 */
package com.valtavan.androidclient.activities.apartment.impl;

import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface QFApartmentService {

    /**
     * 公寓出租列表
     */
    @HTTP(method = "GET", path = "zufang/list")
    Observable<QFJSONResult<CommonResponseModel<ApartmentListBean>>> getApartmentList(@QueryMap Map<String, String> params);

    /**
     * 公寓出租详情
     */
    @HTTP(method = "GET", path = "zufang/detail")
    Observable<QFJSONResult<ApartmentDetailBean>> getApartmentDetail(@QueryMap Map<String, String> params);

}
