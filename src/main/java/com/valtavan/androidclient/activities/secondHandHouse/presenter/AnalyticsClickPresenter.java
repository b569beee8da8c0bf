/*
 * Sends click and push statistics to the server as GET requests through OkHttpUtils. Each method
 * takes its URL from IUrlRes and builds its query parameters from its arguments. The requests are
 * fire-and-forget: callers get no result, and most callbacks only log. reportPushClick and
 * reportTopicPush parse the reply into a QFJSONResult and, on success, post NewMessageReceiveEvent
 * on the default EventBus. The methods share no state, so they can be called in any order.
 */
package com.valtavan.androidclient.activities.secondHandHouse.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AnalyticsClickPresenter {
    private static final String TAG = "AnalyticsClickPresenter";

    /**
     * Reports a home-page ad click, sending adUrl as the id parameter. The try only catches errors
     * raised while building or starting the request; failures of the request itself reach onError.
     */
    public void sendAdClick(String adUrl){
        try {
            OkHttpUtils.get().url(IUrlRes.getHomeAdClickUrl()).addParams("id",adUrl).build().execute(new Callback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.d("首页点击广告请求失败...");
                }

                @Override
                public void onResponse(Object o, int i) {
                    Logger.d("首页点击广告请求成功...");
                }

                // Returning null means onResponse always receives null, and the reply body is not
                // read.
                @Override
                public Object parseNetworkResponse(Response response, int i) {
                    return null;
                }
            });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }

    /**
     * Reports a push event identified by pushId, with type naming the event as in
     * PushAnalyticEnum.
     */
    public void reportPushClick(final String type, String pushId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pushId", pushId);
            params.put("type", type);
            OkHttpUtils.get().url(IUrlRes.getPushAnalyticsUrl())
                    .params(params)
                    .build()
                    .execute(new Callback<QFJSONResult<Object>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(QFJSONResult<Object> response, int i) {
                            // The event is posted only when all three hold: type equals the name
                            // INNERCLICK, the reply parsed to a non-null result, and that result
                            // reports success.
                            if(PushAnalyticEnum.INNERCLICK.name().equals(type) && response != null && response.isSucceed()){
                                EventBus.getDefault().post(new NewMessageReceiveEvent());
                            }
                        }

                        // Converts the body text to QFJSONResult<Object> with Gson. The anonymous
                        // TypeToken keeps the generic type that a plain class literal would lose
                        // to erasure.
                        @Override
                        public QFJSONResult<Object> parseNetworkResponse(Response response, int i) throws Exception {
                            String json = response.body().string();
                            Gson gson = new Gson();
                            QFJSONResult<Object> jsonResult = gson.fromJson(json,
                                    new TypeToken<QFJSONResult<Object>>() {
                                    }.getType());
                            return jsonResult;
                        }
                    });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }

    /**
     * Same request shape as sendAdClick, sent to the general ad-click URL instead of the home-page
     * one.
     */
    public void sendAdClickStat(String adUrl) {
        try {
            OkHttpUtils.get().url(IUrlRes.getAdClickUrl()).addParams("id",adUrl).build().execute(new Callback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.e("点击广告请求失败...");
                }

                @Override
                public void onResponse(Object o, int i) {
                    Logger.e("点击广告请求成功...");
                }

                @Override
                public Object parseNetworkResponse(Response response, int i) {
                    return null;
                }
            });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }

    /**
     * Reports a phone-call click. id is added only for a non-empty pageNo, so null or an empty
     * pageNo sends just the fixed platform, version, time and dataSource fields. There is no try
     * here, so an exception while building the request reaches the caller.
     */
    public void reportCallClick(String pageNo) {

        Logger.e("打电话统计callClick 1...");
        Map<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(pageNo)){
            params.put("id",pageNo);
        }
        params.put("platform","android");
        params.put("version","v9_1_1");
        // time is the current epoch time in milliseconds, taken when the request is built.
        params.put("time",String.valueOf(System.currentTimeMillis()));
        params.put("dataSource","shenzhen");

        // execute hands the request off and returns, so log 5 below may be written before logs 2
        // to 4 from the callbacks.
        OkHttpUtils.get().url(IUrlRes.getReceiverUrl()).params(params).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.t(TAG).e("打电话统计callClick 3...");
            }

            @Override
            public void onResponse(Object o, int i) {
                Logger.t(TAG).e("打电话统计callClick 4...");
                Logger.t(TAG).e("打电话统计请求成功...");
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) {
                Logger.t(TAG).e("打电话统计callClick 2...");
                return null;
            }
        });
        Logger.t(TAG).e("打电话统计callClick 5...");
    }

    /**
     * Sends topicPushId to the topic-push URL. Unlike reportPushClick, any successful reply posts
     * NewMessageReceiveEvent, with no check on the kind of event.
     */
    public void reportTopicPush(Context activity, String topicPushId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("topicPushId", topicPushId);
            OkHttpUtils.get().url(IUrlRes.getTopicPushUrl())
                    .params(params)
                    .build()
                    .execute(new Callback<QFJSONResult<Object>>() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(QFJSONResult<Object> response, int i) {
                            if(response != null && response.isSucceed()){
                                EventBus.getDefault().post(new NewMessageReceiveEvent());
                            }
                        }

                        @Override
                        public QFJSONResult<Object> parseNetworkResponse(Response response, int i) throws Exception {
                            String json = response.body().string();
                            Gson gson = new Gson();
                            QFJSONResult<Object> jsonResult = gson.fromJson(json,
                                    new TypeToken<QFJSONResult<Object>>() {
                                    }.getType());
                            return jsonResult;
                        }
                    });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }

    /**
     * Sends a spread-click statistic for spreadConfigId, with operationType always sent as "1".
     */
    public void reportSpreadClick(String spreadConfigId) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("spreadConfigId", spreadConfigId);
            params.put("operationType", "1");

            OkHttpUtils.get().url(IUrlRes.getSpreadClickUrl())
                .params(params)
                .build().execute(new Callback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Logger.e("跳转到浏览器下载香港app点击统计请求失败...");
                }

                @Override
                public void onResponse(Object o, int i) {
                    Logger.e("跳转到浏览器下载香港app点击统计请求成功...");
                }

                @Override
                public Object parseNetworkResponse(Response response, int i) {
                    return null;
                }
            });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }


    /**
     * Works like reportCallClick but sends to the call-click URL and adds bizType when it is
     * non-empty. It sends no platform, version, time or dataSource fields, so with both arguments
     * empty the request has no parameters.
     */
    public void reportCallBizClick(String pageNo,String BizType) {
        Logger.t(TAG).e("打电话统计callClick 1...");
        Map<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(pageNo)){
            params.put("id",pageNo);
        }
        if (!TextUtils.isEmpty(BizType)){
            params.put("bizType",BizType);
        }
        OkHttpUtils.get().url(IUrlRes.getCallClickUrl()).params(params).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Logger.t(TAG).e("打电话统计callClick 3...");
            }

            @Override
            public void onResponse(Object o, int i) {
                Logger.t(TAG).e("打电话统计callClick 4...");
                Logger.t(TAG).e("打电话统计请求成功...");
            }

            @Override
            public Object parseNetworkResponse(Response response, int i) {
                Logger.t(TAG).e("打电话统计callClick 2...");
                return null;
            }
        });
        Logger.t(TAG).e("打电话统计callClick 5...");
    }

    /**
     * Sends a statistics request with no parameters; failures go to ExceptionReportUtil rather
     * than only to the log.
     */
    public void reportQchatStats() {
        try {
            OkHttpUtils.get().url(IUrlRes.getQchatStatsUrl()).build().execute(new Callback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionReportUtil.report(getClass(), e, "Q聊统计请求失败");
                }

                @Override
                public void onResponse(Object o, int i) {
                    Logger.d("Q聊统计请求成功...");
                }

                @Override
                public Object parseNetworkResponse(Response response, int i) {
                    return null;
                }
            });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }

    /**
     * Sends the same request as reportQchatStats, with the same callbacks.
     */
    public void reportQchatStatsOnce() {
        try {
            OkHttpUtils.get().url(IUrlRes.getQchatStatsUrl()).build().execute(new Callback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ExceptionReportUtil.report(getClass(), e, "Q聊统计请求失败");
                }

                @Override
                public void onResponse(Object o, int i) {
                    Logger.d("Q聊统计请求成功...");
                }

                @Override
                public Object parseNetworkResponse(Response response, int i) {
                    return null;
                }
            });
        } catch (Exception e){
            ExceptionReportUtil.report(AnalyticsClickPresenter.class,e);
        }
    }
}
