/*
 * Runs a keyword search against the wiki/search endpoint and reports the results to a
 * QFRequestCallBack. search wraps the keyword in a one-entry query map and passes it through
 * UrlParamsUtils.buildUrlParams. That map goes to a WikiSearchService created from the shared
 * Retrofit instance, with the subscription bound to the stored lifecycle owner. The observer turns
 * each reply or error into onSuccess or onFailure tagged with REQUEST_CODE.
 */
package com.valtavan.user.wiki.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiSearchResultBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.wiki.impl.WikiSearchService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WikiSearchPresenter {


    private final QFRequestCallBack callback;

    private final LifecycleOwner lifecycleOwner;

    /**
     * Value 1; every callback call from this presenter carries it.
     */
    public static final int REQUEST_CODE = 0X01;

    public WikiSearchPresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Each call starts an independent request, so rapid successive searches may report in any
     * order and the receiver sees no keyword with the result.
     */
    public void search(String keyword) {

        HashMap<String, String> params = new HashMap<>();
        // The keyword is the only query key; for example search("cat") starts from {keyword=cat}
        // before buildUrlParams runs.
        params.put("keyword", keyword);
        RetrofitUtil.getInstance().getRetrofit().create(WikiSearchService.class)
                .searchWiki(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<WikiSearchResultBean>>() {

                    @Override
                    public void onNext(QFJSONResult<WikiSearchResultBean> result) {
                        // A non-null reply with isSucceed() true delivers the unwrapped
                        // WikiSearchResultBean; otherwise the server status and message are passed
                        // on to onFailure.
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
                        // A thrown error reports a null status, unlike the "-1" used for a null
                        // reply.
                        e.printStackTrace();
                        callback.onFailure(REQUEST_CODE, null, "网络错误");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged and not kept.
                        Logger.i("onSubscribe ");

                    }

                });
    }


}
