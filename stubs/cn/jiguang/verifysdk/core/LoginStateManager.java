package cn.jiguang.verifysdk.core;

public class LoginStateManager {
}
