/*
 * Fetches the home-page data for four listing kinds through Retrofit and RxJava, and routes every
 * outcome to one shared QFRequestCallBack, tagged with the caller's operatorId. The four request
 * methods work the same way: build a MainService, flatten the params with UrlParamsUtils, run the
 * call on the io scheduler, deliver it on the Android main thread, and bind the subscription to
 * lifeOwner. Three of the methods use the shared Retrofit from RetrofitUtil, and getAbroadMainData
 * builds its own Retrofit for the overseas base URL. The constructor must supply both fields
 * before any request, because the handlers use them without null checks.
 */
package com.valtavan.baselibrary.model.home;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainPresenter {

    /**
     * Receives every result and failure from all four requests. The operatorId passed back with
     * each call is the only way one callback can tell which request answered.
     */
    QFRequestCallBack requestCallBack;
    /**
     * Passed to RxLifecycleUtils.bindLifecycle on every request, so each subscription is tied to
     * this owner's lifecycle.
     */
    LifecycleOwner lifeOwner;

    public MainPresenter(QFRequestCallBack requestCallBack, LifecycleOwner lifeOwner) {
        this.requestCallBack = requestCallBack;
        this.lifeOwner = lifeOwner;
    }

    /**
     * Suggested operatorId values for callers. The presenter never reads these constants; it
     * echoes back whatever int the caller passes, so two requests sharing an id cannot be told
     * apart.
     */
    public static final int GET_SECOND_MAIN_DATA = 1;
    public static final int GET_NEW_MAIN_DATA = 2;
    public static final int GET_ABEROAD_MAIN_DATA = 3;
    public static final int GET_RENT_MAIN_DATA = 4;

    /**
     * 二手
     *
     * @param params
     * @param operatorId
     */
    public void getSecondMainData(Map<String, String> params, final int operatorId) {
        // A new service proxy is created from the shared Retrofit on every call; nothing is cached
        // in this presenter.
        MainService paramService = RetrofitUtil.getInstance().getRetrofit().create(MainService.class);
        // The params map is flattened by UrlParamsUtils.buildUrlParams and sent as the query
        // string of GET "index".
        Observable<QFJSONResult<MainHomeFragmentBean>> response = paramService.getSecondMainData(UrlParamsUtils.buildUrlParams(params));
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes every Observer callback below run on the UI thread, so the callback can update
        // views directly.
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<MainHomeFragmentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only logs. The Disposable is not kept, so cancelling the request rests
                        // on the lifecycle binding alone.
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<MainHomeFragmentBean> response) {
                        // Routes the outcome four ways: a null body goes to onFailure with a null
                        // status; a body that is not succeeded goes to onFailure with the server's
                        // status and message; a succeeded body with a result goes to onSuccess; a
                        // succeeded body with a null result goes to onStart. For example, a
                        // succeeded response whose result is null ends up in onStart(operatorId),
                        // not in onSuccess.
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null) {
                                    requestCallBack.onSuccess(operatorId, response.getResult());
                                } else {
                                    // A successful but empty result is reported through onStart,
                                    // so onSuccess is never called with a null result.
                                    requestCallBack.onStart(operatorId);
                                }
                            } else {
                                requestCallBack.onFailure(operatorId, response.getStatus(), response.getMessage());
                            }
                        } else {
                            // A null status marks a failure with no server status, unlike the
                            // server-reported failure above.
                            requestCallBack.onFailure(operatorId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport, HTTP or parse error becomes the same generic failure
                        // with a null status. The Throwable is neither passed on nor logged.
                        requestCallBack.onFailure(operatorId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; the callback receives nothing on completion.
                        Logger.d("getSecondMainData onComplete()");
                    }
                });
    }

    /**
     * 新房
     *
     * @param params
     * @param operatorId
     */
    public void getNewMainData(Map<String, String> params, final int operatorId) {
        MainService paramService = RetrofitUtil.getInstance().getRetrofit().create(MainService.class);
        // Same flow as getSecondMainData, but it calls GET "index/newhouse" and parses the result
        // as QFHomeResponse. Changes to the outcome routing must be repeated in all four copies of
        // the handler.
        Observable<QFJSONResult<QFHomeResponse>> response = paramService.getNewMainData(UrlParamsUtils.buildUrlParams(params));
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null) {
                                    requestCallBack.onSuccess(operatorId, response.getResult());
                                } else {
                                    requestCallBack.onStart(operatorId);
                                }
                            } else {
                                requestCallBack.onFailure(operatorId, response.getStatus(), response.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(operatorId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(operatorId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getNewMainData onComplete()");
                    }
                });
    }


    /**
     * 租房
     *
     * @param params
     * @param operatorId
     */
    public void getRentMainData(HashMap<String, String> params, final int operatorId) {
        MainService paramService = RetrofitUtil.getInstance().getRetrofit().create(MainService.class);
        // Same flow against GET "index/rent", with the result parsed as QFHomeResponse.
        Observable<QFJSONResult<QFHomeResponse>> response = paramService.getRentMainData(UrlParamsUtils.buildUrlParams(params));
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null) {
                                    requestCallBack.onSuccess(operatorId, response.getResult());
                                } else {
                                    requestCallBack.onStart(operatorId);
                                }
                            } else {
                                requestCallBack.onFailure(operatorId, response.getStatus(), response.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(operatorId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(operatorId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getRentMainData onComplete()");
                    }
                });
    }

    /**
     * 海外房
     *
     * @param params
     * @param operatorId
     */
    public void getAbroadMainData(Map<String, String> params, final int operatorId) {
        // Builds a separate Retrofit on every call, with Config.OVERSEAS_API_URL as the base URL
        // and the OkHttp client from OkHttpUtils. The Gson converter is needed to parse
        // QFJSONResult, and the RxJava2 call adapter is needed for the service to return an
        // Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.OVERSEAS_API_URL)
                .client(OkHttpUtils.getInstance().getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        MainService paramService = retrofit.create(MainService.class);
        // The path is "index", the same as the second-hand request; only the base URL above sends
        // it to a different host, and the result is parsed as QFHomeResponse instead.
        Observable<QFJSONResult<QFHomeResponse>> response = paramService.getAbroadMainData(UrlParamsUtils.buildUrlParams(params));
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<QFHomeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<QFHomeResponse> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null) {
                                    requestCallBack.onSuccess(operatorId, response.getResult());
                                } else {
                                    requestCallBack.onStart(operatorId);
                                }
                            } else {
                                requestCallBack.onFailure(operatorId, response.getStatus(), response.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(operatorId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(operatorId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getAbroadMainData onComplete()");
                    }
                });

    }
}
