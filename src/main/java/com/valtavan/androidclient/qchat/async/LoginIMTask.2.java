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
import com.valtavan.androidclient.qchat.response.RongCloudBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import io.rong.imlib.RongIMClient;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Name:         LoginIMTask
 * Package:      com.valtavan.androidclient.qchat.async
 * Description:  request the rong cloud's account info and login
 */
public class LoginIMTask extends AsyncTask<String, String, QFJSONResult<RongCloudBean>> {

    /**
     * This activity supplies the context for preferences, broadcasts and the application object,
     * so it is held for the task's whole life.
     */
    private Activity activity;
    private String accountLinkId;

    public LoginIMTask(Activity activity, String accountLinkId) {
        this.activity = activity;
        this.accountLinkId = accountLinkId;
    }

    /**
     * Runs off the main thread. It returns null if the request fails, the body is missing, or
     * parsing throws. onPostExecute treats null as an error.
     */
    @Override
    protected QFJSONResult<RongCloudBean> doInBackground(String... args) {
        Logger.e("获取融云账户信息");
        String url = IUrlRes.getRongCloudAccountUrl();
        QFJSONResult<RongCloudBean> jsonResult = null;
        try {
            GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().
                    url(url);
            Response response = getBuilder.params(buildParams()).build().execute();
            if (response != null && response.body() != null) {
                String jsonres = response.body().string();
                Gson gson = new Gson();
                Type type = new TypeToken<QFJSONResult<RongCloudBean>>() {
                }.getType();
                jsonResult = gson.fromJson(jsonres, type);
            }
        } catch (Exception e) {
            ExceptionReportUtil.reportException(LoginIMTask.class, e);
        }
        return jsonResult;
    }


    /**
     * The server looks up the account by accountLinkId alone. A null id is still put into the map.
     */
    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("accountLinkId", accountLinkId);
        return params;
    }

    @Override
    protected void onPostExecute(QFJSONResult<RongCloudBean> jsonResult) {
        super.onPostExecute(jsonResult);
        if (jsonResult != null) {
            // Only status "C0000" with a non-null result counts as success. Anything else is
            // handled as an error below.
            if ("C0000".equals(jsonResult.getStatus()) && jsonResult.getResult() != null) {
                Logger.e("融云账户信息：\n" + jsonResult.getResult().toString());
                // The account info is cached before connecting, so it is saved even if the connect
                // later fails.
                CacheManager.saveCache(jsonResult, "rong_cloud");
                // The SDK callbacks below report the connect outcome. Each one ends in either the
                // ".inited" or the "qchat_error" broadcast.
                RongIMClient.connect(jsonResult.getResult().getToken(), new RongIMClient.ConnectCallback() {

                    @Override
                    public void onTokenIncorrect() {
                        AnalyticsUtil.reportIMError(activity, "token过期或失效");
                        sendLocalBroadcast("qchat_error");
                    }

                    @Override
                    public void onSuccess(String userId) {
                        Logger.e("onSuccess" + " 融云通讯初始化连接成功" + "userId= " + userId);
                        //connect融云通讯连接成功后走的回调，获取当前连接的userId
                        application = (ValtavanApplication) activity.getApplication();
                        // The connected flag is set in both the application and the preferences,
                        // so it is visible from memory and it persists.
                        application.setIMConnected(true);
                        MySharedPreferences.putBoolean(activity, "connect", true);
                        MySharedPreferences.putString(activity, CacheManager.Keys.RONG_USER_ID, userId);
                        sendLocalBroadcast(".inited");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        AnalyticsUtil.reportIMError(activity, "errorCode" + errorCode.getValue() + "message" + errorCode.getMessage());
                        sendLocalBroadcast("qchat_error");
                    }
                });
            } else {
                Logger.e("获取融云账户信息错误" + jsonResult.getStatus());
                sendLocalBroadcast("qchat_error");
            }
        } else {
            Logger.e("获取融云账户信息结果为null");
            sendLocalBroadcast("qchat_error");
        }
    }

    /**
     * The action is the package name plus the postfix, for example "<package>.inited". Receivers
     * must register with that same full string. The broadcast is local, so it stays inside this
     * app.
     */
    void sendLocalBroadcast(String postfix) {
        Intent intent = new Intent();
        intent.setAction(activity.getPackageName() + postfix);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private ValtavanApplication application;
}
