package com.valtavan.androidclient.activities.mine.login.presenter;

import com.valtavan.baselibrary.model.mine.login.GetPictureCodeResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

/**
 * Callbacks a login screen implements to receive LoginPresenter's results: SMS code sent or not,
 * login success or failure, and the picture-code outcome. The picture-code methods do nothing by
 * default, so only screens that use them need to override them.
 */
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

    /**
     * 获取图形验证码成功 (LoginPresenter.getPictureCode); codeKey is the key the code was asked with
     */
    default void onGetPictureCodeSuccess(GetPictureCodeResponse response, String codeKey, int codeLevel) {
    }

    /**
     * 获取图形验证码失败
     */
    default void onGetPictureCodeError() {
    }
}
