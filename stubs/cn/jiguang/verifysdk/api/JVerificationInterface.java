// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.JVerificationInterface (carrier one-tap sign-in).
// The JVerify and carrier services can't be reached here, so it answers as it does when they are
// unreachable: init never succeeds (isInitSuccess() is false), fetching the number ahead fails
// (7001) and a sign-in fails to get a token (6001). The app then takes its own path (sign in by
// phone number and code). The page settings the app gives are kept.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    public static final int CODE_INIT_FAILED = 8004;
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_LOGIN_FAILED = 6001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static JVerifyUIConfig customUIConfig;

    public static void init(Context context) {
        init(context, null);
    }

    public static void init(Context context, final RequestCallback<String> callback) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_INIT_FAILED, "init failed: verify service unreachable");
            }
        });
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return VerifySDK.getInstance().checkVerifyEnable(context, true);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static JVerifyUIConfig getCustomUIConfig() {
        return customUIConfig;
    }

    /**
     * The timeout goes unused here; JVerify bounds the fetch by it.
     */
    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_PRELOGIN_FAILED, "fetch phone info failed: verify service unreachable");
            }
        });
    }

    /**
     * autoFinish and pageListener go unused: no page opens and no event is sent, unlike JVerify,
     * which shows the sign-in page and reports its events.
     */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener pageListener) {
        if (listener == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: verify service unreachable", null);
            }
        });
    }
}
