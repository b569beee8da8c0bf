/*
 * Fetches a chat connection token from the server on a background thread, then uses it on the main
 * thread to connect the RongCloud client. The HTTP reply is parsed into a ReturnResult wrapper,
 * and only status C0000 with a non-null result counts as success. In that case the whole reply is
 * cached and its token is passed to connect. Each outcome handled here ends in a broadcast whose
 * action is the package name plus a success or error suffix, so listeners learn the result without
 * a reference to the task.
 */
package com.valtavan.qfangmobile.im.async;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.eldetec.framework.network.utils.NLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.qchat.response.RongCloudResponse;
import com.valtavan.androidclient.qchat.rongcloud.RongCloudEvent;
import com.valtavan.baselibrary.utils.CacheManager;
import com.zhy.http.okhttp.OkHttpUtils;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 获取融云参数token
 */
public class LoginIMTask extends AsyncTask<String, String, ReturnResult<RongCloudResponse>> {

    private static final String tag = "LoginIMTask";
    private DemoApplication application;
    private String userId;

    private Activity context;

    private String deviceId;

    public LoginIMTask(Activity context, String deviceId, String userId) {
        this.context = context;
        this.deviceId = deviceId;
        this.userId = userId;
    }

    @Override
    protected ReturnResult<RongCloudResponse> doInBackground(String... params) {
        NLog.e(tag, "获取token执行...");
        ReturnResult<RongCloudResponse> returnResult = null;
        String reqUrl = IUrlRes.getRongCloudToken();
        try {
            Response response = OkHttpUtils.get().url(reqUrl).params(buildParams()).build().execute();
            String jsonResult = response.body().string();

            Gson gson = new Gson();
            returnResult = gson.fromJson(jsonResult, new TypeToken<ReturnResult<RongCloudResponse>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnResult;
    }


    private Map<String, String> buildParams() {
        Map<String, String> parameters = new HashMap<String, String>();
        // 手机的唯一标示
        parameters.put("userMachineId", deviceId);
        parameters.put("userId", userId);
        // refreshToken is always sent with the literal value true.
        parameters.put("refreshToken", "true");

        return parameters;

    }

    @Override
    protected void onPostExecute(ReturnResult<RongCloudResponse> responseReturnResult) {
        super.onPostExecute(responseReturnResult);
        NLog.e(tag, "获取token结束...");
        if (responseReturnResult != null) {
            if ("C0000".equals(responseReturnResult.getStatus()) && responseReturnResult.getResult() != null) {
                NLog.e(tag, "融云账户是" + responseReturnResult.getResult().toString());

                // The full reply is cached under the rong_cloud key before connecting, so it is
                // stored even if the connection then fails.
                CacheManager.writeObject(responseReturnResult, "rong_cloud");

                String token = responseReturnResult.getResult().getToken();

                RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        NLog.e(tag, "融云 onTokenIncorrect");
                        setBroadCast("qchat_error");
                    }

                    @Override
                    public void onSuccess(String userId) {
                        NLog.e(tag, "融云通讯初始化连接成功userId= " + userId);
                        RongCloudEvent.getInstance().registerListeners();

                        application = (DemoApplication) context.getApplication();
                        application.setRc_connected(true);
                        MySharedPreferences.saveBoolean(context, "connect", true);
                        MySharedPreferences.saveString(context, CacheManager.Keys.RONGCLOUD_ID, userId);
                        setBroadCast(".inited");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        NLog.e(tag, "融云通讯连接失败" + "errorCode" + e.getValue() + "message" + e.getMessage());
                        setBroadCast("qchat_error");
                    }
                });

            } else {
                NLog.e(tag, "登录Q聊返回结果错误" + responseReturnResult.getStatus());
                setBroadCast("qchat_error");
            }

        } else {
            NLog.e(tag, "登录Q聊返回结果为空");
            setBroadCast("qchat_error");
        }
    }

    /**
     * The suffix is appended directly to the package name with no separator added; for example,
     * .inited on package a.b gives a.b.inited. The broadcast goes out through the activity held by
     * this task.
     */
    void setBroadCast(String action) {
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + action);
        context.sendBroadcast(intent);
    }
}
