/*
 * Runs two GET requests through the RentHouseListService Retrofit interface and reports the
 * outcome to one QFRequestCallBack. Each request builds its query map with UrlParamsUtils, does
 * its network work on the io scheduler, delivers on the main thread and is tied to the callback's
 * lifecycle through RxLifecycleUtils. Every report carries the caller's type argument unchanged,
 * so a single receiver can tell the two requests apart. Both methods sort a response into the same
 * success, empty-payload and failure paths and differ only in endpoint, result type and logging.
 */
package com.valtavan.androidclient.activities.renthouse.impl;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.renthouse.service.RentHouseListService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.rent.RentSearchBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class RentHousePresenter {

    /**
     * Receives every report and also serves as the lifecycle owner of both requests, so it must
     * implement LifecycleOwner or the cast in each request throws ClassCastException.
     */
    private QFRequestCallBack callBack;
    /**
     * Tags a caller can pass as the type argument; the presenter never checks them and only hands
     * the given value back in each report.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_ROOM_LIST = 2;

    public RentHousePresenter(QFRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Queries the address search endpoint; for example, passing TYPE_SEARCH (1) means every
     * onSuccess, onStart or onFailure for this call arrives with type 1.
     */
    public void searchAddress(Map<String, String> paramsMap, final int type) {
        // A new service proxy is created from the shared Retrofit instance on each call, and
        // delivery is moved to the main thread so callbacks may touch views.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(RentHouseListService.class)
                .searchAddress(UrlParamsUtils.buildUrlParams(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils
                        .bindLifecycle((LifecycleOwner) callBack))
                .subscribe(new Observer<QFJSONResult<List<RentSearchBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<RentSearchBean>> result) {
                        // A null body becomes onFailure with a null status and a fixed message, a
                        // failed status passes the server's status and message on, and a succeeded
                        // body whose payload is null calls onStart instead of onSuccess, so
                        // receivers must also treat onStart as the empty case.
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.onSuccess(type, result.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                callBack.onFailure(type, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onFailure(type, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, whatever its cause, becomes the same report as a null body,
                        // and the exception's detail is not passed on.
                        callBack.onFailure(type, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                });

    }

    /**
     * Follows the same flow as searchAddress against the room list endpoint, but logs nothing and
     * delivers a RecommendsResultBean of SecondhandDetailBean.
     */
    public void loadRoomList(Map<String, String> paramsMap, final int type) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(RentHouseListService.class)
                .loadRoomList(UrlParamsUtils.buildUrlParams(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils
                        .bindLifecycle((LifecycleOwner) callBack))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.onSuccess(type, result.getResult());
                                } else {
                                    // As in searchAddress, a succeeded response without a payload
                                    // is reported through onStart rather than onSuccess.
                                    callBack.onStart(type);
                                }
                            } else {
                                callBack.onFailure(type, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onFailure(type, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(type, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
