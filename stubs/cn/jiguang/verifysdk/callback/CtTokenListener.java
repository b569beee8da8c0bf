package cn.jiguang.verifysdk.callback;

public interface CtTokenListener {
}
