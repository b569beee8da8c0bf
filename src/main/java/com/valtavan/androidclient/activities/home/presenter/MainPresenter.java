/*
 * Loads four kinds of home-screen data over HTTP and reports each outcome to one
 * QFRequestCallBack, tagged with the caller's requestId so one callback can serve several
 * requests. Every method builds query parameters with UrlParamsUtils, runs the request on the io
 * scheduler, delivers on the Android main thread and ties the subscription to lifecycleOwner
 * through RxLifecycleUtils. All four sort responses the same way: success with a payload, empty
 * when the payload is null, or fail with the server's status and message or a generic
 * network-error text. Only getAbroadMainData builds its own Retrofit against a separate base URL;
 * the others share the one from RetrofitUtil.
 */
package com.valtavan.androidclient.activities.home.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.MainHomeFragmentBean;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页mvp
 */

public class MainPresenter {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    /**
     * Receives every outcome; it is shared by all four requests, which are told apart only by
     * requestId.
     */
    QFRequestCallBack callBack;
    /**
     * Passed to RxLifecycleUtils.bindLifecycle on every call to bound each subscription.
     */
    LifecycleOwner lifecycleOwner;

    public MainPresenter(QFRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Requests the index path from the Config.HWAPI_BASE_URL host and parses the body as
     * QFHomeResponse.
     */
    public void getAbroadMainData(Map<String, String> params, final int requestId) {


        // Reuses the OkHttp client held by OkHttpUtils, so requests go through that same client
        // instance; a new Retrofit is built on every call.
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // Gson turns the JSON body into QFJSONResult, and the RxJava2 adapter lets MainService
        // methods return Observable; without it, calling those methods would fail.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.HWAPI_BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        MainService service = retrofit.create(MainService.class);

        // subscribeOn moves the network call off the caller's thread, and observeOn makes every
        // callback below, and so every callBack call, run on the main thread.
        service.getIndexData(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Logs only; the Disposable is not kept, so the subscription ends through
                        // the stream itself or the lifecycle binding.
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> result) {
                        // Example: isSucceed() true with a null getResult() calls
                        // empty(requestId), which the caller can tell apart from failure;
                        // isSucceed() false passes the server's status and message to fail; a null
                        // result is reported like a network error with a null status.
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.success(requestId, result.getResult());
                                } else {
                                    callBack.empty(requestId);
                                }
                            } else {
                                callBack.fail(requestId, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(requestId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors land here and reach the caller as fail with a
                        // null status and the same generic text, so the cause is not passed on.
                        callBack.fail(requestId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the single onNext of a normal response; it only logs, so
                        // callers hear nothing beyond the earlier callback.
                        Logger.d("getAbroadMainData onComplete()");
                    }
                });
    }

    /**
     * Same flow as getAbroadMainData but through the shared Retrofit, hitting index/newhouse.
     */
    public void getNewMainData(Map<String, String> params, final int requestId) {
        RetrofitUtil.getInstance().getRetrofit().create(MainService.class).getNewHouseData(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.success(requestId, result.getResult());
                                } else {
                                    callBack.empty(requestId);
                                }
                            } else {
                                callBack.fail(requestId, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(requestId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(requestId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNewMainData onComplete()");
                    }
                });
    }

    /**
     * Hits the same index path as getIndexData, but through the shared Retrofit rather than the
     * HWAPI host, and parses the body as MainHomeFragmentBean, so callBack.success receives a
     * different type for this request.
     */
    public void getSecondMainData(Map<String, String> params, final int requestId) {
        RetrofitUtil.getInstance().getRetrofit().create(MainService.class).getSecondData(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<MainHomeFragmentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<MainHomeFragmentBean> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.success(requestId, result.getResult());
                                } else {
                                    callBack.empty(requestId);
                                }
                            } else {
                                callBack.fail(requestId, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(requestId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(requestId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSecondMainData onComplete()");
                    }
                });
    }

    /**
     * Same flow against index/rent; this method takes a HashMap rather than any Map.
     */
    public void getRentMainData(HashMap<String, String> params, final int requestId) {
        RetrofitUtil.getInstance().getRetrofit().create(MainService.class).getRentData(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.success(requestId, result.getResult());
                                } else {
                                    callBack.empty(requestId);
                                }
                            } else {
                                callBack.fail(requestId, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(requestId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(requestId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getRentMainData onComplete()");
                    }
                });
    }
}
