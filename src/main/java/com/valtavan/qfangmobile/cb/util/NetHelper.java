/*
 * Performs synchronous HTTP requests with Apache HttpClient for three needs: a GET that returns
 * the body as text, a form POST that returns the body as text, and a GET that decodes an image.
 * Each call builds its own DefaultHttpClient and, when WapProxy says so, routes it through the
 * proxy WapProxy supplies. Each call shuts the client's connection manager down in finally, so no
 * connection state is shared between calls. The two text methods report offline state, a
 * non-success status or a caught exception as the JSON failure string from Utils.setFailStr
 * instead of throwing, so callers must inspect the returned text. getBitmap reports failure as
 * null.
 */
package com.valtavan.qfangmobile.cb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.eldetec.framework.network.utils.NLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;

public class NetHelper {
	private static final String tag = NetHelper.class.getSimpleName();
    /**
     * Map key whose value, when present, both text requests send as a JSESSIONID cookie; the entry
     * stays in the map, so it is also sent as a query or form parameter.
     */
    private static String MAP_KEY_SESSIONID = "sessionId";
	/**
	 * Returns the body of a GET to url with map appended as query parameters, or a failure JSON
	 * string; callers can tell the two apart only by their content.
	 */
	public String getStringByGets(String dataSource, String url,
			Context context, Map<String, String> map) {
		 // Puts the lower-cased dataSource in place of the placeholder, e.g. "SZ" with
		 // ".../{dataSource}/list" gives ".../sz/list"; this runs before the try, so a null
		 // dataSource throws to the caller instead of yielding a failure string.
		 url = url.replace("{dataSource}", dataSource.toLowerCase());
		StringBuffer sb = new StringBuffer();
		InputStream is;
		BufferedReader buffer;
		HttpClient client = new DefaultHttpClient();
		String result;
		try {
			// The offline check runs before any client setup and returns the no-network message
			// without making a request.
			if (!WapProxy.getInstance(context).isOnline()) {
				result = Utils.setFailStr("无法连接到网络，请检查网络设置");
				return result;
			}
			if (WapProxy.getInstance(context).needWapProxy()) {
				HttpHost proxy = WapProxy.getInstance(context).getNewWapProxy();
				client.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
			// The 20 s bound applies only to opening the connection, unlike the POST, which also
			// bounds reads.
			client.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 20 * 1000);
			// spliceUrl skips empty values and URL-encodes the rest as UTF-8.
			url = Utils.spliceUrl(url, map);
			NLog.e("NetHelper","请求地址是"+url);
			HttpGet httpget = new HttpGet(url);
			if (map != null && map.containsKey(MAP_KEY_SESSIONID)){
            	String sessionId = map.get(MAP_KEY_SESSIONID);
            	httpget.setHeader("Cookie","JSESSIONID="+sessionId+";");
            }
			HttpResponse response = client.execute(httpget);
			// Only 200 counts as success here; the POST and image methods also accept 206.
			if (response.getStatusLine().getStatusCode() == 200) {
				is = response.getEntity().getContent();
				buffer = new BufferedReader(new InputStreamReader(is));
				String s = "";
				// readLine strips line terminators, so a multi-line body comes back with its lines
				// joined and no separators.
				while ((s = buffer.readLine()) != null) {
					sb.append(s);
				}
				is.close();
				buffer.close();
			} else {
				result = Utils.setFailStr("网络异常，请重新加载");
				return result;
			}
		} catch (ConnectTimeoutException e2) {				    
		    e2.printStackTrace();
            result = Utils.setFailStr("网络异常，请重新加载");
            return result;
        } catch (SocketTimeoutException e4) {
            e4.printStackTrace();
            result = Utils.setFailStr("网络异常，请重新加载");                 
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result = Utils.setFailStr("网络异常，请重新加载");
			return result;
		} finally {
			// Runs on every exit, including the early returns, and releases the connections of
			// this call's client.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}

		return sb.toString();
	}

	/**
	 * Sends map as a UTF-8 url-encoded form body and returns the response text or a failure JSON
	 * string; unlike the GET, map is not added to the URL.
	 */
	public String getPostString(String dataSource, String url,
			Context context, Map<String, String> map) {
		url = url.replace("{dataSource}", dataSource.toLowerCase());
		StringBuffer sb = new StringBuffer();
		InputStream is;
		HttpClient client = new DefaultHttpClient();
		try {
			if (!WapProxy.getInstance(context).isOnline()) {
				return Utils.setFailStr("无法连接到网络，请检查网络设置");
			}
			if (WapProxy.getInstance(context).needWapProxy()) {
				HttpHost proxy = WapProxy.getInstance(context).getNewWapProxy();
				client.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
			// Read and connect timeouts are both 120 s, six times the GET's connect timeout.
			client.getParams().setParameter(
					HttpConnectionParams.SO_TIMEOUT, 120 * 1000);
			client.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 120 * 1000);
			ValtavanPalmLog.i(tag, "GetString--uri：" + url);
			HttpPost post = new HttpPost(url);

			if (map != null && map.containsKey(MAP_KEY_SESSIONID)){
            	String sessionId = map.get(MAP_KEY_SESSIONID);
            	post.setHeader("Cookie", "JSESSIONID="+sessionId+";");
            }
			List<NameValuePair> pair = new ArrayList<NameValuePair>();
			// A null or empty map still posts an empty form entity.
			if (map != null && !map.isEmpty()) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					pair.add(new BasicNameValuePair(entry.getKey(), entry
							.getValue()));
				}
			}
			UrlEncodedFormEntity uee = new UrlEncodedFormEntity(pair, "utf-8");
			post.setEntity(uee);
			HttpResponse response = client.execute(post);
			ValtavanPalmLog.i(tag,
					"GetString--getStatusCode：" + response.getStatusLine().getStatusCode());
			// Accepts 206 as well as 200; any other status returns the generic network failure.
			if (response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 206) {
				HttpEntity hEntity = response.getEntity();
				byte[] buff = new byte[1024];// 指定缓冲区大小
				int readCount;
				is = hEntity.getContent();

				// 先收集全部字节再解码，避免多字节字符在缓冲区边界被截断
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				while ((readCount = is.read(buff)) != -1) {
					bos.write(buff, 0, readCount);
				}
				// The collected bytes are decoded with the platform default charset.
				sb.append(bos.toString());
				is.close();
			} else {
				return Utils.setFailStr("网络异常，请重新加载");
			}
		} catch (ConnectTimeoutException e2) {				    
            e2.printStackTrace();
            return Utils.setFailStr("网络异常，请重新加载");
        } catch (SocketTimeoutException e4) {
            e4.printStackTrace();
            return Utils.setFailStr("网络异常，请重新加载");                 
        }catch (Exception e) {
			e.printStackTrace();
			return Utils.setFailStr("网络异常，请重新加载");
		} finally {
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
		return sb.toString();
	}

