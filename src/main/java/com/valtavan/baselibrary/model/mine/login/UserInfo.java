/*
 * Holds a user's account values as a serializable bean with no checks: identity and contact
 * fields, a picture URL, two tokens, the login type and several flags. Every field is filled and
 * read through its accessors. A fixed serialVersionUID keeps stored instances readable as long as
 * the field layout stays compatible. toString prints every instance field on one line.
 */
package com.valtavan.baselibrary.model.mine.login;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Java serialization checks this value on read. Changing it makes previously serialized
     * UserInfo data fail with InvalidClassException. Keeping it lets added fields read as defaults
     * and lets removed fields be ignored.
     */
    private static final long serialVersionUID = -7038319786539337616L;

    private String id;
    private String name;
    private String sex;
    private String phone;
    private String email;
    private String pictureUrl;
    /**
     * The isPhoneLogin and setPhoneLogin accessors make the bean property name phoneLogin. Mapping
     * by bean properties uses that name, while mapping by field uses isPhoneLogin.
     */
    private boolean isPhoneLogin;
    private String access_token;
    private String loginType;
    private String accountLinkId;
    /**
     * 用户qchat 账号
     */
    private String user_token;

    /**
     * A plain int, so it reads 0 until setUserQChatStatus is called; no range is enforced here.
     */
    private int userQChatStatus;

    /**
     * Has the same naming split as isPhoneLogin: the accessors expose a property named
     * firstPhoneCodeLogin. It defaults to false.
     */
    private boolean isFirstPhoneCodeLogin;

    public boolean isFirstPhoneCodeLogin() {
        return isFirstPhoneCodeLogin;
    }

    public void setFirstPhoneCodeLogin(boolean firstPhoneCodeLogin) {
        isFirstPhoneCodeLogin = firstPhoneCodeLogin;
    }

    /**
     * 是否绑定微信
     */
    private boolean bindWx;

    private String weChatName;
    /**
     * Nothing here derives hidePhone from phone, so each one is set on its own.
     */
    private String hidePhone;

    public boolean isBindWx() {
        return bindWx;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public void setBindWx(boolean bindWx) {
        this.bindWx = bindWx;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public String getAccountLinkId() {
        return accountLinkId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setAccountLinkId(String accountLinkId) {
        this.accountLinkId = accountLinkId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getUser_token() {
        return user_token;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public boolean isPhoneLogin() {
        return isPhoneLogin;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPhoneLogin(boolean phoneLogin) {
        isPhoneLogin = phoneLogin;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getUserQChatStatus() {
        return userQChatStatus;
    }


    public void setUserQChatStatus(int userQChatStatus) {
        this.userQChatStatus = userQChatStatus;
    }

    public String getHidePhone() {
        return hidePhone;
    }

    public void setHidePhone(String hidePhone) {
        this.hidePhone = hidePhone;
    }

    @Override
    public String toString() {
        // Prints the int and the booleans bare and quotes every String. With only id set to "7",
        // the output starts UserInfo{id='7', name='null' and shows isPhoneLogin=false and
        // userQChatStatus=0.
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
     * Returns the serialVersionUID constant, so callers can read it without an instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
