/*
 * Loads the school home page data through a Retrofit SchoolService and reports it to a
 * QFRequestCallBack tagged with REQUEST_CODE. The call runs on the IO scheduler, and results are
 * delivered on the Android main thread. The subscription is bound to the given LifecycleOwner
 * through RxLifecycleUtils. A succeeded result goes to onSuccess. A failed result, a null value,
 * or a stream error goes to onFailure.
 */
package com.valtavan.user.school.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;
import com.valtavan.user.school.presenter.impl.SchoolService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SchoolHomePresenter {

    private final QFRequestCallBack callBack;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Every callback from this presenter carries 1, so a shared callback can tell these results
     * apart from others.
     */
    private static final int REQUEST_CODE = 1;

    public SchoolHomePresenter(QFRequestCallBack callBack, LifecycleOwner lifecycleOwner) {
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void refresh(String firstCityId){

    }

    /**
     * 加载学园首页数据
     */
    public void loadSchoolHome() {

        RetrofitUtil.getInstance().getRetrofit()
                .create(SchoolService.class)
                .getSchoolHome(UrlParamsUtils.buildUrlParams(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new Observer<QFJSONResult<SchoolHomeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.i("onSubscribe ");
                    }

                    @Override
                    public void onNext(QFJSONResult<SchoolHomeBean> value) {
                        if (value != null ) {
                            if (value.isSucceed()){
                                callBack.onSuccess(REQUEST_CODE,value.getResult());
                            } else {
                                // The server's own status and message are passed through
                                // unchanged.
                                callBack.onFailure(REQUEST_CODE,value.getStatus(),value.getMessage());
                            }
                        } else {
                            // A null value is reported with status "-1" and a generic
                            // network-error message.
                            callBack.onFailure(REQUEST_CODE,"-1","网络错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Stream errors carry a null status, unlike the "-1" used for a null
                        // value, so a callback can tell the two cases apart.
                        callBack.onFailure(REQUEST_CODE,null,"网络错误");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("entrustdetail onComplete()");
                    }
                });
    }
}
