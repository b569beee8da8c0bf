/*
 * Fetches broker data from three GET endpoints (detail, list and nearby) and reports each outcome
 * to one shared callback. Each method builds query parameters with UrlParamsUtils and creates the
 * Retrofit service. It runs the call on an IO thread, delivers on the main thread, and binds the
 * stream to the stored lifecycle owner before subscribing. Each result is sorted into success,
 * empty or fail and tagged with the type int the caller passed, so one callback can tell requests
 * apart. The empty path casts the callback to QFRequestCallBack, so a callback of any other kind
 * throws ClassCastException whenever a response comes back empty.
 */
package com.valtavan.androidclient.activities.broker.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.broker.presenter.impl.BrokerService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * 经纪人Presenter
 */
public class BrokerPresenter {

    /**
     * Receives every outcome for all three requests. Overlapping calls are told apart only by
     * their type tag.
     */
    QFBaseRequestCallBack callback;
    /**
     * Owner that every request stream is bound to through RxLifecycleUtils.
     */
    LifecycleOwner lifecycleOwner;
    /**
     * 经纪人详情
     */
    public static final int TYPE_DETAIL = 1;
    /**
     * 经纪人列表
     */
    public static final int TYPE_BROKER_LIST = 2;
    /**
     * 附近经纪人
     */
    public static final int TYPE_NEARBY = 3;

    /**
     * Both arguments are stored as given and used by every later request. Neither is checked for
     * null here.
     */
    public BrokerPresenter(QFBaseRequestCallBack callback, LifecycleOwner owner) {
        this.callback = callback;
        this.lifecycleOwner = owner;
    }


    /**
     * 经纪人详情
     */
    public void getBrokerDetail(Map<String, String> params, final int type) {
        // A new service proxy is created on each call. The map returned by
        // UrlParamsUtils.buildUrlParams is sent as the request's query parameters.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class).fetchBrokerDetail(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())//请求在后台线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<BrokerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe only logs; this class does not store the Disposable.
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other two methods, a transport error here is reported as
                        // TYPE_DETAIL rather than the type argument, with a null status and the
                        // message 网络错误.
                        callback.fail(TYPE_DETAIL,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getBrokerDetail onComplete()");
                    }

                    @Override
                    public void onNext(QFJSONResult<BrokerBean> qfResult) {
                        // Three-way outcome. A succeeded result with a non-null body goes to
                        // success, a succeeded null body goes to empty, and a failed status goes
                        // to fail with the server's status and message. A null wrapper counts as a
                        // network error.
                        if (qfResult != null) {
                            if (qfResult.isSucceed()) {
                                if (qfResult.getResult() != null) {
                                    callback.success(type, qfResult.getResult());
                                }else{
                                    ((QFRequestCallBack) callback).empty(type);
                                }
                            }else {
                                callback.fail(type,qfResult.getStatus(),qfResult.getMessage());
                            }
                        }else{
                            callback.fail(type,null,"网络错误");
                        }
                    }
                });
    }

    /**
     * 经纪人列表
     */
    public void getBrokers(Map<String, String> params, final int type) {
        // Same pipeline as getBrokerDetail, except that the response wraps a CommonResponseModel
        // page of brokers.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class).fetchBrokerList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())//请求在后台线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<BrokerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are reported under the caller's type.
                        callback.fail(type,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getBrokers onComplete()");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<BrokerBean>> qfResult) {
                        if (qfResult != null) {
                            if (qfResult.isSucceed()) {
                                // Empty covers three cases: no body, a null list, or a list of
                                // size zero. Only a page with at least one broker reaches success,
                                // and success receives the whole page object, not just the list.
                                if (qfResult.getResult() != null && qfResult.getResult().getList() != null && qfResult.getResult().getList().size()>0) {
                                    callback.success(type, qfResult.getResult());
                                }else{
                                    ((QFRequestCallBack) callback).empty(type);
                                }
                            }else {
                                callback.fail(type,qfResult.getStatus(),qfResult.getMessage());
                            }
                        }else{
                            callback.fail(type,null,"网络错误");
                        }
                    }
                });
    }

    /**
     * 附近经纪人
     */
    public void getNearBrokers(Map<String, String> params, final int type) {
        // Nearby brokers come back as a bare ArrayList rather than a page model.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class).fetchNearbyBrokers(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())//请求在后台线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更新UI
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<BrokerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here report the type the caller passed.
                        callback.fail(type,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNearBrokers onComplete()");

                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<BrokerBean>> qfResult) {
                        if (qfResult != null) {
                            if (qfResult.isSucceed()) {
                                // A null or zero-size list is reported as empty; success gets the
                                // list itself.
                                if (qfResult.getResult() != null && qfResult.getResult().size()>0) {
                                    callback.success(type, qfResult.getResult());
                                }else{
                                    ((QFRequestCallBack) callback).empty(type);
                                }
                            }else {
                                callback.fail(type,qfResult.getStatus(),qfResult.getMessage());
                            }
                        }else{
                            callback.fail(type,null,"网络错误");
                        }
                    }
                });
    }


}
