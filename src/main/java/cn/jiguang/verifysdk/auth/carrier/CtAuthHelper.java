/*
 * Runs the ct login flow around CtLoginActivity. loginAuth stores the session, clears `cancelled`,
 * and takes phone data either from a valid ctPreLoginCache entry or from requestPreLogin's parsed
 * reply. It then starts the activity with that data as extras. login finishes the session with
 * 6000 from a cached accessCode and token, or with 6006, and then overwrites the cache entry.
 * onResultCode finishes it with a given code. fetchToken is a separate token request that finishes
 * with 2000 on success, and `lock` guards verifyCall and verifyListener in clearCall and
 * onResultCode.
 */
package cn.jiguang.verifysdk.auth.carrier;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.AuthStatusListener;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.callback.CtTokenListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.core.CtBaseHelper;
import cn.jiguang.verifysdk.model.AuthSession;
import cn.jiguang.verifysdk.model.CarrierResponse;
import cn.jiguang.verifysdk.util.DeviceUtils2;
import cn.jiguang.verifysdk.util.Logger2;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class CtAuthHelper extends CtBaseHelper {

    private String logoUrl;

    /**
     * A weak reference, so this helper does not keep the listener alive; closeAuth calls close on
     * it and then drops it.
     */
    private WeakReference<AuthStatusListener> listenerRef;
    private VerifyListener verifyListener;

    private AuthSession verifyCall;
    private final Object lock = new Object();
    /**
     * Set to false by loginAuth; onResultCode finishes the session only while it is false.
     */
    private boolean cancelled = false;


    /**
     * Copies the mobile number onto verifyCall and starts CtLoginActivity with the response data
     * as extras. The new-task flag is required when starting an activity from a context that is
     * not an Activity. The logo extra is added only after setLogoUrl has given one, and a failed
     * start finishes the session with 6001.
     */
    private void startLoginActivity(final Context context, final String appId, final String appSecret, CarrierResponse resp) {
        try {
            verifyCall.mobile = resp.mobile;
            Intent it = new Intent();
            it.setClass(context, CtLoginActivity.class);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.putExtra("mobile", resp.mobile)
                    .putExtra("operator", resp.operator)
                    .putExtra("appId", appId)
                    .putExtra("accessCode", resp.accessCode)
                    .putExtra("appSecret", appSecret)
                    .putExtra("autoFinish", verifyCall.autoFinish);
            if (logoUrl != null) {
                it.putExtra("logo", logoUrl);
            }
            context.startActivity(it);
        } catch (Throwable t) {
            Logger2.severe("UICtAuthHelper", "CT startLoginActivity failed:" + t);
            if (verifyCall != null) {
                verifyCall.finish(6001);
            }
        }
    }

    @Override
    public void clearCall() {
        synchronized (lock) {
            if (verifyCall != null) {
                verifyCall = null;
            }

            verifyListener = null;
        }
    }

    @Override
    public void clearListenerRef() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    @Override
    public void setAuthListener(AuthStatusListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Under lock, 6002 puts the cancel text into accessCode, 6003 empties it, and any other code
     * leaves it alone. Every case records a 6010 cancel error and an empty operator before
     * finish(code). Session and listener are cleared either way, so a second call finishes
     * nothing.
     */
    @Override
    public void onResultCode(int code) {
        synchronized (lock) {


            if (verifyCall != null && !cancelled) {
                if (code == 6002) {
                    verifyCall.accessCode = "用户取消登录";
                } else if (code == 6003) {
                    verifyCall.accessCode = "";
                }
                verifyCall.operator = "";
                CarrierResponse resp = new CarrierResponse("");
                resp.setError("", 6010, "用户取消登录", null);
                verifyCall.responses.ctResp = resp;
                verifyCall.finish(code);
            }

            verifyCall = null;
            verifyListener = null;
        }
    }

    /**
     * Restarts the session with a fresh, reset response. A cached prelogin entry is used only when
     * both accessCode and token are non-empty, giving 6000; otherwise the session finishes with
     * 6006. The listener gets onResult(0, "", "") either way, and the key is overwritten with null
     * afterwards so the entry cannot serve a second login.
     */
    @Override
    public void login(VerifyListener listener) {
        try {
            String key = DeviceUtils2.getCacheKey(context);

            if (verifyCall != null) {
                verifyCall.begin();
                verifyCall.responses.ctResp = new CarrierResponse("");
                verifyCall.responses.reset();

                CarrierResponse resp = ctPreLoginCache.get(key);
                if (resp != null && !TextUtils.isEmpty(resp.accessCode) && !TextUtils.isEmpty(resp.token)) {
                    verifyCall.responses.ctResp = resp;
                    verifyCall.accessCode = resp.accessCode;
                    verifyCall.token = resp.token;
                    verifyCall.operator = resp.operator;
                    verifyCall.finish(6000);
                } else {
                    Logger2.error("UICtAuthHelper", "ct login e . prelogin result invalid . " + resp);
                    verifyCall.finish(6006);
                }
            } else {
                Logger2.severe("UICtAuthHelper", "ct login . verifyCall is null . give up to login");
            }
            verifyListener = listener;
            if (listener != null) {
                listener.onResult(0, "", "");
            }

            ctPreLoginCache.put(key, null);
        } catch (Throwable e) {
            Logger2.error("UICtAuthHelper", "ct login e: " + e);
            if (verifyCall != null) {
                verifyCall.finish(6001);
            }
        }
    }


    /**
     * An empty appId or appSecret marks the response with 2006 and finishes with 3 before the SDK
     * is even initialised.
     */
    @Override
    public void fetchToken(Context context, final String appId, final String appSecret, final AuthSession session) {
        CarrierResponse ctResp = new CarrierResponse("");
        try {
            session.responses.ctResp = ctResp;

            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret)) {
                ctResp.resultCode = 2006;
                ctResp.message = "fetch config failed";
                session.finish(3);
                return;
            }
            Logger2.debug("UICtAuthHelper", "start ct getToken");
            ctSdk.init(context, appId, appSecret);
            ctSdk.getToken(new CtTokenListener() {

                // Records the failure code and message on the stored response, then finishes with
                // 3 unless the session is already done.
                @Override
                public void onFail(int code, String message) {
                    try {
                        session.cancelTimeout(2005);

                        Logger2.error("UICtAuthHelper", "ct getToken onFail: code=" + code + " msg=" + message);
                        if (session.done) {
                            Logger2.warn("UICtAuthHelper", "alreadyDone sendMsg，ct getToken onFail: code=" + code + " msg=" + message);
                            return;
                        }
                        CarrierResponse ctResp = session.responses.ctResp;
                        if (ctResp == null) {
                            Logger2.warn("UICtAuthHelper", "ct getToken onFail null == ctResp");
                            session.finish(3);
                            return;
                        }
                        ctResp.setResult(code, null, message, null);

                        session.finish(3);
                    } catch (Throwable e) {
                        Logger2.error("UICtAuthHelper", "ct getToken e:" + e + " code=" + code + " msg=" + message);
                        session.finish(3);
                    }
                }

                @Override
                public void onSuccess(int code, String msg, String message, String extra) {

                    // the token itself is kept out of the log
                    String maskedToken = TextUtils.isEmpty(msg) ? msg : "***";
                    try {
                        session.cancelTimeout(2005);
                        Logger2.debug("UICtAuthHelper", "ct getToken code=" + code + " token=" + maskedToken + " message=" + message + "" + extra);
                        if (session.done) {
                            Logger2.warn("UICtAuthHelper", "alreadyDone sendMsg，ct getToken code=" + code + " token=" + maskedToken + " message=" + message + "" + extra);
                            return;
                        }
                        CarrierResponse ctResp = session.responses.ctResp;
                        if (ctResp == null) {
                            Logger2.warn("UICtAuthHelper", "ct getToken null == ctResp");
                            session.finish(3);
                            return;
                        }
                        // setResult reports validity. A valid result gives 2000; a code in
                        // retryCodes gives 2017; 30901 clears the cache and gives 6006; anything
                        // else keeps operator and gives 3.
                        boolean isValid = ctResp.setResult(code, msg, message, extra);
                        if (isValid) {
                            session.accessCode = ctResp.accessCode;
                            session.operator = ctResp.operator;
                            session.finish(2000);
                        } else if (retryCodes.contains(ctResp.resultCode)) {
                            session.finish(2017);
                        } else if (ctResp.resultCode == 30901) {
                            clearCache();
                            session.finish(6006);
                        } else {
                            session.operator = ctResp.operator;
                            session.finish(3);
                        }
                    } catch (Throwable e) {
                        Logger2.error("UICtAuthHelper", "ct getToken e:" + e + " code=" + code + " msg=" + maskedToken);
                        session.finish(3);
                    }
                }
            });

        } catch (Throwable e) {
            Logger2.error("UICtAuthHelper", "ct getToken e:" + e);
            // Only for exceptions thrown while setting up the request; the exception text is kept
            // as the response message.
            ctResp.message = e.toString();
            session.finish(3);
        }
    }

    @Override
    public void startAuth() {

    }

    @Override
    public void setLogoUrl(String url) {
        this.logoUrl = url;
    }

    /**
     * Acts only while the weak listener is still reachable, and clears the reference after close.
     * If the listener was collected, nothing is closed and the empty reference stays.
     */
    @Override
    public void closeAuth(boolean success, RequestCallback<String> loginCallback) {
        if (listenerRef == null) {
            return;
        }
        if (listenerRef.get() != null) {
            listenerRef.get().close(success, loginCallback);
            clearListenerRef();
        }
    }

    @Override
    public boolean hasPendingCall() {
        return verifyCall != null;
    }

    @Override
    public void loginAuth(Context context, final String appId, final String appSecret, final AuthSession session) {
        Logger2.info("UICtAuthHelper", "CT start loginAuth");
        // Cleared for each login so that onResultCode will finish this session.
        cancelled = false;
        verifyCall = session;
        String key = DeviceUtils2.getCacheKey(context);
        CarrierResponse cache = ctPreLoginCache.get(key);
        // A valid cache entry skips requestPreLogin and opens the login screen right away, unless
        // the session already finished.
        if (cache != null && ctPreLoginCache.isValid(cache)) {
            session.cancelTimeout(2005);
            if (session.done) {
                return;
            }
            startLoginActivity(context, appId, appSecret, cache);
            return;
        }

        requestPreLogin(context, appId, appSecret, session, new ResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    session.cancelTimeout(2005);
                    Logger2.debug("UICtAuthHelper", "ct loginAuth prelogin get result:" + result);
                    if (session.done) {
                        Logger2.warn("UICtAuthHelper", "alreadyDone sendMsg，ct loginAuth prelogin get result:" + result);
                        return;
                    }
                    // Text that is not valid JSON throws here and ends the session through the
                    // catch with 6001.
                    JSONObject jsonObject = new JSONObject(result);
                    CarrierResponse ctResp = session.responses.ctResp;
                    if (ctResp == null) {
                        Logger2.warn("UICtAuthHelper", "ct loginAuth prelogin null == ctResp");
                        session.finish(6001);
                        return;
                    }
                    // On success the response is cached and the activity started; the session is
                    // not finished here but later by login or onResultCode.
                    if (ctResp.parsePreLogin(jsonObject)) {
                        ctPreLoginCache.put(key, ctResp);
                        session.operator = ctResp.operator;

                        startLoginActivity(context, appId, appSecret, ctResp);
                    } else if (retryCodes.contains(ctResp.resultCode)) {
                        session.finish(2017);
                    } else if (ctResp.resultCode == 30901) {
                        clearCache();
                        session.finish(6006);
                    } else {
                        session.finish(6001);
                    }
                } catch (Throwable e) {
                    Logger2.error("UICtAuthHelper", "ct prelogin e: " + e);
                    session.finish(6001);
                }
            }
        });
    }

    @Override
    public void cancelAuth() {
        AuthSession session = verifyCall;
        if (session != null) {
            session.cancel(1);
        }
    }
}
