/*
 * Sends fire-and-forget GET requests to statistics endpoints when the user taps ads, pushes, topic
 * pushes, calls, download links or the Q chat button. Each method builds its parameters, starts an
 * asynchronous OkHttpUtils request and returns at once, so no result ever reaches the caller. Most
 * requests discard the body and only log. The push and topic-push reports parse the body into a
 * QFJSONResult and post a NewMessageReceiveEvent on EventBus when it reports success. The class
 * keeps no state between calls.
 */
package com.valtavan.baselibrary;

import com.valtavan.androidclient.utils.ExceptionReportUtil;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.NewMessageReceiveEvent;
import com.valtavan.baselibrary.model.base.QFJSONResult;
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

    public AnalyticsClickPresenter() {
    }

    /**
     * 点击首页广告接口统计
     *
     * @param id
     */
    public void reportHomeAdClick(String id) {
        // The catch covers only errors raised while building and starting the request; network
        // failures arrive later in onError.
        try {
            OkHttpUtils
                    .get()
                    .url(IUrlRes.getAdClickUrl())
                    .addParams("id", id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.d("首页点击广告请求失败...");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Logger.d("首页点击广告请求成功...");
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            // The body is never read, so onResponse receives null and only logs.
                            return null;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }

    /**
     * 上报push点击接口统计
     *
     * @param type   类型
     * @param pushId PUSH编号
     */
    public void reportPushClick(final String type, String pushId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pushId", pushId);
            params.put("type", type);

            OkHttpUtils.get().url(IUrlRes.getPushClickUrl())
                    .params(params)
                    .build()
                    .execute(new Callback<QFJSONResult<Object>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(QFJSONResult<Object> response, int id) {
                            // Only a successful INNERCLICK report posts the event;
                            // "INNERCLICK".equals(type) also tolerates a null type.
                            if ("INNERCLICK".equals(type) && response != null && response.isSucceed()) {
                                EventBus.getDefault().post(new NewMessageReceiveEvent());
                            }
                        }

                        @Override
                        public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                            // The body can be read only once. Gson returns null for an empty body,
                            // which is why onResponse checks for a null response.
                            String result = response.body().string();
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type
                            // QFJSONResult<Object> at runtime so Gson can build it.
                            QFJSONResult<Object> qfjsonResult = gson.fromJson(result, new TypeToken<QFJSONResult<Object>>() {
                            }.getType());
                            return qfjsonResult;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }


    /**
     * 点击广告接口统计
     * @param id
     */

    public void reportAdClick(String id) {
        try {
            OkHttpUtils
                    .get()
                    .url(IUrlRes.getRoomAdClickUrl())
                    .addParams("id", id)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.e("点击广告请求失败...");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Logger.e("点击广告请求成功...");
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return null;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }


    /**
     * 打电话统计
     *
     * @param id
     */
    public void reportCallClick(String id) {
        // The numbered log markers trace the request: 1 and 5 are logged on the calling thread,
        // then 2 and 4 on success or 3 on failure, usually after 5 because execute does not wait.
        Logger.e("打电话统计callClick 1...");
        Map<String, String> params = new HashMap<>();
        // id is sent only when non-empty; platform, version, time and dataSource are always added,
        // and time makes each request's parameters differ.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("platform", "android");
        params.put("version", "v9_4_0");
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("dataSource", "shenzhen");

        // Unlike the try-wrapped methods, an exception thrown while building this request reaches
        // the caller.
        OkHttpUtils
                .get()
                .url("https://mapi.housing.example/appapi/v8_6_0/qchat/receiver")
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.t(TAG).e("打电话统计callClick 3...");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        Logger.t(TAG).e("打电话统计callClick 4...");
                        Logger.t(TAG).e("打电话统计请求成功...");
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Logger.t(TAG).e("打电话统计callClick 2...");
                        return null;
                    }
                });
        Logger.t(TAG).e("打电话统计callClick 5...");
    }

    /**
     * 上报话题推送点击接口统计
     *
     * @param context
     * @param topicPushId PUSH编号
     */
    public void reportTopicPushClick(Context context, String topicPushId) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("topicPushId", topicPushId);

            OkHttpUtils.get().url(IUrlRes.getTopicArriveUrl())
                    .params(params)
                    .build()
                    .execute(new Callback<QFJSONResult<Object>>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onResponse(QFJSONResult<Object> response, int id) {
                            // Unlike reportPushClick, any successful response posts the event,
                            // with no type check.
                            if (response != null && response.isSucceed()) {
                                EventBus.getDefault().post(new NewMessageReceiveEvent());
                            }
                        }

                        @Override
                        public QFJSONResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                            String result = response.body().string();
                            Gson gson = new Gson();
                            QFJSONResult<Object> qfjsonResult = gson.fromJson(result, new TypeToken<QFJSONResult<Object>>() {
                            }.getType());
                            return qfjsonResult;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }

    /**
     * 记录下载点击记录
     *
     * @param spreadConfigId
     */
    public void reportSpreadDownloadClick(String spreadConfigId) {
        // Sends spreadConfigId with a fixed operationType, discards the body and only logs the
        // outcome.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("spreadConfigId", spreadConfigId);
            params.put("operationType", "1");
            OkHttpUtils
                    .get()
                    .url(IUrlRes.getHkappClickJumpUrl())
                    .params(params)
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Logger.e("跳转到浏览器下载香港app点击统计请求失败...");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Logger.e("跳转到浏览器下载香港app点击统计请求成功...");
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return null;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }


    /**
     * 打电话统计
     *
     * @param id
     * @param bizType
     */
    public void reportCallBizClick(String id, String bizType) {
        // Uses the same 1–5 log-marker sequence as reportCallClick, but sends only the non-empty
        // id and bizType, with no fixed extra parameters and no try/catch around the request.
        Logger.t(TAG).e("打电话统计callClick 1...");
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        if (!TextUtils.isEmpty(bizType))
            params.put("bizType", bizType);

        OkHttpUtils
                .get()
                .url(IUrlRes.getCall400Url())
                .params(params)
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.t(TAG).e("打电话统计callClick 3...");
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        Logger.t(TAG).e("打电话统计callClick 4...");
                        Logger.t(TAG).e("打电话统计请求成功...");
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        Logger.t(TAG).e("打电话统计callClick 2...");
                        return null;
                    }
                });
        Logger.t(TAG).e("打电话统计callClick 5...");
    }

    /**
     * Q聊统计
     */
    public void reportQChatStat() {
        try {

            OkHttpUtils
                    .get()
                    .url(IUrlRes.getClickButUrl())
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Inside the anonymous Callback, getClass() returns the callback's
                            // class, so failures are reported under that class rather than under
                            // AnalyticsClickPresenter.
                            ExceptionReportUtil.report(getClass(), e, "Q聊统计请求失败");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Logger.d("Q聊统计请求成功...");
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return null;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }

    /**
     * Q聊统计
     */
    public void reportQChatStatAlt() {
        // Sends the same parameterless request to the same URL as reportQChatStat and handles its
        // failures the same way.
        try {
            OkHttpUtils
                    .get()
                    .url(IUrlRes.getClickButUrl())
                    .build()
                    .execute(new Callback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ExceptionReportUtil.report(getClass(), e, "Q聊统计请求失败");
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            Logger.d("Q聊统计请求成功...");
                        }

                        @Override
                        public Object parseNetworkResponse(Response response, int id) throws Exception {
                            return null;
                        }
                    });
        } catch (Exception e) {
            ExceptionReportUtil.report(AnalyticsClickPresenter.class, e);
        }
    }
}
