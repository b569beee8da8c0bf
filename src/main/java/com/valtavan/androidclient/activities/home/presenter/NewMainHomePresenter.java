/*
 * Requests the main home page for a longitude and latitude, reports the outcome to a listener, and
 * records timing and success with a Tencent StatAppMonitor. loadMainHomePage builds the URL,
 * creates one monitor per request, notes the start time, and issues an asynchronous GET with id 1.
 * The callbacks parse the body into a QFJSONResult of MainHomeFragmentBean, notify the listener
 * from the constructor, set the monitor's result type to 0 on success or 1 on failure, and report
 * it using the context that was passed in.
 */
package com.valtavan.androidclient.activities.home.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.home.presenter.impl.OnMainHomePageListener;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.home.MainHomeFragmentBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.tencent.stat.StatAppMonitor;
import com.tencent.stat.StatService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewMainHomePresenter {
    /**
     * Supplied once through the constructor; onResponse checks it for null before use.
     */
    private OnMainHomePageListener listener;

    public NewMainHomePresenter(OnMainHomePageListener listener) {
        this.listener = listener;
    }

    public void loadMainHomePage(final Context context, String log, String lat) {
        Map<String, String> params = new HashMap<>();
        // The log argument carries the longitude.
        params.put("longitude", log);
        params.put("latitude", lat);
        String url = UrlUtils.appendParams(IUrlRes.getMainHomeUrl(), params);
        Logger.d(" mainhome url  " + url);
        //添加腾讯为统计——首页访问
        final StatAppMonitor monitor = new StatAppMonitor("首页");
        // Taken before the request, so the recorded cost covers network time plus parsing; for
        // example, a start at 1000 ms and a response at 1350 ms records 350.
        final long startTime = System.currentTimeMillis();

        OkHttpUtils.get().id(1).url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws
                    Exception {
                String result = response.body().string();
                QFJSONResult<MainHomeFragmentBean> jsonResult = new Gson().fromJson
                        (result, new TypeToken<QFJSONResult<MainHomeFragmentBean>>() {
                        }.getType());
                return jsonResult;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // The same fixed message is sent whatever the exception was.
                listener.onMainHomeFailed("数据解析错误");
                //请求失败
                if (monitor != null) {
                    // On a network error only the result type is set; no elapsed time or return
                    // code is recorded before reporting.
                    monitor.setResultType(1);
                    StatService.reportAppMonitorStat(context, monitor);
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // The elapsed time is set before branching, so every response that reaches here
                // reports a duration.
                long costTime = System.currentTimeMillis() - startTime;
                monitor.setMillisecondsConsume(costTime);
                QFJSONResult result = (QFJSONResult) response;
                if (result != null && listener != null) {
                    if (result.isSucceed()) {//数据解析成功，显示界面
                        listener.onMainHomeLoaded((MainHomeFragmentBean) result.getResult());
                        // Return code 200 is recorded only on the success path.
                        monitor.setReturnCode(200);
                        monitor.setResultType(0);
                    } else {
                        listener.onMainHomeFailed(result.getMessage());
                        monitor.setResultType(1);
                    }
                } else {
                    // When both result and listener are null, no result type is set, yet the
                    // monitor is still reported below.
                    if (listener != null) {
                        listener.onMainHomeFailed("数据解析错误");
                        //数据解析异常
                        monitor.setResultType(1);
                    }
                }
                // Reported once per response, on every branch.
                StatService.reportAppMonitorStat(context, monitor);
            }
        });
    }
}
