/*
 * Declares the Retrofit GET endpoints for the room, transaction and garden detail lists; each
 * takes its query from a string map and emits a QFJSONResult wrapping a list of MoreInfoModeBean.
 */
package com.valtavan.androidclient.activities.secondHandHouse.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.moreinfo.MoreInfoModeBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface BaseInfoMoreService {

    /**
     * Paths are relative, so they resolve against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @HTTP(method = "GET", path = "room/allDetail")
    Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> getRoomDetail(
            @QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "transaction/allDetail")
    Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> getTransactionDetail(
            @QueryMap Map<String, String> params);

    @HTTP(method = "GET", path = "garden/allDetail")
    Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> getGardenDetail(
            @QueryMap Map<String, String> params);

}
