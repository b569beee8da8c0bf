/*
 * Wraps plain HTTP GET for JSON and images, with a short-lived response cache. getData is the main
 * entry point: it may answer from the HttpCache table, and otherwise calls httpGet and stores
 * successful responses. Network failures inside httpGet are not thrown; they become a JSON error
 * object, so callers get a parseable string. Two marker tokens in a URL steer caching:
 * noNeedClientCache bypasses the local cache, and noNeedServerCache adds a random query parameter.
 * getPureUrl strips both before the request is sent.
 */
package com.valtavan.qfangmobile.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.qfangmobile.entity.HttpCache;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.XPTAPP;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 网络请求帮助类
 */
public class HttpHelper {
    private static final String TAG = HttpHelper.class.getSimpleName();
    /**
     * When true, getImg goes through the application's image cache. When false, it downloads the
     * image directly each time.
     */
    static boolean isCache = true;

    /**
     * Returns true as soon as any network reports CONNECTED. Returns false when there is no
     * ConnectivityManager, no network info, or no connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
        } else {
            // 如果仅仅是用来判断网络连接
            // 则可以使用 cm.getActiveNetworkInfo().isAvailable();
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        Log.i("NetWorkState", "Availabel");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The message put into the error JSON that httpGet builds for a non-200 response. It is public
     * and static, so changing it affects every later call.
     */
    public static String defaultErrorStr = "处理失败";

    static public String getData(Context context, String url) {
        return getData(context, url, false);
    }

    public static String getPureUrl(String url) {
        return url.replace("noNeedClientCache", "").replace("noNeedServerCache", "");
    }

