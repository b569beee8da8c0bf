/*
 * Declares the two GET endpoints Retrofit implements for the new-house presenter: the house list,
 * returned as a RecommendsResultBean of house details, and the combined layout pictures, returned
 * as a list. Every query value is passed through a map, and each result is wrapped in
 * QFJSONResult.
 */
package com.valtavan.user.newhouse.presenter;

import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface NewHouseListService {

    // 新房列表
    @HTTP(method = "GET", path = "newHouse/list")
    Observable<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>> getNewHouseList(@QueryMap Map<String, String> query);

    // 新房组合户型
    @HTTP(method = "GET", path = "newHouse/queryLayoutPictures")
    Observable<QFJSONResult<List<GroupLayout>>> getLayoutPictures(@QueryMap Map<String, String> query);
}
