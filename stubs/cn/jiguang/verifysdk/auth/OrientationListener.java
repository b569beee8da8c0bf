// Part of the JVerify SDK stand-in (package cn.jiguang.verifysdk.auth): told the new orientation.
package cn.jiguang.verifysdk.auth;

public interface OrientationListener {
    void onOrientationChanged(int orientation);
}
