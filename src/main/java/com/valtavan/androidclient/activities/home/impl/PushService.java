/*
 * Retrofit endpoint for a GET on push/message/list; each map entry becomes a query parameter, and
 * the call returns an RxJava Observable of the wrapped result.
 */
package com.valtavan.androidclient.activities.home.impl;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.PushNotificationModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface PushService {
    @HTTP(method = "GET", path = "push/message/list")
    public Observable<QFJSONResult<CommonResponseModel<PushNotificationModel>>>
    getPushList(@QueryMap Map<String, String> map);
}
