package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
}
