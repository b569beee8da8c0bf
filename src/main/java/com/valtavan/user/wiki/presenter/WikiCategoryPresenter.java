/*
 * Fetches wiki category types from the wiki/type endpoint and forwards the result to a
 * QFRequestCallBack. loadCategoryTypes runs the caller's map through UrlParamsUtils.buildUrlParams
 * and creates a WikiCategoryService from the shared Retrofit instance. It binds the subscription
 * to the lifecycle owner given at construction. The observer maps a successful reply to onSuccess
 * and every other outcome to onFailure, all tagged with REQUEST_CODE.
 */
package com.valtavan.user.wiki.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryTypeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.wiki.impl.WikiCategoryService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 进行wiki服务端数据的取出
 */
public class WikiCategoryPresenter {


    private final QFRequestCallBack callback;

    private final LifecycleOwner lifecycleOwner;

    /**
     * Value 1; it is the only request code this presenter reports.
     */
    public static final int REQUEST_CODE = 0X01;

    public WikiCategoryPresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The params map is used as the whole query; the method adds no keys of its own.
     */
    public void loadCategoryTypes(Map<String, String> params) {

        RetrofitUtil.getInstance().getRetrofit().create(WikiCategoryService.class)
                .fetchCategoryTypes(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<WikiCategoryTypeBean>>() {

                    @Override
                    public void onNext(QFJSONResult<WikiCategoryTypeBean> result) {
                        // On a non-null reply, isSucceed() decides between passing the unwrapped
                        // type data to onSuccess and passing the server status and message to
                        // onFailure.
                        if (result != null) {
                            if (result.isSucceed()) {
                                callback.onSuccess(REQUEST_CODE, result.getResult());
                            } else {
                                callback.onFailure(REQUEST_CODE, result.getStatus(), result.getMessage());
                            }
                        } else {
                            // A null reply is reported with status "-1" and the message "网络错误".
                            callback.onFailure(REQUEST_CODE, "-1", "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                        Logger.d("entrustdetail onComplete()");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised before or instead of a reply are reported with a null
                        // status, so receivers must allow status to be null as well as "-1".
                        e.printStackTrace();
                        callback.onFailure(REQUEST_CODE, null, "网络错误");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing is stored here; the lifecycle binding above is the only link to
                        // the subscription.
                        Logger.i("onSubscribe ");

                    }

                });

    }



}
