/*
 * Sends the two overseas GET requests, the home page and the filtered listing, through OkHttpUtils
 * and hands each outcome to the OkRequestCallback given at construction. Each request carries its
 * own id, HOME_TYPEID or LIST_TYPEID, which the library passes back to the callbacks so one
 * OkRequestCallback can tell the results apart. Bodies are parsed with Gson before requestSuccess
 * is called.
 */
package com.valtavan.androidclient.pojo.abroad;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.secondHandHouse.OkRequestCallback;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AbroadHomePageModel
{
  /**
   * These ids come back as the id argument: a callback that receives 0 gets an AbroadHomeResult,
   * and one that receives 1 gets the listing wrapper.
   */
  public static final int HOME_TYPEID = 0;
  public static final int LIST_TYPEID = 1;
  /**
   * Both requests share this callback and use it without a null check, so the constructor must be
   * given a non-null callback.
   */
  private OkRequestCallback requestCallback;

  public AbroadHomePageModel(OkRequestCallback requestCallback)
  {
    this.requestCallback = requestCallback;
  }

  public void requestAbroadHomePage(String url)
  {
    Logger.d("海外首页   " + url);
    OkHttpUtils.get().id(HOME_TYPEID).url(url).build().execute(new Callback<AbroadHomeResult>()
    {
      @Override
      public void onError(Call call, Exception e, int id)
      {
        // Only the request id reaches the caller, as the string "0" here; the exception itself is
        // just printed.
        AbroadHomePageModel.this.requestCallback.requestError(String.valueOf(id));
        e.printStackTrace();
      }

      @Override
      public void onResponse(AbroadHomeResult result, int id)
      {
        AbroadHomePageModel.this.requestCallback.requestSuccess(result, id);
      }

      @Override
      public AbroadHomeResult parseNetworkResponse(Response response, int id)
        throws Exception
      {
            // An OkHttp body can be read only once, so it is read into a string and parsed from
            // that.
            String str = response.body().string();
            // A plain Class works here because AbroadHomeResult declares no type parameters of its
            // own.
            return new Gson().fromJson(str, AbroadHomeResult.class);
      }
    });
  }

  public void requestAbroadList(String queryParam1, String queryParam2, String queryParam3, String queryParam4,
      String queryParam5, String queryParam6, String queryParam7, String queryParam8, String queryParam9,
      String queryParam10)
  {
      // The ten query values are passed by position to getAbroadListParam, so their order here
      // must match that helper's parameter order.
      String url= UrlUtils.appendParams(IUrlRes.getAbroadListUrl(), RequestParamsHelper.getAbroadListParam(queryParam1,
          queryParam2, queryParam3, queryParam4, queryParam5, queryParam6, queryParam7, queryParam8, queryParam9,
          queryParam10));
      Logger.d("请求海外站列表的URl  " + url);
      OkHttpUtils.get().id(LIST_TYPEID).url(url).build().execute(new Callback<QFJSONResult<CommonResponseModel<AbroadListBean>>>()
          {
              @Override
              public void onError(okhttp3.Call call, Exception e, int id)
              {
                  // As in the home request, the caller learns only the id, here the string "1".
                  AbroadHomePageModel.this.requestCallback.requestError(String.valueOf(id));
                  e.printStackTrace();
              }
    
              @Override
              public void onResponse(QFJSONResult<CommonResponseModel<AbroadListBean>> result, int id)
              {
                  AbroadHomePageModel.this.requestCallback.requestSuccess(result, id);
              }
    
              @Override
              public QFJSONResult<CommonResponseModel<AbroadListBean>> parseNetworkResponse(Response response, int id)
                  throws Exception
              {
              // The anonymous TypeToken subclass keeps the full nested generic type, which a Class
              // literal would lose to erasure, so the items can parse as AbroadListBean.
              return GsonUtils.fromJson(response.body().string(),new TypeToken<QFJSONResult<CommonResponseModel<AbroadListBean>>>(){}.getType());
              }
          });
  }
}
