/*
 * Retrofit interface declaring a GET to school/index whose query parameters come from a map. It
 * returns an RxJava Observable of the wrapped home bean.
 */
package com.valtavan.androidclient.activities.school.presenter.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface SchoolService {

    @HTTP(method = "GET", path = "school/index")
    Observable<QFJSONResult<SchoolHomeBean>> getSchoolHome(@QueryMap Map<String, String> params);
}
