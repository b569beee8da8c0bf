/*
 * Checks whether the active connection is mobile data whose access-point extra info matches one of
 * four WAP names, and returns the matching HTTP proxy as a java.net.Proxy, an Apache HttpHost or a
 * URL string. A lazily created singleton keeps the Context in a static field, so getInstance must
 * run before any instance method. Each public lookup checks isOnline first, then the active
 * network type name "MOBILE", then reads getExtraInfo of the TYPE_MOBILE network. That name goes
 * through the wapType table to a fixed host on port 80. Every lookup overwrites the shared static
 * currentWapTypeName.
 */
package com.valtavan.qfangmobile.cb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.InetSocketAddress;
import java.net.Proxy;

import org.apache.http.HttpHost;

public class WapProxy {
	// cmwap 中国移动
	// ctwap 中国电信
	// uniwap 中国联通
	// 3gwap 中国联通
	private static final String tag = WapProxy.class.getSimpleName();
	/**
	 * Set only by the constructor; every connectivity check reads it, so it holds the context
	 * passed to the first getInstance call.
	 */
	private static Context ctx;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static WapProxy wapProxy;
	/**
	 * Index order matters: getProxy, getNewProxy and getProxyUrl map index 0..3 to specific
	 * hosts, and is3Gwap reads index 3 directly.
	 */
	private static String[] wapType = { "cmwap", "Uniwap", "ctwap", "3gwap" };
	/**
	 * Last access-point extra info read by a lookup; each of the five lookup methods overwrites it
	 * before using it.
	 */
	private static String currentWapTypeName = null;

	/**
	 * Only the first call builds the instance and stores its context; later calls return the same
	 * object and ignore their argument.
	 */
	public static WapProxy getInstance(Context context) {
		if (wapProxy == null) {
			wapProxy = new WapProxy(context);
		}
		return wapProxy;
	}

	private WapProxy(Context context) {
		ctx = context;
	}

	/**
	 * Returns the active network's type name, for example "MOBILE" or "WIFI"; callers run it only
	 * after isOnline returned true, because it dereferences getActiveNetworkInfo() directly.
	 */
	private static String getActiveNetworkType() {
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		return conn.getActiveNetworkInfo().getTypeName();
	} 

	/**
	 * 是否通过代理，即是不是wap网络
	 */
	public boolean needWapProxy() {
		// Stays false on every path except the early return inside the loop.
		boolean needProxy = false;
		ValtavanPalmLog.i(tag, "Start Get WapProxy");
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		if (isOnline()) {
			ValtavanPalmLog.i(tag, "Network Connect Normaly");
			String activeNetworkType = getActiveNetworkType();
			ValtavanPalmLog.i(tag, "Connected Network Type: " + activeNetworkType);
			if (activeNetworkType.equalsIgnoreCase("MOBILE")) {
				ValtavanPalmLog.i(tag, "Connected Network Type: Mobile");
				NetworkInfo mobInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// For mobile data the extra info is the access-point name, which may be null.
				currentWapTypeName = mobInfo.getExtraInfo();
				final int len = wapType.length;
				for (int i = 0; i < len; i++) {
					// Case-insensitive match against all four names: "CMWAP" matches index 0 and
					// returns true, while "cmnet" matches none and the method returns false; a
					// null name never matches.
					if (currentWapTypeName != null && currentWapTypeName.equalsIgnoreCase(wapType[i])) {
						ValtavanPalmLog.i(tag, "Connected Network SubTypeName :" + currentWapTypeName);
						return true;
					}
				}
			} else {
				ValtavanPalmLog.i(tag, "Connected Network Type: Not Mobile(Maybe WiFi or Others)");
			}
		} else {
			ValtavanPalmLog.i(tag, "Did't Connect NetWork");
		}
		return needProxy;
	}
	
	public boolean is3Gwap() {
		boolean is3G = false;
		final ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		String activeNetworkType = null;
		// The && short-circuits, so getActiveNetworkType runs only once isOnline is true.
		if (isOnline() && (activeNetworkType = getActiveNetworkType()).equalsIgnoreCase("MOBILE")) { 
			NetworkInfo mobInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			currentWapTypeName = mobInfo.getExtraInfo();
			// Only index 3 counts here: "3GWAP" gives true, "cmwap" gives false.
			is3G = currentWapTypeName != null && currentWapTypeName.equalsIgnoreCase(wapType[3]); 
		}
		return is3G;
	}

