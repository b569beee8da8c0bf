/*
 * Sends the requests behind the collections screen and reports every outcome to one shared
 * callback. Each report is tagged with a TYPE_ constant so the caller can tell the replies apart.
 * Category, collection and remark calls go through the Retrofit CollectService on an RxJava chain
 * that runs on the io scheduler, delivers on the main thread and is bound to lifecycleOwner. The
 * add-follow, cancel-follow and URL-based collection calls go through OkHttpUtils against a URL
 * the caller supplies. Empty lists are sent to empty(), which needs the callback to be a
 * QFRequestCallBack because it is cast there.
 */
package com.valtavan.androidclient.activities.collection.impl;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.pojo.collection.CollectResponseModel;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.androidclient.utils.base.Utils;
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

public class CollectPresenter {
    /**
     * Request-type codes passed back with each callback so one receiver can serve every request;
     * updateRemark also reports under TYPE_CATEGORY.
     */
    public final static int TYPE_CATEGORY = 1;
    public final static int TYPE_COLLECTIONS = 2;
    public final static int TYPE_CANCEL_FOLLOW = 3;
    public final static int TYPE_ADD_FOLLOW = 4;
    /**
     * Both are set once in the constructor and shared by all requests; lifecycleOwner bounds the
     * Rx subscriptions.
     */
    QFBaseRequestCallBack callBack;
    LifecycleOwner lifecycleOwner;

