// Stand-in for JVerify SDK cn.jiguang.verifysdk.core.CtBaseHelper: base of the China Telecom helper
// (auth/carrier/CtAuthHelper in the tree): the carrier SDK, the pre-login cache, the result codes
// that mean "retry", and the pre-login request.
package cn.jiguang.verifysdk.core;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.AuthStatusListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.auth.CarrierResponseCache;
import cn.jiguang.verifysdk.auth.ClearableAuth;
import cn.jiguang.verifysdk.auth.PreLoginCache;
import cn.jiguang.verifysdk.callback.CtTokenListener;
import cn.jiguang.verifysdk.model.AuthSession;
import cn.jiguang.verifysdk.model.CarrierResponse;

public abstract class CtBaseHelper implements ClearableAuth {
    private static CtBaseHelper current;

    public Context context;
    public PreLoginCache<CarrierResponse> ctPreLoginCache = new CarrierResponseCache();
    /** Carrier result codes after which the app should try again (signature / app errors). */
    public final Set<Integer> retryCodes = new HashSet<>(Arrays.asList(80103, 80104, 80105));
    public final CtSdk ctSdk = new CtSdk();

    /** The telecom SDK's token call, answered through CtTokenListener. */
    public static class CtSdk {
        public void init(Context context, String appId, String appSecret) {
            CtAuth.getInstance().init(context, appId, appSecret);
        }

        public void getToken(final CtTokenListener listener) {
            CtAuth.getInstance().requestPreLogin(new ResultListener() {
                @Override
                public void onResult(String result) {
                    try {
                        org.json.JSONObject o = new org.json.JSONObject(result);
                        int code = o.optInt("result", -1);
                        org.json.JSONObject data = o.optJSONObject("data");
                        if (code == 0 && data != null) {
                            listener.onSuccess(code, data.optString("accessCode"), o.optString("msg"), data.toString());
                        } else {
                            listener.onFail(code, o.optString("msg"));
                        }
                    } catch (org.json.JSONException e) {
                        listener.onFail(-1, e.toString());
                    }
                }
            });
        }
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        current = this;
    }

    /** The helper of the running sign-in (read by CtLoginActivity). */
    public static CtBaseHelper getCurrent() {
        return current;
    }

    @Override
    public void clearCache() {
        ctPreLoginCache.clear();
    }

    /** Pre-login with the telecom SDK; the session gets a fresh CT response to fill. */
    protected void requestPreLogin(Context context, String appId, String appSecret, AuthSession session, ResultListener listener) {
        if (!VerifySDK.getInstance().checkVerifyEnable(context, false)) {
            session.finish(2016);
            return;
        }
        session.responses.ctResp = new CarrierResponse("CT");
        CtAuth.getInstance().init(context, appId, appSecret);
        CtAuth.getInstance().requestPreLogin(listener);
    }

    public abstract void clearCall();

    public abstract void clearListenerRef();

    public abstract void setAuthListener(AuthStatusListener listener);

    public abstract void onResultCode(int code);

    public abstract void login(VerifyListener listener);

    public abstract void fetchToken(Context context, String appId, String appSecret, AuthSession session);

    public abstract void startAuth();

    public abstract void setLogoUrl(String url);

    public abstract void closeAuth(boolean success, RequestCallback<String> loginCallback);

    public abstract boolean hasPendingCall();

    public abstract void loginAuth(Context context, String appId, String appSecret, AuthSession session);

    public abstract void cancelAuth();
}
