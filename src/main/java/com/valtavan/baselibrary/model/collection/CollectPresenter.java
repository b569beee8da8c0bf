/*
 * Sends the user's follow (collection) requests and turns each reply into a call on a shared
 * QFBaseRequestCallBack, tagged with one of four operation codes. addCollect and deleteCollect
 * issue plain GET requests through OkHttpUtils and parse the body with Gson themselves.
 * editCollectRemark, getCollectAllTypes and getCollectsByType instead go through the
 * CollectService Retrofit interface, run on an IO thread, deliver on the Android main thread and
 * pass through RxLifecycleUtils.bindLifecycle with lifeOwner. Every path ends in onSuccess or
 * onFailure, or in onStart on the callback cast to QFRequestCallBack when a successful reply
 * carries an empty list. The presenter keeps no state beyond the callback and owner given at
 * construction, so calls are independent.
 */
package com.valtavan.baselibrary.model.collection;

import com.valtavan.androidclient.pojo.collection.BaseCollectModel;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的关注数据处理
 */
public class CollectPresenter {
    /**
     * Operation codes passed as the first argument of each callback call; the values 1 to 4
     * coincide with HistoryPresenter's codes, so a callback serving both presenters cannot
     * separate them by number alone.
     */
    public static final int GET_COLLECT_TYPES = 1;
    public static final int GET_COLLECTS_BY_TYPE = 2;
    public static final int DELETE_COLLECTS = 3;
    public static final int ADD_COLLECT = 4;

    /**
     * Receives every outcome; the empty-list branches cast it to QFRequestCallBack, so a callback
     * that is only a QFBaseRequestCallBack throws ClassCastException when such a reply arrives.
     */
    private QFBaseRequestCallBack requestCallBack;
    /**
     * Used only by the three Retrofit-based methods; addCollect and deleteCollect do not touch it.
     */
    private LifecycleOwner lifeOwner;

    public CollectPresenter(QFBaseRequestCallBack callBack, LifecycleOwner owner) {
        this.requestCallBack = callBack;
        this.lifeOwner = owner;
    }


