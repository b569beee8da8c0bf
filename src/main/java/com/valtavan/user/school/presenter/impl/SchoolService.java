/*
 * Declares the Retrofit endpoint for the school home page as an RxJava Observable. A GET to
 * school/index sends every map entry as a query parameter, and the reply is parsed into a
 * QFJSONResult holding a SchoolHomeBean.
 */
package com.valtavan.user.school.presenter.impl;

import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface SchoolService {

    /**
     * 学园首页信息
     */
    @HTTP(method="GET", path="school/index")
    Observable<QFJSONResult<SchoolHomeBean>> getSchoolHome(@QueryMap Map<String, String> request);

}
