/*
 * Sends VR guided-viewing requests through a Retrofit service and reports the results to a
 * QFRequestCallBack. Each call builds query params with UrlParamsUtils, runs the request on the io
 * scheduler, delivers on the main thread, and binds the subscription to the callback's lifecycle.
 * createVRCall forwards every outcome to the callback, tagged with the caller's type value, while
 * addVRLog only writes log lines.
 */
package com.valtavan.androidclient.presenter.vrcall;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.vrcall.CreateVRCallInfoBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class VRCallPresenter {

    private static final String TAG = "VRCallPresenter";
    /**
     * Tags that callers may pass as type to createVRCall; the presenter itself never reads them
     * and only echoes type back.
     */
    public static final int TYPE_CREATE = 1;
    public static final int TYPE_ADD_LOG = 2;

    /**
     * Cast to LifecycleOwner for every request, so the callback object must also implement
     * LifecycleOwner or the cast throws ClassCastException.
     */
    private QFRequestCallBack callBack;

    public VRCallPresenter(QFRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The type argument is only passed back unchanged through onSuccess, onStart or onFailure,
     * letting one callback tell its requests apart.
     */
    public void createVRCall(final int type, Map<String, String> params) {
        RetrofitUtil.getInstance().getRetrofit()
                .create(VRCallService.class)
                .create(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callBack))
                .subscribe(new Observer<QFJSONResult<CreateVRCallInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QFJSONResult<CreateVRCallInfoBean> qfjsonResult) {
                        if (qfjsonResult != null) {
                            if (qfjsonResult.isSucceed()) {
                                // A succeeded response with a null result calls onStart(type)
                                // rather than onSuccess, so callers see that case as started, not
                                // finished.
                                if (qfjsonResult.getResult() != null) {
                                    callBack.onSuccess(type, qfjsonResult.getResult());
                                } else {
                                    callBack.onStart(type);
                                }
                            } else {
                                // A server-side failure passes the server's own status and message
                                // through.
                                callBack.onFailure(type, qfjsonResult.getStatus(), qfjsonResult.getMessage());
                            }
                        } else {
                            callBack.onFailure(type, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error maps to the same null status and
                        // network-error text as a null response.
                        callBack.onFailure(type, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

        /**
         * The callback is used only for lifecycle binding and never receives this result; outcomes
         * go only to the log.
         */
        public void addVRLog(Map<String,String> params){
            RetrofitUtil.getInstance().getRetrofit()
                    .create(VRCallService.class)
                    .addLog(UrlParamsUtils.buildUrlParams(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(RxLifecycleUtils.bindLifecycle((LifecycleOwner) callBack))
                    .subscribe(new Observer<QFJSONResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(QFJSONResult qfjsonResult) {
                            // A null response is dropped without any log line.
                            if (qfjsonResult!=null){
                                if (qfjsonResult.isSucceed()){
                                    Logger.t(TAG).e("添加VR带看日志成功...");
                                }else{
                                    Logger.t(TAG).e("添加VR带看日志失败...");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.t(TAG).e("添加VR带看日志错误...");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

}
