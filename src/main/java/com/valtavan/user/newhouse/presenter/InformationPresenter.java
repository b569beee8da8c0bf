/*
 * Fetches the news list and the news type tags from the new-house information service and reports
 * each outcome through one callback. Each report is tagged with the caller's request type, so one
 * callback can tell requests apart. Both methods build an observer, run the call on the IO
 * scheduler, deliver on the main thread and bind the subscription to the callback's lifecycle. The
 * callback therefore must also be a LifecycleOwner, or the cast in each method fails.
 */
package com.valtavan.user.newhouse.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.baselibrary.model.newhouse.info.PatternBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class InformationPresenter {
    /**
     * Request-type values a caller may pass; the presenter only echoes them back and never
     * branches on them.
     */
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;
    private QFRequestCallBack callback;

    public InformationPresenter(QFRequestCallBack callback) {
        this.callback = callback;
    }

    /**
     * Sends the query map as URL parameters. requestType comes back unchanged in every callback,
     * so a caller passing TYPE_SECOND gets 2 in onRequestComplete, onRequestEmpty or
     * onRequestError.
     */
    public void getInfoList(Map<String, String> map, final int requestType) {
        Observer<QFJSONResult<CommonResponseModel<PatternBean>>> observer = new Observer<QFJSONResult<CommonResponseModel<PatternBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<CommonResponseModel<PatternBean>> jsonResult) {

                // A null response reports an error with no status, and a failed result forwards
                // the server's status and message. A success with no payload reports empty;
                // otherwise the payload goes to onRequestComplete.
                if (null != jsonResult) {
                    if (jsonResult.isSucceed()) {
                        if (null != jsonResult.getResult()) {
                            callback.onRequestComplete(requestType, jsonResult.getResult());
                        } else {
                            callback.onRequestEmpty(requestType);
                        }
                    } else {
                        callback.onRequestError(requestType, jsonResult.getStatus(), jsonResult.getMessage());
                    }

                } else {
                    callback.onRequestError(requestType, null, "网络错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any thrown error collapses to the same fixed network message, so its cause is
                // not passed to the callback.
                callback.onRequestError(requestType, null, "网络错误");
            }

            @Override
            public void onComplete() {
                Logger.d("getNewHouseInfoList onComplete()");
            }
        };
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseInformationService.class)
                .getNewsList(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(observer);
    }

    /**
     * 获取资讯类型
     */
    public void getInfoTypes(final int requestType) {
        // Uses the same outcome mapping as the news list, but the request takes no caller
        // parameters: buildUrlParams gets null, and the payload is a list of type tags.
        Observer<QFJSONResult<List<NewhouseInfoEnum>>> observer = new Observer<QFJSONResult<List<NewhouseInfoEnum>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<List<NewhouseInfoEnum>> jsonResult) {

                if (null != jsonResult) {
                    if (jsonResult.isSucceed()) {
                        if (null != jsonResult.getResult()) {
                            callback.onRequestComplete(requestType, jsonResult.getResult());
                        } else {
                            callback.onRequestEmpty(requestType);
                        }
                    } else {
                        callback.onRequestError(requestType, jsonResult.getStatus(), jsonResult.getMessage());
                    }

                } else {
                    callback.onRequestError(requestType, null, "网络错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onRequestError(requestType, null, "网络错误");
            }

            @Override
            public void onComplete() {
                Logger.d("getNewHouseInfoList onComplete()");
            }
        };
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseInformationService.class)
                .getExistTypes(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(observer);
    }
}