	/**
	 * 获取当前的wap
	 */
	public Proxy getWapProxy() {
		Proxy proxy = null;
		ValtavanPalmLog.i(tag, "Start Get WapProxy");
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		if (isOnline()) {
			ValtavanPalmLog.i(tag, "Network Connect Normaly");
			String activeNetworkType = getActiveNetworkType();
			ValtavanPalmLog.i(tag, "Connected Network Type: " + activeNetworkType);
			if (activeNetworkType.equalsIgnoreCase("MOBILE")) {
				ValtavanPalmLog.i(tag, "Connected Network Type: Mobile");
				NetworkInfo mobInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				currentWapTypeName = mobInfo.getExtraInfo();
				ValtavanPalmLog.i(tag, "Connected Network SubTypeName :" + currentWapTypeName);
				// A null name skips the lookup and leaves proxy null.
				if (currentWapTypeName != null) {
					proxy = WapProxy.getProxy(currentWapTypeName);
				} else {
					ValtavanPalmLog.i(tag, "Can't get WapTypeName");
				}
			} else {
				ValtavanPalmLog.i(tag, "Connected Network Type: Not Mobile(Maybe WiFi or Others)");
			}
		} else {
			ValtavanPalmLog.i(tag, "Did't Connect NetWork");
		}
		return proxy;
	}

	public HttpHost getNewWapProxy() {
		HttpHost proxy = null;
		ValtavanPalmLog.i(tag, "Start Get WapProxy");
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		if (isOnline()) {
			ValtavanPalmLog.i(tag, "Network Connect Normaly");
			String activeNetworkType = getActiveNetworkType(); 
			ValtavanPalmLog.i(tag, "Connected Network Type: " + activeNetworkType);
			if (activeNetworkType.equalsIgnoreCase("MOBILE")) {
				ValtavanPalmLog.i(tag, "Connected Network Type: Mobile");
				NetworkInfo mobInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				currentWapTypeName = mobInfo.getExtraInfo();
				ValtavanPalmLog.i(tag, "Connected Network SubTypeName :" + currentWapTypeName);
				// Passes null straight through; getNewProxy then returns null because
				// equalsIgnoreCase(null) is false.
				proxy = WapProxy.getNewProxy(currentWapTypeName);
			} else {
				ValtavanPalmLog.i(tag, "Connected Network Type: Not Mobile(Maybe WiFi or Others)");
			}
		} else {
			ValtavanPalmLog.i(tag, "Did't Connect NetWork");
		}
		return proxy;
	}
	
	public String getWapProxyUrl() {
		String proxy = null;
		ValtavanPalmLog.i(tag, "Start Get WapProxy");
		ConnectivityManager conn = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		if (isOnline()) {
			ValtavanPalmLog.i(tag, "Network Connect Normaly");
			String activeNetworkType = getActiveNetworkType(); 
			ValtavanPalmLog.i(tag, "Connected Network Type: " + activeNetworkType);
			if (activeNetworkType.equalsIgnoreCase("MOBILE")) {
				ValtavanPalmLog.i(tag, "Connected Network Type: Mobile");
				NetworkInfo mobInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				currentWapTypeName = mobInfo.getExtraInfo();
				ValtavanPalmLog.i(tag, "Connected Network SubTypeName :" + currentWapTypeName);
				// A name outside the table, such as "cmnet", returns null.
				proxy = WapProxy.getProxyUrl(currentWapTypeName);
			} else {
				ValtavanPalmLog.i(tag, "Connected Network Type: Not Mobile(Maybe WiFi or Others)");
			}
		} else {
			ValtavanPalmLog.i(tag, "Did't Connect NetWork");
		}
		return proxy;
	}
	
	/**
	 * 检查网络状态
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(ctx.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// True only when an active network exists and is connected; no active network gives false.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Maps a name to its host by table index, for example "ctwap" matches index 2 and gets the
	 * telecom host; null or an unknown name matches nothing and returns null.
	 */
	private static HttpHost getNewProxy(String wapTypeName) {
		HttpHost proxy = null;
		if (wapType[0].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getNewChinaMobileWapProxy();
		} else if (wapType[1].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getNewChinaUnicomWapProxy();
		} else if (wapType[2].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getNewChinaTelecomWapProxy();
		} else if (wapType[3].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getNewChinaUnicom3GWapProxy();
		}
		return proxy;
	}
	
