/*
 * Runs the three broker requests (detail, full list, nearby list) and turns each reply into
 * exactly one callback outcome: success, empty data or error. Each load method creates a
 * BrokerService proxy from the shared Retrofit instance and converts the parameter map with
 * UrlParamsUtils. It does the network work on the io scheduler, delivers results on the Android
 * main thread and binds the subscription to lifecycleOwner. The caller's requestCode is passed
 * back unchanged with every outcome, so one callback can tell concurrent requests apart. The three
 * methods differ only in endpoint, payload type and what counts as empty.
 */
package com.valtavan.user.broker.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.broker.presenter.impl.BrokerService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * desc:   经纪人的网络请求处理类，包括经纪人列表，附近经纪人，经纪人详情等
 */
public class BrokerPresenter {
    /**
     * 经纪人列表
     */
    public final static int TYPE_LIST = 2;

    /**
     * 经纪人详情
     */
    public final static int TYPE_DETAIL = 1;

    /**
     * 经纪人附近
     */
    public final static int TYPE_NEARBY = 3;


    /**
     * 用于生命周期管理。
     */
    LifecycleOwner lifecycleOwner;

    /**
     * 请求回调
     */
    QFBaseRequestCallBack callback;

    /**
     * Both references are kept for the presenter's lifetime and shared by all three load methods.
     * The callback receives every result on the main thread, and lifecycleOwner is the owner each
     * subscription is bound to.
     */
    public BrokerPresenter(QFBaseRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 获取经纪人详情
     */
    public void loadBrokerDetail(Map<String, String> parms, final int requestCode) {
        // A new service proxy is created on each call. buildUrlParams reshapes the caller's map
        // before Retrofit turns its entries into query parameters.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class)
                .getBrokerDetail(UrlParamsUtils.buildUrlParams(parms))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<BrokerBean>>() {

                    // onSubscribe only logs. The Disposable is not stored here, so the presenter
                    // keeps no handle to cancel the request itself.
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }


                    @Override
                    public void onNext(QFJSONResult<BrokerBean> result) {
                        // The checks run in a fixed order. A null reply reports the fixed
                        // network-error message with a null status. A reply that failed
                        // server-side reports the server's own status and message. A successful
                        // reply with a null payload goes to onEmptyData. Anything else is passed
                        // to onRequestSuccess as the BrokerBean.
                        if (result != null) {
                            if (result.isSucceed()) {

                                // The empty branch casts callback to QFRequestCallBack. A
                                // presenter whose empty case can be reached must therefore be
                                // built with that subtype.
                                if (result.getResult() != null) {
                                    callback.onRequestSuccess(requestCode, result.getResult());
                                } else {
                                    ((QFRequestCallBack) callback).onEmptyData(requestCode);
                                }

                            } else {
                                callback.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onRequestError(requestCode, null, "网络错误");
                        }
                    }

                    // Any exception in the stream ends up here, whether from transport, parsing or
                    // a callback thrown on the main thread. It is reported with a null status and
                    // the same fixed text as a null reply, and the throwable is not forwarded.
                    @Override
                    public void onError(Throwable e) {
                        callback.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getBrokerDetail onComplete()");
                    }
                });
    }


    /**
     * 获取经纪人列表
     */
    public void loadBrokerList(Map<String, String> parms, final int requestCode) {
        // Uses the same pipeline and outcome mapping as loadBrokerDetail. Only the endpoint
        // differs, and the payload is a CommonResponseModel that wraps the broker list.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class)
                .getBrokerList(UrlParamsUtils.buildUrlParams(parms))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<BrokerBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }


                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<BrokerBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {

                                // Empty here means a null payload, a null inner list or a list of
                                // size zero. For example, a successful reply with 0 brokers goes
                                // to onEmptyData. With 1 broker, the whole CommonResponseModel,
                                // not just its list, goes to onRequestSuccess.
                                if (result.getResult() != null && result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                                    callback.onRequestSuccess(requestCode, result.getResult());
                                } else {
                                    ((QFRequestCallBack) callback).onEmptyData(requestCode);
                                }

                            } else {
                                callback.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onRequestError(requestCode, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getBrokers onComplete()");
                    }
                });
    }


    /**
     * 获取附近经纪人
     */
    public void loadNearbyBrokers(Map<String, String> parms, final int requestCode) {
        // Same pipeline again, but the nearby endpoint returns a bare ArrayList of brokers rather
        // than a wrapped model.
        RetrofitUtil.getInstance().getRetrofit().create(BrokerService.class)
                .getNearbyBrokers(UrlParamsUtils.buildUrlParams(parms))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<BrokerBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }


                    @Override
                    public void onNext(QFJSONResult<ArrayList<BrokerBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {

                                // A null or zero-length list counts as empty. Otherwise the list
                                // itself is the success payload.
                                if (result.getResult() != null && result.getResult().size() > 0) {
                                    callback.onRequestSuccess(requestCode, result.getResult());
                                } else {
                                    ((QFRequestCallBack) callback).onEmptyData(requestCode);
                                }

                            } else {
                                callback.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onRequestError(requestCode, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNearBrokers onComplete()");
                    }
                });
    }
}
