/*
 * Fetches the push message list and hands the result to a view callback stored through updateView.
 * loadPushList runs the GET from PushService on the io scheduler and delivers on the main thread,
 * reporting success with the response model or failure with no details.
 */
package com.valtavan.androidclient.activities.home.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.home.impl.OnShowPushListListener;
import com.valtavan.androidclient.activities.home.impl.PushService;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.PushNotificationModel;
import com.valtavan.baselibrary.utils.UrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PushPresenter extends BasePresenter<OnShowPushListListener> {

    /**
     * Set only by updateView; the response callbacks use it without a null check, so updateView
     * must run before any loadPushList response arrives.
     */
    private OnShowPushListListener listListener;
    private LifecycleOwner lifecycleOwner;

    public PushPresenter(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void updateView(OnShowPushListListener viewCallBack) {
        listListener = viewCallBack;
    }

    public void loadPushList(Map<String, String> params) {
        // Parameters pass through UrlParamsUtils before being sent; this subscription is not bound
        // to lifecycleOwner, so callbacks run whenever the request ends.
        RetrofitUtil.getInstance().getRetrofit().create(PushService.class).getPushList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<PushNotificationModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<PushNotificationModel>> qfjsonResult) {
                        // A null result reaches neither callback; a succeeded result passes its
                        // payload even when that is null, and a failed one maps to onError without
                        // the server's message.
                        if (qfjsonResult != null)
                            if (qfjsonResult.isSucceed()) {
                                listListener.onSuccess(qfjsonResult.getResult());
                            } else {
                                listListener.onError();
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse errors collapse into the same onError as a server-side
                        // failure.
                        listListener.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
