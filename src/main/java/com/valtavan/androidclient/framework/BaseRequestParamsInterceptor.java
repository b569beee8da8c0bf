/*
 * OkHttp interceptor that rewrites every outgoing request with common identification parameters
 * and an MD5 signature. intercept hands each request to signRequest, which collects device,
 * version, channel, data-source and cached-login values into one map, signs a chosen subset of
 * them via buildSignString and joinParams, then copies the map into query parameters and a few
 * headers. The dataSource, userId and accountLinkId fields are shared across calls: userId and
 * accountLinkId are reset and refilled on every request, and dataSource keeps whatever value was
 * last resolved.
 */
package com.valtavan.androidclient.framework;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.ChannelUtil;
import com.valtavan.baselibrary.utils.SecurityMD5Util;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.ta.utdid2.device.UTDevice;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为请求添加通用的请求头，并计算签名参数。
 */

public class BaseRequestParamsInterceptor implements Interceptor {
    private static final String TAG = "BaseRequestParamsInterceptor";
    private Context context;
    /**
     * Once resolved by signRequest, the value is written back here, so later requests reuse it
     * until setDataSource changes it.
     */
    private String dataSource;
    private String userId;
    private String accountLinkId;

    public BaseRequestParamsInterceptor(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        Logger.d("intercept:   oldRequest = [" + oldRequest + "]");
        Request request = signRequest(oldRequest);
        return chain.proceed(request);
    }

    private String resolveDataSource(String dataSource) {
        //为空时使用默认数据源
        return TextUtils.isEmpty(dataSource) ? CacheManager.getDataSource() : dataSource;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    private Request signRequest(Request request) {
        String devModel;//手机型号
        String devId;//手机唯一标识
        long d_time;//服务器的时间与本地的时间的差
        String platform = "android";
        String version = "v9_1_1";
        String timestamp;
        String access_token = "";
        UserInfo userInfo;
        String id;//用户id
        Map<String, String> options = new HashMap<>();
        // The stored server-minus-local clock offset is added to the local time, e.g. local 1000
        // with d_time 50 gives timestamp "1050".
        d_time = MySharedPreferences.getLong(context, "d_time");
        timestamp = String.valueOf(System.currentTimeMillis() + d_time);
        devId = UTDevice.getUtdid(context);
        devModel = Build.VERSION.RELEASE;
        userInfo = CacheManager.getUserInfo();
        String channel = ChannelUtil.getChannel(context);
        //有登录信息的先加载缓存数据源，没有的话，在读取之前的dataSource配置数据源。
        if (!TextUtils.isEmpty(CacheManager.getDataSource()) && TextUtils.isEmpty(dataSource)) {
            dataSource = CacheManager.getDataSource();
            options.put("dataSource", CacheManager.getDataSource());
        } else {
            dataSource = resolveDataSource(dataSource);
            options.put("dataSource", resolveDataSource(dataSource));
        }
        if (!TextUtils.isEmpty(channel)) {
            options.put("m_channel", channel);
        }
        options.put("timestamp", timestamp);
        options.put("devId", devId);
        options.put("devModel", devModel);
        options.put("platform", platform);
        options.put("version", version);
        // These fields are cleared first so values from a previous user do not leak into a request
        // sent while logged out.
        userId = null;
        accountLinkId = null;
        if (userInfo != null) {
            id = userInfo.getId();
            userId = id;
            options.put("userId", id);
            access_token = userInfo.getAccess_token();
            if (!TextUtils.isEmpty(userInfo.getUser_token())) {
                options.put("user_token", userInfo.getUser_token());
            }
            if (!TextUtils.isEmpty(userInfo.getAccountLinkId())) {
                accountLinkId = userInfo.getAccountLinkId();
                options.put("accountLinkId", accountLinkId);
            }
        }
        // buildSignString may put access_token into options, so it must run before the query loop
        // below, which filters that key out.
        String signText = buildSignString(access_token, options);
        String sign = SecurityMD5Util.md5Hex(signText);
        // The sign itself is added after signing, so it is never part of its own input.
        options.put("sign", sign);
        //添加通用请求头
        Request.Builder requestBuilder = request.newBuilder();
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        //签名参数中URL没有的作为查询参数加入（令牌只参与签名）
        for (Map.Entry<String, String> entry : options.entrySet()) {
            // Parameters the caller already put in the URL are kept as they are and not
            // duplicated.
            if (!"access_token".equals(entry.getKey()) && request.url().queryParameter(entry.getKey()) == null) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // The method and body are copied unchanged; only the URL and headers differ from the
        // original request.
        requestBuilder.addHeader("devId", devId)
                .addHeader("devModel", devModel)
                .addHeader("platform", platform)
                .addHeader("version", version)
                .method(request.method(), request.body()).url(urlBuilder.build());
        // The userId and accountLinkId headers are only sent when a logged-in user supplied them.
        if (userId != null) {
            requestBuilder.addHeader("userId", userId);
        }
        if (accountLinkId != null) {
            requestBuilder.addHeader("accountLinkId", accountLinkId);
        }
        Request request1 = requestBuilder.build();
        Logger.d("拦截后的url " + request1.url());
        return request1;
    }

    /**
     * With a token the signed fields are timestamp, access_token, devId and platform; without one
     * they are timestamp, devId, devModel, platform and version, e.g.
     * "timestamp=1050&devId=X&devModel=Y&platform=android&version=v9_1_1".
     */
    private String buildSignString(String access_token, Map<String, String> options) {
        String signText;
        //有无token加密方式不一样。
        if (!TextUtils.isEmpty(access_token)) {
            String tag = "access_token";
            options.put(tag, access_token);
            signText = joinParams(options, "timestamp", tag, "devId", "platform");
        } else {
            signText = joinParams(options, "timestamp", "devId", "devModel", "platform", "version");
        }
        return signText;
    }

    /**
     * Output order follows tags, not the map's iteration order; a tag missing from the map is
     * skipped silently, and a tag present more than once is emitted each time.
     */
    @Deprecated
    private String joinParams(Map<String, String> params, String... tags) {
        StringBuilder paramSb = new StringBuilder();
        //需要按tags中的顺序进行拼接
        for (int i = 0; i < tags.length; i++) {
            // The map is scanned linearly per tag, and break stops at the first matching key.
            for (String key : params.keySet()) {
                if (tags[i].equals(key)) {
                    paramSb.append(key).append("=").append(params.get(key)).append("&");
                    break;
                }
            }
        }
        // Returns null when no tag matched; signRequest always puts timestamp first, so that does
        // not happen there.
        if (paramSb.length() <= 0) {
            return null;
        }
        String result = paramSb.toString();
        // Drops the trailing "&" left by the final append.
        return result.substring(0, result.length() - 1);

    }
}
