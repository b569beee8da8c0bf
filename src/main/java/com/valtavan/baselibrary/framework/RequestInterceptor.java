/*
 * Adds common client fields as request headers while leaving the URL unchanged. The fields are a
 * timestamp shifted by the stored clock offset, channel, device id, Android release, platform and
 * version, plus id, user token, account link id and phone for a logged-in user. A final sign
 * header holds the MD5 hex of buildSignString over the device fields, called here with an empty
 * token.
 */
package com.valtavan.baselibrary.framework;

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

public class RequestInterceptor implements Interceptor {
    private Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    // 使用这个方法，会有统一的非空判断，而且签名顺序不会乱
    private static String buildSignString(String timestamp, String devId, String platform, String devModel,
                                          String version, String accessToken) {
        // Each field after timestamp is appended only when its own value is non-empty and
        // something has already been written. An empty timestamp therefore yields an empty string,
        // and a missing field is skipped without a stray separator. For example timestamp 1250,
        // devId D, platform android, devModel 13 and version v9_4_0 give
        // "timestamp=1250&devId=D&platform=android&devModel=13&version=v9_4_0".
        StringBuilder sign = new StringBuilder();
        if (!TextUtils.isEmpty(timestamp)) {
            sign.append("timestamp");
            sign.append("=");
            sign.append(timestamp);
        }
        if (!TextUtils.isEmpty(devId) && !TextUtils.isEmpty(sign.toString())) {
            sign.append("&");
            sign.append("devId");
            sign.append("=");
            sign.append(devId);
        }
        if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(sign.toString())) {
            sign.append("&");
            sign.append("platform");
            sign.append("=");
            sign.append(platform);
        }
        if (!TextUtils.isEmpty(devModel) && !TextUtils.isEmpty(sign.toString())) {
            sign.append("&");
            sign.append("devModel");
            sign.append("=");
            sign.append(devModel);
        }
        if (!TextUtils.isEmpty(version) && !TextUtils.isEmpty(sign.toString())) {
            sign.append("&");
            sign.append("version");
            sign.append("=");
            sign.append(version);
        }
        // The token would be written under the name "token"; intercept passes an empty one, so it
        // never appears in the signed text there.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(sign.toString())) {
            sign.append("&");
            sign.append("token");
            sign.append("=");
            sign.append(accessToken);
        }

        return sign.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 添加额外的参数
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        long d_now = MySharedPreferences.getLong(context, "d_time");
        String now = String.valueOf(System.currentTimeMillis() + d_now);
        String utdid = UTDevice.getUtdid(context);
        String devModel = Build.VERSION.RELEASE;
        String platform = "android";
        String name = "v9_4_0";
        // Any exception inside this block stops header building where it occurred; headers already
        // added are kept and the request still proceeds, possibly without a sign.
        try {
            //渠道添加在最前面
            String m_channel = ChannelUtil.getChannel(context);
            // A null channel is skipped so that every later header, including sign, is still added.
            if (m_channel != null) {
                builder.addHeader("m_channel", m_channel);
            }

            builder.addHeader("timestamp", now);
            if (utdid != null) {
                builder.addHeader("devId", utdid);
            }
            builder.addHeader("devModel", devModel);
            builder.addHeader("platform", platform);
            builder.addHeader("version", name);
            UserInfo userInfo = CacheManager.getUserInfo();
            if (userInfo != null) {
                // userId only needs to be non-null, while the other user fields must be non-empty
                // to be sent.
                if (userInfo.getId() != null) {
                    builder.addHeader("userId", userInfo.getId());
                }
                if (!TextUtils.isEmpty(userInfo.getUser_token())) {
                    builder.addHeader("user_token", userInfo.getUser_token());
                }
                if (!TextUtils.isEmpty(userInfo.getAccountLinkId())) {
                    builder.addHeader("accountLinkId", userInfo.getAccountLinkId());
                }
                if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    builder.addHeader("phone", userInfo.getPhone());
                }
            }
            // 签名参数顺序固定(timestamp,devId,platform,devModel,version)
            String stringBuilder = buildSignString(now, utdid, "android", devModel, name, "");
            builder.addHeader("sign", SecurityMD5Util.md5Hex(stringBuilder));
        } catch (Exception e) {
        }

        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
