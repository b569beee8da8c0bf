/*
 * Retrofit interface with one GET call for the floor-plan list. It returns the wrapped list model
 * as an Observable and sends the supplied map as query parameters.
 */
package com.valtavan.androidclient.activities.floorplan.model.service;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface FloorPlanListService {
    @HTTP(method = "GET", path = "layout/layoutList", hasBody = false)
    Observable<QFJSONResult<FloorPlanListModel<FloorPlanListItemBean>>> fetchLayoutList(
            @QueryMap Map<String, String> options);
}
