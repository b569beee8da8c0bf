/*
 * Wraps the entrust endpoints of EntrustService in one presenter that a screen holds. Each public
 * method builds query parameters through UrlParamsUtils, sends one request on the IO scheduler and
 * hands the decoded QFJSONResult to the shared QFRequestCallBack on the Android main thread. Every
 * method takes an int type that it never interprets, only echoes back in each callback, so a
 * single callback can tell concurrent requests apart. Outcomes fall into three channels: onSuccess
 * with the result, onStart when a successful response carries no usable result, and onFailure for
 * server errors, missing responses and thrown errors. All requests except the unbound branch of
 * confirmEntrust go through RxLifecycleUtils.bindLifecycle with the stored LifecycleOwner.
 */
package com.valtavan.androidclient.activities.entrust.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.impl.EntrustService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.EentrustSucessBean;
import com.valtavan.baselibrary.model.entrust.EntrustDetailResponse;
import com.valtavan.baselibrary.model.entrust.MyContractBean;
import com.valtavan.baselibrary.model.entrust.SelfRecommendBean;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.model.entrust.model.EntrustBuilding;
import com.valtavan.baselibrary.model.entrust.model.EntrustRoom;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no request state between calls beyond the owner and callback given at construction, so any
 * number of requests may be in flight at once and their callbacks can arrive in any order; the
 * type argument is the only thing that links a callback to its call.
 */
public class EntrustPresenter {

    /**
     * Public request identifiers callers may pass as type; no method of this class reads them,
     * each just echoes whatever int it receives.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    /**
     * Shares the value 7 with TYPE_SEVEN, so a callback that switches on type receives the same
     * number for both and cannot distinguish them.
     */
    public static final int TYPE_SEVEN_B = 7;
    public static final int TYPE_EIGHT = 8;

    /**
     * Passed to RxLifecycleUtils.bindLifecycle in every bound request; it is not reassigned after
     * construction.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Receives every outcome of every request, always on the main thread because each chain
     * observes on AndroidSchedulers.mainThread(); it is package-private, so classes in this
     * package can replace it between calls.
     */
    QFRequestCallBack callBack;

