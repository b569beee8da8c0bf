/*
 * Loads the new-house list and the combined layout pictures and reports results through a
 * callback, tagging each with the caller's request type. The lifecycle owner is passed in
 * separately, so the callback itself need not be one. Each method runs its call on the IO
 * scheduler, observes on the main thread and binds the subscription to that owner.
 */
package com.valtavan.user.newhouse.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.GroupLayout;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NewHousePresenter {
    /**
     * Request-type values callers may pass; they come back unchanged in each callback.
     */
    public final static int TYPE_FIRST = 1;
    public final static int TYPE_SECOND = 2;
    /**
     * Both fields are set once in the constructor and shared by every request this presenter
     * starts.
     */
    private final LifecycleOwner lifecycleOwner;
    private final QFRequestCallBack callback;

    public NewHousePresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    /**
     * 获取新房列表数据
     */
    public void loadNewHouseList(Map<String, String> map, final int requestType) {
        Observer<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>> observer = new Observer<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<RecommendsResultBean<NewHouseDetailBean>> jsonResult) {

                // A null response or a thrown error reports a fixed network message with no
                // status. A failed result forwards its status and message, and a success without
                // payload reports empty.
                if (null != jsonResult) {
                    if (jsonResult.isSucceed()) {
                        if (null != jsonResult.getResult()) {
                            callback.onRequestComplete(requestType, jsonResult.getResult());
                        } else {
                            callback.onRequestEmpty(requestType);
                        }
                    } else {
                        callback.onRequestError(requestType, jsonResult.getStatus(), jsonResult.getMessage());
                    }

                } else {
                    callback.onRequestError(requestType, null, "网络错误");
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onRequestError(requestType, null, "网络错误");
            }

            @Override
            public void onComplete() {
                Logger.d("entrustdetail onComplete()");
            }
        };
        // Each call creates a fresh service proxy from the shared Retrofit instance, and the map
        // is converted to URL parameters before sending.
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseListService.class)
                .getNewHouseList(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(observer);

    }

    /**
     * 组合户型图
     */
    public void loadLayoutPictures(Map<String, String> map, final int requestType) {
        Observer<QFJSONResult<List<GroupLayout>>> observer = new Observer<QFJSONResult<List<GroupLayout>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                Logger.i("onSubscribe ");
            }

            @Override
            public void onNext(QFJSONResult<List<GroupLayout>> jsonResult) {
                // This mapping differs from the house list in two ways. A null response reports
                // empty rather than an error, so a null jsonResult with requestType 2 yields
                // onRequestEmpty(2). A failed result passes a null status along with the server
                // message.
                if (null != jsonResult) {
                    if (jsonResult.isSucceed()) {
                        if (null != jsonResult.getResult()) {
                            callback.onRequestComplete(requestType, jsonResult.getResult());
                        } else {
                            callback.onRequestEmpty(requestType);
                        }
                    } else {
                        callback.onRequestError(requestType, null, jsonResult.getMessage());
                    }
                } else {
                    callback.onRequestEmpty(requestType);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is only logged; the callback still gets the fixed network message.
                Logger.d("onError:   e = [" + e + "]");
                callback.onRequestError(requestType, null, "网络错误");
            }

            @Override
            public void onComplete() {
                Logger.d(" onComplete()");
            }
        };
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseListService.class)
                .getLayoutPictures(UrlParamsUtils.buildUrlParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(observer);
    }

}
