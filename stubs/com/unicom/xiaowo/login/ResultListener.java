// Stand-in for China Unicom's sign-in SDK com.unicom.xiaowo.login.ResultListener: a JSON result.
package com.unicom.xiaowo.login;

public interface ResultListener {
    void onResult(String result);
}
