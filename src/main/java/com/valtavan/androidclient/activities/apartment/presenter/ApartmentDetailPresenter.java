/*
 * Loads one apartment's detail from the zufang/detail endpoint and reports the outcome to the view
 * set through updateView. A missing id or city, an unsuccessful response, and a null response all
 * lead to onDetailNotFound; a thrown error leads to onDetailError; success passes the result to
 * onDetailLoaded. The request runs on the IO scheduler, its results arrive on the main thread, and
 * the subscription is bound to the lifecycle owner given to the constructor.
 */
package com.valtavan.androidclient.activities.apartment.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.apartment.impl.OnShowApartmentDetailListener;
import com.valtavan.androidclient.activities.apartment.impl.QFApartmentService;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApartmentDetailPresenter extends BasePresenter<OnShowApartmentDetailListener> {

    private OnShowApartmentDetailListener listener;

    private LifecycleOwner lifecycleOwner;

    public ApartmentDetailPresenter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void updateView(OnShowApartmentDetailListener listener) {
        this.listener = listener;
    }

    /**
     * updateView must have set the listener before this is called, since every outcome, including
     * the early return, calls it.
     */
    public void loadApartmentDetail(String id, String roomCity) {
        // An empty or null id or city skips the request entirely and is reported as not found.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(roomCity)) {
            listener.onDetailNotFound();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("roomCity", roomCity);

        RetrofitUtil.getInstance().getRetrofit().create(QFApartmentService.class)
                .getApartmentDetail(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ApartmentDetailBean>>() {
                    @Override
                    public void onNext(QFJSONResult<ApartmentDetailBean> result) {
                        if (result != null) {
                            // A response can arrive and still be unsuccessful; that case counts as
                            // not found rather than as an error.
                            if (result.isSucceed()) {
                                listener.onDetailLoaded(result.getResult());
                            }
                            else {
                                listener.onDetailNotFound();
                            }
                        }
                        else {
                            listener.onDetailNotFound();
                        }
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions from the request or its parsing end here and are reported as
                        // errors, kept apart from the not-found case.
                        listener.onDetailError();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }
                });

    }
}
