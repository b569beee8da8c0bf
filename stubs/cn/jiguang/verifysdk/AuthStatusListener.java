// Stand-in for JVerify SDK cn.jiguang.verifysdk.AuthStatusListener: the carrier sign-in page, told
// to close (with the result, handed to the login callback).
package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.api.RequestCallback;

public interface AuthStatusListener {
    void close(boolean success, RequestCallback<String> loginCallback);
}
