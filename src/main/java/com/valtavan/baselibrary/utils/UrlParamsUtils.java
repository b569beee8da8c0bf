/*
 * Adds the common request parameters to a map and signs it: data source, channel, an adjusted
 * timestamp, device id, OS release, platform and version, plus user fields when a user is cached.
 * A sign value is then computed from selected entries in a fixed key order, using a different key
 * set when an access token is present. The public overloads pass null for any missing argument and
 * use Utils.getContext().
 */
package com.valtavan.baselibrary.utils;

import com.valtavan.androidclient.utils.CollectionUtil;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.utils.Utils;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.ta.utdid2.device.UTDevice;

import java.util.HashMap;
import java.util.Map;

public class UrlParamsUtils {

    public static Map<String,String> buildUrlParams(Map<String, String> sourceMap){
        return buildUrlParams(sourceMap,null,null);
    }

    public static Map<String,String> buildUrlParams(Map<String, String> sourceMap,String dataSource){
        return buildUrlParams(sourceMap,dataSource,null);
    }

    public static Map<String,String> buildUrlParams(Map<String, String> sourceMap,String dataSource, String phone) {
        return buildUrlParams(Utils.getContext(),sourceMap,dataSource,phone);
    }

    private static Map<String,String> buildUrlParams(Context context, Map<String, String> sourceMap,String dataSource, String phone) {
        Context app = context;
        long deltaTime = MySharedPreferences.getLong(app, "d_time");
        long timemillis = System.currentTimeMillis();
        // The timestamp is the device clock plus the offset stored in preferences under d_time.
        String timestamp = String.valueOf(timemillis + deltaTime);
        String utdid = UTDevice.getUtdid(app);
        // devModel holds the OS release string.
        String devModel = Build.VERSION.RELEASE;
        String accessToken = "";
        UserInfo userInfo = CacheManager.getUserInfo();


        // A null map is replaced. A non-null map is filled in place, so the caller's map also
        // gains these entries.
        if (sourceMap == null) {
            sourceMap = new HashMap<>();
        }

        try {
            // Precedence: an explicit dataSource wins, then the cached one, then
            // CacheManager.getDefaultDataSource().
            if (!TextUtils.isEmpty(CacheManager.getDataSource()) && TextUtils.isEmpty(dataSource)) {
                sourceMap.put("dataSource", CacheManager.getDataSource());
            } else {
                sourceMap.put("dataSource", !TextUtils.isEmpty(dataSource) ? dataSource : CacheManager.getDefaultDataSource());
            }
            String channel = ChannelUtil.getChannel(app);
            if (!TextUtils.isEmpty(channel)) {
                sourceMap.put("m_channel", channel);
            }
            sourceMap.put("timestamp", timestamp);
            sourceMap.put("devId", utdid);
            sourceMap.put("devModel", devModel);
            sourceMap.put("platform", "android");
            sourceMap.put("version", "v9_4_0");

            if (userInfo != null) {
                sourceMap.put("userId", userInfo.getId());
                accessToken = userInfo.getAccess_token();
                if (!TextUtils.isEmpty(userInfo.getUser_token())) {
                    sourceMap.put("user_token", userInfo.getUser_token());
                }
                if (!TextUtils.isEmpty(userInfo.getAccountLinkId())) {
                    sourceMap.put("accountLinkId", userInfo.getAccountLinkId());
                }
                // An explicit phone overrides the cached user's phone. Without a cached user,
                // phone is sent only when it is given.
                if (!TextUtils.isEmpty(phone)) {
                    sourceMap.put("phone", phone);
                } else if (!TextUtils.isEmpty(userInfo.getPhone())) {
                    sourceMap.put("phone", userInfo.getPhone());
                }
            } else if (!TextUtils.isEmpty(phone)) {
                sourceMap.put("phone", phone);
            }

            String sourceString = null;
            // access_token is put into the map before joining, so it is part of the signed text;
            // keys missing from the map are skipped.
            if (!TextUtils.isEmpty(accessToken)) {
                sourceMap.put("access_token", accessToken);
                sourceString = joinParams(sourceMap, "timestamp", "access_token", "devId", "platform");
            } else {
                sourceString = joinParams(sourceMap, "timestamp", "devId", "devModel", "platform", "version");
            }
            // sign is added after the join, so it never covers itself.
            String sign = SecurityMD5Util.md5Hex(sourceString);
            sourceMap.put("sign", sign);
        } catch (Exception ex) {

        }

        return CollectionUtil.toParamMap(sourceMap);
    }

    /**
     * Output order follows args, not the map's order: keys timestamp and devId with values 1 and x
     * give "timestamp=1&devId=x". The trailing & is cut off, and no matching key gives null.
     */
    private static String joinParams(Map<String,String> sourceMap, String... args) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            for (String item : sourceMap.keySet()) {
                if (args[i].equals(item)) {
                    buf.append(item);
                    buf.append("=");
                    buf.append(sourceMap.get(item));
                    buf.append("&");
                    break;
                }
            }
        }
        String source = null;
        if (buf.length() >= 1) {
            source = buf.toString();
            source = source.substring(0, source.length() - 1);
        }
        return source;
    }
}
