/*
 * Sends the login flow's HTTP requests and reports each outcome to one OnLoginListener: SMS codes,
 * picture codes, and logins by password, third-party account, SMS code or one-key token. Each
 * request is built with OkHttpUtils and run with a Callback. parseNetworkResponse reads the body
 * into a QFJSONResult with Gson. onResponse then branches on isSucceed, and onError reports
 * transport failures with a fixed message. The loginListener field, set through updateView or
 * setLoginListener, is the state every callback shares, so results go to whichever listener was
 * set most recently.
 */
package com.valtavan.androidclient.activities.mine.login.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.framework.BasePresenter;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Presenter whose view type is OnLoginListener; it keeps no per-request state beyond the shared
 * listener.
 */
public class LoginPresenter extends BasePresenter<OnLoginListener> {
    private static final String TAG = "LoginPresenter";
    /**
     * Receiver for every callback in this class; a later call to updateView replaces it for
     * requests still in flight.
     */
    private OnLoginListener loginListener;

    /**
     * 获取短信验证码
     */
    public void sendSmsVerifyCode(String phone, String ticket, String randstr) {
        // Sends ticket and randstr unconditionally; requestSmsCodeWithCheck is the variant that
        // skips the request when either is empty.
        String url = IUrlRes.getSmsValidateCodeUrl(phone);
        OkHttpUtils.get().url(url).addParams("ticket", ticket).addParams("randstr", randstr).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != loginListener) {
                    loginListener.onGetSMSVerifyCode(false, "-1", "发送失败,请重试");
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // The value returned by parseNetworkResponse arrives here as Object, so it is cast
                // back to QFJSONResult.
                QFJSONResult qf = (QFJSONResult) response;
                if (null != qf && qf.isSucceed()) {
                    loginListener.onGetSMSVerifyCode(true, qf.getStatus(), null != qf ? qf.getMessage() : "发送成功,请注意查收短信");
                } else {
                    // A null body reports status "-1" and the fixed failure text, matching what
                    // onError sends.
                    loginListener.onGetSMSVerifyCode(false, null != qf ? qf.getStatus() : "-1", null != qf ? qf.getMessage() : "发送失败,请重试");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read into a string once and handed to Gson; parsing errors thrown
                // here are not caught in this method.
                String result = response.body().string();
                QFJSONResult qfJsonResult = new Gson().fromJson(result, new TypeToken<QFJSONResult>() {
                }.getType());
                return qfJsonResult;
            }
        });
    }

    /**
     * 获取图形验证码: the picture code for codeKey, reported to the login listener.
     */
    public void getPictureCode(String codeKey) {
        // A fresh PictureCodePresenter is made per call, and its listener only forwards both
        // outcomes to the current loginListener.
        PictureCodePresenter pictureCodePresenter = new PictureCodePresenter();
        pictureCodePresenter.updateView(new OnPictureCodeListener() {
            @Override
            public void onGetPictureCodeSuccess(com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse response, String key, int codeLevel) {
                if (null != loginListener) {
                    loginListener.onGetPictureCodeSuccess(response, key, codeLevel);
                }
            }

            @Override
            public void onGetPictureCodeError() {
                if (null != loginListener) {
                    loginListener.onGetPictureCodeError();
                }
            }
        });
        // The fetch starts only after the forwarding listener is attached, so its result has a
        // receiver.
        pictureCodePresenter.fetchPictureCode(codeKey);
    }

    public void setLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /** The view of this presenter is its login listener. */
    @Override
    public void updateView(OnLoginListener view) {
        // Routes the base-class view update into the single listener field used by all callbacks.
        setLoginListener(view);
    }

    /**
     * 请求短信验证码
     * @param phone  电话号码
     */
    public void requestSmsCode(String phone, String ticket, String randstr){
        // Passing null for needCheck makes the check flag be left out of the request.
        requestSmsCodeWithCheck(phone, ticket, randstr, null);
    }

    /**
     * 请求短信验证码，needCheck不为空时一并提交
     * @param phone  电话号码
     */
    public void requestSmsCodeWithCheck(String phone, String ticket, String randstr,
                                        String needCheck){
        // With an empty phone, ticket or randstr the method returns silently, and the listener is
        // never called.
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(ticket)||TextUtils.isEmpty(randstr)){
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("randstr", randstr);
        // needCheck is added only when non-empty; for example needCheck "" sends just ticket and
        // randstr.
        if(!TextUtils.isEmpty(needCheck)) params.put("needCheck", needCheck);

        // The phone goes into the URL, while ticket, randstr and the optional flag go as query
        // parameters.
        sendSmsCode(IUrlRes.getSmsValidateCodeUrl(phone), params);
    }

    /**
     * 请求短信验证码，附图片验证码：codeKey 为图片验证码的编号，checkCode 为选中的图片
     */
    public void getSMSVerifyCode(String phone, String codeKey, String checkCode, String pictureCodeType) {
        // Picture-code variant: codeKey, checkCode and pictureCodeType are always put, even when
        // null or empty.
        Map<String, String> params = new HashMap<>();
        params.put("codeKey", codeKey);
        params.put("checkCode", checkCode);
        params.put("pictureCodeType", pictureCodeType);
        sendSmsCode(IUrlRes.getSmsValidateCodeUrl(phone), params);
    }

    /**
     * Shared GET sender for both SMS variants, with the same success and failure reporting as
     * sendSmsVerifyCode.
     */
    private void sendSmsCode(String url, Map<String, String> params) {
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != loginListener) {
                    loginListener.onGetSMSVerifyCode(false, "-1", "发送失败,请重试");
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // Success is decided only by qf.isSucceed(); the status and message from the
                // server are passed through.
                QFJSONResult qf = (QFJSONResult) response;
                if (null != qf && qf.isSucceed()) {
                    loginListener.onGetSMSVerifyCode(true, qf.getStatus(), null != qf ? qf.getMessage() : "发送成功,请注意查收短信");
                } else {
                    loginListener.onGetSMSVerifyCode(false, null != qf ? qf.getStatus() : "-1", null != qf ? qf.getMessage() : "发送失败,请重试");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                QFJSONResult qfJsonResult = new Gson().fromJson(result, new TypeToken<QFJSONResult>() {
                }.getType());
                return qfJsonResult;
            }
        });
    }

    /**
     * 用户手机短信登录
     */
    public void loginByPhoneCode(Context context, String phone, String verifyCode) {
        String url = IUrlRes.getLoginUrl();
        // Adds the JPush registration ID so the server receives this device's push identifier
        // together with the phone code.
        OkHttpUtils.get().url(url).addParams("type", "PHONE").addParams("phone", phone)
                .addParams("phoneCode", verifyCode).addParams("registrationId", JPushInterface.getRegistrationID(context))
                .build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != loginListener) {
                    loginListener.onLoginError("登录失败,请重试", "");
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                // A successful status alone is not enough; the login counts only when the result
                // also holds a UserInfo.
                QFJSONResult qf = (QFJSONResult) response;
                if (null != qf && qf.isSucceed()) {
                    UserInfo userInfo = (UserInfo) qf.getResult();
                    if (null != userInfo) {
                        loginListener.onLoginSuccess(userInfo);
                    } else {
                        // Success status but no user object is reported as an error, carrying the
                        // server's message and status.
                        loginListener.onLoginError(qf.getMessage(), qf.getStatus());
                    }
                } else {
                    loginListener.onLoginError(null != qf ? qf.getMessage() : "登录失败,请重试", null != qf ? qf.getStatus() : "");
                }
            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                // The generic TypeToken lets Gson build the result field as UserInfo, which the
                // cast above relies on.
                QFJSONResult<UserInfo> qfJsonResult = new Gson().fromJson(result, new TypeToken<QFJSONResult<UserInfo>>() {
                }.getType());
                return qfJsonResult;
            }

        });
    }


    /**
     * 用户登陆
     *
     * @param type     认证方式
     * @param phone    用户名
     * @param password 密码
     */
    public void login(Context context, String type, String phone, String password, Map<String, String> userInfo, Map<String, String> WeChatOpenIdInfo, String ticket, String randStr) {
        // Password and third-party logins share the login URL; this variant POSTs, while the
        // phone-code and one-key logins use GET.
        String url = IUrlRes.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // The registration ID is added for every login type, before the type-specific fields.
        params.put("registrationId", JPushInterface.getRegistrationID(context));
        // For "PHONE" the phone and password are sent; any other type, for example a social login,
        // is filled from WeChatOpenIdInfo instead.
        if ("PHONE".equals(type)) {
            params.put("phone", phone);
            params.put("password", password);
        } else {
            // The helper writes into params directly, so its return value is not needed here.
            fillThirdPartyUserInfo(params, userInfo, WeChatOpenIdInfo);
        }
        // Ticket fields are added only when both ticket and randStr are non-empty; if only one is
        // given, neither is sent.
        if(!TextUtils.isEmpty(ticket)&&!TextUtils.isEmpty(randStr)){
            params.put("ticket", ticket);
            // checkCodeType is a fixed value sent alongside the ticket.
            params.put("checkCodeType", "usercenter");
            params.put("randstr", randStr);
        }

        // The typed Callback means onResponse receives QFJSONResult<UserInfo> directly, without a
        // cast.
        OkHttpUtils.post().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != loginListener) {
                    loginListener.onLoginError("登录失败,请重试", "");
                }
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> qf, int id) {
                if (null != qf && qf.isSucceed()) {
                    UserInfo userInfo = qf.getResult();
                    if (null != userInfo) {
                        loginListener.onLoginSuccess(userInfo);
                    } else {
                        loginListener.onLoginError(qf.getMessage(), qf.getStatus());
                    }
                } else {
                    // Failure with no parsed body reports the fixed login failure text and an
                    // empty status.
                    loginListener.onLoginError(null != qf ? qf.getMessage() : "登录失败,请重试", null != qf ? qf.getStatus() : "");
                }
            }

            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                Type classType = new TypeToken<QFJSONResult<UserInfo>>() {
                }.getType();
                // Parsing goes through Utils.GsonUtl rather than a new Gson instance as in the SMS
                // methods.
                return Utils.GsonUtl.fromJson(result, classType);
            }
        });
    }

    /**
     * 用户一键登陆
     *
     * @param loginToken 一键登录的token
     */
    public void loginByOneKey(Context context, String loginToken) {
        String url = IUrlRes.getLoginUrl();
        Map<String, String> params = new HashMap<>();
        // One-key login sends a fixed "ONEKEY" type with the token and the same push registration
        // ID.
        params.put("type", "ONEKEY");
        params.put("loginToken", loginToken);
        params.put("registrationId", JPushInterface.getRegistrationID(context));

        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<QFJSONResult<UserInfo>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != loginListener) {
                    loginListener.onLoginError("登录失败,请重试", "");
                }
            }

            @Override
            public void onResponse(QFJSONResult<UserInfo> qf, int id) {
                // Same three-way outcome as the other logins: success with a user, success without
                // a user, and failure.
                if (null != qf && qf.isSucceed()) {
                    UserInfo userInfo = qf.getResult();
                    if (null != userInfo) {
                        loginListener.onLoginSuccess(userInfo);
                    } else {
                        loginListener.onLoginError(qf.getMessage(), qf.getStatus());
                    }
                } else {
                    loginListener.onLoginError(null != qf ? qf.getMessage() : "登录失败,请重试", null != qf ? qf.getStatus() : "");
                }
            }

            @Override
            public QFJSONResult<UserInfo> parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                Type classType = new TypeToken<QFJSONResult<UserInfo>>() {
                }.getType();
                return Utils.GsonUtl.fromJson(result, classType);
            }
        });
    }

    /**
     * Maps third-party profile keys onto the server's login fields, reading only WeChatOpenIdInfo;
     * the userInfo map is not read.
     */
    private Map<String, String> fillThirdPartyUserInfo(Map<String, String> params, Map<String, String> userInfo, Map<String, String> WeChatOpenIdInfo) {
        if (null != WeChatOpenIdInfo) {
            // One non-empty "uid" fills both unionid and openId with the same value.
            if (WeChatOpenIdInfo.containsKey("uid") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("uid"))) {
                params.put("unionid", WeChatOpenIdInfo.get("uid"));
                params.put("openId", WeChatOpenIdInfo.get("uid"));
            }
        }
        // Everything after this line reads WeChatOpenIdInfo, so a null map leaves params with only
        // the type, registration ID and any ticket.
        if (null == WeChatOpenIdInfo) return params;
        // screen_name wins over nickname; for example {"screen_name":"", "nickname":"Bob"} falls
        // through to the else branch and sends nickname "Bob".
        if (WeChatOpenIdInfo.containsKey("screen_name") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("screen_name"))) {
            String name = WeChatOpenIdInfo.get("screen_name");
            if (!TextUtils.isEmpty(name)) {
                // Emoji are stripped before the name is logged and sent as nickname.
                name = removeEmoji(name);
            }
            Logger.d("用户名" + name);
            params.put("nickname", name);
        } else if (WeChatOpenIdInfo.containsKey("nickname") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("nickname"))) {
            String name = WeChatOpenIdInfo.get("nickname");
            if (!TextUtils.isEmpty(name)) {
                name = removeEmoji(name);
            }
            Logger.d("用户名" + name);
            params.put("nickname", name);
        }
        if (WeChatOpenIdInfo.containsKey("sex") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("sex"))) {
            // Only "1" maps to "男"; any other non-empty value, for example "2" or "0", is sent as
            // "女".
            String sex = "1".equals(WeChatOpenIdInfo.get("sex")) ? "男" : "女";
            params.put("sex", sex);
        }
        // profile_image_url is preferred, and headimgurl is used only when the first is absent or
        // empty.
        if (WeChatOpenIdInfo.containsKey("profile_image_url") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("profile_image_url"))) {
            params.put("headimgurl", WeChatOpenIdInfo.get("profile_image_url"));
        } else if (WeChatOpenIdInfo.containsKey("headimgurl") && !TextUtils.isEmpty(WeChatOpenIdInfo.get("headimgurl"))) {
            params.put("headimgurl", WeChatOpenIdInfo.get("headimgurl"));
        }
        // The same map that was passed in is returned, now filled.
        return params;
    }

    /**
     * 去除字符串中的Emoji
     */
    public static String removeEmoji(String str) {
        // A null input is returned unchanged as null.
        if (null != str) {
            // The surrogate-pair ranges match supplementary code points U+1F000 to U+1F7FF, and
            // the last range covers U+2600 to U+27FF; the pattern is compiled on every call.
            Pattern emoji = Pattern.compile(
                            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            Matcher emojiMatcher = emoji.matcher(str);
            // When nothing matches, the original string is returned as-is; otherwise every match
            // is removed.
            if (emojiMatcher.find()) {
                str = emojiMatcher.replaceAll("");
            }
        }
        return str;
    }
}
