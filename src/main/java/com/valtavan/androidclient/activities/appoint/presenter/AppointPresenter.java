/*
 * Fetches lead brokers and bookable appointment times through AppointService and reports each
 * outcome to one QFRequestCallBack. Every call echoes the caller's int type back, so a single
 * callback can tell the requests apart. Each request runs on the IO scheduler, delivers on the
 * Android main thread, and is bound to the LifecycleOwner through RxLifecycleUtils. A response
 * takes one of three routes: usable data goes to onSuccess, a successful response with no data
 * goes to onStart, and anything else goes to onFailure.
 */
package com.valtavan.androidclient.activities.appoint.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.impl.AppointService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class AppointPresenter {

    /**
     * The presenter never reads these constants itself; they are values a caller can pass as type,
     * which comes back unchanged in the callback.
     */
    public static final int TYPE_FIRST=1;
    public static final int TYPE_SECOND=2;


    /**
     * Both fields are set only by the constructor. The callback must be non-null, because every
     * observer method calls it without a check.
     */
    QFRequestCallBack callback;
    LifecycleOwner lifecycleOwner;

    public AppointPresenter(QFRequestCallBack callback, LifecycleOwner lifecycleOwner) {
        this.callback = callback;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * 获取推荐经纪人列表
     * @param params
     */
    public void loadBrokers(Map<String,String> params,final int type){
        // The params go through UrlParamsUtils.buildUrlParams before becoming the query map, and a
        // new service proxy is created on every call.
        RetrofitUtil.getInstance().getRetrofit().create(AppointService.class).getLeadBrokers(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<ArrayList<BrokerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<ArrayList<BrokerBean>> responseResult) {
                        if(responseResult!=null){
                            if(responseResult.isSucceed()){
                                // A null or empty list is not a failure: for example, a result of
                                // [] calls onStart(type), so the caller can show a no-broker
                                // state.
                                if(responseResult.getResult()!=null&&responseResult.getResult().size()>0){//正式数据
                                    callback.onSuccess(type,responseResult.getResult());
                                }else{//无经纪人
                                    callback.onStart(type);
                                }
                            }else{
                                // A failed response forwards both the server's status and its
                                // message.
                                callback.onFailure(type,responseResult.getStatus(),responseResult.getMessage());
                            }
                        }else{
                            // A null response and a thrown error (see onError) both give a null
                            // status and the same fixed text, so the caller cannot tell them
                            // apart.
                            callback.onFailure(type,null,"网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onFailure(type,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }

    /**
     * 获取预约时间
     * @param params
     */
    public void loadBespeakTime(Map<String,String> params,final int type){
        RetrofitUtil.getInstance().getRetrofit().create(AppointService.class).getBespeakTime(UrlParamsUtils.buildUrlParams(params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<BespeakTimeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<BespeakTimeBean> responseResult) {
                        if(responseResult!=null){
                            if(responseResult.isSucceed()){
                                // Only a null bean counts as no data; a non-null bean is passed
                                // through without checking its contents.
                                if(responseResult.getResult()!=null){//正式数据
                                    callback.onSuccess(type,responseResult.getResult());
                                }else{//无数据
                                    callback.onStart(type);
                                }
                            }else{
                                // Unlike loadBrokers, a failed response here sends the server
                                // status with a fixed text instead of the server's message.
                                callback.onFailure(type,responseResult.getStatus(),"网络错误");
                            }
                        }else{
                            callback.onFailure(type,null,"网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onFailure(type,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }
}
