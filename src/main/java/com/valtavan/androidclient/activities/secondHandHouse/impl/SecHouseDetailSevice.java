/*
 * Declares the Retrofit calls for reporting a listing: one posts a report as form fields, the
 * other sends a GET and returns a ReportBean, both wrapped in QFJSONResult.
 */
package com.valtavan.androidclient.activities.secondHandHouse.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.house.ReportBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SecHouseDetailSevice {

    @POST("housingToReport/toReport")
    @FormUrlEncoded
    Observable<QFJSONResult<Object>>

    reportHouse(@FieldMap Map<String, String> params);


    @HTTP(method = "GET", path = "housingToReport/judge")
    Observable<QFJSONResult<ReportBean>>

    judgeReport(@QueryMap Map<String, String> params);

}
