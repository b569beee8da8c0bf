/*
 * Holds user profile and login data: identity, contact fields, tokens, login flags and WeChat
 * binding, as plain fields with getters and setters. It is Serializable with a fixed
 * serialVersionUID, and toString prints every instance field.
 */
package com.valtavan.androidclient.pojo.mine.login;

import java.io.Serializable;

/**
* 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * A fixed serialVersionUID stops Java serialization from computing one from the class shape,
     * so data written before a field is added can still be read back while the field types stay
     * compatible.
     */
    private static final long serialVersionUID = -7038319786539337616L;
    private String id;
    private String name;
    private String sex;
    private String phone;
    private String email;
    private String pictureUrl;
    /**
     * The getter isPhoneLogin() and setter setPhoneLogin() name the bean property phoneLogin, not
     * isPhoneLogin, so tools that map by bean properties and tools that map by field names see
     * different keys; isFirstPhoneCodeLogin follows the same pattern.
     */
    private boolean isPhoneLogin;// 是否是手机登录
    private String access_token;// Access token
    private String loginType;// 登录类型
    private String accountLinkId; // 第三方互联号
    private String user_token;//推送用户token
    /**
     * Primitive, so an unset status reads as 0 rather than null; the three boolean flags likewise
     * default to false.
     */
    private int userQChatStatus;//用户在线状态
    private boolean isFirstPhoneCodeLogin;//是否是第一次手机验证码登录
    private boolean bindWx;//是否绑定微信
    private String weChatName;//微信昵称
    /**
     * Kept apart from phone; setting phone leaves this value unchanged, since nothing in this
     * class derives one from the other.
     */
    private String hidePhone;//中间的*号

    public String getAccess_token() {
        return access_token;
    }

    public String getAccountLinkId() {
        return accountLinkId;
    }

    public String getEmail() {
        return email;
    }

    public String getHidePhone() {
        return hidePhone;
    }

    public String getId() {
        return id;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getSex() {
        return sex;
    }

    public int getUserQChatStatus() {
        return userQChatStatus;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public boolean isBindWx() {
        return bindWx;
    }

    public boolean isFirstPhoneCodeLogin() {
        return isFirstPhoneCodeLogin;
    }

    public boolean isPhoneLogin() {
        return isPhoneLogin;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccountLinkId(String accountLinkId) {
        this.accountLinkId = accountLinkId;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstPhoneCodeLogin(boolean isFirstPhoneCodeLogin) {
        this.isFirstPhoneCodeLogin = isFirstPhoneCodeLogin;
    }

    public void setHidePhone(String hidePhone) {
        this.hidePhone = hidePhone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneLogin(boolean isPhoneLogin) {
        this.isPhoneLogin = isPhoneLogin;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserQChatStatus(int userQChatStatus) {
        this.userQChatStatus = userQChatStatus;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    @Override
    public String toString() {
        // Prints all sixteen instance fields in declaration order, including access_token and
        // user_token, with strings quoted and primitives bare, e.g. userQChatStatus=0 for a status
        // that was never set.
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", isPhoneLogin=" + isPhoneLogin +
                ", access_token='" + access_token + '\'' +
                ", loginType='" + loginType + '\'' +
                ", accountLinkId='" + accountLinkId + '\'' +
                ", user_token='" + user_token + '\'' +
                ", userQChatStatus=" + userQChatStatus +
                ", isFirstPhoneCodeLogin=" + isFirstPhoneCodeLogin +
                ", bindWx=" + bindWx +
                ", weChatName='" + weChatName + '\'' +
                ", hidePhone='" + hidePhone + '\'' +
                '}';
    }

    /**
     * Static accessor for the serialization constant, so it returns the same value no matter which
     * instance or none.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
