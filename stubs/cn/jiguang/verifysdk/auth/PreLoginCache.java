// Part of the JVerify SDK stand-in (package cn.jiguang.verifysdk.auth): pre-login results kept per
// device key until they expire.
package cn.jiguang.verifysdk.auth;

public interface PreLoginCache<T> {
    T get(String key);

    void put(String key, T value);

    boolean isValid(T value);

    void clear();
}
