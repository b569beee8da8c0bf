/*
 * Declares the Retrofit GET endpoints for appointment data. Each one takes its query parameters as
 * a string map and returns an RxJava Observable of the server's QFJSONResult wrapper.
 * AppointPresenter uses getBespeakTime and getLeadBrokers; records and apartment lists come back
 * paged inside a CommonResponseModel.
 */
package com.valtavan.androidclient.activities.appoint.impl;

import com.valtavan.androidclient.pojo.appoint.AppointApartmentListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.mine.look.LookCommtListBean;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface AppointService {
    //预约的记录列表数据

    @HTTP(method = "GET", path = "appoint/records")
    Observable<QFJSONResult<CommonResponseModel<LookCommtListBean>>> getAppointRecords(
            @QueryMap Map<String, String> queryParam
    );

    /**
     * Returns one BespeakTimeBean rather than a paged model, so callers get the result object
     * directly.
     */
    @HTTP(method = "GET", path = "appoint/getTime")
    Observable<QFJSONResult<BespeakTimeBean>> getBespeakTime(@QueryMap Map<String, String> queryParam);

    /**
     * Returns a bare list of brokers, and AppointPresenter treats an empty list as having no
     * brokers.
     */
    @HTTP(method = "GET", path = "appoint/leadBroker")
    Observable<QFJSONResult<ArrayList<BrokerBean>>> getLeadBrokers(@QueryMap Map<String, String> queryParam);

    //公寓的预约列表
    @HTTP(method = "GET", path = "appoint/apartmentAppointmentList")
    Observable<QFJSONResult<CommonResponseModel<AppointApartmentListBean>>> getAppointApartmentList(@QueryMap Map<String, String> queryParam);
}
