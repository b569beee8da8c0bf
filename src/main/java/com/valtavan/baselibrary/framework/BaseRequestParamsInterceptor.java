/*
 * Adds common client parameters and a signature to every OkHttp request. buildSignedRequest
 * collects timestamp, device id, Android release, platform, version, data source, channel and
 * logged-in user fields into a map. It builds an MD5 signature over a fixed subset through
 * buildSignSource and joinParams, then copies the map into the URL's query string and adds device
 * and user headers. The dataSource, userId and accountLinkId fields are rewritten inside
 * buildSignedRequest, and a dataSource filled there is reused by later requests through the same
 * instance.
 */
package com.valtavan.baselibrary.framework;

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
import java.util.Iterator;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseRequestParamsInterceptor implements Interceptor {
    private static final String TAG = "BaseRequestParamsInterceptor";
    private Context context;

    /**
     * 可设置数据源
     */
    private String dataSource;
    /** Sent as headers on every request, so they start empty (OkHttp refuses a null header value) until a user is known. */
    private String userId = "";
    private String accountLinkId = "";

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
        Request originalRequest = chain.request();
        Logger.d("intercept:   oldRequest = [" + originalRequest + "]");
        Request afterbuildRequest = buildSignedRequest(originalRequest);
        return chain.proceed(afterbuildRequest);
    }

    /**
     * 数据源为空时使用默认数据源
     *
     * @param dataSource
     * @return default source or given source
     */
    private String getDataSourceOrDefault(String dataSource) {
        return TextUtils.isEmpty(dataSource) ?
                CacheManager.getDefaultDataSource()
                : dataSource;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    private Request buildSignedRequest(Request originalRequest) {
        Map<String, String> paramsNoEncrypt = new HashMap<>();
        long d_now = MySharedPreferences.getLong(context, "d_time");
        // The clock is shifted by the stored offset before it becomes the timestamp; for example a
        // clock of 1000 ms and an offset of 250 give "1250".
        String now = String.valueOf(System.currentTimeMillis() + d_now);
        String utdid = UTDevice.getUtdid(context);
        String devModel = Build.VERSION.RELEASE;
        String platform = "android";
        String name = "v9_4_0";
        String access_token = "";

        UserInfo userInfo = CacheManager.getUserInfo();
        // Data source resolution has three cases. With a cached value and an empty field, the
        // cached value is sent and copied into the field. With both set, the field wins. With no
        // cached value, the field is sent, or the default if the field is empty, and that value is
        // stored. Once the field is filled it stays fixed for later requests.
        if (!TextUtils.isEmpty(CacheManager.getDataSource())) {
            if (TextUtils.isEmpty(dataSource)) {
                paramsNoEncrypt.put("dataSource", CacheManager.getDataSource());
                dataSource = CacheManager.getDataSource();
            } else {
                paramsNoEncrypt.put("dataSource", getDataSourceOrDefault(dataSource));
            }
        } else {
            dataSource = getDataSourceOrDefault(dataSource);
            paramsNoEncrypt.put("dataSource", getDataSourceOrDefault(dataSource));
        }
        String m_channel = ChannelUtil.getChannel(context);
        if (!TextUtils.isEmpty(m_channel)) {
            paramsNoEncrypt.put("m_channel", m_channel);
        }

        paramsNoEncrypt.put("timestamp", now);
        paramsNoEncrypt.put("devId", utdid);
        paramsNoEncrypt.put("devModel", devModel);
        paramsNoEncrypt.put("platform", platform);
        paramsNoEncrypt.put("version", name);

        // Cleared on every request, so after a logout or account switch without a link id the
        // earlier values are not sent in the headers.
        userId = "";
        accountLinkId = "";
        if (userInfo != null) {
            userId = userInfo.getId();
            paramsNoEncrypt.put("userId", userId);
            access_token = userInfo.getAccess_token();
            if (!TextUtils.isEmpty(userInfo.getUser_token())) {
                paramsNoEncrypt.put("user_token", userInfo.getUser_token());
            }
            if (!TextUtils.isEmpty(userInfo.getAccountLinkId())) {
                accountLinkId = userInfo.getAccountLinkId();
                paramsNoEncrypt.put("accountLinkId", accountLinkId);
            }
        }
        // When the token is non-empty, buildSignSource also writes it into the map, which is why
        // the loop below filters that key out of the URL.
        String sign = buildSignSource(access_token, paramsNoEncrypt);
        // The signature is added to the map, and the map entries the URL lacks are applied to it
        // as query fields.
        paramsNoEncrypt.put("sign", SecurityMD5Util.md5Hex(sign));

        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        // Query fields are appended in HashMap order. A key the original URL already carries, sign
        // included, keeps its URL value and the map's value is dropped.
        for (Map.Entry<String, String> entry : paramsNoEncrypt.entrySet()) {
            if (!"access_token".equals(entry.getKey()) && originalRequest.url().queryParameter(entry.getKey()) == null) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        // addHeader appends, so a header the caller already set is sent twice rather than
        // replaced; userId and accountLinkId are empty strings when no user or link id is known.
        Request newRequest = originalRequest.newBuilder()
                .addHeader("devId", utdid)
                .addHeader("devModel", devModel)
                .addHeader("platform", platform)
                .addHeader("version", name)
                .addHeader("userId", userId)
                .addHeader("accountLinkId", accountLinkId)

                .method(originalRequest.method(), originalRequest.body())
                .url(urlBuilder.build())
                .build();
        Logger.d("拦截后的url " + newRequest.url());
        return newRequest;
    }

    /**
     * 处理签名
     *
     * @param access_token 登录令牌
     * @param params       参数列表
     * @return 签名原文
     */
    private String buildSignSource(String access_token, Map<String, String> params) {
        // With a token the signed fields are timestamp, access_token, devId and platform; without
        // one they are timestamp, devId, devModel, platform and version. For example timestamp
        // 1250, token T and devId D give "timestamp=1250&access_token=T&devId=D&platform=android".
        String sign = "";
        if (!TextUtils.isEmpty(access_token)) {
            params.put("access_token", access_token);
            sign = joinParams(params, "timestamp", "access_token", "devId", "platform");
        } else {
            sign = joinParams(params, "timestamp", "devId", "devModel", "platform", "version");
        }

        return sign;
    }

    /**
     * 参数拼接，以键值对=value&...表示
     */
    @Deprecated
    private String joinParams(Map<String, String> params, String... value) {
        // Walks the requested names in the order given and, for each, scans the map's keys for a
        // match, so output order follows the arguments rather than the map; names absent from the
        // map are skipped.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length; i++) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (value[i].equals(key)) {
                    sb.append(key);
                    sb.append("=");
                    sb.append(params.get(key));
                    sb.append("&");
                    break;
                }
            }
        }
        // Drops the trailing ampersand; when no name matched, the result is null rather than an
        // empty string.
        return sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : null;
    }
}
