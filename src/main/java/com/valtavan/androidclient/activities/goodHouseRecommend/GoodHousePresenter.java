/*
 * Fetches one page of recommendations: the parameter map is turned into URL parameters, the
 * request runs on an IO thread, and the result is delivered on the main thread to the listener
 * given by setView. The subscription is tied to the lifecycle owner passed to the constructor. A
 * successful result goes to onSuccess, an unsuccessful or null one to onLoadFailed, and an error
 * to onFinish.
 */
package com.valtavan.androidclient.activities.goodHouseRecommend;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.goodHouseRecommend.impl.GoodHouseRecommendService;
import com.valtavan.androidclient.activities.goodHouseRecommend.impl.OnGetGoodHouseListener;
import com.valtavan.baselibrary.framework.BasePresenter;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.goodhouserecommend.GoodHouseRecommendResponse;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GoodHousePresenter extends BasePresenter<OnGetGoodHouseListener> {

    /**
     * Set by setView; loadGoodHouses calls it without a null check, so setView must come first.
     */
    private OnGetGoodHouseListener listener;
    private LifecycleOwner lifecycleOwner;

    public GoodHousePresenter(LifecycleOwner lifecycleOwner, Context context) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void setView(OnGetGoodHouseListener onGetGoodHouseListener) {
        this.listener = onGetGoodHouseListener;
    }

    /**
     * 加载数据
     */
    public void loadGoodHouses(Map<String, String> params) {
        // A null or empty map sends nothing and no callback fires, so the caller's loading view
        // stays as it is.
        if (null != params && params.size() != 0) {
            // The service is created from the shared Retrofit instance on each call; results are
            // observed on the main thread because the listeners update views.
            RetrofitUtil.getInstance().getRetrofit().create(GoodHouseRecommendService.class)
                    .getTopicList(UrlParamsUtils.buildUrlParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                    .subscribe(new Observer<QFJSONResult<GoodHouseRecommendResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Logger.i("onSubscribe ");
                        }

                        @Override
                        public void onNext(QFJSONResult<GoodHouseRecommendResponse> qfjsonResult) {
                            if (qfjsonResult != null) {
                                if (qfjsonResult.isSucceed()) {
                                    // Only the result body is passed on; a succeeded result may
                                    // still carry a null body, which onSuccess then receives.
                                    listener.onSuccess(qfjsonResult.getResult());
                                } else {
                                    listener.onLoadFailed();
                                }
                            } else {
                                listener.onLoadFailed();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            listener.onFinish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
