// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.AuthPageEventListener: events of the sign-in page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int code, String content);
}
