/*
 * Retrieves the wiki home index from the wiki/index endpoint and reports it to a
 * QFRequestCallBack. loadHome takes a caller-built query map and passes it through
 * UrlParamsUtils.buildUrlParams to a WikiHomeService created from the shared Retrofit instance.
 * The request is bound to the stored lifecycle owner. Every reply or error becomes one callback
 * call tagged with REQUEST_CODE.
 */
package com.valtavan.user.wiki.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiHomeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.wiki.impl.WikiHomeService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class WikiHomePresenter {


    private final QFRequestCallBack callback;

    private final LifecycleOwner lifecycleOwner;

    /**
     * Value 1, the first argument of each callback call from this presenter.
     */
    public static final int REQUEST_CODE = 0X01;

    public WikiHomePresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Sends params unchanged apart from buildUrlParams; an empty map still issues the request,
     * only with whatever buildUrlParams yields for no keys.
     */
    public void loadHome(Map<String, String> params) {

        RetrofitUtil.getInstance().getRetrofit().create(WikiHomeService.class)
                .fetchHomeIndex(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<WikiHomeBean>>() {

                    @Override
                    public void onNext(QFJSONResult<WikiHomeBean> result) {
                        // Non-null replies go to onSuccess with the unwrapped WikiHomeBean when
                        // isSucceed() holds, and otherwise to onFailure with the server status and
                        // message.
                        if (result != null) {
                            if (result.isSucceed()) {
                                callback.onSuccess(REQUEST_CODE, result.getResult());
                            } else {
                                callback.onFailure(REQUEST_CODE, result.getStatus(), result.getMessage());
                            }
                        } else {
                            // A missing reply body is reported as status "-1" with "网络错误".
                            callback.onFailure(REQUEST_CODE, "-1", "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                        Logger.d("entrustdetail onComplete()");

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A thrown error uses a null status with the same message, so only the
                        // status distinguishes it from a null reply.
                        callback.onFailure(REQUEST_CODE, null, "网络错误");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged; no reference is kept for cancelling.
                        Logger.i("onSubscribe ");

                    }

                });

    }
}
