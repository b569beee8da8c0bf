package com.valtavan.androidclient.activities.school.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.school.presenter.impl.SchoolService;
import com.valtavan.baselibrary.framework.network.utils.RetrofitUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.UrlParamsUtils;
import com.valtavan.baselibrary.utils.rxjava.RxLifecycleUtils;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SchoolHomePresenter {

    /**
     * Every success and failure reported to the callback carries this same code.
     */
    private static final int requestCode = 1;
    private final LifecycleOwner lifecycleOwner;
    private final QFRequestCallBack callback;

    public SchoolHomePresenter(QFRequestCallBack callBack,LifecycleOwner lifecycleOwner) {
        this.callback = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Does nothing.
     */
    public void onMessage(String content){
    }
    /**
     * 获取学区房首页
     */
    public void loadSchoolHome(){
        // Null is passed on, so the query map comes entirely from UrlParamsUtils.buildParams.
        Map<String,String> params = null;
        RetrofitUtil.getInstance()
              .getRetrofit()
              .create(SchoolService.class)
              .getSchoolHome(UrlParamsUtils.buildUrlParams(params))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())   //回到主线程去处理请求结果
              .as(RxLifecycleUtils.bindLifecycle(lifecycleOwner)) //Android Architecture提供支持
              .subscribe(new Observer<QFJSONResult<SchoolHomeBean>>() {


                  @Override
                  public void onNext(QFJSONResult<SchoolHomeBean> result) {
                      if(result!=null){
                          if(result.isSucceed()){
                              callback.onSuccess(requestCode,result.getResult());
                          }else{
                              // Server-side failures forward the server's own status and message.
                              callback.fail(requestCode,result.getStatus(),result.getMessage());
                          }
                      }else{
                          // A null result is reported with status "-1"; the onError path instead
                          // passes a null status, so callers must accept both.
                          callback.fail(requestCode,"-1","网络错误");
                      }

                  }

                  @Override
                  public void onSubscribe(Disposable d) {
                      Logger.i("onSubscribe ");
                  }

                  @Override
                  public void onError(Throwable e) {
                      e.printStackTrace();
                      callback.fail(requestCode,null,"网络错误");
                  }

                  @Override
                  public void onComplete() {
                      Logger.d("entrustdetail onComplete()");
                  }
              });
    }
}
