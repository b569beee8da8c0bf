/*
 * Declares the feedback endpoints as Retrofit calls, implemented by the Retrofit instance from
 * RetrofitUtil. Every endpoint is a GET whose whole parameter map is sent as query parameters.
 * Every reply is read as a QFJSONResult wrapping the payload and returned as an RxJava Observable,
 * which FeedBackPresenter and FeedBackDetailPresenter subscribe to.
 */
package com.valtavan.androidclient.activities.mine.feedback.service;

import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.feedback.CommonQuestionBean;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedbackListResponseModel;
import com.valtavan.baselibrary.model.feedback.FeedbackMsgAdd;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

/**
 * 意见反馈
 */
public interface FeedBackService {

    //提交反馈
    @HTTP(method = "GET", path = "advice/add")
    Observable<QFJSONResult<FeedbackMsgAdd>> add(@QueryMap Map<String, String> param);

    //历史反馈记录
    @HTTP(method = "GET", path = "advice/list")
    Observable<QFJSONResult<FeedbackListResponseModel>> getList(@QueryMap Map<String, String> param);

    /**
     * Returns the messages of one feedback session as a list; FeedBackDetailPresenter treats an
     * empty list the same as a missing one.
     */
    @HTTP(method = "GET", path = "advice/detail")
    Observable<QFJSONResult<ArrayList<FeedBackSessionBean>>> getDetail(@QueryMap Map<String, String> param);

    //获取意见类型
    @HTTP(method = "GET", path = "advice/adviceType")
    Observable<QFJSONResult<ArrayList<QFBaseEnum>>> getAdviceType(@QueryMap Map<String, String> param);

    //获取常见问题列表
    @HTTP(method = "GET", path = "advice/getCommonQuestion")
    Observable<QFJSONResult<ArrayList<CommonQuestionBean>>> getCommonQuestion(@QueryMap Map<String, String> param);

    @HTTP(method = "GET", path = "advice/updateSystemType")
    Observable<QFJSONResult<String>> updateSystemType(@QueryMap Map<String, String> param);

}
