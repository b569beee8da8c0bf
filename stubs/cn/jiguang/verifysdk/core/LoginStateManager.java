// Stand-in for JVerify SDK cn.jiguang.verifysdk.core.LoginStateManager: whether a sign-in page is
// open, and closing it (the login callback is told 1 when closed after success, 0 otherwise).
package cn.jiguang.verifysdk.core;

import cn.jiguang.verifysdk.api.RequestCallback;

public class LoginStateManager {
    private static boolean pageOpen;

    public static synchronized void setPageOpen(boolean open) {
        pageOpen = open;
    }

    public static synchronized boolean isPageOpen() {
        return pageOpen;
    }

    public static synchronized void resetState() {
        pageOpen = false;
    }

    public static void closeLogin(Boolean success, RequestCallback<String> callback) {
        boolean wasOpen;
        synchronized (LoginStateManager.class) {
            wasOpen = pageOpen;
            pageOpen = false;
        }
        if (callback != null) {
            callback.onResult(Boolean.TRUE.equals(success) ? 1 : 0, wasOpen ? "closed" : "no page open");
        }
    }
}