    /**
     * The callback must not be null, since every path calls it without a check.
     */
    public CollectPresenter(QFBaseRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        super();
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Uses OkHttp directly against a caller-given URL. Network errors are printed and also
     * reported to the callback as a failure.
     */
    public void addFollowByUrl(String url, Map<String, String> params) {
        // params are sent as query parameters of a GET request.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<Object>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback is told before the stack trace is printed, and the failure carries
                // no status.
                callBack.fail(TYPE_ADD_FOLLOW, null, "网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<Object> result, int id) {
                // A null result, as Gson returns for an empty body, and a non-success result both
                // give the same add-follow failure message.
                if (result != null) {
                    if (result.isSucceed()) {
                        callBack.success(TYPE_ADD_FOLLOW, result.getResult());
                    } else {
                        callBack.fail(TYPE_ADD_FOLLOW, null, "加入关注失败，请稍后后重试");
                    }
                } else {
                    callBack.fail(TYPE_ADD_FOLLOW, null, "加入关注失败，请稍后后重试");
                }
            }

            @Override
            public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read as a whole string once, because an OkHttp response body can be
                // consumed only once.
                String resultStr = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic QFJSONResult<Object> type that erasure
                // would lose, so Gson fills the wrapper and leaves the payload as plain maps,
                // lists or primitives.
                QFJSONResult<Object> result = gson.fromJson(resultStr, new TypeToken<QFJSONResult<Object>>() {
                }.getType());
                return result;
            }
        });

    }


    public void loadCategories(Map<String, String> params) {
        // subscribeOn puts the request on the io scheduler and observeOn moves the results to the
        // main thread, so the callback may touch views; the subscription is tied to
        // lifecycleOwner.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .getCategories(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe and onComplete only log; all results reach the callback
                        // through onNext or onError.
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<BaseHouseTypeBean>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // Success is reported only for a non-empty list; for example, a
                                // succeeded reply with [] goes to empty(TYPE_CATEGORY) instead.
                                if (result.getResult() != null && result.getResult().size() > 0) {
                                    callBack.success(TYPE_CATEGORY, result.getResult());
                                } else {
                                    ((QFRequestCallBack) callBack).empty(TYPE_CATEGORY);
                                }
                            } else {
                                // A server-side failure passes on the reply's status code, while
                                // transport errors and null replies pass null.
                                callBack.fail(TYPE_CATEGORY, result.getStatus(), "网络错误");
                            }
                        } else {
                            callBack.fail(TYPE_CATEGORY, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parse errors from the Rx chain land here and are reported
                        // the same way as a null reply.
                        callBack.fail(TYPE_CATEGORY, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }


    public void loadCollections(Map<String, String> params) {
        // Same chain as loadCategories, but the payload is a paged CommonResponseModel whose inner
        // list decides between success and empty.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .queryCollections(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<BaseCollectModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<BaseCollectModel>> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // Each level is checked in turn, so a null result, a null list or
                                // an empty list all end in empty(TYPE_COLLECTIONS).
                                if (result.getResult() != null && result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                                    callBack.success(TYPE_COLLECTIONS, result.getResult());
                                } else {
                                    ((QFRequestCallBack) callBack).empty(TYPE_COLLECTIONS);
                                }
                            } else {
                                // As in loadCategories, the server's status is kept but its
                                // message is replaced by the generic network-error text.
                                callBack.fail(TYPE_COLLECTIONS, result.getStatus(), "网络错误");
                            }
                        } else {
                            callBack.fail(TYPE_COLLECTIONS, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(TYPE_COLLECTIONS, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }


    public void updateRemark(Map<String, String> params) {
        // Updates a collection remark; unlike the loaders there is no empty case, and a failure
        // forwards the server's own message.
        RetrofitUtil.getInstance().getRetrofit().create(CollectService.class)
                .updateRemark(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<Object> result) {
                        if (result != null) {
                            if (result.isSucceed()) {
                                // This shares TYPE_CATEGORY with loadCategories, so the receiver
                                // sees both replies under one code.
                                callBack.success(TYPE_CATEGORY, result.getResult());
                            } else {
                                callBack.fail(TYPE_CATEGORY, result.getStatus(), result.getMessage());
                            }
                        } else {
                            callBack.fail(TYPE_CATEGORY, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.fail(TYPE_CATEGORY, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }


    /**
     * A successful cancel with a null or empty list goes to empty. Network errors print a
     * stack trace and are reported to the callback as a failure.
     */
    public void cancelFollowByUrl(String url, Map<String, String> params) {
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.fail(TYPE_CANCEL_FOLLOW, null, "网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(QFJSONResult<ArrayList<BaseHouseTypeBean>> result, int id) {
                if (result != null) {
                    if (result.isSucceed()) {
                        if (result.getResult() != null && result.getResult() != null && result.getResult().size() > 0) {
                            callBack.success(TYPE_CANCEL_FOLLOW, result.getResult());
                        } else {
                            ((QFRequestCallBack) callBack).empty(TYPE_CANCEL_FOLLOW);
                        }
                    } else {
                        // Non-success and null replies share one cancel-follow message and carry
                        // no status.
                        callBack.fail(TYPE_CANCEL_FOLLOW, null, "取消关注失败，请稍后后重试");
                    }
                } else {
                    callBack.fail(TYPE_CANCEL_FOLLOW, null, "取消关注失败，请稍后后重试");
                }
            }

            @Override
            public QFJSONResult<ArrayList<BaseHouseTypeBean>> parseNetworkResponse(Response response, int id) throws Exception {
                String resultStr = response.body().string();
                Gson gson = new Gson();
                // Parsed straight into a list of house type beans, the same payload shape as in
                // loadCategories.
                QFJSONResult<ArrayList<BaseHouseTypeBean>> result = gson.fromJson(resultStr, new TypeToken<QFJSONResult<ArrayList<BaseHouseTypeBean>>>() {
                }.getType());
                return result;
            }
        });

    }


    public void loadCollectionsByUrl(String url, Map<String, String> params) {

        // Declared as Callback<Object>, so the typed parse result comes back as Object and is cast
        // in onResponse.
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<Object>(){

            @Override
            public void onError(Call call, Exception e, int id) {
                // As with the other URL-based calls, a transport error here reaches the callback
                // as a failure.
                callBack.fail(TYPE_COLLECTIONS, null, "网络错误");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int id) {
                // The cast is unchecked; it holds because parseNetworkResponse built the object
                // from this exact TypeToken, and a null parse stays null.
                QFJSONResult<CollectResponseModel<BaseCollectModel>> result = (QFJSONResult<CollectResponseModel<BaseCollectModel>>) response;
                if (result != null) {
                    if (result.isSucceed()) {
                        if (result.getResult() != null && result.getResult().getList() != null && result.getResult().getList().size() > 0) {
                            // The success payload here is a CollectResponseModel, while
                            // loadCollections sends a CommonResponseModel under the same
                            // TYPE_COLLECTIONS code.
                            callBack.success(TYPE_COLLECTIONS, result.getResult());
                        } else {
                            ((QFRequestCallBack) callBack).empty(TYPE_COLLECTIONS);
                        }
                    } else {
                        // Unlike addFollowByUrl, a non-success reply here keeps the server status.
                        callBack.fail(TYPE_COLLECTIONS, result.getStatus(), "网络错误");
                    }
                } else {
                    callBack.fail(TYPE_COLLECTIONS, null, "网络错误");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {

                // Parsed with the shared Utils.GsonUtl instance instead of the fresh Gson used by
                // the other URL-based calls.
                return Utils.GsonUtl.fromJson(response.body().string(),
                        new TypeToken<QFJSONResult<CollectResponseModel<BaseCollectModel>>>() {
                        }.getType());
            }
        });
    }


}
