/*
 * Declares two GET endpoints whose query strings come entirely from the given map; each returns an
 * Observable that emits the parsed QFJSONResult wrapper.
 */
package com.valtavan.androidclient.activities.renthouse.service;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.rent.RentSearchBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface RentHouseListService {
    /**
     * The paths have no leading slash, so Retrofit resolves them relative to the base URL of the
     * instance the service is created from.
     */
    @HTTP(method = "GET", path = "baiduapi/searchAddress")
    Observable<QFJSONResult<List<RentSearchBean>>> searchAddress(@QueryMap Map<String, String> paramsMap);

    @HTTP(method = "GET", path = "room/list")
    Observable<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>> loadRoomList(@QueryMap Map<String, String> paramsMap);
}
