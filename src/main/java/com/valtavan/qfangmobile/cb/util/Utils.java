/*
 * Provides static helpers for the network and UI code: screen width, query strings built from a
 * map, text truncation, the failure JSON returned by the network helpers, and a monthly decimal
 * rate derived from a rate option.
 */
package com.valtavan.qfangmobile.cb.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.valtavan.androidclient.utils.config.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
	/**
	 * 得到屏幕的宽度
	 */
	public static int getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Width in pixels of the default display.
		return display.getWidth();
	}

	/**
	 * map中的参数拼接到url中的get参数上
	 */
	public static String spliceUrl(String url, Map<String, String> map) {

		try {
			// A null or empty map leaves url unchanged.
			if (map != null && map.size() > 0) {
				int i = 0;
				StringBuffer sbParameter = new StringBuffer();
				for (String key : map.keySet()) {
					String value = map.get(key);
					if (TextUtils.isEmpty(value))
						continue;
					// The first emitted pair gets ? unless url already has one, and later pairs
					// get &; e.g. url a?x=1 with map {c=sz, q=""} gives a?x=1&c=sz, skipping q, in
					// the map's iteration order.
					if (i == 0) {
						if (url.indexOf("?") < 0) {
							sbParameter.append("?");
						} else {
							sbParameter.append("&");
						}
					} else {
						sbParameter.append("&");
					}
					i++;
					// Only values are encoded; keys are appended as given.
					value = URLEncoder.encode(value, "utf-8");
					sbParameter.append(key).append("=").append(value);
				}
				url = url + sbParameter.toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return url;
	}
	public static String subStr(int value,String str){
		String text = str;
		// subStr(3, "abcdef") gives "abc.."; a null or short string comes back unchanged.
		if(null!=str&&str.length()>value){
			text = str.substring(0, value)+"..";
		}
		return text;
	}

	/**
	 * 生成包含message和status为false的失败JSON字符串
	 */
	public static String setFailStr(String msg) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("message", msg);
			// status is the string "false", not a JSON boolean.
			jsonObj.put("status", "false");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObj.toString();
	}
	
	// 按利率文本取对应倍数，换算成月利率（百分数转小数）
	public static double getRate(String rate,double payMoney){
		// Index 5 is never tested; it is the fallback for any text matching none of the listed
		// options, including null.
		double value = 
			Constant.RATE_OPTIONS[0].equals(rate)? Constant.DISCOUNT_RATES[0] : (
			Constant.RATE_OPTIONS[1].equals(rate)? Constant.DISCOUNT_RATES[1] : (
		    Constant.RATE_OPTIONS[2].equals(rate)? Constant.DISCOUNT_RATES[2] : (
		    Constant.RATE_OPTIONS[3].equals(rate)? Constant.DISCOUNT_RATES[3] : (
		    Constant.RATE_OPTIONS[4].equals(rate)? Constant.DISCOUNT_RATES[4] : (
		    Constant.RATE_OPTIONS[6].equals(rate)? Constant.DISCOUNT_RATES[6] : (
		    Constant.RATE_OPTIONS[7].equals(rate)? Constant.DISCOUNT_RATES[7] : (
		    Constant.RATE_OPTIONS[8].equals(rate)? Constant.DISCOUNT_RATES[8] : Constant.DISCOUNT_RATES[5])))))));
		// With payMoney 6.0 and a multiplier of 0.85, the result is 6.0 × 0.85 / 12 / 100 =
		// 0.00425.
		return payMoney * value/ 12.0/100.0;
	}
}
