/*
 * Issues two GET requests for new-house news data through NewHouseInformationService and reports
 * each outcome to one QFRequestCallBack, tagged with the caller's requestCode. Each request does
 * its network work on the IO scheduler and delivers on the Android main thread. Each subscription
 * is bound through RxLifecycleUtils to the callback cast as a LifecycleOwner, so a callback that
 * is not also a LifecycleOwner throws ClassCastException when a load starts. Both methods map a
 * response to success, empty or fail in the same way, and the callback can tell the two loads
 * apart only by requestCode.
 */
package com.valtavan.androidclient.activities.newHouse.impl;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.service.NewHouseInformationService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.NewhouseInfoEnum;
import com.valtavan.androidclient.pojo.newhouse.info.PatternBean;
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
     * Receives every outcome of both loads and also supplies the lifecycle each subscription is
     * bound to.
     */
    private QFRequestCallBack callBack;
    public static final int  MODE_PATTERN = 1;
    public static final int  MODE_TYPES = 2;
    public InformationPresenter(QFRequestCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * Converts param with UrlParamsUtils.buildUrlParams into the query map for fetchNewsList, then
     * subscribes. The callback gets exactly one of success, empty or fail per emitted value, or
     * fail once on error.
     */
    public void loadNewHouseInfo(Map<String,String> param,final int requestCode){
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseInformationService.class).fetchNewsList(UrlParamsUtils.buildUrlParams(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.<QFJSONResult<CommonResponseModel<PatternBean>>>bindLifecycle((LifecycleOwner)callBack))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<PatternBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<PatternBean>> value) {
                        // A null body is reported as a failure with a null status and the fixed
                        // message string.
                        if (value != null) {
                            // A body the server marks as unsuccessful passes the server's own
                            // status and message through to fail.
                            if (value.isSucceed()) {
                                // A successful body with a null result is reported as empty, so
                                // success is never called with null.
                                if (value.getResult() != null){
                                    callBack.success(requestCode, value.getResult());
                                } else {
                                    callBack.empty(requestCode);
                                }
                            } else {
                                callBack.fail(requestCode, value.getStatus(), value.getMessage());
                            }
                        } else {
                            callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any throwable, from the network or from parsing, ends in the same fail
                        // call as a null body; the throwable itself is neither logged nor passed
                        // on.
                        callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNewHouseInfoList onComplete()");
                    }
                });
    }


    /**
     * Same flow as loadNewHouseInfo, but buildUrlParams gets null because this request takes no
     * caller parameters. The result passed to success is the list of existing info types.
     */
    public void loadInfoTypes(final int requestCode){
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseInformationService.class).fetchExistTypes(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.<QFJSONResult<List<NewhouseInfoEnum>>>bindLifecycle((LifecycleOwner)callBack))
                .subscribe(new Observer<QFJSONResult<List<NewhouseInfoEnum>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<NewhouseInfoEnum>> value) {
                        if (value != null) {
                            if (value.isSucceed()) {
                                if (value.getResult() != null){
                                    callBack.success(requestCode, value.getResult());
                                } else {
                                    callBack.empty(requestCode);
                                }
                            } else {
                                callBack.fail(requestCode, value.getStatus(), value.getMessage());
                            }
                        } else {
                            callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNewHouseInfoList onComplete()");
                    }
                });
    }
}
