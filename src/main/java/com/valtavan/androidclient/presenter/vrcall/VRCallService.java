/*
 * Declares the Retrofit endpoints for VR guided viewing: both are GET requests whose parameters
 * all go in the query string. create returns a typed result, while the addLog payload stays
 * untyped.
 */
package com.valtavan.androidclient.presenter.vrcall;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.vrcall.CreateVRCallInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface VRCallService {

    /**
     * 创建VR带看
     */
    @HTTP(method = "GET", path = "vrLead/create")
    Observable<QFJSONResult<CreateVRCallInfoBean>> create(@QueryMap Map<String, String> extraParams);

    /**
     * 发送VR带看日志
     */
    @HTTP(method = "GET", path = "vrLead/addLog")
    Observable<QFJSONResult> addLog(@QueryMap Map<String, String> extraParams);
}
