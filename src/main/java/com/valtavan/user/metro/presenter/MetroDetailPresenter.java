/*
 * Loads metro station detail over Retrofit and reports to a QFRequestCallBack, tagging every
 * callback with the caller's type. The request runs on the IO scheduler, results return on the
 * main thread, and the subscription is bound to the callback's lifecycle. Success with a result
 * calls onSuccess, and success without one calls onStart. A non-success response calls onFailure
 * with its status and message, while a null response or a stream error calls onFailure with a null
 * status.
 */
package com.valtavan.user.metro.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.MetroDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MetroDetailPresenter {

    private QFRequestCallBack callback;

    public static final int REQUEST_TYPE = 1;

    /**
     * The callback must also be a LifecycleOwner, because loadDetail casts it to one; otherwise
     * the cast throws ClassCastException.
     */
    public MetroDetailPresenter(QFRequestCallBack callback) {
        this.callback = callback;
    }

    public void loadDetail(Map<String, String> params,final int type) {
        // UrlParamsUtils turns params into the query map, which MetroService sends as query
        // parameters of a GET.
        RetrofitUtil.getInstance().getClient().create(MetroService.class).fetchDetail(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())// Go back to the main thread
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner)this.callback))
                .subscribe(new Observer<QFJSONResult<MetroDetailBean>>() {

                               @Override
                               public void onSubscribe(Disposable d) {
                                   Logger.i("onSubscribe ");

                               }

                               @Override
                               public void onNext(QFJSONResult<MetroDetailBean> response) {
                                   if (response == null) {
                                       callback.onFailure(type, null, "网络错误");
                                   } else {
                                       if (response.isSucceed()) {
                                           // A succeeded response with a null result goes to
                                           // onStart instead of onSuccess, so onSuccess only
                                           // receives non-null results.
                                           if (response.getResult() != null) {
                                               callback.onSuccess(type, response.getResult());
                                           } else {
                                               callback.onStart(type);
                                           }

                                       } else {
                                           callback.onFailure(type, response.getStatus(), response.getMessage());
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   callback.onFailure(type, null, "网络错误");
                               }

                               @Override
                               public void onComplete() {
                                   Logger.d("entrustdetail onComplete()");

                               }
                           }
                );
    }
}
