/*
 * Builds the shared HTTP client for OkHttpUtils with a request-logging interceptor, a 100 MB disk
 * cache and 20-second connect and read timeouts. provideCache places the cache in a
 * valtavan/okhttpCache directory on external storage, taking the storage root from getSDPath.
 */
package com.valtavan.androidclient.http.okhttp;

import android.content.Context;
import android.os.Environment;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class OkhttpCacheHelper {

    //缓存
    public static void intitCacheOkhttp(Context context) {
        /**
         * @des 创建OKHttpClient用于网络请求，因为我们需要对请求做一些配置，
         * 因此不能直接用OkHttpUtils.初始化默认的
         */
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor("okhttp_request"))
                .cache(provideCache(context))
                .connectTimeout(20L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .build();
        // LogInterceptor is added as an application interceptor, which OkHttp runs before its
        // cache, so requests answered from the cache are logged as well.
        OkHttpUtils.initClient(okHttpClient);
    }


    public static Cache provideCache(Context context) {
        Cache cache = null;
        String sdPath = getSDPath();
        // When no storage is mounted sdPath is empty, so the directory becomes the absolute path
        // "/valtavan/okhttpCache".
        File okhttpCacheDir = new File(sdPath + "/valtavan" + "/okhttpCache");
        // 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB); the product fits in an int before it is
        // widened to long.
        long cahchSize = 1024 * 1024 * 100;
        cache = new Cache(okhttpCacheDir, cahchSize);
        return cache;
    }

    /**
     * 获取SD path
     */
    private static String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        // Only a storage state equal to MEDIA_MOUNTED yields the external storage root; any other
        // state returns an empty string below.
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        if (sdDir != null) {
            return sdDir.toString();
        } else {
            return "";
        }
    }
}
