/*
 * Fetches metro detail data through Retrofit and reports the outcome to a single
 * QFRequestCallBack, tagging every callback with the type the caller passed in. The request runs
 * on the io scheduler, results are delivered on the Android main thread, and the subscription is
 * tied to the callback's lifecycle through RxLifecycleUtils.
 */
package com.valtavan.androidclient.activities.metro.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.house.MetroDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MetroDetailPresenter {
    private QFRequestCallBack callBack;
    public static final int detailType = 1;

    public MetroDetailPresenter(QFRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The callBack given to the constructor must also be a LifecycleOwner, because it is cast to
     * one here; otherwise the call throws ClassCastException while the chain is being built,
     * before subscribe sends any request.
     */
    public void requestDetail(Map<String, String> params, final int type) {
        Map<String, String> reParams = UrlParamsUtils.buildUrlParams(params);
        RetrofitUtil.getInstance().getRetrofit().create(MetroService.class)
                .getDetail(reParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callBack))
                .subscribe(new Observer<QFJSONResult<MetroDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<MetroDetailBean> result) {
                        // Each outcome reaches exactly one callback: a null response and onError
                        // both call fail with a null status and a network-error message, a
                        // response not marked succeeded calls fail with its own status and
                        // message, a succeeded response with no result calls empty, and only a
                        // succeeded non-null result reaches onSuccess.
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callBack.onSuccess(type, result.getResult());
                                } else {
                                    callBack.empty(type);
                                }
                            } else {
                                callBack.fail(type, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(type, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(type, null, "网络错误");


                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

}
