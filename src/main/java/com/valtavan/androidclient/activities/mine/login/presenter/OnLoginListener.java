package com.valtavan.androidclient.activities.mine.login.presenter;

import com.valtavan.baselibrary.model.mine.login.UserInfo;

public interface OnLoginListener {
    /**
     * 请求服务器获取手机验证码
     */
    void onGetSMSVerifyCode(boolean status, String code, String errorMsg);

    /**
     * 登录成功
     */
    void onLoginSuccess(UserInfo userInfo);

    /**
     * 登录失败
     */
    void onLoginError(String info, String code);
}
