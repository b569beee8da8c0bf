/*
 * Retrofit interface for the paged new-house list and the grouped layout pictures, both GET
 * requests under newHouse that take a query map and emit one QFJSONResult through an RxJava
 * Observable.
 */
package com.valtavan.androidclient.activities.newHouse.service;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.GroupLayout;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface NewHouseListService {
    @HTTP(path = "newHouse/list", method = "GET")
    Observable<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>> fetchHouseList(@QueryMap Map<String, String> params);
    /**
     * Emits a list of layout groups; NewHousePresenter's loadLayoutPictures is the caller here.
     */
    @HTTP(path = "newHouse/queryLayoutPictures", method = "GET")
    Observable<QFJSONResult<List<GroupLayout>>> fetchLayoutPictures(@QueryMap Map<String, String> params);

}
