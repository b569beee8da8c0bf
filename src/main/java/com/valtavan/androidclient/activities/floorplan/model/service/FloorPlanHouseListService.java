/*
 * Retrofit interface with two GET endpoints: rooms of a layout and equal houses. Each returns an
 * Observable of wrapped second-hand listing results. Every entry of the supplied map is sent as a
 * query parameter.
 */
package com.valtavan.androidclient.activities.floorplan.model.service;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface FloorPlanHouseListService {
    @HTTP(method = "GET", path = "layout/layoutRoomList", hasBody = false)
    Observable<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>> fetchLayoutRooms(
            @QueryMap Map<String, String> options);

    /**
     * Same result type as the layout-rooms call, so both can feed one listener and one adapter.
     */
    @HTTP(method = "GET", path = "houseEvaluate/equalHouses", hasBody = false)
    Observable<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>> fetchEqualHouses(
            @QueryMap Map<String, String> options);

}
