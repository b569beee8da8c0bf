/*
 * Wraps the UserService calls in RxJava pipelines and reports each outcome to one shared
 * QFBaseRequestCallBack. Every public method creates the service, builds the query map with
 * UrlParamsUtils, subscribes on the io scheduler, observes on the Android main thread and binds
 * the subscription to the LifecycleOwner. A succeeded result goes to onRequestSuccess, a failed
 * one goes to onRequestError with the server status and message, and any thrown error goes to
 * onRequestError with a fixed network-error text. checkLogout and sendSmsCode also pass a url into
 * the three-argument buildUrlParams.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.impl.UserService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.PersonalMenuBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class UserPresenter {

    /**
     * Request code values that callers can pass as requestCode. Each method echoes requestCode
     * back to the callback, so one listener can tell the calls apart.
     */
    public final static int REQUEST_SMS = 0x181;
    public final static int REQUEST_INVITER = 0x182;
    public final static int REQUEST_BIND_PHONE = 0x183;
    /**
     * One listener is shared by all four methods. Calls can overlap, so requestCode is what keeps
     * their replies apart.
     */
    QFBaseRequestCallBack callBack;
    LifecycleOwner lifecycleOwner;

    public UserPresenter(QFBaseRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 查询账号是否已注销
     */
    public void checkLogout(Map<String, String> params, final int requestCode, String url) {
        // The three-argument buildUrlParams receives params, null and the caller's url.
        // getUserMenus and commitInvitationCode use the one-argument form instead.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .isLogout(UrlParamsUtils.buildUrlParams(params, null, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> result) {
                        if (result != null) {
                            // A succeeded status is enough here, so the Boolean payload reaches
                            // onRequestSuccess unchecked, even when it is null.
                            if (result.isSucceed()) {
                                callBack.onRequestSuccess(requestCode, result.getResult());
                            } else {
                                // Forwards the server's own status and message, unlike
                                // CountryPresenter, which substitutes a fixed text.
                                callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors have no status, so null is passed along with
                        // a fixed network-error text.
                        callBack.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        // onComplete only logs. All callback work happens in onNext or onError.
                        Logger.d("accountCancellation onComplete()");
                    }
                });

    }

    /**
     * 获取用户菜单
     */
    public void getUserMenus(Map<String, String> params, final int requestCode) {
        // Uses the one-argument buildUrlParams, so no url takes part in building the query.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .getUserIndex(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<PersonalMenuBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<PersonalMenuBean> result) {
                        if (result != null) {
                            // Stricter than the other methods: a succeeded result with a null
                            // PersonalMenuBean counts as an error and is reported with the server
                            // status and message.
                            if (result.isSucceed() && result.getResult() != null) {
                                callBack.onRequestSuccess(requestCode, result.getResult());
                            } else {
                                callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getMenusAndSettings onComplete()");
                    }
                });

    }

    /**
     * 发送验证码
     */
    public void sendSmsCode(Map<String, String> params, final int requestCode,String url) {
        // Same call shape as checkLogout: the url goes to buildUrlParams along with params.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .getSmsCode(UrlParamsUtils.buildUrlParams(params, null, url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<String> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // The payload is a String, and a succeeded result passes it on
                                // even when it is null.
                                callBack.onRequestSuccess(requestCode, result.getResult());
                            } else {
                                callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onRequestError(requestCode, result.getStatus(), "发送失败,请重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getSmsCode onComplete()");
                    }
                });

    }

    /**
     * 提交邀请码
     */
    public void commitInvitationCode(Map<String, String> params, final int requestCode) {
        // Submits through addInviter. The invitation code must already be in params, because this
        // method adds nothing to them.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(UserService.class)
                .addInviter(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // As in checkLogout, success depends only on the status flag, and
                                // the Boolean payload is forwarded unchecked.
                                callBack.onRequestSuccess(requestCode, result.getResult());
                            } else {
                                callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.onRequestError(requestCode, result.getStatus(), result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown anywhere in the pipeline, including on the io thread,
                        // arrive here on the main thread because of observeOn.
                        callBack.onRequestError(requestCode, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("commitInvitationCode onComplete()");
                    }
                });

    }


}
