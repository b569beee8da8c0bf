/*
 * Sends the feedback-session GET requests through FeedBackService and turns each reply into calls
 * on the QFRequestCallBack given to the constructor. Each method builds its parameters with
 * UrlParamsUtils, runs the call on the io scheduler and observes on the Android main thread, so
 * every callback method runs on the main thread. The caller's types value is passed back unchanged
 * in every callback, so one callback can tell replies apart. The callback is also cast to
 * LifecycleOwner for RxLifecycleUtils.bindLifecycle, so it must implement LifecycleOwner or the
 * cast throws before anything is subscribed.
 */
package com.valtavan.androidclient.activities.mine.feedback.service;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.feedback.FeedBackSessionBean;
import com.valtavan.baselibrary.model.feedback.FeedbackMsgAdd;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class FeedBackDetailPresenter {
    /**
     * Public ids a caller can pass as types; neither method reads them, both only echo whatever
     * types value they receive.
     */
    public static final int ACTION_ADD_FEEDBACK = 0x01;
    public static final int ACTION_SESSION_DETAIL = 0x02;
    /**
     * Receives every result and also serves as the LifecycleOwner the subscriptions are bound to.
     */
    private QFRequestCallBack callback;

    public FeedBackDetailPresenter(QFRequestCallBack callback) {
        this.callback = callback;
    }

    public void addFeedback(Map<String, String> action, final int types) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FeedBackService.class).add(UrlParamsUtils.buildUrlParams(action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<FeedbackMsgAdd>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<FeedbackMsgAdd> result) {
                        // A succeeded reply with a payload goes to onSuccess, and a succeeded
                        // reply with a null payload goes to onStart. A failed reply goes to
                        // onFailure with the server status and message. A null reply goes to
                        // onFailure with a null status and the generic network error text.
                        if (result != null) {
                            if (result.isSucceed()) {
                                if (result.getResult() != null) {
                                    callback.onSuccess(types, result.getResult());
                                } else {
                                    callback.onStart(types);
                                }
                            } else {
                                callback.onFailure(types, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onFailure(types, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any thrown error, whatever its type, takes this one path with a null
                        // status, so the callback cannot tell error kinds apart by status.
                        callback.onFailure(types, null, "网络错误");
                    }


                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * Same chain as addFeedback; the reply payload is the list of messages in one session.
     */
    public void loadSessionDetail(Map<String, String> param, final int types) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FeedBackService.class).getDetail(UrlParamsUtils.buildUrlParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<ArrayList<FeedBackSessionBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<FeedBackSessionBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // Unlike addFeedback, an empty list is treated like a null one, so
                                // onSuccess only ever receives a non-empty list; for example a
                                // succeeded reply with an empty list goes to onStart.
                                if (result.getResult() != null && !result.getResult().isEmpty()) {
                                    callback.onSuccess(types, result.getResult());
                                } else {
                                    callback.onStart(types);
                                }
                            } else {
                                callback.onFailure(types, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callback.onFailure(types, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(types, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }
}
