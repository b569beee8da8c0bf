/*
 * Loads the new-house list and grouped layout pictures through NewHouseListService and reports
 * each result to a QFRequestCallBack tagged with requestCode. Both requests run on the IO
 * scheduler and deliver on the main thread. loadHouseList binds its subscription to the activity
 * stored at construction, while loadLayoutPictures binds to the callback cast as LifecycleOwner.
 * The two methods map bad responses differently: loadLayoutPictures reports a null body as empty
 * and a failed body with a null status, while loadHouseList reports both as failures and keeps the
 * server status.
 */
package com.valtavan.androidclient.activities.newHouse.impl;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.newHouse.service.NewHouseListService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.base.RecommendsResultBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.GroupLayout;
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
     * The constructor's activity cast to LifecycleOwner; an activity that does not implement it
     * throws ClassCastException at construction.
     */
    private LifecycleOwner lifecycleOwner;
    /**
     * Receives every outcome; it is set only by the two-argument constructor.
     */
    QFRequestCallBack callBack;

    public NewHousePresenter(Activity activity, QFRequestCallBack callBack) {
        this.lifecycleOwner = (LifecycleOwner) activity;
        this.callBack = callBack;
    }

    /**
     * Requires the callback itself to implement LifecycleOwner, because this subscription is bound
     * to the cast callback rather than to lifecycleOwner.
     */
    public void loadLayoutPictures(Map<String,String> param, final int requestCode){
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseListService.class).fetchLayoutPictures(UrlParamsUtils.buildUrlParams(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.<QFJSONResult<List<GroupLayout>>>bindLifecycle((LifecycleOwner)callBack))
                .subscribe(new Observer<QFJSONResult<List<GroupLayout>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<List<GroupLayout>> value) {
                        if (value != null) {
                            if (value.isSucceed()) {
                                if (value.getResult() != null){
                                    callBack.success(requestCode, value.getResult());
                                } else {
                                    callBack.empty(requestCode);
                                }
                            } else {
                                // The server status is dropped here: fail gets null status with
                                // the server message.
                                callBack.fail(requestCode, null, value.getMessage());
                            }
                        } else {
                            // Unlike the other loads, a null body counts as empty rather than as a
                            // failure.
                            callBack.empty(requestCode);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged before the generic failure message is reported.
                        Logger.d("onError:   e = [" + e + "]");
                        callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d( " onComplete()");
                    }
                });
    }

    /**
     * Builds the query from param and binds the subscription to the stored activity, so the
     * callback need not be a LifecycleOwner here. A succeeded body with a non-null result goes to
     * success; every other outcome goes to empty or fail.
     */
    public void loadHouseList(Map<String,String> param, final int requestCode ){
        RetrofitUtil.getInstance().getRetrofit().create(NewHouseListService.class).fetchHouseList(UrlParamsUtils.buildUrlParams(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLifecycleUtils.<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>>bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<NewHouseDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<NewHouseDetailBean>> value) {
                        if (value != null) {
                            if (value.isSucceed()) {
                                if (value.getResult() != null){
                                    callBack.success(requestCode, value.getResult());
                                } else {
                                    callBack.empty(requestCode);
                                }
                            } else {
                                callBack.fail(requestCode, value.getStatus(), value.getMessage());
                            }
                        } else {
                            callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(requestCode, null, "\u7f51\u7edc\u9519\u8bef");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * Sets only lifecycleOwner, so callBack stays null; both load methods report through callBack
     * and need the two-argument constructor.
     */
    public NewHousePresenter(Activity activity) {
        this.lifecycleOwner = (LifecycleOwner) activity;
    }

    public static final int MODE_LAYOUT = 1;
    public static final int MODE_DETAIL = 2;

}
