/*
 * Fetches an evaluation result over Retrofit and routes the outcome to a QFRequestCallBack,
 * tagging every callback with the caller's request type so one callback object can tell requests
 * apart. The request runs on the IO scheduler, results are delivered on the main thread, and the
 * subscription is bound to the callback's lifecycle.
 */
package com.valtavan.androidclient.activities.queryprice.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.queryprice.impl.EvaluateService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.house.EvaluateResultBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EvalutePresenter {
    /**
     * Request-type tag callers may pass to requestEvaluate; it is echoed back unchanged in each
     * callback.
     */
    public static final int defaultRequestType = 0x01;
    private QFRequestCallBack callback;

    public EvalutePresenter(QFRequestCallBack callback) {
        this.callback = callback;
    }

    /**
     * The string is sent as the whole request URL, not a path fragment. The callback must also
     * implement LifecycleOwner, because it is cast to one to bind the subscription; otherwise the
     * cast throws.
     */
    public void requestEvaluate(String evalutePriceId, final int requestType) {
        RetrofitUtil.getInstance().getRetrofit().create(EvaluateService.class).fetchEvaluate(evalutePriceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//在主线程处理请求结果回调
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<EvaluateResultBean>>() {
                    @Override
                    public void onNext(QFJSONResult<EvaluateResultBean> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callback.onSuccess(requestType, result.getResult());
                                }else{
                                    callback.onStart(requestType);
                                }
                            } else {
                                // A non-success response forwards the server's own status and
                                // message instead of the generic network error.
                                callback.onFailure(requestType, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onFailure(requestType, null, "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing errors carry no server status, so a null status
                        // with a fixed message is reported.
                        callback.onFailure(requestType, null, "网络错误");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }
                });
    }

}
