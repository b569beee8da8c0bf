/*
 * Builds the common query parameters sent with each request and signs them. getBaseParams gathers
 * a clock-adjusted timestamp, device id, OS release, platform and version name. It then passes the
 * map to getSecuritySign, which picks the keys to sign depending on whether the cached user has an
 * access token. createSecuritySign joins those keys into a key=value string in that order, and the
 * MD5 hex of the string is stored back as "sign". getSecuritySign also adds access_token to the
 * same map, so the returned map carries the token.
 */
package com.valtavan.androidclient.module.action;

import android.os.Build;
import android.text.TextUtils;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.baselibrary.utils.SecurityMD5Util;
import com.valtavan.androidclient.utils.config.Constant;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.androidclient.utils.base.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseHttpHelper {
	public static Map<String, String> getBaseParams(MyBaseActivity self) {
		DemoApplication.getInstance();
		long dTime = MySharedPreferences.getLong(self, "d_time");
		// The stored "d_time" offset is added to the local clock before formatting. For example,
		// clock 1000 with offset -200 gives "800".
		String timestamp = String.valueOf(System.currentTimeMillis() + dTime);
		String devId = Utils.AppInfoUtils.getDeviceId(self);
		// The "devModel" value is the OS release string, not a model name.
		String devModel = Build.VERSION.RELEASE;
		String platform = "android";
		String version = Utils.AppInfoUtils.getVersionName(self);

		String access_token = "";
		UserInfo userinfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USER_INFO);
		if (userinfo != null) {
			access_token = userinfo.getAccess_token();
		}
		HashMap<String, String> params = new HashMap<String, String>();

		params.put("timestamp", timestamp);
		params.put("devId", devId);
		params.put("devModel", devModel);
		params.put("platform", platform);
		params.put("version", version);

		// This call mutates params by adding "access_token" when a token exists, so the token is
		// sent even though it is not put here.
		String strSingSun = getSecuritySign(access_token, params);

		String sign = SecurityMD5Util.md5Hex(strSingSun);
		params.put("sign", sign);

		return params;
	}

	public static String getSecuritySign(String access_token, HashMap<String, String> params) {
		String[] strSignPara = null;
		if (!TextUtils.isEmpty(access_token)) {
			params.put("access_token", access_token);
			// With a token, only these four keys are signed; devModel and version are still sent
			// but stay outside the signature.
			strSignPara = new String[]{"timestamp", "access_token", "devId", "platform"};

		} else {
			strSignPara = new String[]{"timestamp", "devId", "devModel", "platform", "version"};
		}
		return createSecuritySign(params, strSignPara);
	}


	/**
	 * 根据 公共参数 和 设备信息 生成 签名值
	 */
	public static String createSecuritySign(Map<String, String> params, String... strSignPara) {

		StringBuilder toSignStr = new StringBuilder();
		// The outer loop runs over strSignPara, so the signed order follows the array and not the
		// HashMap's iteration order. Names with no entry in params are skipped. For example,
		// params {timestamp=5, devId=d} with keys timestamp, devId, devModel gives
		// "timestamp=5&devId=d&".
		for (int i = 0; i < strSignPara.length; i++) {
			Set<String> keys = params.keySet();
			for (String key : keys) {
				if (strSignPara[i].equals(key)) {
					String value = params.get(key);
					toSignStr.append(key).append("=").append(value).append("&");
					break;
				}
			}
		}
		String signValue = null;
		if (toSignStr != null && toSignStr.length() > 0) {
			String sign = toSignStr.toString();
			// The trailing "&" is dropped; if no key matched, the builder is empty and the method
			// returns null.
			signValue = sign.substring(0, sign.length() - 1);
		}
		return signValue;
	}
}
