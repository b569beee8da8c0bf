// Part of the JVerify SDK stand-in (package cn.jiguang.verifysdk.auth): a helper whose pre-login
// cache can be dropped.
package cn.jiguang.verifysdk.auth;

public interface ClearableAuth {
    void clearCache();
}
