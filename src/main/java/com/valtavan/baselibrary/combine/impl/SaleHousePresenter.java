/*
 * Each call announces the request through onStart, builds the room-list call from params, runs it
 * on the io scheduler and delivers the result on the main thread, so callbacks may touch views.
 * Each response is mapped to exactly one callback. A null body or any thrown error is reported as
 * a network error with a null status, and a body that is not a success carries the server's status
 * and message. All callbacks use the single request code 1.
 */
package com.valtavan.baselibrary.combine.impl;

import androidx.lifecycle.LifecycleOwner;

import com.valtavan.androidclient.activities.renthouse.service.RentHouseListService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads the house list (room/list; the params carry bizType SALE or RENT, page and filters) for the
 * combined list and the simple house list. Results go to the callback under request code 1: the
 * RecommendsResultBean on success (null when the server sends no result; the screens show their empty
 * state for it), onRequestError with the server's status and message (or "网络错误") on failure;
 * onStart is called as each request is sent. The request is dropped with the lifecycle owner.
 */
public class SaleHousePresenter {
    /**
     * Lets a shared QFRequestCallBack tell this request apart from its other requests.
     */
    public static final int REQUEST_HOUSE_LIST = 1;

    private final LifecycleOwner lifecycleOwner;
    private final QFRequestCallBack callback;

    public SaleHousePresenter(LifecycleOwner lifecycleOwner, QFRequestCallBack callback) {
        this.lifecycleOwner = lifecycleOwner;
        this.callback = callback;
    }

    /** The list request under the name the combined list uses. */
    public void requestHouseList(Map<String, String> params) {
        loadSaleHouseList(params);
    }

    public void loadSaleHouseList(Map<String, String> params) {
        // Called before the request is built, so it runs even if building or sending fails
        // afterwards.
        callback.onStart(REQUEST_HOUSE_LIST);
        // params are turned into URL parameters by UrlParamsUtils, and binding to lifecycleOwner
        // stops delivery once the owner is gone.
        RetrofitUtil.getInstance().getRetrofit().create(RentHouseListService.class)
                .loadRoomList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<SecondhandDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<SecondhandDetailBean>> jsonResult) {
                        // A null body is reported the same way as a transport error, with a null
                        // status.
                        if (null == jsonResult) {
                            callback.onRequestError(REQUEST_HOUSE_LIST, null, "网络错误");
                        } else if (!jsonResult.isSucceed()) {
                            callback.onRequestError(REQUEST_HOUSE_LIST, jsonResult.getStatus(), jsonResult.getMessage());
                        } else {
                            // The result may be null on success, and the callback receives it as
                            // it is.
                            callback.onRequestComplete(REQUEST_HOUSE_LIST, jsonResult.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every exception, whether from the transport or from parsing, maps to the
                        // same message with no status, and the Throwable itself is not passed on.
                        callback.onRequestError(REQUEST_HOUSE_LIST, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
