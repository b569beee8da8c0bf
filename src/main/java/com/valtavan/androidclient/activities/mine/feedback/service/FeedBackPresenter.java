/*
 * Loads feedback data, namely advice types, the feedback list and common questions, each as one
 * GET through FeedBackService. Every method uses the same chain as FeedBackDetailPresenter. The
 * call runs on the io scheduler and results arrive on the main thread. The callback is cast to
 * LifecycleOwner for RxLifecycleUtils.bindLifecycle, and the caller's types value is echoed in
 * each callback. The methods differ in how they map an unusable reply, so each onNext keeps its
 * own rules.
 */
package com.valtavan.androidclient.activities.mine.feedback.service;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFBaseEnum;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.feedback.CommonQuestionBean;
import com.valtavan.baselibrary.model.feedback.FeedbackListResponseModel;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class FeedBackPresenter {

    /**
     * Public ids a caller can pass as types; the methods never read them and only echo the types
     * argument back.
     */
    public static final int ACTION_TYPES = 0x01;
    public static final int ACTION_LIST = 0x02;
    public static final int ACTION_COMMON_QUESTIONS = 0x03;
    /**
     * Receives every result and doubles as the LifecycleOwner that the subscriptions are bound to.
     */
    private QFRequestCallBack callback;

    public FeedBackPresenter(QFRequestCallBack callback) {
        this.callback = callback;
    }

    /**
     * The request has no parameters of its own, so null is passed to buildUrlParams as the map.
     */
    public void loadAdviceTypes(final int types) {
        RetrofitUtil.getInstance().getRetrofit().create(FeedBackService.class).getAdviceType(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<ArrayList<QFBaseEnum>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<QFBaseEnum>> value) {
                        Logger.d("onNext:   ......");
                        // Mapping differs from the other methods here. A succeeded reply with a
                        // null or empty list goes to onFailure with an empty-string status and the
                        // server message, and a failed reply goes to onStart. A null reply calls
                        // nothing, so the callback hears nothing in that case.
                        if (value != null) {
                            if (value.isSucceed()) {
                                ArrayList<QFBaseEnum> result = value.getResult();
                                if (result != null && !result.isEmpty()) {
                                    callback.onSuccess(types, result);
                                } else {
                                    callback.onFailure(types, "", value.getMessage());
                                }
                            } else {
                                callback.onStart(types);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the failure is reported with a null status
                        // and the generic network error text.
                        Logger.d("onError:   e = [" + e + "]");
                        callback.onFailure(types, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d(" onComplete()");
                    }
                });
    }

    /**
     * Maps replies like FeedBackDetailPresenter.addFeedback.
     */
    public void loadFeedbackList(Map<String, String> param, final int types) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FeedBackService.class)
                .getList(UrlParamsUtils.buildUrlParams(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<FeedbackListResponseModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<FeedbackListResponseModel> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // Only null is checked, so a payload object counts as data even if
                                // its contents are empty.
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
                        callback.onFailure(types, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * Takes no parameters of its own, so null is handed to buildUrlParams.
     */
    public void loadCommonQuestions(final int types) {
        RetrofitUtil.getInstance().getRetrofit().create(FeedBackService.class).getCommonQuestion(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callback))
                .subscribe(new Observer<QFJSONResult<ArrayList<CommonQuestionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<CommonQuestionBean>> value) {
                        Logger.d("onNext:   ......");
                        if (value != null) {
                            if (value.isSucceed()) {
                                ArrayList<CommonQuestionBean> result = value.getResult();
                                // A null or empty list goes to onStart rather than onFailure; for
                                // example a succeeded reply with an empty list starts nothing and
                                // shows no error.
                                if (result != null && !result.isEmpty()) {
                                    callback.onSuccess(types, result);
                                } else {
                                    callback.onStart(types);
                                }
                            } else {
                                // A failed reply here reports a null status instead of the server
                                // status, keeping only the message.
                                callback.onFailure(types, null, value.getMessage());
                            }
                        } else {
                            // value is null in this branch, so a generic network error is
                            // reported as the failure.
                            callback.onFailure(types, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError:   e = [" + e + "]");
                        callback.onFailure(types, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d(" onComplete()");
                    }
                });
    }
}