    /**
     * Neither argument is checked; a null callBack only shows up later, as a NullPointerException
     * inside onNext or onError when the first response arrives.
     */
    public EntrustPresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callBack) {
        this.lifecycleOwner = lifecycleOwner;
        this.callBack = callBack;
    }

    /**
     * 根据城市获取委托信息
     */
    public void getCityInfo(String city, final int type) {
        // The city request builds its own map with the single key city, whereas the other methods
        // take a ready map from the caller.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", city);
        // The service is created from the shared Retrofit client, the request runs on
        // Schedulers.io(), and results are observed on the main thread so callBack can touch views
        // directly.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getCityInfo(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<String>>() {
                    // The Disposable is only logged and never stored, so the presenter itself has
                    // no way to cancel this request; ending it early depends on the lifecycle
                    // binding above.
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<String> stringQFJSONResult) {
                        // Outcome dispatch used, with small variations, by every method: a null
                        // response fails with null status, a response that is not succeeded fails
                        // with the server status and message, a succeeded response with a null
                        // result goes to onStart, and anything else goes to onSuccess.
                        if (null != stringQFJSONResult) {
                            if (stringQFJSONResult.isSucceed()) {
                                if (null != stringQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, stringQFJSONResult.getResult());
                                } else {
                                    // A successful response without a result is not treated as an
                                    // error; it is reported through onStart with the same type, so
                                    // callers must handle onStart as the empty case.
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, stringQFJSONResult.getStatus(), stringQFJSONResult.getMessage());
                            }
                        } else {
                            // The failure status is null here, which is how a caller can tell a
                            // missing response apart from a server failure that carries a status.
                            callBack.onFailure(type, null, "网络错误");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable, whether a transport or a parsing error, is reported the
                        // same way as a null response: null status and the fixed error text; the
                        // Throwable itself is neither passed on nor logged.
                        callBack.onFailure(type, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // Only logs; onComplete follows onNext for a normal response, so no
                        // callback is made here and each request yields exactly one callback
                        // through onNext or onError.
                        Logger.d("getRooms onComplete()");
                    }
                });
    }

    /**
     * 检查该房源是否--允许-委托
     */
    public void checkEntrustAllowed(Map<String, String> params, final int type) {
        // The caller's map is passed straight to buildUrlParams. The result is a Boolean, and only
        // null is checked, so a response of false still arrives through onSuccess: result
        // Boolean.FALSE leads to onSuccess(type, false), and the caller must read the value to
        // learn the outcome.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .checkEntrustAllowed(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> booleanQFJSONResult) {
                        // Same dispatch as getCityInfo; a null Boolean result falls through to
                        // onStart.
                        if (null != booleanQFJSONResult) {
                            if (booleanQFJSONResult.isSucceed()) {
                                if (null != booleanQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, booleanQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, booleanQFJSONResult.getStatus(), booleanQFJSONResult.getMessage());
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
                        Logger.d("isAllowEntrust onComplete()");
                    }
                });
    }

    /**
     * 获取我的委托列表
     */
    public void getMyContracts(Map<String, String> params, final int type) {
        // Requests the caller's contract list. Unlike getRooms and getBuildings, only null is
        // checked, so an empty list is still delivered through onSuccess.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getMyContracts(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<List<MyContractBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<MyContractBean>> booleanQFJSONResult) {
                        if (null != booleanQFJSONResult) {
                            if (booleanQFJSONResult.isSucceed()) {
                                // Example: a succeeded response whose result is an empty list
                                // gives onSuccess(type, emptyList); only a null list gives
                                // onStart.
                                if (null != booleanQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, booleanQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, booleanQFJSONResult.getStatus(), booleanQFJSONResult.getMessage());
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
                        Logger.d("isAllowEntrust onComplete()");
                    }
                });
    }

    /**
     * 委托房源详情
     */
    public void getEntrustDetail(Map<String, String> params, final int type) {
        // Requests the detail for the entrust identified by the caller's parameters and delivers
        // an EntrustDetailResponse.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getEntrustDetail(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<EntrustDetailResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<EntrustDetailResponse> qfjsonResult) {
                        if (null != qfjsonResult) {
                            if (qfjsonResult.isSucceed()) {
                                if (null != qfjsonResult.getResult()) {
                                    // The EntrustDetailResponse object is handed over as returned
                                    // by the response; no field inside it is checked here.
                                    callBack.onSuccess(type, qfjsonResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, qfjsonResult.getStatus(), qfjsonResult.getMessage());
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
                        Logger.d("getEntrustDetail onComplete()");
                    }
                });
    }

    /**
     * 委托客户 --> 自主出价接口
     */
    public void getSelfRecommend(Map<String, String> params, final int type) {
        // Requests the self-set price data as a SelfRecommendBean, with the same outcome dispatch
        // as the other single-object requests.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getSelfRecommend(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<SelfRecommendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<SelfRecommendBean> booleanQFJSONResult) {
                        if (null != booleanQFJSONResult) {
                            if (booleanQFJSONResult.isSucceed()) {
                                // Only the wrapper result is checked for null; the fields of the
                                // SelfRecommendBean reach the caller unchecked.
                                if (null != booleanQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, booleanQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, booleanQFJSONResult.getStatus(), booleanQFJSONResult.getMessage());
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
                        Logger.d("isAllowEntrust onComplete()");
                    }
                });
    }



    /**
     * 获取房间列表
     */
    public void getRooms(Map<String, String> params, final int type) {
        // Requests the room list; the empty case differs from most other methods, as the check
        // below shows.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getRooms(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<List<EntrustRoom>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<EntrustRoom>> listQFJSONResult) {
                        if (null != listQFJSONResult) {
                            if (listQFJSONResult.isSucceed()) {
                                // Both a null and an empty list count as no result: a succeeded
                                // response with zero rooms goes to onStart, and onSuccess only
                                // ever receives a list holding at least one EntrustRoom.
                                if (null != listQFJSONResult.getResult() && listQFJSONResult.getResult().size() > 0) {
                                    //成功
                                    callBack.onSuccess(type, listQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, listQFJSONResult.getStatus(), listQFJSONResult.getMessage());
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
                        Logger.d("getRooms onComplete()");
                    }
                });
    }

    public void getBuildings(Map<String, String> params, final int type) {
        // Building list counterpart of getRooms, with the same rule that an empty or null list is
        // reported through onStart and onSuccess always gets at least one EntrustBuilding.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getBuildings(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<List<EntrustBuilding>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<EntrustBuilding>> listQFJSONResult) {
                        if (null != listQFJSONResult) {
                            if (listQFJSONResult.isSucceed()) {
                                // Example: a result of three buildings gives onSuccess(type, list
                                // of three); a result of zero buildings gives onStart(type).
                                if (null != listQFJSONResult.getResult() && listQFJSONResult.getResult().size() > 0) {
                                    //成功
                                    callBack.onSuccess(type, listQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, listQFJSONResult.getStatus(), listQFJSONResult.getMessage());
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
                        Logger.d("getRooms onComplete()");
                    }
                });
    }

    /**
     * 获取小区建议价格
     */
    public void getSuggestPrice(final Map<String, String> params, final int type, String address) {
        // Uses the two-argument buildUrlParams with the caller's address, so the request carries
        // both the map and that address; the extra argument has to be given on every call.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .getSuggestPrice(UrlParamsUtils.buildUrlParams(params, address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<SuggestPriceofGardenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<SuggestPriceofGardenBean> suggestPriceofGardenBeanQFJSONResult) {
                        if (null != suggestPriceofGardenBeanQFJSONResult) {
                            // On a response that is not succeeded this method passes the server
                            // status together with the fixed error text, not the server message,
                            // so callers receive the same text for every server failure of this
                            // request.
                            if (suggestPriceofGardenBeanQFJSONResult.isSucceed()) {
                                if (null != suggestPriceofGardenBeanQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, suggestPriceofGardenBeanQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, suggestPriceofGardenBeanQFJSONResult.getStatus(), "网络错误");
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
                        Logger.d("getSuggestPrice onComplete()");
                    }
                });

    }


    /**
     * 确认委托
     */
    public void confirmEntrust(Map<String, String> params, final int type) {
        // Building the observable sends nothing yet; the request starts only at the subscribe call
        // in whichever branch below runs, so exactly one request is sent per call.
        Observable<QFJSONResult> observable = RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .confirmEntrust(UrlParamsUtils.buildUrlParams(params));
        // The sign of type picks the lifecycle mode: type 0 or higher, for example TYPE_ONE,
        // subscribes through bindLifecycle, while -1 or lower subscribes without it.
        if (type > -1) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                    .subscribe(new Observer<QFJSONResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Logger.i("onSubscribe ");
                        }

                        @Override
                        public void onNext(QFJSONResult qfjsonResult) {
                            if (null != qfjsonResult) {
                                if (qfjsonResult.isSucceed()) {
                                    // The result here is a raw QFJSONResult, so onSuccess receives
                                    // an untyped object whose class is decided by the response
                                    // decoding, not by this method.
                                    if (null != qfjsonResult.getResult()) {
                                        callBack.onSuccess(type, qfjsonResult.getResult());
                                    } else {
                                        callBack.onStart(type);
                                    }
                                } else {
                                    //失败
                                    callBack.onFailure(type, qfjsonResult.getStatus(), qfjsonResult.getMessage());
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
                            Logger.d("confirmEntrust onComplete()");
                        }
                    });
        } else {
            // 不绑定生命周期
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Observer<QFJSONResult>() {
                        // With no lifecycle binding, this subscription is not tied to the owner,
                        // so the callback can still be invoked after the owner's lifecycle has
                        // ended and the callback must be able to handle that.
                        @Override
                        public void onSubscribe(Disposable d) {
                            Logger.i("onSubscribe ");
                        }

                        @Override
                        public void onNext(QFJSONResult qfjsonResult) {
                            if (null != qfjsonResult) {
                                if (qfjsonResult.isSucceed()) {
                                    if (null != qfjsonResult.getResult()) {
                                        // The negative type the caller chose, for example -1, is
                                        // echoed unchanged, so a callback can recognize a result
                                        // from the unbound mode.
                                        callBack.onSuccess(type, qfjsonResult.getResult());
                                    } else {
                                        callBack.onStart(type);
                                    }
                                } else {
                                    //失败
                                    callBack.onFailure(type, qfjsonResult.getStatus(), qfjsonResult.getMessage());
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
                            Logger.d("confirmEntrust onComplete()");
                        }
                    });
        }

    }

    /**
     * 提交委托
     */
    public void submitEntrust(Map<String, String> params, final int type, String address) {
        // Sends the entrust submission with the caller's address through the two-argument
        // buildUrlParams and delivers an EentrustSucessBean on success.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .submitEntrust(UrlParamsUtils.buildUrlParams(params, address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<EentrustSucessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<EentrustSucessBean> qfjsonResult) {
                        if (null != qfjsonResult) {
                            if (qfjsonResult.isSucceed()) {
                                // Only a null result goes to onStart; any non-null
                                // EentrustSucessBean counts as success, whatever its fields
                                // contain.
                                if (null != qfjsonResult.getResult()) {
                                    callBack.onSuccess(type, qfjsonResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, qfjsonResult.getStatus(), qfjsonResult.getMessage());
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
                        Logger.d("submitEntrust onComplete()");
                    }
                });
    }

    /**
     * 验证房源是否--允许-委托
     */
    public void verifyEntrustAllowed(Map<String, String> params, final int type) {
        // Same Boolean handling as checkEntrustAllowed but calls the verify endpoint of
        // EntrustService, so the two can be used at different steps with different parameters.
        RetrofitUtil.getInstance().getClient()
                .create(EntrustService.class)
                .verifyEntrustAllowed(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))// 绑定生命周期
                .subscribe(new Observer<QFJSONResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> booleanQFJSONResult) {
                        if (null != booleanQFJSONResult) {
                            if (booleanQFJSONResult.isSucceed()) {
                                // As in checkEntrustAllowed, a false result is still delivered
                                // through onSuccess; only a null Boolean leads to onStart.
                                if (null != booleanQFJSONResult.getResult()) {
                                    //成功
                                    callBack.onSuccess(type, booleanQFJSONResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                //失败
                                callBack.onFailure(type, booleanQFJSONResult.getStatus(), booleanQFJSONResult.getMessage());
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
                        Logger.d("isAllowEntrust onComplete()");
                    }
                });
    }
}
