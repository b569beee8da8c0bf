/*
 * Runs a one-key login and a prelogin through `authHelper` and turns its asynchronous
 * TokenListener replies into finish codes on an AuthSession. loginAuth stores the session in
 * verifyCall. It then either reuses a valid preLoginCache entry and goes straight to
 * loginAuthWithCache, or first calls requestToken and caches a good reply before going on.
 * preLogin calls requestToken and then mobileAuth, and finishes with 2000 once a token is parsed.
 * The main-thread timeoutHandler, armed by startAuth, finishes a still-open verifyCall with 2005.
 * closeAuth, clearCall and cancelAuth end or drop the stored session, and listener replies that
 * arrive after session.done are only logged.
 */
package cn.jiguang.verifysdk.auth.carrier;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.verifysdk.AuthStatusListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.core.BaseAuthHelper;
import cn.jiguang.verifysdk.core.LoginStateManager;
import cn.jiguang.verifysdk.model.AuthSession;
import cn.jiguang.verifysdk.model.CarrierResponse;
import cn.jiguang.verifysdk.util.DeviceUtils2;
import cn.jiguang.verifysdk.util.Logger2;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

public class CmAuthHelper extends BaseAuthHelper {

    /**
     * Session of the current loginAuth. The timeout handler, startAuth, setMobile, closeAuth and
     * cancelAuth read it, and clearCall and closeAuth set it to null, after which a late 2005
     * message does nothing.
     */
    private AuthSession verifyCall;

    /**
     * Set to false at the start of each loginAuth and to true once loginAuthWithCache gets a
     * carrier reply for an open session; closeAuth reports a user cancel only while it is still
     * false.
     */
    private boolean loginDone = false;
    private String logoUrl;

