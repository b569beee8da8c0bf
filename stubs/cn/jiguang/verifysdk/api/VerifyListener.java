// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.VerifyListener: result of a sign-in
// (code 6000: content is the token; other codes: content is the reason).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
