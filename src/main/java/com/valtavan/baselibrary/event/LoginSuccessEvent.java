/*
 * Holds one boolean, loggedIn, set at construction and changeable with setLoggedIn before
 * receivers read getLoggedIn.
 */
package com.valtavan.baselibrary.event;

/**
 * 当登录成功（无论是快捷登录还是密码登录）的事件通知
 */

public class LoginSuccessEvent {
    private boolean loggedIn;

    public LoginSuccessEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
