/*
 * Fetches the user's RongCloud chat credentials for an account and connects RongIMClient with the
 * returned token. doInBackground runs a blocking OkHttp GET off the main thread and parses the
 * JSON with Gson. onPostExecute runs on the main thread, caches a successful result under the key
 * rong_cloud and then calls RongIMClient.connect. When the connection succeeds, the RongCloud
 * userId is saved to shared preferences. Token and connection errors are logged and sent as
 * analytics events.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.qchat.RongCloudBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class LoginIMTask extends AsyncTask<String, String, QFJSONResult<RongCloudBean>> {

    private static final String TAG = "LoginIMTask";

    /**
     * Serves as the Context for caching, preferences and analytics, including inside the connect
     * callback after the task has finished.
     */
    private Activity activity;
    private String accountId;

    public LoginIMTask(Activity activity, String accountId) {

        this.activity = activity;
        this.accountId = accountId;
    }

    @Override
    protected QFJSONResult<RongCloudBean> doInBackground(String... strings) {
        Logger.t(TAG).e("获取融云账户信息 doInBackground...");
        String url = IUrlRes.getUserQchatInfoUrl();
        QFJSONResult<RongCloudBean> result = null;
        // Any exception, such as a network failure or malformed JSON, is reported and turns into a
        // null result, which onPostExecute ignores.
        try {
            Response response = OkHttpUtils
                    .get()
                    .url(url)
                    .params(buildParams())
                    .build()
                    .execute();

            // A null response or a missing body also leaves result null.
            if (response != null && response.body() != null) {
                String str = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson can build
                // the nested RongCloudBean payload.
                result = new Gson().fromJson(str, new TypeToken<QFJSONResult<RongCloudBean>>() {
                }.getType());
            }
            return result;
        } catch (Exception e) {
            ExceptionReportUtil.report(LoginIMTask.class, e);
        }

        return null;
    }

    private Map<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        // The account id given to the constructor is sent as the accountLinkId query parameter.
        params.put("accountLinkId", accountId);
        return params;
    }

    @Override
    protected void onPostExecute(QFJSONResult<RongCloudBean> result) {
        super.onPostExecute(result);
        if (null != result) {
            // Only a succeeded result with a non-null payload is cached and used. Any other result
            // does nothing, and no error is reported.
            if (result.isSucceed() && result.getResult() != null) {

                Logger.t(TAG).e("融云账户信息：\n" + result.getResult().toString());
                //融云token更新存储
                CacheManager.saveObject(activity, result, "rong_cloud");
                //通过token获取融云的userId和连接融云
                RongIMClient.connect(result.getResult().getToken(), new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        Logger.t(TAG).e(" 融云通讯初始化连接onTokenIncorrect");
                        AnalyticsUtil.sendRongcloudLoginFailedEvent(activity, "token过期或失效");
                    }


                    @Override
                    public void onSuccess(String userId) {
                        Logger.t(TAG).e("onSuccess 融云通讯初始化连接成功userId= " + userId);
                        MySharedPreferences.saveString(activity, CacheManager.Keys.RONG_CLOUD_USER_ID, userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.t(TAG).e(" 融云通讯初始化连接失败onError" + errorCode.name());
                        AnalyticsUtil.sendRongcloudLoginFailedEvent(activity, "errorCode" + errorCode.getValue() + "message" + errorCode.getMessage());
                    }
                });
            }
        }
    }
}
