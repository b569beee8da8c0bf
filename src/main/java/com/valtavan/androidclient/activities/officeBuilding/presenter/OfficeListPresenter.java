/*
 * Loads office listings through the Retrofit OfficeService and reports each outcome to a
 * QFRequestCallBack, tagged with an int request type so one callback can tell the requests apart.
 * loadByType maps an OfficeEnum to either the sale/rent list or the building list. Both load
 * methods build query parameters with UrlParamsUtils, subscribe on the io scheduler and deliver on
 * the main thread. They also tie the subscription to the callback's lifecycle, so the callback
 * must also be a LifecycleOwner.
 */
package com.valtavan.androidclient.activities.officeBuilding.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.officeBuilding.service.OfficeService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.RecommendsResultBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.officeBuilding.OfficeEnum;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Desc 写字楼列表 presenter层
 */
public class OfficeListPresenter {
    /**
     * Shared by both requests; it is also cast to LifecycleOwner, so a callback that does not
     * implement it makes each load throw ClassCastException.
     */
    private QFRequestCallBack callback;
    /**
     * Request type reported for both the sale and the rent list, since loadByType passes it for
     * either.
     */
    public static final int TYPE_SALE = 1; // 列表

    /**
     * Request type reported for the building list.
     */
    public static final int TYPE_LOUPAN = 2; //列表

    public OfficeListPresenter(QFRequestCallBack requestCallBack) {
        this.callback = requestCallBack;
    }

    /**
     * 写字楼楼盘列表
     */
    public void loadGardenList(Map<String, String> params, final int requestType) {
        RetrofitUtil.getInstance().getRetrofit().create(OfficeService.class)
                .getGardenList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(((LifecycleOwner) callback)))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<GardenDetailBean>> bean) {
                        // Outcomes map as follows: success with a result goes to onSuccess,
                        // success with a null result goes to onStart, a failed status forwards the
                        // server's status and message to onFailure, and a null bean reports
                        // onFailure with a null status.
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                if (bean.getResult() != null) {
                                    callback.onSuccess(requestType, bean.getResult());
                                } else { //result 空
                                    callback.onStart(requestType);
                                }
                            } else {//status fail
                                callback.onFailure(requestType, bean.getStatus(), bean.getMessage());
                            }
                        } else {//网络异常
                            callback.onFailure(requestType, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing errors reach onFailure with a null status and the
                        // same fixed message as a null bean, so the callback cannot tell these two
                        // cases apart.
                        callback.onFailure(requestType, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * 根据type 加载 显示出售/出租列表 或者 楼盘Tab数据
     */
    public void loadByType(OfficeEnum type, Map<String, String> params) {
        // SALE and RENT share one endpoint and both report TYPE_SALE; LOUPAN goes to the building
        // list with TYPE_LOUPAN; any other value sends no request and calls nothing on the
        // callback.
        switch (type) {
            case SALE:
            case RENT:
                loadOfficeList(params, TYPE_SALE);
                break;

            case LOUPAN:
                loadGardenList(params, TYPE_LOUPAN);
                break;

            default:
                break;
        }
    }

    /**
     * @desc 写字楼出售 /出租 列表数据
     */
    public void loadOfficeList(Map<String, String> params, final int requestType) {
        RetrofitUtil.getInstance().getRetrofit()
                .create(OfficeService.class)
                .getOfficeList(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(((LifecycleOwner) callback)))
                .subscribe(new Observer<QFJSONResult<RecommendsResultBean<GardenDetailBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QFJSONResult<RecommendsResultBean<GardenDetailBean>> bean) {
                        // Same outcome mapping as loadGardenList, applied to the office/list
                        // endpoint.
                        if (null != bean) {
                            //result success
                            if (bean.isSucceed()) {
                                if (bean.getResult() != null) {
                                    callback.onSuccess(requestType, bean.getResult());
                                } else { //result 空
                                    callback.onStart(requestType);
                                }
                            } else {//status fail
                                callback.onFailure(requestType, bean.getStatus(), bean.getMessage());
                            }
                        } else {//网络异常
                            callback.onFailure(requestType, null, "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs, then reports the same null-status failure as a null bean does.
                        Logger.i("  OfficeListPresenter  onError");
                        callback.onFailure(requestType, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
