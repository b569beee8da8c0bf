/*
 * Wraps the carrier login SDK's UniAuthHelper in a process-wide singleton and runs the shared
 * pre-login step that fetches phone info. A registered Factory supplies the concrete subclass.
 * getInstance builds the helper once, gives it the UniAuthHelper and starts that SDK with a
 * 20-second timeout. preGetPhoneInfo answers from a valid cached CarrierResponse if one exists;
 * otherwise it calls getLoginPhone and turns the JSON reply into numeric messages posted to the
 * AuthSession. Successful replies fill the shared cache and accessCode, and clearCache empties
 * that cache.
 */
package cn.jiguang.verifysdk.auth;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.api.VerifySDK;
import cn.jiguang.verifysdk.model.AuthSession;
import cn.jiguang.verifysdk.model.CarrierResponse;
import cn.jiguang.verifysdk.util.DeviceUtils2;
import cn.jiguang.verifysdk.util.Logger2;

import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.TraceLogger;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONObject;

/**
 * 联通鉴权及登录模块
 */
public abstract class BaseCuAuthHelper implements ClearableAuth {
    /**
     * Stays null until a getInstance call finishes without throwing; a failed attempt leaves it
     * null, so the next call tries again.
     */
    private static BaseCuAuthHelper instance;
    /**
     * Must be set through setFactory before the first getInstance; otherwise create throws inside
     * the try block, the error is only logged and null is returned.
     */
    private static Factory factory;

    public Context context;
    /**
     * Holds the access code from the latest successful pre-login reply; the SDK's result callback
     * writes it.
     */
    public String accessCode;

    public final Object lock = new Object();

    /**
     * 输出日志使用的 tag
     */
    protected static final String TAG = "CuAuthHelper";

    /**
     * Keyed by DeviceUtils2.getCacheKey for this context; successful pre-logins fill it,
     * preGetPhoneInfo reads it first and clearCache empties it.
     */
    public PreLoginCache<CarrierResponse> cache = new CarrierResponseCache();

