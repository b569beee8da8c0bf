// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.PreLoginListener: result of fetching the
// number ahead (7000: success).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
