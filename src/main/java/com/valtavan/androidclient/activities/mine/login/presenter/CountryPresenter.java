/*
 * Fetches the country phone-code list through CountryService and reports the outcome to a
 * QFRequestCallBack. The request runs on the io scheduler, the result is delivered on the Android
 * main thread, and the subscription is bound to the given LifecycleOwner through RxLifecycleUtils.
 * The caller's requestCode is passed back unchanged, so one callback can tell several requests
 * apart.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.impl.CountryService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.CountryBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class CountryPresenter {

    public final static int DEFAULT_TYPE = 0x01;
    /**
     * Receives the success, empty and error notifications, always on the main thread because of
     * observeOn.
     */
    QFRequestCallBack callBack;
    LifecycleOwner lifecycleOwner;

    public CountryPresenter(QFRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }


    //获取国家及国家代码
    public void loadCountries(Map<String, String> params, final int requestCode) {
        // params pass through UrlParamsUtils.buildUrlParams before they become the query map, and
        // a new CountryService proxy is created on every call.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(CountryService.class)
                .getCountryCodes(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<CountryBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<CountryBean>> result) {
                        // A null result or a failed status becomes onRequestError. A succeeded
                        // result whose list is null or empty becomes onRequestEmpty. Only a
                        // non-empty list reaches onRequestSuccess.
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null && result.getResult().size() > 0) {
                                    callBack.onRequestSuccess(requestCode, result.getResult());
                                } else {
                                    callBack.onRequestEmpty(requestCode);
                                }
                            } else {
                                // Forwards the server status, but replaces any server message with
                                // a fixed generic text.
                                callBack.onRequestError(requestCode, result.getStatus(), "网络错误");
                            }
                        } else {
                            callBack.onRequestError(requestCode, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing failures carry no status, only the same generic
                        // text.
                        callBack.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });

    }

}
