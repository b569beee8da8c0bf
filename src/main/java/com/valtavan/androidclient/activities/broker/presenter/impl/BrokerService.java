/*
 * Retrofit interface for the three broker GET endpoints. Each method sends its map entries as
 * query parameters and returns an RxJava Observable of the parsed QFJSONResult. The payload type
 * differs per endpoint: one broker, a page model of brokers, or a plain list of brokers.
 */
package com.valtavan.androidclient.activities.broker.presenter.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface BrokerService {

    /**
     * 经纪人详情  GET  broker/detail
     */
    @HTTP(method = "GET", path = "broker/detail")
    Observable<QFJSONResult<BrokerBean>>fetchBrokerDetail(@QueryMap Map<String, String> params);
    /**
     * 经纪人列表  GET  broker/list
     */
    @HTTP(method = "GET", path = "broker/list")
    Observable<QFJSONResult<CommonResponseModel<BrokerBean>>>fetchBrokerList(@QueryMap Map<String, String> params);

    /**
     * 附近经纪人  GET  broker/nearbyBroker
     */
    @HTTP(method = "GET", path = "broker/nearbyBroker")
    Observable<QFJSONResult<ArrayList<BrokerBean>>>fetchNearbyBrokers(@QueryMap Map<String, String> params);


}
