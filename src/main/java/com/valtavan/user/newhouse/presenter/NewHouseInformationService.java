/*
 * Declares the two GET endpoints Retrofit turns into calls for the information presenter: the news
 * list as a CommonResponseModel of PatternBean, and the list of existing news type tags. Each is
 * wrapped in QFJSONResult, emitted as an RxJava Observable and takes its query values from a map.
 */
package com.valtavan.user.newhouse.presenter;

import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface NewHouseInformationService {

    //    资讯列表
    @HTTP(method = "GET", path = "newhouse/news/list")
    Observable<QFJSONResult<CommonResponseModel<PatternBean>>> getNewsList(@QueryMap Map<String, String> query);

    //    资讯标签
    @HTTP(method = "GET", path = "newhouse/news/existTypes")
    Observable<QFJSONResult<List<NewhouseInfoEnum>>> getExistTypes(@QueryMap Map<String, String> query);
}
