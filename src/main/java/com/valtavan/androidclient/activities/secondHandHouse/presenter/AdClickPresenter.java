/*
 * Reports advertisement clicks to the server as GET requests carrying the ad id, one method for
 * general ads and one for home-page ads. Neither method returns anything or changes state. The
 * outcome only goes to the log.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import com.eldetec.framework.network.utils.NLog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AdClickPresenter {

    /**
     * Sends the request and returns at once. The callbacks only log success or failure, so callers
     * never learn the result.
     */
    public void recordAdClick(String id) {
        String url = IUrlRes.getAdClickUrl();
        OkHttpUtils.get().url(url).addParams("id", id).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is never read, so onResponse always receives null.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NLog.log("AdClickPresenter", "点击广告请求失败...");
            }

            @Override
            public void onResponse(Object response, int id) {
                NLog.log("AdClickPresenter", "点击广告请求成功...");
            }
        });
    }

    /**
     * Works like recordAdClick but uses the home-page ad URL and logs under home-page messages.
     */
    public void recordHomeAdClick(String id) {
        String url = IUrlRes.getHomeAdClickUrl();
        OkHttpUtils.get().url(url).addParams("id", id).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NLog.log("AdClickPresenter", "首页点击广告请求失败...");
            }

            @Override
            public void onResponse(Object response, int id) {
                NLog.log("AdClickPresenter", "首页点击广告请求成功...");
            }
        });
    }
}
