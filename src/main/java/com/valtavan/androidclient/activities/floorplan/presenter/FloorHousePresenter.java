/*
 * Fetches second-hand listings for either equal houses or a layout's rooms and reports the outcome
 * to one FloorPlanListener. Each load method creates the service from the shared Retrofit instance
 * and turns the options into URL params. It then subscribes with the same four-way handling. A
 * successful response passes only its result to onSuccess. A failed response passes its server
 * message to onFailure. A null response or any stream error sends a fixed message. Both methods
 * share the listener, so nothing tells it which request a callback came from.
 */
package com.valtavan.androidclient.activities.floorplan.presenter;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.floorplan.model.service.FloorPlanHouseListService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.UrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class FloorHousePresenter {
    /**
     * Set once in the constructor and called without a null check, so it must be non-null before
     * any load runs.
     */
    FloorPlanListener listener;

    public FloorHousePresenter(FloorPlanListener listener) {
        this.listener = listener;
    }

    /**
     * Request runs on Schedulers.io() and results are delivered on the main thread, so listener
     * calls may touch views.
     */
    public void loadEqualHouses(HashMap<String, String> options) {
        // A new service proxy is created from the Retrofit instance on every call. Nothing is
        // cached between requests.
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FloorPlanHouseListService.class)
                .fetchEqualHouses(UrlParamsUtils.buildUrlParams(options))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>>() {
                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<SecondhandDetailBean>> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                // Only the inner result object is passed on, not the full response
                                // wrapper.
                                listener.onSuccess(response.getResult());
                            } else {
                                listener.onFailure(response.getMessage());
                            }
                        } else {
                            listener.onFailure("数据解析错误");
                        }
                    }


                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any Throwable, whether from the network or from parsing, becomes the
                        // same fixed text, and the exception itself is not passed on.
                        listener.onFailure("网络错误");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");
                    }
                });
    }

    /**
     * Handles threading and outcomes exactly like loadEqualHouses. Only the endpoint differs.
     */
    public void loadLayoutRooms(HashMap<String, String> options) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FloorPlanHouseListService.class)
                .fetchLayoutRooms(UrlParamsUtils.buildUrlParams(options))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<CommonResponseModel<SecondhandDetailBean>>>() {
                    @Override
                    public void onNext(QFJSONResult<CommonResponseModel<SecondhandDetailBean>> response) {
                        if (response != null) {
                            if (response.isSucceed()) {
                                listener.onSuccess(response.getResult());
                            } else {
                                listener.onFailure(response.getMessage());
                            }
                        } else {
                            listener.onFailure("数据解析错误");
                        }
                    }


                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same fixed text as the equal-houses error path.
                        listener.onFailure("网络错误");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");
                    }
                });
    }
}
