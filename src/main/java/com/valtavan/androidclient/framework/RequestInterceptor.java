/*
 * OkHttp interceptor that adds device, channel, time and user headers to every request, plus an
 * MD5 sign header. intercept reads the server time offset, device id and release string, adds the
 * headers, then builds the sign string from the same values with buildSignString and hashes it.
 * Everything happens inside one try block, so a failure part way leaves only the headers added
 * before it.
 */
package com.valtavan.androidclient.framework;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.baselibrary.utils.SecurityMD5Util;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.ta.utdid2.device.UTDevice;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加请求通用参数
 */

public class RequestInterceptor implements Interceptor {
    private Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Joins the non-empty values as key=value pairs separated by & in a fixed order: timestamp,
     * devId, platform, devModel, version, token. Every later pair needs the builder to be
     * non-empty already, so an empty timestamp yields an empty string. For example, 1000, abc,
     * android, 13, V and an empty token give
     * timestamp=1000&devId=abc&platform=android&devModel=13&version=V.
     */
    private static String buildSignString(String timestamp, String utDid, String platform, String devMode, String appVersion, String token) {
        StringBuilder signBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(timestamp)) {
            signBuilder.append("timestamp").append("=").append(timestamp);
        }
        if (!TextUtils.isEmpty(utDid) && !TextUtils.isEmpty(signBuilder.toString())) {
            signBuilder.append("&").append("devId").append("=").append(utDid);
        }
        if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(signBuilder.toString())) {
            signBuilder.append("&").append("platform").append("=").append(platform);
        }
        if (!TextUtils.isEmpty(devMode) && !TextUtils.isEmpty(signBuilder.toString())) {
            signBuilder.append("&").append("devModel").append("=").append(devMode);
        }
        if (!TextUtils.isEmpty(appVersion) && !TextUtils.isEmpty(signBuilder.toString())) {
            signBuilder.append("&").append("version").append("=").append(appVersion);
        }
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(signBuilder.toString())) {
            signBuilder.append("&").append("token").append("=").append(token);
        }
        return signBuilder.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        // 根据原请求生成新的request，这里添加公共参数
        String devModel;//手机型号
        String devId;//手机唯一标识
        long timeDuration;//服务器的时间与本地的时间的差
        String platform = "android";
        String appVersion = "v9_1_1";
        String timestamp;
        long currentTime;

        timeDuration = MySharedPreferences.getLong(context, "d_time");
        currentTime = System.currentTimeMillis();
        //本地时间加上与服务器的时间差
        timestamp = String.valueOf(currentTime + timeDuration);
        devId = UTDevice.getUtdid(context);
        devModel = Build.VERSION.RELEASE;
        try {
            String channel = ChannelUtil.getChannel(context);
            // OkHttp's addHeader rejects null values, so a null channel, device id or user field
            // throws here, and the catch below lets the request proceed without the later headers
            // and the sign.
            requestBuilder
                    .addHeader("m_channel", channel)
                    .addHeader("timestamp", timestamp)
                    .addHeader("devId", devId)
                    .addHeader("devModel", devModel)
                    .addHeader("platform", platform)
                    .addHeader("version", appVersion);
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo != null) {
                requestBuilder.addHeader("userId", userInfo.getId());
                if (!TextUtils.isEmpty(userInfo.getUser_token())) {
                    requestBuilder.addHeader("user_token", userInfo.getUser_token());
                }
                if (!TextUtils.isEmpty(userInfo.getAccountLinkId())) {
                    requestBuilder.addHeader("accountLinkId", userInfo.getAccountLinkId());
                }
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    requestBuilder.addHeader("phone", userInfo.getPhone());
                }
            }
            // An empty token is passed, so the token pair is never part of the sign, and the user
            // headers never affect it.
            String signString = buildSignString(timestamp, devId, platform, devModel, appVersion, "");
            String sign = SecurityMD5Util.md5Hex(signString);
            requestBuilder.addHeader("sign", sign);
        } catch (Exception e) {
        }
        // Built even after an exception, so the request always goes out with whatever headers were
        // added.
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }

}
