// Stand-in for JVerify SDK cn.jiguang.verifysdk.api.RequestCallback: a result code and value.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
