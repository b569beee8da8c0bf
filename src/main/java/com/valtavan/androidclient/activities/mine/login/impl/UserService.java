/*
 * Retrofit declarations of account-related GET calls for logout status, the personal index menu,
 * SMS codes, invitation codes and phone binding. Each takes its query parameters as one map and
 * returns an Observable of QFJSONResult, with a payload type that differs per call.
 */
package com.valtavan.androidclient.activities.mine.login.impl;

import com.valtavan.baselibrary.model.PersonalMenuBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HTTP;
import retrofit2.http.QueryMap;

public interface UserService {
    //查询账号是否已注销
    @HTTP(method = "GET", path = "user/isLogout")
    Observable<QFJSONResult<Boolean>> isLogout(@QueryMap Map<String, String> params);

    /**
     * Unlike the Boolean and String calls, this one returns a PersonalMenuBean object as its
     * payload.
     */
    @HTTP(method = "GET", path = "userIndex")
    Observable<QFJSONResult<PersonalMenuBean>> getUserIndex(@QueryMap Map<String, String> params);

    //获取验证码
    @HTTP(method = "GET", path = "sms/validateCode")
    Observable<QFJSONResult<String>> getSmsCode(@QueryMap Map<String, String> params);

    //填写邀请码
    @HTTP(method = "GET", path = "inviter/add")
    Observable<QFJSONResult<Boolean>> addInviter(@QueryMap Map<String, String> params);

    //确认绑定手机号
    @HTTP(method = "GET", path = "user/sureBindPhone")
    Observable<QFJSONResult<UserInfo>> sureBindPhone(@QueryMap Map<String, String> params);

}
