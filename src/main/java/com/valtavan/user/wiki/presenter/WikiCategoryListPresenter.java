/*
 * Loads wiki category lists from the wiki/list endpoint and reports the outcome to a
 * QFRequestCallBack. Each public method builds or takes a query map and passes it through
 * UrlParamsUtils.buildUrlParams. It then creates a WikiCategoryListService from the shared
 * Retrofit instance and subscribes with an observer that turns each reply or error into an
 * onSuccess or onFailure call tagged with REQUEST_CODE. The callback and lifecycle owner are set
 * once in the constructor and shared by both methods. No other state is kept between calls, so
 * overlapping requests each report on their own.
 */
package com.valtavan.user.wiki.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.wiki.WikiCategoryList;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.wiki.impl.WikiCategoryListService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WikiCategoryListPresenter {


    /**
     * Receives the outcome of both load methods; since both use REQUEST_CODE, the receiver cannot
     * tell which method produced a given call from the code alone.
     */
    private final QFRequestCallBack callback;

    /**
     * Handed to RxLifecycleUtils.bindLifecycle on every request so each subscription is bound to
     * this owner.
     */
    private final LifecycleOwner lifecycleOwner;

    /**
     * Value 1, passed as the first argument of every onSuccess and onFailure call this presenter
     * makes.
     */
    public static final int REQUEST_CODE = 0X01;

    public WikiCategoryListPresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Requests one page of the list with currentPage as the only key before buildUrlParams runs;
     * for example loadPage("2") starts from the map {currentPage=2}.
     */
    public void loadPage(String currentPage) {

        HashMap<String, String> params = new HashMap<>();
        params.put("currentPage", currentPage);
        // The request runs on the Schedulers.io() scheduler and results arrive on the main thread,
        // so callback methods may touch views.
        RetrofitUtil.getInstance().getRetrofit().create(WikiCategoryListService.class)
                .fetchCategoryList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<WikiCategoryList>>() {

                    @Override
                    public void onNext(QFJSONResult<WikiCategoryList> result) {
                        // A non-null reply is split on isSucceed(): success hands only the
                        // unwrapped result to onSuccess, otherwise the server's own status and
                        // message go to onFailure unchanged.
                        if (result != null) {
                            if (result.isSucceed()) {
                                callback.onSuccess(REQUEST_CODE, result.getResult());
                            } else {
                                callback.onFailure(REQUEST_CODE, result.getStatus(), result.getMessage());
                            }
                        } else {
                            // A null reply gets status "-1" with the fixed message "网络错误", the
                            // same message a thrown error gets, so only the status separates the
                            // two cases.
                            callback.onFailure(REQUEST_CODE, "-1", "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                        Logger.d("entrustdetail onComplete()");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures arrive here instead of onNext; the status
                        // is null rather than "-1", which lets a receiver tell a thrown error from
                        // a null reply.
                        e.printStackTrace();
                        callback.onFailure(REQUEST_CODE, null, "网络错误");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged and not kept, so this presenter cannot
                        // cancel the request itself.
                        Logger.i("onSubscribe ");

                    }

                });

    }

    /**
     * Sends a caller-built query map to wiki/list through fetchCategoryListByParams; replies and
     * errors are handled as in loadPage, with the same request code, status "-1" for a null reply
     * and null for a thrown error.
     */
    public void loadCategoryList(HashMap<String, String> params) {
        RetrofitUtil.getInstance().getRetrofit().create(WikiCategoryListService.class)
                .fetchCategoryListByParams(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<WikiCategoryList>>() {

                    @Override
                    public void onNext(QFJSONResult<WikiCategoryList> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                callback.onSuccess(REQUEST_CODE, result.getResult());
                            } else {
                                callback.onFailure(REQUEST_CODE, result.getStatus(), result.getMessage());
                            }
                        } else {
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
                        callback.onFailure(REQUEST_CODE, null, "网络错误");

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                });
    }
}
