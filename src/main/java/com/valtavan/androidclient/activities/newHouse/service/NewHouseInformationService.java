/*
 * Retrofit interface declaring two GET endpoints under newhouse/news; each returns an RxJava
 * Observable of a QFJSONResult wrapper, with query parameters passed in as a map.
 */
package com.valtavan.androidclient.activities.newHouse.service;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface NewHouseInformationService {
    @HTTP(path = "newhouse/news/list", method = "GET")
    Observable<QFJSONResult<CommonResponseModel<PatternBean>>> fetchNewsList(@QueryMap Map<String, String> params);

    /**
     * Returns the list of info types as a QFJSONResult list; InformationPresenter calls it with a
     * map built from null parameters.
     */
    @HTTP(path = "newhouse/news/existTypes", method = "GET")
    Observable<QFJSONResult<List<NewhouseInfoEnum>>> fetchExistTypes(@QueryMap Map<String, String> paras);
}
