/*
 * Fetches three detail lists (transaction, garden, room) from BaseInfoMoreService and reports each
 * outcome to one QFRequestCallBack, tagged with the caller's requestCode. Each load method builds
 * the service, subscribes on the IO scheduler and delivers on the Android main thread. The
 * subscription is passed through RxLifecycleUtils.bindLifecycle with the owner given at
 * construction. The three methods share identical observer logic and differ only in the endpoint
 * they call. Both fields are set only in the constructor and read by every callback.
 */
package com.valtavan.androidclient.activities.secondHandHouse.impl;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.moreinfo.MoreInfoModeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class BaseInfoMorePresenter {
    /**
     * Owner handed to RxLifecycleUtils.bindLifecycle on every request; it is not null-checked
     * here.
     */
    LifecycleOwner lifecycleOwner;

    public BaseInfoMorePresenter(QFRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Receives every outcome; each result carries the requestCode passed to that load, which is
     * how one callback tells the three loads or repeated calls apart.
     */
    QFRequestCallBack callBack;

    /**
     * A new service proxy is created from the shared Retrofit instance on each call, and the map
     * returned by UrlParamsUtils.buildUrlParams becomes the query string.
     */
    public void loadTransactionDetail(Map<String, String> params, int requestCode) {
        Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> observable =
                RetrofitUtil.getInstance().getRetrofit().create(BaseInfoMoreService.class)
                        .getTransactionDetail(UrlParamsUtils.buildUrlParams(params));
        // subscribeOn(io) runs the HTTP call off the main thread and observeOn(mainThread) makes
        // every observer method below run on the main thread; the .as(...) step binds the
        // subscription to lifecycleOwner before subscribe.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<MoreInfoModeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is not kept; ending the subscription is left to the
                        // lifecycle binding above.
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<MoreInfoModeBean>> data) {
                        // Outcomes split three ways: a succeeded result with at least one item
                        // goes to onSuccess, a succeeded but null or empty list goes to onStart
                        // rather than onFailure, and an unsucceeded result goes to onFailure with
                        // the server's status and message; for example a succeeded response with
                        // an empty list yields only onStart(requestCode).
                        if (data != null) {
                            if (data.isSucceed()) {
                                if (data.getResult() != null && data.getResult() != null && data.getResult().size() > 0) {
                                    callBack.onSuccess(requestCode, data.getResult());
                                } else {
                                    callBack.onStart(requestCode);

                                }
                            } else {
                                callBack.onFailure(requestCode, data.getStatus(), data.getMessage());
                            }
                        } else {
                            // A null body is reported like a transport error, with a null status
                            // and the same fixed message that onError uses.
                            callBack.onFailure(requestCode, null, "网络错误");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every Throwable, whatever its type, becomes onFailure with a null status
                        // and a fixed message; the exception itself is neither passed on nor
                        // logged.
                        callBack.onFailure(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSubScriptions onComplete()");
                    }
                });
    }

    /**
     * Same flow as loadTransactionDetail against the garden endpoint, with results, empty lists
     * and errors routed exactly as there.
     */
    public void loadGardenDetail(Map<String, String> params, int requestCode) {
        Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> observable =
                RetrofitUtil.getInstance().getRetrofit().create(BaseInfoMoreService.class)
                        .getGardenDetail(UrlParamsUtils.buildUrlParams(params));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<MoreInfoModeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<MoreInfoModeBean>> data) {
                        if (data != null) {
                            if (data.isSucceed()) {
                                if (data.getResult() != null && data.getResult() != null && data.getResult().size() > 0) {
                                    callBack.onSuccess(requestCode, data.getResult());
                                } else {
                                    callBack.onStart(requestCode);

                                }
                            } else {
                                callBack.onFailure(requestCode, data.getStatus(), data.getMessage());
                            }
                        } else {
                            callBack.onFailure(requestCode, null, "网络错误");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(requestCode, null, "网络错误");

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSubScriptions onComplete()");
                    }
                });
    }

    /**
     * Same flow again for the room endpoint, so a change to the routing in one observer has to be
     * repeated in the other two to keep them consistent.
     */
    public void loadRoomDetail(Map<String, String> params, int requestCode) {
        Observable<QFJSONResult<ArrayList<MoreInfoModeBean>>> observable =
                RetrofitUtil.getInstance().getRetrofit().create(BaseInfoMoreService.class)
                        .getRoomDetail(UrlParamsUtils.buildUrlParams(params));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<MoreInfoModeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<MoreInfoModeBean>> data) {
                        if (data != null) {
                            if (data.isSucceed()) {
                                if (data.getResult() != null && data.getResult() != null && data.getResult().size() > 0) {
                                    callBack.onSuccess(requestCode, data.getResult());
                                } else {
                                    callBack.onStart(requestCode);

                                }
                            } else {
                                callBack.onFailure(requestCode, data.getStatus(), data.getMessage());
                            }
                        } else {
                            callBack.onFailure(requestCode, null, "网络错误");

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(requestCode, null, "网络错误");

                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSubScriptions onComplete()");
                    }
                });
    }
}
