/*
 * Declares the Retrofit endpoints for broker data: three GET calls relative to the configured base
 * URL, each taking its query parameters as a map. The detail call returns a single BrokerBean. The
 * nearby call returns a plain list, and the list call returns a CommonResponseModel wrapper.
 * BrokerPresenter relies on these exact shapes for its empty checks.
 */
package com.valtavan.user.broker.presenter.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface BrokerService {

    @HTTP(method = "GET", path = "broker/detail")
    Observable<QFJSONResult<BrokerBean>> getBrokerDetail(@QueryMap Map<String, String> parms);


    @HTTP(method = "GET", path = "broker/nearbyBroker")
    Observable<QFJSONResult<ArrayList<BrokerBean>>> getNearbyBrokers(@QueryMap Map<String, String> parms);


    @HTTP(method = "GET", path = "broker/list")
    Observable<QFJSONResult<CommonResponseModel<BrokerBean>>> getBrokerList(@QueryMap Map<String, String> parms);


}