    // message 2005 marks a session that ran past its timeout
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only while a session exists and is not yet done, so a 2005 that fires after a
            // normal finish is ignored. Login state is reset before the finish, and the login
            // screen is closed only for autoFinish sessions.
            if (msg.what == 2005 && verifyCall != null && !verifyCall.done) {
                LoginStateManager.resetState();
                verifyCall.finish(2005);
                if (verifyCall.autoFinish) {
                    LoginStateManager.closeLogin(null, null);
                }
            }
        }
    };


    @Override
    public void clearCall() {
        if (verifyCall != null) {
            verifyCall = null;
        }
    }

    /**
     * Restarts the current session's clock: begin is called, any pending 2005 is removed so only
     * one timer runs, a new one is posted verifyCall.timeout milliseconds later, and then the
     * stored responses are reset. Without a session, or with null responses, nothing happens and
     * no timer is armed.
     */
    @Override
    public void startAuth() {
        if (verifyCall != null) {
            if (verifyCall.responses != null) {
                verifyCall.begin();
                timeoutHandler.removeMessages(2005);
                timeoutHandler.sendEmptyMessageDelayed(2005, verifyCall.timeout);
                verifyCall.responses.reset();
            }
        }
    }

    @Override
    public void setLogoUrl(String data) {
        logoUrl = data;
    }

    @Override
    public void clearListenerRef() {
    }

    /**
     * Uses the caller's listener when one is given; otherwise the reply goes to handleResult with
     * true, the session and tag, and the code argument is dropped. The phone-info request gets a
     * 12000 ms limit.
     */
    @Override
    public void fetchPhoneInfo(final String appId, final String appSecret, final AuthSession session,
                               TokenListener listener, final String tag) {
        TokenListener listener2;
        if (listener != null) {
            listener2 = listener;
        } else {
            listener2 = new TokenListener() {
                @Override
                public void onGetTokenComplete(int code, JSONObject jsonObject) {
                    handleResult(true, jsonObject, session, tag);
                }
            };
        }

        authHelper.getPhoneInfo(appId, appSecret, 12000L, listener2);

    }

    /**
     * 获取cm授权码
     */
    @Override
    public void preLogin(final String appId, final String appSecret,
                         final AuthSession session) {

        // requestToken's reply decides whether mobileAuth runs; every other path ends the session
        // with 1 or 2017.
        requestToken(false, appId, appSecret, session, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jSonObj) {
                try {
                    if (jSonObj != null) {
                        //异步操作，返回结果
                        Logger2.debug("UICmAuthHelper", "cm getToken prelogin jObj:" + jSonObj);
                        if (session.done) {
                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm getToken prelogin jObj:" + jSonObj);
                            return;
                        }
                        // The response object must already sit in session.responses; if it is
                        // missing the session finishes with 1 instead of throwing.
                        CarrierResponse cmResp = session.responses.cmResp;
                        if (cmResp == null) {
                            Logger2.warn("UICmAuthHelper", "cm getToken prelogin null == cmResp ");
                            session.finish(1);
                            return;
                        }
                        // Both conditions are needed: a resultCode of 103000 with desc false still
                        // falls through to finish(1). optInt and optBoolean return 0 and false for
                        // missing keys, so an empty JSON object also fails.
                        cmResp.resultCode = jSonObj.optInt("resultCode");
                        boolean result = jSonObj.optBoolean("desc");
                        if (cmResp.resultCode == 103000 && result) {
                            Logger2.info("UICmAuthHelper", "start cm getToken");
                            //开始cm getToken 请求。
                            preLoginCache.put(DeviceUtils2.getCacheKey(appContext), cmResp);
                            // The response was cached under the device key just before this call,
                            // so a later loginAuth that finds a valid entry skips requestToken.
                            authHelper.mobileAuth(appId, appSecret, new TokenListener() {
                                @Override
                                public void onGetTokenComplete(int i, JSONObject jSonObj) {
                                    //异步操作，返回结果
                                    try {
                                        // Drops the session's own 2005 timer first, so a reply
                                        // that arrives just in time is not overtaken by the
                                        // timeout.
                                        session.cancelTimeout(2005);
                                        Logger2.debug("UICmAuthHelper", "cm getToken=" + jSonObj);
                                        if (session.done) {
                                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm getToken=" + jSonObj);
                                            return;
                                        }
                                        CarrierResponse cmResp = session.responses.cmResp;
                                        if (cmResp == null) {
                                            Logger2.warn("UICmAuthHelper", "cm getToken null == cmResp ");
                                            session.finish(1);
                                            return;
                                        }
                                        // On a parsed token, accessCode and operator are copied
                                        // and the session finishes with 2000; on failure only
                                        // operator is kept and it finishes with 1.
                                        if (cmResp.parseToken(jSonObj)) {
                                            session.accessCode = cmResp.accessCode;
                                            session.operator = cmResp.operator;
                                            session.finish(2000);
                                        } else {
                                            session.operator = cmResp.operator;
                                            session.finish(1);
                                        }
                                    } catch (Throwable e) {
                                        Logger2.error("UICmAuthHelper", "cmcc getToken e:" + e);
                                        session.finish(1);
                                    }
                                }
                            });
                            // Returning here keeps the shared finish(1) below for the error paths
                            // only.
                            return;
                        } else if (cmResp.resultCode == 103119) {
                            // 103119 gets its own code, 2017, rather than the generic failure 1.
                            session.finish(2017);
                            return;
                        } else {
                            Logger2.severe("UICmAuthHelper", "CM getToken result error, resultCode is : " + cmResp.resultCode);
                        }
                    } else {
                        Logger2.severe("UICmAuthHelper", "CM getToken result error, result is null ! ");
                    }
                    // Common failure exit for a null reply or any result code other than the two
                    // handled above.
                    session.finish(1);
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "cmcc getToken e:" + e);
                    session.finish(1);
                }
            }
        });
    }

    /**
     * Checks checkVerifyEnable first; if it refuses, the session finishes with 2016 and no carrier
     * call is made. Otherwise the reply from authHelper.loginAuth picks the finish code.
     */
    private void loginAuthWithCache(final String appId, final String appSecret, final AuthSession session) {

        if (!VerifySDK.getInstance().checkVerifyEnable(appContext, false)) {
            session.finish(2016);
            return;
        }
        authHelper.loginAuth(appId, appSecret, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jSonObj) {
                //异步操作，返回结果
                try {
                    Logger2.debug("UICmAuthHelper", "cm loginAuth=" + jSonObj);
                    // Removes the helper's pending 2005 so the timeout handler cannot finish the
                    // session after this reply.
                    timeoutHandler.removeMessages(2005);
                    if (session.done) {
                        Logger2.info("UICmAuthHelper", "[loginAuth] is done. when got cm resp. " + jSonObj);
                        return;
                    }
                    loginDone = true;

                    // A fresh response replaces whatever session.responses.cmResp held, so
                    // parseLogin fills an empty object and closeAuth later sees this one.
                    CarrierResponse cmResp = new CarrierResponse("");

                    session.responses.cmResp = cmResp;
                    boolean isValid = cmResp.parseLogin(jSonObj);
                    if (isValid) {
                        session.accessCode = cmResp.accessCode;
                        session.operator = cmResp.operator;
                        session.finish(6000);
                    } else {
                        session.operator = cmResp.operator;
                        // Failing result codes map to finish codes: 200020 gives 6002; 200040
                        // empties accessCode and gives 6003; 103119 gives 2017; 103902 clears the
                        // cache, empties accessCode and gives 6006; any other code gives 6001.
                        if (cmResp.resultCode == 200020) {
                            session.finish(6002);
                        } else if (cmResp.resultCode == 200040) {
                            session.accessCode = "";
                            session.finish(6003);
                        } else if (cmResp.resultCode == 103119) {
                            session.finish(2017);
                        } else if (cmResp.resultCode == 103902) {
                            clearCache();
                            session.accessCode = "";
                            session.finish(6006);
                        } else {
                            session.finish(6001);
                        }
                    }
                    // Runs after every finish in the try block. The exception path finishes with
                    // 6001 but neither closes the screen nor resets login state.
                    if (session.autoFinish) {
                        LoginStateManager.closeLogin(null, null);
                    }

                    LoginStateManager.resetState();
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "cmcc loginAuth e:" + e);
                    session.finish(6001);
                }
            }
        });

    }

    /**
     * 取消授权，完成授权（cmcc授权方式）
     */
    @Override
    public void closeAuth(boolean success, RequestCallback<String> loginCallback) {
        // A LoginAuth session with no carrier reply yet gets a cancel error (code 6010) and
        // finishes with 6002. A session whose reply already came is left as it was. Login is then
        // closed, the carrier activity is quit, and verifyCall is dropped.
        AuthSession session = verifyCall;
        if (session != null
                && session.loginType == AuthSession.LoginType.LoginAuth
                && !loginDone) {
            session.accessCode = "";
            CarrierResponse cmResp = new CarrierResponse("");
            cmResp.setError("", 6010, "用户取消登录", null);
            verifyCall.responses.cmResp = cmResp;
            verifyCall.finish(6002);

        }
        LoginStateManager.closeLogin(success, loginCallback);

        authHelper.quitAuthActivity();

        verifyCall = null;
    }

    @Override
    public void setMobile(String action) {
        // Stores the value on the current session only; the call is ignored when no session is
        // set.
        if (verifyCall != null) {
            verifyCall.mobile = action;
        }
    }

    /**
     * 取消授权，终止会话（cmcc授权方式）
     */
    @Override
    public void cancelAuth() {
        AuthSession session = verifyCall;
        if (session != null) {
            session.cancel(1);
        }
    }

    @Override
    public void onResultCode(int status) {

    }


    @Override
    public void setAuthListener(AuthStatusListener listener) {

    }

    /**
     * 执行一键登录授权操作（cmcc授权方式）
     */
    @Override
    public void loginAuth(final String appId, final String appSecret, AuthSession session) {
        Logger2.debug("UICmAuthHelper", "start cm loginAuth");
        // Stored before anything else so that the timeout handler, closeAuth and cancelAuth can
        // reach this session.
        this.verifyCall = session;

        authHelper.SMSAuthOn(false);

        // Reset for each login so closeAuth can tell whether this attempt already got its carrier
        // reply.
        loginDone = false;
        String key = DeviceUtils2.getCacheKey(appContext);
        CarrierResponse cache = preLoginCache.get(key);
        // With a missing or invalid cache entry, delScrip runs and the token is fetched again
        // below. A valid entry goes straight to loginAuthWithCache with a fresh response and an
        // empty operator.
        if (cache == null || !preLoginCache.isValid(cache)) {
            authHelper.delScrip();
        } else {
            //cmcc 认证中
            session.cancelTimeout(2005);
            // A session that finished while the cache was checked, for example by timing out, is
            // not started again.
            if (session.done) {
                return;
            }
            CarrierResponse cmResp = new CarrierResponse("");
            session.operator = "";
            session.responses.cmResp = cmResp;
            loginAuthWithCache(appId, appSecret, session);
            return;
        }
        requestToken(true, appId, appSecret, session, new TokenListener() {
            @Override
            public void onGetTokenComplete(int i, JSONObject jSonObj) {
                try {
                    if (jSonObj != null) {
                        //异步操作，返回结果
                        session.cancelTimeout(2005);
                        Logger2.debug("UICmAuthHelper", "cm loginAuth getPhoneInfo jObj : " + jSonObj);
                        if (session.done) {
                            Logger2.warn("UICmAuthHelper", "alreadyDone sendMsg，cm loginAuth getPhoneInfo jObj : " + jSonObj);
                            return;
                        }
                        CarrierResponse cmResp = session.responses.cmResp;
                        if (cmResp == null) {
                            Logger2.warn("UICmAuthHelper", "cm loginAuth null == cmResp");
                            session.finish(6001);
                            return;
                        }
                        cmResp.resultCode = jSonObj.optInt("resultCode");
                        boolean result = jSonObj.optBoolean("desc");
                        // Same success rule as preLogin: 103000 with desc true caches the response
                        // under key and continues into loginAuthWithCache. Failures here finish
                        // with 6001 instead of 1, and 103119 still gives 2017.
                        if (cmResp.resultCode == 103000 && result) {
                            preLoginCache.put(key, cmResp);
                            loginAuthWithCache(appId, appSecret, session);
                            return;
                        } else if (cmResp.resultCode == 103119) {
                            session.finish(2017);
                            return;
                        } else {
                            Logger2.severe("UICmAuthHelper", "CM getPhoneInfo result error, resultCode is : " + cmResp.resultCode);
                        }
                    } else {
                        Logger2.severe("UICmAuthHelper", "CM getPhoneInfo result error, result is null ! ");
                    }

                    session.finish(6001);
                } catch (Throwable e) {
                    Logger2.error("UICmAuthHelper", "CM getPhoneInfo result error." + e.getMessage());
                    session.finish(6001);
                }
            }
        });
    }
}