	/**
	 * Same index mapping as getNewProxy, but returns a URL string.
	 */
	private static String getProxyUrl(String wapTypeName) {
		String proxy = null;
		if (wapType[0].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getChinaMobileWapProxyUrl();
		} else if (wapType[1].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getChinaUnicomWapProxyUrl();
		} else if (wapType[2].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getChinaTelecomWapProxyUrl();
		} else if (wapType[3].equalsIgnoreCase(wapTypeName)) {
			proxy = WapProxy.getChinaUnicom3GWapProxyUrl();
		}
		return proxy;
	}

	/**
	 * Same index mapping, with an explicit null guard before the comparisons.
	 */
	private static Proxy getProxy(String wapTypeName) {
		Proxy proxy = null;
		if (wapTypeName != null) {
			if (wapType[0].equalsIgnoreCase(wapTypeName)) {
				proxy = WapProxy.getChinaMobileWapProxy();
			} else if (wapType[1].equalsIgnoreCase(wapTypeName)) {
				proxy = WapProxy.getChinaUnicomWapProxy();
			} else if (wapType[2].equalsIgnoreCase(wapTypeName)) {
				proxy = WapProxy.getChinaTelecomWapProxy();
			} else if (wapType[3].equalsIgnoreCase(wapTypeName)) {
				proxy = WapProxy.getChinaUnicom3GWapProxy();
			}
		}
		return proxy;
	}

	// 中国移动 WAP-CMWAP
	public static Proxy getChinaMobileWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaMobileWapProxy");
		// An HTTP-type proxy on port 80; the host is a numeric literal, so InetSocketAddress needs
		// no DNS lookup.
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
	}

	// 中国联通 WAP-UNIWAP
	public static Proxy getChinaUnicomWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaUnicomWapProxy");
		// Uses the same host as the cmwap and 3gwap proxies; of the four, only the ctwap proxy
		// uses a different host.
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
	}

	// 中国电信 WAP-CTWAP
	public static Proxy getChinaTelecomWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaTelecomWapProxy");
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.200", 80));
	}
	
	// 中国联通 3GWAP WAP-3GWAP
	public static Proxy getChinaUnicom3GWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaUnicom3GWapProxy");
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("10.0.0.172", 80));
	}
	
	// 中国移动 WAP-CMWAP
	private static HttpHost getNewChinaMobileWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaMobileWapProxy");
		// HttpHost built from host and port uses the default http scheme.
		return new HttpHost("10.0.0.172", 80);
	}

	// 中国联通 WAP-UNIWAP
	private static HttpHost getNewChinaUnicomWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaUnicomWapProxy");
		return new HttpHost("10.0.0.172", 80);
	}

	// 中国电信 WAP-CTWAP
	private static HttpHost getNewChinaTelecomWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaTelecomWapProxy");
		return new HttpHost("10.0.0.200", 80);
	}
	
	// 中国联通 3GWAP WAP-3GWAP
	private static HttpHost getNewChinaUnicom3GWapProxy() {
		ValtavanPalmLog.i(tag, "getChinaUnicom3GWapProxy");
		return new HttpHost("10.0.0.172", 80);
	}
	
	private static String getChinaMobileWapProxyUrl() {
		ValtavanPalmLog.i(tag, "getChinaMobileWapProxy");
		return "http://" + "10.0.0.172" + ":" + 80 + "/";
	}

	// 中国联通 WAP-UNIWAP
	private static String getChinaUnicomWapProxyUrl() {
		ValtavanPalmLog.i(tag, "getChinaUnicomWapProxy");
		return "http://" + "10.0.0.172" + ":" + 80 + "/";
	}

	// 中国电信 WAP-CTWAP
	private static String getChinaTelecomWapProxyUrl() {
		ValtavanPalmLog.i(tag, "getChinaTelecomWapProxy");
		return "http://" + "10.0.0.200" + ":" + 80 + "/";
	}
	
	// 中国联通 3GWAP WAP-3GWAP
	private static String getChinaUnicom3GWapProxyUrl() {
		ValtavanPalmLog.i(tag, "getChinaUnicom3GWapProxy");
		return "http://" + "10.0.0.172" + ":" + 80 + "/";
	}
}
