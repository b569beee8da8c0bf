/*
 * Fetches chat account credentials for one account link on a background thread, then uses them on
 * the main thread to connect RongIMClient and tells the rest of the app the outcome by local
 * broadcast. doInBackground sends a GET request carrying the parameters from buildParams and
 * parses the JSON body with Gson. onPostExecute receives that parsed result or null, caches a good
 * result and starts the connection. Every failure path (a failed fetch, a non-success status or a
 * connection error) ends in the same error broadcast. Only a successful connection marks the
 * application logged in.
 */
package com.valtavan.androidclient.qchat.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.androidclient.application.ValtavanApplication;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.RongCloudBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginIMTask extends AsyncTask<String, String, QFJSONResult<RongCloudBean>> {

    private Activity activity;
    private String accountLinkId;
    private ValtavanApplication application;


    /**
     * The activity is kept for the task's whole life, including the asynchronous connect
     * callbacks, because it supplies the application, the preferences context and the broadcast
     * manager.
     */
    public LoginIMTask(Activity act, String accountLinkId) {
        this.activity = act;
        this.accountLinkId = accountLinkId;

    }

    @Override
    protected QFJSONResult<RongCloudBean> doInBackground(String... params) {
        Logger.e("获取融云账户信息");
        String url = IUrlRes.getRongCloudAccountUrl();
        Response response = null;
        QFJSONResult<RongCloudBean> info;
        try {
            response = OkHttpUtils.get()
                    .url(url)
                    .params(buildParams())
                    .build()
                    .execute();
            info = null;
            // If there is no response or no body, info stays null, so the caller sees the same
            // null as for an exception.
            if (response != null && response.body() != null) {
                String result = response.body().string();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic argument RongCloudBean at
                // runtime, so Gson builds the nested result object rather than a generic map.
                Type tp = new TypeToken<QFJSONResult<RongCloudBean>>() {
                }.getType();
                info = gson.fromJson(result, tp);
            }
            return info;
        } catch (Exception e) {
            // Network and parse failures are both reported here and turned into null, which
            // onPostExecute handles as an error.
            ExceptionReportUtil.report(LoginIMTask.class,e);
            return null;
        }
    }

    private Map<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("accountLinkId", accountLinkId);
        return params;
    }

    @Override
    protected void onPostExecute(QFJSONResult<RongCloudBean> rongCloudBeanQFJSONResult) {
        super.onPostExecute(rongCloudBeanQFJSONResult);
        if (rongCloudBeanQFJSONResult != null) {
            // Both the "C0000" status and a non-null payload are required; a success status with a
            // null result falls to the else branch and broadcasts an error.
            if ("C0000".equals(rongCloudBeanQFJSONResult.getStatus()) && rongCloudBeanQFJSONResult.getResult() != null) {
                Logger.e("融云账户信息：" + "\n" + rongCloudBeanQFJSONResult.getResult().toString());

                // The result is cached before connecting, so it stays cached even if the
                // connection attempt later fails.
                CacheManager.put(rongCloudBeanQFJSONResult, "rong_cloud");

                //连接融云服务器
                RongIMClient.connect(rongCloudBeanQFJSONResult.getResult().getToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onError(RongIMClient.ErrorCode e) {

                        AnalyticsUtil.logRongcloudLoginFailed(activity, "errorCode" + e.getValue() + "message" + e.getMessage());
                        sendLocalBroadcast("qchat_error");
                    }

                    @Override
                    public void onTokenIncorrect() {
                        AnalyticsUtil.logRongcloudLoginFailed(activity, "token过期或失效");
                        sendLocalBroadcast("qchat_error");
                    }


                    @Override
                    public void onSuccess(String userId) {
                        Logger.e("onSuccess 融云通讯初始化连接成功" + "userId= " + userId);

                        // The application is looked up only when the connection succeeds, and is
                        // then flagged logged in alongside the saved user id.
                        application = (ValtavanApplication) activity.getApplication();
                        application.setLoggedIn(true);
                        MySharedPreferences.saveBoolean(activity, "connect", true);
                        MySharedPreferences.saveString(activity, CacheManager.Keys.RONG_USER_ID, userId);
                        sendLocalBroadcast(".inited");
                    }
                });
            } else {
                Logger.e("获取融云账户信息错误" + rongCloudBeanQFJSONResult.getStatus());
                sendLocalBroadcast("qchat_error");
            }
        } else {
            Logger.e("获取融云账户信息结果为null");
            sendLocalBroadcast("qchat_error");
        }
    }

    void sendLocalBroadcast(String action) {
        //发送本地广播
        Intent intent = new Intent();
        // The action is the package name with the suffix appended and no separator, so for a
        // package "a.b" the suffix "qchat_error" gives "a.bqchat_error" and ".inited" gives
        // "a.b.inited"; receivers must register the same concatenation.
        intent.setAction(activity.getPackageName() + action);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
