// Stand-in for JVerify SDK cn.jiguang.verifysdk.core.BaseAuthHelper: base of the China Mobile helper
// (auth/carrier/CmAuthHelper in the tree): the carrier SDK, the pre-login cache, and the number
// fetch every CM call starts with.
package cn.jiguang.verifysdk.core;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import cn.jiguang.verifysdk.AuthStatusListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.auth.CarrierResponseCache;
import cn.jiguang.verifysdk.auth.ClearableAuth;
import cn.jiguang.verifysdk.auth.PreLoginCache;
import cn.jiguang.verifysdk.model.AuthSession;
import cn.jiguang.verifysdk.model.CarrierResponse;

public abstract class BaseAuthHelper implements ClearableAuth {
    public Context appContext;
    public AuthnHelper authHelper;
    public PreLoginCache<CarrierResponse> preLoginCache = new CarrierResponseCache();

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        authHelper = AuthnHelper.getInstance(appContext);
    }

    @Override
    public void clearCache() {
        preLoginCache.clear();
    }

    /**
     * Fetches the number info from the carrier for a pre-login (login=false) or a sign-in; the
     * session gets a fresh CM response to fill. Without a usable carrier network the session ends
     * with 2016.
     */
    protected void requestToken(boolean login, String appId, String appSecret, AuthSession session, TokenListener listener) {
        if (!VerifySDK.getInstance().checkVerifyEnable(appContext, false)) {
            session.finish(2016);
            return;
        }
        session.responses.cmResp = new CarrierResponse("CM");
        authHelper.getPhoneInfo(appId, appSecret, session.timeout, listener);
    }

    /** Number-fetch result: 7000 when the carrier gave it, 7001 otherwise. */
    protected void handleResult(boolean fetch, JSONObject result, AuthSession session, String tag) {
        CarrierResponse r = session.responses.cmResp != null ? session.responses.cmResp : new CarrierResponse("CM");
        session.responses.cmResp = r;
        r.resultCode = result == null ? -1 : result.optInt("resultCode", -1);
        r.message = result == null ? null : result.optString("desc");
        session.details.carrierResponse = r;
        session.operator = "CM";
        session.finish(r.resultCode == 103000 ? 7000 : 7001);
    }

    public abstract void clearCall();

    public abstract void startAuth();

    public abstract void setLogoUrl(String data);

    public abstract void clearListenerRef();

    public abstract void fetchPhoneInfo(String appId, String appSecret, AuthSession session, TokenListener listener, String tag);

    public abstract void preLogin(String appId, String appSecret, AuthSession session);

    public abstract void closeAuth(boolean success, RequestCallback<String> loginCallback);

    public abstract void setMobile(String action);

    public abstract void cancelAuth();

    public abstract void onResultCode(int status);

    public abstract void setAuthListener(AuthStatusListener listener);

    public abstract void loginAuth(String appId, String appSecret, AuthSession session);
}
