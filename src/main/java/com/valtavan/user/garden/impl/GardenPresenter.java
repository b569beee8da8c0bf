/*
 * Issues the two garden network requests and routes each outcome to one QFRequestCallBack, tagged
 * with a request code so a single callback can tell the responses apart. Each load method creates
 * the Retrofit service, runs the call on the io scheduler, delivers on the Android main thread and
 * binds the subscription to the given LifecycleOwner through RxLifecycleUtils. A response maps to
 * onSuccess when it succeeded with a non-null result, to onStart when it succeeded with no result,
 * and to onFailure otherwise, including transport errors.
 */
package com.valtavan.user.garden.impl;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GardenPresenter {
    /**
     * Request codes passed as the first argument of every callback; LIST_REQUEST tags
     * loadGardenList and CACHE_REQUEST tags loadCachedGardenIds.
     */
    public static final int LIST_REQUEST = 1;
    public static final int CACHE_REQUEST = 2;

    private final QFRequestCallBack callBack;
    private final LifecycleOwner lifecycleOwner;

    public GardenPresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callBack) {
        this.lifecycleOwner = lifecycleOwner;
        this.callBack = callBack;
    }

    /**
     * The params map goes through UrlParamsUtils.buildUrlParams before being sent as the query
     * string, and a new service proxy is created on each call. Calling twice starts two
     * independent requests whose callbacks may arrive in either order.
     */
    public void loadGardenList(Map<String, String> params) {
        RetrofitUtil.getInstance().getRetrofit().create(GardenListService.class)
                .getGardenList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<GardenDetailBean>> qfjsonResult) {
                        if (qfjsonResult != null) {
                            if (qfjsonResult.isSucceed()) {
                                if (qfjsonResult.getResult() != null) {
                                    GardenPresenter.this.callBack.onSuccess(LIST_REQUEST, qfjsonResult.getResult());
                                } else {
                                    // A succeeded response whose result is null is reported
                                    // through onStart, not onSuccess, so the callback receives no
                                    // payload in this case.
                                    GardenPresenter.this.callBack.onStart(LIST_REQUEST);
                                }
                            } else {
                                GardenPresenter.this.callBack.onFailure(LIST_REQUEST, qfjsonResult.getStatus(), qfjsonResult.getMessage());
                            }
                        } else {
                            // With no response object there is no server status, so null is passed
                            // for it together with a fixed message, the same values that onError
                            // uses below.
                            GardenPresenter.this.callBack.onFailure(LIST_REQUEST, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error ends here with the same null status and
                        // fixed message, so the callback cannot tell it apart from a null
                        // response.
                        GardenPresenter.this.callBack.onFailure(LIST_REQUEST, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    public void loadCachedGardenIds() {
        // Same pipeline as loadGardenList but with no caller parameters: null is handed to
        // buildUrlParams, and results are tagged CACHE_REQUEST, with a String array as the success
        // payload.
        RetrofitUtil.getInstance().getRetrofit().create(GardenListService.class)
                .getCacheGardenIds(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<String[]>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<String[]> qfjsonResult) {
                        if (qfjsonResult != null) {
                            if (qfjsonResult.isSucceed()) {
                                if (qfjsonResult.getResult() != null) {
                                    GardenPresenter.this.callBack.onSuccess(CACHE_REQUEST, qfjsonResult.getResult());
                                } else {
                                    GardenPresenter.this.callBack.onStart(CACHE_REQUEST);
                                }
                            } else {
                                GardenPresenter.this.callBack.onFailure(CACHE_REQUEST, qfjsonResult.getStatus(), qfjsonResult.getMessage());
                            }
                        } else {
                            GardenPresenter.this.callBack.onFailure(CACHE_REQUEST, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GardenPresenter.this.callBack.onFailure(CACHE_REQUEST, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }
}
