// Stand-in for China Mobile's sign-in SDK com.cmic.sso.sdk.auth.AuthnHelper. The carrier's gateway
// can't be reached here, so every request answers as it does without network: resultCode 102102
// ("网络异常"), on the main thread.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    public static final String NETWORK_ERROR = "102102";
    private static AuthnHelper instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean smsAuth;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    private void fail(final TokenListener listener) {
        if (listener == null) return;
        main.post(new Runnable() {
            @Override
            public void run() {
                JSONObject o = new JSONObject();
                try {
                    o.put("resultCode", NETWORK_ERROR);
                    o.put("desc", "网络异常");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                listener.onGetTokenComplete(Integer.parseInt(NETWORK_ERROR), o);
            }
        });
    }

    /**
     * The app ID, key and timeout are ignored, so the listener gets the same network-error result
     * whatever they hold.
     */
    public void getPhoneInfo(String appId, String appKey, long timeout, TokenListener listener) {
        fail(listener);
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        fail(listener);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        fail(listener);
    }

    /**
     * The flag is stored but never read, so it changes no result in this stub.
     */
    public void SMSAuthOn(boolean on) {
        smsAuth = on;
    }

    /** Drops the carrier's cached pre-login; none is kept here. */
    public void delScrip() {
        android.util.Log.d("AuthnHelper", "no cached pre-login to drop");
    }

    /** Closes the carrier's sign-in page; none is shown here. */
    public void quitAuthActivity() {
        android.util.Log.d("AuthnHelper", "no sign-in page to close");
    }
}
