/*
 * Submits an entrust form and fetches a suggested price, turning each reply into one call on a
 * shared QFRequestCallBack. Both methods convert the caller's map into URL parameters and send it
 * through the Retrofit EntrustService on an IO thread. Each reply is handled on the main thread,
 * and the subscription is bound to the given lifecycle owner. The requestCode given to each method
 * is echoed back in every callback, so one callback can serve both requests.
 */
package com.valtavan.androidclient.activities.entrust.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.entrust.impl.EntrustService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.SuggestPriceofGardenBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SubmitEntrustPresenter {


    /**
     * Both kinds of subscription end with this owner's lifecycle.
     */
    private LifecycleOwner lifecycleOwner;

    public SubmitEntrustPresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callBack) {
        this.lifecycleOwner = lifecycleOwner;
        this.callBack = callBack;
    }

    /**
     * This is set once in the constructor and used without a null check, so the constructor must
     * receive a non-null callback.
     */
    QFRequestCallBack callBack;

    /**
     * Each call creates a new service proxy from the shared Retrofit client, so requests are
     * independent and may run at the same time.
     */
    public void submitEntrust(Map<String, String> map, int requestCode) {
        RetrofitUtil.getInstance().getRetrofit().create(EntrustService.class)
                .submitEntrust(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult value) {
                        handleResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse failures carry a null status and the fixed
                        // network-error text.
                        callBack.onRequestFailed(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("submitEntrust onComplete()");
                    }

                    // There are four outcomes. Success with a result calls onRequestSuccess, and
                    // success with a null result calls onEmptyResult. A failed status passes the
                    // server's status and message, and a null reply is treated like a network
                    // error.
                    private void handleResult(QFJSONResult response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null) {
                                    callBack.onRequestSuccess(requestCode, response.getResult());
                                } else
                                    callBack.onEmptyResult(requestCode);
                            } else {
                                callBack.onRequestFailed(requestCode, response.getStatus(), response.getMessage());
                            }
                        } else {
                            callBack.onRequestFailed(requestCode, null, "网络错误");
                        }
                    }
                });
    }

    /**
     * This follows the same flow as submitEntrust, but the success value is typed as
     * SuggestPriceofGardenBean.
     */
    public void getSuggestPrice(Map<String, String> map, int requestCode) {
        RetrofitUtil.getInstance().getRetrofit().create(EntrustService.class)
                .getSuggestPrice(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<SuggestPriceofGardenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<SuggestPriceofGardenBean> value) {
                        handleResult(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onRequestFailed(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSuggestPrice onComplete()");
                    }

                    // The outcomes match submitEntrust's handler except for the failed-status case
                    // below.
                    private void handleResult(QFJSONResult<SuggestPriceofGardenBean> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                if (response.getResult() != null)
                                    callBack.onRequestSuccess(requestCode, response.getResult());
                                else
                                    callBack.onEmptyResult(requestCode);
                            } else {
                                // Here the server's status is kept, but the message is always the
                                // fixed network-error text, not response.getMessage().
                                callBack.onRequestFailed(requestCode, response.getStatus(), "网络错误");
                            }
                        } else {
                            callBack.onRequestFailed(requestCode, null, "网络错误");
                        }
                    }
                });

    }
}
