// Stand-in for JVerify SDK cn.jiguang.verifysdk.callback.CtTokenListener: China Telecom token result.
package cn.jiguang.verifysdk.callback;

public interface CtTokenListener {
    void onSuccess(int code, String token, String message, String extra);

    void onFail(int code, String message);
}
