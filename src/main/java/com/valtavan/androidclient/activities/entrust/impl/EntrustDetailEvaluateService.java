package com.valtavan.androidclient.activities.entrust.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit request of the entrust evaluation screen; the query is the caller's map.
 */
public interface EntrustDetailEvaluateService {
    /** 提交委托评价 (serviceLevel, content, houseId, roomCity, mobile) */
    @GET(IUrlRes.ENTRUST_ADD_EVALUATION_PATH)
    Observable<QFJSONResult> addEvaluation(@QueryMap Map<String, String> options);
}