    /**
     * 加入关注
     */
    public void addCollect(String url, Map<String, String> params) {
        // url is the full address supplied by the caller, and params become its query string;
        // unlike the CollectService calls, no base URL from RetrofitUtil is applied.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {

                // OkHttp's body().string() reads the whole body and closes it, so the body can be
                // consumed only once.
                String json = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson knows the
                // full type QFJSONResult<Object>; malformed JSON throws JsonSyntaxException here.
                QFJSONResult<Object> result = gson.fromJson(json, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network and parse errors are printed and reported to requestCallBack as a failure.
                e.printStackTrace();
                requestCallBack.onFailure(ADD_COLLECT, null, "加入关注失败，请稍后后重试");
            }

            @Override
            public void onResponse(QFJSONResult<Object> response, int id) {
                // Three outcomes: a null result, a result with isSucceed false, or a success; only
                // the last reaches onSuccess with the raw result object, and both failure cases
                // use the same fixed message with a null status.
                if (response != null) {
                    if (response.isSucceed()) {
                        requestCallBack.onSuccess(ADD_COLLECT, response.getResult());
                    } else {
                        requestCallBack.onFailure(ADD_COLLECT, null, "加入关注失败，请稍后后重试");
                    }

                } else {
                    requestCallBack.onFailure(ADD_COLLECT, null, "加入关注失败，请稍后后重试");
                }
            }
        });
    }


    /**
     * 删除关注
     */
    public void deleteCollect( String url, Map<String, String> params) {
        // Same request shape as addCollect, but the reply is read as a list of BaseHouseTypeBean
        // and success is split by whether that list has entries.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {

            @Override
            public QFJSONResult<ArrayList<BaseHouseTypeBean>> parseNetworkResponse(Response response, int id) throws Exception {
                String json = response.body().string();
                Gson gson = new Gson();
                QFJSONResult<ArrayList<BaseHouseTypeBean>> result = gson.fromJson(json, new TypeToken<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // As in addCollect, failures here are reported to requestCallBack.
                e.printStackTrace();
                requestCallBack.onFailure(DELETE_COLLECTS, null, "取消关注失败，请稍后后重试");
            }

            @Override
            public void onResponse(QFJSONResult<ArrayList<BaseHouseTypeBean>> response, int id) {
                if (response != null) {
                    if (response.isSucceed()) {
                        // A successful reply whose list is null or empty (for example [] with size
                        // 0) goes to onStart(DELETE_COLLECTS) instead of onSuccess; a list with
                        // two entries goes to onSuccess unchanged.
                        if (response.getResult() == null ||
                                response.getResult() == null || response.getResult().size() <= 0) {
                            ((QFRequestCallBack) requestCallBack).onStart(DELETE_COLLECTS);
                        } else {
                            requestCallBack.onSuccess(DELETE_COLLECTS, response.getResult());
                        }

                    } else {
                        requestCallBack.onFailure(DELETE_COLLECTS, null, "取消关注失败，请稍后后重试");
                    }

                } else {
                    requestCallBack.onFailure(DELETE_COLLECTS, null, "取消关注失败，请稍后后重试");
                }
            }
        });

    }

    /**
     * 编辑关注备注名称
     *
     * @param params
     */
    public void editCollectRemark(Map<String, String> params) {
        // Params go through UrlParamsUtils.buildUrlParams and become the query map of a GET;
        // subscribeOn(io) runs the request off the main thread and observeOn(mainThread) delivers
        // onNext and onError on it.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .editCollectRemark(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is only logged, not stored, so this presenter has no
                        // handle to cancel the request itself.
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<Object> collectEdit) {
                        if (collectEdit != null) {
                            if (collectEdit.isSucceed()) {

                                // Outcomes here are reported under GET_COLLECT_TYPES, the same
                                // code getCollectAllTypes uses, and a server-side failure passes
                                // on the server's status and message.
                                requestCallBack.onSuccess(GET_COLLECT_TYPES, collectEdit.getResult());
                            } else {
                                requestCallBack.onFailure(GET_COLLECT_TYPES, collectEdit.getStatus(), collectEdit.getMessage());
                            }
                        } else {
                            requestCallBack.onFailure(GET_COLLECT_TYPES, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors lose their detail: only a fixed message
                        // with a null status reaches the callback.
                        requestCallBack.onFailure(GET_COLLECT_TYPES, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");

                    }
                });
    }


    /**
     * 获取 关注所有类型
     */
    public void getCollectAllTypes(Map<String, String> params) {
        // Same Rx pipeline as editCollectRemark, but against getCollectTypes; the reply is a list
        // of BaseHouseTypeBean.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .getCollectTypes(UrlParamsUtils.buildUrlParams(params))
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
                                // A null or size-0 list goes to onStart(GET_COLLECT_TYPES); any
                                // list with at least one entry goes to onSuccess.
                                if (collectEdit.getResult()==null||collectEdit.getResult().size()<=0) {
                                    ((QFRequestCallBack) requestCallBack).onStart(GET_COLLECT_TYPES);
                                }else{
                                    requestCallBack.onSuccess(GET_COLLECT_TYPES, collectEdit.getResult());
                                }

                            } else {
                                // Unlike editCollectRemark, a server-side failure keeps the status
                                // but replaces the server message with the fixed network-error
                                // text.
                                requestCallBack.onFailure(GET_COLLECT_TYPES, collectEdit.getStatus(), "网络错误");
                            }
                        } else {
                            requestCallBack.onFailure(GET_COLLECT_TYPES, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(GET_COLLECT_TYPES, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");

                    }
                });
    }


    /**
     * 获取单类型 下的 值
     */
    public void getCollectsByType(Map<String, String> params) {
        // The reply wraps a CollectResponseModel whose getList holds BaseCollectModel items; the
        // whole model, not just the list, goes to onSuccess, so deletedIds travels with it.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .getCollectsByType(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifeOwner))
                .subscribe(new Observer<QFJSONResult<CollectResponseModel<BaseCollectModel>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");

                    }

                    @Override
                    public void onNext(QFJSONResult<CollectResponseModel<BaseCollectModel>> collectEdit) {
                        if (collectEdit != null) {
                            if (collectEdit.isSucceed()) {

                                // A null result, a null list or a size-0 list all lead to
                                // onStart(GET_COLLECTS_BY_TYPE); the checks run left to right, so
                                // getList is never called on a null result.
                                if (collectEdit.getResult() == null || collectEdit.getResult().getList() == null || collectEdit.getResult().getList().size() <= 0) {
                                    ((QFRequestCallBack) requestCallBack).onStart(GET_COLLECTS_BY_TYPE);

                                } else {
                                    requestCallBack.onSuccess(GET_COLLECTS_BY_TYPE, collectEdit.getResult());
                                }
                            } else {
                                requestCallBack.onFailure(GET_COLLECTS_BY_TYPE, collectEdit.getStatus(), "网络错误");
                            }
                        } else {
                            requestCallBack.onFailure(GET_COLLECTS_BY_TYPE, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        requestCallBack.onFailure(GET_COLLECTS_BY_TYPE, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");

                    }
                });
    }
}
