/*
 * Retrofit description of the home-screen endpoints: each method issues a GET whose query string
 * comes from the map and returns an Observable of the server's wrapped result. getIndexData and
 * getSecondData hit the same index path but parse it into different types.
 */
package com.valtavan.androidclient.activities.home.presenter;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.MainHomeFragmentBean;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * 首页数据
 */
public interface MainService {

    @HTTP(method = "GET", path = "index")
    Observable<QFJSONResult<QFHomeResponse>> getIndexData(@QueryMap Map<String, String> map);

    @HTTP(method = "GET", path = "index")
    Observable<QFJSONResult<MainHomeFragmentBean>> getSecondData(@QueryMap Map<String, String> map);

    @HTTP(method = "GET", path = "index/newhouse")
    Observable<QFJSONResult<QFHomeResponse>> getNewHouseData(@QueryMap Map<String, String> map);

    @HTTP(method = "GET", path = "index/rent")
    Observable<QFJSONResult<QFHomeResponse>> getRentData(@QueryMap Map<String, String> map);
}
