// Stand-in for Umeng share SDK com.umeng.socialize.UMShareAPI. No share client apps or sign-in
// services are reachable here: authorisation calls tell the listener the platform's client is not
// installed (onError), and deleting an authorisation completes at once (nothing is kept).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.HashMap;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (context != null && DeviceConfig.context == null) {
            DeviceConfig.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    /** No platform client is installed here. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        notInstalled(platform, listener, 2);
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        notInstalled(platform, listener, 0);
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, 1, new HashMap<String, String>());
            }
        });
    }

    private void notInstalled(final SHARE_MEDIA platform, final UMAuthListener listener, final int action) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, action, new IllegalStateException("没有安装" + platform.getShowWord() + "客户端"));
            }
        });
    }

    /** Results of a share client's activity; none is ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        android.util.Log.d("UMShareAPI", "activity result " + requestCode + " " + resultCode);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
    }
}