	/**
	 * Downloads and decodes an image, returning null on a non-success status, on data
	 * BitmapFactory cannot decode, or on a caught protocol or I/O error; unlike the text methods,
	 * it does no online check.
	 */
	public Bitmap getBitmap(String url, Context context, Map<String, String> map) {
		Bitmap result = null;
		HttpClient client = new DefaultHttpClient();
		try {
			if (WapProxy.getInstance(context).needWapProxy()) {
				HttpHost proxy = WapProxy.getInstance(context).getNewWapProxy();
				client.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);
			}
			// Connect and read are each bounded at 2 s, so slow image loads fail quickly and yield
			// null.
			client.getParams().setParameter(
					HttpConnectionParams.SO_TIMEOUT, 2 * 1000);
			client.getParams().setIntParameter(
					HttpConnectionParams.CONNECTION_TIMEOUT, 2 * 1000);
			String urlStr = url;
			urlStr = Utils.spliceUrl(urlStr, map);
			HttpGet httpget = new HttpGet(urlStr);
			ValtavanPalmLog.i(tag, "GetString--uri：" + urlStr);
			HttpResponse response = client.execute(httpget);
			if (response.getStatusLine().getStatusCode() == 200 || response.getStatusLine().getStatusCode() == 206) {// 表示成功的
				InputStream is = response.getEntity().getContent();
				result = BitmapFactory.decodeStream(is);
				is.close();
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} finally {
			// Unlike the text methods, this has no null guard, since the client is assigned before
			// the try.
			client.getConnectionManager().shutdown();
		}
		return result;
	}
}
