/*
 * Fetches one topic's detail through Retrofit and reports it to a QFRequestCallBack tagged with
 * the caller's request id. requestThematicDetail calls onStart and builds the service from the
 * shared Retrofit instance. It passes the parameters through UrlParamsUtils.buildUrlParams, runs
 * the call on the IO scheduler and delivers the result on the main thread. Every outcome ends in
 * onSuccess or onFailure for that same id, so one callback can serve several requests.
 */
package com.valtavan.androidclient.activities.home.presenter;

import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 专题详情：按入口类型请求专题（标题、更新时间、房源列表），结果交给专题页
 */
public class ThematicPresenter {

    /**
     * Retrofit builds the implementation of this interface. The GET path comes from IUrlRes, and
     * every map entry becomes a query parameter.
     */
    interface ThematicService {
        @GET(IUrlRes.TOPIC_ENTRANCE_DETAIL_PATH)
        Observable<QFJSONResult<ThematicDetailBean>> getThematicDetail(@QueryMap Map<String, String> map);
    }

    private QFRequestCallBack callBack;

    public ThematicPresenter(QFRequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 查询专题详情
     */
    public void requestThematicDetail(Map<String, String> params, final int requestId) {
        // onStart runs synchronously on the caller's thread, before any network work is scheduled.
        callBack.onStart(requestId);
        // A new service proxy is created for each request, from the single shared Retrofit
        // instance.
        RetrofitUtil.getInstance().getRetrofit().create(ThematicService.class)
                .getThematicDetail(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QFJSONResult<ThematicDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QFJSONResult<ThematicDetailBean> result) {
                        // Success needs all three: a body, the server's success flag and a
                        // non-null result.
                        if (result != null && result.isSucceed() && result.getResult() != null) {
                            callBack.onSuccess(requestId, result.getResult());
                        } else {
                            // A missing body carries no status, so status is null and the message
                            // falls back to "网络错误". Otherwise the server's own status and message
                            // are passed through.
                            callBack.onFailure(requestId, result != null ? result.getStatus() : null,
                                    result != null ? result.getMessage() : "网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and conversion errors carry no server status, and the
                        // exception itself is not passed on to the callback.
                        callBack.onFailure(requestId, null, "网络错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
