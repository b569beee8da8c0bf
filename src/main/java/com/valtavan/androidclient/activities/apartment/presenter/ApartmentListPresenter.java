/*
 * Fetches apartment listings from the zufang/list endpoint using the caller's query parameters and
 * reports them to ApartmentListActivity. On success the whole response model goes to showResult.
 * An unsuccessful response shows the server's message. A null response or a thrown error shows a
 * fixed network-error text. The request runs on the IO scheduler, results arrive on the main
 * thread, and the subscription is bound to the activity's lifecycle.
 */
package com.valtavan.androidclient.activities.apartment.presenter;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.apartment.ApartmentListActivity;
import com.valtavan.androidclient.activities.apartment.impl.QFApartmentService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.androidclient.pojo.apartment.ApartmentListBean;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ApartmentListPresenter {

    private final ApartmentListActivity activity;

    public ApartmentListPresenter(ApartmentListActivity activity) {
        this.activity = activity;
    }

    /**
     * The parameters are checked nowhere in this method and are passed to
     * UrlParamsUtils.buildUrlParams as given, so an empty map still sends the request.
     */
    public void loadApartmentList(Map<String, String> params) {

        RetrofitUtil.getInstance().getRetrofit().create(QFApartmentService.class)
                .getApartmentList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(activity))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<ApartmentListBean>>>() {
                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<ApartmentListBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                activity.showResult(result.getResult());
                            }
                            else {
                                // An unsuccessful response shows the server's own message rather
                                // than the fixed network text.
                                activity.showMessage(result.getMessage());
                            }
                        }
                        else {
                            activity.showMessage("网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failures show the same fixed text as a null
                        // response.
                        activity.showMessage("网络错误");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }
                });

    }
}
