/*
 * Loads school-district home data along two independent paths. requestHomePage issues an OkHttp
 * GET with the grade level as schoolType and reports success or failure to an
 * OnShowSchoolHomePageListener. loadSchoolHome calls the Retrofit SchoolService, subscribes on an
 * IO thread and observes on the main thread. It binds the subscription to the lifecycle owner and
 * reports through a QFRequestCallBack tagged with a fixed request code. Each path needs its own
 * collaborators: the listener for the first, and the callback and lifecycle owner for the second.
 */
package com.valtavan.androidclient.activities.school.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.school.presenter.impl.OnShowSchoolHomePageListener;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolHomePageResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.UrlHelperQF;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import okhttp3.Call;
import okhttp3.Response;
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
     * Passed with every onSuccess and fail call from loadSchoolHome, so a callback shared between
     * several requests can tell this one apart.
     */
    private static final int requestCode = 1;
    private final LifecycleOwner lifecycleOwner;
    private final QFRequestCallBack callback;

    public SchoolHomePresenter(QFRequestCallBack callBack,LifecycleOwner lifecycleOwner) {
        this.callback = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    private OnShowSchoolHomePageListener listener;

    /**
     * Chains to the two-argument constructor with nulls, so the final fields are assigned there
     * before the listener is set. requestHomePage uses only the listener.
     */
    public SchoolHomePresenter(OnShowSchoolHomePageListener listener) {
        this(null, null);
        this.listener = listener;
    }

    /**
     * 获取学区房首页(按学校级别 gradeLevel:w1 初中,w2 小学),结果交给listener
     */
    public void requestHomePage(String gradeLevel) {
        String url = UrlHelperQF.create("/" + IUrlRes.SCHOOL_INDEX_PATH).addParam("schoolType", gradeLevel).buildDefaultFilteredUrl();
        OkHttpUtils.get().url(url).build().execute(new Callback<QFJSONResult<SchoolHomePageResponse>>() {
            @Override
            public QFJSONResult<SchoolHomePageResponse> parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<SchoolHomePageResponse>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onHomePageFailed();
            }

            @Override
            public void onResponse(QFJSONResult<SchoolHomePageResponse> result, int id) {
                // Success needs three things: a non-null wrapper, a succeed status and a non-null
                // payload. If any one is missing, the call ends in onHomePageFailed, just like a
                // transport error.
                if (result != null && result.isSucceed() && result.getResult() != null) {
                    listener.onHomePageLoaded(result.getResult());
                } else {
                    listener.onHomePageFailed();
                }
            }
        });
    }

    public void onMessage(String content){
    }
    /**
     * 获取学区房首页
     */
    public void loadSchoolHome(){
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
                      // A null result is reported as a failure with status "-1". A non-successful
                      // result passes the server's own status and message through.
                      if(result!=null){
                          if(result.isSucceed()){
                              callback.onSuccess(requestCode,result.getResult());
                          }else{
                              callback.fail(requestCode,result.getStatus(),result.getMessage());
                          }
                      }else{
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
