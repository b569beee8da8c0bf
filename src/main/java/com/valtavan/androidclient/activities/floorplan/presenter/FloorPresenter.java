/*
 * Loads the floor-plan list through FloorPlanListService on an IO thread and delivers it on the
 * main thread to one listener. It differs from FloorHousePresenter in passing the whole response
 * wrapper to onSuccess. It does not check isSucceed, so the listener must inspect success and
 * message itself. Only stream errors reach onFailure, with a fixed text.
 */
package com.valtavan.androidclient.activities.floorplan.presenter;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.floorplan.model.service.FloorPlanListService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListModel;
import com.valtavan.baselibrary.utils.UrlParamsUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FloorPresenter {
    FloorPlanListener listener;

    public FloorPresenter(FloorPlanListener listener) {
        this.listener = listener;
    }

    /**
     * The options map is converted by UrlParamsUtils before the request is sent, the same way
     * FloorHousePresenter converts its options.
     */
    public void loadFloorPlans(Map<String, String> options) {
        RetrofitUtil.getInstance()
                .getRetrofit()
                .create(FloorPlanListService.class)
                .fetchLayoutList(UrlParamsUtils.buildUrlParams(options))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<FloorPlanListModel<FloorPlanListItemBean>>>() {
                    @Override
                    public void onNext(QFJSONResult<FloorPlanListModel<FloorPlanListItemBean>> response) {
                        // Server-side failures arrive here too, still wrapped, because no success
                        // check runs before the hand-off.
                        listener.onSuccess(response);
                    }


                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, including parsing failures, reports the same fixed text and
                        // drops the exception.
                        listener.onFailure("网络错误");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("entrustdetail onSubscribe()");
                    }
                });
    }

}
