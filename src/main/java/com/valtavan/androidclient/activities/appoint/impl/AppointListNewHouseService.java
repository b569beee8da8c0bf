package com.valtavan.androidclient.activities.appoint.impl;

import com.valtavan.baselibrary.model.appoint.AppointListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

//约看列表接口
public interface AppointListNewHouseService {
    //新房
    @HTTP(hasBody = false, method = "GET", path = "appoint/newhouseAppointmentList")
    Observable<QFJSONResult<CommonResponseModel<AppointListBean>>> queryNewHouseAppointList(@QueryMap Map<String, String> queryParam);
}
