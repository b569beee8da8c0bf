/*
 * Fetches the city list over HTTP and passes it to the caller's callback. loadCities sends a GET
 * with an optional bizType, and Gson parses the body into CitysBean<List<QFCity>>. A non-null
 * result reaches onSuccess through dispatchResult, while transport or parse errors reach onError.
 * Results fetched from the default address are also saved with CacheManager under a key ending in
 * bizType.
 */
package com.valtavan.androidclient.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.pojo.city.CitysBean;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.IUrlresFilters;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 初始化城市列表数据
 */
public class DataSourceOperateUtil {
  /**
   * Both fields stay null with the no-argument constructor. A null callback silences results, and
   * a null or empty url selects the default address.
   */
  private InitDataSourceCallback callback;
  private String url;

  public DataSourceOperateUtil() {
  }

  /**
   * @param callback
   * @param url 为空时使用默认的城市列表地址
   */
  public DataSourceOperateUtil(InitDataSourceCallback callback, String url) {
    this.callback = callback;
    this.url = url;
  }


  public interface InitDataSourceCallback {
    void onSuccess(CitysBean<List<QFCity>> cityBean);

    void onError();
  }


  /**
   * 加载城市列表, 使用默认地址时缓存到本地
   * @param bizType
   */
  public void loadCities(final String bizType) {
    HashMap<String, String> params = new HashMap<>();
    // An empty bizType sends no parameter, but the cache key below still appends it, so a null
    // bizType adds the text "null".
    if(!TextUtils.isEmpty(bizType)) {
      params.put("bizType", bizType);
    }
    OkHttpUtils
      .get()
      .url(TextUtils.isEmpty(url)?IUrlresFilters.citiesUrl():url)
      .params(params)
      .build()
      .execute(new Callback() {
        @Override
        public CitysBean<List<QFCity>> parseNetworkResponse(Response response, int id) throws
          Exception {
          // The body is read into a string once. TypeToken carries the nested generic type to
          // Gson, which a plain class literal cannot express.
          String str = response.body().string();
          return new Gson().fromJson(str, new TypeToken<CitysBean<List<QFCity>>>(){}.getType());
        }

        @Override
        public void onError(Call call, Exception e, int id) {
          if (callback != null) {
            callback.onError();
          }
          Logger.e("城市列表信息获取失败");
        }

        @Override
        public void onResponse(Object response, int id) {
          // This holds whatever parseNetworkResponse returned, so the cast matches that method's
          // result.
          CitysBean<List<QFCity>> citysBean = (CitysBean<List<QFCity>>) response;

          if (citysBean != null) {
            if (TextUtils.isEmpty(url)) {
              // Only results from the default address are cached, so a custom url never replaces
              // the stored list.
              CacheManager.saveObject(citysBean, CacheManager.Keys.CITY_LIST + bizType);
              Logger.i("全部的城市列表信息保存到本地");
            }
            dispatchResult(citysBean);
          }

        }
      });
  }

  /**
   * 处理城市信息结果
   */
  private void dispatchResult(CitysBean<List<QFCity>> citysBean) {
    if (callback != null) {
      callback.onSuccess(citysBean);
    }
  }
}
