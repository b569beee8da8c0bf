/*
 * Holds one process-wide Retrofit, built lazily from a base URL and rebuilt after that URL
 * changes. getInstance creates the holder with the configured URL. setBaseUrl normalises a new URL
 * and drops the cached Retrofit, so the next getRetrofit or getClient builds a fresh OkHttp client
 * and Retrofit from it. Both are synchronized on the instance, so a URL change and a lazy build
 * never interleave.
 */
package com.valtavan.baselibrary.framework.network.utils;

import android.content.Context;

import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.framework.BaseRequestParamsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: base URL from Config (which reads it from the app.baseUrl setting),
 * Gson bodies, RxJava2 calls, and an OkHttp client that adds the common request parameters.
 */
public class RetrofitUtil {

    /**
     * volatile so the double-checked creation in getInstance never hands another thread a partly
     * built object.
     */
    private static volatile RetrofitUtil instance;

    private String baseUrl;
    private Retrofit retrofit;

    private RetrofitUtil() {
        this.baseUrl = Config.API_BASE_URL_SLASH;
    }

    public static RetrofitUtil getInstance() {
        // The outer check skips locking once the instance exists. The inner one, under the class
        // lock, stops two racing threads from each making one.
        if (instance == null) {
            synchronized (RetrofitUtil.class) {
                if (instance == null) {
                    instance = new RetrofitUtil();
                }
            }
        }
        return instance;
    }

    /** Points every service made from now on at another API base URL (e.g. the host setting screen). */
    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.retrofit = null;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // A null value or one without an http or https scheme fails here, with a message
            // naming the setting, instead of inside Retrofit's builder.
            if (baseUrl == null || !(baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))) {
                throw new IllegalStateException("API base URL is not set (system property app.baseUrl): " + baseUrl);
            }
            // One client is made per Retrofit build. Its timeouts apply to every call, and the
            // interceptor adds the common parameters using the application context.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new BaseRequestParamsInterceptor(appContext()))
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public Retrofit getClient() {
        return getRetrofit();
    }

    private static Context appContext() {
        try {
            // Gets the running application through ActivityThread's currentApplication by
            // reflection, so no context has to be passed in. Any failure yields null, which is
            // handed to the interceptor as is.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