    /**
     * Double-checked creation under the class lock; only the call that creates the instance uses
     * its context argument, and later calls ignore it.
     */
    public static BaseCuAuthHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (BaseCuAuthHelper.class) {
                if (null == instance) {
                    try {
                        UniAuthHelper uniAuthHelper = UniAuthHelper.getInstance(context);
                        BaseCuAuthHelper helper = factory.create(context);
                        // Set before instance is assigned, so the helper already carries its
                        // UniAuthHelper when it is stored.
                        helper.uniAuthHelper = uniAuthHelper;
                        // Passes 20000 as the first two arguments and 40000 as the third.
                        initHelper(uniAuthHelper, 20 * 1000);
                        instance = helper;
                    } catch (Throwable e) {
                        Logger2.error(TAG, "init cucc sdk failed:" + e);
                    }
                }
            }
        }
        return instance;
    }

    public static void setFactory(Factory factory) {
        BaseCuAuthHelper.factory = factory;
    }

    public static void initHelper(UniAuthHelper uniAuthHelper, int timeout) {
        // Sends every SDK trace level to Logger2.info with a "[CuTraceLogger]" prefix; error and
        // warn also print the stack trace.
        uniAuthHelper.init(timeout, timeout, timeout * 2, new TraceLogger() {
            @Override
            public void debug(String s, String s1) {
                Logger2.info(TAG, "[CuTraceLogger] debug . s = " + s + " s1 = " + s1);
            }

            @Override
            public void error(String s, String s1, Throwable throwable) {
                Logger2.info(TAG, "[CuTraceLogger] error . s = " + s + " s1 = " + s1 + " throwable ." + throwable.getMessage());
                throwable.printStackTrace();
            }

            @Override
            public void info(String s, String s1) {
                Logger2.info(TAG, "[CuTraceLogger] info . s = " + s + " s1 = " + s1);
            }

            @Override
            public void verbose(String s, String s1) {
                Logger2.info(TAG, "[CuTraceLogger] verbose . s = " + s + " s1 = " + s1);
            }

            @Override
            public void warn(String s, String s1, Throwable throwable) {
                Logger2.info(TAG, "[CuTraceLogger] warn . s = " + s + " s1 = " + s1 + " throwable ." + throwable.getMessage());
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void clearCache() {
        cache.clear();
    }

    /**
     * 初始化 appContext
     */
    public BaseCuAuthHelper(Context context) {
        // A null context leaves the field null; otherwise only the application context is kept.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 设置 APP Id
     */
    public abstract void setAppId(String appId);

    public abstract boolean isSupported();

    public abstract void verify(String appId, String appKey, final VerifyListener listener);

    public abstract void getAccessCode(String appId, String appKey, final AuthSession session);

    /**
     * If the caller passes a resultListener, it gets the raw SDK result directly and none of the
     * session handling below runs; only a null listener gets the built-in handler.
     */
    public void preGetPhoneInfo(String appId, String appKey, final AuthSession authSession, final ResultListener resultListener) {
        Logger2.info(TAG, "CU start preGetPhoneInfo");
        final String humanId = DeviceUtils2.getCacheKey(context);
        final CarrierResponse cachedResponse = BaseCuAuthHelper.this.cache.get(humanId);
        // A valid cached hit answers at once with 7000, with no SDK call.
        if (cachedResponse != null && BaseCuAuthHelper.this.cache.isValid(cachedResponse)) {
            authSession.phoneInfo = cachedResponse.phoneInfo;
            authSession.details.carrierResponse = cachedResponse;
            authSession.operator = "CU";
            authSession.sendMessage(7000);
            return;
        }
        if (!VerifySDK.getInstance().checkVerifyEnable(context, false)) {
            authSession.sendMessage(2016);
            return;
        }
        // A new response object replaces any earlier one, so the callback below parses into the
        // object for this attempt.
        authSession.details.carrierResponse = new CarrierResponse("CU");
        // Example: an empty appKey records code 2006 on the response and posts 6001 without
        // contacting the SDK.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            CarrierResponse r = authSession.details.carrierResponse;
            r.code = 2006;
            r.message = "fetch config failed";
            authSession.sendMessage(6001);
            return;
        }
        ResultListener listener = resultListener;
        if (listener == null) {
            listener = new ResultListener() {
                @Override
                public void onResult(String result) {
                    try {
                        // Runs first, so message 2005 is removed from the session even when the
                        // result is then ignored.
                        authSession.removeMessage(2005);
                        Logger2.debug(TAG, "cu preGetPhoneInfo=" + result);
                        // A session that another path has already finished ignores this late
                        // result.
                        if (authSession.alreadyDone) {
                            Logger2.warn(TAG, "alreadyDone sendMsg，cu preGetPhoneInfo=" + result);
                            return;
                        }
                        final JSONObject jsonObject = new JSONObject(result);
                        final CarrierResponse cuResp = authSession.details.carrierResponse;
                        if (null == cuResp) {
                            Logger2.warn(TAG, "cu preGetPhoneInfo null == cuResp");
                            authSession.sendMessage(7001);
                            return;
                        }
                        // On success the response is cached under humanId, so a later
                        // preGetPhoneInfo skips the SDK while the cache says the entry is valid.
                        if (cuResp.parseResult(jsonObject)) {
                            BaseCuAuthHelper.this.accessCode = cuResp.accessCode;
                            authSession.phoneInfo = cuResp.phoneInfo;
                            BaseCuAuthHelper.this.cache.put(humanId, cuResp);
                            authSession.operator = "CU";
                            authSession.sendMessage(7000);
                        } else {
                            if (cuResp.message != null) {
                                authSession.message = cuResp.message;
                                // The first two phrases post 2017. The third also clears the cache
                                // before posting 6006. Any other failure falls through to 7001.
                                if (cuResp.message.contains("验签失败") || cuResp.message.contains("应用无效")) {
                                    authSession.sendMessage(2017);
                                    return;
                                } else if (cuResp.message.contains("免费登陆失败,无法自动获取登陆凭据")) {
                                    BaseCuAuthHelper.this.clearCache();
                                    authSession.sendMessage(6006);
                                    return;
                                }
                            }
                            authSession.sendMessage(7001);
                        }
                    } catch (final Throwable e) {
                        Logger2.error(TAG, "cucc getAccesscode e: " + e);
                        authSession.sendMessage(7001);
                    }
                }
            };
        }
        // Depends on uniAuthHelper having been set by getInstance.
        this.uniAuthHelper.getLoginPhone(appId, appKey, listener);
    }

    public abstract void getPhoneNumber(String appId, String appKey, final AuthSession session);

    /**
     * 联通sdk鉴权逻辑封装入口
     */
    public UniAuthHelper uniAuthHelper;

    /**
     * Creates the concrete subclass that getInstance stores as the singleton.
     */
    public interface Factory {
        BaseCuAuthHelper create(Context context);
    }
}