    /**
     * The key is the full URL as given to getData, markers included, so pass the same string to
     * clear its entry. Database errors are only printed.
     */
    static public void clearCacheByUrl(Context context, String url) {
        try {
            HttpCache.getDao(context)
                    .deleteById(url);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    static public String getData(Context context, String url, boolean isLogin) {
        String result;
        // With the client marker present, the cache is neither read nor written.
        if (url.contains("noNeedClientCache")) {
            result = httpGet(context, url, isLogin);
        } else {
            try {
                HttpCache hc = HttpCache.getDao(context).queryForId(url);
                if (hc != null) {// 如果缓存时间在30秒以内的，使用本地缓存
                    // Entries younger than 30 seconds are returned without any request; older ones
                    // are fetched again.
                    if (System.currentTimeMillis() - hc.getDate() < 30 * 1000) {
                        return hc.getValue();
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
            result = httpGet(context, url, isLogin);
            QFJSONResult rst;
            try {
                // Parsing only decides whether to cache. A body that is not valid JSON is replaced
                // by an error JSON whose status is false, and that is also what the caller
                // receives.
                rst = new Gson().fromJson(result,
                        new TypeToken<QFJSONResult>() {
                        }.getType());
            } catch (JsonSyntaxException e) {
                result = "{isNetError:\"false\",status:\"false\",message:\"Json格式解析错误!\"}";
                rst = new Gson().fromJson(result,
                        new TypeToken<QFJSONResult>() {
                        }.getType());
            }
            // Only status C0000 is cached, so network errors and server failures are fetched again
            // on the next call. rst can be null, which skips caching.
            if (rst != null && "C0000".equals(rst.getStatus())) {
                HttpCache cache = new HttpCache();
                cache.setKey(url);
                cache.setValue(result);
                cache.setDate(System.currentTimeMillis());
                try {
                    HttpCache.getDao(context)
                            .createOrUpdate(cache);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Bitmap getImg(Context context, String imageUrl) {
        imageUrl = getImageUrl(imageUrl);
        return isCache ? ((DemoApplication) context.getApplicationContext())
                .getImageCacheHelper().getBitmap(imageUrl) : getNetBitmap(imageUrl);
    }

    /**
     * Loads the picture (its "{size}" part set to size) off the UI thread; then the handler runs on
     * the UI thread with the bitmap, or null when there is none, as its result.
     */
    public static void getImgByAsyn(final Context context, final String imageUrl, final String size,
                                    final ASYNResultHandler handler) {
        // The Handler is tied to the main looper, so the callback reaches the UI thread whichever
        // thread called this method.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        MyAsyncTask.submitTaskNoDialog(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = TextUtils.isEmpty(imageUrl) ? null : getImg(context, imageUrl.replace("{size}", size));
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.setResult(bitmap);
                        handler.run();
                    }
                });
            }
        });
    }

    private static String getImageUrl(String imageUrl) {
        // Percent-encodes plain and non-breaking spaces, e.g. "a b.jpg" becomes "a%20b.jpg". Other
        // characters pass unchanged, and empty input gives null.
        return TextUtils.isEmpty(imageUrl) ? null : imageUrl.replace(" ",
                "%20").replace("\u00A0", "%C2%A0");
    }

    private static Bitmap getNetBitmap(String imageUrl) {
        Bitmap bitmap = null;
        try {
            HttpGet httpRequest = new HttpGet(imageUrl);
            HttpClient httpclient = new DefaultHttpClient();
            HttpResponse httpResponse = httpclient.execute(httpRequest);
            // Any non-200 status, any exception, or an undecodable stream leaves bitmap null.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream is = httpEntity.getContent();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static String httpGet(Context context, String urls, boolean isLogin) {
        StringBuffer result = new StringBuffer();
        // Offline requests are answered with an error JSON without opening a connection.
        if (!isNetworkAvailable(context)) {
            result.append("{isNetError:\"true\",status:\"false\",message:\"无法连接到网络，请检查网络设置.\"}");
        } else {
            if (urls.contains("noNeedServerCache")) {
                if (urls.indexOf("?") == -1) {
                    urls = urls + "?crackServerCache="
                            + new Random().nextInt(10000);
                } else {
                    urls = urls + "&crackServerCache="
                            + new Random().nextInt(10000);
                }
            }
            XPTAPP xptapp = ((DemoApplication) context.getApplicationContext())
                    .getXptapp();
            HttpURLConnection conn = null;
            try {
                URL url = new URL(getPureUrl(urls));
                conn = (HttpURLConnection) url
                        .openConnection();
                conn.setDoInput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("GET");
                 // Both connect and read time out after 20 seconds, and the catch below then
                 // reports a timeout.
                 conn.setConnectTimeout(20000);
                 conn.setReadTimeout(20000);
                conn.connect();
                int code = conn.getResponseCode();
                if (code == 200) {
                    // 以下对请求信息的读取都最好用缓冲，因为服务器经常返回的是大文本数据。
                    BufferedReader br = null;
                    br = new BufferedReader(new InputStreamReader(
                            conn.getInputStream(), "utf-8"));
                    String temp = null;
                    try {
                        // readLine drops line breaks, so a multi-line body is joined into one
                        // line. This does not change JSON, whose line breaks are only whitespace.
                        while ((temp = br.readLine()) != null) {
                            result.append(temp);
                        }
                    } finally {
                        br.close();
                    }
                } else {
                    // status carries the HTTP code, e.g. status:"500". Because that is not C0000,
                    // getData does not cache the response.
                    result.append("{isNetError:\"true\",status:\"" + code
                            + "\",message:\"" + defaultErrorStr + "\"}");
                }
                // For login requests, the Set-Cookie header is passed to XPTAPP.setCookies
                // whatever the response code, but only when it is present and non-empty.
                if (isLogin) {
                    // 保存cookie

                    String cookie = conn.getHeaderField("set-cookie");
                    if (cookie != null && cookie.length() > 0) {
                        xptapp.setCookies(cookie);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Network state is checked again to tell a lost connection from a timeout or other
                // failure. The early return still runs the finally block, so the connection is
                // disconnected.
                if (!isNetworkAvailable(context)) {
                    result.append("{isNetError:\"true\",status:\"false\",message:\"无法连接到网络,请检查网络设置.\"}");
                    return result.toString();
                } else
                    result.append("{isNetError:\"true\",status:\"false\",message:\"网络连接超时\"}");
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return result.toString();
    }
}
