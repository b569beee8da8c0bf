/*
 * Loads and deletes the user's browsing history through the HistoryService Retrofit interface and
 * reports each reply to a QFRequestCallBack. Each method runs its request on an IO thread,
 * delivers on the Android main thread and binds the subscription to lifeOwner with
 * RxLifecycleUtils before subscribing. getHistoryAllTypes and deleteHistory report under an
 * operateId chosen by the caller, while getHistorysByType always uses GET_HISTORYS_BY_TYPE.
 * Successful list replies that are null or empty go to onStart instead of onSuccess, and
 * server-side failures pass on the server's status and message.
 */
package com.valtavan.baselibrary.model.collection;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的浏览数据处理
 */
public class HistoryPresenter {
    /**
     * Only GET_HISTORYS_BY_TYPE is used inside this class; the other methods report whatever
     * operateId they are given, which can be any of these codes or another int.
     */
    public static final int GET_HISTORY_ALL_TYPES = 1;
    public static final int GET_HISTORYS_BY_TYPE = 2;
    public static final int DELETE_HISTORYS = 3;
    public static final int DELETE_ALL_HISTORYS = 4;

    /**
     * Typed as QFRequestCallBack, so onStart is called directly without the cast that
     * CollectPresenter needs; both fields are package-private.
     */
    QFRequestCallBack requestCallBack;
    LifecycleOwner lifeOwner;

    public HistoryPresenter(QFRequestCallBack callBack, LifecycleOwner owner) {
        this.requestCallBack = callBack;
        this.lifeOwner = owner;
    }

    /**
     * 获取 浏览所有类型
     */
    public void getHistoryAllTypes( Map<String, String> params,int operateId) {
        // operateId is captured by the anonymous Observer and attached to every outcome: success,
        // empty and failure alike.
        RetrofitUtil.getInstance().getRetrofit().create(HistoryService.class)
                .getHistoryTypes(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<BaseHouseTypeBean>> collectEdit) {
                        if (collectEdit != null) {
                            if (collectEdit.isSucceed()) {
                                // For example, a successful reply with result [] has size 0, so
                                // onStart(operateId) fires; a reply with two types sends the list
                                // itself to onSuccess.
                                if (collectEdit.getResult() == null || collectEdit.getResult().size() <= 0) {
                                    requestCallBack.onStart(operateId);
                                } else {
                                    requestCallBack.onSuccess(operateId, collectEdit.getResult());
                                }

                            } else {
                                // A server-side failure forwards the server's status and message;
                                // only a null reply or a thrown error uses the fixed network-error
                                // text.
                                requestCallBack.onFailure(operateId, collectEdit.getStatus(), collectEdit.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(operateId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(operateId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getHistoryTypes onComplete()");

                    }
                });
    }


    /**
     * 获取单类型 下的 值
     */
    public void getHistorysByType( Map<String, String> params) {
        // The reply is a CommonResponseModel whose getList holds BaseCollectModel items; the
        // wrapper, not the list, goes to onSuccess.
        RetrofitUtil.getInstance().getRetrofit().create(HistoryService.class)
                .getHistorysByType(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<BaseCollectModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<BaseCollectModel>> collectEdit) {
                        if (collectEdit != null) {
                            if (collectEdit.isSucceed()) {

                                // The order of the checks matters: result is checked before
                                // getList, and getList before size, so a missing result or list
                                // counts as empty instead of throwing NullPointerException.
                                if (collectEdit.getResult() == null || collectEdit.getResult().getList() == null || collectEdit.getResult().getList().size() <= 0) {
                                    requestCallBack.onStart(GET_HISTORYS_BY_TYPE);

                                } else {
                                    requestCallBack.onSuccess(GET_HISTORYS_BY_TYPE, collectEdit.getResult());
                                }
                            } else {
                                requestCallBack.onFailure(GET_HISTORYS_BY_TYPE, collectEdit.getStatus(), collectEdit.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(GET_HISTORYS_BY_TYPE, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(GET_HISTORYS_BY_TYPE, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("getHistorysByType onComplete()");

                    }
                });
    }


    /**
     * 删除浏览记录
     */
    public void deleteHistory(Map<String, String> params,int operateId) {
        // The reply carries a Boolean that is forwarded as is on success without inspecting its
        // value, so a result of false or null still reaches onSuccess under operateId.
        RetrofitUtil.getInstance().getRetrofit().create(HistoryService.class)
                .deleteHistory(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<Boolean> collectEdit) {
                        if (collectEdit != null) {
                            if (collectEdit.isSucceed()) {

                                requestCallBack.onSuccess(operateId, collectEdit.getResult());
                            } else {
                                requestCallBack.onFailure(operateId, collectEdit.getStatus(), collectEdit.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(operateId, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Thrown errors end here with a null status and the fixed message,
                        // including failures Retrofit raises while converting the response.
                        requestCallBack.onFailure(operateId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("deleteHistory onComplete()");

                    }
                });
    }
}
